// Stand-in for Fresco (com.facebook.fresco): experimental pipeline switches (values held).
package com.facebook.imagepipeline.core;

/**
 * Only holds the native-code switch; unlike Fresco, it changes no decoding.
 */
public class ImagePipelineExperiments {
    private ImagePipelineExperiments() {
    }

    public static class Builder {
        private final ImagePipelineConfig.Builder mConfigBuilder;
        boolean mNativeCodeDisabled;

        Builder(ImagePipelineConfig.Builder configBuilder) {
            mConfigBuilder = configBuilder;
        }

        public ImagePipelineConfig.Builder setNativeCodeDisabled(boolean nativeCodeDisabled) {
            mNativeCodeDisabled = nativeCodeDisabled;
            return mConfigBuilder;
        }
    }
}
