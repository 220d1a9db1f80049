/*
 * Renders a two-row form field, submitter and submitter's department, whose combined value is one
 * SubmitterDepartmentInfo stored in the item's value. In detail mode the whole field collapses to
 * zero height. In edit mode each input opens its own picker: SelectBillLadingActivity for the
 * user, and SelectDepartmentActivity for the department, limited to the current department. A
 * picker result reaches the next bind through item.dataEvent with refreshItem 2. A UserInfo
 * replaces DocumentsHelper.submitter and posts an ExpenseRefreshEvent, while a List supplies the
 * department and refreshes the form. Stored values are always read back through a Gson round trip
 * into SubmitterDepartmentInfo, whatever type they are held as.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectDepartmentActivity;
import com.cydenix.invoice.ui.documents.original.SelectBillLadingActivity;
import com.cydenix.invoice.widget.NullMenuEditText;
import com.briletec.model.ExpenseRefreshEvent;
import com.briletec.model.UserInfo;
import com.briletec.model.documents.DepartmentInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;
import com.briletec.model.documents.data.SubmitterDepartmentInfo;

import app.main.core.form.document.DocumentsHelper;
import app.main.core.form.document.ApprovalNodeType;
import app.main.core.form.document.delegate.ItemDelegate;
import app.main.core.util.ClickGuard;
import com.cydenix.common.util.ToastUtils;
import app.common.base.ui.util.TextFieldUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitterDepartmentDelegate extends ItemDelegate<FormDataJsonBean, SubmitterDepartmentDelegate.ViewHolder> {

    /**
     * The shared helper holds the current submitter. This delegate both reads it for defaults and
     * replaces it when a new user is picked.
     */
    private DocumentsHelper documentsHelper;

    public SubmitterDepartmentDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    /**
     * Only called after a department result is applied.
     */
    private void refreshDocuments(){
        documentsHelper.refreshForm();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_submitter_department, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_SUBMITTER_DEPARTMENT.equals(normalizeType(news.getType()));
    }
    /**
     * 生成提交人结构体
     */
    private SubmitterDepartmentInfo buildSubmitterInfo(UserInfo mUser) {
        // Returns null for a null user. Otherwise the result copies the user's id, real name,
        // department id and department name.
        if (mUser == null) {
            return null;
        }
        SubmitterDepartmentInfo submitterDepartmentInfo = new SubmitterDepartmentInfo();
        submitterDepartmentInfo.setUserId(mUser.getId());
        submitterDepartmentInfo.setName(mUser.getRealname());
        submitterDepartmentInfo.setDepartmentId(mUser.getDepartmentId());
        submitterDepartmentInfo.setDepartmentName(mUser.getDepartmentName());
        return submitterDepartmentInfo;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // The row is kept out of recycling, so the zero height and listeners set on it stay with
        // this item.
        holder.setIsRecyclable(false);

        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outer check covers detail mode; each case checks its own disabled flag
                // (isUserDisable or isDisable), so the two rows can be locked independently.
                if (!documentsHelper.isDetail()) {
                    // If ClickGuard refuses this key, the tap is dropped before either picker
                    // opens.
                    if (!ClickGuard.isAllowed("SubmitterDepartmentDelegate")) return;
                    switch (view.getId()) {
                        // The submitter picker gets the current value, converted to
                        // SubmitterDepartmentInfo, as its data, and singCheck is set to true.
                        case R.id.dsiv_input1: {
                            if (documentsHelper.isDetail()||item.isUserDisable()) return;//禁用
                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation,
                                    item.getValue(),documentsHelper.eventTag);
                            if(item.getValue()!=null){
                               dataEvent.data  = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
                            }
                            dataEvent.singCheck = true;
                            SelectBillLadingActivity.start(holder.name1.getContext(), dataEvent, documentsHelper.getDocumentId());
                            break;
                        }
                        // The department picker needs a stored value first. Without one, a toast
                        // asks the user to select this field's text first.
                        case R.id.dsiv_input2: {
                            if (documentsHelper.isDetail() || item.isDisable()) return;//禁用
                            if (item.getValue() == null) {
                                ToastUtils.show("请先选择" + item.getText() + "！");
                                return;
                            }
                            // deptIds holds just the current department id. It is passed with the
                            // helper submitter's id to limit the department choices.
                            ArrayList<String> deptIds = new ArrayList<>();
                            //提交部门做数据限制
                            if(item.getValue()!=null){
                                 deptIds.add(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class).getDepartmentId());
                            }
                            SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation,
                                    item.getValue(), documentsHelper.eventTag);
                            SelectDepartmentActivity.start(holder.name1.getContext(), documentsHelper.getDocumentId(), documentsHelper.submitter.getId(), deptIds, dataEvent, true);
                            break;
                        }
                    }
                }
            }
        };

        // Both required stars follow the same isRequired flag.
        holder.must1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.must2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.name1.setText(item.getText());
        holder.name2.setText(item.getDepartmentText());

        // Both inputs are locked because values only come from the pickers.
        setInputEnabled(holder.input1, false);
        setInputEnabled(holder.input2, false);

        //详情
        if (documentsHelper.isDetail()) {
            // In detail mode nothing else is bound: the row is given zero height and flagged
            // beHiden.
            TextFieldUtils.setHeight(holder.itemView, 0);
            item.beHiden = true;
        } else {
            // The two rows lock separately. The department row follows isDisable and the submitter
            // row follows isUserDisable.
            holder.departmentLayout.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
            setDisabledStyle(holder.name2, item.isDisable());
            setDisabledStyle(holder.input2, item.isDisable());
            holder.dstvImg2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);

            holder.submitterLayout.setBackgroundColor(item.isUserDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
            setDisabledStyle(holder.name1, item.isUserDisable());
            setDisabledStyle(holder.input1, item.isUserDisable());
            holder.dstvImg1.setVisibility(item.isUserDisable() ? View.GONE : View.VISIBLE);


            //加星和控制必填类型
            setupInput(holder.input1, item, 0);
            setupInputWithFlag(holder.input2, item, 0,true);

            holder.input1.setOnClickListener(clickListener);
            holder.input2.setOnClickListener(clickListener);

            // A stored value always wins. Without one, the default comes from the helper's
            // submitter according to departmentDef. "1" shows name and department and stores the
            // full info. "0" shows only the name and stores an info without department fields. Any
            // other value leaves both inputs empty and the value null. Once a default is stored,
            // later binds take the first branch.
            if (item.getValue() != null) {
                SubmitterDepartmentInfo info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
                holder.input1.setText(info.getName());
                holder.input2.setText(info.getDepartmentName());
            } else if (documentsHelper.submitter != null) {
                if ("1".equals(item.getDepartmentDef())) {
                    UserInfo us = documentsHelper.submitter;
                    holder.input1.setText(us.getRealname());
                    holder.input2.setText(us.getDepartmentName());
                    item.setValue(buildSubmitterInfo(us));

                }else if ("0".equals(item.getDepartmentDef())) {
                    UserInfo us = documentsHelper.submitter;
                    holder.input1.setText(us.getRealname());
                    SubmitterDepartmentInfo submitterDepartmentInfo = new SubmitterDepartmentInfo();
                    submitterDepartmentInfo.setUserId(us.getId());
                    submitterDepartmentInfo.setName(us.getRealname());
                    item.setValue(submitterDepartmentInfo);
                }
            }

            //提交人 部门
            if (item.refreshItem == 2) {
                // The type of the result decides which row it is for: a UserInfo comes from the
                // submitter picker, a List from the department picker.
                SelectDataEvent data = item.dataEvent;
                if (data != null && data.data instanceof UserInfo) {
                    UserInfo user = (UserInfo) data.data;
                    SubmitterDepartmentInfo submitterDepartmentInfo = null;
                    if (item.getValue() != null) {
                        submitterDepartmentInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
                    }
                    // The update only runs when the user actually changes. Example: stored userId
                    // 7 and picked id 7 means nothing is updated and no event is posted.
                    if (submitterDepartmentInfo == null || !submitterDepartmentInfo.getUserId().equals(user.getId())) {//不一样才刷新
                        //更新当前申请人
                        documentsHelper.submitter = user;

                        // The inner check repeats the outer condition, so onSubmitterChanged runs
                        // whenever a previous value existed. It runs before the new info replaces
                        // that value.
                        if (null != item.getValue()
                                ) {
                            if (submitterDepartmentInfo == null || !user.getId().equals(submitterDepartmentInfo.getUserId())) {
                                documentsHelper.onSubmitterChanged();
                                item.setValue(buildSubmitterInfo(user));
                            }
                        } else {
                            item.setValue(buildSubmitterInfo(user));
                        }


                        //提交人部门关联和 提交人关联
                        if("0".equals(item.getDepartmentDef())){
                            // With departmentDef "0", the value is rewritten with only the user's
                            // id and name and input2 is left untouched. Otherwise both the name
                            // and the user's department are shown.
                            holder.input1.setText(user.getRealname());
                            SubmitterDepartmentInfo submitterDepartmentInfo2 = new SubmitterDepartmentInfo();
                            submitterDepartmentInfo2.setUserId(user.getId());
                            submitterDepartmentInfo2.setName(user.getRealname());
                            item.setValue(submitterDepartmentInfo2);
                            holder.input1.setText(user.getRealname());
                        }else{
                            holder.input1.setText(user.getRealname());
                            holder.input2.setText(user.getDepartmentName());
                        }

                        // The event is posted after every submitter change, once the value has
                        // been updated.
                        EventBus.getDefault().post(new ExpenseRefreshEvent("RefreshExpenseData"));
                    }
                } else if(data != null && data.data instanceof List){

                    // The cast assumes a list of DepartmentInfo. The loop breaks after its first
                    // element, so only the first department is stored and shown; for example,
                    // [Sales, HR] gives "Sales". An empty list shows "" and keeps the value, but
                    // still refreshes the form.
                    List<DepartmentInfo> departments = (List<DepartmentInfo>) data.data;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (DepartmentInfo department : departments) {
                        stringBuilder.append(department.getName());
                        stringBuilder.append(",");

                        SubmitterDepartmentInfo submitterDepartmentInfo = null;
                        if (item.getValue() != null) {
                            submitterDepartmentInfo = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), SubmitterDepartmentInfo.class);
                        } else {
                            // With no stored value yet, the new info carries only the department
                            // id and name.
                            submitterDepartmentInfo = new SubmitterDepartmentInfo();
                        }
                        if (submitterDepartmentInfo != null) {
                            submitterDepartmentInfo.setDepartmentId(department.getId());
                            submitterDepartmentInfo.setDepartmentName(department.getName());
                            item.setValue(submitterDepartmentInfo);
                        }
                        // 只取第一个部门
                        break;
                    }
                    if(stringBuilder.length()>0){
                        // Removes the comma appended after the single department name.
                        stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
                    }

                    holder.input2.setText(stringBuilder.toString());

                    //部门重新分摊
                    if (ApprovalNodeType.SUBMITTER.getValue().equals(item.getKeyName())) {
                        // Reapportion only runs when the field's keyName matches SUBMITTER. The
                        // form refresh after it runs for every department result.
                        documentsHelper.reapportion();
                    }
                    refreshDocuments();
                }
            }
        }
        // refreshItem is reset after each bind so a handled result is not applied again.
        item.refreshItem = -1;
    }

    /**
     * Holds the submitter row and the department row. Each has a container, arrow, label, required
     * star and input, bound by ButterKnife.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.submitterLayout)
        public View submitterLayout;
        @BindView(R.id.dstv_img1)
        public ImageView dstvImg1;
        @BindView(R.id.dsiv_name1)
        public TextView name1;
        @BindView(R.id.mark_must1)
        public TextView must1;
        @BindView(R.id.dsiv_input1)
        public NullMenuEditText input1;

        @BindView(R.id.departmentLayout)
        public View departmentLayout;
        @BindView(R.id.dstv_img2)
        public ImageView dstvImg2;
        @BindView(R.id.dsiv_name2)
        public TextView name2;
        @BindView(R.id.mark_must2)
        public TextView must2;
        @BindView(R.id.dsiv_input2)
        public NullMenuEditText input2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
