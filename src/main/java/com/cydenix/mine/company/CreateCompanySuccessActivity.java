/*
 * Shown after a company is created, this screen builds an invite title and invite link from the
 * signed-in user's company and renders that link as a QR image on a background thread. Both
 * buttons open the same share dialog: one shares the QR bitmap, the other the title, fixed text
 * and link. The bitmap lives in `qrBitmap`, which the QR callback fills and the click handler
 * reads, so sharing the image waits until encoding has finished. The back and start buttons open
 * the main route and close this screen.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.model.ShareInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.widget.ShareFragmentDialog;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityCompanyResultBinding;

/**
 * 创建企业成功
 */
public class CreateCompanySuccessActivity extends BaseBindingActivity<ActivityCompanyResultBinding> implements View.OnClickListener {

    /**
     * Read once from `UserManager` in `initData`; later changes to the stored user are not
     * reflected here.
     */
    private UserInfo userInfo;
    /**
     * Set only when the user has a company; otherwise both stay null.
     */
    private String shareTitle, shareUrl;
    /**
     * Null until background encoding succeeds; the share-code click checks it before building an
     * image share.
     */
    private Bitmap qrBitmap;

    @Override
    public void initData() {
        setStatusBarColor(getColorRes(R.color.white), true);
        userInfo = UserManager.getInstance().getUserInfo();
        hideTitleBar();

        if (userInfo.getCompany() != null) {
            shareTitle = "【" + userInfo.getCompany().getName() + "】全员正在使用示例费控报销平台，" + userInfo.getRealname() + "邀请您加入！";
            shareUrl = BaseUrl.H5_HOST + "/approval/invitJoin?companyId=" + userInfo.getCompany().getId();
        }

        // Runs after `shareUrl` is assigned, so the QR encodes the invite link built above.
        createQrCode(shareUrl);

        binding.companyResultTvShareCode.setOnClickListener(this);
        binding.companyResultTvShareUrl.setOnClickListener(this);
        binding.start.setOnClickListener(this);
        binding.companyTvBack.setOnClickListener(this);
    }

    /**
     * Decodes the logo and encodes the QR off the main thread, then hands the bitmap back on the
     * main thread in `onPostExecute`.
     */
    private void createQrCode(String url) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            public Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.qrlogo);
                // The 100 dp size is converted to pixels for this screen's density, so the QR has
                // the same physical size on every device.
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(CreateCompanySuccessActivity.this, 100), Color.BLACK, logo);
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                // The activity may have been closed while encoding ran, so its views are left
                // alone.
                if (isFinishing()) {
                    return;
                }
                // A null result leaves `qrBitmap` null, so later share-code taps keep showing the
                // "still generating" message.
                if (bitmap != null) {
                    qrBitmap = bitmap;
                    binding.companyResultImgCode.setImageBitmap(bitmap);
                } else {
                    showMessage("生成二维码失败");
                }
            }
        }.execute();
    }

    /**
     * Passes no extras; everything the screen shows comes from `UserManager`.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreateCompanySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override

    public void onClick(View v) {

        // The image share carries only the bitmap, with no title or link.
        if (v.getId() == R.id.company_result_tv_share_code) {
            if (qrBitmap == null) {
                showMessage("邀请码生成中,请稍后再试");
                return;
            }
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareImage(true);
            shareInfo.setShareBitmap(qrBitmap);
            ShareFragmentDialog shareDialog = new ShareFragmentDialog(getSupportFragmentManager(), shareInfo);
            shareDialog.show();
        } else if (v.getId() == R.id.company_result_tv_share_url) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(shareTitle);
            shareInfo.setContent("立即加入，即刻开启免贴票、免报销之旅～~");
            shareInfo.setUrl(shareUrl);
            ShareFragmentDialog shareDialog = new ShareFragmentDialog(getSupportFragmentManager(), shareInfo);
            shareDialog.show();
        } else if (v.getId() == R.id.company_tv_back || v.getId() == R.id.start) {
            ARouter.getInstance().build("/app/main").navigation();
            finish();
        }
    }
}
