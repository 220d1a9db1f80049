/*
 * Displays the raw scanned text that ScanActivity could not route anywhere else, passed in through
 * the RESULT extra.
 */
package com.cydenix.invoice.ui.scan;

import android.content.Context;
import android.content.Intent;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.invoice.databinding.ActivityScanResultBinding;

public class ScanResultActivity extends BaseBindingActivity<ActivityScanResultBinding> {
    private String result;
    private static final String RESULT_KEY = "RESULT";

    public static void start(Context context, String result) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra(RESULT_KEY, result);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setPageTitle("扫描结果");
        // Reads the extra written by start; it is null if the activity was opened without it.
        result = getIntent().getStringExtra(RESULT_KEY);
        binding.scanResultTvName.setText(result);
    }
}
