/*
 * Renders the totals row of a document form: reimbursed amount, written-off loan amount, amount to
 * pay and company-borne amount. It keeps those figures both in the item's value and in the shared
 * documentsHelper. Each bind first takes one of two paths: in mode three the stored
 * TotalCountValue is only displayed, read-only; otherwise the first bind either restores the
 * helper totals from a stored value or sums the helper's cost list. When the item's refreshItem is
 * 3, the figures are rebuilt from the helper for one foreign currency, one plain currency or
 * several currencies. They are then posted as a TotalCountEvent, written back into the item and
 * passed to updateLinkedItems. Every bind ends by posting the item's state, releasing the helper
 * if a path set editMode, and clearing refreshItem.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.TotalCountEvent;
import com.cydenix.base.model.documents.value.TotalCountValue;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.DelegateTotalCountViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Listed as an InjectInterface service through AutoService, which generates the service-loader
 * entry; it claims only items whose type resolves to TOTAL_COUNT_TYPE.
 */
@AutoService(InjectInterface.class)
public class TotalCountDelegate extends BaseItemDelegate<FormDataJsonBean, TotalCountDelegate.ViewHolder> {

  @Override
  public boolean isForViewType(@NonNull FormDataJsonBean news, int position) {
    return TOTAL_COUNT_TYPE.equals(resolveTypeConstant(news.getType()));
  }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Keeping this holder out of the recycled pool means its views, including the zero height
        // set below, are not handed on to another item.
        holder.setIsRecyclable(false);
        holder.binding.dtcvTitle.setText(item.getText());
        // The five required-field markers share one rule; mode three hides them all again further
        // down.
        holder.binding.markMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.tvCompanyMark.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // All four amount fields get the same "auto-calculated" hint; indices 0 to 3 match the
        // index passed to each bindEditTextWithWatcher call below, so the two lists must stay in
        // step.
        item.hint[0] = "自动计算";
        item.hint[1] = "自动计算";
        item.hint[2] = "自动计算";
        item.hint[3] = "自动计算";
        bindEditTextWithWatcher(holder.binding.dtcvBaoxiao, item, 0, null);
        bindEditTextWithWatcher(holder.binding.dtcvHexiao, item, 1, null);
        bindEditTextWithWatcher(holder.binding.etCompanyAmount, item, 2, null);
        bindEditTextWithWatcher(holder.binding.dtcvZhifu, item, 3, null);

        // The write-off block shows only when getHasLoan() is exactly 1; any other value,
        // including 0, hides it.
        holder.binding.writeOffLayout.setVisibility(item.getHasLoan() == 1 ?View.VISIBLE: View.GONE);

        // An empty or null amount text leaves the layout's own label in place.
        if (!TextUtils.isEmpty(item.getAmountText())){
            holder.binding.reimbursementText.setText(item.getAmountText());
        }

        // The row is collapsed to zero height and flagged hidden on every bind, before any branch
        // runs; the totals still leave through the posted TotalCountEvent and the stored value.
        ViewUtil.setHeight(holder.itemView, 0);item.beHiden = true;

        // Mode three is read-only: all four amount fields are disabled and the required markers
        // are turned off, overriding what was set above.
        if (documentsHelper.isModeThree()) {
            setEditEnabled(holder.binding.dtcvBaoxiao, false);
            setEditEnabled(holder.binding.dtcvHexiao, false);
            setEditEnabled(holder.binding.dtcvZhifu, false);
            setEditEnabled(holder.binding.etCompanyAmount, false);
            holder.binding.markMust1.setVisibility(View.GONE);
            holder.binding.markMust2.setVisibility(View.GONE);
            holder.binding.markMust3.setVisibility(View.GONE);
            holder.binding.markMust9.setVisibility(View.GONE);
            holder.binding.tvCompanyMark.setVisibility(View.GONE);

            try {
                if (item.getValue() != null) {
                    // Serialising the value to JSON and parsing it back turns whatever object
                    // getValue() holds into a TotalCountValue, provided its JSON fields match.
                    TotalCountValue total = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()),
                            TotalCountValue.class);
                    // Each getter's result is joined with an empty string, so a null field reaches
                    // formatTwoDecimals as the text "null".
                    holder.binding.dtcvBaoxiao.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(total.getAmount() + ""));
                    holder.binding.dtcvHexiao.setText("-" + ConstantConfig.CNY.getValue() + formatTwoDecimals(total.getWriteOffAmount() + ""));
                    holder.binding.dtcvZhifu.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(total.getNeedPayAmount() + ""));

                    holder.binding.etCompanyAmount.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(total.getCompanyBearAmount() + ""));
                    // The company-borne block shows only for an amount above zero; see
                    // setVisibleIfPositive.
                    setVisibleIfPositive(holder.binding.lyCompany, total.getCompanyBearAmount());
                    // The payment badge appears only when the template's status equals ADOPT;
                    // remit status 1 gives the "paid, please check" badge and any other value
                    // gives the "unpaid" badge.
                    if (ConstantConfig.ADOPT.getValue().equals(documentsHelper.template.getStatus())) {
                        holder.binding.dtcvYizhifu.setVisibility(View.VISIBLE);
                        if (documentsHelper.template.getRemitStatus() == 1) {
                            holder.binding.dtcvYizhifu.setText("已支付请核查");
                            holder.binding.dtcvYizhifu.setBackgroundResource(com.cydenix.invoice.R.drawable.button_bg1);
                        } else {
                            holder.binding.dtcvYizhifu.setText("未支付");
                            holder.binding.dtcvYizhifu.setBackgroundResource(com.cydenix.invoice.R.drawable.button_bg20);
                        }
                    }

                    // frist marks the item's first bind, so the list is redistributed only once
                    // and re-binds do not trigger it again.
                    if (item.frist == 0) {
                        item.frist = 1;
                        documentsHelper.distributeListData();
                    }
                    // Posted on every read-only bind that reaches this point, not only the first.
                    postEventForItem(item, documentsHelper);
                } else {
                    ViewUtil.setHeight(holder.itemView, 0);item.beHiden = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ViewUtil.setHeight(holder.itemView, 0);item.beHiden = true;
            }
        }
        else if (item.frist == 0) {
            item.frist = 1;
            postEventForItem(item, documentsHelper);
            // A stored value seeds the helper totals from it; with no value, the reimbursed total
            // is summed from the cost list instead.
            if (item.getValue() != null) {
                try {
                    if (item.getValue() != null) {
                        TotalCountValue totalCountValue = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), TotalCountValue.class);
                        // The three main fields are overwritten only if amount, write-off or
                        // need-pay differs from zero; if all three are zero the existing text
                        // stays. The company amount below is written either way.
                        if (BigDecimalUtils.compareToZero(totalCountValue.getAmount())!=0 ||
                                BigDecimalUtils.compareToZero(totalCountValue.getWriteOffAmount())!=0 ||
                                BigDecimalUtils.compareToZero(totalCountValue.getNeedPayAmount())!=0) {
                            holder.binding.dtcvBaoxiao.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(totalCountValue.getAmount() + ""));
                            holder.binding.dtcvHexiao.setText("-" + ConstantConfig.CNY.getValue() + formatTwoDecimals(totalCountValue.getWriteOffAmount() + ""));
                            holder.binding.dtcvZhifu.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(totalCountValue.getNeedPayAmount() + ""));
                        }

                        holder.binding.etCompanyAmount.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(totalCountValue.getCompanyBearAmount() + ""));
                        setVisibleIfPositive(holder.binding.lyCompany, totalCountValue.getCompanyBearAmount());

                        // editMode makes the end of this bind call documentsHelper.release() once
                        // and then clear the flag.
                        documentsHelper.editMode = true;
                        // The helper keeps the Original (foreign-currency) figures rather than the
                        // plain ones, and a later foreign-currency recompute converts
                        // reimburseTotal to CNY again.
                        documentsHelper.reimburseTotal = totalCountValue.getOriginalCurrencyAmount();
                        documentsHelper.writeOffTotal = totalCountValue.getOriginalWriteOffAmount();
                        documentsHelper.companyPaidTotal = totalCountValue.getOriginalCompanyBearAmount();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // An empty cost list skips the whole block, leaving the fields untouched and
                    // editMode unset.
                    if (!ListUtil.isEmpty(documentsHelper.costList)) {
                        // Summed as decimal strings starting from "0": for costs of 100.5 and 20
                        // the running value goes from 0 to 100.5 to 120.5.
                        String baoxiaoTotal = "0";
                        for (CostListInfo costListInfo : documentsHelper.costList) {
                            baoxiaoTotal = BigDecimalUtils.addString(baoxiaoTotal, costListInfo.getAmount());
                        }

                        documentsHelper.reimburseTotal = baoxiaoTotal;

                        holder.binding.dtcvBaoxiao.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(documentsHelper.reimburseTotal + ""));
                        // Write-off and company figures come from whatever the helper already
                        // holds; only the reimbursed total is recomputed here.
                        holder.binding.dtcvHexiao.setText("-" + ConstantConfig.CNY.getValue() + formatTwoDecimals(documentsHelper.writeOffTotal + ""));

                        String totalPay = documentsHelper.computeTotal();
                        holder.binding.dtcvZhifu.setText(ConstantConfig.CNY.getValue() + formatTwoDecimals(totalPay + ""));

                        holder.binding.etCompanyAmount.setText("-" + ConstantConfig.CNY.getValue() + formatTwoDecimals(documentsHelper.companyPaidTotal + ""));
                        setVisibleIfPositive(holder.binding.lyCompany, documentsHelper.companyPaidTotal);
                        documentsHelper.editMode = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // refreshItem 3 requests a full recompute from the helper totals; because it is reset to
        // -1 at the end of every bind, the recompute happens only on the bind that follows a
        // request.
        if (item.refreshItem == 3) {
            final String totalPay = documentsHelper.computeTotal();
            CurrencyInfo currencyInfo = documentsHelper.getCurrencyOrDefault();
            // One foreign currency: each figure is shown in that currency, with its CNY equivalent
            // in brackets.
            if (documentsHelper.isSingleForeignCurrency()) {
                final String baoxiaoTotal = CurrencyUtils.convertToCny(documentsHelper.reimburseTotal, currencyInfo);
                String baoXiaoTemp = baoxiaoTotal;
                // A positive amountText overrides the converted CNY reimbursed figure; an empty,
                // zero or negative value keeps the conversion.
                if (!TextUtils.isEmpty(documentsHelper.amountText) && BigDecimalUtils.compareToZero(documentsHelper.amountText) > 0){
                    baoXiaoTemp = documentsHelper.amountText;
                }

                // For code USD, a foreign total of 100 and a CNY figure of 720, this builds "USD "
                // + formatted 100 + " (CNY " + formatted 720 + ")".
                StringBuilder baoxiaoBuilder = new StringBuilder().append(currencyInfo.getCode() + " ")
                        .append(formatTwoDecimals(documentsHelper.reimburseTotal))
                        .append(" (CNY ")
                        .append(formatTwoDecimals(baoXiaoTemp))
                        .append(")");

                final String hexiaoTotal = CurrencyUtils.convertToCny(documentsHelper.writeOffTotal, currencyInfo);
                String heXiaoTemp = hexiaoTotal;
                // approvalTitle, when positive, overrides the converted CNY write-off figure in
                // the same way.
                if (!TextUtils.isEmpty(documentsHelper.approvalTitle) && BigDecimalUtils.compareToZero(documentsHelper.approvalTitle) > 0){
                    heXiaoTemp = documentsHelper.approvalTitle;
                }

                StringBuilder hexiaoBuilder = new StringBuilder().append("- ").append(currencyInfo.getCode() + " ")
                        .append(formatTwoDecimals(documentsHelper.writeOffTotal))
                        .append(" ( -CNY ")
                        .append(formatTwoDecimals(heXiaoTemp))
                        .append(")");

                StringBuilder totalPayBuilder = new StringBuilder().append(currencyInfo.getCode() + " ")
                        .append(formatTwoDecimals(totalPay))
                        .append(" (CNY ")
                        .append(formatTwoDecimals(CurrencyUtils.convertToCny(totalPay, currencyInfo)))
                        .append(")");

                // The company line starts with a space and a minus, then the same foreign/CNY pair
                // as the other lines.
                StringBuilder companyBuilder = new StringBuilder().append(" -").append(currencyInfo.getCode() + " ")
                        .append(formatTwoDecimals(documentsHelper.companyPaidTotal))
                        .append(" ( -CNY ")
                        .append(formatTwoDecimals(CurrencyUtils.convertToCny(documentsHelper.companyPaidTotal, currencyInfo)))
                        .append(")");
                holder.binding.dtcvBaoxiao.setText(baoxiaoBuilder);
                holder.binding.dtcvHexiao.setText(hexiaoBuilder);
                holder.binding.dtcvZhifu.setText(totalPayBuilder);
                holder.binding.etCompanyAmount.setText(companyBuilder);

                // The event carries the same strings shown in the fields, keyed by the helper's
                // itemKey, so EventBus subscribers receive the displayed totals.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                event.mBaoXiao = baoxiaoBuilder.toString();
                event.mHeXiao = hexiaoBuilder.toString();
                // mHeXiaoVisibility is true when getHasLoan() is anything but 1, the opposite
                // condition to the one used for writeOffLayout above.
                event.mHeXiaoVisibility = item.getHasLoan() != 1;
                event.mYiFu = companyBuilder.toString();
                event.mYingFu = totalPayBuilder.toString();
                EventBus.getDefault().post(event);

                // For foreign currency, amount, write-off and need-pay store the CNY figure in the
                // plain field and the foreign figure in the Original field. The company-borne pair
                // is stored the same way.
                TotalCountValue totalCountValue = new TotalCountValue();
                totalCountValue.setAmount(baoXiaoTemp);
                totalCountValue.setOriginalCurrencyAmount(documentsHelper.reimburseTotal);
                totalCountValue.setWriteOffAmount(heXiaoTemp);
                totalCountValue.setOriginalWriteOffAmount(documentsHelper.writeOffTotal);
                // Need-pay and company amounts have no override, so their CNY figures always come
                // from convertToCny.
                totalCountValue.setNeedPayAmount(CurrencyUtils.convertToCny(totalPay, currencyInfo));
                totalCountValue.setOriginalNeedPayAmount(totalPay);
                totalCountValue.setCompanyBearAmount(CurrencyUtils.convertToCny(documentsHelper.companyPaidTotal, currencyInfo));
                totalCountValue.setOriginalCompanyBearAmount(documentsHelper.companyPaidTotal);
                // Replacing the item's value lets later read-only binds parse and display these
                // figures.
                item.setValue(totalCountValue);
                setVisibleIfPositive(holder.binding.lyCompany, documentsHelper.companyPaidTotal);
            } else if (documentsHelper.isSingleCurrency()){
                String baoxiao = ConstantConfig.CNY.getValue() + formatTwoDecimals(documentsHelper.reimburseTotal + "");
                holder.binding.dtcvBaoxiao.setText(baoxiao);
                String hexiao = "-" + ConstantConfig.CNY.getValue() + formatTwoDecimals(documentsHelper.writeOffTotal + "");
                holder.binding.dtcvHexiao.setText(hexiao);
                String zhifu = ConstantConfig.CNY.getValue() + formatTwoDecimals(totalPay + "");
                holder.binding.dtcvZhifu.setText(zhifu);
                String company = "-" + ConstantConfig.CNY.getValue() + formatTwoDecimals(documentsHelper.companyPaidTotal + "");
                holder.binding.etCompanyAmount.setText(company);

                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                event.mBaoXiao = baoxiao;
                event.mHeXiao = hexiao;
                event.mHeXiaoVisibility = item.getHasLoan() != 1;
                event.mYiFu = company;
                event.mYingFu = zhifu;
                EventBus.getDefault().post(event);

                TotalCountValue totalCountValue = new TotalCountValue();
                totalCountValue.setAmount(documentsHelper.reimburseTotal);
                totalCountValue.setOriginalCurrencyAmount(documentsHelper.reimburseTotal);
                totalCountValue.setWriteOffAmount(documentsHelper.writeOffTotal);
                totalCountValue.setOriginalWriteOffAmount(documentsHelper.writeOffTotal);
                totalCountValue.setNeedPayAmount(totalPay);
                totalCountValue.setOriginalNeedPayAmount(totalPay);
                totalCountValue.setCompanyBearAmount(documentsHelper.companyPaidTotal);
                totalCountValue.setOriginalCompanyBearAmount(documentsHelper.companyPaidTotal);
                item.setValue(totalCountValue);
                setVisibleIfPositive(holder.binding.lyCompany, documentsHelper.companyPaidTotal);
            } else {
                // several currencies in one document: show zero amounts and ask the user to fix it
                String amount = CurrencyUtils.formatZeroAmount(currencyInfo.getCode());
                holder.binding.dtcvBaoxiao.setText(amount);
                String hexiao = "-" + CurrencyUtils.formatZeroAmount(currencyInfo.getCode());
                holder.binding.dtcvHexiao.setText(hexiao);
                String zhifu = CurrencyUtils.formatZeroAmount(currencyInfo.getCode());
                holder.binding.dtcvZhifu.setText(zhifu);
                String company = "-" + CurrencyUtils.formatZeroAmount(currencyInfo.getCode());
                holder.binding.etCompanyAmount.setText(company);

                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                event.mBaoXiao = amount;
                event.mHeXiao = hexiao;
                event.mHeXiaoVisibility = item.getHasLoan() != 1;
                event.mYiFu = company;
                event.mYingFu = zhifu;
                EventBus.getDefault().post(event);

                TotalCountValue totalCountValue = new TotalCountValue();
                // Every stored field is reset to "0.00", so the form keeps no totals until the
                // currencies agree.
                totalCountValue.setAmount("0.00");
                totalCountValue.setWriteOffAmount("0.00");
                totalCountValue.setNeedPayAmount("0.00");
                totalCountValue.setCompanyBearAmount("0.00");
                totalCountValue.setOriginalCurrencyAmount("0.00");
                totalCountValue.setOriginalWriteOffAmount("0.00");
                totalCountValue.setOriginalCompanyBearAmount("0.00");
                totalCountValue.setOriginalNeedPayAmount("0.00");
                item.setValue(totalCountValue);
                // "0.00" is not above zero, so the company block is hidden.
                setVisibleIfPositive(holder.binding.lyCompany, "0.00");

                ToastUtils.show("同一单据内不允许有多个币种，请修改币种！");

            }

            // Runs after item.setValue in all three branches, so it receives the item with its new
            // value.
            documentsHelper.updateLinkedItems(item);
        }

        // Posts the item's state on every bind, whichever path ran.
        syncItemState(item);
        
        // editMode is set only by the first-bind paths above, so the helper is released on the
        // bind that restored or summed the totals.
        if ( documentsHelper.editMode){
            documentsHelper.release();
            documentsHelper.editMode = false;
        }
        item.refreshItem = -1;
    }

    /**
     * Forwards the item and the shared documentsHelper to postEventForItem.
     */
    private void syncItemState(@NonNull FormDataJsonBean item) {
        postEventForItem(item, documentsHelper);
    }

    /**
     * Shows the view only when the value converts to more than zero: "12.5" shows it, while "0.00"
     * and "-3" hide it. Conversion is left to BigDecimalUtils.toBigDecimal.
     */
    private void setVisibleIfPositive(View view, String value) {
        view.setVisibility(BigDecimalUtils.toBigDecimal(value).compareTo(new BigDecimal("0")) > 0 ? View.VISIBLE : View.GONE);
    }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    // Inflated without attaching to the parent; RecyclerView attaches the row itself.
    final DelegateTotalCountViewBinding binding = DelegateTotalCountViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding.getRoot(), binding);
  }

  /**
   * Holds the generated view binding, so the bind code reaches every view through one field.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    public DelegateTotalCountViewBinding binding;

    public ViewHolder(@NonNull View itemView, @NonNull DelegateTotalCountViewBinding mBinding) {
      super(itemView);
      binding = mBinding;
    }
  }
}
