/*
 * Renders a document form field that holds receiving bank accounts as one list item. The item has
 * a nested RecyclerView of card rows, a multi-account switch and, in multi mode, an "add account"
 * footer. onBindItemViewHolder rebuilds the card list from the field's stored list, from its
 * single vo, or from a picker result left in dataEvent when refreshItem is 2, and writes voList,
 * list and the id list in value back onto the FormDataJsonBean. Label, group, footer and
 * single-mode row taps all go through openAccountList, which checks the account limit and launches
 * AccountListActivity. The switch state is held both by item.isOpenMultiple() and by the switch
 * view's tag, and amounts typed in a row are resynced into the field through OnDataChangeListener.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateAccountTypeViewBinding;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.BankUtils;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smartrefresh.util.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 单据详情里面选择-收款 所需账户的delegate
 */
@AutoService(value = InjectInterface.class)
public class AccountDelegate extends BaseItemDelegate<FormDataJsonBean, AccountDelegate.ViewHolder> {

    /**
     * 汇总账户id
     */
    @NonNull
    private ArrayList<Object> collectCardIds(List<BankCardInfo> data) {
        // Keeps card order and skips cards whose id is null or empty, so three cards with ids "a",
        // "", "c" give ["a", "c"]. An empty input gives an empty list, not null. Every caller here
        // passes a non-null list, which the loop needs.
        ArrayList<Object> list = new ArrayList<>();
        for (BankCardInfo info : data) {
            if (!TextUtils.isEmpty(info.getId())) {
                list.add(info.getId());
            }
        }
        return list;
    }

    /**
     * 根据当前启用状态同步多收款开关视觉状态。
     */
    private void updateMultipleModeIcon(ViewHolder holder, FormDataJsonBean item) {
        boolean openMultiple = item.isOpenMultiple();
        // The tag mirrors the field's state so onMultipleModeClick can flip the switch by negating
        // the tag.
        holder.binding.ivMultipleMode.setTag(openMultiple);
        holder.binding.ivMultipleMode.setImageResource(
                openMultiple ? R.mipmap.switch_on : R.mipmap.switch_off);
    }

    /**
     * 账户选择
     */
    private void openAccountList(FormDataJsonBean item, ViewHolder holder) {
        // Disabled fields never open the picker, whichever click handler called this.
        if (item.isDisable()) {
            return;
        }

        // Returns early unless FastClickUtils treats this tap, under this key, as not a fast
        // click.
        if (!FastClickUtils.isNotFastClick("SelectAccountDelegate")) {
            return;
        }
        String limitAccount = item.getLimitAccount();
        // The event carries the field type, calcLocation, the cards already chosen and the
        // helper's eventTag. Only its id may change below before it is handed to the picker.
        SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getVoList(), documentsHelper.eventTag);
        if (!TextUtils.isEmpty(limitAccount)) {
            // The correspondent check is skipped for approval and travel-approval subtypes.
            // contains is a substring test on the limit string, and the personage key is tested
            // first, so a limit that names both personage and provider accounts needs no
            // correspondent. Example: a provider-only limit with no correspondent selected shows
            // "请先选择" plus the correspondent's label and stops here.
            if (!ConstantConfig.APPROVAL.getValue().equals(item.getSubtype()) && !ConstantConfig.TRAVELAPPROVAL.getValue().equals(item.getSubtype())) {
                if (limitAccount.contains(BankCardInfo.BankCardType.PERSONAGE.getKey())) {
                } else if (limitAccount.contains(BankCardInfo.BankCardType.PROVIDER.getKey()) || limitAccount.contains(BankCardInfo.BankCardType.CUSTOMER.getKey())) {
                    if (TextUtils.isEmpty(documentsHelper.getCorrespondentId(item))) {
                        ToastUtils.show("请先选择" + documentsHelper.getCorrespondentText(item));
                        return;
                    }
                }
            }
            // This check applies to every subtype. When the limit allows other employees' accounts
            // and a last partner user id exists, that id is sent in the event.
            if (limitAccount.contains(BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey()) && !TextUtils.isEmpty(documentsHelper.getLastPartnerUserId(item))) {
                dataEvent.id = documentsHelper.getLastPartnerUserId(item);
            }
        }

        // The owner id sent is the company id for company-account fields and the correspondent id
        // for any other type. The limit and the multi flag are passed through unchanged.
        AccountListActivity.startSelectWithTitle(holder.binding.mDatvTitle.getContext(), item.getText(), dataEvent,
                documentsHelper.userInfo, item.getLimitAccount(),
                ConstantConfig.COMPANYACCOUNT.getValue().equals(item.getType()) ? documentsHelper.getCompanyId() : documentsHelper.getCorrespondentId(item), item.isOpenMultiple());
    }

    /**
     * 审批详情
     */
    private void onApprovalGroupClick(FormDataJsonBean item, ViewHolder holder, View v) {
        // The approval-mode and edit-mode click handlers all route here, so the disable and
        // fast-click checks cover each of these entry points.
        openAccountList(item, holder);
    }

    private void onApprovalLabelClick(FormDataJsonBean item, ViewHolder holder, View v) {
        openAccountList(item, holder);
    }

    private void onGroupClick(final FormDataJsonBean item, ViewHolder holder, View v) {
        openAccountList(item, holder);
    }

    private void onLabelClick(final FormDataJsonBean item, ViewHolder holder, View v) {
        openAccountList(item, holder);
    }

    /**
     * 从多收款卡片列表中删除当前卡片，并同步主字段。
     */
    private void onDeleteItemClick(final FormDataJsonBean item, final BankCountAdapter mAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Only the delete button registered in convert is handled. position indexes voList, so
        // rows must line up with voList. After removal, list and value are rebuilt from the
        // remaining cards, and removing the last card leaves value as an empty list rather than
        // null until the next bind.
        if (view.getId() == R.id.tv_delete) {
            if (!ListUtil.isEmpty(item.getVoList())) {
                item.getVoList().remove(position);
                item.setList(item.getVoList());
                item.setValue(collectCardIds(item.getVoList()));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 同步多收款卡片变化到主字段。
     */
    private void syncValuesFromCards(FormDataJsonBean item) {
        // A null or empty list is left alone, so list and value keep their previous contents.
        // Otherwise both are rebuilt from the cards, which now carry any amount just typed.
        List<BankCardInfo> voList = item.getVoList();
        if (!ListUtil.isEmpty(voList)) {
            item.setList(voList);
            item.setValue(collectCardIds(voList));
        }
    }

    /**
     * 单收款模式下点击卡片重新打开账户列表。
     */
    private void onItemClick(final FormDataJsonBean item, ViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        // In multi mode a row tap does nothing; cards are added through the footer and removed
        // with their delete button. In single mode, tapping the one card reopens the picker to
        // replace it.
        if (item.isOpenMultiple()) {

        } else {

            openAccountList(item, holder);

        }
    }

    /**
     * Callback from a row's amount watcher back to the delegate, which answers with
     * syncValuesFromCards.
     */
    public static interface OnDataChangeListener {
        void onDataChanged();
    }

    /**
     * @description: 可原币填写的账户列表
     */
    public class BankCountAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {
        /**
         * Only supplies the code shown next to the amount; null shows "CNY". It is set at bind
         * time from documentsHelper.getCurrencyOrDefault().
         */
        private CurrencyInfo currency = null;//更改币种

        /**
         * Called after each amount edit. It may stay null, which the watcher checks for.
         */
        private OnDataChangeListener listener;

        /**
         * Follows documentsHelper.isModeThree() at bind time. This and the other Boolean flags are
         * unboxed in convert, so they must not be set to null.
         */
        private Boolean detailMode = Boolean.FALSE;

        /**
         * Grays the rows and their text, but only outside detail mode.
         */
        private Boolean disabled = Boolean.FALSE;

        /**
         * In detail mode it decides whether the amount can take focus. It also shows the delete
         * button in multi mode and the change icon in single mode.
         */
        private Boolean approvalEditable = Boolean.FALSE;
        /**
         * 多收款总开关。
         */
        private Boolean multipleMode = Boolean.FALSE;

        /**
         * 创建账户卡片适配器。
         */
        public BankCountAdapter(@Nullable List<BankCardInfo> data) {
            // Every row uses the item_account_bankcount layout.
            super(R.layout.item_account_bankcount, data);
        }

        /**
         * 绑定账户卡片的展示、金额、支行明细和删除按钮状态。
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, BankCardInfo item) {
            // The drawable is cleared when there is no logo, so a reused row view does not keep
            // another card's logo.
            if (item.getBankAccountLogoDTO() != null) {
                ImageLoader.loadImage(item.getBankAccountLogoDTO().getSmallLogo(), ((SimpleDraweeView) helper.getView(R.id.mDatvImg)));
            } else {
                ((SimpleDraweeView) helper.getView(R.id.mDatvImg)).setImageDrawable(null);
            }
            BankUtils.setAccountText(helper.getView(R.id.mDatvCard), item);
            BankUtils.setDisplayText(helper.getView(R.id.mDatvName1), item);
            BankUtils.updateVisibility(helper.getView(R.id.mDatvBank), item);
            BankUtils.updateVisibility(helper.getView(R.id.mDatvBranch), item);
            // 填写原币
            EditText moneyText = helper.getView(R.id.et_money);
            // If the row view was reused, the previous watcher may belong to another card.
            // Removing it before the amount is set stops that setText from writing this card's
            // amount into the other card.
            Object oldWatcher = moneyText.getTag(R.id.et_money);
            if (oldWatcher instanceof TextWatcher) {
                moneyText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // A card with no amount shows an empty field rather than text left from an earlier
            // bind.
            if (!TextUtils.isEmpty(item.getOriginalCurrencyAmount())) {
                helper.setText(R.id.et_money, item.getOriginalCurrencyAmount());
            } else {
                helper.setText(R.id.et_money, "");
            }
            String bankName = item.getOpenBank();
            if (!TextUtils.isEmpty(bankName)) {
                helper.setText(R.id.mDatvBank, bankName);
            } else {
                helper.setText(R.id.mDatvBank, "");
            }
            // The branch text is cleared here and refilled only when the card has a sub-branch,
            // with a "·" prefix, so sub-branch "X" shows "·X".
            helper.setText(R.id.mDatvBranch, "");
            EditText text = helper.getView(R.id.et_money);
            // The previous watcher is removed above and this one is kept in the view tag. Each edit writes
            // the amount back to this row's card and then triggers an id sync.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The typed text is parsed and stored as a plain string, so a value BigDecimal
                    // holds as 1E+3 is stored as "1000", not in exponent form. What an empty or
                    // partial entry becomes depends on BigDecimalUtils.toBigDecimal.
                    BigDecimal bgDecimal = BigDecimalUtils.toBigDecimal(s.toString());
                    item.setOriginalCurrencyAmount(bgDecimal.toPlainString());
                    if (listener != null) {
                        listener.onDataChanged();
                    }
                }
            };
            // The watcher is stored in the view tag under et_money's id so the next convert on
            // this view can find and remove it.
            text.addTextChangedListener(watcher);
            text.setTag(R.id.et_money, watcher);
            if (currency == null) {
                //设置默认原币币种CNY
                helper.setText(R.id.tv_money_hint, "CNY");
            } else {
                helper.setText(R.id.tv_money_hint, currency.getCode());
            }
            if (!TextUtils.isEmpty(item.getSubOpenBank())) {
                helper.setText(R.id.mDatvBranch, "·" + item.getSubOpenBank());
            }
            // In this adapter library setGone's flag means visible. In multi mode the change icon
            // is hidden, the amount and currency label are shown, and delete follows
            // approvalEditable. In single mode only the change icon can show, when the field is
            // approval-editable or not in detail mode.
            if (multipleMode) {
                helper.setGone(R.id.mImgChange, false);
                helper.setGone(R.id.tv_delete, approvalEditable);
                helper.setGone(R.id.tv_money_hint, true);
                helper.setGone(R.id.et_money, true);
            } else {
                helper.setGone(R.id.mImgChange, approvalEditable || !detailMode);
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_money_hint, false);
                helper.setGone(R.id.et_money, false);
            }
            // Detail mode leaves background and text colors alone and lets the amount take focus
            // only when approval-editable. Edit mode styles the row by disabled and keeps the
            // amount focusable.
            if (detailMode) {//是详情模式
                if (item.getBankAccountLogoDTO() != null) {
                    ImageLoader.loadImage(item.getBankAccountLogoDTO().getSmallLogo(), ((SimpleDraweeView) helper.getView(R.id.mDatvImg)));
                }
                text.setFocusable(approvalEditable);
            } else {
                if (disabled) {
                    helper.itemView.setBackgroundColor(getColorById(R.color.common_bg_disable_gray));
                } else {
                    helper.itemView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.button_bg6));
                }
                setDarkOrGrayTextColor(helper.getView(R.id.mDatvCard), disabled);
                setDarkOrGrayTextColor(helper.getView(R.id.mDatvName1), disabled);
                setDarkOrGrayTextColor(helper.getView(R.id.mDatvBank), disabled);
                setDarkOrGrayTextColor(helper.getView(R.id.mDatvBranch), disabled);
                text.setFocusable(true);
            }
            // Registers the delete button for child clicks, which onBindItemViewHolder routes to
            // onDeleteItemClick.
            helper.addOnClickListener(R.id.tv_delete);
        }

        public OnDataChangeListener getListener() {
            return listener;
        }

        public void setListener(OnDataChangeListener listener) {
            this.listener = listener;
        }

        public Boolean getDetailMode() {
            return detailMode;
        }

        public void setDetailMode(Boolean details) {
            this.detailMode = details;
        }

        public Boolean getDisabled() {
            return disabled;
        }

        public void setDisabled(Boolean disable) {
            this.disabled = disable;
        }

        public Boolean getApprovalEditable() {
            return approvalEditable;
        }

        public void setApprovalEditable(Boolean approvalEditable) {
            this.approvalEditable = approvalEditable;
        }
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Matches any field whose type resolves to the base class's ACCOUNT_TYPE constant.
        if (ACCOUNT_TYPE.equals(resolveTypeConstant(news.getType()))) {
            return true;
        }
        return false;
    }

    /**
     * 绑定账户类型单据项的标题、收款卡片列表、多收款开关和底部添加按钮。
     */
    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // The holder is kept out of recycling, so its views, listeners and nested adapter stay
        // tied to this field.
        holder.setIsRecyclable(false);
        holder.binding.mMarkMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.mMarkMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.mDatvTitle.setText(item.getText());
        holder.binding.mDatvName.setText(item.getText());
        if (!TextUtils.isEmpty(item.getPlaceholder())) {
            holder.binding.mDatvLabel.setHint(item.getPlaceholder());
        }
        // A new adapter is built on each bind and stored in item.quickAdapter, which is where
        // updateFooter looks for it.
        BankCountAdapter mAdapter = new BankCountAdapter(item.getVoList());
        item.quickAdapter = mAdapter;
        List<BankCardInfo> data = null;
        if (item.getList() != null) {
            // A Gson round trip turns the elements of list, whatever their runtime type, into new
            // BankCardInfo objects by their JSON fields. Those objects then become voList, the
            // adapter data and the id list in value.
            Gson gson = new Gson();
            String listJson = gson.toJson(item.getList());
            TypeToken<List<BankCardInfo>> typeToken = new TypeToken<List<BankCardInfo>>() {
            };
            data = gson.fromJson(listJson, typeToken.getType());
            item.setVoList(data);
            item.setValue(collectCardIds(data));
            mAdapter.setNewData(data);
            // Group visibility is set here only in single mode. Multi-mode visibility is set near
            // the end of this method for approval subtypes, and by toggleMultipleMode.
            if (!item.isOpenMultiple()) {
                holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
                holder.binding.mDatvGroup2.setVisibility(View.GONE);
            }
            holder.binding.mMarkNon.setVisibility(View.GONE);
        } else if (item.getVo() != null) {
            // The single vo is wrapped into a one-card list only when voList is empty, so an
            // existing voList takes precedence over vo.
            if (ListUtil.isEmpty(item.getVoList())) {
                data = new ArrayList<>();
                data.add(item.getVo());
                item.setVoList(data);
                item.setList(data);
                item.setValue(collectCardIds(data));
                mAdapter.setNewData(data);
            }
            if (!item.isOpenMultiple()) {
                holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
                holder.binding.mDatvGroup2.setVisibility(View.GONE);
            }
            holder.binding.mMarkNon.setVisibility(View.GONE);
        } else {
            if (!item.isOpenMultiple()) {
                holder.binding.mDatvGroup1.setVisibility(View.GONE);
                holder.binding.mDatvGroup2.setVisibility(View.GONE);
            }
            holder.binding.mMarkNon.setVisibility(View.VISIBLE);
        }

        // In mode three, click targets are wired only for approval-editable fields. The required
        // marks and right arrow also show only then, replacing the marks set at the top of this
        // method.
        if (documentsHelper.isModeThree()) {
            if (item.isApprovalEditable()) {
                holder.binding.mDatvGroup2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onApprovalGroupClick(item, holder, v);
                    }
                });
                holder.binding.mDatvLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onApprovalLabelClick(item, holder, v);
                    }
                });
            }
            holder.binding.mMarkMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.mMarkMust9.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.mDatvRight2.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);

        } else {
            // Inside this branch isDisable() is true, so the ternaries always pick the gray
            // background, gray text and hidden arrow.
            if (item.isDisable()) {
                holder.binding.mDatvGroup2.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.mDatvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.mDatvLabel, item.isDisable());
                holder.binding.mDatvRight2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            // In edit mode both targets are wired even for disabled fields; openAccountList itself
            // returns early for those.
            holder.binding.mDatvGroup2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGroupClick(item, holder, v);
                }
            });

            holder.binding.mDatvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(item, holder, v);
                }
            });

            // frist is set on the first bind, so this runs once per field. With no card and single
            // mode, the picker entry is shown instead of the "none" mark.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getVo() == null && ListUtil.isEmpty(item.getVoList()) && !item.isOpenMultiple()) {//首次的话 影藏起来
                    holder.binding.mDatvGroup1.setVisibility(View.GONE);
                    holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
                    holder.binding.mMarkNon.setVisibility(View.GONE);
                }
            }
            holder.binding.ivMultipleMode.setTag(item.isOpenMultiple());
        }

        //刷新附加
        if (item.refreshItem == 2) {
            // refreshItem 2 means a picker result is waiting in dataEvent. Missing data clears
            // voList, list, valueItem and value and, in single mode, shows the picker entry. A
            // list replaces the cards and the ids. Any other non-null data type changes nothing.
            SelectDataEvent selectDataEvent = item.dataEvent;
            if (selectDataEvent == null || selectDataEvent.data == null) {
                item.setVoList(null);
                item.setList(null);
                item.setValueItem(null);
                item.setValue(null);
                if (!item.isOpenMultiple()) {
                    holder.binding.mDatvGroup1.setVisibility(View.GONE);
                    holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
                    holder.binding.mMarkNon.setVisibility(View.GONE);
                }
                data = new ArrayList<>();
                data.add(new BankCardInfo());
                mAdapter.setNewData(data);
            } else if (selectDataEvent.data instanceof List) {
                // The cast is unchecked. The elements are used as BankCardInfo from here on, so
                // the event's list must hold that type.
                data = (List<BankCardInfo>) selectDataEvent.data;
                ArrayList<Object> list = collectCardIds(data);
                item.setVoList(data);
                item.setList(data);
                item.setValue(list);
                mAdapter.setNewData(data);
            }
        }

        // Normalizes the end state: a non-empty voList is shown, while an empty or null one sets
        // all four fields to null. Example: a stored empty list gives value [] above and null
        // here.
        if (!ListUtil.isEmpty(item.getVoList())) {
            if (!item.isOpenMultiple()) {
                holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
                holder.binding.mDatvGroup2.setVisibility(View.GONE);
                holder.binding.mMarkNon.setVisibility(View.GONE);
            }
            mAdapter.setNewData(item.getVoList());
        } else {
            item.setVoList(null);
            item.setList(null);
            item.setValueItem(null);
            item.setValue(null);
            if (!item.isOpenMultiple()) {
                holder.binding.mDatvGroup1.setVisibility(View.GONE);
                holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
                holder.binding.mMarkNon.setVisibility(View.GONE);
            }
            mAdapter.setNewData(new ArrayList<>());
        }

        // Delete clicks from rows go to onDeleteItemClick along with this field and this bind's
        // adapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onDeleteItemClick(item, mAdapter, adapter, view, position);
            }
        });

        // Sets both the icon and the switch tag from isOpenMultiple(), so the tag is in step
        // before any switch click.
        updateMultipleModeIcon(holder, item);
        /**
         * 同步更新底部添加按钮，避免详情态继续残留编辑控件。
         */
        updateFooter(holder, item);
        holder.binding.mAccountTitleLayout.setVisibility(View.GONE);
        // The account title row shows when value is non-null or valueItems is non-empty.
        if (item.getValue() != null || !ListUtil.isEmpty(item.getValueItems())) {  //已选中账户
            holder.binding.mAccountTitleLayout.setVisibility(View.VISIBLE);
        }

        // Each amount edit in a row rebuilds list and value from the cards.
        mAdapter.setListener(new OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                syncValuesFromCards(item);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AccountDelegate.this.onItemClick(item, holder, adapter, view, position);
            }
        });
        // The flags are set before setAdapter, so the first convert pass reads them. The earlier
        // setNewData calls run while the adapter is not yet attached to the list.
        mAdapter.detailMode = documentsHelper.isModeThree();
        mAdapter.currency = documentsHelper.getCurrencyOrDefault();
        mAdapter.disabled = item.isDisable();
        mAdapter.approvalEditable = item.isApprovalEditable();
        /**
         * 将组件级多收款状态同步到适配器，保证卡片态可以在单收款/多收款之间切换。
         */
        mAdapter.multipleMode = item.isOpenMultiple();
        holder.binding.mDatvGroup1.setAdapter(mAdapter);


        // The switch row is hidden unless the subtype is approval or travel approval. Even then it
        // shows only in edit mode or when approval-editable. In multi mode those subtypes show the
        // card list instead of the picker entry.
        holder.binding.layoutMultipleMode.setVisibility(View.GONE);
        if (ConstantConfig.APPROVAL.getValue().equals(item.getSubtype()) || ConstantConfig.TRAVELAPPROVAL.getValue().equals(item.getSubtype())) {
            if (item.isOpenMultiple()) {
                holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
                holder.binding.mDatvGroup2.setVisibility(View.GONE);
                holder.binding.mMarkNon.setVisibility(View.GONE);
            }
            if (!documentsHelper.isModeThree() || item.isApprovalEditable()) { //编辑状态显示
                //显示多收款模式
                holder.binding.layoutMultipleMode.setVisibility(View.VISIBLE);
            }
        }
        // The listener is given this bind's adapter, so the toggle acts on the list now on screen.
        holder.binding.ivMultipleMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultipleModeClick(holder, item, mAdapter, v);
            }
        });
        // Reset so a later rebind does not apply the same dataEvent again; only the value 2
        // triggers that block.
        item.refreshItem = -1;//初始化状态
    }

    /**
     * 底部固定添加收款账户入口，支出重新打开账户选择页。
     */
    private void onFooterClick(FormDataJsonBean item, ViewHolder holder, View v) {
        // Footer taps reuse openAccountList, so disabled fields, which get a half-transparent
        // footer, still do not open the picker.
        openAccountList(item, holder);
    }

    /**
     * 点击多收款开关时取反当前状态并切换。
     */
    private void onMultipleModeClick(ViewHolder holder, FormDataJsonBean item, BankCountAdapter mAdapter, View view) {
        Boolean mode;
        // A missing tag counts as off, so the tap opens multi mode. Otherwise the tag's Boolean is
        // negated: tag true gives false, which leads to the confirmation dialog.
        if (view.getTag() == null) {
            mode = true;
        } else {
            mode = !((Boolean) view.getTag());
        }
        /**
         * 关闭多收款模式时先提示会清空收款信息内容
         */
        toggleMultipleMode(holder, item, mAdapter, view, mode);
    }


    /**
     * 关闭开关时露出单收款选择面板
     */
    private void resetMultipleMode(FormDataJsonBean item, BankCountAdapter mAdapter, ViewHolder holder, View view, boolean openMultipleMode, View v) {
        // Clears voList, list, valueItem and value and empties the nested list, so single mode
        // starts with no account selected.
        item.setVoList(null);
        item.setList(null);
        item.setValueItem(null);
        item.setValue(null);
        mAdapter.setNewData(new ArrayList<>());
        holder.binding.mDatvGroup1.setVisibility(View.GONE);
        holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
        holder.binding.mMarkNon.setVisibility(View.GONE);
        holder.binding.mAccountTitleLayout.setVisibility(View.GONE);
        /**
         * 关闭多收款状态后同步刷新多收款开关和底部按钮，确保回到干净的单收款态。
         */
        updateFooter(holder, item);
        // The first updateFooter call above still sees the multi flag and can add a footer. The
        // flag is cleared here, and the call at the end then removes that footer, so the last call
        // must stay after setOpenMultiple(false).
        view.setTag(false);
        item.setOpenMultiple(false);
        // openMultipleMode is false on this path, so the switch shows switch_off.
        holder.binding.ivMultipleMode.setImageResource(openMultipleMode ? R.mipmap.switch_on : R.mipmap.switch_off);
        mAdapter.multipleMode = false;
        updateFooter(holder, item);
    }

    /**
     * 非详情+可编辑状态下才出底部 加按钮
     */
    private void updateFooter(ViewHolder holder, FormDataJsonBean item) {
        // Does nothing until a bind has stored a BankCountAdapter in item.quickAdapter.
        if (item.quickAdapter instanceof BankCountAdapter) {
            BankCountAdapter bankCountAdapter = (BankCountAdapter) item.quickAdapter;
            // Existing footers are removed first so repeated calls never stack more than one add
            // button.
            bankCountAdapter.removeAllFooterView();
            // The add button shows only in multi mode, and then only in edit mode or when the
            // field is approval-editable.
            if (item.isOpenMultiple() && (!documentsHelper.isModeThree() || item.isApprovalEditable())) {
                View viewFooter = LayoutInflater.from(holder.binding.getRoot().getContext()).inflate(R.layout.footer_connect_type_view, null);
                LinearLayout layout = viewFooter.findViewById(R.id.footer_layout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                // A 5 dp margin, converted to pixels, is set on each side of footer_layout.
                int padding = DensityUtil.dp2px(5);
                layoutParams.setMargins(padding, padding, padding, padding);
                TextView tvAdd = viewFooter.findViewById(R.id.tv_name);
                ImageView imgIcon = viewFooter.findViewById(R.id.img_icon);
                tvAdd.setText("添加收款账户");
                setDarkOrGrayTextColor(tvAdd, item.isDisable());
                imgIcon.setImageResource(item.isDisable() ? R.mipmap.add_o_g : R.mipmap.add_o);
                viewFooter.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.white));
                // Disabled fields get a gray, half-transparent footer that still has a click
                // listener; openAccountList ignores its taps.
                if (item.isDisable()) {
                    viewFooter.setAlpha(0.5f);
                }
                viewFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFooterClick(item, holder, v);
                    }
                });
                bankCountAdapter.addFooterView(viewFooter);
            }
        }
    }

    /**
     * 处理多收款按钮的开启与关闭，关闭时会清空账户相关字段。
     */
    private void toggleMultipleMode(ViewHolder holder, FormDataJsonBean item, BankCountAdapter mAdapter, View view, boolean openMultipleMode) {
        // Turning the switch off asks first. Only the positive button clears the selection,
        // through resetMultipleMode. "关闭" leaves the field, flag and tag unchanged, so the next
        // tap asks again.
        if (!openMultipleMode) {
            final MyAlertDialog alertDialog = new MyAlertDialog(holder.itemView.getContext()).create().reset().setTitle("确定关闭多收款账户模式？").setMessage("收款账户请重新选择！")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetMultipleMode(item, mAdapter, holder, view, openMultipleMode, v);
                        }
                    }).setNegativeButton("关闭");
            alertDialog.show();
        } else {
            // Turning the switch on keeps any chosen cards, so a single selected card becomes the
            // first card of the multi list.
            holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
            holder.binding.mDatvGroup2.setVisibility(View.GONE);
            holder.binding.mMarkNon.setVisibility(View.GONE);
            holder.binding.mAccountTitleLayout.setVisibility(View.VISIBLE);
            // Rows are redrawn on a later layout pass, after multipleMode is set below, so they
            // show the multi-mode controls.
            mAdapter.notifyDataSetChanged();
            view.setTag(true);
            item.setOpenMultiple(true);
            holder.binding.ivMultipleMode.setImageResource(openMultipleMode ? R.mipmap.switch_on : R.mipmap.switch_off);
            mAdapter.multipleMode = true;
            updateFooter(holder, item);
        }
    }

    /**
     * 创建账户类型单据项对应的列表 ViewHolder。
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        DelegateAccountTypeViewBinding binding = DelegateAccountTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * @description: 选择账户列表里面的holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so the bind code can reach each view of the account layout without lookups.
         */
        public DelegateAccountTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, DelegateAccountTypeViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }


}
