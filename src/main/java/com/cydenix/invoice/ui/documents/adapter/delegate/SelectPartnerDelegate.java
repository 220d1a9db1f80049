/*
 * Renders one RecyclerView row for a form field whose type resolves to PARTNER_TYPE, listing the
 * chosen people by name, and opens OrganizationActivity on tap to pick them. The item carries the
 * state between steps: getList holds user records, value holds user IDs, and listUser is the
 * selection passed into the picker event. For overtime templates, a field with the SUBOVERTIME
 * subtype is prefilled with the current user and that user is preselected in the picker. After a
 * picker result is applied, updateLinkedItems and refreshTotal are called on the shared
 * documentsHelper.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * AutoService lists this class in META-INF/services as an InjectInterface provider, so
 * ServiceLoader can discover it.
 */
@AutoService({InjectInterface.class})
public class SelectPartnerDelegate extends BaseItemDelegate<FormDataJsonBean, SelectPartnerDelegate.ViewHolder> {

    // Disabled items and repeat taps inside the FastClickUtils window keyed by this class's name
    // do nothing. The picker title is a fixed prefix followed by the field label.
    private void openPartnerSelector(FormDataJsonBean item, View inView) {
        if (item.isDisable()) return;

        //过快的点击不执行跳转
        if (!FastClickUtils.isNotFastClick("SelectPartnerDelegate")) {
            return;
        }

        String title = "\u6dfb\u52a0" + item.getText();
        SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.listUser, documentsHelper.eventTag);
        ArrayList<String> selectList = new ArrayList<>();
        ArrayList<String> defaultSelectList = new ArrayList<>();
        // A partnerLimit of 1 puts only the current user into selectList. For overtime templates
        // with the SUBOVERTIME subtype, the user goes into both lists. In every other case both
        // lists start empty.
        if (item.getPartnerLimit() == 1) {
            selectList.add(documentsHelper.getUserId());
        } else if (ConstantConfig.OVERTIME.getValue().equals(documentsHelper.template.getType())) {
            if (ConstantConfig.SUBOVERTIME.getValue().equals(item.getSubtype())) {
                defaultSelectList.add(documentsHelper.getUserId());
                selectList.add(documentsHelper.getUserId());
            }
        }
        // The picker gets a query path, a mode string, default matching, both ID lists, single
        // selection when isRadio is 1, and an event whose initial data is item.listUser.
        OrganizationActivity.startWithOptions(inView.getContext(), title, "v3/organization/organizationUserByUserControl", "GROUP_PEOPLE", MatchTypeEnum.DEFAULT, selectList, defaultSelectList, item.getIsRadio() == 1, true, dataEvent);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Claims an item only when resolveTypeConstant maps its raw type to PARTNER_TYPE.
        return PARTNER_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Holders are not recycled because listeners and colors are set only in some branches.
        holder.setIsRecyclable(false);

        View.OnClickListener listener = v -> openPartnerSelector(item, v);
        holder.binding.dstvName.setText(item.getText());
        holder.binding.dstvName2.setText(item.getText());
        holder.binding.dstvName3.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        if (documentsHelper.isApprovalMode()) {
            // In approval mode, clicks are wired only for approval-editable fields. The required
            // mark is overridden so it shows only when the field is both editable and required.
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dstvName2, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dstvName3, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);

            try {
                // Names are built only from a non-empty List in getList, with a Gson round trip
                // turning its elements into UserInfo. Each name uses realname, or name when
                // realname is empty. Names are joined by a separator character, and the trailing
                // separator is deleted, so users A and B give A, separator, B.
                if (item.getList() != null && item.getList() instanceof List && ((List) item.getList()).size() != 0) {
                    List<UserInfo> info;
                    info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), new TypeToken<List<UserInfo>>() {
                    }.getType());
                    if (ListUtil.isEmpty(info)) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (UserInfo userInfo : info) {
                            sb.append((TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getName() : userInfo.getRealname()) + "\uff0c");
                        }
                        if (sb.length() > 0) sb.delete(sb.length() - 1, sb.length());
                        // Storing the parsed users in listUser means a later tap opens the picker
                        // with them as the event data.
                        item.listUser = info;
                        holder.binding.dstvLabel.setText(sb.toString());
                        // The third name view shows the label plus the headcount on a second line.
                        holder.binding.dstvName3.setText(item.getText() + "\n(" + info.size() + "\u4eba)");
                    }
                } else {
                    if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            bindEditText(holder.binding.dstvLabel, item, 0);

            holder.binding.dstvLabel.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);

            // Because frist is set to 1 on the first bind, this initialization runs once per item.
            if (item.frist == 0) {
                item.frist = 1;
                // The names come from getList rather than from value, because value holds user
                // IDs.
                if (item.getValue() != null) {
                    List<UserInfo> info;
                    try {
                        if (item.getList() != null && item.getList() instanceof List) {
                            info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), new TypeToken<List<UserInfo>>() {
                            }.getType());
                            StringBuilder sb = new StringBuilder();
                            for (UserInfo userInfo : info) {
                                sb.append((TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getName() : userInfo.getRealname()) + "\uff0c");
                            }
                            if (sb.length() > 0) sb.delete(sb.length() - 1, sb.length());
                            item.listUser = info;
                            holder.binding.dstvLabel.setText(sb.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no value yet, a SUBOVERTIME field on an overtime template defaults to
                    // the current user. Value becomes a one-ID list and listUser holds that user.
                    // setDefDisabled(true) is applied to the helper's own userInfo object, not to
                    // a copy.
                    UserInfo userInfo = documentsHelper.userInfo;
                    if (userInfo != null) {
                        if (ConstantConfig.OVERTIME.getValue().equals(documentsHelper.template.getType())) {
                            if (ConstantConfig.SUBOVERTIME.getValue().equals(item.getSubtype())) {
                                List<String> listId = new ArrayList<>();
                                List<UserInfo> user = new ArrayList<>();
                                listId.add(userInfo.getUserId());
                                userInfo.setDefDisabled(true);
                                holder.binding.dstvLabel.setText(userInfo.getName());
                                user.add(userInfo);
                                item.setValue(listId);
                                item.listUser = user;
                            }
                        }
                    }
                }
            }
        }

        // A picker result is read as a collection of UserInfo. The IDs become the value, the
        // records become both list and listUser, and the realnames are joined with the same
        // separator as above.
        if (item.refreshItem == 2) {
            List<String> fff = new ArrayList<>();
            Collection<UserInfo> data = (Collection<UserInfo>) item.dataEvent.data;
            StringBuilder sb = new StringBuilder();
            for (UserInfo userInfo : data) {
                sb.append(userInfo.getRealname() + "\uff0c");
                fff.add(userInfo.getUserId());
            }
            if (sb.length() > 0) sb.delete(sb.length() - 1, sb.length());
            item.setValue(fff);
            item.setList(data);
            item.listUser = data;
            holder.binding.dstvLabel.setText(sb.toString());
            // Once the new selection is stored, the helper is asked to update linked items and
            // refresh the total.
            documentsHelper.updateLinkedItems(item);
            documentsHelper.refreshTotal();
        }
        // Resetting to -1 on every bind means a pending result is applied only once.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated through view binding, and its root becomes the holder's itemView.
        DelegateSelectTypeViewBinding binding = DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    // Holds the generated binding so bind code reaches the row's views by field.
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);//这里注意使用ViewBing中的Root
            binding = mBinding;
        }
    }
}
