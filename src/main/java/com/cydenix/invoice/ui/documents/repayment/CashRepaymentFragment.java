/*
 * Builds the repayment form for a borrowing bill, paid either in cash or by transfer. It reads the
 * bill, the repayment mode and an echo flag from its arguments, fills read-only applicant fields,
 * and checks the typed amount on every keystroke against the bill's outstanding amount. For
 * transfers it shows a repayment account section and a receiving account section. Each is a
 * one-row AccountAdapter list, filled from the default account, from saved data, from the
 * receiving-account picker callback, or from a SelectDataEvent posted by the account list screen.
 * Submitting rechecks the amount state and the accounts, then calls createRepayment, which on
 * success posts a RepaymentEvent and closes the activity. initViews creates the api, the adapters
 * and the placeholder repayment card, and the network callbacks and the event handler all use
 * them.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.BillDetailItemDTO;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.repayment.ReceivePaymentAccountInfo;
import com.cydenix.base.model.repayment.RepaymentAccountInfo;
import com.cydenix.base.model.repayment.RepaymentItemInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentCashRepaymentBinding;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.documents.SelectAttachmentActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.util.BankUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现金还款单
 */
public class CashRepaymentFragment extends BaseBindingFragment<FragmentCashRepaymentBinding> implements View.OnClickListener {

    /**
     * True while the amount field has no error message. updateAmountHint sets it, and the echo
     * path seeds it from the saved amount; submit refuses while it is false and shows amountError
     * instead.
     */
    private boolean amountValid;

    // 异常信息内容
    private String amountError = "";

    // 上次输入金额
    private String lastInput;

    // 当前还款单信息
    private RepaymentItemInfo repaymentItem;

    /**
     * Created in initViews only when still null, so a second run of initViews on the same instance
     * keeps the existing client.
     */
    private BusinessServerApiImpl api;

    // 已上传的附件列表（用于回显）
    private ArrayList<String> fileList = new ArrayList<>();

    /**
     * Each adapter shows at most one AccountBean, because every path that fills an account
     * replaces the data with a one-element list through setNewData.
     */
    private AccountAdapter repaymentAdapter;  // 还款账户
    private AccountAdapter receiveAdapter;    // 收款账户
    private String repayType;                 // 还款方式
    /**
     * Starts as an empty BankCardInfo created in initViews. The default-account load and the echo
     * path set only its id, while a picker event replaces the whole object. Submit treats an empty
     * id as "no repayment account chosen".
     */
    private BankCardInfo repaymentCard;       // 还款账户信息
    /**
     * Stays null until the picker returns a card, the echo path creates one, or
     * AccountAdapter.convert creates a blank one while drawing a receiving account. Submit checks
     * it only for null.
     */
    private BankCardInfo receiveCard;         // 收款账户信息

    /**
     * 新增现金还款单
     *
     * @param amount                 还款金额
     * @param currencyCode           币种
     * @param currencyRate           汇率
     * @param billBorrowId           借款单id
     * @param billBorrowOrderNo      借款单单号
     * @param collectionAccountId    收款账户
     * @param fileList               附件列表
     * @param remark                 备注
     * @param repaymentId            还款单id
     * @param repaymentAccountId     还款账户
     * @param transferType           还款方式
     * @param billBorrowCostTypeSubId 费用归属 ID
     */
    private void submitRepayment(String amount, String currencyCode, String currencyRate,
                                 String billBorrowId, String billBorrowOrderNo, String collectionAccountId,
                                 List<String> fileList, String remark, String repaymentId,
                                 String repaymentAccountId, String transferType, String billBorrowCostTypeSubId) {
        // Shown here and dismissed first thing in both callbacks, before the activity check, so
        // the indicator is cleared even when the screen is already closing.
        showLoading();
        api.createRepayment(amount, currencyCode, currencyRate, billBorrowId, billBorrowOrderNo, collectionAccountId,
                fileList, remark, repaymentId, repaymentAccountId, transferType, billBorrowCostTypeSubId,new CallBack<String>() {
                    @Override
                    public void onFailed(int errorCode, String message, String errorMsg) {
                        dismissLoading();
                        // The response can arrive after the activity has gone or started
                        // finishing; returning early avoids showing a toast for a screen that no
                        // longer exists.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(@Nullable String result, String message, String successMsg) {
                        dismissLoading();
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.show("还款成功！");
                        // Announces the new repayment on the default EventBus before the activity
                        // is closed, so any RepaymentEvent subscriber hears of it while this
                        // fragment is still alive.
                        EventBus.getDefault().post(new RepaymentEvent());
                        getActivity().finish();
                    }
                });
    }

    private void loadRepaymentAccount() {
        // Looks up the current user's default bank account; the callback fills the repayment
        // section only, never the receiving one.
        api.getDefaultBankAccount(UserManager.getInstance().getUserInfo().getId(), new CallBack<RepaymentAccountInfo>() {
            @Override
            public void onSuccess(@Nullable RepaymentAccountInfo result, String message, String successMsg) {
                // Only a default account is shown; otherwise repaymentCard stays the empty
                // BankCardInfo from initViews, and a transfer asks for an account on submit.
                if (result != null && result.isDefault()) {
                    // Only the id is copied into the placeholder card, which is what submit sends.
                    // The row itself is drawn from the RepaymentAccountInfo, placed in the bean's
                    // repaymentAccount slot.
                    repaymentCard.setId(result.getId());
                    // Every fill path repeats the same three switches: the list group and its
                    // title are shown and mDatvGroup2 is hidden.
                    mBinding.repaymentAccountLayout.mDatvGroup1.setVisibility(View.VISIBLE);
                    mBinding.repaymentAccountLayout.mAccountTitleLayout.setVisibility(View.VISIBLE);
                    mBinding.repaymentAccountLayout.mDatvGroup2.setVisibility(View.GONE);
                    ArrayList<AccountBean> arrayList = new ArrayList<>();
                    AccountBean accountBean = new AccountBean();
                    accountBean.setRepaymentAccount(result);
                    arrayList.add(accountBean);
                    repaymentAdapter.setNewData(arrayList);
                }
            }

            // A failure is ignored; the card keeps its empty id, so a transfer submit will ask the
            // user to pick an account.
            @Override
            public void onFailed(int errorCode, String message, String errorMsg) {

            }
        });
    }

    private void loadBillDetail() {
        // Uses the same bill id that submit sends as billBorrowId, or an empty string when no bill
        // was passed in.
        api.getBillBorrowSimpleDetail(repaymentItem == null ? "" : repaymentItem.getId(), new CallBack<BillDetailItemDTO>() {
            @Override
            public void onSuccess(@Nullable BillDetailItemDTO result, String message, String successMsg) {
                // Both views are shown first and hidden again only when the cost-type list is
                // empty, so every success leaves them in a definite state.
                mBinding.dstvGroup2.setVisibility(View.VISIBLE);
                mBinding.repaymentView2.setVisibility(View.VISIBLE);
                if (ListUtil.isEmpty(result.getCostTypeList())) {
                    mBinding.dstvGroup2.setVisibility(View.GONE);
                    mBinding.repaymentView2.setVisibility(View.GONE);
                } else {
                    // Joins the names with a trailing slash. For example, names A, B and C give
                    // "A/B/C/", and cutting at the last "/" leaves "A/B/C" as the label.
                    StringBuffer buffer = new StringBuffer();
                    for (CostTypeTreeInfo value : result.getCostTypeList()) {
                        buffer.append(value.getName());
                        buffer.append("/");
                    }
                    // A non-empty list always adds at least one "/", so lastIndexOf here is never
                    // -1 and the substring call is safe.
                    if (!TextUtils.isEmpty(buffer)) {
                        int indexOf = buffer.toString().lastIndexOf("/");
                        mBinding.dstvLabel2.setText(buffer.toString().substring(0, indexOf));
                        if (!ListUtil.isEmpty(result.getCostTypeList())) {
                            // The tag holds the id of the last entry in the list; submit reads it
                            // back and sends it as billBorrowCostTypeSubId.
                            mBinding.dstvLabel2.setTag(result
                                    .getCostTypeList().get(result.getCostTypeList().size() - 1).getId());
                        }
                    }
                }
            }

            // On failure the label keeps no tag, so submit sends an empty cost-type id.
            @Override
            public void onFailed(int errorCode, String message, String errorMsg) {

            }
        });
    }

    /**
     * Runs only for TRANSFER. It shows the receiving section, sets its texts, and sends both a tap
     * on the header label and a tap on an existing row to the same receiving-account picker.
     */
    private void setupReceiveAccount(View accountLayout) {
        accountLayout.setVisibility(View.VISIBLE);
        TextView titleView = mBinding.receiveAccountLayout.mDatvTitle;
        TextView nameView = mBinding.receiveAccountLayout.mDatvName;
        titleView.setText("收款账户");
        nameView.setText("收款账户");
        mBinding.receiveAccountLayout.mDatvLabel.setOnClickListener(v -> {
            onReceiveAccountClick(v);
        });
        receiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            onReceiveAccountItemClick(adapter, view, position);
        });
    }

    /**
     * The repayment-side counterpart of setupReceiveAccount: both the header tap and a row tap
     * open the account list picker.
     */
    private void setupRepaymentAccount(View accountLayout) {
        accountLayout.setVisibility(View.VISIBLE);
        TextView titleView = mBinding.repaymentAccountLayout.mDatvTitle;
        TextView nameView = mBinding.repaymentAccountLayout.mDatvName;
        titleView.setText("还款账户");
        nameView.setText("还款账户");
        mBinding.repaymentAccountLayout.mDatvLabel.setOnClickListener(v -> {
            onRepaymentAccountClick(v);
        });
        repaymentAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRepaymentAccountItemClick(adapter, view, position);
        });
    }

    /**
     * Passes the current receiving card id, or an empty string when none is set, so the picker can
     * mark the current choice. The picked card then replaces receiveCard and is shown in the
     * bean's bankCard slot, and its id is what submit sends.
     */
    private void openReceiveAccountPicker() {
        ReceiveAccountActivity.start(getActivity(),
                receiveCard == null ? "" : receiveCard.getId(),
                new ReceiveAccountActivity.OnSelectedBankInfo() {
                    @Override
                    public void onSelected(BankCardInfo info) {
                        receiveCard = info;
                        mBinding.receiveAccountLayout.mDatvGroup1.setVisibility(View.VISIBLE);
                        mBinding.receiveAccountLayout.mAccountTitleLayout.setVisibility(View.VISIBLE);
                        mBinding.receiveAccountLayout.mDatvGroup2.setVisibility(View.GONE);
                        ArrayList<AccountBean> arrayList = new ArrayList<>();
                        AccountBean accountBean = new AccountBean();
                        accountBean.setBankCard(info);
                        arrayList.add(accountBean);
                        receiveAdapter.setNewData(arrayList);
                    }
                });
    }

    /**
     * No callback is given here. The selection comes back as a SelectDataEvent tagged with this
     * class's simple name and is handled in onSelectDataEvent. The event also carries the current
     * repaymentCard, and the PERSONAGE card type key is passed along.
     */
    private void openRepaymentAccountPicker() {
        AccountListActivity.startSelectWithTitle(getActivity(), null,
                new SelectDataEvent("CASH", 0, repaymentCard, CashRepaymentFragment.class.getSimpleName()),
                UserManager.getInstance().getUserInfo(), BankCardInfo.BankCardType.PERSONAGE.getKey(),
                null, false);
    }

    private void onReceiveAccountClick(View view) {
        openReceiveAccountPicker();
    }

    /**
     * Tapping an already shown row reopens the picker, so an account chosen earlier can be
     * changed.
     */
    private void onReceiveAccountItemClick(BaseQuickAdapter adapter, View view, int position) {
        openReceiveAccountPicker();
    }

    private void onRepaymentAccountClick(View view) {
        openRepaymentAccountPicker();
    }

    /**
     * Same as onRepaymentAccountClick: tapping the shown row reopens the account list.
     */
    private void onRepaymentAccountItemClick(BaseQuickAdapter adapter, View view, int position) {
        openRepaymentAccountPicker();
    }

    /**
     * The three argument keys are read back in initViews. Only "CASH" and "TRANSFER" are handled
     * as repayment modes. isInitData true makes initViews refill the saved amount, remark,
     * attachments and accounts from the bill.
     */
    public static CashRepaymentFragment newInstance(RepaymentItemInfo repaymentItemInfo, String repayType, boolean isInitData) {
        CashRepaymentFragment cashRepaymentFragment = new CashRepaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RepaymentItemInfo", repaymentItemInfo);
        bundle.putString("repayType", repayType);
        bundle.putBoolean("InitData", isInitData);
        cashRepaymentFragment.setArguments(bundle);
        return cashRepaymentFragment;
    }

    /**
     * An empty message means the amount is valid: symbol and input go back to dark text, the hint
     * is hidden and amountValid becomes true. Any other text turns both red and is shown under the
     * field. Submit later shows the same text as a toast.
     */
    private void  updateAmountHint(String contentText){
        // The null check covers only the colour lookups, which need a context; the hint text and
        // the flags are updated either way.
        if (getActivity() != null) {
            mBinding.cashRepaymentSymbol.setTextColor(TextUtils.isEmpty(contentText) ?
                    ContextCompat.getColor(getActivity(), R.color.common_font_dark_black) : ContextCompat.getColor(getActivity(), R.color.common_bg_brght_red));
            mBinding.cashRepaymentInput.setTextColor(TextUtils.isEmpty(contentText) ?
                    ContextCompat.getColor(getActivity(), R.color.common_font_dark_black) : ContextCompat.getColor(getActivity(), R.color.common_bg_brght_red));
        }

        mBinding.cashHintText.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        mBinding.cashHintText.setText(contentText);
        // Apart from the echo seeding in initViews, this is the only place amountValid and
        // amountError change.
        amountValid = TextUtils.isEmpty(contentText);
        amountError = contentText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so picker events are
        // received for the whole fragment lifetime.
        super.onDestroy();
        // 反注册事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(SelectDataEvent eventBusBean){
        // Other screens also post SelectDataEvent, so only events whose className matches the one
        // set in openRepaymentAccountPicker are handled here.
        if(eventBusBean != null && eventBusBean.className.equals(CashRepaymentFragment.class.getSimpleName())){
            Object data = eventBusBean.data;
            if (data != null) {
                // Replaces the placeholder card with the one chosen in AccountListActivity (its
                // single choice posts a one-card list); this card is what gets submitted and
                // passed back to the picker as the current selection.
                repaymentCard = ((List<BankCardInfo>) data).get(0);
                mBinding.repaymentAccountLayout.mDatvGroup1.setVisibility(View.VISIBLE);
                mBinding.repaymentAccountLayout.mAccountTitleLayout.setVisibility(View.VISIBLE);
                mBinding.repaymentAccountLayout.mDatvGroup2.setVisibility(View.GONE);
                ArrayList<AccountBean> arrayList = new ArrayList<>();
                AccountBean accountBean = new AccountBean();
                // Stored in the bankCard slot, so convert draws it through the BankUtils helpers
                // rather than the RepaymentAccountInfo branch.
                accountBean.setBankCard(repaymentCard);
                arrayList.add(accountBean);
                repaymentAdapter.setNewData(arrayList);
            }
        }
    }

    @Override
    public void initViews() {
        // 填充下信息
        UserInfo userBean = UserManager.getInstance().getUserInfo();
        // Without user info the three applicant fields stay blank, but they are still made
        // read-only below.
        if (userBean != null) {
            CompanyInfo companyInfo = userBean.getCompany();
            if (companyInfo != null) {
                // Prefers the company's short name and falls back to the full name when the short
                // name is empty.
                String name = TextUtils.isEmpty(companyInfo.getSimpleName()) ? companyInfo.getName() : companyInfo.getSimpleName();
                mBinding.includeDelegate.dsivInput3.setText(name);
            }
            mBinding.includeDelegate.dsivInput1.setText(userBean.getRealname());
            mBinding.includeDelegate.dsivInput2.setText(userBean.getDepartmentName());
        }
        // The applicant, department and company fields are made read-only, and their trailing
        // icons are hidden to match.
        setEditTextEnabled(mBinding.includeDelegate.dsivInput3, false);
        setEditTextEnabled(mBinding.includeDelegate.dsivInput1, false);
        setEditTextEnabled(mBinding.includeDelegate.dsivInput2, false);
        mBinding.includeDelegate.dstvImg3.setVisibility(View.GONE);
        mBinding.includeDelegate.dstvImg1.setVisibility(View.GONE);
        mBinding.includeDelegate.dstvImg2.setVisibility(View.GONE);

        api = api == null ? new BusinessServerApiImpl() : api;
        // The null check keeps a card already set on this instance, such as one chosen through the
        // picker, if initViews runs again.
        repaymentCard = repaymentCard == null ? new BankCardInfo() : repaymentCard;

        // 初始化适配器
        repaymentAdapter = new AccountAdapter(new ArrayList<>());
        // Both adapters are created anew on each run and bound to their list groups right away, so
        // all later fill paths have a target.
        receiveAdapter = new AccountAdapter(new ArrayList<>());
        mBinding.repaymentAccountLayout.mDatvGroup1.setAdapter(repaymentAdapter);
        mBinding.receiveAccountLayout.mDatvGroup1.setAdapter(receiveAdapter);

        if (getArguments() != null) {
            // Must be read before the mode branches and the amount watcher, which all use
            // repaymentItem and repayType.
            repaymentItem = (RepaymentItemInfo) getArguments().getSerializable("RepaymentItemInfo");
            repayType = getArguments().getString("repayType");
            if ("CASH".equals(repayType)) {
                // 现金
                mBinding.repaymentAccountLayout.getRoot().setVisibility(View.GONE);
                // In cash mode both account sections are removed from the layout, and submit sends
                // empty account ids.
                mBinding.receiveAccountLayout.getRoot().setVisibility(View.GONE);
            } else if ("TRANSFER".equals(repayType)) {
                // 转账
                setupRepaymentAccount(mBinding.repaymentAccountLayout.getRoot());   // 设置还款账户
                setupReceiveAccount(mBinding.receiveAccountLayout.getRoot());       // 设置收款账户
                // 获取默认还款账户
                loadRepaymentAccount();
            }
            if (repaymentItem != null) {
                // 单据币种
                mBinding.yingfuPriceText.setText(CurrencyUtils.formatZeroAmount(repaymentItem.getCurrencyCode()));
                mBinding.cashRepaymentSymbol.setText(repaymentItem.getCurrencyCode());
                // The outstanding amount comes from the CNY field for CNY bills and from the
                // original-currency field otherwise. The watcher, submit and the full-amount
                // button use the same choice.
                mBinding.cashRepaymentRepaid.setText("待还款：" +
                        CurrencyUtils.formatAmountWithRate(repaymentItem.getCurrencyCode(),
                                CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ?
                                        repaymentItem.getOutstandingAmount() : repaymentItem.getOriginalCurrencyOutstandingAmount(),
                                repaymentItem.getCurrencyRate()));

                if (getArguments().getBoolean("InitData")) {
                    // The amount watcher is added further down, so the setText below does not run
                    // validation; the flag here depends only on whether a saved amount exists.
                    amountValid = !TextUtils.isEmpty(repaymentItem.getAmount());
                    mBinding.cashRepaymentInput.setText(CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ?
                            repaymentItem.getAmount() : repaymentItem.getOriginalCurrencyAmount());
                    mBinding.yingfuPriceText.setText(CurrencyUtils.formatAmountWithRate(repaymentItem.getCurrencyCode(),
                            CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ? repaymentItem.getAmount() :
                                    repaymentItem.getOriginalCurrencyAmount(), repaymentItem.getCurrencyRate()));
                    mBinding.dmivInput.setText(repaymentItem.getReason());
                    // For a reason such as "abc" the counter reads "3/200"; a null or empty reason
                    // gives "0/200".
                    mBinding.dmivSum.setText((TextUtils.isEmpty(repaymentItem.getReason()) ? "0" : repaymentItem.getReason().length()) + "/200");

                    // 回显附件
                    if (!ListUtil.isEmpty(repaymentItem.getFileList())) {
                        // Copying into fileList means the attachment picker opens with these files
                        // and submit resends them; the label shows their count.
                        fileList.addAll(repaymentItem.getFileList());
                        mBinding.dstvLabel.setText(String.valueOf(repaymentItem.getFileList().size()));
                    }
                    // 回显还款账户
                    RepaymentAccountInfo repaymentAccountDTO = repaymentItem.getRepaymentAccountDTO();
                    if (repaymentAccountDTO != null) {
                        // The id comes from the bill's repaymentAccountId field, while the row is
                        // drawn from the account DTO.
                        repaymentCard.setId(repaymentItem.getRepaymentAccountId());
                        mBinding.repaymentAccountLayout.mDatvGroup1.setVisibility(View.VISIBLE);
                        mBinding.repaymentAccountLayout.mAccountTitleLayout.setVisibility(View.VISIBLE);
                        mBinding.repaymentAccountLayout.mDatvGroup2.setVisibility(View.GONE);
                        ArrayList<AccountBean> arrayList = new ArrayList<>();
                        AccountBean accountBean = new AccountBean();
                        accountBean.setRepaymentAccount(repaymentAccountDTO);
                        arrayList.add(accountBean);
                        repaymentAdapter.setNewData(arrayList);
                    }
                    // 回显收款账户
                    ReceivePaymentAccountInfo collectionAccountDTO = repaymentItem.getCollectionAccountDTO();
                    if (collectionAccountDTO != null) {
                        // Reuses an existing receiveCard or creates one; only its id is set, which
                        // is enough for submit.
                        receiveCard = (receiveCard == null ? new BankCardInfo() : receiveCard);
                        receiveCard.setId(repaymentItem.getCollectionAccountId());
                        mBinding.receiveAccountLayout.mDatvGroup1.setVisibility(View.VISIBLE);
                        mBinding.receiveAccountLayout.mAccountTitleLayout.setVisibility(View.VISIBLE);
                        mBinding.receiveAccountLayout.mDatvGroup2.setVisibility(View.GONE);
                        ArrayList<AccountBean> arrayList = new ArrayList<>();
                        AccountBean accountBean = new AccountBean();
                        accountBean.setReceiveAccount(collectionAccountDTO);
                        arrayList.add(accountBean);
                        receiveAdapter.setNewData(arrayList);
                    }
                }
            }
        }

        mBinding.includeBottom.commonBottomTvCommit.setText("提交");

        // 备注
        mBinding.dmivInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the characters after every edit, including edits made by the echo path
                // above.
                mBinding.dmivSum.setText(s.toString().length() + "/200");
            }
        });
        // Unlike the applicant fields, the remark stays editable.
        setEditTextEnabled(mBinding.dmivInput, true);

        mBinding.cashRepaymentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it was before the change, so onTextChanged can restore it when
                // the new text is refused.
                lastInput = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                if (trim.contains(".")) {
                    // The -1 limit keeps trailing empty parts. "12." gives two parts and is
                    // allowed while typing, but "1.." gives three and is refused; without -1 it
                    // would collapse to a single part and slip through.
                    String[] split = trim.split("\\.", -1);
                    if (split.length > 2) {
                        // Restoring the old text runs this watcher again on the earlier value; the
                        // cursor is then moved to the end.
                        mBinding.cashRepaymentInput.setText(lastInput);
                        mBinding.cashRepaymentInput.setSelection(mBinding.cashRepaymentInput.getText().toString().length());
                        return;
                    } else if (split.length > 1) {
                        String decimalPart = split[1];
                        // For "1.234" the decimal part "234" has three digits, so the input is
                        // refused; "1.23" passes.
                        if (!TextUtils.isEmpty(decimalPart) && decimalPart.length() > 2) {
                            ToastUtils.show("输入值只能是小于或等于2位小数");
                            mBinding.cashRepaymentInput.setText(lastInput);
                            mBinding.cashRepaymentInput.setSelection(mBinding.cashRepaymentInput.getText().toString().length());
                            return;
                        }
                    }
                }

                if (!TextUtils.isEmpty(trim)) {
                    // Formatted without the exchange rate; it is used only inside the hint
                    // messages below.
                    String residueValue = CurrencyUtils.formatCodeAmount(repaymentItem.getCurrencyCode(),
                            CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ?
                                    repaymentItem.getOutstandingAmount() : repaymentItem.getOriginalCurrencyOutstandingAmount());
                    if (DocumentsUtils.isNumeric(trim)) {
                        // Zero and negative values such as "0" or "0.00" get the "must be greater
                        // than 0" message.
                        if (BigDecimalUtils.compareToZero(trim) <= 0) {
                            updateAmountHint("待还款：" + residueValue + "，还款金额必须大于0");
                        } else {
                            // compare(outstanding, input) is below zero only when the input is
                            // larger. With 100.00 outstanding, "100.01" is refused while "100"
                            // compares equal and is accepted.
                            int compare = BigDecimalUtils.compare(CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ?
                                    repaymentItem.getOutstandingAmount() : repaymentItem.getOriginalCurrencyOutstandingAmount(), trim);
                            if (compare < 0) {
                                updateAmountHint("已超出待还款：" + residueValue + "，请重新输入");
                            } else {
                                updateAmountHint("");
                            }
                        }
                    } else {
                        // Text that DocumentsUtils.isNumeric rejects gets the digits-only hint and
                        // leaves amountValid false.
                        updateAmountHint("请输入数字[0-9]");
                    }
                } else {
                    // An empty field clears the error, so amountValid is true; submit catches the
                    // empty amount separately.
                    updateAmountHint("");
                }

                // Runs for every accepted change, including empty or invalid text. A refused
                // change returns early, but the restoring setText runs the watcher again and so
                // updates this preview.
                mBinding.yingfuPriceText.setText(CurrencyUtils.formatAmountWithRate(repaymentItem.getCurrencyCode(), trim, repaymentItem.getCurrencyRate()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 获取费用归属
        loadBillDetail();

        // All three views are handled by the onClick switch below.
        mBinding.cashRepaymentFull.setOnClickListener(this);
        mBinding.dstvLabel.setOnClickListener(this);
        mBinding.includeBottom.commonBottomTvCommit.setOnClickListener(this);

        // 只有“转账”才需要账号信息  展示收款账号和还款账号必填标示
        mBinding.repaymentAccountLayout.mMarkMust.setVisibility(View.VISIBLE);
        mBinding.receiveAccountLayout.mMarkMust.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles only focus and click behaviour and leaves the enabled state alone, so a disabled
     * field shows its text in the normal style but cannot be edited.
     */
    public void setEditTextEnabled(EditText editText, boolean isEnabled) {
        editText.setFocusable(isEnabled);
        editText.setFocusableInTouchMode(isEnabled);
        editText.setClickable(isEnabled);
        editText.setLongClickable(isEnabled);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dstv_label:
                // 附件
                SelectAttachmentActivity.launchWithCallback(getActivity(), fileList, new SelectAttachmentActivity.OnSelectedFile() {
                    @Override
                    public void onFilesSelected(ArrayList<String> list) {
                        if (list == null) {
                            return;
                        }
                        fileList.clear();
                        fileList.addAll(list);
                        mBinding.dstvLabel.setText(String.valueOf(fileList.size()));
                    }
                });
                break;
            case R.id.common_bottom_tv_commit:
                // 提交
                if (repaymentItem == null) {
                    ToastUtils.show("数据异常，未获取到还款单信息！");
                    return;
                }
                String amount = mBinding.cashRepaymentInput.getText().toString().trim();
                // Unlike the watcher's message, this text is formatted with the exchange rate.
                String warehouseText = CurrencyUtils.formatAmountWithRate(repaymentItem.getCurrencyCode(),
                        CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ? repaymentItem.getOutstandingAmount() :
                                repaymentItem.getOriginalCurrencyOutstandingAmount(), repaymentItem.getCurrencyRate());
                // The empty check must come first, because an empty field leaves amountValid true
                // after the watcher's updateAmountHint("").
                if (TextUtils.isEmpty(amount)) {
                    updateAmountHint("待还款：" + warehouseText + "，请输入还款金额");
                    ToastUtils.show("待还款：" + warehouseText + "，请输入还款金额！");
                    return;
                } else if (!amountValid) {
                    ToastUtils.show(amountError);
                    return;
                }

                // Account checks apply only to TRANSFER; CASH submits empty account ids.
                // repaymentCard is created in initViews, so an unselected repayment account is
                // recognised by its empty id.
                if (repayType.equals("TRANSFER")) {
                    // The repayment card always exists after initViews, so it is judged by its id.
                    // The receiving card is judged only by null, since it is set only to a picked
                    // card, an echoed id or a blank from convert.
                    if (repaymentCard == null || TextUtils.isEmpty(repaymentCard.getId())) {
                        ToastUtils.show("请选择还款账户！");
                        return;
                    } else if (receiveCard == null) {
                        ToastUtils.show("请选择收款账户！");
                        return;
                    }
                }

                // Account ids are sent only for TRANSFER and are empty strings otherwise. The
                // cost-type id comes from the tag set in loadBillDetail, or is empty when that
                // load found none or failed.
                submitRepayment(amount,                    // 还款金额
                        repaymentItem.getCurrencyCode(),              // 单据币种
                        repaymentItem.getCurrencyRate(),              // 汇率
                        repaymentItem.getId(),                        // 借款单id
                        repaymentItem.getOrderNo(),                   // 借款单单号
                        repayType.equals("TRANSFER") && receiveCard != null ? receiveCard.getId() : "",              // 收款账户
                        fileList,                                     // 附件列表
                        mBinding.dmivInput.getText().toString().trim(),// 备注
                        repaymentItem.getRepaymentOrderId(),          // 还款单id
                        repayType.equals("TRANSFER") && repaymentCard != null ? repaymentCard.getId() : "",          // 还款账户
                        repayType,                                    // 还款方式
                        mBinding.dstvLabel2.getTag() != null ? String.valueOf(mBinding.dstvLabel2.getTag()) : ""); // 费用归属
                break;
            case R.id.cash_repayment_full:
                // Fills the outstanding amount in the document currency, the same one the limit
                // check uses.
                mBinding.cashRepaymentInput.setText(CurrencyUtils.isCnyCode(repaymentItem.getCurrencyCode()) ?
                        repaymentItem.getOutstandingAmount() : repaymentItem.getOriginalCurrencyOutstandingAmount());
                // The setText above runs the amount watcher, and the full amount equals the
                // outstanding amount, so it compares equal and passes if it is above zero. The
                // cursor is then placed at the end.
                mBinding.cashRepaymentInput.setSelection(mBinding.cashRepaymentInput.getText().toString().trim().length());
                break;
        }
    }

    /**
     * An inner, non-static class because convert writes the fragment's receiveCard. Each row uses
     * item_account_bankcount and is drawn from whichever of the bean's three slots are set,
     * checked in a fixed order.
     */
    public class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {
        public AccountAdapter(@Nullable List<AccountBean> data) {
            super(R.layout.item_account_bankcount, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, AccountBean accountBean) {
            // 还款账户
            RepaymentAccountInfo repaymentAccount = accountBean.getRepaymentAccount();
            // Draws a RepaymentAccountInfo. Clearing the image when there is no logo stops a
            // reused row from keeping an earlier bank's logo. The bank line reads "openBank |
            // subOpenBank", or just openBank when there is no sub-bank.
            if (repaymentAccount != null) {
                if (repaymentAccount.getBankAccountLogoDTO() != null) {
                    ImageLoader.loadImage(repaymentAccount.getBankAccountLogoDTO().getSmallLogo(), (SimpleDraweeView) baseViewHolder.getView(R.id.mDatvImg));
                } else {
                    ((SimpleDraweeView) baseViewHolder.getView(R.id.mDatvImg)).setImageDrawable(null);
                }
                String account = repaymentAccount.account();
                baseViewHolder.setText(R.id.mDatvCard, account);
                baseViewHolder.setText(R.id.mDatvName1, repaymentAccount.getName());
                String openBank = repaymentAccount.getOpenBank();
                baseViewHolder.setText(R.id.mDatvBank,
                        TextUtils.isEmpty(repaymentAccount.getSubOpenBank()) ? openBank :
                                openBank + " | " + repaymentAccount.getSubOpenBank());
            }

            // 收款账户
            ReceivePaymentAccountInfo receiveAccount = accountBean.getReceiveAccount();
            if (receiveAccount != null) {
                // Makes sure receiveCard is non-null whenever a receiving account row is drawn,
                // since submit checks only for null.
                if (receiveCard == null) {
                    receiveCard = new BankCardInfo();
                }
                if (receiveAccount.getBankAccountLogoDTO() != null) {
                    ImageLoader.loadImage(receiveAccount.getBankAccountLogoDTO().getSmallLogo(), (SimpleDraweeView) baseViewHolder.getView(R.id.mDatvImg));
                } else {
                    ((SimpleDraweeView) baseViewHolder.getView(R.id.mDatvImg)).setImageDrawable(null);
                }
                // Same layout as the repayment branch, but the bank line is built from getBank and
                // getSubBank.
                String account = receiveAccount.account();
                baseViewHolder.setText(R.id.mDatvCard, account);
                baseViewHolder.setText(R.id.mDatvName1, receiveAccount.getName());
                String bank = receiveAccount.getBank();
                baseViewHolder.setText(R.id.mDatvBank,
                        TextUtils.isEmpty(receiveAccount.getSubBank()) ? bank :
                                bank + " | " + receiveAccount.getSubBank());
            }

            // 选择的银行账户
            BankCardInfo bankCard = accountBean.getBankCard();
            // Used for cards returned by either picker. Name and account number go through the
            // BankUtils helpers. The bank view's visibility is set by BankUtils, then its text is
            // overwritten here in the "open bank | sub bank" form.
            if (bankCard != null) {
                if (bankCard.getBankAccountLogoDTO() != null) {
                    ImageLoader.loadImage(bankCard.getBankAccountLogoDTO().getSmallLogo(), (SimpleDraweeView) baseViewHolder.getView(R.id.mDatvImg));
                } else {
                    ((SimpleDraweeView) baseViewHolder.getView(R.id.mDatvImg)).setImageDrawable(null);
                }
                // 设置银行账户/名称
                BankUtils.setDisplayText((TextView) baseViewHolder.getView(R.id.mDatvName1), bankCard);

                // 银行账号
                BankUtils.setAccountText((TextView) baseViewHolder.getView(R.id.mDatvCard), bankCard);

                // 开户行
                BankUtils.updateVisibility(baseViewHolder.getView(R.id.mDatvBank), bankCard);
                String openBank = bankCard.getOpenBank();
                baseViewHolder.setText(R.id.mDatvBank,
                        TextUtils.isEmpty(bankCard.getSubOpenBank()) ? openBank :
                                openBank + " | " + bankCard.getSubOpenBank());
            }
        }
    }

    /**
     * Holds one account for a row in one of three slots. Every fill path in this fragment sets
     * exactly one slot: default and echoed repayment accounts use repaymentAccount, echoed
     * receiving accounts use receiveAccount, and picker results use bankCard.
     */
    public class AccountBean {
        private RepaymentAccountInfo repaymentAccount;      // 还款账户
        private ReceivePaymentAccountInfo receiveAccount;   // 收款账户
        private BankCardInfo bankCard;                      // 选择的银行账户

        public BankCardInfo getBankCard() {
            return bankCard;
        }

        public ReceivePaymentAccountInfo getReceiveAccount() {
            return receiveAccount;
        }

        public RepaymentAccountInfo getRepaymentAccount() {
            return repaymentAccount;
        }

        public void setBankCard(BankCardInfo bankCard) {
            this.bankCard = bankCard;
        }

        public void setReceiveAccount(ReceivePaymentAccountInfo receiveAccount) {
            this.receiveAccount = receiveAccount;
        }

        public void setRepaymentAccount(RepaymentAccountInfo repaymentAccount) {
            this.repaymentAccount = repaymentAccount;
        }
    }
}
