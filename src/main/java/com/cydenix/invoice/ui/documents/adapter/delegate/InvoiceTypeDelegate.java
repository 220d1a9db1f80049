/*
 * Renders and edits one form item made of three linked fields: an invoice type and a tax rate,
 * both picked from lists, and a tax amount that is either typed or computed. Each bind rebuilds
 * the fields from the item's stored value, read through Gson as an InvoiceTypeSubmitInfo. It then
 * applies any pending refresh recorded in refreshItem and dataEvent, and clears that refresh. Taps
 * on the two pick fields open RadioSelectActivity and record in selectedFieldKey which field was
 * asked for, so a later refresh with refreshItem 2 knows where the chosen ItemsBean belongs.
 * Changes are written back through saveSubmitInfo or setTaxValue. Selections, typed tax and tax
 * copied from an event are then passed on to dependent items through
 * documentsHelper.updateLinkedItems.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.InvoiceTypeSubmitInfo;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.InvoiceTypeDepartmentBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

import java.util.ArrayList;

@AutoService(InjectInterface.class)
public class InvoiceTypeDelegate extends BaseItemDelegate<FormDataJsonBean, InvoiceTypeDelegate.ViewHolder> {
    /**
     * These are the two values that selectedFieldKey is compared against, to tell the invoice type
     * pick from the tax rate pick.
     */
    private String invoiceTypeKey = "invoiceType";
    private String taxRateKey = "taxRate";
    /**
     * Holds the key of the field last tapped in onFieldClick. It is a single field on the
     * delegate, so it reflects whichever item's field was tapped most recently, and it is read
     * when a refreshItem 2 selection arrives.
     */
    private String selectedFieldKey;
    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Claims the items whose type maps, through resolveTypeConstant, to INVOICE_KIND_TYPE.
        return BaseItemDelegate.INVOICE_KIND_TYPE.equals(resolveTypeConstant(news.getType()));
    }
    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Keeps this holder out of the RecyclerView pool, so the watcher and listeners set up in
        // this bind stay with this item's views and are never reused for another row.
        holder.setIsRecyclable(false);

        //金额
        bindEditTextWithWatcher(holder.binding.dsivInput3, item, 0, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //审批人不可编辑
                if (!item.isApprovalEditable() && documentsHelper.isApprovalMode()) {
                    return;
                }
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //审批人不可编辑
                if (!item.isApprovalEditable() && documentsHelper.isApprovalMode()) {
                    return;
                }
                // When editMode is 2, tpmvalue is non-empty and the text is numeric, tpmvalue is
                // parsed as a cap on the typed tax. A cap of zero or less turns the check off.
                String tpmvalue = item.getTpmvalue();
                String text = charSequence.toString().trim();
                if (!TextUtils.isEmpty(tpmvalue) && item.getEditMode() == 2) {
                    if (DocumentsUtils.isNumeric(text)) {
                        double maxValue = Double.parseDouble(tpmvalue);
                        //需要检验输入值是否大于计算总额
                        if (maxValue > 0) {
                            try {
                                double inputValue = Double.parseDouble(text);
                                // Example: with a cap of "500", typing "620" shows the toast and
                                // replaces the text with the cap formatted by formatTwoDecimals.
                                // The cursor moves to the end and the method returns without
                                // saving "620".
                                if (inputValue > maxValue) {
                                    //输入值小于等于计算总额
                                    ToastUtils.show("输入值不能大于计算总额" + maxValue);
                                    holder.binding.dsivInput3.setText(formatTwoDecimals("" + maxValue));
                                    holder.binding.dsivInput3.setSelection(holder.binding.dsivInput3.getText().toString().length());
                                    return;
                                }
                            } catch (Exception e) {
                                // If the input fails to parse, the cap check is skipped and the
                                // text is still saved below.
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The typed tax is stored into the submit info. An over-cap input returns above,
                // and the capped text is stored when the watcher fires again.
                saveSubmitInfo(item, text);
            }
            @Override
            public void afterTextChanged(Editable editable) {
                //审批人不可编辑
                if (!item.isApprovalEditable() && documentsHelper.isApprovalMode()) {
                    return;
                }
                // This runs after onTextChanged has stored the text, so linked items see the new
                // tax.
                documentsHelper.updateLinkedItems(item);
            }
        });
        //响应外层点击事件
        View.OnClickListener listener = v -> {
            onFieldClick(item, v);
        };
        holder.binding.markMust1.setVisibility(item.isRequired() ? View.VISIBLE:View.GONE);
        holder.binding.markMust2.setVisibility(item.isRequired() ? View.VISIBLE:View.GONE);
        holder.binding.markMust3.setVisibility(item.isRequired() ? View.VISIBLE:View.GONE);

        holder.binding.dsivName1.setText(item.getText());
        holder.binding.tvTextNote.setText(item.getTextnote());

        // All three inputs start non-editable. Only the tax field is re-enabled in the branches
        // below, and the two pick fields respond to taps only.
        setEditEnabled(holder.binding.dsivInput1, false);
        setEditEnabled(holder.binding.dsivInput2, false);
        setEditEnabled(holder.binding.dsivInput3, false);
        // The note is hidden when it is empty, or in approval mode when the item asks not to show
        // details.
        if(TextUtils.isEmpty(item.getTextnote()) || (documentsHelper.isApprovalMode() && item.isNoShowDetail())){
            holder.binding.tvTextNote.setVisibility(View.GONE);
        }

        if (documentsHelper.isApprovalMode()) {
            bindEditText(holder.binding.dsivInput1, item, 0);
            holder.binding.dsivInput1.setOnClickListener(listener);
            holder.binding.dsivInput2.setOnClickListener(listener);
            // The tax field becomes editable when isInput is true or editMode is above zero.
            // Outside that case the tax is only ever set by the code.
            setEditEnabled(holder.binding.dsivInput3, item.isInput() || (!item.isInput() && item.getEditMode() > 0));
            //审批编辑模式
            holder.binding.dsivInput3.setHint(!item.isInput() ? "自动计算" : "请输入");
            // In approval mode the required marks and the pick arrows show only for
            // approval-editable items, and the labels are grayed for the rest.
            holder.binding.markMust1.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE:View.GONE);
            holder.binding.markMust2.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE:View.GONE);
            holder.binding.markMust3.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE:View.GONE);

            holder.binding.dstvImg1.setVisibility(item.isApprovalEditable() ? View.VISIBLE:View.GONE);
            holder.binding.dstvImg2.setVisibility(item.isApprovalEditable() ? View.VISIBLE:View.GONE);
            setDarkOrGrayTextColor(holder.binding.dsivName1, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dsivName2, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dsivName3, !item.isApprovalEditable() && documentsHelper.isApprovalMode());

            //初始化数据
            if (item.getValue() != null) {
                InvoiceTypeSubmitInfo submitInfo = documentsHelper.gson
                        .fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
                if (submitInfo != null) {
                    // The chosen beans are rebuilt from the stored value only when an invoice type
                    // name is present, so a later saveSubmitInfo writes back the same ids and
                    // names.
                    if (!TextUtils.isEmpty(submitInfo.getInvoiceTypeName())) {
                        ItemsBean itemsBean = new ItemsBean();
                        itemsBean.setId(submitInfo.getInvoiceTypeId());
                        itemsBean.setValue(submitInfo.getInvoiceTypeName());
                        item.itemsBean = itemsBean;

                        ItemsBean taxbean = new ItemsBean();
                        taxbean.setId(submitInfo.getTaxRateId());
                        taxbean.setValue(submitInfo.getTaxRate());
                        taxbean.setText(submitInfo.getTaxRateReal());
                        item.taxBean = taxbean;
                        holder.binding.dsivInput1.setText(submitInfo.getInvoiceTypeName());
                    } else if(!item.isApprovalEditable()){
                        holder.binding.dsivInput1.setText(ConstantConfig.LINE.getValue());
                    }

                    if (!TextUtils.isEmpty(submitInfo.getTaxRate())) {
                        holder.binding.dsivInput2.setText(submitInfo.getTaxRate());
                    } else if(!item.isApprovalEditable()){
                        holder.binding.dsivInput2.setText(ConstantConfig.LINE.getValue());
                    }

                    if (!TextUtils.isEmpty(submitInfo.getTax())) {
                        holder.binding.dsivInput3.setText(submitInfo.getTax());
                    } else if(!item.isApprovalEditable()){
                        holder.binding.dsivInput3.setText(ConstantConfig.LINE.getValue());
                    }
                } else if(!item.isApprovalEditable()){
                    holder.binding.dsivInput1.setText(ConstantConfig.LINE.getValue());
                    holder.binding.dsivInput2.setText(ConstantConfig.LINE.getValue());
                    holder.binding.dsivInput3.setText(ConstantConfig.LINE.getValue());
                }
            } else if(!item.isApprovalEditable()){
                holder.binding.dsivInput1.setText(ConstantConfig.LINE.getValue());
                holder.binding.dsivInput2.setText(ConstantConfig.LINE.getValue());
                holder.binding.dsivInput3.setText(ConstantConfig.LINE.getValue());
            }
        } else {
            //设置字体颜色
            if (item.isDisable()) {
                holder.binding.invoiceTypeLayout.setBackgroundColor(item.isDisable() ?
                        getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dsivName1, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dsivInput1, item.isDisable());
                holder.binding.markMust1.setVisibility(item.isDisable() ? View.GONE:View.VISIBLE);
                holder.binding.dstvImg1.setVisibility(item.isDisable() ? View.GONE:View.VISIBLE);
                holder.binding.taxRateLayout.setBackgroundColor(item.isDisable() ?
                        getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dsivName2, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dsivInput2, item.isDisable());
                holder.binding.markMust2.setVisibility(item.isDisable() ? View.GONE:View.VISIBLE);
                holder.binding.dstvImg2.setVisibility(item.isDisable() ? View.GONE:View.VISIBLE);
                holder.binding.taxLayout.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray)
                        : getColorById(R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dsivName3, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dsivInput3, item.isDisable());
                holder.binding.markMust3.setVisibility(item.isDisable() ? View.GONE:View.VISIBLE);
            }
            bindEditText(holder.binding.dsivInput1, item, 0);
            holder.binding.dsivInput1.setOnClickListener(listener);
            holder.binding.dsivInput2.setOnClickListener(listener);
            // The tax field uses the same editability rule as in approval mode.
            setEditEnabled(holder.binding.dsivInput3, item.isInput() || (!item.isInput() && item.getEditMode() > 0));

            holder.binding.dsivInput3.setHint(!item.isInput() ? "自动计算" : "请输入");
            // Outside approval mode the three texts and both beans are restored without any
            // emptiness checks.
            if (item.getValue() != null) {
                InvoiceTypeSubmitInfo submitInfo = documentsHelper.gson
                        .fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
                if (submitInfo != null) {
                    holder.binding.dsivInput1.setText(submitInfo.getInvoiceTypeName());
                    holder.binding.dsivInput2.setText(submitInfo.getTaxRate());
                    holder.binding.dsivInput3.setText(submitInfo.getTax());
                    ItemsBean itemsBean = new ItemsBean();
                    itemsBean.setId(submitInfo.getInvoiceTypeId());
                    itemsBean.setValue(submitInfo.getInvoiceTypeName());
                    item.itemsBean = itemsBean;

                    ItemsBean taxbean = new ItemsBean();
                    taxbean.setId(submitInfo.getTaxRateId());
                    taxbean.setValue(submitInfo.getTaxRate());
                    taxbean.setText(submitInfo.getTaxRateReal());
                    item.taxBean = taxbean;
                }
            }
        }

        // 是否在最后重置刷新标记
        boolean isChanged = true;
        // refreshItem 2 carries a pick from the selection screen as an ItemsBean in
        // dataEvent.data. selectedFieldKey decides whether it replaces the invoice type or the tax
        // rate, and if it matches neither key nothing is applied. Example: after a tap on
        // dsivInput2 the key is taxRateKey, so the bean becomes taxBean and its value fills
        // dsivInput2.
        if (item.refreshItem == 2) {
            if(item.dataEvent!=null && item.dataEvent.data instanceof ItemsBean){
                ItemsBean itemSelectEvent = (ItemsBean)item.dataEvent.data;
                if (invoiceTypeKey.equals(selectedFieldKey)) {
                    item.itemsBean = itemSelectEvent;
                    holder.binding.dsivInput1.setText(itemSelectEvent.getValue());
                    // A null value keeps the stored tax and only copies the beans' ids, names and
                    // real rate into the value.
                    refreshSubmitInfo(item);
                    documentsHelper.updateLinkedItems(item);
                }else if(taxRateKey.equals(selectedFieldKey)) {
                    item.taxBean = itemSelectEvent;
                    holder.binding.dsivInput2.setText(itemSelectEvent.getValue());
                    refreshSubmitInfo(item);
                    item.refreshItem = -1;
                    documentsHelper.updateLinkedItems(item);
                    isChanged = false;
                }
            }
        } else if (item.refreshItem == 3
                || item.refreshItem == 6) {
            //金额变化，影响税额
            if (ConstantConfig.SUBIDY.getValue().equals(item.dataEvent.type)) {
                // The tax stays 0 unless the stored value has a numeric taxRateReal and the event
                // data is numeric. A null stored value serialises to JSON null and reads back as
                // null, which the check below handles. Otherwise the tax is the product from
                // BigDecimalUtils.multiplyToDouble, so data 100 with a rate of 0.13 gives 13.0.
                double tax = 0;
                InvoiceTypeSubmitInfo submitInfo = documentsHelper.gson
                        .fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
                if (submitInfo != null && submitInfo.getTaxRateReal() != null
                        && DocumentsUtils.isNumeric(submitInfo.getTaxRateReal())
                        && DocumentsUtils.isNumeric(item.dataEvent.data.toString())) {
                    //计算税额
                    tax = BigDecimalUtils.multiplyToDouble(item.dataEvent.data.toString(), submitInfo.getTaxRateReal());
                }
                // The computed tax goes into the stored value and the field, and is then saved
                // again through saveSubmitInfo, which also copies the current beans. Setting the
                // field text can fire the tax watcher as well.
                setTaxValue(item, DocumentsUtils.toStringOrNull(tax));
                holder.binding.dsivInput3.setText(DocumentsUtils.toStringOrNull(Double.valueOf(tax)));//显示
                //保存进入formdata
                saveSubmitInfo(item, DocumentsUtils.toStringOrNull(tax));
            }else if (ConstantConfig.MONEY.getValue().equals(item.dataEvent.type)||ConstantConfig.NUMBER.getValue().equals(item.dataEvent.type)
                    || ConstantConfig.INVOICETYPE.getValue().equals(item.dataEvent.type)
                    || ConstantConfig.TOTALCOUNT.getValue().equals(item.dataEvent.type)
                    || ConstantConfig.INVOICE.getValue().equals(item.dataEvent.type)) {
                //按金额设置税额
                if (item.dataEvent.data instanceof Double) {
                    // For these event types a Double in data is taken as the tax itself, formatted
                    // to two decimals. Any other data type leaves the tax unchanged, but linked
                    // items are still updated.
                    setTaxValue(item, DocumentsUtils.formatTwoDecimals(item.dataEvent.data.toString()));
                    holder.binding.dsivInput3.setText(DocumentsUtils.formatTwoDecimals(item.dataEvent.data.toString()));//显示
                    saveSubmitInfo(item, DocumentsUtils.formatTwoDecimals(item.dataEvent.data.toString()));
                }
                documentsHelper.updateLinkedItems(item);
            }
        }
        // Any refresh not marked otherwise is consumed here, so the next bind does not replay it.
        if(isChanged) {
            item.refreshItem = -1;
        }
    }

    /**
     * Writes only the tax into the stored value, creating an InvoiceTypeSubmitInfo if none exists.
     * A null or empty value leaves the old tax in place. Unlike saveSubmitInfo, this does not copy
     * the picked beans.
     */
    private void setTaxValue(FormDataJsonBean item, String value) {
        if (item.getValue() == null) {
            item.setValue(new InvoiceTypeSubmitInfo());
        }
        InvoiceTypeSubmitInfo dataInfo = null;
        // A value that is not yet an InvoiceTypeSubmitInfo, such as one loaded from JSON, is
        // converted and stored back, so later calls update it in place.
        if (item.getValue() instanceof InvoiceTypeSubmitInfo) {
            dataInfo = (InvoiceTypeSubmitInfo) item.getValue();
        } else {
            dataInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
        }
        if (value != null && !TextUtils.isEmpty(value)) {
            dataInfo.setTax(value);
        }
        item.setValue(dataInfo);
    }

    /**
     * Syncs the picked beans into the stored value without touching the tax.
     */
    private void refreshSubmitInfo(FormDataJsonBean item) {
        saveSubmitInfo(item, null);
    }

    /**
     * 保存提交信息
     */
    private void saveSubmitInfo(FormDataJsonBean item, String value) {
        // Creates the value when it is missing and converts other shapes the same way setTaxValue
        // does. It copies the invoice type id and name from itemsBean, and the rate id, value and
        // real rate from taxBean, when each is set. The tax is replaced whenever value is
        // non-null, so unlike setTaxValue an empty string is stored as given.
        if (item.getValue() == null) {
            item.setValue(new InvoiceTypeSubmitInfo());
        }
        InvoiceTypeSubmitInfo submitInfo = null;
        if (item.getValue() instanceof InvoiceTypeSubmitInfo) {
            submitInfo = (InvoiceTypeSubmitInfo) item.getValue();
        } else {
            submitInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
        }
        if (item.itemsBean != null) {
            submitInfo.setInvoiceTypeId(item.itemsBean.getId());
            submitInfo.setInvoiceTypeName(item.itemsBean.getValue());
        }
        if (item.taxBean != null) {
            submitInfo.setTaxRateId(item.taxBean.getId());
            submitInfo.setTaxRate(item.taxBean.getValue());
            submitInfo.setTaxRateReal(item.taxBean.getText());
        }
        if (value != null) {
            submitInfo.setTax(value);
        }
        item.setValue(submitInfo);
    }

    private void onFieldClick(final FormDataJsonBean item, View v) {
        // Disabled items ignore taps. The debounce key is shared by every item of this delegate,
        // so a quick tap on another invoice type item is dropped too.
        if (item.isDisable()) {
            return;
        }
        // 防抖检查
        if (!FastClickUtils.isNotFastClick("InvoiceTypeDelegate")) {
            return; // 快速点击，直接返回
        }
        int viewId = v.getId();
        switch(viewId){
            case R.id.dsiv_input1:
                // The key is set before the screen opens. The current bean travels in the
                // SelectDataEvent together with the type, calcLocation and eventTag.
                selectedFieldKey = invoiceTypeKey;
                SelectDataEvent eventItem = new SelectDataEvent(item.getType(), item.calcLocation,
                        item.itemsBean, documentsHelper.eventTag);
                RadioSelectActivity.start(v.getContext(), item.getText(),
                        eventItem, (ArrayList) item.getItems());
                break;
            case R.id.dsiv_input2:
                selectedFieldKey = taxRateKey;
                SelectDataEvent eventTax = new SelectDataEvent(item.getType(), item.calcLocation,
                        item.taxBean, documentsHelper.eventTag);
                // The rate list comes from getTaxItems(), while the invoice type list comes from
                // getItems(). Both are passed as raw ArrayList casts.
                RadioSelectActivity.start(v.getContext(), "税率",
                        eventTax, (ArrayList) item.getTaxItems());
                break;
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        InvoiceTypeDepartmentBinding binding = InvoiceTypeDepartmentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public InvoiceTypeDepartmentBinding binding;

        public ViewHolder(@NonNull View view, @NonNull InvoiceTypeDepartmentBinding mBinding) {
            super(view);
            this.binding = mBinding;
        }
    }
}
