// Stand-in for Fresco (com.facebook.fresco): builds a PipelineDraweeController for an ImageRequest.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Builds a controller for one request; unlike Fresco, which re-initializes any old pipeline
 * controller it is given, this reuses one only for the identical request object.
 */
public class PipelineDraweeControllerBuilder {
    private ImageRequest mImageRequest;
    private DraweeController mOldController;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        mImageRequest = imageRequest;
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        mOldController = oldController;
        return this;
    }

    /** Reuses the old controller when it already shows the same request. */
    public PipelineDraweeController build() {
        if (mOldController instanceof PipelineDraweeController
                && ((PipelineDraweeController) mOldController).getImageRequest() == mImageRequest) {
            return (PipelineDraweeController) mOldController;
        }
        return new PipelineDraweeController(mImageRequest);
    }
}
