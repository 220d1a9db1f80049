// Stand-in for Fresco (com.facebook.fresco): keeps the pipeline settings and hands out controller
// builders; the images themselves are loaded by the stand-in SimpleDraweeView.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static volatile ImagePipelineConfig sConfig;

    private Fresco() {
    }

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        // Settings are only stored; no pipeline starts.
        sConfig = imagePipelineConfig;
    }

    /** The settings given to initialize, or null before it ran. */
    public static ImagePipelineConfig getConfig() {
        return sConfig;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
