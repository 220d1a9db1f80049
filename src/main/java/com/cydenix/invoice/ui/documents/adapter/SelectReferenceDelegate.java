/*
 * Renders a form field whose value is picked from a list of ItemsBean options. The row is
 * read-only and opens RadioSelectActivity when tapped. isForViewType claims items whose normalized
 * type is TYPE_SELECT_REFERENCE, onCreateViewHolder inflates the row, and onBindViewHolder fills
 * it in one of two ways. In detail mode it only shows the stored choice, or the
 * ApprovalNodeType.LINE text when nothing resolves. In edit mode it loads the initial choice on
 * the first bind and applies a picked ItemsBean delivered through item.dataEvent when refreshItem
 * is 2. Per-field state (itemsBean, frist, refreshItem) lives on the FormDataJsonBean, so it
 * carries across binds, while the shared DocumentsHelper supplies the mode, Gson, eventTag and
 * form refreshes.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.RadioSelectActivity;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.ItemsBean;
import com.briletec.model.documents.SelectDataEvent;

import app.main.core.form.document.ApprovalNodeType;
import app.main.core.form.document.DocumentsHelper;
import app.main.core.form.document.delegate.ItemDelegate;
import app.main.core.util.ClickGuard;
import app.main.core.util.CollectionUtils;

import java.util.ArrayList;

public class SelectReferenceDelegate extends ItemDelegate<FormDataJsonBean, SelectReferenceDelegate.ViewHolder> {

    /**
     * The helper is shared with the rest of the form: it supplies the detail flag, the Gson
     * instance, eventTag, reapportion and refreshForm.
     */
    private DocumentsHelper documentsHelper;

    public SelectReferenceDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_select_type_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_SELECT_REFERENCE.equals(normalizeType(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // The holder is kept out of recycling so the text, styles and listeners set below stay
        // with this item and are not reused for another field.
        holder.setIsRecyclable(false);
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These flags are checked when the tap happens, not at bind time, so a field
                // disabled after binding still ignores taps.
                if (documentsHelper.isDetail() || item.isDisable()) return;//禁用

                // If ClickGuard refuses this delegate's key, the tap is dropped before any screen
                // opens.
                if (!ClickGuard.isAllowed("SelectReferenceDelegate")) return;
                //相当于跳转
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation,
                        item.itemsBean, documentsHelper.eventTag);
                // The event carries the field type, calcLocation, the current selection and the
                // helper's eventTag. The option list is passed as a raw ArrayList.
                RadioSelectActivity.start(v.getContext(), item.getText(), dataEvent, (ArrayList) item.getItems());
            }
        };
        holder.mName.setText(item.getText());
        holder.mInput.setHint(item.getPlaceholder());
        // The required star follows isRequired here, but detail mode hides it again below.
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        //详情
        if (documentsHelper.isDetail()) {
            // In detail mode the input is locked and the star hidden. The arrow is made INVISIBLE
            // rather than GONE, so it still takes up its space.
            setInputEnabled(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);

            setDisabledStyle(holder.mName, documentsHelper.isDetail());
            try {
                if (item.getValueItem() != null) {
                    // A Gson round trip turns whatever object getValueItem holds into an
                    // ItemsBean, so the display value can be read from it.
                    ItemsBean bean = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()), ItemsBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                        holder.mInput.setText(bean.getValue());
                        item.itemsBean = bean;
                    } else {
                        // A stored item with an empty display value shows the LINE placeholder
                        // instead.
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    }
                } else if (item.getValue() != null) {
                    // When only an id is stored, it is resolved against the options. With no
                    // options, the placeholder is shown.
                    if (CollectionUtils.isEmpty(item.getItems())) {
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    } else {
                        String key = item.value();
                        // The key "无" shows the placeholder. Any other key must match an option
                        // id, and if none matches, the input text is not set here.
                        if("无".equals(key)){
                            holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                        }else{
                            for (ItemsBean itemsBean : item.getItems()) {
                                if (key.equals(itemsBean.getId())) {
                                    holder.mInput.setText(itemsBean.getValue());
                                    item.itemsBean = itemsBean;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                }
            } catch (Exception e) {
                // Any failure during conversion or lookup falls back to the placeholder, so detail
                // rows always get some text from this block.
                e.printStackTrace();
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            // Disabled edit-mode rows get a grey background, greyed label and input, and no arrow.
            // Enabled rows keep the inflated layout's look.
            if (item.isDisable()) {
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDisabledStyle(holder.mName, item.isDisable());
                setDisabledStyle(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            setupInput(holder.mInput, item, 0);

            // The input and the whole row share one listener, so tapping anywhere on the row opens
            // the picker.
            holder.mInput.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);

            // frist works as a once-per-item flag. Example: the first bind sees 0, sets it to 1
            // and loads the stored choice; later binds skip this block, so they do not overwrite a
            // newer selection. Unlike detail mode, an unmatched id or empty options leave the text
            // unset rather than showing the placeholder.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValueItem() != null) {
                    ItemsBean bean = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()), ItemsBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getValue())) {
                        holder.mInput.setText(bean.getValue());
                        item.itemsBean = bean;
                    } else {
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    }
                } else if (item.getValue() != null && !CollectionUtils.isEmpty(item.getItems())) {
                    String key = item.value();
                    for (ItemsBean itemsBean : item.getItems()) {
                        if (key.equals(itemsBean.getId())) {
                            holder.mInput.setText(itemsBean.getValue());
                            item.itemsBean = itemsBean;
                            break;
                        }
                    }
                }
            }

            // refreshItem 2 means a pick arrived in item.dataEvent. Its ItemsBean becomes the
            // value item, the shown text, and the id stored as the value.
            if (item.refreshItem == 2) {//选择
                SelectDataEvent data = item.dataEvent;
                if (data != null && data.data instanceof ItemsBean) {
                    ItemsBean itemsBean = (ItemsBean) data.data;
                    item.itemsBean = itemsBean;
                    item.setValueItem(item.itemsBean);
                    holder.mInput.setText(itemsBean.getValue());
                    item.setValue(item.itemsBean.getId());

                    // A field whose keyName matches PROJECTID triggers reapportion. If the field
                    // also affects approval, the whole form is refreshed.
                    if (ApprovalNodeType.PROJECTID.getValue().equals(item.getKeyName())) {
                        documentsHelper.reapportion();
                        if (item.isIsApproval()) {
                            documentsHelper.refreshForm();// 项目重新选、、、、
                        }
                    }
                }
            }
        }
        // refreshItem is reset after every bind so the same dataEvent is not applied again on the
        // next bind.
        item.refreshItem = -1;
    }

    /**
     * Holds the row container, label, required star, arrow and input, all bound from the layout by
     * ButterKnife in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.dstv_label)
        public EditText mInput;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
