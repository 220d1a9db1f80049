/*
 * Uploads a batch of picked files, sends each uploaded URL to invoice recognition, and lists every
 * recognized invoice. Each finished upload starts one recognition call; its results are appended
 * to invoiceList, which feeds the list adapter, and the valid ones also go into validInvoices.
 * Events from the edit and correction screens replace or remove list entries at the tapped
 * position. The commit button closes the screen once at least one valid invoice exists, and the
 * other button returns to the camera screen. initView reads the intent, creates the adapter and
 * the uploader, and queues the uploads, so it must run before any callback can arrive.
 */
package com.cydenix.invoice.ui.invoice.file;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.image_support.imghandle.uploader.FileUploader;
import com.cydenix.components.image_support.imghandle.uploader.IFileUpload;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityFileResultListBinding;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.invoice.InvoiceChangeEvent;
import com.cydenix.invoice.ui.invoice.InvoiceCorrectionEvent;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent;
import com.cydenix.invoice.ui.invoice.camera.TakePictureActivity;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.invoice.input.InputCorrectionActivity;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultAdapter;
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity;
import com.blankj.utilcode.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票识别结果列表
 */
public class FileResultListActivity extends BaseBindingActivity<ActivityFileResultListBinding> implements View.OnClickListener {

    private AddCostInfo addCostInfo;
    /**
     * Intent extra keys shared by launch and initView.
     */
    private static final String LIST_KEY = "LIST";
    private static final String ENTER_TYPE_KEY = "ENTERTYPE";
    private List<String> pathList = new ArrayList<>();
    /**
     * Every recognized invoice, in the order the responses arrive; it is handed to
     * OcrResultAdapter, and each change to it is followed by a notify call.
     */
    private List<InvoiceInfo> invoiceList = new ArrayList<>();
    private InvoiceServerApiImpl invoiceApi = new InvoiceServerApiImpl();
    private OcrResultAdapter ocrAdapter;
    /**
     * Position of the invoice last opened in EditInvoiceActivity; onRefreshEvent replaces or
     * removes the entry at this index.
     */
    private int currentIndex;
    private FileUploader fileUploader;
    private int enterType;
    private UserInfo userInfo;
    /**
     * The invoices from invoiceList whose isValid() was true when added; the commit click does
     * nothing while this list is empty.
     */
    private List<InvoiceInfo> validInvoices = new ArrayList<>();

    /**
     * @param paths 图片Path集合
     */
    public static void launch(Context mContext, AddCostInfo addCostInfo, ArrayList<String> paths, int enterType, UserInfo userInfo) {
        // Every extra here is read back in initView; paths travels as a Serializable ArrayList.
        Intent intent = new Intent(mContext, FileResultListActivity.class);
        intent.putExtra(LIST_KEY, paths);
        intent.putExtra(ENTER_TYPE_KEY, enterType);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra("AddCostInfo", addCostInfo);
        mContext.startActivity(intent);
    }

    private InvoiceServerApiImpl uploadInvoiceApi = new InvoiceServerApiImpl();
    /**
     * Called once per completed upload, so results from several files build up in invoiceList
     * instead of replacing each other.
     */
    private void fetchInvoicesForUpload(final UploadTask uploadInfo) {
        uploadInvoiceApi.recognizeInvoice(uploadInfo.getUrl(), userInfo.getId(), new CallBack<List<InvoiceInfo>>() {
            @Override
            public void onSuccess(List<InvoiceInfo> resultData, String code, String msg) {
                // Stops before touching views if the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                // The loading dialog is dismissed on every response, not only after the last file.
                dismissLoading();
                if (resultData != null) {
                    invoiceList.addAll(resultData);
                    for (InvoiceInfo invoiceInfo : resultData) {
                        if (invoiceInfo.isValid()) {
                            validInvoices.add(invoiceInfo);
                        }
                    }
                }

                // The commit button turns gray while no valid invoice has been collected.
                if (validInvoices.isEmpty()) {
                    // 发票可用状态还原灰色
                    binding.tvCommit.setBackgroundResource(R.drawable.bg_round_gray);
                }
                ocrAdapter.notifyDataSetChanged();
                // Posted after each recognition result so that other subscribers can refresh.
                EventBus.getDefault().post(new InvoiceChangeEvent());
            }

            @Override
            public void onFailed(int apiCode, String code, String msg) {
                // On failure the dialog is dismissed before the finishing check, so it closes even
                // while the screen is closing.
                dismissLoading();
                LogUtils.e("getOcrDetail success");
                if (isFinishing()) {
                    return;
                }
                showToast("识别失败,请重试");
            }
        });
    }

    /**
     * Must run before any addTask call, since the listener links a finished upload to recognition
     * and turns a failed upload into a toast.
     */
    private void initUploader() {
        fileUploader = new FileUploader(new UpFileServerApiImpl());
        fileUploader.setListener(new IFileUpload.Listener() {

            @Override
            public void onStart(UploadTask uploadInfo) {

            }

            @Override
            public void onProgress(UploadTask uploadInfo) {

            }

            @Override
            public void onComplete(UploadTask uploadInfo) {
                LogUtils.e("onUploadSuccess " + uploadInfo.getUrl());
                //识别结果
                fetchInvoicesForUpload(uploadInfo);
            }

            @Override
            public void onFailed(final UploadTask uploadInfo) {
                showToast("识别失败,请重试");
                dismissLoading();
            }
        });
    }

    /**
     * TYPE_2 removes the entry at currentIndex and drops that same object from validInvoices; the
     * drop does nothing if the invoice was never valid. For example, with invoiceList [A valid, B]
     * and currentIndex 0, the lists become [B] and []. TYPE_1 puts the event's invoice in that
     * slot and recounts its validity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(InvoiceRefreshEvent event) {
        // 删除发票
        if (event.getType() == InvoiceRefreshEvent.TYPE_2) {
            validInvoices.remove(invoiceList.remove(currentIndex));
        } else if (event.getType() == InvoiceRefreshEvent.TYPE_1) {
            // 有修改的发票刷新列表
            InvoiceInfo oldInvoice = invoiceList.set(currentIndex, event.getInvoiceInfo());
            // List.remove(Object) uses equals and removes only the first match.
            validInvoices.remove(oldInvoice);
            if (event.getInvoiceInfo() != null && event.getInvoiceInfo().isValid()) {
                // The new invoice is added only when it is non-null and valid.
                validInvoices.add(event.getInvoiceInfo());
            }
        }
        ocrAdapter.notifyDataSetChanged();
    }


    @Override
    public void initView() {
        setTitleText("识别结果");
        initBackButton();
        registerEventBus();
        binding.tvCommit.setText("去发票夹");
        // enterType is -1 when the caller did not supply it.
        enterType = getIntent().getIntExtra(ENTER_TYPE_KEY, -1);
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");

        // The button reads "确定" instead of "去发票夹" when the caller's class name matches the simple
        // name of ExpenseAccountActivity or ReplenishInvoiceActivity.
        if (addCostInfo != null && (ExpenseAccountActivity.class.getSimpleName().equals(addCostInfo.getClassName()) || ReplenishInvoiceActivity.class.getSimpleName().equals(addCostInfo.getClassName()))) {
            binding.tvCommit.setText("确定");
        }
        List<String> paths = (List<String>) getIntent().getSerializableExtra(LIST_KEY);

        // Without paths nothing is queued and no loading dialog appears.
        if (paths != null) {
            showLoadingDialog("正在识别发票");
            pathList.addAll(paths);
        }
        getTitleBar().setListener(this);

        binding.ocrListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ocrAdapter = new OcrResultAdapter(invoiceList);
        binding.ocrListRecyclerview.setAdapter(ocrAdapter);
        ocrAdapter.setOnItemClickListener(new OnItemSelectListener<InvoiceInfo>() {
            @Override
            public void onItemSelect(View view, InvoiceInfo select, int position) {
                // An invoice with the check-failed entry status, checkStatus 0 and discernStatus 1
                // goes to the correction screen with its position stored in addCostInfo; this path
                // needs addCostInfo to have been passed in.
                if (Constant.checkFailStatus.equals(select.getEntryStatus())) {
                    if(select.getCheckStatus()==0&&select.getDiscernStatus()==1){
                        // 跳转到修改发票页面
                        addCostInfo.setLocation(position);
                        InputCorrectionActivity.start(FileResultListActivity.this, select, addCostInfo, enterType, userInfo, false);
                        return;
                    }
                }

                // Recognition failures and invoices of the VAT type cannot be opened; any other
                // invoice records its position before the editor opens.
                if (Constant.discernFailStatus.equals(select.getEntryStatus()) || Constant.vatType.equals(select.getType())) {
                    return;
                }
                currentIndex = position;
                EditInvoiceActivity.startDefault(mContext, select, userInfo);
            }
        });

        // 批量上传
        initUploader();
        // Each path becomes one UploadTask; the uploader's listener handles everything after that.
        for (String path : pathList) {
            UploadTask uploadTask = new UploadTask();
            uploadTask.setUploadPath(path);
            fileUploader.addTask(uploadTask);
        }

        // When enterType is optionTwo the commit button is hidden.
        if (Constant.optionTwo == enterType) {
            binding.tvCommit.setVisibility(View.GONE);
        } else {
            binding.tvCommit.setVisibility(View.VISIBLE);
        }
        binding.tvCommit.setOnClickListener(this);
        binding.tvAuto.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectionEvent(InvoiceCorrectionEvent event) {
        // A null invoice is ignored; otherwise only the row at the event's index is replaced and
        // redrawn.
        if (event.getInvoiceInfo() == null) {
            return;
        }
        invoiceList.set(event.getIndex(), event.getInvoiceInfo());
        ocrAdapter.notifyItemChanged(event.getIndex());
    }


    /**
     * Confirms the given ids on the server and closes the screen after any successful response,
     * after showing a toast if the result is empty.
     */
    private void submitInvoices(List<String> ids) {
        showLoading();
        invoiceApi.confirmInvoiceList(ids, userInfo.getId(), new CallBack<ArrayList<InvoiceInfo>>() {
            @Override
            public void onSuccess(ArrayList<InvoiceInfo> resultData, String code, String msg) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                if (resultData.isEmpty()) {
                    showToast("没有可用发票");
                }
                // In optionTwo mode the confirmed invoices are sent back on addCostInfo through an
                // InvoiceEvent, with pageType 0.
                if (enterType == Constant.optionTwo) {
                    addCostInfo.setList(resultData);
                    addCostInfo.setPageType(0);
                    EventBus.getDefault().post(new InvoiceEvent(addCostInfo));
                }

                finish();

            }

            @Override
            public void onFailed(int apiCode, String code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // 去发票夹
                if (validInvoices == null || validInvoices.isEmpty()) {
                    return;
                }
                //通过事件的方式回传发票
                if (enterType == Constant.optionTwo) {
                    // The collected valid invoices are sent back on addCostInfo through an
                    // InvoiceEvent, with pageType 0.
                    addCostInfo.setList(validInvoices);
                    addCostInfo.setPageType(0);
                    EventBus.getDefault().post(new InvoiceEvent(addCostInfo));
                }
                finish();
                break;
            case R.id.tv_auto:
                // Goes back to the camera screen with the same cost info, enterType and user, then
                // closes this screen.
                TakePictureActivity.launchWithParams(mContext, addCostInfo,0, enterType, userInfo);
                this.finish();
                break;
            default:
                break;
        }
    }

}
