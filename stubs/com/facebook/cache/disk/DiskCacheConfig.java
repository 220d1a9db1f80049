// Stand-in for Fresco (com.facebook.fresco): the disk cache settings of the image pipeline (values
// held; the stand-in pipeline keeps no disk cache).
package com.facebook.cache.disk;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

public class DiskCacheConfig {
    private final long mDefaultSizeInBytes;
    private final Supplier<File> mBaseDirectoryPathSupplier;

    private DiskCacheConfig(Builder builder) {
        mDefaultSizeInBytes = builder.mMaxCacheSize;
        mBaseDirectoryPathSupplier = builder.mBaseDirectoryPathSupplier;
    }

    /**
     * The context is ignored here; Fresco's builder uses it to default the base directory to the
     * app cache directory.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private long mMaxCacheSize = 40 * 1024 * 1024;
        private Supplier<File> mBaseDirectoryPathSupplier;

        private Builder() {
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            mMaxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setBaseDirectoryPathSupplier(Supplier<File> baseDirectoryPathSupplier) {
            mBaseDirectoryPathSupplier = baseDirectoryPathSupplier;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
