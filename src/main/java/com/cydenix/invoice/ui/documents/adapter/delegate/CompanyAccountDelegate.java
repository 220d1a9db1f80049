/*
 * Binds the company-account row of a document form in a RecyclerView. The row shows either a
 * selected bank card (mDatvGroup1) or an empty picker (mDatvGroup2). In approval mode the card
 * comes from item.getVo(). Otherwise it comes from item.bankCardInfo, which refreshBankCard
 * renders and then writes back into value and vo. A tap launches AccountListActivity with a
 * SelectDataEvent. When a later bind sees refreshItem == 2, it applies item.dataEvent.data to the
 * row. All state that carries between binds (frist, refreshItem, bankCardInfo, value, vo) lives on
 * the FormDataJsonBean, not in the delegate.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateCompanyAccountTypeViewBinding;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.BankUtils;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

/*
 **公司账户类型
 *
 */
@AutoService(InjectInterface.class)
public class CompanyAccountDelegate extends BaseItemDelegate<FormDataJsonBean, CompanyAccountDelegate.ViewHolder> {

    /**
     * Claims the row only when the item's type resolves to COMPANY_ACCOUNT_TYPE.
     */
    @Override
    public boolean isForViewType(FormDataJsonBean news, int i) {
        return COMPANY_ACCOUNT_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView attaches the item view itself; the binding
        // goes into the holder so bind code can reach every view.
        DelegateCompanyAccountTypeViewBinding binding = DelegateCompanyAccountTypeViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        // Holders of this row are never recycled, so visibility, colors and the listeners set only
        // under some conditions below cannot carry over into another item's row.
        holder.setIsRecyclable(false);

        // These markers start from isRequired alone; in approval mode they are overridden below to
        // also need isApprovalEditable.
        holder.binding.mMarkMust.setVisibility(item.isRequired()?View.VISIBLE:View.GONE);
        holder.binding.mMarkMust9.setVisibility(item.isRequired()?View.VISIBLE:View.GONE);

        // One listener serves the card group, the empty group and the label; onAccountFieldClick
        // tells them apart by view id.
        View.OnClickListener clickListener = view -> onAccountFieldClick(item, holder, view);

        holder.binding.mDatvTitle.setText(item.getText());
        holder.binding.mDatvName.setText(item.getText());
        if (!TextUtils.isEmpty(item.getPlaceholder())) {
            holder.binding.mDatvLabel.setHint(item.getPlaceholder());
        }

        // In approval mode, clicks are wired only for approval-editable fields, so taps on a
        // read-only row do nothing.
        if (documentsHelper.isApprovalMode()) {
            /*审批界面*/
            if (item.isApprovalEditable()) {
                holder.binding.mDatvGroup1.setOnClickListener(clickListener);
                holder.binding.mDatvGroup2.setOnClickListener(clickListener);
                holder.binding.mDatvLabel.setOnClickListener(clickListener);
            }

            holder.binding.mMarkMust.setVisibility((item.isApprovalEditable() && item.isRequired()) ? View.VISIBLE : View.GONE);
            holder.binding.mMarkMust9.setVisibility((item.isApprovalEditable() && item.isRequired()) ? View.VISIBLE : View.GONE);
            holder.binding.mDatvRight2.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            holder.binding.mImgChange.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            // A present vo is shown as the card, and value and bankCardInfo are synced from it, so
            // a later tap or refresh works on the card that is displayed.
            if (item.getVo() != null) {
                holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
                holder.binding.mDatvGroup2.setVisibility(View.GONE);

                if (item.getVo().getBankAccountLogoDTO() != null) {
                    ImageLoader.loadImage(item.getVo().getBankAccountLogoDTO().getSmallLogo(), holder.binding.mDatvImg);
                } else {
                    holder.binding.mDatvImg.setImageDrawable(null);
                }

                BankUtils.setAccountText(holder.binding.mDatvCard, item.getVo());
                BankUtils.setDisplayText(holder.binding.mDatvName1, item.getVo());
                BankUtils.updateVisibility(holder.binding.mDatvBank, item.getVo());
                BankUtils.updateVisibility(holder.binding.mDatvBranch, item.getVo());

                holder.binding.mDatvBank.setText(item.getVo().getOpenBank());
                // The branch text is cleared first so a card without a sub bank shows no leftover
                // text; a sub bank "X" is then shown as "·X".
                holder.binding.mDatvBranch.setText("");

                item.setValue(item.getVo().getId());
                item.bankCardInfo = item.getVo();

                if (!TextUtils.isEmpty(item.getVo().getSubOpenBank())) {
                    holder.binding.mDatvBranch.setText("·" + item.getVo().getSubOpenBank());
                }

            } else {
                // With no vo and no edit right, both groups hide and mMarkNon shows; an editable
                // approval row with no vo keeps the layout's defaults.
                if (!item.isApprovalEditable()) {
                    holder.binding.mDatvGroup1.setVisibility(View.GONE);
                    holder.binding.mDatvGroup2.setVisibility(View.GONE);
                    holder.binding.mMarkNon.setVisibility(View.VISIBLE);
                }
            }

        } else {
            holder.binding.mImgChange.setVisibility(View.VISIBLE);
            // Disabled rows turn gray and lose mDatvRight2; the listeners below are still set, but
            // onAccountFieldClick returns early for disabled items.
            if (item.isDisable()) {
                holder.binding.mDatvGroup1.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.mDatvCard, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.mDatvName1, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.mDatvBank, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.mDatvBranch, item.isDisable());


                holder.binding.mDatvGroup2.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.mDatvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.mDatvLabel, item.isDisable());

                holder.binding.mDatvRight2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }

            holder.binding.mDatvGroup1.setOnClickListener(clickListener);
            holder.binding.mDatvGroup2.setOnClickListener(clickListener);
            holder.binding.mDatvLabel.setOnClickListener(clickListener);
            /*初始加载的时候给银行卡赋值*/
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getVo() != null) {
                    item.bankCardInfo = item.getVo();
                } else {
                    holder.binding.mDatvGroup1.setVisibility(View.GONE);
                    holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
                }
            }
            /*仅回显 , 非审批逻辑*/
            refreshBankCard(item, holder);
        }

        /*刷新数据*/
        if (item.refreshItem == 2) {
            // A null result clears both card and value and shows the empty group. A non-empty list
            // makes its first card the selection. An empty list leaves the current card as it was.
            Object result = item.dataEvent.data;
            if (result == null) {
                item.bankCardInfo = null;
                item.setValue(null);

                holder.binding.mDatvCard.setText("");
                holder.binding.mDatvName1.setText("");
                holder.binding.mDatvBank.setText("");
                holder.binding.mDatvBranch.setText("");
                holder.binding.mDatvGroup1.setVisibility(View.GONE);
                holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
            } else if (result instanceof List) {
                List<BankCardInfo> dataList = (List<BankCardInfo>) result;
                if (!ListUtil.isEmpty(dataList)) {
                    item.bankCardInfo = dataList.get(0);
                    item.setValue(item.bankCardInfo.getId());
                    refreshBankCard(item, holder);
                }
            }
        }
        // Hidden by default; it is shown only when countLocation is -1 and a value is set.
        holder.binding.mAccountTitleLayout.setVisibility(View.GONE);
        if(item.countLocation == -1 && item.getValue() != null){
            holder.binding.mAccountTitleLayout.setVisibility(View.VISIBLE);
        }

        // Reset so a returned selection is applied once; later binds, e.g. while scrolling, redraw
        // from bankCardInfo without reading dataEvent again.
        item.refreshItem = -1;
    }

    /**
     * Launches the account picker and leaves the item unchanged; a selection placed in
     * item.dataEvent is applied by the bind's refreshItem == 2 branch.
     */
    private void onAccountFieldClick(final FormDataJsonBean item, final ViewHolder holder, View v) {
        switch (v.getId()) {
            case R.id.mDatvGroup1:
            case R.id.mDatvGroup2:
            case R.id.mDatvLabel: {
                if (item.isDisable()) {
                    return;
                }
                //防止快速点击
                if (!FastClickUtils.isNotFastClick("SelectAccountDelegate")) {
                    return;
                }
                String limitAccount = item.getLimitAccount();
                // The current card, if any, goes into the event as a one-element list; with no
                // card the list is empty.
                List<BankCardInfo> bankCardInfoList = new ArrayList<>();
                if (item.bankCardInfo != null) {
                    bankCardInfoList.add(item.bankCardInfo);
                }

                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, bankCardInfoList, documentsHelper.eventTag);
                // For example, a limitAccount holding the PROVIDER key but not the PERSONAGE key,
                // with an empty correspondent id, shows the toast and opens nothing. If PERSONAGE
                // is also present, this check is skipped.
                if (!TextUtils.isEmpty(limitAccount)) {
                    if (!limitAccount.contains(BankCardInfo.BankCardType.PERSONAGE.getKey())
                            && (limitAccount.contains(BankCardInfo.BankCardType.PROVIDER.getKey()) || limitAccount.contains(BankCardInfo.BankCardType.CUSTOMER.getKey()))
                            && TextUtils.isEmpty(documentsHelper.getCorrespondentId(item))) {
                        /*供应商账户或者客户账户*/
                        ToastUtils.show("请先选择" + documentsHelper.getCorrespondentText(item));
                        return;
                    }
                    // When other-employee accounts are allowed and a last partner user id exists,
                    // that id rides on the event.
                    if (limitAccount.contains(BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey()) && !TextUtils.isEmpty(documentsHelper.getLastPartnerUserId(item))) {
                        /*他人账户*/
                        dataEvent.id = documentsHelper.getLastPartnerUserId(item);
                    }
                }
                AccountListActivity.startSelectWithTitle(holder.binding.mDatvTitle.getContext(), item.getText(), dataEvent, documentsHelper.userInfo, item.getLimitAccount(), documentsHelper.getCompanyId(), false);
            }
            break;
        }
    }

    /**
     * Renders item.bankCardInfo and stores its id as the value. With no card, the value becomes
     * null and the empty group shows, which keeps value, vo and the view in step.
     */
    public void refreshBankCard(FormDataJsonBean item, ViewHolder holder) {

        if (item.bankCardInfo != null) {
            holder.binding.mDatvGroup1.setVisibility(View.VISIBLE);
            holder.binding.mDatvGroup2.setVisibility(View.GONE);

            if (item.bankCardInfo.getBankAccountLogoDTO() != null) {
                ImageLoader.loadImage(item.bankCardInfo.getBankAccountLogoDTO().getSmallLogo(), holder.binding.mDatvImg);
            } else {
                holder.binding.mDatvImg.setImageDrawable(null);
            }
            item.setValue(item.bankCardInfo.getId());
            BankUtils.setAccountText(holder.binding.mDatvCard, item.bankCardInfo);
            BankUtils.setDisplayText(holder.binding.mDatvName1, item.bankCardInfo);
            BankUtils.updateVisibility(holder.binding.mDatvBank, item.bankCardInfo);
            BankUtils.updateVisibility(holder.binding.mDatvBranch, item.bankCardInfo);
            holder.binding.mDatvBank.setText(item.bankCardInfo.getOpenBank());
            holder.binding.mDatvBranch.setText("");

            if (!TextUtils.isEmpty(item.bankCardInfo.getSubOpenBank())) {
                holder.binding.mDatvBranch.setText("·" + item.bankCardInfo.getSubOpenBank());
            }
        } else {
            item.setValue(null);
            holder.binding.mDatvGroup1.setVisibility(View.GONE);
            holder.binding.mDatvGroup2.setVisibility(View.VISIBLE);
        }

        // Runs in both branches, so clearing the card also clears vo.
        item.setVo(item.bankCardInfo);
    }

    /**
     * Carries the generated binding so bind code reaches views without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateCompanyAccountTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, DelegateCompanyAccountTypeViewBinding mBinding) {
            super(itemView);
            binding = mBinding;

        }
    }

}
