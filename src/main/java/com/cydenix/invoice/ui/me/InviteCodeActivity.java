/*
 * Lets the user invite colleagues to a company by sharing either a QR code image or a join link.
 * initView works out the share title and join URL from the logged-in user's company and lets
 * intent extras override either one. It then encodes the URL into a QR bitmap on a background
 * AsyncTask. The image share works only after that task has stored the bitmap in qrBitmap; the
 * link share uses the title, the URL and the user's real name.
 */
package com.cydenix.invoice.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.model.ShareInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.widget.ShareFragmentDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityInviteCodeBinding;

@Route(path = "/app/inviteCode")
public class InviteCodeActivity extends BaseBindingActivity<ActivityInviteCodeBinding> implements View.OnClickListener {


    /**
     * Null until the background encode succeeds; onClick checks it before offering the image
     * share.
     */
    private Bitmap qrBitmap;
    private String shareUrl;
    private String shareTitle;
    private UserInfo userInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * initView reads the ID and NAME extras back, and each overrides the matching value derived
     * from the user's company.
     */
    public static void startForCompany(Context context, String companyId, String companyName) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra("ID", companyId);
        intent.putExtra("NAME", companyName);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_code) {
            // A tap before the encode finishes shows a wait message instead of opening the share
            // dialog.
            if (qrBitmap == null) {
                showToast("邀请码生成中,请稍后再试");
                return;
            }
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareImage(true);
            shareInfo.setShareBitmap(qrBitmap);
            ShareFragmentDialog shareFragmentDialog = new ShareFragmentDialog(getHostFragmentManager(), shareInfo);
            shareFragmentDialog.show();
        } else if (id == R.id.tv_share_url) {
            ShareInfo shareApp = new ShareInfo();
            shareApp.setTitle(shareTitle);
            shareApp.setContent(userInfo.getRealname() + "邀请您立即加入，即刻开启免贴票、免报销之旅～~");
            shareApp.setUrl(shareUrl);
            new ShareFragmentDialog(getHostFragmentManager(), shareApp).show();
        }
    }

    @Override
    public void initView() {
        setPageTitle("邀请同事");
        String companyId = getIntent().getStringExtra("ID");
        String companyName = getIntent().getStringExtra("NAME");
        // userInfo is used here and again in onClick without a null check, so the screen expects
        // UserManager to hold a user.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo.getCompany() != null) {
            shareTitle = "【" + userInfo.getCompany().getName() + "】正在使用星河费控报销！";
            shareUrl = BaseUrl.h5Host + "/approval/invitJoin?companyId=" + userInfo.getCompany().getId();
        }
        // The extras act separately: a companyId alone replaces only the URL, and a companyName
        // alone replaces only the title. With neither extra and no user company, both stay null.
        if (!TextUtils.isEmpty(companyId)) {
            shareUrl = BaseUrl.h5Host + "/approval/invitJoin?companyId=" + companyId;
        }
        if (!TextUtils.isEmpty(companyName)) {
            shareTitle = "【" + companyName + "】正在使用星河费控报销！";
        }
        generateQrCode(shareUrl);
        binding.tvShareCode.setOnClickListener(this);
        binding.tvShareUrl.setOnClickListener(this);
    }

    private void generateQrCode(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.qrlogo);
                // The QR image size is 100 dp converted to pixels, drawn in black with the bundled
                // logo.
                int heightPix = BGAQRCodeUtil.dp2px(InviteCodeActivity.this, 100);
                return QRCodeEncoder.syncEncodeQRCode(url, heightPix, Color.BLACK, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // onPostExecute runs on the main thread. A finishing activity skips both the view
                // update and the toast.
                if (isFinishing()) {
                    return;
                }
                if (bitmap != null) {
                    qrBitmap = bitmap;
                    binding.imgCode.setImageBitmap(bitmap);
                } else {
                    showToast("生成二维码失败");
                }
            }
        }.execute();
    }
}
