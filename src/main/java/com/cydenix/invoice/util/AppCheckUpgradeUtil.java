/*
 * Decides from the cached AppConfigInfo whether to offer an app upgrade, and shows the matching
 * dialog. checkUpgrade and checkUpgradeSilently compare the configured OTA version and latest
 * version with the installed version name, then post a message to upgradeHandler, whose
 * handleMessage calls showUpgradeDialog to build the dialog. An OTA upgrade takes priority over a
 * regular one. Its dialog cannot be dismissed and downloads with a progress dialog, while the
 * regular dialog is closeable and starts DownloadFileService. latestDialogShown persists between
 * calls, so the silent check offers the regular upgrade at most once per instance.
 */
package com.cydenix.invoice.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.downloadfile.DownloadFileService;
import com.cydenix.invoice.widget.DialogUtil;
import com.cydenix.invoice.widget.DownloadProgressDialog;
import com.cydenix.invoice.widget.dialog.VersionUpdateDialog;
import com.blankj.utilcode.utils.LogUtils;

public class AppCheckUpgradeUtil {

    private static final String logTag = AppCheckUpgradeUtil.class.getSimpleName();

    /**
     * Message codes sent to upgradeHandler and passed on to showUpgradeDialog as the dialog type.
     */
    private static final int MSG_OTA_UPGRADE = 99;
    private static final int MSG_LATEST_UPGRADE = 100;

    private Context context;
    /**
     * Set as soon as the regular dialog is requested, even when one is already showing, and never
     * reset.
     */
    private boolean latestDialogShown = false;
    public VersionUpdateDialog versionDialog;
    public VersionUpdateDialog otaDialog;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs this object, and dialogs are shown on that thread.
     */
    public Handler upgradeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_OTA_UPGRADE:
                    showUpgradeDialog(MSG_OTA_UPGRADE);
                    break;
                case MSG_LATEST_UPGRADE:
                    showUpgradeDialog(MSG_LATEST_UPGRADE);
                    break;
            }
        }
    };

    public AppCheckUpgradeUtil(Context context) {
        this.context = context;
    }


    private void showUpgradeDialog(int type) {
        AppConfigInfo info = AppConfigManager.getInstance().getConfig();
        String whatsNew = "";
        // Nothing is shown unless the config, its release notes and its download URL are all
        // present.
        if (info == null || info.getWHATS_NEW() == null || info.getDOWNLOAD_URL() == null) {
            return;
        }
        if (type == MSG_LATEST_UPGRADE) {
            latestDialogShown = true;
            // A dialog of the same kind that is still showing is kept, so repeated checks do not
            // stack dialogs.
            if (versionDialog == null || !versionDialog.isShowing()) {
                whatsNew = info.getWHATS_NEW();
                versionDialog = DialogUtil.showVersionUpdateDialog(context, "发现新版本", "V" + info.getLATEST_VERSION(),
                        whatsNew, "马上升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Starts the download service only when it is not already running,
                                // so a second tap does not start a second download.
                                if (!Util.isServiceRunning(context, "com.cydenix.invoice.downloadfile.DownloadFileService")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, DownloadFileService.class);
                                    context.startService(intent);
                                    ToastUtils.show("开始下载");
                                }
                            }
                        });
                versionDialog.setCloseable(true);
            }
        } else {
            if (otaDialog == null || !otaDialog.isShowing()) {
                whatsNew = info.getWHATS_NEW();
                otaDialog = DialogUtil.showVersionUpdateDialog(context, "发现新版本", "V" + info.getLATEST_VERSION(),
                        whatsNew, "立即升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog(context);
                                downloadProgressDialog.startDownload();
                            }
                        });
                // The OTA dialog cannot be cancelled by back, an outside touch or the close
                // control, so the upgrade button is the only way out.
                otaDialog.setCanceledOnTouchOutside(false);
                otaDialog.setCancelable(false);
                otaDialog.setCloseable(false);
            }
        }
    }

    public void checkUpgrade() {
        // A download in progress ends the check with a toast, before any versions are compared.
        if (DownloadFileService.isDownloading) {
            ToastUtils.show("正在下载,请稍等...");
            return;
        }

        // These defaults make both checks fail when the config or a version is missing, since
        // neither 0 nor -1 is greater than 0.
        int compareVersion = 0;
        int otaVersion = -1;
        // 检查是否最新版本

        AppConfigInfo appConfigInfo = AppConfigManager.getInstance().getConfig();

        if (appConfigInfo != null && appConfigInfo.getLATEST_VERSION() != null) {
            compareVersion = Util.compareVersion(appConfigInfo.getLATEST_VERSION(), Util.getVersionName(context));
            LogUtils.i(logTag, "compareVersion==" + compareVersion);
        }

        // OTA 升级
        if (appConfigInfo != null && appConfigInfo.getOTA_VERSION() != null) {
            otaVersion = Util.compareVersion(appConfigInfo.getOTA_VERSION(), Util.getVersionName(context));
            LogUtils.i(logTag, "otaVersion==" + otaVersion);
        }

        // OTA wins: when both versions are newer, only the OTA dialog is requested.
        if (otaVersion > 0) {
            Message message = new Message();
            message.what = MSG_OTA_UPGRADE;
            upgradeHandler.sendMessage(message);
        } else if (compareVersion > 0) {
            Message message = new Message();
            message.what = MSG_LATEST_UPGRADE;
            upgradeHandler.sendMessage(message);
        } else {
            // Only the explicit check reports that the app is up to date; the silent one stays
            // quiet.
            ToastUtils.show("你已是最新版本了");
        }
    }

    /**
     * Same comparison as checkUpgrade, but without the download check or the up-to-date toast. The
     * regular dialog is requested only if this instance has not already shown it, while the OTA
     * dialog can be requested on every call.
     */
    public void checkUpgradeSilently() {
        int compareVersion = 0;
        int otaVersion = -1;
        AppConfigInfo appConfigInfo = AppConfigManager.getInstance().getConfig();
        if (appConfigInfo != null && appConfigInfo.getLATEST_VERSION() != null) {
            compareVersion = Util.compareVersion(appConfigInfo.getLATEST_VERSION(), Util.getVersionName(context));
            LogUtils.i(logTag, "compareVersion==" + compareVersion);
        }

        // OTA 升级
        if (appConfigInfo != null && appConfigInfo.getOTA_VERSION() != null) {
            otaVersion = Util.compareVersion(appConfigInfo.getOTA_VERSION(), Util.getVersionName(context));
            LogUtils.i(logTag, "otaVersion==" + otaVersion);
        }

        if (otaVersion > 0) {
            Message message = new Message();
            message.what = MSG_OTA_UPGRADE;
            upgradeHandler.sendMessage(message);
        } else if (compareVersion > 0 && !latestDialogShown) {
            Message message = new Message();
            message.what = MSG_LATEST_UPGRADE;
            upgradeHandler.sendMessage(message);
        }
    }
}
