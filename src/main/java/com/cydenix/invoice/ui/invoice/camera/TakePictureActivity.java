/*
 * Captures invoices in two modes chosen by pictureMode. With 1, the HMS RemoteView, or a picked
 * image decoded with ScanUtil, reads an invoice QR code; any other value uses ZXingView to take
 * photos singly or in a series of up to nine. A scanned code is checked by onScanQRCodeSuccess and
 * posted once as a scanInvoiceBlock JSEvent before the screen closes. Photos go through
 * uploadPictures to FileUploader, and each completed task passes through uploadQueue and
 * dispatchQueue into onTaskUploaded, which waits until there is one task per image path. The
 * collected URLs then go out as a takeInvoiceBlock event tagged with paramTag, or, with no tag,
 * are sent one by one to invoice recognition and listed in OcrResultListActivity. initView must
 * create fileUploader and remoteView before switchScanMode runs, because it uses both.
 */
package com.cydenix.invoice.ui.invoice.camera;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.MyUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.components.image_support.imghandle.uploader.FileUploader;
import com.cydenix.components.image_support.imghandle.uploader.IFileUpload;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityTakePicBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectFileDialog;
import com.cydenix.invoice.ui.file.FileSelectActivity;
import com.cydenix.invoice.ui.file.PickFileEvent;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.cydenix.invoice.widget.ImagePickerView;
import com.cydenix.invoice.widget.dialog.TakePickTipDialog;
import com.blankj.utilcode.utils.ImageUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

/**
 * 拍照录入
 */
@Route(path = "/app/TakePictureActivity")
public class TakePictureActivity extends BaseBindingActivity<ActivityTakePicBinding> implements QRCodeView.Delegate {
    private static final String TAG = "TakePictureActivity";
    private static final String EXTRA_TYPE_CAMERA = "PARMA_APP_TAKE_PICTURE_CAMERA";

    private static final int REQUEST_CODE_PICK = 100;
    /**
     * Shared by the storage and camera requests; after a grant, onRequestPermissionsResult calls
     * startCapture again, which moves on to the next missing permission.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 110;
    /**
     * 1 selects QR scanning through remoteView; every other value takes the photo branches in this
     * class. onViewClicked switches between 0 and 1 at runtime.
     */
    @Autowired(name = "PARMA_APP_TAKE_PICTURE_CAMERA")
    public int pictureMode;
    /**
     * When empty, uploaded photos are recognised on this screen; otherwise it is the tag on every
     * JSEvent this screen posts.
     */
    @Autowired(name = "PARAM_TAG")
    public String paramTag;

    private ZXingView scanView;
    // 是否单拍
    public boolean singleMode = true;
    private InvoiceServerApiImpl invoiceServerApi;
    // 图片路径
    public ArrayList<String> imagePaths = new ArrayList<>();
    private ImageHandler imageHandler;
    private FileUploader fileUploader;
    public InvoiceServerApiImpl invoiceApi = new InvoiceServerApiImpl();
    /**
     * Count of recognition requests still pending in recognizeUploaded; both the success and the
     * failure callbacks decrement it.
     */
    private int uploadCount;
    /**
     * Upload tasks that finished in FileUploader, waiting for dispatchQueue to pass them on to
     * onTaskUploaded.
     */
    private LinkedList<UploadTask> uploadQueue = new LinkedList<>();
    private List<UploadTask> uploadedTasks = new ArrayList<>();
    private UserInfo userInfo;
    private AddCostInfo addCostInfo;
    /**
     * Read from the intent in initView (-1 when absent) and only passed on to
     * OcrResultListActivity.
     */
    private int enterType;

    private List<InvoiceInfo> invoiceList = new ArrayList<>();
    /**
     * Side of the RemoteView scan box in dp; initRemoteView multiplies it by the screen density.
     */
    private final int boundingSize = 480;
    private RemoteView remoteView;
    //屏幕宽、高
    private int screenWidth;
    private int screenHeight;

    /**
     * Set by the first postScanResult so that later scan results don't post a second event or call
     * finish again.
     */
    private boolean finished = false;
    /**
     * switchScanMode resets this to false on every mode change.
     */
    private boolean flashOn = false;



    /**
     * Any error code other than 1000 opens a dialog that can't be dismissed by touch or back, so
     * its OK button, which restarts the camera, is the only way out.
     */
    private void showErrorDialog(int errCode, String resp, String message) {
        this.hideLoading();
        if (isFinishing()) {
            return;
        }

        // Code 1000 is the case this screen shows as a network-error toast, and it resumes
        // scanning without asking.
        if (errCode == 1000) {
            showToast("网络出错");
            restartScan(null);
        } else {
            MyAlertDialog dialog = new MyAlertDialog(this).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.reset()
                    .setMessage(message)
                    .setPositiveButton("确定", v -> restartScan(v))
                    .show();
        }
    }

    /**
     * Single handler for every button wired in initView through handleViewClick.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点开发票图片按钮进入拍照页面
            case R.id.scan_ly_camera:
                trackEvent(UmengUtil.SCAN_PHOTO);
                //初始化各种值
                pictureMode = 0;
                imageHandler.setImageCrop(null);
                // Switching mode resets the flash flag and starts the camera that belongs to the
                // new mode.
                switchScanMode();
                break;

            // 点开二维码按钮进入扫描页面
            case R.id.scan_ly_scan:
                pictureMode = 1;
                switchScanMode();
                break;

            // 点开手动录入按钮进入手动录入页面
            case R.id.scan_tv_input:
                CommonWebViewActivity.startWithParams(this, manualUrl, new HashMap<>());
                break;
            // Does nothing if already in single mode. If serial shots are pending, the user must
            // confirm, because clearPictures throws them away.
            case R.id.take_pic_tv_single:
                if (singleMode) {
                    return;
                }
                trackEvent(UmengUtil.CAMERA_NEO);
                if (!imagePaths.isEmpty()) {
                    new MyAlertDialog(this)
                            .create()
                            .reset()
                            .setMessage("切换为单拍将会丢失之前的拍照，是否切换")
                            .setPositiveButton("确定", (v) -> clearPictures(v))
                            .setNegativeButton("取消")
                            .show();
                } else {
                    resetModeViews();
                }
                break;
            case R.id.take_pic_tv_serial:
                // Switching to serial changes only the flag and the button styles; any paths
                // already collected stay in imagePaths.
                if (!singleMode) {
                    return;
                }
                trackEvent(UmengUtil.CAMERA_CONTINUITY);
                singleMode = false;
                mBinding.takePicTvSingle.setTextColor(Color.WHITE);
                mBinding.takePicTvSerial.setTextColor(getResources().getColor(R.color.common_bg_blue));
                ViewUtil.setLeftRoundBackground(mBinding.takePicTvSingle, 2, 1000, "#7AB1F9", "#7AB1F9");
                ViewUtil.setRightRoundBackground(mBinding.takePicTvSerial, 2, 1000, "#FFFFFF", "#FFFFFF");
                break;
            case R.id.take_pic_tv_take:
                // Refuses a tenth shot: serial mode collects at most nine paths, which is the same
                // limit set on the image picker.
                if (imagePaths != null&&imagePaths.size()>=9){
                    showToast("最多只能连拍9张");
                    return;
                }
                scanView.startScanning();
                break;
            case R.id.take_pic_tv_photo:
                // QR mode opens the picker directly, limited to one image by switchScanMode. Photo
                // mode offers a menu: 1 starts the camera, 2 opens the gallery picker, 3 opens
                // FileSelectActivity, whose choice returns as a PickFileEvent.
                if (pictureMode == 1){
                    imageHandler.imagePicker
                            .pickImage();
                }else {
                    SelectFileDialog selectFileDialog = new SelectFileDialog(getSupportFragmentManager(), 2);
                    selectFileDialog.setMenuCallback(new CostMenuCallback() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onMenuItemSelected(int pos, Object object) {
                            switch (pos) {
                                //拍照
                                case 1:
                                    startCapture();
                                    break;
                                case 2:
                                    imageHandler.imagePicker.pickImage();
                                    selectFileDialog.dismiss();
                                    break;
                                case 3://上传文件
                                    // The ImagePickerView simple name is the type name that
                                    // onPickFileEvent checks, so only this screen's request is
                                    // accepted.
                                    FileSelectActivity.start(mContext, ImagePickerView.class.getSimpleName(), true);
                                    selectFileDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    selectFileDialog.initDialog();

                }
                break;
            case R.id.take_pic_tv_ok:
                // Drops any completed tasks still queued from an earlier round before all
                // collected paths are uploaded again.
                uploadQueue.clear();
                uploadPictures();
                break;
            // 开关闪光灯
            case R.id.tv_open_flashlight:
            // RemoteView only offers a toggle, so flashOn must mirror its state; both flash
            // buttons get the same icon.
            case R.id.tv_open_flashlight2:
                if (!flashOn) {
                    flashOn = true;
                    if(pictureMode == 1){
                        remoteView.switchLight();
                    }else {
                        scanView.openFlashlight();
                    }
                    ViewUtil.setTopDrawable(mContext, mBinding.tvOpenFlashlight, R.mipmap.camera_light);
                    ViewUtil.setTopDrawable(mContext, mBinding.tvOpenFlashlight2, R.mipmap.camera_light);
                } else {
                    flashOn = false;
                    if(pictureMode == 1){
                        remoteView.switchLight();
                    }else {
                        scanView.closeFlashlight();
                    }
                    ViewUtil.setTopDrawable(mContext, mBinding.tvOpenFlashlight, R.mipmap.camera_light_off);
                    ViewUtil.setTopDrawable(mContext, mBinding.tvOpenFlashlight2, R.mipmap.camera_light_off);
                }
                break;

            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Returns to single mode: hides OK and restores the single/serial button styles used at
     * start-up.
     */
    private void resetModeViews() {
        mBinding.takePicTvOk.setVisibility(View.INVISIBLE);
        singleMode = true;
        mBinding.takePicTvSerial.setTextColor(Color.WHITE);
        mBinding.takePicTvSingle.setTextColor(getResources().getColor(R.color.common_bg_blue));
        ViewUtil.setLeftRoundBackground(mBinding.takePicTvSingle, 2, 1000, "#FFFFFF", "#FFFFFF");
        ViewUtil.setRightRoundBackground(mBinding.takePicTvSerial, 2, 1000, "#7AB1F9", "#7AB1F9");
    }
    /**
     * Runs when the switch to single mode is confirmed: discards the collected paths and hides the
     * thumbnail strip.
     */
    private void clearPictures(View v) {
        imagePaths.clear();
        resetModeViews();
        mBinding.smallLy.setVisibility(View.GONE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickFileEvent(PickFileEvent event) {
        if (!(ImagePickerView.class.getSimpleName().equals(event.getTypeName()))) {
            return;
        }
        if (event.getPathList() != null && !event.getPathList().isEmpty()) {
            imageHandler.imagePicker.deliverPaths(event.getPathList());
        }
    }

    /**
     * Worked case: with three paths, the first two tasks return at the size check, and the third
     * builds the URL array. A task with an empty URL still counts toward the total but is left out
     * of the array.
     */
    private void onTaskUploaded(UploadTask uploadInfo) {
        uploadedTasks.add(uploadInfo);
        if (ListUtil.isEmpty(uploadedTasks) || ListUtil.isEmpty(imagePaths)) {
            return;
        }
        // Counting only works if imagePaths and uploadedTasks stay in step. Calling uploadPictures
        // a second time, for example after pressing OK twice, clears the recorded tasks and
        // re-adds every path as a new upload task.
        if (uploadedTasks.size() != imagePaths.size()) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (UploadTask task : uploadedTasks) {
            String url = task.getUrl();
            if (!TextUtils.isEmpty(url)) {
                jsonArray.put(url);
            }
        }
        if (TextUtils.isEmpty(paramTag)) {
            // Opened by the app's own screens, where no web page waits for the pictures: they are
            // recognised here and the results listed.
            recognizeUploaded(jsonArray);
            return;
        }
        EventBus.getDefault().post(new JSEvent("takeInvoiceBlock", paramTag, jsonArray.toString()));
        finish();
    }

    /**
     * One recognition request per URL. uploadCount is set to the total before any request goes
     * out, so the reply that brings it to zero opens the result list with everything gathered so
     * far.
     */
    private void recognizeUploaded(JSONArray urls) {
        invoiceList.clear();
        uploadCount = urls.length();
        for (int i = 0; i < urls.length(); i++) {
            // userInfo comes from UserManager in initView, and its id goes with each request.
            invoiceApi.recognizeInvoice(urls.optString(i), userInfo.getId(), new CallBack<List<InvoiceInfo>>() {
                @Override
                public void onSuccess(List<InvoiceInfo> data, String response, String message) {
                    if (data != null) {
                        invoiceList.addAll(data);
                    }
                    if (--uploadCount == 0 && !isFinishing()) {
                        hideLoading();
                        OcrResultListActivity.start(mContext, addCostInfo, new ArrayList<>(invoiceList), enterType, userInfo);
                        finish();
                    }
                }

                @Override
                public void onFailed(int code, String response, String message) {
                    // Example with two URLs: the first fails (count 1, error dialog), the second
                    // succeeds (count 0), and the list opens. A failure that arrives last opens
                    // the list only if something was recognised.
                    if (--uploadCount == 0 && !invoiceList.isEmpty() && !isFinishing()) {
                        hideLoading();
                        OcrResultListActivity.start(mContext, addCostInfo, new ArrayList<>(invoiceList), enterType, userInfo);
                        finish();
                    }
                    showErrorDialog(code, response, message);
                }
            });
        }
    }

    /**
     * With delay 0 the oldest queued task is handed over at once; otherwise it is handed over
     * later from MyUtil.startLoop unless the screen is finishing. Within this class it is called
     * only with 0, from onComplete.
     */
    public void dispatchQueue(int delay) {
        if (uploadQueue.isEmpty()) {
            return;
        }
        if (delay == 0) {
            onTaskUploaded(uploadQueue.removeFirst());
        } else {
            MyUtil.startLoop(delay, new MyUtil.Loop() {
                @Override
                public boolean onLoop() {
                    if (!isFinishing()) {
                        onTaskUploaded(uploadQueue.removeFirst());
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Adapter for the Kotlin setOnClickListeners extension, which expects a function returning
     * Unit.
     */
    private Unit handleViewClick(View v) {
        onViewClicked(v);
        return null;
    }

    /**
     * 校验发票代码格式
     */
    public static boolean isValidInvoiceCode(String code) {
        String regex = "(^(1|0)\\d{11}$)|(^\\d{6}[1-9]\\d{2}0$)";
        return Pattern.matches(regex, code);
    }

    /**
     * Starts with an empty AddCostInfo and enterType 0.
     */
    public static void launch(Context context, int cameraType, UserInfo userInfo) {
        launchWithParams(context, new AddCostInfo(), cameraType, 0, userInfo);
    }

    /**
     * The camera type travels under the autowired key; enterType and AddCostInfo are read back in
     * initView.
     */
    public static void launchWithParams(Context context, AddCostInfo cost, int cameraType, int enterType, UserInfo userInfo) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        intent.putExtra(EXTRA_TYPE_CAMERA, cameraType);
        intent.putExtra(Constant.enterTypeKey, enterType);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra("AddCostInfo", cost);
        context.startActivity(intent);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        startCapture();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        scanView.getScanBoxView().getTipText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 监听扫发票码结果
        vibrate();
        if (TextUtils.isEmpty(result)) {
            showToast("没有扫到二维码");
            remoteView.onStart();
            return;
        }
        // The text must have at least four comma-separated fields. For
        // "01,10,011001900111,12345678" the third field passes isValidInvoiceCode and the result
        // is posted; otherwise a fifth field must exist and the fourth must be at least 20
        // characters long.
        String[] arr = result.split(",");
        if (arr.length > 3) {
            if (isValidInvoiceCode(arr[2])) {
                postScanResult(result);
            } else {
                if (arr.length > 4 && arr[3].length() >= 20) {
                    postScanResult(result);
                } else {
                    showToast("不支持的发票类型");
                    remoteView.onStart();
                }
            }
        } else {
            showToast("不支持的发票类型");
            remoteView.onStart();
        }

    }

    /**
     * Wraps the raw text as {"result": text} and posts it tagged with paramTag; finished is set
     * before posting so repeated results are dropped.
     */
    private void postScanResult(String result) {
        if (finished) {
            return;
        }
        finished = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
            EventBus.getDefault().post(new JSEvent("scanInvoiceBlock", paramTag, jsonObject.toString()));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes whichever camera the current mode uses; the View parameter lets it double as a
     * dialog button listener.
     */
    private void restartScan(View v) {
        if (pictureMode == 1) {
            remoteView.onStart();
        } else {
            scanView.startCamera();
        }
    }

    /**
     * Called right after a path is added, so imagePaths is never empty here. It shows the newest
     * shot and the count, then shrinks the thumbnail to 0.9 over 150 ms and grows it back.
     */
    public void showSmallPreview() {
        mBinding.takePicTvOk.setVisibility(View.VISIBLE);
        mBinding.smallLy.setVisibility(View.VISIBLE);
        mBinding.smallImgView.setImageURI(Uri.fromFile(new File(imagePaths.get(imagePaths.size() - 1))));
        mBinding.countView.setText("" + imagePaths.size());
        mBinding.smallImgView
                .animate()
                .setDuration(150)
                .scaleX(0.9f)
                .scaleY(0.9f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.smallImgView
                                .animate()
                                .setDuration(150)
                                .scaleX(1.0f)
                                .scaleY(1.0f);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because initRemoteView, run from initView, passes it to
        // remoteView.onCreate.
        savedState = savedInstanceState;

        setupContentView();
    }

    private Bundle savedState;

    @Override
    public void initView() {
        initTitleBar();
        registerEventBus();
        userInfo = UserManager.getInstance().getUserInfo();
        addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");
        enterType = getIntent().getIntExtra(Constant.enterTypeKey, -1);
        setTitleText("二维码");

        scanView = findViewById(R.id.zxingview);
        scanView.setDelegate(this);

        invoiceServerApi = new InvoiceServerApiImpl();

        initFileUploader();

        scanView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        scanView.stopSpotAndHiddenRect();
        // Posted so that it runs after the ZXing view has been laid out, when getScanBottom has a
        // value; scan_view is then placed 30 dp above the bottom of the scan box.
        scanView.post(new Runnable() {
            @Override
            public void run() {
                ViewUtil.setMargins(findViewById(R.id.scan_view), -1,
                        scanView.getScanBoxView().getScanBottom() - DisplayUtil.dp2px(mContext, 30), -1, -1);
            }
        });
        imageHandler = new ImageHandler(this, new UpFileServerApiImpl());
        imageHandler.imagePicker.setMaxCount(9);
        // The handler does not upload selected images itself; onImagesSelected feeds their paths
        // into uploadPictures instead.
        imageHandler.autoUpload = false;
        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean success, List<ImageUploadInfo> list) {
                // Picker results are dropped while ignoreResults is set; onStart clears it.
                if (ignoreResults) {
                    return;
                }
                // In photo mode, picked images join any photos already taken and are all uploaded
                // together.
                if (pictureMode == 0 && success) {
                    for (ImageUploadInfo uploadTask : list) {
                        imagePaths.add(uploadTask.getSrcPath());
                    }
                    uploadPictures();
                }
            }

            @Override
            public void onCropDone(boolean success, ImageUploadInfo uploadTask) {
                // In QR mode the chosen image is decoded on the device; it is marked not to be
                // deleted after upload, and its text is checked like a live scan result (null when
                // nothing is found).
                if (pictureMode == 1) {
                    uploadTask.setDeleteOnUploaded(false);
                    String qrReadUrl = decodeBitmap(uploadTask.getSrcPath());
                    onScanQRCodeSuccess(qrReadUrl);
                }
            }

            @Override
            public void onProgress(String str, int i) {

            }

            @Override
            public void onUploadResult(boolean success, ImageUploadInfo uploadTask) {

            }
        });
        // Receives each captured file from ZXingView: single mode uploads it at once, serial mode
        // adds it to the preview and waits for OK.
        scanView.setTakeCallBack(new ZXingView.TakeCallBack() {
            @Override
            public boolean onResultReceived(String imagePath) {
                TakePictureActivity.this.imagePaths.add(imagePath);
                if (singleMode) {
                    uploadPictures();
                    return true;
                } else {
                    showSmallPreview();
                    return false;
                }
            }

            @Override
            public void onScanStart() {

            }
        });


        // Initial styles match the default singleMode = true.
        mBinding.takePicTvSingle.setTextColor(getResources().getColor(R.color.common_bg_blue));
        ViewUtil.setLeftRoundBackground(mBinding.takePicTvSingle, 2, 1000, "#FFFFFF", "#FFFFFF");
        ViewUtil.setRightRoundBackground(mBinding.takePicTvSerial, 2, 1000, "#7AB1F9", "#7AB1F9");

        initRemoteView(savedState);
        switchScanMode();
        // The tip dialog appears on each start until a true value is stored under this key; a
        // missing key reads as FALSE.
        if (!Hawk.get("TAKEPICTURE_TIP", Boolean.FALSE)) {
            TakePickTipDialog takePickTipDialog = new TakePickTipDialog(getSupportFragmentManager());
            takePickTipDialog.initDialog();
        }
        KotlinExtensionsKt.setOnClickListeners(new View[]{mBinding.scanTvInput, mBinding.tvOpenFlashlight,
                mBinding.tvOpenFlashlight2,mBinding.scanLyCamera, mBinding.scanLyScan,
                mBinding.takePicTvTake,mBinding.back, mBinding.takePicTvSingle, mBinding.takePicTvSerial,
                mBinding.takePicTvPhoto, mBinding.takePicTvOk}, this::handleViewClick);
    }


    /**
     * QR mode clears the upload base path, limits the picker to one image, stops the ZXing camera
     * and shows remoteView. Photo mode uploads under "invoice", allows nine images, stops
     * remoteView and starts the ZXing camera.
     */
    private void switchScanMode() {
        flashOn = false;
        if (pictureMode == 1) {
            // 客户端扫码识别
            fileUploader.setBasePath(null);
            scanView.scanning = false;
            imageHandler.imagePicker.setMaxCount(1);
            imageHandler.imagePicker.setSingleMode(true);

            mBinding.scanLyPicContent.setVisibility(View.GONE);
            mBinding.scanTvScan.setTextColor(getResources().getColor(R.color.common_font_blue));
            mBinding.scanViewScanLine.setVisibility(View.VISIBLE);
            mBinding.scanTvCamera.setTextColor(getResources().getColor(R.color.white));
            mBinding.scanViewCameraLine.setVisibility(View.GONE);
            mBinding.lyTakePic.setVisibility(View.GONE);
            mBinding.titleTvTitle.setVisibility(View.VISIBLE);
            mBinding.tvOpenFlashlight.setVisibility(View.VISIBLE);

            scanView.stopCamera();

            remoteView.onStart();

            scanView.setVisibility(View.GONE);
            mBinding.lyScanCode.setVisibility(View.VISIBLE);
        } else {

            // 拍照上传到服务器识别
            fileUploader.setBasePath("invoice");
            scanView.scanning = false;
            imageHandler.imagePicker.setSingleMode(false);
            imageHandler.imagePicker.setMaxCount(9);

            mBinding.scanLyPicContent.setVisibility(View.VISIBLE);
            mBinding.scanTvScan.setTextColor(getResources().getColor(R.color.white));
            mBinding.scanViewScanLine.setVisibility(View.GONE);
            mBinding.scanTvCamera.setTextColor(getResources().getColor(R.color.common_font_blue));
            mBinding.scanViewCameraLine.setVisibility(View.VISIBLE);
            mBinding.lyTakePic.setVisibility(View.VISIBLE);
            mBinding.titleTvTitle.setVisibility(View.GONE);
            mBinding.tvOpenFlashlight.setVisibility(View.GONE);

            remoteView.onStop();
            scanView.startCamera();
            mBinding.lyScanCode.setVisibility(View.GONE);
            scanView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for storage first and camera second, one permission per pass. Once both are granted it
     * checks that some activity can handle ACTION_IMAGE_CAPTURE, then restarts the in-page ZXing
     * camera.
     */
    private void startCapture() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale_write_storage),
                    REQUEST_CODE_CAMERA_PERMISSION);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.CAMERA,
                    "相机权限",
                    REQUEST_CODE_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                scanView.startCamera();
            } else {
                Toast.makeText(this, R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissionWithRationale(final String permission, String rationale,
                                                final int requestCode) {
        // Shows a rationale dialog first when the system says one is due; Cancel leaves the
        // permission un-requested.
        if (this.shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok,
                            new DialogInterface.OnClickListener() {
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

    @Override
    public void onDestroy() {
        // Both camera views are released here, since each is created in initView whatever the
        // mode.
        scanView.onDestroy();

        remoteView.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSION:
                // A grant calls startCapture again, which asks for the next missing permission or
                // opens the camera; a denial only shows a toast telling the user to allow it in
                // Settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCapture();
                }
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    //提示未允许赋予权限
                    ToastUtils.show("请到设置界面允许拍照权限操作");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }


    }

    @Override
    public void onStart() {
        // Clears ignoreResults and resumes only the camera for the current mode; onStop pauses the
        // same one.
        super.onStart();
        ignoreResults = false;
        if(pictureMode==1){
            remoteView.onStart();
        }else {
            scanView.startCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(pictureMode==1){
            remoteView.onStop();
        }else{
            scanView.stopCamera();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePictureFinishEvent(TakePictureFinishEvent event){
        finish();
    }

    /**
     * 手机震动
     */
    @SuppressWarnings("static-access")
    private void vibrate() {
        // Vibrates for 200 ms to confirm a scan result.
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(200);

    }

    /**
     * Clears uploadedTasks so that onTaskUploaded starts counting from zero, stops the camera, and
     * queues every collected path in FileUploader. Each finished upload comes back through the
     * onComplete listener.
     */
    public void uploadPictures() {
        uploadedTasks.clear();
        scanView.stopCamera();
        scanView.stopSpot();
        showProgressDialog(false, "正在识别中");
        for (String imagePath : imagePaths) {
            UploadTask item = new UploadTask();
            item.setUploadPath(imagePath);
            fileUploader.addTask(item);
        }
    }

    private void initFileUploader() {
        // Successful uploads go through uploadQueue to onTaskUploaded. A failure hides the
        // progress dialog, shows a toast and restarts the camera, while tasks already recorded
        // stay until the next uploadPictures clears them.
        fileUploader = new FileUploader(new UpFileServerApiImpl());
        fileUploader.setListener(new IFileUpload.Listener() {
            @Override
            public void onStart(UploadTask uploadTask) {

            }

            @Override
            public void onProgress(UploadTask uploadTask) {

            }

            @Override
            public void onComplete(UploadTask uploadTask) {
                LogUtils.e("onUploadSuccess " + uploadTask.getUrl());
                uploadQueue.add(uploadTask);
                dispatchQueue(0);
            }

            @Override
            public void onFailed(final UploadTask uploadTask) {
                hideLoading();
                showToast("上传失败");
                restartScan(null);
            }
        });
    }

    /**
     * 识别本地图片中的二维码
     *
     * @param pathUrl 图片地址
     * @return 识别到的内容，未识别到时为 null
     */
    private String decodeBitmap(String pathUrl) {
        // Stops live scanning first, then returns the first non-empty result from the image.
        // Returns null when nothing is found or decoding throws.
        try {
            remoteView.onStop();
            Bitmap bitmap = ImageUtils.getBitmap(pathUrl);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(0).setPhotoMode(true).create();
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(mContext, bitmap, options);
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                return hmsScans[0].originalValue;
            }
            bitmap.recycle();
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private void initRemoteView(Bundle savedInstanceState) {
        float screenDensity = getResources().getDisplayMetrics().density;
        // 获取屏幕的宽
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 获取屏幕的高
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 设置识别区域
        Rect rect = new Rect();
        // Centres a square box of side density × 480 px. Example at density 3 on a 1080×2340
        // screen: half-side 720, so left −180, right 1260, top 450, bottom 1890.
        rect.left = screenWidth / 2 - (int) (screenDensity * boundingSize) / 2;
        rect.right = screenWidth / 2 + (int) (screenDensity * boundingSize) / 2;
        rect.top = screenHeight / 2 - (int) (screenDensity * boundingSize) / 2;
        rect.bottom = screenHeight / 2 + (int) (screenDensity * boundingSize) / 2;

        remoteView = new RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(rect)
                .setFormat(0)
                .build();

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                remoteView.onStop();

                if (result != null && result.length > 0 && result[0] != null
                        && !TextUtils.isEmpty(result[0].getOriginalValue())) {

                    LogUtils.e("xxxx---识别结果" + result[0].getOriginalValue());
                    onScanQRCodeSuccess(result[0].getOriginalValue());
                } else {
                    remoteView.onStart();
                    showToast("没有识别到内容");
                }
            }
        });
        // The saved state must reach remoteView.onCreate. The view fills lyScanCode, which
        // switchScanMode shows in QR mode and hides in photo mode.
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding.lyScanCode.addView(remoteView, params);
    }

    /**
     * onStart resets this to false; while it is true, results from the image picker are ignored.
     */
    private boolean ignoreResults = false;

    /**
     * Filled from the "manualUrl" extra and opened in the web view by the manual-input button.
     */
    @Autowired(name = "manualUrl")
    public String manualUrl;
}
