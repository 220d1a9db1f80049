/*
 * Binds a list with two row types. Header rows show a group title and a total. Content rows show
 * one expense's icon, type, amount, date, reason, status, invoice count and payment mark. Both
 * layouts are registered in the constructor, and convert switches on the holder's view type. The
 * public selectMode flag is shared with the caller: while it is set, content rows show a selection
 * box driven by item.selected. Binding also writes back to each item, storing selectability in
 * item.expanded and clearing item.selected when select mode is off.
 */
package com.cydenix.invoice.ui.cost;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private Context context;
    /**
     * Read on every bind, so rows only reflect a change to it once they are bound again.
     */
    public boolean selectMode;

    public MultipleItemQuickAdapter(Context context) {
        // Starts from an empty, non-null list.
        super(new ArrayList<>());
        this.context = context;
        addItemType(MultipleItem.TYPE_HEADER, R.layout.item_cost_group_title);
        addItemType(MultipleItem.TYPE_CONTENT, R.layout.item_cost_group_content);
    }


    public void reset() {

    }

    /**
     * Resolves a color resource against the context given to the constructor.
     */
    public int getColorValue(int res) {
        return ContextCompat.getColor(context, res);
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleItem item) {
        // Case 1 fills the header views and case 2 the content views; any other view type is left
        // unbound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.icgt1_name, item.title).setText(R.id.icgt1_sum, item.subtitle);
                break;
            case 2:
                ImageLoader.loadImage(item.costInfo.getExpenseTypeIcon(), (SimpleDraweeView) helper.getView(R.id.icgt_img));
                String startDate = "";
                if (!TextUtils.isEmpty(item.costInfo.getStartAt())) {
                    // startAt holds epoch milliseconds as a decimal string and is parsed only when
                    // non-empty, so a missing value leaves the date blank.
                    startDate = TimeUtils.millis2String(Long.parseLong(item.costInfo.getStartAt()), "yyyy-MM-dd");
                }
                // Electronic and paper invoices are counted together: 2 electronic and 1 paper
                // give 3, shown as "3发票", and the date then starts with a separator.
                int invoiceCount = item.costInfo.getElectronicCount() + item.costInfo.getPaperCount();

                String typeName = item.costInfo.getExpenseTypeName();

                // The visibility of the reason, invoice count and payment mark views follows the
                // condition passed with each. These are a non-empty reason, a count above zero,
                // and a company-paid item or one particular source value.
                helper.setText(R.id.icgt_type, typeName == null ? "" : typeName)
                        .setText(R.id.icgt_money, CurrencyUtils.formatAmountWithRate(item.costInfo.getCurrencyCode(),
                                item.costInfo.getOriginalCurrencyAmount(), item.costInfo.getCurrencyRate()))
                        .setText(R.id.icgt_date, (invoiceCount > 0 ? "｜" : "") + startDate)
                        .setText(R.id.icgt_reason, item.costInfo.getReason())
                        .setGone(R.id.icgt_reason, !TextUtils.isEmpty(item.costInfo.getReason()))
                        .setText(R.id.icgt_status, item.costInfo.getStatusName())
                        .setGone(R.id.icgt_status, true)
                        .setText(R.id.icgt_tv_invoice_count, invoiceCount + "发票")
                        .setGone(R.id.icgt_tv_invoice_count, invoiceCount > 0)
                        .setText(R.id.mTvMark, item.costInfo.getCompanyPay() ? "企业已付" : "个人支付")
                        .setGone(R.id.mTvMark, item.costInfo.getCompanyPay() || ("RH_TRAVEL".equals(item.costInfo.getSource())));

                TextView textView = (TextView) helper.getView(R.id.icgt_type);
                TextView tvDate = (TextView) helper.getView(R.id.icgt_date);

                // The date view is reused between rows, so its right drawable is cleared before a
                // source logo may go on its left.
                ViewUtil.clearRightDrawable(helper.itemView.getContext(), tvDate);

                // Only two source values get a logo beside the date; the ternary picks which one.
                if ("CTRIP".equals(item.costInfo.getSource())
                        || ("RH_TRAVEL".equals(item.costInfo.getSource()))) {
                    ViewUtil.setLeftDrawable(helper.itemView.getContext(), tvDate, "CTRIP".equals(item.costInfo.getSource()) ? R.mipmap.logo_xc : R.mipmap.icon_shanglv);
                }
                // Drafts get an inline img tag whose src is the draft icon's resource id, placed
                // after the type name and two spaces.
                if ("DRAFT".equals(item.costInfo.getStatus())) {
                    typeName = (typeName != null && !TextUtils.isEmpty(typeName) ? typeName : "") + String.format("  <img src='%1$s'> ", R.mipmap.icon_draft);
                }
                // The ImageGetter turns the src back into a resource id with Integer.valueOf and
                // sizes the drawable to its intrinsic bounds, so it only handles tags built like
                // the one above. A null or empty type name renders as empty text.
                textView.setText(Html.fromHtml(typeName != null && !TextUtils.isEmpty(typeName) ? typeName : "", new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Integer res = Integer.valueOf(source);
                        Drawable drawable = Utils.getContext().getResources().getDrawable(res);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                }, null));

                boolean isAllowedToSelect = false;
                // Only the unbound status makes a row selectable. Each branch sets the status
                // color and left icon, and the fallback removes the icon so a reused row keeps
                // none.
                if (ConstantConfig.UNBOUND.getValue().equals(item.costInfo.getStatus())) {
                    isAllowedToSelect = true;
                    ViewUtil.setLeftDrawable(Utils.getContext(), (TextView) helper.getView(R.id.icgt_status), R.mipmap.icon_list_connct);
                    helper.setTextColor(R.id.icgt_status, getColorValue(R.color.common_bg_blue_light));
                } else if (ConstantConfig.BINDING_WAIT.getValue().equals(item.costInfo.getStatus())) {
                    isAllowedToSelect = false;
                    helper.setTextColor(R.id.icgt_status, getColorValue(R.color.common_bg_blue_light));
                    ViewUtil.setLeftDrawable(Utils.getContext(), (TextView) helper.getView(R.id.icgt_status), R.mipmap.icon_list_money);
                } else if (ConstantConfig.REIMBURSE.getValue().equals(item.costInfo.getStatus())) {
                    isAllowedToSelect = false;
                    helper.setTextColor(R.id.icgt_status, getColorValue(R.color.common_font_blue));
                    ViewUtil.setLeftDrawable(Utils.getContext(), (TextView) helper.getView(R.id.icgt_status), R.mipmap.icon_list_ing);
                } else if (ConstantConfig.REIMBURSED.getValue().equals(item.costInfo.getStatus())) {
                    isAllowedToSelect = false;
                    helper.setTextColor(R.id.icgt_status, getColorValue(R.color.zx_chat_from_bg));
                    ViewUtil.setLeftDrawable(Utils.getContext(), (TextView) helper.getView(R.id.icgt_status), R.mipmap.icon_list_complete);
                } else {
                    isAllowedToSelect = false;
                    helper.setTextColor(R.id.icgt_status, getColorValue(R.color.common_font_light_gray));
                    ViewUtil.clearLeftDrawable((TextView) helper.getView(R.id.icgt_status), Utils.getContext());
                }

                // The computed selectability is stored on the item itself.
                item.expanded = isAllowedToSelect;

                helper.setGone(R.id.icgt_select, selectMode);
                // Backgrounds are reset on every bind before the selected styling is applied,
                // because holders are reused and a previously selected row's blue styling would
                // otherwise carry over.
                helper.getView(R.id.icgt_ly_content)
                        .setBackgroundColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.icgt_select)
                        .setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_light_gray));
                // In select mode, a selectable row shows a checked or unchecked box from
                // item.selected and gets the blue styling when checked, while any other row shows
                // the disabled box.
                if (selectMode) {
                    if (isAllowedToSelect) {
                        if (item.selected) {
                            helper.getView(R.id.icgt_ly_content)
                                    .setBackgroundResource(R.drawable.btn_round_blue_bg4);
                            helper.getView(R.id.icgt_select)
                                    .setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                        }
                        helper.setImageResource(R.id.icgt_select, item.selected ? R.mipmap.select_check : R.mipmap.select_normal);
                    } else {
                        helper.setImageResource(R.id.icgt_select, R.mipmap.select_false);
                    }
                } else {
                    // Outside select mode, each row's selection is cleared as it is bound.
                    item.selected = false;
                }

                break;
        }
    }
}
