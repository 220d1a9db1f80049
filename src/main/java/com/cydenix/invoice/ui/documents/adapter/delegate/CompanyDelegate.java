/*
 * Binds a company-selection row of a document form. The label shows the chosen company names
 * joined by "，", and the item's value holds their ids. Stored lists are turned into UserInfo
 * objects by a gson serialize-and-parse round trip before use. A tap launches
 * SelectCompanyActivity with a SelectDataEvent carrying the current list and display options. On
 * bind, refreshItem 2 applies item.dataEvent and refreshItem 3 re-renders from item.getList().
 * Approval mode wires clicks only for approval-editable items and shows the LINE placeholder when
 * a read-only row has no companies.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.CompanyDelegateLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.organization.SelectCompanyActivity;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 **公司选择
 *
 */
@AutoService(InjectInterface.class)
public class CompanyDelegate extends BaseItemDelegate<FormDataJsonBean, CompanyDelegate.ViewHolder> {


    /**
     * Only items whose type resolves to COMPANY_TYPE use this row.
     */
    @Override
    public boolean isForViewType(FormDataJsonBean news, int i) {
        return COMPANY_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        CompanyDelegateLayoutBinding mBinding = CompanyDelegateLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(mBinding.getRoot(), mBinding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Not recycled, so listeners and colors set only under some conditions stay with this
        // item's row.
        holder.setIsRecyclable(false);

        holder.binding.dstvName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        View.OnClickListener companyListener = (View v) -> onCompanyFieldClick(item, v);

        // In approval mode, only approval-editable rows get listeners; the title turns gray when
        // the row is not editable.
        if (documentsHelper.isApprovalMode()) {
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(companyListener);
                holder.itemView.setOnClickListener(companyListener);
            }

            bindEditText(holder.binding.dstvLabel, item, 0);

            holder.binding.markMust.setVisibility((item.isApprovalEditable() && item.isRequired()) ? View.VISIBLE : View.GONE);
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isApprovalMode());

            if (item.getList() != null && item.getList() instanceof List) {
                // getList() is serialized and parsed again against a List<UserInfo> type token, so
                // its entries can be read as UserInfo whatever form they were stored in.
                Type type = new TypeToken<List<UserInfo>>() {}.getType();
                List<UserInfo> companyList = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                // An empty list shows the LINE placeholder only on read-only rows; editable rows
                // keep their text.
                if (ListUtil.isEmpty(companyList)) {
                    if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                } else {
                    fillCompanyNames(companyList, holder.binding.dstvLabel, item);
                }
            } else {
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }

        } else {
            // Disabled rows turn gray and hide dstvImg; listeners are still set below, but
            // onCompanyFieldClick returns at once.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());

                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }

            bindEditText(holder.binding.dstvLabel, item, 0);
            /*仅回显  , 非审批逻辑*/
            holder.binding.dstvLabel.setOnClickListener(companyListener);
            holder.itemView.setOnClickListener(companyListener);

            /*初始化回显一次*/
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getList() != null && item.getList() instanceof List) {
                    Type type = new TypeToken<List<UserInfo>>() {}.getType();
                    List<UserInfo> companies = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    fillCompanyNames(companies, holder.binding.dstvLabel, item);
                }
            }
        }

        // The event's list supplies the names and the id value and replaces the stored list; a
        // null event or null data changes nothing.
        if (item.refreshItem == 2) {
            if (item.dataEvent != null) {
                Object result = item.dataEvent.data;
                if (result != null) {
                    if (result instanceof List) {
                        List<UserInfo> dataList = (List<UserInfo>) result;
                        List<String> ids = fillCompanyNames(dataList, holder.binding.dstvLabel, item);
                        item.setValue(ids);
                        item.setList(dataList);
                    }
                }
            }
        } else if (item.refreshItem == 3) {
            if (item.getList() != null && item.getList() instanceof List) {
                Type type = new TypeToken<List<UserInfo>>() {}.getType();
                List<UserInfo> dataList = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                List<String> ids = fillCompanyNames(dataList, holder.binding.dstvLabel, item);
                item.setValue(ids);
                item.setList(dataList);
            }
        }
        // Reset so each refresh is applied on one bind only.
        item.refreshItem = -1;
    }

    private void onCompanyFieldClick(final FormDataJsonBean item, View view) {
        if (item.isDisable()) {
            return;
        }
        // The event carries the current companies, the single-choice flag, the isOwnersCompany and
        // isCompanyFullName options, a title, and the current company id.
        SelectDataEvent dataEvent = new SelectDataEvent(documentsHelper.eventTag);
        dataEvent.position = item.calcLocation;

        if (item.getList() != null) {
            List<UserInfo> listObj = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), new TypeToken<List<UserInfo>>() {}.getType());
            dataEvent.data = listObj;
        }

        // true only when isRadio equals 1; any other value allows several companies.
        dataEvent.singCheck = item.getIsRadio() == 1;
        /*判断是否选择自己公司 */
        dataEvent.parameterMap.put("isOwnersCompany", item.getIsOwnersCompany());
        dataEvent.id = documentsHelper.getCompanyId();
        /*判断名称展示*/
        dataEvent.parameterMap.put("isCompanyFullName", item.getIsCompanyFullName());
        dataEvent.parameterMap.put("title", "添加" + item.getText());
        SelectCompanyActivity.start(view.getContext(), dataEvent);
    }

    /*填充公司信息*/
    private List<String> fillCompanyNames(List<UserInfo> companyList, EditText companyNames, FormDataJsonBean item) {
        // Each name comes from getSimpleNameOrName with the item's isCompanyFullName. For example,
        // companies A and B with ids 1 and 2 give "A，B" and [1, 2]. An empty list sets empty text
        // and returns no ids.
        List<String> ids = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (UserInfo item1 : companyList) {
            names.append(item1.getSimpleNameOrName(item.getIsCompanyFullName()));
            names.append("，");
            ids.add(item1.getId());
        }

        // Drops the trailing "，"; the length check skips this for an empty list.
        if (names.length() > 0) {
            names.delete(names.length() - 1, names.length());
        }
        companyNames.setText(names.toString());
        return ids;
    }

    /**
     * Carries the generated binding for the row's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CompanyDelegateLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull CompanyDelegateLayoutBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
