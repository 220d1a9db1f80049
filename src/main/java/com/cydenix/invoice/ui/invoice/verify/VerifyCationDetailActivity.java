/*
 * Shows the compliance check details of one invoice and lets the user delete its compliance tips.
 * start puts the invoice into the Intent, and initView reads it back and lists its verify logs.
 * onClick asks for confirmation before deleteVerifyLog calls the server. On success the screen
 * closes and a VerifyEvent carrying the returned invoice is posted on the default EventBus.
 */
package com.cydenix.invoice.ui.invoice.verify;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityVerificationDetailBinding;

import org.greenrobot.eventbus.EventBus;

public class VerifyCationDetailActivity extends BaseBindingActivity<ActivityVerificationDetailBinding> implements View.OnClickListener {

    /**
     * Shared by start and initView, so the invoice travels as a Serializable extra and is read
     * back the same way.
     */
    private static final String INVOICE_INFO_KEY = "INVOICE_INFO";

    private InvoiceInfo invoiceInfo;
    private InvoiceServerApiImpl invoiceApi;

    @Override
    public void onRightIconClickListener(View rightView) {
        super.onRightIconClickListener(rightView);
    }

    private void onDeleteConfirmed(View view) {
        deleteVerifyLog();
    }

    /**
     * Relies on initView having set invoiceApi and invoiceInfo. The loading indicator is hidden in
     * both callbacks.
     */
    private void deleteVerifyLog() {
        showLoading();
        invoiceApi.deleteVerifyLog(invoiceInfo.getId(), new CallBack<InvoiceInfo>() {
            @Override
            public void onSuccess(InvoiceInfo responseBean, String msg, String errorCode) {
                hideLoading();
                showToast("删除成功");
                // finish only schedules the close, so the event below is still posted afterwards.
                finish();
                EventBus.getDefault().post(new VerifyEvent(responseBean));
            }

            @Override
            public void onFailed(int code, String msg, String errorCode) {
                showToast(errorCode);
                hideLoading();
            }
        });
    }


    public static void start(Context context, InvoiceInfo invoiceInfo) {
        Intent intent = new Intent(context, VerifyCationDetailActivity.class);
        intent.putExtra(INVOICE_INFO_KEY, invoiceInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        invoiceApi = new InvoiceServerApiImpl();
        // Opening this screen without start leaves invoiceInfo null, and the lines below then
        // throw.
        invoiceInfo = (InvoiceInfo) getIntent().getSerializableExtra(INVOICE_INFO_KEY);

        setTitleText("合规校验详情");
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerview.setAdapter(new VerifyAdapter(invoiceInfo.getVerifyLogDTOList()));
        // The delete tip is hidden when the entry status is "NOT" or equals
        // Constant.checkFailStatus, and shown for any other status.
        if ("NOT".equals(invoiceInfo.getEntryStatus()) || Constant.checkFailStatus.equals(invoiceInfo.getEntryStatus())) {
            binding.verificationDetailTvDeleteTip.setVisibility(View.GONE);
        } else {
            binding.verificationDetailTvDeleteTip.setVisibility(View.VISIBLE);
        }
        // The OCR tip is only ever made visible here; for other sources it keeps its layout
        // visibility.
        if ("OCR".equals(invoiceInfo.getInvoiceSource())) {
            binding.lyOcrTip.setVisibility(View.VISIBLE);
        }
        binding.verificationDetailTvRecheck.setOnClickListener(this);
        binding.verificationDetailTvDeleteTip.setOnClickListener(this);
    }

    private static final String AUDIT_TAG = "AUDIT";

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // Only the delete tip id is acted on. The negative button's listener does nothing itself.
        if (vId == R.id.verification_detail_tv_delete_tip) {
            new MyAlertDialog(mContext).create().reset()
                    .setMessage("你确定要删除合规提示吗？\n删除后，将不再显示该发票的合规提示")
                    .setPositiveButton("确认删除", this::onDeleteConfirmed)
                    .setNegativeButton("取消", v -> {})
                    .show();

        }

    }
}
