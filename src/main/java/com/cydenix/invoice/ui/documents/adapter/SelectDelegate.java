/*
 * Renders single-choice form fields in a document form list and opens RadioSelectActivity when the
 * row or its input is tapped. In read-only mode it only works out display text, from the stored
 * value item or by matching the stored id against the options, and shows the LINE placeholder when
 * nothing fits. In editable mode the first bind of an item resolves its stored value once, or
 * fills in the logged-in user for the OVERTIMEUSERIDS key. When refreshItem is 2 the bind takes
 * the ItemsBean picked in dataEvent, writes it into the item and passes it to
 * documentsHelper.updateItem. For SUBSIDYTYPEID it may also fetch a subsidy flag asynchronously.
 * Each bind ends by setting refreshItem to -1, so a delivered pick is applied on one bind only.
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
import com.cyvoto.doctor.common.image_support.imghandle.view.ImagePickerRecyclerView;
import com.briletec.model.UserInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.ItemsBean;
import com.briletec.model.documents.SelectDataEvent;
import com.briletec.model.documents.SelectPersonBean;
import com.briletec.model.documents.SubsidyFlagInfo;
import com.briletec.model.documents.TreeForProgramBean;

import f.d.a.d.h.ApprovalNodeType;
import f.d.a.d.h.DocumentsHelper;
import f.d.a.d.h.DocumentsPresenter;
import f.d.a.d.h.l2.ItemDelegate;
import f.d.a.e.ClickGuard;
import f.d.a.e.CollectionUtils;
import f.e.a.a.j.ResponseCallback;
import f.e.a.a.l.LogUtils2;
import f.e.b.a.b.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every bind and click reads the shared DocumentsHelper for its read-only state, Gson instance,
 * document type and presenter.
 */
public class SelectDelegate extends ItemDelegate<FormDataJsonBean, SelectDelegate.ViewHolder> {
    private DocumentsHelper documentsHelper;
    private DocumentsPresenter bindingHelper;
    public SelectDelegate(DocumentsHelper documentsHelper) {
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
        // Claims an item only when the parsed form of its type equals SINGLE_TYPE, which keeps it
        // apart from the expense-type delegate that inflates the same layout.
        return ItemDelegate.SINGLE_TYPE.equals(parseType(news.getType()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        // Holders are not recycled, so the listeners and text set for one item never reach another
        // item's row.
        holder.setIsRecyclable(false);
        LogUtils2.debug("Dana", "单选 Item : " + item.toString());
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 查看单据 情况下 不允许修改
                if ((documentsHelper.isReadOnly() && !item.isEnableChange) || item.isDisable()) return;
                // Returns early when ClickGuard rejects the tap under this delegate's key, so the
                // picker is not started for that tap.
                if (!ClickGuard.canClick("SelectDelegate")) return;
                //绑定事件
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.itemsBean, documentsHelper.documentType);
                RadioSelectActivity.start(v.getContext(), item.getText(), dataEvent, (ArrayList) item.getItems());
            }
        };
        // The same label goes into all three name views, whichever of them the layout shows.
        holder.mName.setText(item.getText());
        holder.mName2.setText(item.getText());
        holder.mName3.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // 查看 情况下 不允许修改
        if (documentsHelper.isReadOnly()) {
            // This branch locks the input, hides the required mark and arrow, and only derives
            // display text. It never writes anything back to the item.
            setInputEnabled(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setTextEnabled(holder.mName, documentsHelper.isReadOnly());
            try {
                if (item.getValueItem() != null) {
                    // A Gson round trip turns whatever object is stored as the value item into an
                    // ItemsBean. A null result or a blank value shows the placeholder.
                    ItemsBean itemsBean = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValueItem()), ItemsBean.class);
                    if (itemsBean == null || TextUtils.isEmpty(itemsBean.getValue())) {
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    } else holder.mInput.setText(itemsBean.getValue());
                } else if (item.getValue() != null) {
                    // Without a value item, the stored value is treated as an option id. For
                    // example, value "2" with options {1:A, 2:B} shows B. If no option matches,
                    // the input text is left unchanged.
                    if (!CollectionUtils.isEmpty(item.getItems())) {
                        String value = item.value();
                        // An empty value, or the literal "无", counts as no choice and shows the
                        // placeholder.
                        if (TextUtils.isEmpty(value) || "无".equals(value)) {
                            holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                        } else {
                            for (ItemsBean itemsBean : item.getItems()) {
                                if (value.equals(itemsBean.getId())) {
                                    holder.mInput.setText(itemsBean.getValue());
                                    break;
                                }
                            }
                        }

                    } else {
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    }
                } else {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any conversion or lookup failure in this branch falls back to the placeholder
                // text.
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            //灰色背景的样式
            if (item.isDisable()) {
                // Inside this branch isDisable() is already true, so the gray background, the text
                // state and the hidden arrow are always applied. Enabled rows keep the look the
                // layout gives them.
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setTextEnabled(holder.mName, item.isDisable());
                setTextEnabled(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            bindInput(holder.mInput, item, 0);
            // Both the input and the whole row start the same guarded picker.
            holder.mInput.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
            // frist works as a once-only flag. It is set to 1 before any work is done, so the
            // initial resolution runs on the first bind of the item only, even when that
            // resolution throws.
            if (item.frist == 0) {
                item.frist = 1;
                if ((item.isEnableChange || item.getValue() != null)) {
                    try {
                        // Caches the matching option in item.itemsBean, which the click handler
                        // then puts into the picker event. When nothing matches, itemsBean keeps
                        // its earlier value.
                        if (item.getValue() != null && !CollectionUtils.isEmpty(item.getItems())) {
                            String value = item.value();
                            for (ItemsBean itemsBean : item.getItems()) {
                                if (value.equals(itemsBean.getId())) {
                                    item.itemsBean = itemsBean;
                                    holder.mInput.setText(itemsBean.getValue());
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //默认填充登录人
                    if (ApprovalNodeType.OVERTIMEUSERIDS.getValue().equals(item.getKeyName())) {
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        if (userInfo != null) {
                            holder.mInput.setText(userInfo.getRealname());
                            item.listUser = new ArrayList<>();
                            // The entry is created as a TreeForProgramBean with isChecked true and
                            // isEnable false.
                            SelectPersonBean person = new TreeForProgramBean();
                            person.userId = userInfo.getUserId();
                            person.realname = userInfo.getRealname();
                            person.isChecked = true;
                            person.isEnable = false;
                            item.listUser.add(person);
                            List<String> userIds = new ArrayList<>();
                            userIds.add(userInfo.getUserId());
                            // Here the value becomes a list holding one user id, not the single id
                            // string that ordinary options store.
                            item.setValue(userIds);
                        }
                    }
                }
            }
            // 刷新所选的数据
            if (item.refreshItem == 2) {
                if (item.dataEvent != null) {
                    if (item.dataEvent.data instanceof ItemsBean) {
                        ItemsBean itemsBean = (ItemsBean) item.dataEvent.data;
                        item.itemsBean = itemsBean;
                        item.setValueItem(itemsBean);
                        holder.mInput.setText(itemsBean.getValue());
                        item.setValue(item.itemsBean.getId());
                        documentsHelper.updateItem(item, item.dataEvent.getLposition());
                        if (ApprovalNodeType.SUBSIDYTYPEID.getValue().equals(item.getKeyName())) {
                            // 查询补贴标记并回填
                            if (!item.itemsBean.isCityFlag()) {
                                // Only a SUBSIDYTYPEID pick whose city flag is false triggers the
                                // fetch, which uses the item's built params and value id. A
                                // success is passed to applySubsidyFlag, and the failure callback
                                // does nothing.
                                documentsHelper.presenter.loadSubsidyFlag(null,documentsHelper.buildParams(item), item.getValue().toString(), new ResponseCallback<SubsidyFlagInfo>() {
                                    @Override
                                    public void onSuccess(SubsidyFlagInfo data, String message, String resultCode) {
                                        documentsHelper.applySubsidyFlag(item,data);
                                    }
                                    @Override
                                    public void onFailure(int code, String message, String errorCode) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        // This runs in both modes. A pick stored with refreshItem 2 is therefore applied once, and
        // later rebinds skip the refresh block until a new pick sets it again.
        item.refreshItem = -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dstv_label)
        public EditText mInput;
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_name2)
        public TextView mName2;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;
        @BindView(R.id.dstv_group2)
        public LinearLayout mGroup2;
        @BindView(R.id.dstv_imagepicker)
        public ImagePickerRecyclerView mImagepicker;
        @BindView(R.id.dstv_recyclerview)
        public RecyclerView mRecyclerview;
        @BindView(R.id.dstv_more_img)
        public ImageView mMoreImg;
        @BindView(R.id.dstv_more_label)
        public TextView mMoreLabel;
        @BindView(R.id.dstv_more_group)
        public LinearLayout mMoreGroup;
        @BindView(R.id.dstv_name3)
        public TextView mName3;
        @BindView(R.id.dstv_group3)
        public LinearLayout mGroup3;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
