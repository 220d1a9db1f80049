/*
 * Lets the user split one expense amount across editable rows, each holding an original-currency
 * amount, a percentage of the total and, depending on the permission flags in the opening info, a
 * person, a department and a project. initView reads the total, the currency and two ids from the
 * SelectDataEvent it was started with, builds the starting rows, and binds them through an adapter
 * whose text watchers write typed amounts and ratios straight into the row objects. When the
 * keyboard closes, the value typed in the last focused field of the last focused row is converted
 * into its partner value, amount to ratio or ratio to amount. Person, department and project
 * pickers report back through EventBus events tagged with this class's simple name. The confirm
 * button validates every row before posting the rows back inside the original event and closing
 * the screen.
 */
package com.cydenix.invoice.ui.cost_sharing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.OpenCostSharingInfo;
import com.cydenix.base.model.documents.ProjectInfo;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityCostSharingBinding;
import com.cydenix.invoice.ui.documents.DepartmentTreeActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.widget.ResizeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * shareItems is handed to the adapter in initView and is changed in place afterwards, so every
 * change to the list is followed by a notify call. Row widgets are wired inside the adapter's
 * convert method, while the two bottom buttons and the keyboard callbacks are handled by the
 * activity itself.
 */
@SuppressLint("NotifyDataSetChanged")
@SuppressWarnings({"rawtypes", "unchecked"})
public class CostSharingActivity extends BaseBindingActivity<ActivityCostSharingBinding> implements ResizeLayout.OnResizeListener, View.OnClickListener {

    // Intent extra keys. Both values are read back with getSerializableExtra, so the objects
    // passed to start must be Serializable.
    private static final String KEY_OPEN_COST_SHARING_INFO = "openCostSharingInfo";
    private static final String KEY_SELECT_DATA="selectData";
    // Used as the event type for the multi-select department picker, so that onSelectData can tell
    // a batch result from a single-row pick.
    private static final String KEY_BATCH_DEPARTMENT = "BATCHDEPARTMENT";
    // The event read back from this extra in initView is the one later posted on confirm, with its
    // data replaced by the rows.
    public static void start(Context context, OpenCostSharingInfo info, SelectDataEvent selectDataEvent) {
        Intent intent = new Intent(context, CostSharingActivity.class);
        intent.putExtra(KEY_OPEN_COST_SHARING_INFO, info);
        intent.putExtra(KEY_SELECT_DATA, selectDataEvent);
        context.startActivity(intent);
    }

    // Supplies the permission flags for every new row, and decides which values restored rows may
    // keep.
    private OpenCostSharingInfo openInfo;
    // Expense amount string taken from the event. Every split, remainder, colour and validation
    // check compares against it.
    private String totalAmount;
    // Its code labels the totals, and it is passed to CurrencyUtils.toCnyAmount whenever a
    // base-currency amount is derived.
    private CurrencyInfo currency;
    private BaseQuickAdapter adapter;
    // Row list shared with the adapter. Row positions in it match adapter positions, because the
    // adapter's header and footer are not counted here.
    private List<SaveCostSharingInfo> shareItems = new ArrayList<>();
    /**
     * 输入变化前的文本
     */
    private String lastInput;
    // Shared by all watchers. While it is true, the next afterTextChanged call returns without
    // writing to the row and clears the flag.
    private boolean skipNextWatch = false;
    // Set in onTextChanged after a bad edit has been reverted with setText. afterTextChanged turns
    // it into skipNextWatch, so that neither the nested callback nor the outer one stores text.
    private boolean pendingReset = false;
    /**
     * 金额 获取焦点
     */
    private boolean amountFocused = false;
    /**
     * 比例 获取焦点
     */
    private boolean ratioFocused = false;
    /**
     * 焦点 位置
     */
    private int focusedPosition = -1;
    /**
     * 原始id
     */
    private String originalId;
    /**
     * 消费类型id
     */
    private String costTypeId;
    /**
     * 选择的数据
     */
    private SelectDataEvent selectEvent;

    // Only the keyboard-hidden event is used. This callback and onKeyboardShown are required by
    // the listener and do nothing.
    @Override
    public void onVisibleHeightChanged(int deltaY) {
    }

    @Override
    public void onKeyboardShown(int keyboardHeightInPx) {
    }

    // Runs the deferred conversion for the row that last had focus. focusedPosition is
    // range-checked because rows may have been deleted since it was recorded. Example: with a
    // total of 200, the user types 50 into a row's amount field and hides the keyboard.
    // updateRatioFromAmount sets that row's ratio to 25.00, and only that row is rebound.
    @Override
    public void onKeyboardHidden(int keyboardHeightInPx) {

        // 软键盘回收后,检查要不要给剩余的比例/金额赋值
        if (ListUtil.isEmpty(shareItems)){
            return;
        }
        if (focusedPosition<0 || focusedPosition>=shareItems.size()){
            return;
        }
        SaveCostSharingInfo bean = shareItems.get(focusedPosition);
        // The conversion runs only after the watcher has marked the row as having stored typed
        // input. Otherwise, and when neither field had focus, nothing changes and no refresh
        // happens.
        if (amountFocused){
            //退出键盘后，需要自动操作 根据 输入的 原币 自动 填充比例
            if (bean.isInputAmountEnd) {
                //输入的 原币 转成 比例
                    updateRatioFromAmount(bean);
            }else {
                return;
            }

        }else if (ratioFocused){
            //退出键盘后，需要自动操作 根据 输入的 比例 自动 填充原币
            if (bean.isInputRatioEnd){
                //输入的 比例 转成 原币
               updateAmountFromRatio(bean);
            }else {
                return;
            }

        }
        if (amountFocused || ratioFocused){
            adapter.notifyItemChanged(focusedPosition);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // validateShares shows its own toast and stops here at the first bad row.
        if (id == R.id.confirm_btn) {
            if (!validateShares()){
                return;
            }

            // Rows with no project id inherit the previous row's project id and name. Walking
            // forward makes this chain: with three rows where only the first has a project, row 2
            // copies row 1, and row 3 then copies the value row 2 has just received. This also
            // replaces the placeholder name that addRow puts on later rows.
            if (shareItems.size()>1){
                for (int i = 1; i<shareItems.size();i++){
                    SaveCostSharingInfo costSharingInfo = shareItems.get(i-1);
                    SaveCostSharingInfo nextInfo = shareItems.get(i);
                    if (costSharingInfo!=null&&nextInfo!=null&&TextUtils.isEmpty(nextInfo.getProjectId())){
                        nextInfo.setProjectId(costSharingInfo.getProjectId());
                        nextInfo.setProjectName(costSharingInfo.getProjectName());
                    }
                }
            }

            // The event read from the intent is reused: its data now points at shareItems itself,
            // so the row objects edited here are what gets posted.
            selectEvent.data = shareItems;
            EventBus.getDefault().post(selectEvent);
            finish();
        } else if (id == R.id.evenly_apportioned_btn) {
            if (!ListUtil.isEmpty(shareItems)){
                String splitAmount = divideToPlain(totalAmount, String.valueOf(shareItems.size()));
                String splitRatio = divideToPlain("100.00", String.valueOf(shareItems.size()));

                String total = "0";
                String totalRatio = "0";
                for (int i = 0; i < shareItems.size(); i++) {
                    SaveCostSharingInfo bean = shareItems.get(i);
                    if (i < shareItems.size() - 1) {
                        bean.setOriginalCurrencyAmount(splitAmount);
                        bean.setShareAmount(CurrencyUtils.toCnyAmount(splitAmount, currency));
                        if (!TextUtils.isEmpty(bean.getOriginalCurrencyAmount())) {
                            total = addToPlain(total, bean.getOriginalCurrencyAmount());
                        }

                        bean.setShareRatio(splitRatio);
                        if (!TextUtils.isEmpty(bean.getShareRatio())) {
                            totalRatio = addToPlain(totalRatio, bean.getShareRatio());
                        }
                    } else {
                        String remainAmount = subtractToPlain(totalAmount, total);
                        bean.setOriginalCurrencyAmount(remainAmount);
                        bean.setShareAmount(CurrencyUtils.toCnyAmount(remainAmount, currency));

                        String remainRatio = subtractToPlain("100.00", totalRatio);
                        bean.setShareRatio(remainRatio);
                    }
                    // A single row goes straight to the remainder branch and is refreshed with a
                    // full notify. With more rows, each row is refreshed on its own.
                    if (shareItems.size() > 1) {
                        adapter.notifyItemChanged(i);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    @Override
    public void initView() {
        setTitleText("费用分摊");
        registerEventBus();
        // The event supplies the amount, the currency object and the two ids through fixed
        // parameterMap keys. These ids are later handed to the pickers.
        openInfo = (OpenCostSharingInfo) getIntent().getSerializableExtra(KEY_OPEN_COST_SHARING_INFO);
        selectEvent = (SelectDataEvent) getIntent().getSerializableExtra(KEY_SELECT_DATA);
        if (selectEvent!=null){
            this.totalAmount = selectEvent.amount;
            this.currency = (CurrencyInfo) selectEvent.parameterMap.get("currencyObj");
            originalId = (String) selectEvent.parameterMap.get("originalId");
            costTypeId = (String) selectEvent.parameterMap.get("mCostTypeId");
            List<SaveCostSharingInfo> selectedData = (List<SaveCostSharingInfo>) selectEvent.data;

            // 初始化已选择的 列表集合
            if(openInfo!=null){
                if (ListUtil.isEmpty(selectedData)){
                    // 里面啥都没有
                    // 2.1 也没有 初始化 列表 → 空态编辑
                    if (ListUtil.isEmpty(openInfo.getShareDetailList())){
                        addRow(openInfo);
                    }else {
                        // 2.2 有 初始化 列表 → 按比例计算金额
                        for (SaveCostSharingInfo shareInfo : openInfo.getShareDetailList()) {
                            // 同步分摊权限
                            shareInfo.setPersonShare(openInfo.isPersonShare());
                            shareInfo.setDepartmentShare(openInfo.isDepartmentShare());
                            shareInfo.setProjectShare(openInfo.isProjectShare());
                            // Preset rows arrive with ratios only. Each amount is computed from
                            // its own ratio and the total, for example ratio 40 of 250.00 gives
                            // 100.00.
                            updateAmountFromRatio(shareInfo);
                            shareItems.add(shareItems.size(),shareInfo);
                        }
                    }
                }else {
                    // 3.用户之前 选择过了
                    for (SaveCostSharingInfo shareInfo : selectedData) {
                        // 同步分摊权限，清除无权限的值
                        shareInfo.setPersonShare(openInfo.isPersonShare());
                        shareInfo.setDepartmentShare(openInfo.isDepartmentShare());
                        shareInfo.setProjectShare(openInfo.isProjectShare());
                        // Restored rows drop any person, department or project that the current
                        // permission flags no longer allow, so those values are neither shown nor
                        // sent back.
                        if (!openInfo.isPersonShare()){
                            shareInfo.setPerson(null);
                        }
                        if (!openInfo.isDepartmentShare()){
                            shareInfo.setDept(null);
                        }
                        if (!openInfo.isProjectShare()){
                            shareInfo.setProjectId(null);
                            shareInfo.setProjectName(null);
                        }
                    }
                    shareItems.addAll(selectedData);
                }
            }
            mBinding.amountConsumptionPrice.setText(CurrencyUtils.formatCodeAmount(currency.getCode(), totalAmount));
        }

        // Makes this activity the layout's resize listener, which is the source of the keyboard
        // callbacks above.
        mBinding.mainLayout.setOnResizeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<SaveCostSharingInfo, BaseViewHolder>(R.layout.cost_sharing_item, shareItems) {

            // convert runs on every bind, including when a recycled view is rebound to another
            // row. That is why every listener is set again here and the previous text watchers are
            // detached first.
            @Override
            public void convert(@NonNull final BaseViewHolder helper, SaveCostSharingInfo item) {
                // 组装 部门 展示值（code-departmentName）
                StringBuilder deptDisplay = new StringBuilder();
                if (item.getDept() != null) {
                    UserInfo deptInfo = item.getDept();
                    if (!TextUtils.isEmpty(deptInfo.getCode())) {
                        deptDisplay.append(deptInfo.getCode()).append("-");
                    }
                    deptDisplay.append(deptInfo.getDepartmentName());
                }
                // The title number comes from the adapter position, so deleting a row needs a full
                // refresh to renumber the titles.
                helper.setText(R.id.item_title, "分摊明细·" + (helper.getAdapterPosition() + 1));
                // The second argument of each setGone call ties a view to a condition. The delete
                // button depends on the list holding more than one row, and the three selection
                // sections depend on the row's permission flags.
                helper.setGone(R.id.ddhv_delete, mData.size()>1);
                helper.setGone(R.id.contributor_layout, item.isPersonShare());
                helper.setGone(R.id.apportionment_department_layout, item.isDepartmentShare());
                helper.setGone(R.id.share_item_layout, item.isProjectShare());

                helper.setText(R.id.dsiv_input3, item.getPerson() == null ? "" : item.getPerson().getUserName())
                        .setText(R.id.dsiv_input4, deptDisplay)
                        .setText(R.id.dsiv_input5, item.getProjectName()!=null?item.getProjectName():"");

                helper.setText(R.id.currency_symbol, item.getCurrencyCode());
                // The base-currency field follows the currency code and is tied to it differing
                // from CNY.
                helper.setGone(R.id.baseCurrencyLayout, !"CNY".equals(currency.getCode()));

                // Totals are recomputed from all rows on every bind, so any notify call also
                // refreshes the summary line.
                updateTotals();
                EditText dsiv_input1 = helper.getView(R.id.dsiv_input1);
                EditText dsiv_input2 = helper.getView(R.id.dsiv_input2);
                EditText base_input2 = helper.getView(R.id.base_input2);

                // Each watcher is bound to one row object and is kept in the view's tag. It must
                // be removed before the setText calls below. Otherwise, loading this row's values
                // would fire the old watcher and write them into the row the view showed before.
                if (dsiv_input1.getTag() instanceof TextWatcher) {
                    TextWatcher oldWatcher = (TextWatcher) dsiv_input1.getTag();
                    dsiv_input1.removeTextChangedListener(oldWatcher);
                }
                if (dsiv_input2.getTag() instanceof TextWatcher) {
                    TextWatcher oldWatcher = (TextWatcher) dsiv_input2.getTag();
                    dsiv_input2.removeTextChangedListener(oldWatcher);
                }
                // The text is set before bindWatcher runs, so loading a row's own values is not
                // written back into it.
                dsiv_input1.setText(item.getOriginalCurrencyAmount());
                dsiv_input1.setSelection(dsiv_input1.getText().toString().length());
                dsiv_input2.setText(item.getShareRatio());
                dsiv_input2.setSelection(dsiv_input2.getText().toString().length());
                base_input2.setText(CurrencyUtils.toCnyAmount(item.getOriginalCurrencyAmount(), currency));
                bindWatcher(dsiv_input1, InputType.Amount, item,base_input2);
                bindWatcher(dsiv_input2, InputType.Proportion, item,base_input2);
                // 分摊人
                if (item.getPerson() != null) {
                    UserInfo contributor = item.getPerson();
                    EditText dsiv_input_user_name = helper.getView(R.id.dsiv_input3);
                    dsiv_input_user_name.setText(contributor.getUserName());
                    dsiv_input_user_name.setSelection(dsiv_input_user_name.getText().toString().length());
                }
                // 分摊部门
                if (item.getDept() != null) {
                    EditText dsiv_input_dept_name = helper.getView(R.id.dsiv_input4);
                    dsiv_input_dept_name.setText(deptDisplay);
                    dsiv_input_dept_name.setSelection(dsiv_input_dept_name.getText().toString().length());
                }
                // 分摊项目
                if(item.getProjectName()!=null){
                    EditText dsiv_input5 = helper.getView(R.id.dsiv_input5);
                    dsiv_input5.setText(item.getProjectName());
                    dsiv_input5.setSelection(dsiv_input5.getText().toString().length());
                }

                // 退出键盘后才 调整比例/原币 值
                dsiv_input1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        amountFocused = hasFocus;
                        focusedPosition = helper.getAdapterPosition();
                    }
                });
                dsiv_input2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        ratioFocused = hasFocus;
                        focusedPosition = helper.getAdapterPosition();
                    }
                });

                helper.getView(R.id.fill_balance).setOnClickListener(v -> fillBalanceClick(helper, v));

                helper.getView(R.id.ddhv_delete).setOnClickListener(v -> deleteRowClick(helper, v));

                helper.getView(R.id.dsiv_input3).setOnClickListener(v -> personSelectClick(helper, v));

                helper.getView(R.id.dsiv_input4).setOnClickListener(v -> deptSelectClick(helper, v));

                helper.getView(R.id.dsiv_input5).setOnClickListener(v -> this.projectSelectClick(helper, item, v));
            }

            // 点击【填充余额】
            private void fillBalanceClick(final BaseViewHolder helper, View v) {
                // The position is read when the click happens, not at bind time, because rows may
                // have shifted since.
                fillBalance(helper.getAdapterPosition());
            }

            // 点击 删除行
            private void deleteRowClick(final BaseViewHolder helper, View v) {
                // Clearing focus lets a focused field in the list drop focus, which runs its focus
                // listener with hasFocus false. The full refresh then renumbers the titles and
                // updates the delete buttons.
                shareItems.remove(helper.getAdapterPosition());
                mBinding.recyclerView.clearFocus();
                adapter.notifyDataSetChanged();
            }

            // 点击 分摊人-选择
            private void personSelectClick(final BaseViewHolder helper, View v) {
                // The event carries this class's simple name and the row position so that
                // onSelectData can route the result back. Type "3" marks a person pick, and the
                // row's current person, if any, is sent as the preselection together with the
                // original and cost type ids.
                SelectDataEvent selectDataEvent = new SelectDataEvent(CostSharingActivity.class.getSimpleName());
                selectDataEvent.position = helper.getAdapterPosition();
                if (!ListUtil.isEmpty(shareItems)&&shareItems.get(helper.getAdapterPosition()).getPerson() != null) {
                    List<UserInfo> selectedUserList = new ArrayList<>();
                    selectedUserList.add(shareItems.get(helper.getAdapterPosition()).getPerson());
                    selectDataEvent.data = selectedUserList;
                }
                selectDataEvent.type = "3";
                OrganizationActivity.startWithUrl(CostSharingActivity.this, "v3/wentDutch/getWentDutchUserTree", "选择分摊人",originalId,costTypeId, selectDataEvent);
            }

            // 点击 分摊部门-选择
            private void deptSelectClick(final BaseViewHolder helper, View v) {
                // Before the row's department is sent as the preselection, its id is overwritten
                // with its department id; this edits the row's own object. The row's current
                // person and department ids are passed as parameters, single selection is
                // requested, and type "2" marks a department pick.
                SelectDataEvent selectDataEvent = new SelectDataEvent(CostSharingActivity.class.getSimpleName());
                selectDataEvent.position = helper.getAdapterPosition();
                if (!ListUtil.isEmpty(shareItems)&&shareItems.get(helper.getAdapterPosition()).getDept() != null) {
                    List<UserInfo> selectedUserList = new ArrayList<>();
                    UserInfo userInfo = shareItems.get(helper.getAdapterPosition()).getDept();
                    userInfo.setId(userInfo.getDepartmentId());
                    selectedUserList.add(userInfo);
                    selectDataEvent.data = selectedUserList;
                }
                if (shareItems.get(helper.getAdapterPosition()).getPerson() != null) {
                    selectDataEvent.parameterMap.put("costShareUserId", shareItems.get(helper.getAdapterPosition()).getPerson().getUserId());
                }
                if (shareItems.get(helper.getAdapterPosition()).getDept() != null) {
                    selectDataEvent.parameterMap.put("costShareDeptId", shareItems.get(helper.getAdapterPosition()).getDept().getDepartmentId());
                }
                selectDataEvent.singCheck = true;
                selectDataEvent.type = "2";
                DepartmentTreeActivity.startWithCostType(CostSharingActivity.this, selectDataEvent,costTypeId);
            }

            // The row's current project id and name are sent as a ProjectInfo. onSelectData
            // recognises the result by its ProjectInfo data rather than by its type.
            private void projectSelectClick(final BaseViewHolder helper,final SaveCostSharingInfo item, View v) {
                SelectDataEvent selectDataEvent = new SelectDataEvent(CostSharingActivity.class.getSimpleName());
                selectDataEvent.position = helper.getAdapterPosition();
                ProjectInfo projectInfo = new ProjectInfo();
                projectInfo.setId(item.getProjectId());
                projectInfo.setName(item.getProjectName());
                selectDataEvent.data = projectInfo;
                ProjectSharingActivity.start(mContext, selectDataEvent);
            }
        };
        mBinding.recyclerView.setAdapter(adapter);
        View footView = LayoutInflater.from(this).inflate(R.layout.rv_bottom_button, null);
        footView.findViewById(R.id.bottom_layout).setOnClickListener(v -> onAddRowClick(v));
        // The batch department button is shown only when department sharing is allowed. The add
        // button appends an empty row.
        footView.findViewById(R.id.batch_selection_layout).setVisibility((openInfo.isDepartmentShare())?View.VISIBLE:View.GONE);
        footView.findViewById(R.id.batch_selection_layout).setOnClickListener(v -> onBatchSelectClick(v));
        adapter.addFooterView(footView);
        adapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(this));
        mBinding.evenlyApportionedBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
    }

    // 批量选择部门
    private void onBatchSelectClick(View v) {
        // Requests a multi-select department pick tagged with the batch type. No position is set,
        // because the result may fill several rows.
        SelectDataEvent selectDataEvent=new SelectDataEvent(CostSharingActivity.class.getSimpleName());
        selectDataEvent.singCheck=false;
        selectDataEvent.type=KEY_BATCH_DEPARTMENT;
        DepartmentTreeActivity.startWithCostType(CostSharingActivity.this, selectDataEvent,costTypeId);
    }

    // Sets one row to whatever the other rows leave of the total and of 100 percent, and uses 0.00
    // when the others already use it all. Another row counts only if it has an amount, and its
    // ratio is added along with it. Example: with a total of 100 and the other rows at 60.00 and
    // 60 percent, this row gets 40.00 and 40. If the others add up to 120.00, it gets 0.00.
    private void fillBalance(int position) {
        String total = "0";
        String totalRatio = "0";
        for (int i = 0; i < shareItems.size(); i++) {
            if (position != i) {
                SaveCostSharingInfo tempBean = shareItems.get(i);
                if (!TextUtils.isEmpty(tempBean.getOriginalCurrencyAmount())) {
                    total = addToPlain(total, tempBean.getOriginalCurrencyAmount());
                    totalRatio = addToPlain(totalRatio, tempBean.getShareRatio());
                }
            }
        }
        SaveCostSharingInfo bean = shareItems.get(position);
        String remainAmount = subtractToPlain(totalAmount, total);
        String remainRatio = subtractToPlain("100", totalRatio);

        if (BigDecimalUtils.compareToZero(remainAmount) <= 0) {
            bean.setOriginalCurrencyAmount("0.00");
            bean.setShareAmount("0.00");
        } else {
            bean.setOriginalCurrencyAmount(remainAmount);
            bean.setShareAmount(CurrencyUtils.toCnyAmount(remainAmount, currency));
        }

        if (BigDecimalUtils.compareToZero(remainRatio) <= 0) {
            bean.setShareRatio("0.00");
        } else {
            bean.setShareRatio(remainRatio);
        }
        if (!ListUtil.isEmpty(shareItems)){
            adapter.notifyItemChanged(position);
        }
    }

    // Clears focus before the full refresh, in the same way as deleting a row does.
    private void onAddRowClick(View v) {
        addRow(openInfo);
        mBinding.recyclerView.clearFocus();
        adapter.notifyDataSetChanged();
    }

    // New rows copy the permission flags. With project sharing, every row after the first gets a
    // placeholder project name but no id. That name passes the project checks in validateShares,
    // and confirm later replaces it with the previous row's project.
    private void addRow(OpenCostSharingInfo openInfo) {
        if (openInfo==null){
            return;
        }
        SaveCostSharingInfo info = new SaveCostSharingInfo();
        info.setPersonShare(openInfo.isPersonShare());
        info.setDepartmentShare(openInfo.isDepartmentShare());
        info.setProjectShare(openInfo.isProjectShare());
        if (shareItems.size()>0&&openInfo.isProjectShare()){
            info.setProjectName("同上");
        }
        shareItems.add(shareItems.size(),info);
    }


    private List<UserInfo> collectDepartments() {
        List<UserInfo> users = new ArrayList<>();
        if (!ListUtil.isEmpty(shareItems)){
            for (SaveCostSharingInfo shareItem : shareItems) {
                if (shareItem.getDept() == null) continue;
                UserInfo userInfo = shareItem.getDept();
                userInfo.setId(userInfo.getDepartmentId());
                users.add(userInfo);
            }
        }
        return users;
    }

    // 按比例重新计算各行原币，最后一行取剩余的金额和比例
    private void distributeAmountsByRatio() {
        if (!ListUtil.isEmpty(shareItems) && !TextUtils.isEmpty(totalAmount)) {
            String total = "0";
            String totalRatio = "0";
            for (int i = 0; i < shareItems.size(); i++) {
                SaveCostSharingInfo bean = shareItems.get(i);
                if (!TextUtils.isEmpty(bean.getShareRatio())) {
                    if (i < shareItems.size() - 1) {
                        updateAmountFromRatio(bean);
                        if (!TextUtils.isEmpty(bean.getOriginalCurrencyAmount())) {
                            total = addToPlain(total, bean.getOriginalCurrencyAmount());
                        }
                        if (!TextUtils.isEmpty(bean.getShareRatio())) {
                            totalRatio = addToPlain(totalRatio, bean.getShareRatio());
                        }
                    } else {
                        String remainAmount = subtractToPlain(totalAmount, total);
                        bean.setOriginalCurrencyAmount(remainAmount);
                        bean.setShareAmount(CurrencyUtils.toCnyAmount(remainAmount, currency));
                        bean.setShareRatio(subtractToPlain("100.00", totalRatio));
                    }
                }
            }
        }
    }


    /**
     * 软键盘收起时 重新赋值
     * @param bean
     */
    private void updateRatioFromAmount(SaveCostSharingInfo bean) {
        // ratio = amount × 100 ÷ total, with each step rounded half-up to two decimals. For
        // example, 25 of 200 becomes 2500.00 and then 12.50.
        String ratio = divideToPlain(multiplyByHundred(bean.getOriginalCurrencyAmount()), totalAmount);
        bean.setShareRatio(ratio);
    }

    // amount = ratio × total ÷ 100, and the base-currency amount is then derived from the new
    // amount. For example, 12.5 of 200 becomes 2500.00 and then 25.00. An empty ratio leaves the
    // row untouched.
    private void updateAmountFromRatio(SaveCostSharingInfo bean) {
        if (TextUtils.isEmpty(bean.getShareRatio())){
            return;
        }
        String originalAmount = ratioToFraction(multiplyToPlain(bean.getShareRatio(), totalAmount));
        bean.setOriginalCurrencyAmount(originalAmount);
        bean.setShareAmount(CurrencyUtils.toCnyAmount(originalAmount, currency));
    }


    /**
     * 输入框监听：限制小数位并把输入同步到数据
     * @param editText
     */
    public void bindWatcher(EditText editText, InputType type, SaveCostSharingInfo bean, EditText baseInput) {
        TextWatcher watcher = new TextWatcher() {
            // lastInput is shared by all fields, but it is written just before each change, so it
            // holds the prior text of the field being edited.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入前的内容
                lastInput = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A second dot or a third decimal digit is rejected by restoring the previous
                // text. The split limit of -1 keeps trailing empty parts, so "1." is allowed,
                // while "1.2." gives three parts and is reverted. Example: typing 4 after "1.23"
                // gives "1.234", and the field goes back to "1.23".
                String str = s.toString().trim();
                if (str.contains(".")) {
                    // 只允许一个小数点 , 最多两位小数
                    String[] parts = str.split("\\.", -1);
                    if (parts.length > 2) {
                        // setText re-enters this watcher synchronously. The flag makes the nested
                        // afterTextChanged, and then this change's own afterTextChanged, skip
                        // storing, so the row keeps its previous value.
                        pendingReset = true;
                        editText.setText(lastInput);
                        editText.setSelection(editText.getText().toString().length());
                    } else if(parts.length > 1) {
                        String strLast = parts[1];
                        if (!TextUtils.isEmpty(strLast) && strLast.length() > 2) {
                            pendingReset = true;
                            editText.setText(lastInput);
                            editText.setSelection(editText.getText().toString().length());
                        }
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable temp) {
                if (skipNextWatch) {
                    skipNextWatch = false;
                    return;
                }
                if (pendingReset) {
                    //非法输入已回退，跳过本次及下一次回调
                    skipNextWatch = true;
                    pendingReset = false;
                    return;
                }

                //如果首个输入就是 小数点，就给过滤掉
                String str = editText.getText().toString();
                // skipNextWatch is set first because setText re-enters this method. For example,
                // ".5" becomes "5" and the nested call is ignored. This call then stores the
                // cleaned value.
                if (str.startsWith(".")) {
                    skipNextWatch = true;
                    editText.setText(str.substring(1));
                    editText.setSelection(editText.getText().toString().length());
                    str = editText.getText().toString();
                }

                // Amount input also updates the row's base-currency amount and the base field.
                // Ratio input stores only the ratio, and the matching amount waits until the
                // keyboard closes. Both flags mark the row for onKeyboardHidden.
                if (type == InputType.Amount) {
                    //保存原币 并同步本位币
                    bean.setOriginalCurrencyAmount(str);
                    bean.setShareAmount(CurrencyUtils.toCnyAmount(str, currency));
                    baseInput.setText(CurrencyUtils.toCnyAmount(str, currency));
                    bean.isInputAmountEnd = true;
                } else if (type == InputType.Proportion) {
                    bean.setShareRatio(str);
                    bean.isInputRatioEnd = true;
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Kept in the tag so that convert can detach this watcher when the view is rebound.
        editText.setTag(watcher);
    }

    // Sums the amounts and ratios of all rows, skipping empty values. Each sum turns red when it
    // goes above the expense total or above 100, and stays blue when it is equal or below.
    // Example: with a total of 100 and rows of 60 and 50, the amount shows 110.00 in red.
    private void updateTotals() {
        if (!ListUtil.isEmpty(shareItems)) {
            String totalOriginalCurrencyAmount = "0.00";
            String totalProportion = "0.00";
            for (SaveCostSharingInfo item : shareItems) {
                if (!TextUtils.isEmpty(item.getOriginalCurrencyAmount())) {
                    totalOriginalCurrencyAmount = BigDecimalUtils.addString(totalOriginalCurrencyAmount, item.getOriginalCurrencyAmount());
                }
                if (!TextUtils.isEmpty(item.getShareRatio())) {
                    totalProportion = BigDecimalUtils.addString(totalProportion, item.getShareRatio());
                }
            }

            mBinding.shareTotalAmount.setText(currency.getCode() + " " + totalOriginalCurrencyAmount);
            mBinding.apportionmentRatio.setText(totalProportion + "%");
            int comResult = BigDecimalUtils.compare(totalOriginalCurrencyAmount, totalAmount);
            mBinding.shareTotalAmount.setTextColor(ContextCompat.getColor(this, comResult > 0 ? R.color.red : R.color.common_bg_blue));
            int comResult1 = BigDecimalUtils.compare(totalProportion, "100");
            mBinding.apportionmentRatio.setTextColor(ContextCompat.getColor(this, comResult1 <= 0 ? R.color.common_bg_blue : R.color.red));
        }
    }

    // Picker results arrive on the main thread. Only events whose className is this class's simple
    // name are handled, and nothing happens when there are no rows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectData(SelectDataEvent eventData){
        if (eventData==null){
            return;
        }
        if(!CostSharingActivity.class.getSimpleName().equals(eventData.className)){
            return;
        }
        if (ListUtil.isEmpty(shareItems)){
            return;
        }
        if(KEY_BATCH_DEPARTMENT.equals(eventData.type)){
            List<UserInfo> departments = (List<UserInfo>) eventData.data;
            if (!ListUtil.isEmpty(departments)){
                for (SaveCostSharingInfo shareInfo : shareItems) {
                    // A row counts as free when it has no project with both an id and a name, and
                    // has neither a department nor a person. A row holding only the placeholder
                    // project name is therefore still free. Each free row takes the first
                    // department not yet used, and isSharingFlag is set on the picked object so
                    // that it is not handed out twice.
                    if (!TextUtils.isEmpty(shareInfo.getProjectId()) && !TextUtils.isEmpty(shareInfo.getProjectName())) {
                        continue;
                    }
                    if (shareInfo.getDept() != null || shareInfo.getPerson() != null) {
                        continue;
                    }
                    for (UserInfo dept : departments){
                        if (dept != null && dept.getId() != null && !dept.isSharingFlag) {
                            dept.isSharingFlag = true;
                            shareInfo.setDept(toDepartmentInfo(dept));
                            break;
                        }
                    }
                }
                // Each department still unused gets a new row. Example: there are two rows, the
                // first with a department, and three departments are picked. The second row gets
                // the first department, and two new rows get the other two.
                for (UserInfo dept : departments){
                    if (dept != null && dept.getId() != null && !dept.isSharingFlag) {
                        addRow(openInfo);
                        SaveCostSharingInfo lastShare = shareItems.get(shareItems.size() - 1);
                        lastShare.setDept(toDepartmentInfo(dept));
                    }
                }
                // The full refresh is posted to the RecyclerView's queue, so it runs after the
                // current event handling has finished.
                mBinding.recyclerView.post(this::refreshAdapter);
            }
        }else{
            // The row index comes from the position stored in the event when the picker was
            // opened.
            SaveCostSharingInfo curShare = shareItems.get(eventData.position);
            List<UserInfo> userInfos;
            Object data = eventData.data;
            if (data instanceof ProjectInfo) {
                ProjectInfo projectInfo = (ProjectInfo) data;
                curShare.setProjectId(projectInfo.getId());
                curShare.setProjectName(projectInfo.getName());
            } else {
                userInfos = (List<UserInfo>) data;
                if (!ListUtil.isEmpty(userInfos)) {
                    UserInfo userInfo = userInfos.get(0);
                    // A person pick copies the department, company and user fields into one new
                    // object, which is used as both the row's person and its department. Picking a
                    // person therefore also fills the department.
                    if (String.valueOf(3).equals(eventData.type)) {
                        UserInfo userInfoNew = new UserInfo();
                        userInfoNew.setDepartmentName(userInfo.getDepartmentName());
                        userInfoNew.setDepartmentId(userInfo.getDepartmentId());
                        userInfoNew.setCode(userInfo.getCode());
                        userInfoNew.setCompanyId(userInfo.getCompanyId());
                        userInfoNew.setCompanyName(userInfo.getCompanyName());
                        userInfoNew.setUserId(userInfo.getUserId());
                        userInfoNew.setUserName(userInfo.getUserName());
                        userInfoNew.setRealname(userInfo.getRealname());
                        curShare.setDept(userInfoNew);
                        curShare.setPerson(userInfoNew);
                    } else if (String.valueOf(2).equals(eventData.type)) {
                        curShare.setDept(toDepartmentInfo(userInfo));
                    }
                }
            }
        }
        adapter.notifyItemChanged(eventData.position);
    }

    // Picker items carry the department under name and id. These are copied into departmentName,
    // departmentId and id, together with the code and company, because validateShares checks
    // departmentId and deptSelectClick preselects by id.
    public UserInfo toDepartmentInfo(UserInfo u) {
        UserInfo dept = new UserInfo();
        // 只复制部门相关的字段
        dept.setDepartmentName(u.getName());
        dept.setDepartmentId(u.getId());
        dept.setCompanyId(u.getCompanyId());
        dept.setCompanyName(u.getCompanyName());
        dept.setId(u.getId());
        dept.setCode(u.getCode());
        return dept;
    }

    // 刷新 适配器
    private void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }

    // Tells a watcher which row field receives its text.
    public enum InputType {
        Amount,
        Proportion
    }

    // ==================== BigDecimal计算方法 ====================
    /**
     * 四舍五入保留两位小数
     */
    private static BigDecimal roundToCents(BigDecimal value) {
        // Half-up rounding to two decimals, so 2.345 becomes 2.35 and 2.344 becomes 2.34.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 相乘 并保留两位小数
     */
    public static String multiplyToPlain(String a, String b) {
        // toPlainString keeps large or scaled results out of exponent form, such as 1E+3, before
        // they are stored or shown in fields.
        return roundToCents(BigDecimalUtils.toBigDecimal(a).multiply(BigDecimalUtils.toBigDecimal(b))).toPlainString();
    }

    /**
     * 原币 计算 比例
     */
    public static String multiplyByHundred(String a) {
        return multiplyToPlain(a, "100");
    }

    /**
     * 比例 计算 原币
     */
    public static String ratioToFraction(String a) {
        return divideToPlain(a, "100");
    }

    // Sum rounded to two decimals. It builds the running totals used for even splits, remainders
    // and fill balance.
    public static String addToPlain(String a, String b) {
        return roundToCents(BigDecimalUtils.toBigDecimal(a).add(BigDecimalUtils.toBigDecimal(b))).toPlainString();
    }

    // Difference rounded to two decimals. It can go negative, which fillBalance catches by
    // comparing the result to zero.
    public static String subtractToPlain(String a, String b) {
        return roundToCents(BigDecimalUtils.toBigDecimal(a).subtract(BigDecimalUtils.toBigDecimal(b))).toPlainString();
    }

    // Divides at scale 2 with half-up rounding, so 100.00 / 3 gives 33.33 and 200 / 3 gives 66.67.
    public static String divideToPlain(String a, String b) {
        return BigDecimalUtils.toBigDecimal(a).divide(BigDecimalUtils.toBigDecimal(b), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // Total of the non-empty row amounts, compared against the expense total in validateShares.
    private String sumAmounts() {
        String total = "0.00";
        if (!ListUtil.isEmpty(shareItems)){
            for (SaveCostSharingInfo bean : shareItems) {
                if (!TextUtils.isEmpty(bean.getOriginalCurrencyAmount())) {
                    total = BigDecimalUtils.addString(total, bean.getOriginalCurrencyAmount());
                }
            }
        }
        return total;
    }

    // Stops at the first failing row and shows a toast that names it by index + 1. An empty list
    // returns false without a message, so confirm then does nothing. The sum checks sit inside the
    // loop and need an exact match with the total: rows of 60.00 and 39.99 against 100.00 fail as
    // too small.
    private boolean validateShares() {
        if (!ListUtil.isEmpty(shareItems)){
            for (int i = 0; i < shareItems.size(); i++) {
                SaveCostSharingInfo bean = shareItems.get(i);

                // 分摊金额 不能为空
                if (TextUtils.isEmpty(bean.getOriginalCurrencyAmount())) {
                    ToastUtils.show("分摊明细" + (i + 1) + "，分摊金额不能为空");
                    return false;
                }

                // 分摊金额 必须 大于 0
                if (BigDecimalUtils.compareToZero(bean.getOriginalCurrencyAmount()) < 1) {
                    ToastUtils.show("分摊明细" + (i + 1) + "，分摊金额需大于0");
                    return false;
                }

                //分摊比例 不能为空
                if (TextUtils.isEmpty(bean.getShareRatio())) {
                    ToastUtils.show("分摊明细" + (i + 1) + "，分摊比例不能为空");
                    return false;
                }

                // 分摊总金额 小于 消费金额
                if (BigDecimalUtils.compare(sumAmounts(), totalAmount) < 0) {
                    ToastUtils.show("分摊总金额小于消费金额，请修改");
                    return false;
                }

                // 分摊总金额 大于 消费金额
                if (BigDecimalUtils.compare(sumAmounts(), totalAmount) > 0) {
                    ToastUtils.show("分摊总金额大于消费金额，请修改");
                    return false;
                }
                // 第一行 分摊项目 不能为空
                if (shareItems.size()>1){
                    if (bean.isProjectShare()&&i==0&&TextUtils.isEmpty(bean.getProjectName())){
                        ToastUtils.show("分摊明细" + (i + 1) + "，分摊项目不能为空");
                        return false;
                    }
                }
                // 判断 分摊人、分摊部门、分摊项目 不能同时为空
                if (bean.isPersonShare() && (bean.getPerson() == null || bean.getPerson().getUserId() == null)
                        && (bean.getDept() == null || bean.getDept().getDepartmentId() == null)&& TextUtils.isEmpty(bean.getProjectName())) {
                    ToastUtils.show("分摊明细" + (i + 1) + "，请至少选择填写一个分摊信息");
                    return false;
                }
                // 判断 分摊部门、分摊项目 不能同时为空，选了分摊人时 分摊部门 不能为空
                if ((bean.isDepartmentShare() && (bean.getDept() == null || bean.getDept().getDepartmentId() == null)
                        && TextUtils.isEmpty(bean.getProjectName())) || ((bean.getDept() == null || bean.getDept().getDepartmentId() == null) && bean.getPerson() != null && bean.getPerson().getUserId() != null)) {
                    ToastUtils.show("分摊明细" + (i + 1) + "，请至少选择填写一个分摊信息");
                    return false;
                }
                // 判断 分摊项目、分摊人、分摊部门 不能同时为空
                if (bean.isProjectShare() && TextUtils.isEmpty(bean.getProjectName())
                        && (bean.getPerson() == null || bean.getPerson().getUserId() == null)
                        && (bean.getDept() == null || bean.getDept().getDepartmentId() == null)) {
                    ToastUtils.show("分摊明细" + (i + 1) + "，请至少选择填写一个分摊信息");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
