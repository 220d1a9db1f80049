// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan): which code types a decode looks for and whether the
// picture is a photo.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    public static class Creator {

        private int mode = HmsScan.ALL_SCAN_TYPE;
        private boolean photoMode = false;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            int m = type;
            for (int t : moreTypes) {
                m |= t;
            }
            this.mode = m;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
