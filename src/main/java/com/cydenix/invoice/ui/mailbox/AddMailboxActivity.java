/*
 * Screen for binding a mailbox: the user ticks an agreement toggle, types an address and an
 * authorization code, and the login button sends them to the server through bindMail. The checks
 * run in a fixed order (agreement, then account, then code), and the first one that fails shows a
 * toast and stops there. On success the screen posts a MailBoxEvent on the default EventBus and
 * closes itself. The authorization-code link and both agreement links open pages in
 * CommonWebViewActivity.
 */
package com.cydenix.invoice.ui.mailbox;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityAddMailboxBinding;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.blankj.utilcode.utils.StringUtils;

import java.util.HashMap;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class AddMailboxActivity extends BaseBindingActivity<ActivityAddMailboxBinding> implements View.OnClickListener {
    private BusinessServerApiImpl businessApi;

    /**
     * Agreement state that gates the login button; initView resets it to false and each tap on
     * aamAgree flips it, with the icon swapped to match.
     */
    private boolean agreed;

    @Override
    public void initView() {
        setTitleText("新增邮箱");
        agreed = false;
        businessApi = new BusinessServerApiImpl();
        binding.aamAgree.setOnClickListener(this);
        binding.aamLogin.setOnClickListener(this);
        binding.aamAuthcode.setOnClickListener(this);
        binding.aamRead1.setOnClickListener(this);
        binding.aamRead2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.aam_agree:
                agreed = !agreed;
                binding.aamAgree.setImageResource(agreed ? R.mipmap.select_check : R.mipmap.select_normal);
                break;

            case R.id.aam_login:
                // The agreement check comes first, so an unticked box blocks the request even when
                // both fields are filled.
                if(!agreed)
                    showToast("请勾选已阅读并同意《示例应用授权协议》");
                else{
                    String account = binding.aamAccount.getText().toString();
                    // StringUtils.isEmpty only rejects an empty string, so an entry made only of
                    // spaces passes and is sent as typed.
                    if(StringUtils.isEmpty(account))
                        showToast("请输入邮箱");
                    else{
                        String auth = binding.aamPassword.getText().toString();
                        if(StringUtils.isEmpty(auth))
                            showToast("请输入授权码");
                        else{
                            // Both callback paths call dismissLoading, so the spinner started here
                            // closes on failure as well as on success.
                            showLoading();
                            // Only the authorization code goes through
                            // RsaUtils.encryptByPublicKey; the account is sent as plain text.
                            businessApi.bindMail(account, RsaUtils.encryptByPublicKey(auth), new CallBack<String>() {
                                @Override
                                public void onFailed(int errorCode, String requestUrl, String errorMsg) {
                                    dismissLoading();
                                    // The server's error message is shown as is, and the screen
                                    // stays open so the user can retry.
                                    showToast(errorMsg);
                                }

                                @Override
                                public void onSuccess(String s, String requestUrl, String msg) {
                                    dismissLoading();
                                    showToast("邮箱绑定成功");
                                    // Any subscriber to MailBoxEvent is told that a mailbox was
                                    // added; eventType keeps its default of 0. The event is posted
                                    // before finish closes the screen.
                                    EventBus.getDefault().post(new MailBoxEvent());
                                    finish();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.aam_authcode:
                // Both web pages open with an empty parameter map.
                CommonWebViewActivity.startWithParams(mContext, BaseUrl.mailCodeUrl, new HashMap<>());
                break;
            case R.id.aam_read1:
            case R.id.aam_read2:
                CommonWebViewActivity.startWithParams(mContext, BaseUrl.mailProtocolUrl, new HashMap<>());
                break;
            default:
                break;
        }
    }

    /**
     * The screen takes no extras, because all of its input comes from the form.
     */
    public static void start(@Nonnull Context mContext){
        Intent intent = new Intent(mContext, AddMailboxActivity.class);
        mContext.startActivity(intent);
    }
}
