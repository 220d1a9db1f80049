// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan): one scanned code and its text.
package com.huawei.hms.ml.scan;

public class HmsScan {

    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;

    public String originalValue;
    public int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
