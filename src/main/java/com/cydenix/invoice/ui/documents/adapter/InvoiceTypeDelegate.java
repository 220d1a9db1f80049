/*
 * Shows and edits one form entry that has three parts: an invoice type and a tax rate, each picked
 * on a RadioSelectActivity screen, and a tax amount that is either typed or filled in from linked
 * fields. The item's value holds an InvoiceTypeSubmitInfo, or any object gson can convert into
 * one. bind reads that value into the three fields and rebuilds item.itemsBean and item.taxBean
 * from it, and fillSubmitInfo writes the beans and the tax back. A click records the field being
 * picked in currentFieldKey, and a later bind with refreshItem 2 uses it to route the chosen
 * ItemsBean. refreshItem 3 or 6 recomputes or copies the tax from a linked field, and preview mode
 * shows read-only text with placeholders.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.RadioSelectActivity;
import com.cydenix.invoice.widget.NullMenuEditText;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.InvoiceTypeSubmitInfo;
import com.briletec.model.documents.ItemsBean;
import com.briletec.model.documents.SelectDataEvent;

import app.main.invoice.ui.documents.DocumentsHelper;
import app.main.invoice.ui.documents.ApprovalNodeType;
import app.main.invoice.ui.documents.adapter.ItemDelegate;
import app.main.invoice.utils.AmountUtils;
import app.main.invoice.utils.ClickGuard;
import com.cydenix.common.util.ToastUtils;

import java.util.ArrayList;

/***发票类型****/
public class InvoiceTypeDelegate extends ItemDelegate<FormDataJsonBean, InvoiceTypeDelegate.ViewHolder> {

    /**
     * Marker values assigned to currentFieldKey and compared against it.
     */
    private final String invoiceTypeKey;
    private final String taxRateKey;
    /**
     * Supplies gson, the preview flag and the change notifications used throughout.
     */
    private DocumentsHelper documentsHelper;
    /**
     * Set on each selector click before the picker opens and read when the result arrives in bind;
     * one field per delegate instance, so all rows bound by it share it.
     */
    private String currentFieldKey;

    public InvoiceTypeDelegate(DocumentsHelper dpt) {
        this.invoiceTypeKey = "invoiceType";
        this.taxRateKey = "taxRate";
        this.documentsHelper = dpt;
    }

    /**
     * Turns the value into an InvoiceTypeSubmitInfo and sets only the tax; a null or empty taxStr
     * keeps the stored tax.
     */
    private void updateTax(FormDataJsonBean item, String taxStr) {
        if (item.getValue() == null) {
            item.setValue(new InvoiceTypeSubmitInfo());
        }
        InvoiceTypeSubmitInfo info;
        if (item.getValue() instanceof InvoiceTypeSubmitInfo) {
            info = (InvoiceTypeSubmitInfo) item.getValue();
        } else {
            // The JSON round trip builds a new object, so the setValue at the end is what stores
            // the change.
            info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
        }

        if (taxStr != null && !TextUtils.isEmpty(taxStr)) {
            info.setTax(taxStr);
        }
        item.setValue(info);
    }

    /**
     * Passing null re-syncs ids and names from the beans without touching the stored tax.
     */
    private void refreshSubmitInfo(FormDataJsonBean item) {
        fillSubmitInfo(item, null);
    }

    /**
     * Same conversion as updateTax, then copies type id and name from itemsBean and rate id, value
     * and text from taxBean. Here only null leaves the tax alone; an empty string overwrites it.
     */
    private void fillSubmitInfo(FormDataJsonBean item, String taxStr) {
        if (item.getValue() == null) {
            item.setValue(new InvoiceTypeSubmitInfo());
        }
        InvoiceTypeSubmitInfo info;
        if (item.getValue() instanceof InvoiceTypeSubmitInfo) {
            info = (InvoiceTypeSubmitInfo) item.getValue();
        } else {
            info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
        }
        if (item.itemsBean != null) {
            info.setInvoiceTypeId(item.itemsBean.getId());
            info.setInvoiceTypeName(item.itemsBean.getValue());
        }
        if (item.taxBean != null) {
            info.setTaxRateId(item.taxBean.getId());
            info.setTaxRate(item.taxBean.getValue());
            info.setTaxRateReal(item.taxBean.getText());
        }
        if (taxStr != null) {
            info.setTax(taxStr);
        }
        // Required because info may be a fresh copy rather than the stored object.
        item.setValue(info);
    }

    /**
     * Claims items whose type maps to TYPE_INVOICE_TYPE.
     */
    @Override
    public boolean matches(FormDataJsonBean news, int position) {
        return TYPE_INVOICE_TYPE.equals(ItemDelegate.typeOf(news.getType()));
    }

    @Override
    public void bind(InvoiceTypeDelegate.ViewHolder holder, int position, FormDataJsonBean item) {
        // When true, refreshItem is cleared at the end of bind; only the tax-rate selection branch
        // sets it false, because it clears refreshItem itself.
        boolean refreshed = true;
        // RecyclerView does not recycle this holder while this flag is false.
        holder.setIsRecyclable(false);

        addTextWatcher(holder.input3, item, 0, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (documentsHelper.isPreview()) return;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In preview every watcher callback returns at once, so text set for display is
                // never stored.
                if (documentsHelper.isPreview()) {
                    return;
                }
                // Treated as the computed total that caps manual input in edit mode 2, as the
                // warning text shows.
                String calValue = item.getTpmvalue();
                String val = s.toString().trim();
                if (!TextUtils.isEmpty(calValue) && item.getEditMode() == 2 && DocumentsHelper.isNumeric(val)) {
                    double limit = Double.parseDouble(calValue);
                    if (limit > 0) {
                        try {

                            // Example: limit 100 and typed 150 gives a warning, the text is reset
                            // to the formatted 100 and the cursor moves to the end. That setText
                            // fires this watcher again with a value that passes.
                            if (Double.parseDouble(val) > limit) {
                                ToastUtils.show("输入值不能大于计算总额" + limit);
                                holder.input3.setText(NumberDelegate.formatAmount(limit + ""));
                                holder.input3.setSelection(holder.input3.getText().toString().length());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Re-reads the field instead of using s, so a capped value is what gets stored.
                String newVal = holder.input3.getText().toString().trim();
                // The typed tax is stored when no computed total exists or in edit mode 2, where a
                // capped value is written back as shown in the field.
                if (calValue == null || item.getEditMode() == 2) {
                    fillSubmitInfo(item, newVal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (documentsHelper.isPreview()) return;
                {
                    // Every edit is reported to the helper so dependent items can react.
                    documentsHelper.notifyChanged(item);
                }
            }
        });

        View.OnClickListener clickEvent = v -> {
            if (documentsHelper.isPreview() || item.isDisable()) return;   //预览或者禁用的不允许进入选择

            // Returns early when ClickGuard.canClick refuses the tap, keyed by this delegate's
            // name.
            if (!ClickGuard.canClick("InvoiceTypeDelegate")) return;
            switch (v.getId()) {
                case R.id.dsiv_input1:
                    // Recorded before the picker starts; the result comes back through a later
                    // bind with refreshItem 2.
                    currentFieldKey = invoiceTypeKey;
                    SelectDataEvent selectDataEvent1 = new SelectDataEvent(item.getType(), item.calcLocation, item.itemsBean,documentsHelper.mode);
                    // The current itemsBean goes with the event as the existing choice, and the
                    // item's own options are the list.
                    RadioSelectActivity.start(v.getContext(), item.getText(), selectDataEvent1, (ArrayList<ItemsBean>) item.getItems());

                    break;
                case R.id.dsiv_input2:
                    currentFieldKey = taxRateKey;
                    SelectDataEvent selectDataEvent2 = new SelectDataEvent(item.getType(), item.calcLocation, item.taxBean,documentsHelper.mode);
                    // Same flow for the tax rate, using getTaxItems as the options and taxBean as
                    // the current choice.
                    RadioSelectActivity.start(v.getContext(), "税率", selectDataEvent2, (ArrayList<ItemsBean>) item.getTaxItems());
                    break;
            }
        };

        // Required markers start from isRequired; preview or disabled state may hide them below.
        holder.must1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.must2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.must3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.name1.setText(item.getText());
        holder.tvTextNote.setText(item.getTextnote());
        // All three inputs start disabled; input3 may be enabled again in the edit branch.
        setInputEnabled(holder.input1, false);
        setInputEnabled(holder.input2, false);
        setInputEnabled(holder.input3, false);

        // The note is hidden when empty, or in preview when the item asks not to show details.
        if (TextUtils.isEmpty(item.getTextnote()) || (documentsHelper.isPreview() && item.isNoShowDetail())) {
            holder.tvTextNote.setVisibility(View.GONE);
        }
        // Preview hides markers and selector arrows and shows the LINE placeholder for any missing
        // part.
        if (documentsHelper.isPreview()) {
            holder.must1.setVisibility(View.GONE);
            holder.must2.setVisibility(View.GONE);
            holder.must3.setVisibility(View.GONE);
            holder.dstv_img1.setVisibility(View.GONE);
            holder.dstv_img2.setVisibility(View.GONE);
            setNameEnabled(holder.name1, documentsHelper.isPreview());
            setNameEnabled(holder.name2, documentsHelper.isPreview());
            setNameEnabled(holder.name3, documentsHelper.isPreview());

            if (item.getValue() == null) {
                holder.input1.setText(ApprovalNodeType.LINE.getValue());
                holder.input2.setText(ApprovalNodeType.LINE.getValue());
                holder.input3.setText(ApprovalNodeType.LINE.getValue());
            } else {
                // Converted through JSON so a value of any shape can be read; each empty field
                // falls back to the placeholder.
                InvoiceTypeSubmitInfo info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getInvoiceTypeName())) {
                        holder.input1.setText(info.getInvoiceTypeName());
                    } else {
                        holder.input1.setText(ApprovalNodeType.LINE.getValue());
                    }
                    if (!TextUtils.isEmpty(info.getTaxRate())) {
                        holder.input2.setText(info.getTaxRate());
                    } else {
                        holder.input2.setText(ApprovalNodeType.LINE.getValue());
                    }
                    if (!TextUtils.isEmpty(info.getTax())) {
                        holder.input3.setText(info.getTax());
                    } else {
                        holder.input3.setText(ApprovalNodeType.LINE.getValue());
                    }
                } else {
                    holder.input1.setText(ApprovalNodeType.LINE.getValue());
                    holder.input2.setText(ApprovalNodeType.LINE.getValue());
                    holder.input3.setText(ApprovalNodeType.LINE.getValue());
                }
            }

        } else {

            // Inside this block isDisable() is true, so every ternary takes its disabled branch:
            // gray backgrounds, and markers and arrows hidden.
            if(item.isDisable()) {
                holder.invoiceTypeLayout.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
                setNameEnabled(holder.name1, item.isDisable());
                setNameEnabled(holder.input1, item.isDisable());
                holder.must1.setVisibility(item.isDisable()?View.GONE:View.VISIBLE);
                holder.dstv_img1.setVisibility(item.isDisable()?View.GONE:View.VISIBLE);
                holder.taxRateLayout.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
                setNameEnabled(holder.name2, item.isDisable());
                setNameEnabled(holder.input2, item.isDisable());
                holder.must2.setVisibility(item.isDisable()?View.GONE:View.VISIBLE);
                holder.dstv_img2.setVisibility(item.isDisable()?View.GONE:View.VISIBLE);
                holder.taxLayout.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
                setNameEnabled(holder.name3, item.isDisable());
                setNameEnabled(holder.input3, item.isDisable());
                holder.must3.setVisibility(item.isDisable()?View.GONE:View.VISIBLE);
            }
            bindInput(holder.input1, item,0);
            // Both selectors share one listener that switches on the view id.
            holder.input1.setOnClickListener(clickEvent);
            holder.input2.setOnClickListener(clickEvent);
            // Input3 becomes editable when isInput is true or editMode is above zero.
            if (item.isInput() || (!item.isInput() && item.getEditMode() > 0)) {
                setInputEnabled(holder.input3, true);
            } else {
                setInputEnabled(holder.input3, false);
            }
            // The hint tells the user whether to type the tax or expect it to be calculated.
            holder.input3.setHint(item.isInput() ? "请输入" : "自动计算");

            // Restores the text and rebuilds both beans from the stored value, so the picker gets
            // the current choice and later fillSubmitInfo calls keep the ids. The rebuilt
            // itemsBean holds only id and value.
            if (item.getValue() != null) {
                InvoiceTypeSubmitInfo info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
                if (info != null) {
                    holder.input1.setText(info.getInvoiceTypeName());
                    holder.input2.setText(info.getTaxRate());
                    holder.input3.setText(info.getTax());
                    ItemsBean itemsBean1 = new ItemsBean();
                    itemsBean1.setId(info.getInvoiceTypeId());
                    itemsBean1.setValue(info.getInvoiceTypeName());
                    item.itemsBean = itemsBean1;

                    ItemsBean taxBean = new ItemsBean();
                    taxBean.setId(info.getTaxRateId());
                    taxBean.setValue(info.getTaxRate());
                    taxBean.setText(info.getTaxRateReal());
                    item.taxBean = taxBean;
                }
            }

            // refreshItem carries a pending event for this item; any value not handled here leaves
            // the fields as restored above.
            switch (item.refreshItem) {
                // a value was picked in the selection screen
                case 2:
                    if (item.dataEvent != null && item.dataEvent.data instanceof ItemsBean) {
                        ItemsBean itemsBean = (ItemsBean) item.dataEvent.data;
                        // currentFieldKey picks which bean receives the choice; while it is still
                        // null neither branch runs.
                        if (invoiceTypeKey.equals(currentFieldKey)) {
                            item.itemsBean = itemsBean;
                            holder.input1.setText(itemsBean.getValue());
                            refreshSubmitInfo(item);
                            // The event's position is passed to the helper along with the new
                            // invoice type.
                            documentsHelper.updateLposition(item, item.dataEvent.getLposition());
                            refreshed = true;
                        } else if (taxRateKey.equals(currentFieldKey)) {
                            item.taxBean = itemsBean;
                            holder.input2.setText(itemsBean.getValue());
                            refreshSubmitInfo(item);
                            // refreshItem is reset before notifyItemUpdated, so any bind that
                            // follows sees -1 and does not apply the choice again.
                            refreshed = false;
                            item.refreshItem = -1;
                            documentsHelper.notifyItemUpdated(item);
                        }
                    }
                    break;
                // a linked field changed; update the tax
                case 3:
                case 6:

                    // Assumes dataEvent is set here. For a subsidy event the tax comes from the
                    // event amount and the stored real rate, and stays 0 unless both are numeric.
                    if (ApprovalNodeType.SUBIDY.getValue().equals(item.dataEvent.type)) {
                        InvoiceTypeSubmitInfo invoiceTypeSubmitInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), InvoiceTypeSubmitInfo.class);
                        double tax = 0;
                        if (invoiceTypeSubmitInfo != null && invoiceTypeSubmitInfo.getTaxRateReal() != null && DocumentsHelper.isNumeric(invoiceTypeSubmitInfo.getTaxRateReal()) && DocumentsHelper.isNumeric(item.dataEvent.data.toString())) {
                            tax = AmountUtils.calculateTax(item.dataEvent.data.toString(), invoiceTypeSubmitInfo.getTaxRateReal());
                        }

                        updateTax(item, documentsHelper.formatDouble(tax));
                        // Setting input3 fires its watcher, which may also store the tax through
                        // fillSubmitInfo.
                        holder.input3.setText(documentsHelper.formatDouble(Double.valueOf(tax)));

                        fillSubmitInfo(item, documentsHelper.formatDouble(tax));
                    } else if (ApprovalNodeType.MONEY.getValue().equals(item.dataEvent.type)
                            || ApprovalNodeType.NUMBER.getValue().equals(item.dataEvent.type)
                            || ApprovalNodeType.INVOICETYPE.getValue().equals(item.dataEvent.type)
                            || ApprovalNodeType.TOTALCOUNT.getValue().equals(item.dataEvent.type)
                            || ApprovalNodeType.INVOICE.getValue().equals(item.dataEvent.type)
                            ) {
                        // Only Double data is copied into the tax; for other data the item is
                        // still reported as changed below.
                        if (item.dataEvent.data instanceof Double) {
                            updateTax(item, documentsHelper.formatString(item.dataEvent.data.toString()));
                            holder.input3.setText(documentsHelper.formatString(item.dataEvent.data.toString()));
                            fillSubmitInfo(item, documentsHelper.formatString(item.dataEvent.data.toString()));
                        }

                        documentsHelper.notifyChanged(item);
                    }
                    break;
            }
        }



        // Clears the handled event so later binds do not repeat it.
        if (refreshed) {
            item.refreshItem = -1;
        }
    }

    /**
     * Holds the three rows (name, required marker, input), the arrows of the two selectors, the
     * note, and the row layouts whose backgrounds change when disabled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dsiv_name1)
        public TextView name1;
        @BindView(R.id.mark_must1)
        public TextView must1;
        @BindView(R.id.dsiv_name2)
        public TextView name2;
        @BindView(R.id.mark_must2)
        public TextView must2;
        @BindView(R.id.dsiv_name3)
        public TextView name3;
        @BindView(R.id.mark_must3)
        public TextView must3;

        @BindView(R.id.dsiv_input1)
        public NullMenuEditText input1;
        @BindView(R.id.dsiv_input2)
        public NullMenuEditText input2;
        @BindView(R.id.dsiv_input3)
        public NullMenuEditText input3;
        @BindView(R.id.dstv_img1)
        public View dstv_img1;
        @BindView(R.id.dstv_img2)
        public View dstv_img2;

        @BindView(R.id.tvTextNote)
        public TextView tvTextNote;

        @BindView(R.id.invoiceTypeLayout)
        public View invoiceTypeLayout;
        @BindView(R.id.taxRateLayout)
        public View taxRateLayout;
        @BindView(R.id.taxLayout)
        public View taxLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields; bind relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public InvoiceTypeDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_type_department, parent, false);
        return new InvoiceTypeDelegate.ViewHolder(inflater);
    }
}
