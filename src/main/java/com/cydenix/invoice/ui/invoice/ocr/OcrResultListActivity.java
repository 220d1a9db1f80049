/*
 * Screen that lists the invoices recognized from captured images, passed in through the intent,
 * and lets the user preview, correct, edit or multi-select them. initView reads the extras, copies
 * the list into invoiceList, counts valid items and wires the adapter and buttons. Selection lives
 * both in selectedList and in each item's select flag; updateSelectionSummary keeps the total text
 * and the select-all marker in step with them. Results from the edit, correction and verify
 * screens come back as EventBus events that replace or remove entries in invoiceList before a
 * redraw. Leaving the screen warns first when any invoice is still waiting for confirmation.
 */
package com.cydenix.invoice.ui.invoice.ocr;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BdApplication;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.image.ViewPagerActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityOcrResultListBinding;
import com.cydenix.invoice.ui.cost.CostEvent;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.InvoiceCorrectionEvent;
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent;
import com.cydenix.invoice.ui.invoice.camera.TakePictureActivity;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.invoice.input.InputCorrectionActivity;
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity;
import com.cydenix.invoice.ui.invoice.verify.VerifyEvent;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OcrResultListActivity extends BaseBindingActivity<ActivityOcrResultListBinding>
        implements View.OnClickListener {

    private static final String EXTRA_LIST = "LIST";
    private static final String EXTRA_ENTER_TYPE = "ENTERTYPE";
    /**
     * Shared with the adapter by reference; every change here must be followed by a notify call.
     */
    private List<InvoiceInfo> invoiceList = new ArrayList<>();
    private OcrResultAdapter adapter;

    private InvoiceServerApiImpl invoiceServerApi = new InvoiceServerApiImpl();
    private BusinessServerApiImpl mBusinessServerApi = new BusinessServerApiImpl();

    /**
     * Holds the same objects as invoiceList, so selection changes made through it are visible to
     * the adapter.
     */
    private List<InvoiceInfo> selectedList = new ArrayList<>();
    /**
     * Counted once in initView from the intent list; updateSelectionSummary compares it with the
     * selection size.
     */
    private int validCount;
    private boolean allSelected;
    private boolean selectMode = false;

    /**
     * Index of the row last opened in EditInvoiceActivity, used by onInvoiceRefreshEvent to remove
     * or replace that entry.
     */
    private int selectedPosition;

    private int enterType;

    private UserInfo userInfo;

    private AddCostInfo addCostInfo;


    /**
     * The list must be an ArrayList so it can travel as a Serializable extra; initView reads every
     * extra back under the same keys.
     */
    public static void start(Context context, AddCostInfo addCostInfo, ArrayList<InvoiceInfo> list, int enterType, UserInfo userInfo) {

        Intent intent = new Intent(context, OcrResultListActivity.class);
        intent.putExtra(EXTRA_LIST, list);
        intent.putExtra(EXTRA_ENTER_TYPE, enterType);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra("AddCostInfo", addCostInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setMainTitle("识别结果");
        registerEventBus();

        initTitleBar();

        // -1 when no entry type was passed.
        enterType = getIntent().getIntExtra(EXTRA_ENTER_TYPE, -1);
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");
        // When launched for the expense account or replenish screens, the right title button is
        // hidden, so selection mode cannot be turned on.
        if (addCostInfo != null && (ExpenseAccountActivity.class.getSimpleName().equals(addCostInfo.getClassName())
                || ReplenishInvoiceActivity.class.getSimpleName().equals(addCostInfo.getClassName()))) {
            selectMode = false;
            getTitleBar().getRightBtn().setVisibility(View.GONE);
        }

        List<InvoiceInfo> list = (List<InvoiceInfo>) getIntent().getSerializableExtra(EXTRA_LIST);
        if (list != null) {
            invoiceList.addAll(list);
            setMainTitle("识别结果" + "(" + list.size() + ")");

            // Every valid invoice starts in selectedList, though its select flag is left
            // unchanged.
            for (int i = 0; i < invoiceList.size(); i++) {
                InvoiceInfo bean = invoiceList.get(i);
                if (bean.isValid()) {
                    validCount++;
                    selectedList.add(bean);
                }
            }
        }

        getTitleBar().setListener(this);

        mBinding.ocrListRecyclerview
                .setLayoutManager(new LinearLayoutManager(this));

        adapter = new OcrResultAdapter(invoiceList);

        mBinding.ocrListRecyclerview
                .setAdapter(adapter);

        if (selectMode) {
            mBinding.lyAll.setVisibility(View.GONE);
            ViewUtil.setLeftDrawable(mContext, mBinding.tvAllSelect, R.mipmap.select_normal);
            allSelected = false;
            if (selectMode) {
                mBinding.lyAll.setVisibility(View.VISIBLE);
            }
            resetSelection();
            adapter.setEditMode(selectMode);
        }

        adapter.setOnItemClickListener((view, t, position) -> handleItemClick(view, t, position));

        adapter.setOnCoverClickListener((view, t, position) -> handleCoverClick(view, t, position));

        // Select-all rebuilds the selection from scratch: with 5 invoices of which 3 are valid,
        // turning it on leaves 3 selected, and turning it off clears the flag on all 5.
        mBinding.tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedList.clear();
                allSelected = !allSelected;
                ViewUtil.setLeftDrawable(mContext, mBinding.tvAllSelect, R.mipmap.select_normal);
                if (allSelected) {
                    ViewUtil.setLeftDrawable(mContext, mBinding.tvAllSelect, R.mipmap.select_check);

                    for (InvoiceInfo invoiceInfo : invoiceList) {
                        if (invoiceInfo.isValid()) {
                            selectedList.add(invoiceInfo);
                            invoiceInfo.setSelect(true);
                        }
                    }
                } else {
                    for (InvoiceInfo invoiceInfo : invoiceList) {
                        invoiceInfo.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();

                updateSelectionSummary();
            }
        });

        // The commit button is hidden only when the entry type equals optionTwo.
        if (Constant.optionTwo == enterType) {
            mBinding.tvCommit.setVisibility(View.GONE);
        } else {
            mBinding.tvCommit.setVisibility(View.VISIBLE);
        }

        mBinding.tvAuto.setOnClickListener(this);

        mBinding.tvCommit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auto) {

            // Reopens the camera screen at index 0 with the same cost info, entry type and user,
            // then closes this list.
            TakePictureActivity.launchWithParams(mContext, addCostInfo, 0,
                    enterType,userInfo);

            finish();

        } else if (id == R.id.tv_commit) {

            // Opens the invoice list only when it is not already in the application's activity
            // stack, then closes this screen either way.
            if (BdApplication.getInstance2().findActivity(InvoiceActivity.class.getSimpleName()) == null) {
                InvoiceActivity.launch(mContext, InvoiceActivity.TYPE_INVOICE_LIST, userInfo);
            }
            finish();
        }

    }

    private void generateCostFromOcr(List<String> mList) {

        showLoading();

        // Gson turns the list into a JSON array string, for example ["a","b"], which is sent with
        // the user id; userInfo must not be null here.
        String ids = new Gson().toJson(mList);
        mBusinessServerApi.batchCreateCosts(userInfo.getId(), ids, new CallBack<String>() {
            @Override
            public void onFailed(int errcode, String response, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String str, String response, String msg) {
                dismissLoading();
                // On success a CostEvent with value 2 is posted before this screen closes, so
                // listening screens can refresh.
                EventBus.getDefault().post(new CostEvent(2));
                showToast("自动生成费用成功,前往费用列表查看");
                finish();
            }
        });
    }


    /**
     * The cover preview opens only for recognition-failed or VAT-type invoices that have an OCR
     * path, as a single-image pager starting at index 0.
     */
    private void handleCoverClick(View view, InvoiceInfo t, int mPosition) {
        if (Constant.discernFailStatus.equals(t.getEntryStatus()) || Constant.vatType.equals(t.getType())) {
            if (!TextUtils.isEmpty(t.getOcr())) {
                List<String> mList = new ArrayList<>();
                mList.add(t.getOcr());
                ViewPagerActivity.start(mContext, mList, 0);
            }
        }
    }

    /**
     * In selection mode a tap toggles valid invoices only. Otherwise it routes: check-failed with
     * checkStatus 0 and discernStatus 1 goes to correction, recognition-failed or VAT type goes to
     * preview, and anything else goes to editing.
     */
    private void handleItemClick(View view, InvoiceInfo t, int mPosition) {
        if (selectMode) {
            if (t.isValid()) {
                t.setSelect(!t.isSelect());
                if (t.isSelect()) {
                    selectedList.add(t);
                } else {
                    selectedList.remove(t);
                }
                adapter.notifyDataSetChanged();

                updateSelectionSummary();
            }
        } else {

            if (Constant.checkFailStatus.equals(t.getEntryStatus()) && t.getCheckStatus() == 0 && t.getDiscernStatus() == 1) {
                if (addCostInfo == null) {
                    addCostInfo = new AddCostInfo();
                }
                // The row index travels to the correction screen in addCostInfo, which is created
                // here when the screen was started without one.
                addCostInfo.setLocation(mPosition);
                InputCorrectionActivity.start(OcrResultListActivity.this, t, addCostInfo, enterType, userInfo,false);
            } else if (Constant.discernFailStatus.equals(t.getEntryStatus()) || Constant.vatType.equals(t.getType())) {
                if (!TextUtils.isEmpty(t.getOcr())) {
                    List<String> mList = new ArrayList<>();
                    mList.add(t.getOcr());
                    ViewPagerActivity.start(mContext, mList, 0);
                }
            } else {
                // Remembered so the refresh event from the edit screen can update this row.
                selectedPosition = mPosition;
                EditInvoiceActivity.startDefault(mContext, t, userInfo);
            }
        }
    }

    private void importInvoices(List<String> list) {
        showLoading();
        // The isFinishing check stops a late callback from opening the invoice list after this
        // screen has begun closing; an empty result keeps the user here with a toast.
        invoiceServerApi.confirmInvoiceList(list, userInfo.getId(), new CallBack<ArrayList<InvoiceInfo>>() {
            @Override
            public void onSuccess(ArrayList<InvoiceInfo> invoices, String msg, String tmpstr) {
                dismissLoading();
                if (isFinishing()) {
                    return;
                }
                if (invoices.isEmpty()) {
                    showToast("没有可用发票");
                } else {
                    if (BdApplication.getInstance2().findActivity(InvoiceActivity.class.getSimpleName()) == null) {
                        InvoiceActivity.launch(mContext, InvoiceActivity.TYPE_INVOICE_LIST, userInfo);
                    }
                    finish();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage, String desc) {
                showToast(desc);
                dismissLoading();
            }
        });
    }


    /**
     * Each selected invoice's local amount must parse as a double, or parseDouble throws. For
     * example 12.5 + 7.5 gives 20, shown as "20.00"; a zero total is shown as "0" because "#.00"
     * would give ".00".
     */
    private void updateSelectionSummary() {
        double totalCash = 0;
        for (InvoiceInfo mBean : selectedList) {
            totalCash += Double.parseDouble(mBean.getLocalAmountTax());
        }

        DecimalFormat format = new DecimalFormat("#.00");

        if (totalCash != 0) {
            mBinding.tvAllCash.setText("共选中" + selectedList.size() + "张，合计 "
                    + ConstantConfig.CNY.getValue() + format.format(totalCash));
        } else {
            mBinding.tvAllCash.setText("共选中" + selectedList.size() + "张，合计 "
                    + ConstantConfig.CNY.getValue() + "0");
        }
        // Both checks run in order: with validCount 0 and nothing selected the first sets the
        // marker checked, and the second puts it back to unchecked because the list is empty.
        if (validCount == selectedList.size()) {
            ViewUtil.setLeftDrawable(mContext, mBinding.tvAllSelect, R.mipmap.select_check);
            allSelected = true;
        }

        if (selectedList.isEmpty() || selectedList.size() < validCount) {
            ViewUtil.setLeftDrawable(mContext, mBinding.tvAllSelect, R.mipmap.select_normal);
            allSelected = false;
        }
    }


    /**
     * Every toggle first resets the bar, marker and title text to the unselected state, then shows
     * the bar and the cancel text only when entering selection mode; the adapter is then told the
     * new mode and redrawn.
     */
    @Override
    public void onRightIconClickListener(View rightView) {
        super.onRightIconClickListener(rightView);
        selectMode = !selectMode;
        mBinding.lyAll.setVisibility(View.GONE);
        getTitleBar().setMainTitleRightText("选取");
        ViewUtil.setLeftDrawable(mContext, mBinding.tvAllSelect, R.mipmap.select_normal);
        allSelected = false;
        if (selectMode) {
            getTitleBar().setMainTitleRightText("取消");
            mBinding.lyAll.setVisibility(View.VISIBLE);
        }
        resetSelection();
        adapter.setEditMode(selectMode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Entering selection mode starts with an empty selection; leaving it clears each item's flag
     * and adds every valid invoice to selectedList.
     */
    private void resetSelection() {
        if (selectMode) {
            selectedList.clear();
        } else {
            for (int i = 0; i < invoiceList.size(); i++) {
                InvoiceInfo mBean = invoiceList.get(i);
                mBean.setSelect(false);
                if (mBean.isValid()) {
                    selectedList.add(mBean);
                }
            }
        }
    }


    @Override
    public void onLeftIconClickListener(View leftView) {
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Any invoice still in the to-be-confirmed status triggers a dialog that cannot be dismissed
     * by tapping outside or pressing back, so the screen closes only through its button.
     */
    private void confirmExit() {
        boolean noReplenish = false;
        for (InvoiceInfo invoiceInfo : invoiceList) {
            if (Constant.toBeConfirmedStatus.equals(invoiceInfo.getEntryStatus())) {
                noReplenish = true;
            }
        }
        if (noReplenish) {
            new MyAlertDialog(OcrResultListActivity.this).create().reset()
                    .setCancelable(false).setCanceledOnTouchOutside(false)
                    .setMessage("待确认状态的发票已为您保存至票夹")
                    .setPositiveButton("我知道了", v ->  onExitDialogConfirm(v)
            ).show();
        } else {
            finish();
        }

    }

    private void onExitDialogConfirm(View mView) {
        finish();
    }


    /**
     * Relies on selectedPosition from the last edit: TYPE_2 removes that row, TYPE_1 replaces it
     * with the event's invoice, and TYPE_3 only redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceRefreshEvent(InvoiceRefreshEvent event) {
        if (event.getType() == InvoiceRefreshEvent.TYPE_2) {
            invoiceList.remove(selectedPosition);
        } else if (event.getType() == InvoiceRefreshEvent.TYPE_1) {
            invoiceList.set(selectedPosition, event.getInvoiceInfo());
        } else if (event.getType() == InvoiceRefreshEvent.TYPE_3) {

        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The event's index picks the row to replace; events without an invoice are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectionEvent(InvoiceCorrectionEvent event) {
        if (event.getInvoiceInfo() == null) {
            return;
        }
        invoiceList.set(event.getIndex(), event.getInvoiceInfo());
        adapter.notifyItemChanged(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyEvent(VerifyEvent event) {
        if (event.invoiceInfo == null) {
            return;
        }
        // Matches by id and replaces every entry with that id; each listed invoice needs a
        // non-null id for equals to be called.
        for (int i = 0; i < invoiceList.size(); i++) {
            if (invoiceList.get(i).getId().equals(event.invoiceInfo.getId())) {
                invoiceList.set(i, event.invoiceInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
