// Stand-in for Fresco (com.facebook.fresco): the image pipeline settings (values held; the
// stand-in SimpleDraweeView decodes with BitmapFactory in the configured bitmap format).
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;

/**
 * Only the bitmap format reaches decoding, through SimpleDraweeView; unlike Fresco, the
 * downsampling, disk cache, memory chunk, transcoder and native-code settings are held but change
 * nothing here.
 */
public class ImagePipelineConfig {
    private final Bitmap.Config mBitmapConfig;
    private final boolean mDownsampleEnabled;
    private final DiskCacheConfig mMainDiskCacheConfig;
    private final int mMemoryChunkType;
    private final int mImageTranscoderType;
    private final boolean mNativeCodeDisabled;

    private ImagePipelineConfig(Builder builder) {
        mBitmapConfig = builder.mBitmapConfig == null ? Bitmap.Config.ARGB_8888 : builder.mBitmapConfig;
        mDownsampleEnabled = builder.mDownsampleEnabled;
        mMainDiskCacheConfig = builder.mMainDiskCacheConfig;
        mMemoryChunkType = builder.mMemoryChunkType;
        mImageTranscoderType = builder.mImageTranscoderType;
        mNativeCodeDisabled = builder.mExperimentsBuilder.mNativeCodeDisabled;
    }

    public Bitmap.Config getBitmapConfig() {
        return mBitmapConfig;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Bitmap.Config mBitmapConfig;
        private boolean mDownsampleEnabled;
        private DiskCacheConfig mMainDiskCacheConfig;
        private int mMemoryChunkType = -1;
        private int mImageTranscoderType = -1;
        private final ImagePipelineExperiments.Builder mExperimentsBuilder = new ImagePipelineExperiments.Builder(this);

        private Builder() {
        }

        public Builder setBitmapsConfig(Bitmap.Config config) {
            mBitmapConfig = config;
            return this;
        }

        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            mDownsampleEnabled = downsampleEnabled;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig mainDiskCacheConfig) {
            mMainDiskCacheConfig = mainDiskCacheConfig;
            return this;
        }

        public Builder setMemoryChunkType(int memoryChunkType) {
            mMemoryChunkType = memoryChunkType;
            return this;
        }

        public Builder setImageTranscoderType(int imageTranscoderType) {
            mImageTranscoderType = imageTranscoderType;
            return this;
        }

        public ImagePipelineExperiments.Builder experiment() {
            return mExperimentsBuilder;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
