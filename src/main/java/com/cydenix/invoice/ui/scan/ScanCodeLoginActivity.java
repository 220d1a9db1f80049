/*
 * Confirms or cancels a scanned QR-code login by calling scanQrcode on the server with the webId
 * and qrcodeId taken from the scanned link. Opening the screen immediately reports the scan with
 * type SCAN_RESULT. The button layout is then set only from the code of the failure callback: 0
 * shows confirm and cancel, 1 shows reset with the message in red, and any other code shows a
 * toast. Confirm and cancel resend with type AUTHORIZE. A confirmed "true" reply closes this
 * screen and posts a ScanLoginEvent that closes the scanner too.
 */
package com.cydenix.invoice.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySacnCodeLoginBinding;

import org.greenrobot.eventbus.EventBus;

public class ScanCodeLoginActivity extends BaseBindingActivity<ActivitySacnCodeLoginBinding> implements
        View.OnClickListener {
    public final String SCAN_RESULT_TYPE = "SCAN_RESULT";
    public final String AUTHORIZE_TYPE = "AUTHORIZE";
    public BusinessServerApiImpl businessServerApi;
    private String qrcodeId;
    private String webId;

    public static void start(Context context, String webId, String qrcodeId) {
        Intent intent = new Intent(context, ScanCodeLoginActivity.class);
        intent.putExtra("webId", webId);
        intent.putExtra("qrcodeId", qrcodeId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setPageTitle("扫码登录");
        businessServerApi = new BusinessServerApiImpl();
        qrcodeId = getIntent().getStringExtra("qrcodeId");
        webId = getIntent().getStringExtra("webId");
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        // The first call only reports the scan; a successful reply to it changes nothing on
        // screen, since onSuccess acts only for AUTHORIZE.
        authorizeLogin("OK", SCAN_RESULT_TYPE);
    }

    private void authorizeLogin(String authorizeState, String authorizeType) {
        showLoading();
        businessServerApi.scanQrcode(webId, qrcodeId, authorizeState, authorizeType, new CallBack<String>() {
            @Override
            public void onFailed(int code, String result, String message) {
                dismissLoading();
                showLoginState(code, message);
            }

            @Override
            public void onSuccess(String s, String result, String message) {
                dismissLoading();
                // Only a literal "true" body for an AUTHORIZE call closes the screen. A cancelled
                // authorization closes it without a toast or an event, so the scanner stays open.
                if ("true".equals(s) && authorizeType.equals(AUTHORIZE_TYPE)) {
                    finish();
                    if ("OK".equals(authorizeState)) {
                        ToastUtils.show("确认成功");
                        EventBus.getDefault().post(new ScanLoginEvent(true));
                    }
                }
            }
        });
    }

    private void showLoginState(int state, String message) {
        if (state == 0) {
            binding.btnReset.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.tvScanLogin.setText("晨星报销扫码登录确认");
        } else if (state == 1) {
            binding.btnReset.setVisibility(View.VISIBLE);
            binding.btnConfirm.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.tvScanLogin.setText(message);
            binding.tvScanLogin.setTextColor(getResources().getColor(R.color.common_bg_brght_red));
        } else {
            showToast(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            authorizeLogin("OK", AUTHORIZE_TYPE);
        } else if (v.getId() == R.id.btn_cancel) {
            authorizeLogin("CANCEL", AUTHORIZE_TYPE);
        } else if (v.getId() == R.id.btn_reset) {
            // Reset only closes this screen, which returns the user to whatever screen opened it.
            finish();
        }
    }
}
