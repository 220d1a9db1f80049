/*
 * Renders one form row with three pick-only fields: submitter, department and company. The row's
 * data lives in the FormDataJsonBean value, converted to a SubmitterDepartmentInfo through a gson
 * round-trip. On each bind the fields are filled from the stored value, or else from
 * documentsHelper.userInfo according to getDepartmentDef. When item.refreshItem is 2 and
 * item.dataEvent is set, a picker result tagged People, Company or Department is then merged into
 * the value. Taps open picker activities with a SelectDataEvent that carries the row's
 * calcLocation and the helper's eventTag. item.currentCompany holds the chosen company as a
 * UserInfo, and the department picker needs it.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.ExpenseRefreshEvent;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.data.SubmitterDepartmentInfo;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSubmitterDepartmentBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SelectDepartmentActivity;
import com.cydenix.invoice.ui.documents.original.SelectBillLadingActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.organization.SelectBelongCompanyActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@AutoService(InjectInterface.class)
public class SubmitterDepartmentDelegate extends BaseItemDelegate<FormDataJsonBean, SubmitterDepartmentDelegate.ViewHolder> {

    /**
     * The next three tags are set on the outgoing SelectDataEvent and compared with
     * item.dataEvent.type on rebind, to pick which branch applies the returned result.
     */
    private static final String DEPARTMENT_PICK_TYPE = "Department";
    private static final String COMPANY_PICK_TYPE = "Company";
    private static final String PEOPLE_TYPE = "People";

    /**
     * The value is serialized and read back with gson, so any object or map form becomes a
     * SubmitterDepartmentInfo. A null value gives an empty instance. Each call returns a new
     * object, so callers must setValue it back for changes to stick.
     */
    private SubmitterDepartmentInfo parseSubmitterInfo(FormDataJsonBean item) {

        SubmitterDepartmentInfo submitterInfo;
        if (item.getValue() != null) {
            submitterInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
        } else {
            submitterInfo = new SubmitterDepartmentInfo();
        }

        return submitterInfo;
    }
    /**
     * Overlays the user's id, real name, department and company onto the parsed current value. It
     * returns null for a null user. Company fields keep their prior values when the user has no
     * company. Company name example: simpleName "" and name "Acme" gives "Acme".
     */
    private SubmitterDepartmentInfo fillSubmitterInfo(FormDataJsonBean item, UserInfo info) {

        if (info == null) return null;
        SubmitterDepartmentInfo submitterInfo = parseSubmitterInfo(item);

        submitterInfo.setUserId(info.getId());
        submitterInfo.setName(info.getRealname());
        submitterInfo.setDepartmentId(info.getDepartmentId());
        submitterInfo.setDepartmentName(info.getDepartmentName());
        if (info.getCompany() != null) {
            CompanyInfo companyInfo = info.getCompany();
            String companyName = TextUtils.isEmpty(companyInfo.getSimpleName()) ? companyInfo.getName() : companyInfo.getSimpleName();
            submitterInfo.setCompanyId(companyInfo.getId());
            submitterInfo.setCompanyName(companyName);
        }

        return submitterInfo;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // 判断目标数据是不是对应的数据类型
        return SUBMITTER_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {

        // With recycling off, the zero height set in read-only mode and the listener that captures
        // this item stay tied to this one holder.
        holder.setIsRecyclable(false);

        // A new listener is built on each bind and captures this item and holder, so clicks always
        // act on the row's current bean.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the last one, under this key, return here
                // before any picker opens.
                if (!FastClickUtils.isNotFastClick("SubmitterDepartmentDelegate")) return;

                switch (v.getId()) {
                    // Submitter field, active only when editable and not user-disabled. The event
                    // carries the current value converted to SubmitterDepartmentInfo and is marked
                    // single-choice. The PEOPLE_TYPE tag routes the result into the People branch
                    // on rebind.
                    case R.id.dsiv_input1: {
                        if (!documentsHelper.isReadOnly() && !item.isUserDisable()) {

                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getValue(), documentsHelper.eventTag);
                            if (item.getValue() != null) {
                                dataEvent.data = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
                            }

                            dataEvent.singCheck = true;
                            dataEvent.setType(PEOPLE_TYPE);
                           SelectBillLadingActivity.start(holder.binding.dsivName1.getContext(), dataEvent, documentsHelper.getTemplateKey(), documentsHelper.userInfo);
                        }
                        break;
                    }
                    // Department field. It needs both a chosen submitter and a current company,
                    // and shows a toast and stops otherwise. The current departmentId is passed as
                    // the preselected default and the companyId goes into parameterMap.
                    case R.id.dsiv_input2: {

                        if (!documentsHelper.isReadOnly() && !item.isUserDisable()) {

                            if (item.getValue() == null) {
                                ToastUtils.show("请先选择" + item.getText() + "！");
                                return;
                            }

                            if (item.currentCompany == null) {
                                ToastUtils.show("请先选择公司！");
                                return;
                            }

                            ArrayList<String> defaultValues = new ArrayList<>();
                            if (item.getValue() != null) {
                                defaultValues.add(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class).getDepartmentId());
                            }
                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getValue(), documentsHelper.eventTag);

                            if (item.currentCompany != null) {
                                dataEvent.parameterMap.put("companyId", item.currentCompany.getId());
                            }
                            dataEvent.setType(DEPARTMENT_PICK_TYPE);
                            SelectDepartmentActivity.start(holder.binding.dsivName1.getContext(), documentsHelper.getTemplateKey(), documentsHelper.userInfo, defaultValues, dataEvent, true);
                        }
                        break;
                    }
                    // Company field, gated on isCompanyDisable rather than isUserDisable. The
                    // current company id is passed as the preselection and
                    // documentsHelper.getUserId as the event id.
                    case R.id.dsiv_input3: {

                        if (!documentsHelper.isReadOnly() && !item.isCompanyDisable()) {

                            if (item.getValue() == null) {
                                ToastUtils.show("请先选择" + item.getText() + "！");
                                return;
                            }

                            SelectDataEvent dataEvent = new SelectDataEvent(documentsHelper.eventTag);
                            dataEvent.position = item.calcLocation;

                            ArrayList<String> list = new ArrayList<>();
                            if (item.currentCompany != null) {
                                list.add(item.currentCompany.getId());
                            }
                            dataEvent.data = list;
                            dataEvent.singCheck = true;
                            dataEvent.id = documentsHelper.getUserId();
                            dataEvent.setType(COMPANY_PICK_TYPE);
                            SelectBelongCompanyActivity.start(holder.binding.dsivName1.getContext(), documentsHelper.getTemplateKey(), documentsHelper.userInfo.getId(), list, dataEvent, true);
                        }

                        break;
                    }
                }

            }
        };

        // All three required markers follow the one isRequired flag.
        holder.binding.markMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.dsivName1.setText(item.getText());
        holder.binding.dsivName2.setText(item.getDepartmentText());
        holder.binding.dsivName3.setText(item.getCompanyText());

        // The inputs cannot be typed in; their text comes only from stored values and picker
        // results.
        setEditEnabled(holder.binding.dsivInput1, false);
        setEditEnabled(holder.binding.dsivInput2, false);
        setEditEnabled(holder.binding.dsivInput3, false);

        // The company-disable flag is overwritten from isDisable on every bind. The department row
        // below uses the same flag for its grey background and text.
        item.setCompanyDisable(item.isDisable());

        // In read-only mode the row collapses to zero height. No value defaulting or picker result
        // below is applied.
        if (documentsHelper.isReadOnly()) {
            ViewUtil.setHeight(holder.itemView, 0);
            item.beHiden = true;

        } else {

            holder.binding.departmentLayout.setBackgroundColor(item.isCompanyDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
            setDarkOrGrayTextColor(holder.binding.dsivName2, item.isCompanyDisable());
            setDarkOrGrayTextColor(holder.binding.dsivInput2, item.isCompanyDisable());
            // The department and company arrow icons are always hidden. Only the submitter arrow
            // shows, and only when the user is not disabled.
            holder.binding.dstvImg2.setVisibility(View.GONE);

            holder.binding.companyLayout.setBackgroundColor(item.isCompanyDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
            setDarkOrGrayTextColor(holder.binding.dsivName3, item.isCompanyDisable());
            setDarkOrGrayTextColor(holder.binding.dsivInput3, item.isCompanyDisable());
            holder.binding.dstvImg3.setVisibility(View.GONE);

            holder.binding.submitterLayout.setBackgroundColor(item.isUserDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
            setDarkOrGrayTextColor(holder.binding.dsivName1, item.isUserDisable());
            setDarkOrGrayTextColor(holder.binding.dsivInput1, item.isUserDisable());
            holder.binding.dstvImg1.setVisibility(!item.isUserDisable() ? View.VISIBLE : View.GONE);

            bindEditText(holder.binding.dsivInput1, item, 0);
            bindEditTextWithPlaceholder(holder.binding.dsivInput2, item, 0, 2);
            bindEditTextWithPlaceholder(holder.binding.dsivInput3, item, 0, 3);

            holder.binding.dsivInput1.setOnClickListener(onClickListener);
            holder.binding.dsivInput2.setOnClickListener(onClickListener);

            // A stored value takes priority. currentCompany is rebuilt from its company id and
            // name so the department picker has a company to filter by.
            if (item.getValue() != null) {

                SubmitterDepartmentInfo submitterInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);

                holder.binding.dsivInput1.setText(submitterInfo.getName());
                holder.binding.dsivInput2.setText(submitterInfo.getDepartmentName());
                holder.binding.dsivInput3.setText(submitterInfo.getCompanyName());

                UserInfo currentCompany = new UserInfo();
                currentCompany.setId(submitterInfo.getCompanyId());
                currentCompany.setName(submitterInfo.getCompanyName());
                item.currentCompany = currentCompany;


            } else if (documentsHelper.userInfo != null) {

                // With no stored value, defaults come from the logged-in user. getDepartmentDef
                // "1" fills all three fields, "0" fills only the submitter, and any other value
                // skips both blocks. The company block further down still runs in every case.
                UserInfo currentInfo = documentsHelper.userInfo;
                if ("1".equals(item.getDepartmentDef())) {

                    holder.binding.dsivInput1.setText(currentInfo.getRealname());
                    holder.binding.dsivInput2.setText(currentInfo.getDepartmentName());

                    // This mutates the shared documentsHelper.userInfo. A missing company object
                    // is built from the flat companyId/companyName. Otherwise non-empty flat
                    // fields override the nested company's id and name.
                    if (currentInfo.getCompany() == null) {

                        CompanyInfo companyInfo = new CompanyInfo();
                        companyInfo.setId(currentInfo.getCompanyId());
                        companyInfo.setName(currentInfo.getCompanyName());
                        currentInfo.setCompany(companyInfo);

                    } else {
                        if (!TextUtils.isEmpty(currentInfo.getCompanyId())) {
                            currentInfo.getCompany().setId(currentInfo.getCompanyId());
                        }
                        if (!TextUtils.isEmpty(currentInfo.getCompanyName())) {
                            currentInfo.getCompany().setName(currentInfo.getCompanyName());
                        }
                    }
                    // The short name is preferred; an empty simpleName falls back to the full
                    // name.
                    String companyName = TextUtils.isEmpty(currentInfo.getCompany().getSimpleName()) ? currentInfo.getCompany().getName() : currentInfo.getCompany().getSimpleName();
                    holder.binding.dsivInput3.setText(companyName);

                    item.setValue(fillSubmitterInfo(item, currentInfo));

                } else if ("0".equals(item.getDepartmentDef())) {

                    holder.binding.dsivInput1.setText(currentInfo.getRealname());

                    // In "0" mode only userId and name are written, and department fields keep
                    // whatever the parsed value held, empty for a new row.
                    SubmitterDepartmentInfo submitterInfo = parseSubmitterInfo(item);
                    submitterInfo.setUserId(currentInfo.getId());
                    submitterInfo.setName(currentInfo.getRealname());
                    item.setValue(submitterInfo);
                }
                // In the "1" branch the company was just made non-null, so this always runs there.
                // The company is stored both in the value and as currentCompany.
                if (currentInfo.getCompany() != null) {
                    CompanyInfo companyInfo = currentInfo.getCompany();
                    String companyName = TextUtils.isEmpty(companyInfo.getSimpleName()) ? companyInfo.getName() : companyInfo.getSimpleName();
                    holder.binding.dsivInput3.setText(companyName);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(companyInfo.getId());
                    userInfo.setName(companyName);
                    item.currentCompany = userInfo;

                    SubmitterDepartmentInfo submitterInfo = parseSubmitterInfo(item);
                    submitterInfo.setCompanyId(companyInfo.getId());
                    submitterInfo.setCompanyName(companyName);
                    item.setValue(submitterInfo);
                }
            }

            // Picker results are applied here. refreshItem 2 marks a pending result and the type
            // tag picks the branch.
            if (item.refreshItem == 2 && item.dataEvent != null) {
                if (COMPANY_PICK_TYPE.equals(item.dataEvent.type)) {
                    // Company result. Only the first list entry is used because the loop breaks
                    // after it; an empty list sets the text to "" and leaves the value unchanged.
                    // The name uses getSimpleNameOrName with the full-name flag.
                    if (item.dataEvent.data instanceof List) {

                        //公司信息
                        List<UserInfo> array = (List<UserInfo>) item.dataEvent.data;

                        StringBuilder stringBuilder = new StringBuilder();
                        for (UserInfo info : array) {
                            stringBuilder.append(info.getSimpleNameOrName(item.getIsCompanyFullName()));
                            stringBuilder.append(",");
                            SubmitterDepartmentInfo departmentInfo = parseSubmitterInfo(item);

                            if (departmentInfo != null) {

                                departmentInfo.setCompanyId(info.getId());
                                departmentInfo.setCompanyName(info.getSimpleNameOrName(item.getIsCompanyFullName()));
                                //切换了公司，清空部门值
                                if (item.currentCompany == null || !info.getId().equals(item.currentCompany.getId())) {
                                    holder.binding.dsivInput2.setText("");
                                    departmentInfo.setDepartmentId("");
                                    departmentInfo.setDepartmentName("");
                                }

                                item.setValue(departmentInfo);
                            }

                            // currentCompany is replaced only after the comparison above.
                            // Reversing the order would never detect a switch, so the department
                            // would not be cleared.
                            item.currentCompany = info;
                            break;
                        }

                        // Removes the trailing comma, e.g. "Acme," becomes "Acme".
                        if (stringBuilder.length() > 0)
                            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                        holder.binding.dsivInput3.setText(stringBuilder.toString());
                    }
                } else if (PEOPLE_TYPE.equals(item.dataEvent.type)) {
                    // People result, applied only when the picked id differs from the stored
                    // userId.
                    if (item.dataEvent.data instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) item.dataEvent.data;


                        SubmitterDepartmentInfo submitterInfo = null;
                        if (item.getValue() != null) {
                            submitterInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
                        }
                        // Nothing is refreshed when the same user is picked again. A stored value
                        // with a null userId counts as a different user.
                        if (submitterInfo == null || !TextUtils.equals(submitterInfo.getUserId(), userInfo.getId())) {

                            //禁止没变化时刷新数据
                            documentsHelper.userInfo = userInfo;

                            // Replacing an existing submitter first calls clearAssociations and
                            // resetLoanItems on the helper, then refills the value. A first pick
                            // just fills the value.
                            if (item.getValue() != null) {

                                if (submitterInfo == null || !userInfo.getId().equals(submitterInfo.getUserId())) {
                                    //修改提交人后清空缓存数据
                                    documentsHelper.clearAssociations();

                                    documentsHelper.resetLoanItems();
                                    item.setValue(fillSubmitterInfo(item, userInfo));
                                }

                            } else {
                                item.setValue(fillSubmitterInfo(item, userInfo));
                            }

                            // fillSubmitterInfo has already written the new user's department and
                            // company into the value. This branch rewrites only userId and name
                            // and updates only the submitter text.
                            if ("0".equals(item.getDepartmentDef())) {

                                holder.binding.dsivInput1.setText(userInfo.getRealname());
                                SubmitterDepartmentInfo submitterInfo2 = parseSubmitterInfo(item);
                                submitterInfo2.setUserId(userInfo.getId());
                                submitterInfo2.setName(userInfo.getRealname());
                                item.setValue(submitterInfo2);
                                holder.binding.dsivInput1.setText(userInfo.getRealname());
                            } else {
                                holder.binding.dsivInput1.setText(userInfo.getRealname());
                                holder.binding.dsivInput2.setText(userInfo.getDepartmentName());
                                if (userInfo.getCompany() != null) {
                                    CompanyInfo companyInfo = userInfo.getCompany();
                                    String companyName = TextUtils.isEmpty(companyInfo.getSimpleName()) ? companyInfo.getName() : companyInfo.getSimpleName();
                                    holder.binding.dsivInput3.setText(companyName);
                                }
                            }
                            //刷新主单据上的数据
                            EventBus.getDefault().post(new ExpenseRefreshEvent("RefreshExpenseData", documentsHelper.eventTag));
                        }
                    }
                } else if (DEPARTMENT_PICK_TYPE.equals(item.dataEvent.type)) {
                    // Department result. Only the first entry is used and written as
                    // departmentId/name. The trailing comma is trimmed as in the company branch.
                    // The helper's refreshSubmitter runs only when this row's keyName matches
                    // ConstantConfig.SUBMITTER.
                    if (item.dataEvent.data instanceof List) {
                        List<UserInfo> array = (List<UserInfo>) item.dataEvent.data;

                        StringBuilder stringBuilder = new StringBuilder();
                        for (UserInfo info : array) {
                            stringBuilder.append(info.getName());
                            stringBuilder.append(",");
                            SubmitterDepartmentInfo departmentInfo = parseSubmitterInfo(item);
                            if (departmentInfo != null) {
                                departmentInfo.setDepartmentId(info.getId());
                                departmentInfo.setDepartmentName(info.getName());
                                item.setValue(departmentInfo);
                            }
                            break;
                        }
                        if (stringBuilder.length() > 0)
                            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                        holder.binding.dsivInput2.setText(stringBuilder.toString());
                        if (ConstantConfig.SUBMITTER.getValue().equals(item.getKeyName()))
                            documentsHelper.refreshSubmitter();

                        notifyDepartmentChanged();
                    }
                }
            }
        }

        // Resetting runs in read-only mode too, so a later rebind does not apply the same picker
        // result again.
        item.refreshItem = -1;
    }

    private void notifyDepartmentChanged() {
    }

    /**
     * Inflated without attaching, because RecyclerView adds the item view to the parent itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateSubmitterDepartmentBinding binding = DelegateSubmitterDepartmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Holds the view binding so the bind code reaches the three labels, inputs, icons and layouts
     * without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSubmitterDepartmentBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSubmitterDepartmentBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

}
