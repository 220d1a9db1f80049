/*
 * Renders expense-type form fields and opens CostTypeActivity when the row or its input is tapped.
 * The value is a list of CostTypeTreeInfo, shown as the names joined by "/". Read-only mode
 * converts the stored value through Gson and displays it, or shows the LINE placeholder. Editable
 * mode converts the value once on the item's first bind. When refreshItem is 2 it takes the new
 * list from dataEvent, stores it, informs the helper of approval changes and, for the EXPENSETYPE
 * key, asks it to refresh expense types. refreshItem is set to -1 at the end of every bind.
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
import com.cydenix.invoice.ui.costtype.CostTypeActivity;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.cost.CostTypeTreeInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import f.d.a.d.h.ApprovalNodeType;
import f.d.a.d.h.DocumentsHelper;
import f.d.a.d.h.l2.ItemDelegate;
import f.d.a.e.ClickGuard;
import f.d.a.e.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectExpensetypeDelegate extends ItemDelegate<FormDataJsonBean, SelectExpensetypeDelegate.ViewHolder> {
    private DocumentsHelper documentsHelper;

    public SelectExpensetypeDelegate(DocumentsHelper documentsHelper) {
        super();
        this.documentsHelper = documentsHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_select_type_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public boolean isForType(FormDataJsonBean news, int position) {
        // Claims items whose parsed type is EXPENSE_TYPE. The layout is the same as the
        // single-choice delegate's, but this holder binds only five of its views.
        return ItemDelegate.EXPENSE_TYPE.equals(parseType(news.getType()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        // Holders are not recycled, so this row's listener and text never carry over to another
        // item.
        holder.setIsRecyclable(false);
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看单据 情况下 不允许修改
                if ((documentsHelper.isReadOnly() && !item.isEnableChange) || item.isDisable()) return;
                if (!ClickGuard.canClick("SelectExpensetypeDelegate")) return;
                //绑定事件
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getValue(), documentsHelper.documentType);
                dataEvent.delId = documentsHelper.deleteId;
                dataEvent.id = documentsHelper.itemId;
                dataEvent.parameterMap.put("title", item.getText());
                dataEvent.parameterMap.put("mExpenseTypeClickItem", true);
                CostTypeActivity.start(holder.mName.getContext(), dataEvent);
            }
        };
        holder.mName.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        // 查看 情况下 不允许修改
        if (documentsHelper.isReadOnly()) {
            setInputEnabled(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setTextEnabled(holder.mName, documentsHelper.isReadOnly());
            try {
                if (item.getValue() != null) {
                    // A Gson round trip turns the stored value, whatever its runtime type, into a
                    // typed List<CostTypeTreeInfo>. A result that CollectionUtils treats as empty
                    // shows the placeholder.
                    List<CostTypeTreeInfo> typeTreeInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), new TypeToken<List<CostTypeTreeInfo>>() {
                    }.getType());
                    if (CollectionUtils.isEmpty(typeTreeInfos)) {
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    } else {
                        //赋值操作
                        item.setValue(typeTreeInfos);
                        // The names are joined with a trailing "/" and then cut at the last "/".
                        // For example, names Travel and Hotel give "Travel/Hotel/" and then
                        // "Travel/Hotel".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (CostTypeTreeInfo costTypeTreeInfo : typeTreeInfos) {
                            stringBuffer.append(costTypeTreeInfo.getName());
                            stringBuffer.append("/");
                        }
                        // Guards the cut: on an empty buffer, lastIndexOf would return -1 and
                        // substring would throw.
                        if (!TextUtils.isEmpty(stringBuffer)) {
                            int indexOf = stringBuffer.toString().lastIndexOf("/");
                            String str = stringBuffer.toString().substring(0, indexOf);
                            holder.mInput.setText(str);
                        }
                    }
                } else {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            //灰色背景的样式
            if (item.isDisable()) {
                // Inside this branch isDisable() is already true, so the gray style is always
                // applied here. Enabled rows keep the layout defaults.
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setTextEnabled(holder.mName, item.isDisable());
                setTextEnabled(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            bindInput(holder.mInput, item, 0);
            holder.mInput.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
            // frist is set to 1 before converting, so the stored value is converted on the first
            // bind only. An item with isEnableChange set but a null value gets no text here.
            if (item.frist == 0) {
                item.frist = 1;
                if ((item.isEnableChange || item.getValue() != null)) {
                    //赋值操作
                    try {
                        if (item.getValue() != null) {
                            List<CostTypeTreeInfo> typeTreeInfos = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), new TypeToken<List<CostTypeTreeInfo>>() {
                            }.getType());
                            item.setValue(typeTreeInfos);
                            StringBuffer stringBuffer = new StringBuffer();
                            for (CostTypeTreeInfo costTypeTreeInfo : typeTreeInfos) {
                                stringBuffer.append(costTypeTreeInfo.getName());
                                stringBuffer.append("/");
                            }
                            // This path does not check the list for emptiness, so an empty list
                            // leaves the input text as it was.
                            if (!TextUtils.isEmpty(stringBuffer)) {
                                int indexOf = stringBuffer.toString().lastIndexOf("/");
                                String str = stringBuffer.toString().substring(0, indexOf);
                                holder.mInput.setText(str);
                            }
                        }
                    } catch (Exception e) {
                        // Here a conversion failure is only printed. Unlike read-only mode, no
                        // placeholder is set.
                        e.printStackTrace();
                    }
                }
            }

            // 刷新所选的数据
            if (item.refreshItem == 2) {
                // The pick arrives in dataEvent.data and is cast without a check to a list of
                // CostTypeTreeInfo. The same join-and-trim builds the text before the list
                // replaces the value.
                List<CostTypeTreeInfo> datas = (ArrayList<CostTypeTreeInfo>) item.dataEvent.data;
                StringBuffer stringBuffer = new StringBuffer();
                for (CostTypeTreeInfo costTypeTreeInfo : datas) {
                    stringBuffer.append(costTypeTreeInfo.getName());
                    stringBuffer.append("/");
                }
                if (!TextUtils.isEmpty(stringBuffer)) {
                    int indexOf = stringBuffer.toString().lastIndexOf("/");
                    String str = stringBuffer.toString().substring(0, indexOf);
                    holder.mInput.setText(str);
                }
                item.setValue(datas);
                // Both notifications run only after the new list has been stored.
                // refreshExpenseTypes is called only for the EXPENSETYPE key.
                handleApproval(item);
                if(ApprovalNodeType.EXPENSETYPE.getValue().equals(item.getKeyName())){
                    documentsHelper.refreshExpenseTypes();
                }
            }
        }
        // Reset on every bind, so the list in dataEvent is applied on one bind only.
        item.refreshItem = -1;
    }

    /**
     * The helper's onApprovalChanged runs only when the item reports isIsApproval as true.
     */
    private void handleApproval(FormDataJsonBean item) {
        if (item.isIsApproval()) {
            documentsHelper.onApprovalChanged();
        }
    }

    /**
     * Binds only the five views this delegate uses, through ButterKnife in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dstv_label)
        public EditText mInput;
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
