package com.cydenix.mine.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.BaseUrlInterface;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.mine.databinding.ActivitySettingServiceBinding;
import com.orhanobut.hawk.Hawk;

/**
 * The server setting behind the login screen's gear icon: the address of the app's server
 * (e.g. 192.168.1.5:8080), saved in Hawk CUSTOM_IP_SERVICE. Once saved every request goes to it;
 * reset goes back to the built-in servers; connect asks the typed address for the app config.
 */
public class ServiceSettingActivity extends BaseBindingActivity<ActivitySettingServiceBinding> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceSettingActivity.class));
    }

    @Override
    public void initView() {
        hideTitleBar();
        // Shows the saved address, or an empty field when none is saved.
        binding.sericeEdIp.setText(Hawk.get(CommonConstant.customIpServiceKey, ""));
        binding.tvBack.setOnClickListener(this);
        binding.settingServiceTvSave.setOnClickListener(this);
        binding.settingServiceTvResetting.setOnClickListener(this);
        binding.tvConnect.setOnClickListener(this);
    }

    private String typedAddress() {
        // Trimmed, so an address typed with spaces is saved and tested without them.
        return binding.sericeEdIp.getText() == null ? "" : binding.sericeEdIp.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvBack) {
            finish();
        } else if (v == binding.settingServiceTvSave) {
            String address = typedAddress();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show("请输入服务器地址");
                return;
            }
            Hawk.put(CommonConstant.customIpServiceKey, address);
            // The address is written to Hawk before BaseUrl.reset runs, so the reset already sees
            // the new value.
            BaseUrl.reset();
            ToastUtils.show("保存成功");
            finish();
        } else if (v == binding.settingServiceTvResetting) {
            // Deleting the key, rather than saving an empty string, is what brings back the
            // built-in servers.
            Hawk.delete(CommonConstant.customIpServiceKey);
            BaseUrl.reset();
            binding.sericeEdIp.setText("");
            ToastUtils.show("已恢复默认服务器");
        } else if (v == binding.tvConnect) {
            connect();
        }
    }

    /**
     * Asks the typed address (saved or not) for the app config: an answer in the server's
     * envelope means the app can work with it.
     */
    private void connect() {
        // A null host is treated like an empty field. Nothing is saved here, so testing an address
        // leaves the stored one alone.
        String host = BaseUrl.hostOf(typedAddress());
        if (host == null) {
            ToastUtils.show("请输入服务器地址");
            return;
        }
        showLoading();
        // For host H the request goes to H/app/api/ followed by indexConfig and ?versionType=saas.
        new UserServerApiImpl().getAppConfigFromUrl(host + "/app/api/" + BaseUrlInterface.indexConfig + "?versionType=saas",
                new CallBack<AppConfigInfo>() {
                    @Override
                    public void onSuccess(AppConfigInfo response, String rawResponse, String msg) {
                        // Both outcomes hide the loading view, so it never stays up.
                        hideLoading();
                        ToastUtils.show("连接成功");
                    }

                    @Override
                    public void onFailed(int code, String rawResponse, String msg) {
                        hideLoading();
                        ToastUtils.show("连接失败：" + msg);
                    }
                });
    }
}
