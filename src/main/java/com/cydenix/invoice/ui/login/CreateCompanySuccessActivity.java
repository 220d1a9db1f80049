/*
 * Confirmation screen shown after a company is created, offering ways to invite others. initView
 * reads the current user, builds an invite title and a join URL from the user's company, and
 * starts QR code generation for that URL in the background; the finished bitmap is kept in
 * qrBitmap. The share buttons open ShareFragment with either the QR image or the title, fixed text
 * and URL. The back and start buttons both open MainActivity and close this screen.
 */
package com.cydenix.invoice.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.main.MainActivity;
import com.cydenix.invoice.ui.share.ShareFragment;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.briletec.model.ShareInfo;
import com.briletec.model.UserInfo;

import common.core.data.repo.user.AppConfig;
import com.cydenix.base.UserManager;

public class CreateCompanySuccessActivity extends BaseActivity {
    @BindView(R.id.company_result_img_code)
    public ImageView mImgCode;

    private String inviteUrl, shareTitle;
    private UserInfo userInfo;

    /**
     * Null until the background encoding succeeds; until then the share-code button refuses to
     * share.
     */
    private Bitmap qrBitmap;

    private void createQrCode(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Logo decoding and encoding both run off the main thread. The code is sized to
                // 100 dp converted to pixels for this screen, drawn in black with the logo
                // embedded.
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.qrlogo);
                return cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(url,
                        cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(CreateCompanySuccessActivity.this, 100.0F), Color.BLACK, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The task can finish after the screen has closed, and its result is then dropped.
                if (isFinishing()) {
                    return;
                }
                if (bitmap != null) {
                    qrBitmap = bitmap;
                    mImgCode.setImageBitmap(bitmap);
                } else {
                    showToast("生成二维码失败");
                }

            }
        }.execute();
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, CreateCompanySuccessActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_company_result);
        setStatusBarColor("#ffffff", true);
    }

    @Override
    public void initView() {
        userInfo = UserManager.getInstance().getUserInfo();
        hideToolbar();
        // Title and URL are built only when the user has a company. For example, company id 42
        // gives WEB_BASE_URL + "/approval/invitJoin?companyId=42".
        if (userInfo.getCompany() != null) {
            shareTitle = userInfo.getRealname() + "邀请您加入【" + userInfo.getCompany().getName() + "】";
            inviteUrl = AppConfig.WEB_BASE_URL + "/approval/invitJoin?companyId=" + userInfo.getCompany().getId();
        }
        createQrCode(inviteUrl);
    }


    @OnClick({R.id.company_result_tv_share_url, R.id.company_result_tv_share_code, R.id.start,R.id.company_tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_result_tv_share_code:
                if (qrBitmap == null) {
                    showToast("邀请码生成中,请稍后再试");
                    return;
                }

                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareImage(true);
                shareInfo.setShareBitmap(qrBitmap);
                ShareFragment.newInstance(shareInfo).show(getSupportFragmentManager(), "share_code");

                break;
            case R.id.company_result_tv_share_url:
                shareInfo = new ShareInfo();
                shareInfo.setTitle(shareTitle);
                shareInfo.setContent("您的好友邀请您加入明账通，让费用报销So Easy! ");
                shareInfo.setUrl(inviteUrl);
                ShareFragment.newInstance(shareInfo).show(getSupportFragmentManager(), "share_url");
                break;
            // Back and start behave the same way: both go to MainActivity and close this screen.
            case R.id.company_tv_back:
            case R.id.start:
                MainActivity.start(context);
                finish();
                break;
        }
    }
}
