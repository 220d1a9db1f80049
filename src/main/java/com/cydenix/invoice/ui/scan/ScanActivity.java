/*
 * Hosts a camera scanner built on Huawei Scan Kit's RemoteView and routes whatever it decodes,
 * from the live camera or from one picked image, to a destination chosen by the text's content.
 * Comma-separated text whose third field passes isValidInvoiceCode is posted back over EventBus as
 * a JSEvent, and the activity then closes. Prefixed links instead open a web page, a bill detail
 * screen or ScanCodeLoginActivity, or trigger a server check of a bill order. Anything else opens
 * ScanResultActivity. The preview is stopped as soon as a result arrives and restarted only on
 * paths that keep the scanner open, such as an empty decode or a dismissed bill dialog. Each
 * Activity lifecycle callback is forwarded to the RemoteView, which is built in onCreate.
 */
package com.cydenix.invoice.ui.scan;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.dialog.TimingDialog;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityScanBinding;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.blankj.utilcode.utils.ImageUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class ScanActivity extends BaseBindingActivity<ActivityScanBinding> implements View.OnClickListener {
    private static final String TAG = "ScanActivity";
    private RemoteView remoteView;
    private InvoiceServerApiImpl invoiceServerApi;
    private ImageHandler imageHandler;
    private BusinessServerApiImpl businessServerApi;
    private UserInfo userInfo;
    /**
     * Matches either of two whole-string shapes: 12 digits starting with 1 or 0 (for example
     * "044031900111"), or 10 digits whose seventh digit is non-zero and whose last digit is 0. A
     * null argument is not handled here, so callers pass a split field.
     */
    public static boolean isValidInvoiceCode(String invoiceCode) {
        String regex = "(^(1|0)\\d{11}$)|(^\\d{6}[1-9]\\d{2}0$)";
        return Pattern.matches(regex, invoiceCode);
    }

    /**
     * paramTag travels with the intent and is later attached to the JSEvent, so a subscriber can
     * tell which request the scan answers.
     */
    public static void start(Context context, String paramTag) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra(PARAM_TAG, paramTag);
        context.startActivity(intent);
    }

    private static final String PARAM_TAG = "PARAM_TAG";
    private String paramTag;
    /**
     * In dp, converted to pixels with the screen density in onCreate.
     */
    private final int boundingSize = 480;
    private int screenWidth;
    private int screenHeight;

    private static final int REQUEST_CODE_PERMISSION = 110;

    private boolean ready = false;
    /**
     * Mirrors the torch state, because RemoteView.switchLight only toggles and never reports the
     * current state.
     */
    private boolean flashlightOn = false;// 用来记录闪光灯开启状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义扫码界面框的位置和尺寸。boundingSize: 画扫码界面框的边长。
        // 获取屏幕指标对象
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // Centres a square of boundingSize dp on the screen. With density 2.0 the side is 960 px,
        // so a 1080x2160 screen gives left 60, right 1020, top 600 and bottom 1560.
        rect.left = screenWidth / 2 - (int) (boundingSize * density) / 2;
        rect.right = screenWidth / 2 + (int) (boundingSize * density) / 2;
        rect.top = screenHeight / 2 - (int) (boundingSize * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (boundingSize * density) / 2;
        // 创建RemoteView展示实例
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // 处理扫码结果
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // The preview stops before the result is handled, so later frames cannot fire this
                // callback again while a dialog or new screen is opening.
                remoteView.onStop();
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    LogUtils.e("xxxx---识别结果" + result[0].getOriginalValue());
                    handleScanResult(result[0].getOriginalValue());
                    return;
                } else {
                    // An empty result resumes the live preview so scanning can continue.
                    remoteView.onStart();
                }
                showToast("没有识别到内容");
            }
        });
        // 加载RemoteView
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 将SDK内部的RemoteView放置到您定义的容器中。
        binding.lyScanCode.addView(remoteView, params);
    }

    private void sendScanResult(String result) {
        Gson gson = new Gson();
        ScanResultInfo scanResultInfo = new ScanResultInfo();
        scanResultInfo.result = result;
        // The whole scanned string is wrapped as {"result": ...} JSON and posted under the
        // "scanSendMessage" name. Finishing right after posting leaves the preview stopped, since
        // the activity is closing.
        EventBus.getDefault().post(new JSEvent("scanSendMessage", paramTag, gson.toJson(scanResultInfo)));
        finish();
    }

    /**
     * Used for both camera results and decoded images, so originalValue may be null when an image
     * yielded nothing. Invoice-shaped text is checked first; only text that fails both invoice
     * tests falls through to the prefix checks. For example, "01,10,044031900111,12345678,..." is
     * sent back because field 2 matches the invoice pattern. A line whose field 2 fails but which
     * has at least five fields is still sent back if field 3 is 20 or more characters long.
     */
    public void handleScanResult(String originalValue) {
        //获取到结果后震动
        vibrate();
        if (!TextUtils.isEmpty(originalValue)) {
            String[] fields = originalValue.split(",");
            if (fields.length > 2) {
                if (isValidInvoiceCode(fields[2])) {
                    sendScanResult(originalValue);
                    return;
                } else if (fields.length > 4) {
                    String invoiceNumber = fields[3];
                    if (invoiceNumber.length() >= 20) {
                        sendScanResult(originalValue);
                        return;
                    }
                }
            }
            if (originalValue.startsWith("http")) {
                CommonWebViewActivity.startWithParams(context, originalValue, null);
            } else if (originalValue.startsWith("approvalInvoice://BILL_DETAIL")) {
                // If there is no "?", indexOf returns -1 and the whole string is parsed as the
                // query.
                int index = originalValue.indexOf("?");
                String params = originalValue.substring(index + 1, originalValue.length());
                if (params != null) {
                    Map<String, String> query = Util.parseUrlParams(params);
                    if (query != null) {
                        String bizId = query.get("bizId");
                        String companyId = query.get("companyId");
                        // The detail screen opens only when bizId is present; companyId may be
                        // null.
                        if (!TextUtils.isEmpty(bizId)) {
                            ExpenseAccountActivity.startWithCompany(context, "DETAILS", null, bizId, companyId, userInfo);
                        }
                    }
                }
            } else if (originalValue.startsWith("approval://")) {
                // Everything after the first "//" is handed to Util.parseUrlParams, for example
                // "type=login&webId=..&qrcodeId=..". Only type=login is acted on.
                String newOriginalValue = originalValue.substring(originalValue.indexOf("//") + 2, originalValue.length());
                Map<String, String> map = Util.parseUrlParams(newOriginalValue);
                if (map != null) {
                    String type = map.get("type");
                    if ("login".equals(type)) {
                        String webId = map.get("webId");
                        String qrcodeId = map.get("qrcodeId");
                        // If the user confirms there, ScanCodeLoginActivity posts a ScanLoginEvent
                        // that closes this scanner through onScanLogin.
                        ScanCodeLoginActivity.start(context, webId, qrcodeId);
                    }
                }
            } else if (originalValue.startsWith("bill://")) {
                String newOriginalValue = originalValue.substring(originalValue.indexOf("//") + 2, originalValue.length());
                Map<String, String> map = Util.parseUrlParams(newOriginalValue);
                if (map != null) {
                    String orderNo = map.get("orderNo");
                    // orderNo may be null if the link carries no such key; it is passed on as is.
                    checkBillOrder(orderNo);
                }
            } else {
                ScanResultActivity.start(context, originalValue);
            }
        } else {
            showToast("没有扫到二维码");
            remoteView.onStart();
        }
    }

    /**
     * Sends the scanned bill order number to the server and shows a short-lived dialog with the
     * outcome. The failure dialog shows the server's message. Dismissing either dialog restarts
     * the preview, so several bills can be scanned in a row.
     */
    private void checkBillOrder(String orderNo) {
        showLoading();
        businessServerApi.scanBillOrderNo(orderNo, new CallBack<String>() {
            private void onFailedDialogDismissed(DialogInterface dialog) {
                remoteView.onStart();
            }

            private void onSuccessDialogDismissed(DialogInterface dialog) {
                remoteView.onStart();
            }

            @Override
            public void onFailed(int code, String version, String msg) {
                dismissLoading();
                new TimingDialog(ScanActivity.this)
                        .create()
                        .setTimeout(5)
                        .setIconResource(R.mipmap.img_scan_false)
                        .setContent(msg)
                        .setCancelable(false)
                        .setOnDismissListener(dialog -> onFailedDialogDismissed(dialog))
                        .show();
            }

            @Override
            public void onSuccess(String s, String version, String msg) {
                dismissLoading();
                new TimingDialog(ScanActivity.this)
                        .create()
                        .setTimeout(2)
                        .setIconResource(R.mipmap.img_scan_success)
                        .setContent("扫码成功!")
                        .setCancelable(false)
                        .setOnDismissListener(dialog -> onSuccessDialogDismissed(dialog))
                        .show();
            }
        });
    }

    private void onErrorDialogConfirm(View view) {
        remoteView.onStart();
    }

    private void onRequestFailed(int code, String response, String msg) {
        dismissLoading();
        if (isFinishing()) {
            return;
        }
        // 1000 表示网络错误
        if (code == 1000) {
            showToast("网络出错");
            remoteView.onStart();
            return;
        }
        MyAlertDialog dialog = new MyAlertDialog(this).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.reset().setMessage(msg).setPositiveButton("确定", view -> onErrorDialogConfirm(view)).show();
    }

    @Override
    public void onClick(View v) {
        // Each tap flips flashlightOn, toggles the torch and swaps the button's left icon to match
        // the new state.
        switch (v.getId()) {
            case R.id.tv_open_flashlight: // 打开或关闭闪光灯
                if (!flashlightOn) {
                    flashlightOn = true;
                    // 切换闪光灯状态（开启或关闭）
                    remoteView.switchLight();
                    ViewUtil.setLeftDrawable(context, binding.tvOpenFlashlight, R.mipmap.camera_light);
                } else {
                    flashlightOn = false;
                    remoteView.switchLight();
                    ViewUtil.setLeftDrawable(context, binding.tvOpenFlashlight, R.mipmap.camera_light_off);
                }
                break;
            case R.id.tv_open_picture:
                // The picked image comes back through onActivityResult to ImageHandler, and its
                // path arrives in onCropDone.
                imageHandler.imagePicker.pickImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The SDK view is torn down before the Activity's own teardown.
        remoteView.onDestroy();
        super.onDestroy();
    }

    // 以下是Activity生命周期中对RemoteView的管理
    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to signal that a result was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permissions are requested one at a time. On a grant the activity relaunches itself with
        // the same paramTag and finishes, so initData runs again and checkScanPermissions moves on
        // to the next permission, for example camera after storage. On a denial only a toast is
        // shown.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (!PermissionUtils.verifyPermissions(grantResults)) {
                ToastUtils.show("请到设置界面允许拍照权限操作");
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    start(this, paramTag);
                    finish();
                }
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void initData() {
        // Runs before paramTag and the APIs are set up, so it must rely on nothing that is
        // assigned below it.
        checkScanPermissions();
        setPageTitle("二维码/条形码");
        paramTag = getIntent().getStringExtra(PARAM_TAG);
        businessServerApi = new BusinessServerApiImpl();
        userInfo = UserManager.getInstance().getUserInfo();
        invoiceServerApi = new InvoiceServerApiImpl();
        // Set up for a single image only, so a picked photo yields exactly one path to decode.
        imageHandler = new ImageHandler(this, new UpFileServerApiImpl());
        imageHandler.imagePicker.setMaxCount(1);
        imageHandler.imagePicker.setSingleMode(true);
        //设置监听器
        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean flag, List<ImageUploadInfo> imageInfo) {
            }

            @Override
            public void onUploadResult(boolean flag, ImageUploadInfo imageInfo) {
            }

            @Override
            public void onCropDone(boolean flag, ImageUploadInfo imageInfo) {
                // The flag is cleared before the picked image's source path is decoded.
                imageInfo.setDeleteOnUploaded(false);
                // A null path result from decodeFromPath reaches the empty branch of
                // handleScanResult, which shows a toast and restarts the preview.
                handleScanResult(decodeFromPath(imageInfo.getSrcPath()));
            }

            @Override
            public void onProgress(String id, int percent) {
            }
        });
        binding.tvOpenFlashlight.setOnClickListener(this);
        binding.tvOpenPicture.setOnClickListener(this);
        registerEventBus();
    }

    /**
     * Stops the live preview and decodes a bitmap loaded from the file path in photo mode for all
     * barcode types. It returns the first non-empty value, or null when nothing is found or any
     * exception is thrown, since the catch swallows everything.
     */
    private String decodeFromPath(String url) {
        try {
            remoteView.onStop();
            //Load the image to be scanned.
            Bitmap bitmap = ImageUtils.getBitmap(url);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(HmsScan.ALL_SCAN_TYPE)
                    .setPhotoMode(true)
                    .create();
            // Parse the data.
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, options);
            //Process the result.
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                return hmsScans[0].getOriginalValue();
            }
            bitmap.recycle();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 在Activity中，调用ImageHandler的onActivityResult方法,传递回调参数
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanLogin(ScanLoginEvent event) {
        if (event != null) {
            // ScanCodeLoginActivity posts this with closePage true after a confirmed login, so the
            // scanner closes with it.
            if (event.closePage) {
                finish();
            }
        }
    }

    /**
     * Checks storage first and camera second, requesting only the first one missing. With both
     * granted, the preview starts only if the device has an app that handles image capture;
     * otherwise a no-camera toast is shown.
     */
    private void checkScanPermissions() {
        int storagePermissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale_write_storage), REQUEST_CODE_PERMISSION);
        } else {
            int cameraPermissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (cameraPermissionCheckResult != PackageManager.PERMISSION_GRANTED) {
                requestPermissionWithRationale(Manifest.permission.CAMERA, "相机权限", REQUEST_CODE_PERMISSION);
            } else {
                if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null) {
                    // remoteView is built in onCreate only after super.onCreate returns, so this
                    // call can happen before it exists.
                    if (remoteView != null) {
                        remoteView.onStart();
                    }
                } else {
                    Toast.makeText(this, R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void requestPermissionWithRationale(final String permission, String rationale, final int requestCode) {
        // When Android says a rationale should be shown, an explanatory dialog comes first and the
        // request is sent only on OK. Cancel just closes the dialog without requesting.
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
