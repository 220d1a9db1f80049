// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan): receives what the camera view scanned.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
