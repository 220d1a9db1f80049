/*
 * Binds single-choice form items, those whose type resolves to SELECT_TYPE, to a row showing the
 * field's title and the chosen option's text. A tap opens RadioSelectActivity with the title, the
 * option list and a SelectDataEvent holding the current itemsBean. The pick is read on a later
 * bind, when refreshItem is 2 and item.dataEvent.data is an ItemsBean, and stored three ways: as
 * itemsBean, as valueItem, and as the option id in value. The helper is notified through
 * onRadioSelected, and a subsidy-type field also starts a subsidy-flag request. Approval mode
 * resolves the displayed option from several possible value shapes, while normal mode resolves it
 * once per item, guarded by frist.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.base.model.supplier.NameVO;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SeeDiffDialog;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选
 */
@AutoService(InjectInterface.class)
public class SelectDelegate extends BaseItemDelegate<FormDataJsonBean, SelectDelegate.ViewHolder> {

    private SeeDiffDialog seeDiffDialog; //查看单据差异

    @Override public boolean isForViewType(FormDataJsonBean news, int position) {
        return SELECT_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // The holder is kept out of the recycle pool, so listeners and text set here stay with
        // this item.
        holder.setIsRecyclable(false);
        // Logs the whole item on every bind.
        Logger.d("Nemo", "单选 Item : " + item.toString());
        // Clicks are ignored for disabled items and fast repeats. The cast requires getItems to
        // return an ArrayList; any other List implementation throws ClassCastException when
        // tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (item.isDisable()) {
                    return;
                }
                if (!FastClickUtils.isNotFastClick("SelectDelegate")) {
                    return;
                }
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.itemsBean, documentsHelper.eventTag);
                RadioSelectActivity.start(v.getContext(), item.getText(), dataEvent, (ArrayList<ItemsBean>) item.getItems());
            }
        };
        // The same title goes to all three name views; none of them is hidden in this method.
        holder.binding.dstvName.setText(item.getText());
        holder.binding.dstvName2.setText(item.getText());
        holder.binding.dstvName3.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // In approval mode only editable fields get listeners, the arrow and the required marker;
        // read-only fields with no resolvable option show the LINE placeholder.
        if (documentsHelper.isModeThree()) {
            //设置点击事件
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isModeThree());
            //赋值
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            //图表箭头
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            // Resolution order: first valueItem, converted to an ItemsBean through Gson; if that
            // is absent, the id in value is looked up in the option list; otherwise the
            // placeholder is shown. A valueItem with an empty value text also yields the
            // placeholder for read-only fields.
            try {
                if (item.getValueItem() != null) {
                    String gsonString = documentsHelper.gson.toJson(item.getValueItem());
                    ItemsBean itemsBean = documentsHelper.gson.fromJson(gsonString, ItemsBean.class);
                    if (itemsBean != null && !TextUtils.isEmpty(itemsBean.getValue())) {
                        item.itemsBean = itemsBean;
                        holder.binding.dstvLabel.setText(itemsBean.getValue());
                    } else {
                        if (!item.isApprovalEditable()) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        }
                    }

                } else {
                    if (item.getValue() != null) {
                        if (!ListUtil.isEmpty(item.getItems())) {
                            String selectedId = item.value();
                            // An empty id or the literal "无" counts as no selection.
                            if (TextUtils.isEmpty(selectedId) || "无".equals(selectedId)) {
                                if (!item.isApprovalEditable()) {
                                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                                }
                            } else {
                                // Linear scan that takes the first option whose id equals the
                                // stored id. If none matches, the label keeps the text set by
                                // bindEditText.
                                for (ItemsBean itemsBean : item.getItems()) {
                                    if (selectedId.equals(itemsBean.getId())) {
                                        item.itemsBean = itemsBean;
                                        holder.binding.dstvLabel.setText(itemsBean.getValue());
                                        break;
                                    }
                                }
                                /*可见性设置为“部分可见”时，拼接可见公司名称*/
                                if (ConstantConfig.PROVISIBILITY.getValue().equals(item.getKeyName())) {
                                    if ("2".equals(selectedId) && !ListUtil.isEmpty(item.getCompanyList())) {
                                        StringBuilder companyString = new StringBuilder();
                                        companyString.append("部分可见");
                                        if (!ListUtil.isEmpty(item.getCompanyList())) {
                                            companyString.append("(");
                                            for (int j = 0, num = item.getCompanyList().size(); j < num; j++) {
                                                NameVO nameVO = (NameVO) item.getCompanyList().get(j);
                                                companyString.append(nameVO.getName());
                                                if (j < item.getCompanyList().size() - 1) {
                                                    companyString.append(",");
                                                }
                                            }
                                            if (companyString.length() > 1) {
                                                companyString.append(")");
                                            } else {
                                                companyString.deleteCharAt(companyString.length() - 1);
                                            }
                                        }
                                        holder.binding.dstvLabel.setText(companyString);
                                    }
                                }
                            }
                        } else {
                            if (!item.isApprovalEditable()) {
                                holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                            }
                        }
                    } else {
                        if (!item.isApprovalEditable()) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            // Disabled rows get gray styling and lose the arrow; enabled rows keep the layout
            // defaults.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            //赋值
            bindEditText(holder.binding.dstvLabel, item, 0);
            //设置点击事件
            holder.binding.dstvLabel.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
            // Runs once per item, because frist lives on the item. It maps the stored id to its
            // option using the same first-match scan as approval mode.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getValue() != null && !ListUtil.isEmpty(item.getItems())) {
                            String selectedId = item.value();
                            for (ItemsBean itemsBean : item.getItems()) {
                                if (selectedId.equals(itemsBean.getId())) {
                                    item.itemsBean = itemsBean;
                                    holder.binding.dstvLabel.setText(itemsBean.getValue());
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached only when the field is not marked isEnableChange and has no value.
                    // The overtime-users field then preselects the logged-in user: the label shows
                    // the real name, listUser holds that user marked checked, and value becomes a
                    // one-element list of the user id. If no user is logged in, the field stays
                    // empty.
                    if (ConstantConfig.OVERTIMEUSERIDS.getValue().equals(item.getKeyName())) {
                        //默认选中自己
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        if (userInfo != null) {
                            holder.binding.dstvLabel.setText(userInfo.getRealname());
                            item.listUser = new ArrayList<>();
                            userInfo.isChecked = true;
                            item.listUser.add(userInfo);
                            List<String> list = new ArrayList<>();
                            list.add(userInfo.getUserId());
                            item.setValue(list);
                        }
                    }
                }
            }
        }
        //通过 dataEvent  拿到选中值
        if (item.refreshItem == 2 && item.dataEvent != null && (item.dataEvent.data instanceof ItemsBean)) {
            ItemsBean itemsBean = (ItemsBean) item.dataEvent.data;
            item.itemsBean = itemsBean;
            item.setValueItem(itemsBean);
            holder.binding.dstvLabel.setText(itemsBean.getValue());
            // value keeps only the option id, while valueItem keeps the full option; approval-mode
            // binds read valueItem first.
            item.setValue(item.itemsBean.getId());
            // Notifies the helper with the list position carried in the event.
            documentsHelper.onRadioSelected(item, item.dataEvent.getLposition());
            //处理补贴逻辑
            if (ConstantConfig.SUBSIDYTYPEID.getValue().equals(item.getKeyName())) {
                String typeId = item.getValue().toString();
                documentsHelper.serverApi.findSubsidyFlag(documentsHelper.getUserDepartmentId(), null, documentsHelper.getPositionValue(item), typeId,
                        documentsHelper.getUserId(), new CallBack<SubsidyFlagInfo>() {
                            @Override public void onSuccess(SubsidyFlagInfo data, String code, String msg) {
                                documentsHelper.postSubsidyEvents(item, data);
                            }

                            @Override public void onFailed(int code, String errorCode, String msg) {

                            }
                        });
            }
        }
        // Cleared so the pick and its request are not replayed on the next bind.
        item.refreshItem = -1;
    }

    /**
     * The row is inflated unattached; RecyclerView adds it to the parent.
     */
    @Override public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateSelectTypeViewBinding binding =
                DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    /**
     * Wraps the binding so bind code uses its views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
