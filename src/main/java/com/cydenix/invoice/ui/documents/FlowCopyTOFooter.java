/*
 * Builds and drives a footer view that shows a form's carbon-copy recipients as a five-column grid
 * of avatar tiles. Each CcUserListBean's type picks its tile: 1 is a default recipient, 2 is a
 * user-picked recipient with a delete button, and 3 is the trailing add tile. updateData and
 * reloadFromFormData rebuild the grid in the order defaults, picks, add tile, and the delete
 * handler relies on that order to map a grid position back into selectedUserList. Every change to
 * selectedUserList here is followed by updateFormValue, which writes the picked user IDs into the
 * form's value.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.documents.CcUserListBean;
import com.briletec.model.documents.FlowCopytoInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import app.invoice.core.ui.documents.FormController;
import app.invoice.core.util.ListUtils;
import app.common.base.core.image.ImageLoader;
import app.common.model.api.approval.TemplateApiClient;

import java.util.ArrayList;
import java.util.List;

public class FlowCopyTOFooter {

    //数据加载类
    public TemplateApiClient dataSource = new TemplateApiClient();

    //抄送人列表
    public List<CcUserListBean> ccUserList = new ArrayList<>();

    //已选抄送人
    public List<CcUserListBean> selectedUserList = new ArrayList<>();

    /**
     * The views below are filled by ButterKnife.bind in setupRecyclerView, so they are set once
     * the constructor returns.
     */
    @BindView(R.id.dfct_type)
    public TextView mType;

    @BindView(R.id.dfct_head1)
    public ImageView mHead1;
    @BindView(R.id.dfct_line1)
    public View mLine1;
    @BindView(R.id.dfct_head2)
    public ImageView mHead2;
    @BindView(R.id.dfct_line2)
    public View mLine2;
    @BindView(R.id.dfct_head3)
    public ImageView mHead3;
    @BindView(R.id.dfct_line3)
    public View mLine3;

    @BindView(R.id.dfct_date)
    public TextView mDate;

    @BindView(R.id.dfct_recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * Raw adapter whose items are CcUserListBean; the casts in both click listeners depend on
     * that.
     */
    public BaseQuickAdapter adapter;

    public Context context;

    public FormDataJsonBean formData;
    public FormController formController;

    /**
     * Inflated with no parent, so this class never attaches it. getRootView hands it out and
     * setVisibility toggles it.
     */
    public View rootView;

    /**
     * Set from the server flag in updateData and cleared by showReadOnlyUsers. reloadFromFormData
     * reads it to decide whether to append the add tile.
     */
    public boolean canAddCCUser;

    /**
     * context must be stored before setupRecyclerView, which inflates with it. formController and
     * formData are read later, inside the adapter's callbacks.
     */
    public FlowCopyTOFooter(Context context, FormDataJsonBean formData, FormController formController) {
        this.context = context;
        this.formData = formData;
        this.formController = formController;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.delegate_flow_copy_to, null);
        ButterKnife.bind(this, rootView);
        // Five tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Starts with no data; updateData, showReadOnlyUsers or reloadFromFormData supply the
        // items.
        adapter = new BaseQuickAdapter<CcUserListBean, BaseViewHolder>(R.layout.item_flow_copy_to, null) {
            @Override
            public void convert(BaseViewHolder helper, CcUserListBean item) {
                helper.setText(R.id.ifct_name, item.getRealname());
                switch (item.type) {
                    case 1://默认抄送人
                        ImageLoader.load(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.ifct_head));
                        helper.setGone(R.id.ifct_delete, false);
                        break;
                    case 2://已选抄送人
                        ImageLoader.load(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.ifct_head));
                        helper.setGone(R.id.ifct_delete, true);
                        break;
                    case 3://添加按钮
                        ((SimpleDraweeView) helper.getView(R.id.ifct_head)).setImageResource(R.mipmap.approve_add);
                        helper.setGone(R.id.ifct_delete, false);
                        break;
                    default:
                        break;
                }
                // On read-only forms the delete icon is hidden even on picked users and no delete
                // click is registered, which overrides the switch above.
                if (formController.isReadOnly()) {
                    helper.setGone(R.id.ifct_delete, false);
                } else {
                    helper.addOnClickListener(R.id.ifct_delete);
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Only the add tile (type 3) reacts to a tap. It opens the personnel picker and passes
        // selectedUserList, with the form's amount, number, type and event data, inside a
        // SelectDataEvent.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CcUserListBean bean = (CcUserListBean) baseQuickAdapter.getItem(i);
                if (bean.type == 3) {
                    SelectPersonnelActivity.start(context, "添加抄送人", 0, formController
                            .templateInfo.getTemplateId(), formController.templateInfo.getType(),
                            new SelectDataEvent(formController.amountInfo.amount,
                                    formController.amountInfo.number, formData.getType(),
                                    formController.dataSource.getEventData(), (List) selectedUserList));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mRecyclerView.clearFocus();
                CcUserListBean item = (CcUserListBean) baseQuickAdapter.getItem(i);
                if (item.type == 2) {//抄送人
                    // The grid puts every default recipient before the picks, so the pick index is
                    // the position minus ccUserList.size(). With 2 defaults, a tap at position 3
                    // removes selectedUserList index 1.
                    int count = i;
                    if (ccUserList != null) {
                        count = i - ccUserList.size();
                    }
                    // If the computed index falls outside selectedUserList, the list is left
                    // alone, but the tile is still removed from the grid below.
                    if (count < selectedUserList.size()) {
                        selectedUserList.remove(count);
                    }
                    // The form value is rewritten from the shortened pick list.
                    updateFormValue();
                    baseQuickAdapter.remove(i);
                }
            }
        });
    }

    /**
     * Writes the picked user IDs, in list order, as the form value; an empty pick list writes an
     * empty ID list.
     */
    private void updateFormValue() {
        List<String> ids = new ArrayList<>();
        for (CcUserListBean bean : selectedUserList) {
            ids.add(bean.getUserId());
        }
        formData.setValue(ids);
    }

    /**
     * Replaces the grid from a server FlowCopytoInfo. In stand-alone mode the existing picks are
     * kept, minus any that duplicate a default by user ID. Otherwise the server's selection list
     * replaces the picks when it is non-empty. Both paths tag defaults 1 and picks 2, and end with
     * the add tile when the server allows adding.
     */
    public void updateData(FlowCopytoInfo info,boolean standAlone) {
        List<CcUserListBean> newData = new ArrayList<>();
        if (standAlone) {
            if (!ListUtils.isEmpty(info.getCcUserList())) {
                ccUserList = info.getCcUserList();
                for (CcUserListBean bean : info.getCcUserList()) {
                    bean.type = 1;
                    newData.add(bean);
                }
            } else {
                // An empty or null server list clears the defaults here, as in the other branch.
                ccUserList.clear();
            }

            if (!ListUtils.isEmpty(selectedUserList)) {
                for (CcUserListBean bean : ccUserList) {
                    for (CcUserListBean bean1 : selectedUserList) {
                        // Each default removes at most one matching pick, and the break right
                        // after remove stops this loop from iterating the list it just changed.
                        // Defaults A, B with picks B, C leave only C.
                        if (bean.getUserId().equals(bean1.getUserId())){
                            selectedUserList.remove(bean1);
                            break;
                        }
                    }
                }

                for (CcUserListBean bean : selectedUserList) {
                    bean.type = 2;
                    newData.add(bean);
                }
            }
            updateFormValue();

            canAddCCUser = info.isCanAddCCUser();
            if (canAddCCUser) {
                CcUserListBean addItem = new CcUserListBean();
                addItem.type = 3;
                addItem.setRealname("添加");
                newData.add(addItem);
            }
        } else {
            if (!ListUtils.isEmpty(info.getCcUserList())) {
                ccUserList = info.getCcUserList();
                for (CcUserListBean bean : info.getCcUserList()) {
                    bean.type = 1;
                    newData.add(bean);
                }
            } else {
                ccUserList.clear();
            }
            // An empty or null server selection keeps the earlier picks instead of clearing them.
            if (!ListUtils.isEmpty(info.getCcUserSelectList())) {
                selectedUserList = info.getCcUserSelectList();
            }
            // Kept picks are shown too, so the grid matches the IDs written to the form value.
            for (CcUserListBean bean : selectedUserList) {
                bean.type = 2;
                newData.add(bean);
            }
            updateFormValue();

            canAddCCUser = info.isCanAddCCUser();
            if (canAddCCUser) {
                CcUserListBean addItem = new CcUserListBean();
                addItem.type = 3;
                addItem.setRealname("添加");
                newData.add(addItem);
            }
        }
        // The whole list is swapped in at once, in the order the delete handler's index math
        // expects.
        adapter.setNewData(newData);
    }

    /**
     * Shows a fixed list as default tiles with no delete buttons and no add tile. ccUserList and
     * selectedUserList are left untouched.
     */
    public void showReadOnlyUsers(List<CcUserListBean> users) {
        canAddCCUser = false;
        for (CcUserListBean bean : users) {
            bean.type = 1;
        }
        adapter.setNewData(users);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Takes the picks from formData.dataEvent.data, writes their IDs to the form value and
     * rebuilds the grid. Bean types are not reassigned here, so each tile keeps the type its bean
     * already carries.
     */
    public void reloadFromFormData() {
        selectedUserList = (List<CcUserListBean>) formData.dataEvent.data;
        updateFormValue();
        List<CcUserListBean> newData = new ArrayList<>();
        newData.addAll(ccUserList);
        newData.addAll(selectedUserList);
        if (canAddCCUser) {
            CcUserListBean addItem = new CcUserListBean();
            addItem.type = 3;
            addItem.setRealname("添加");
            newData.add(addItem);
        }
        adapter.setNewData(newData);
    }

    /**
     * Shows or hides the whole footer, grid included, using a View visibility constant.
     */
    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }
}
