// Stand-in for Fresco (com.facebook.fresco): a controller that shows the image of one ImageRequest.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeController implements DraweeController {
    private final ImageRequest mImageRequest;

    PipelineDraweeController(ImageRequest imageRequest) {
        mImageRequest = imageRequest;
    }

    public ImageRequest getImageRequest() {
        return mImageRequest;
    }
}
