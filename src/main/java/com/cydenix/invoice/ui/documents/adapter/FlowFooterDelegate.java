/*
 * Renders the approval-flow footer of a form list: a nested list of approval steps (countersign
 * rows) followed by a copy-to footer view. For editable forms it asks TemplateApiClient for the
 * steps and the copy-to users on the first bind, and again when bean.refreshItem is 1. For forms
 * in the failing state it builds the same list from formController.formData instead.
 * buildCountersignList flattens server steps into countersignInfos, and the nested adapter and
 * footer are cached on the bean so later binds reuse them. The fields itemCount and isLastLine are
 * shared by binds and network callbacks and decide how the last row draws its connector line and
 * divider.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.FlowCopyTOFooter;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.documents.BillFlowCheckDTOListBean;
import com.briletec.model.documents.FlowCopytoInfo;
import com.briletec.model.documents.FlowCountersignInfo;
import com.briletec.model.documents.FormDataJsonBean;

import common.invoice.app.ui.form.FormController;
import common.invoice.app.ui.form.delegate.ItemDelegate;
import common.invoice.app.util.CollectionUtils;
import common.base.lib.core.net.ApiCallback;
import common.base.lib.core.util.ImageLoader;
import common.base.lib.core.util.ToastUtil;
import common.base.data.remote.api.TemplateApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Delegate for FormDataJsonBean items of the flow type; it owns the nested approver adapter's row
 * rendering and the network loads that fill it.
 */
public class FlowFooterDelegate extends ItemDelegate<FormDataJsonBean, FlowFooterDelegate.ViewHolder> {

    /**
     * Formats audit times shown in approver rows; a getAuditAt of 0 is treated as "not audited"
     * and hides the date instead of being formatted.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * isRefreshing is handed to loadCopyToInfo to tell the footer whether this load is a reload.
     * isFlowExpanded drives the footerType 1 toggle, and true means the list is hidden.
     */
    private boolean isRefreshing, isFlowExpanded;
    /**
     * Toggle state for footerType 2; as with isFlowExpanded, true means the list is hidden and the
     * arrow points down.
     */
    private boolean isFailingExpanded;
    private FormController formController;
    /**
     * Copied from bean.lastLine on each bind and set to false whenever the copy-to footer is
     * hidden; the last row shows its wave connector and divider only while this is true.
     */
    private boolean isLastLine;
    /**
     * Flattened rows for the nested adapter, cleared and refilled in place by buildCountersignList
     * and then passed to setNewData.
     */
    private List<FlowCountersignInfo> countersignInfos = new ArrayList<>();
    private TemplateApiClient templateApiClient = new TemplateApiClient();
    /**
     * Number of rows in the nested list, so itemCount - 1 is the last row; it is set from adapter
     * data on bind and by buildCountersignList.
     */
    private int itemCount;

    /**
     * The controller supplies submitData for requests, formData for read-only lists, and the
     * template-kind and failing checks that pick the path.
     */
    public FlowFooterDelegate(FormController formController) {
        this.formController = formController;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean bean, int position) {
        // Claims an item only when its type maps to FLOW_TYPE through getItemType.
        return FLOW_TYPE.equals(getItemType(bean.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passes false for attachToRoot so the RecyclerView attaches the footer view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_approval_flow_request, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Views of the footer, bound by Butter Knife in the constructor; mTitle2Group and mPackupImg
     * serve the collapsible read-only layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fafr_title)
        public TextView mName;//审批流程的名称
        @BindView(R.id.fafr_title_group)
        public LinearLayout mTitleGroup;
        @BindView(R.id.fafr_title2_group)
        public RelativeLayout mTitle2Group;//用于其他状态
        @BindView(R.id.fafr_title2)
        public TextView mTitle2;
        @BindView(R.id.fafr_packup_img)
        public ImageView mPackupImg;
        @BindView(R.id.fafr_recyclerView)
        public RecyclerView mRecyclerView;

        @BindView(R.id.fafr_bottom)
        public View mBottom;

        @BindView(R.id.mark_must9)
        public TextView mMust9;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wires the nested adapter and footer for this bean, then either starts network loads
     * (editable form) or fills rows from formData (failing form), and finally clears
     * bean.refreshItem.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, FormDataJsonBean bean) {
        //很关键此处影响到滚动（复用的问题）
        holder.setIsRecyclable(false);
        // Must be read before rows render, because convert() uses isLastLine for the last row.
        isLastLine = bean.lastLine;
        BaseQuickAdapter mAdapter;
        final FlowCopyTOFooter footerView;
        //拿到adapter和footer
        if (bean.quickAdapter == null) {
            // No cached adapter means this is the first bind for this bean: build the adapter and
            // footer and store both on the bean, so later binds take the else branch.
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mName.getContext()));
            // the item holder inside convert() shadows this one
            final ViewHolder flowHolder = holder;
            // Each row is one FlowCountersignInfo entry of countersignInfos; an AND step appears
            // once per checker, an OR step or a leading step without a way value appears once.
            mAdapter = new BaseQuickAdapter<FlowCountersignInfo, BaseViewHolder>(R.layout.delegate_flow_counter_sign, null) {
                @Override
                public void convert(final BaseViewHolder holder, FlowCountersignInfo info) {
                    holder.setText(R.id.dfcs_type, info.getTypeName());
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!CollectionUtils.isEmpty(info.getBillFlowCheckDTOList())) {
                        if ("AND".equals(info.getWayVal())) {
                            //因为是线性的一对一所以不能用position
                            int position = holder.getAdapterPosition() - info.calc;
                            // The gray suffix is an HTML font tag; Html.fromHtml below turns it
                            // into a colored span.
                            stringBuilder.append(info.getBillFlowCheckDTOList().get(position).getUserDTO().getRealname() + "<font color= '#9B9B9B'>（会签）</font>");
                            // An AND row stands for one checker, so only the first avatar slot is
                            // shown.
                            holder.setGone(R.id.dfcs_head1, true).setGone(R.id.dfcs_head2, false).setGone(R.id.dfcs_head3, false);
                            ImageLoader.display(info.getBillFlowCheckDTOList().get(position).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head1));
                            holder.setGone(R.id.dfcs_line1, true).setGone(R.id.dfcs_line2, true).setGone(R.id.dfcs_line3, true).setGone(R.id.dfcs_statu_img, true).setGone(R.id.dfcs_statu_label, true);
                            // An audit time of 0 hides the date view; any other value is formatted
                            // with dateFormat.
                            if (info.getBillFlowCheckDTOList().get(position).getAuditAt() == 0) {
                                holder.setGone(R.id.dfcs_date, false);
                            } else {
                                holder.setGone(R.id.dfcs_date, true);
                                holder.setText(R.id.dfcs_date, dateFormat.format(info.getBillFlowCheckDTOList().get(position).getAuditAt()));
                            }
                            // Status and reason come from this row's own checker, not from the
                            // step.
                            setStatus(info.getBillFlowCheckDTOList().get(position).getStatusName(), info.getBillFlowCheckDTOList().get(position).getStatus(), info.getBillFlowCheckDTOList().get(position).getReason(), (TextView) holder.getView(R.id.dfcs_statu_label), (ImageView) holder.getView(R.id.dfcs_statu_img));
                        } else if ("OR".equals(info.getWayVal())) {
                            int size = info.getBillFlowCheckDTOList().size();
                            // j = min(size, 3) is the number of names listed. Example: 5 checkers
                            // list three names, then " 等5人" and the tag; 2 checkers list both
                            // names, then the tag.
                            int j = 3;
                            if (size <= 3) {
                                j = size;
                            }
                            for (int i = 0; i < j; i++) {
                                if (i == j - 1) {
                                    stringBuilder.append(info.getBillFlowCheckDTOList().get(i).getUserDTO().getRealname());
                                } else {
                                    stringBuilder.append(info.getBillFlowCheckDTOList().get(i).getUserDTO().getRealname() + "，");
                                }
                            }
                            if (size == j) {
                                stringBuilder.append("<font color= '#9B9B9B'>（或签）</font>");
                            } else {
                                stringBuilder.append(" 等" + size + "人<font color= '#9B9B9B'>（或签）</font>");
                            }
                            // The number of avatar slots shown equals min(size, 3). A size of 0
                            // cannot reach here because the list was checked as non-empty.
                            switch (size) {
                                case 1:
                                    holder.setGone(R.id.dfcs_head1, true).setGone(R.id.dfcs_head2, false).setGone(R.id.dfcs_head3, false);
                                    ImageLoader.display(info.getBillFlowCheckDTOList().get(0).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head1));
                                    break;
                                case 2:
                                    holder.setGone(R.id.dfcs_head1, true).setGone(R.id.dfcs_head2, true).setGone(R.id.dfcs_head3, false);
                                    ImageLoader.display(info.getBillFlowCheckDTOList().get(0).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head1));
                                    ImageLoader.display(info.getBillFlowCheckDTOList().get(1).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head2));
                                    break;
                                default:
                                    holder.setGone(R.id.dfcs_head1, true).setGone(R.id.dfcs_head2, true).setGone(R.id.dfcs_head3, true);
                                    ImageLoader.display(info.getBillFlowCheckDTOList().get(0).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head1));
                                    ImageLoader.display(info.getBillFlowCheckDTOList().get(1).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head2));
                                    ImageLoader.display(info.getBillFlowCheckDTOList().get(2).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head3));
                                    break;
                            }
                            holder.setGone(R.id.dfcs_line1, true).setGone(R.id.dfcs_line2, true).setGone(R.id.dfcs_line3, true).setGone(R.id.dfcs_statu_img, true).setGone(R.id.dfcs_statu_label, true);
                            // A single OR row shows the date and status of its first checker only.
                            if (info.getBillFlowCheckDTOList().get(0).getAuditAt() == 0) {
                                holder.setGone(R.id.dfcs_date, false);
                            } else {
                                holder.setGone(R.id.dfcs_date, true);
                                holder.setText(R.id.dfcs_date, dateFormat.format(info.getBillFlowCheckDTOList().get(0).getAuditAt()));
                            }
                            setStatus(info.getBillFlowCheckDTOList().get(0).getStatusName(), info.getBillFlowCheckDTOList().get(0).getStatus(), info.getBillFlowCheckDTOList().get(0).getReason(), (TextView) holder.getView(R.id.dfcs_statu_label), (ImageView) holder.getView(R.id.dfcs_statu_img));
                        } else if (info.getWayVal() == null && holder.getAdapterPosition() == 0) {
                            stringBuilder.append(info.getBillFlowCheckDTOList().get(0).getUserDTO().getRealname());
                            holder.setGone(R.id.dfcs_head1, true).setGone(R.id.dfcs_head2, false).setGone(R.id.dfcs_head3, false).setGone(R.id.dfcs_line1, false).setGone(R.id.dfcs_line2, false).setGone(R.id.dfcs_line3, true).setGone(R.id.dfcs_statu_img, false).setGone(R.id.dfcs_statu_label, false);
                            ImageLoader.display(info.getBillFlowCheckDTOList().get(0).getUserDTO().getAvatar(), (SimpleDraweeView) holder.getView(R.id.dfcs_head1));
                            if (info.getBillFlowCheckDTOList().get(0).getAuditAt() == 0) {
                                holder.setGone(R.id.dfcs_date, false);
                            } else {
                                holder.setGone(R.id.dfcs_date, true);
                                holder.setText(R.id.dfcs_date, dateFormat.format(info.getBillFlowCheckDTOList().get(0).getAuditAt()));
                            }
                            // Shows the first checker's reason in red under the given heading, or
                            // hides the label when there is no reason.
                            setExpiredReason("作废原因", "EXPIRED", info.getBillFlowCheckDTOList().get(0).getReason(), (TextView) holder.getView(R.id.dfcs_statu_label), (ImageView) holder.getView(R.id.dfcs_statu_img));
                        }
                        // Html.fromHtml renders the name text with its font tags as colored spans.
                        holder.setText(R.id.dfcs_name, Html.fromHtml(stringBuilder.toString()));
                    }
                    // The last row uses the wave background and shows its connector and divider
                    // only when isLastLine is true. Every other row gets a solid blue line that is
                    // always visible.
                    if (holder.getAdapterPosition() == itemCount - 1) {
                        holder.setBackgroundRes(R.id.dfcs_line3, R.drawable.wave_repeat);
                        holder.setGone(R.id.dfcs_line3, isLastLine);
                        holder.setGone(R.id.dfcs_drivie, isLastLine);
                    } else {
                        // flowHolder is used here only as a source of a Context for the color
                        // lookup.
                        holder.setBackgroundColor(R.id.dfcs_line3, getColor(flowHolder.mName.getContext(), R.color.common_bg_blue));
                        holder.setGone(R.id.dfcs_line3, true);
                        holder.setGone(R.id.dfcs_drivie, true);
                    }
                }
            };
            // The adapter is attached before the footer is set, and the footer view becomes the
            // nested list's footer below the approver rows.
            holder.mRecyclerView.setAdapter(mAdapter);

            footerView = new FlowCopyTOFooter(holder.mName.getContext(), bean, formController);
            mAdapter.setFooterView(footerView.getRootView());
            bean.quickAdapter = mAdapter;
            // Read before any data loads, so this holds the new adapter's starting row count until
            // buildCountersignList replaces it.
            itemCount = mAdapter.getData().size();
            bean.footerView = footerView;
        } else {
            // On later binds the cached adapter and footer are reattached, so rows already loaded
            // stay without a new request.
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
            mAdapter = (BaseQuickAdapter) bean.quickAdapter;
            // Re-read from this bean's adapter because the field is shared with every bind and
            // callback of this delegate.
            itemCount = mAdapter.getData().size();
            footerView = (FlowCopyTOFooter) bean.footerView;
            holder.mRecyclerView.setAdapter(mAdapter);
        }

        //编辑
        if (!formController.isFailing()) {
            //编辑
            //处理会签
            if (bean.frist == 0) {
                bean.frist = 1;
                //这里做个前提处理，这个字段筛选出来的用于复用，因为复用会刷新，需要加个一次的前提
                isRefreshing = false;//不刷新
                // All three branches send the same amount, billTemplateType and number. A
                // secondary template passes submitData.id where the others pass templateId. The
                // primary case matches the last branch except that the copy-to request is sent
                // first.
                if (formController.isPrimaryTemplate()) {
                    //第一次或者刷新都执行
                    loadCopyToInfo(isRefreshing, bean, footerView, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId, formController.submitData.id, mAdapter);
                    loadCountersignInfo(mAdapter, formController.submitData.unitType, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId);
                } else if (formController.isSecondaryTemplate()) {
                    loadCountersignInfo(mAdapter, formController.submitData.unitType, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.id);
                    loadCopyToInfo(isRefreshing, bean, footerView, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.id, formController.submitData.id, mAdapter);
                } else {
                    loadCountersignInfo(mAdapter, formController.submitData.unitType, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId);
                    loadCopyToInfo(isRefreshing, bean, footerView, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId, formController.submitData.id, mAdapter);
                }

            }
            // Same requests as the first load, but with isRefreshing true so the footer treats the
            // response as a reload.
            if (bean.refreshItem == 1) {//刷新
                isRefreshing = true;
                if (formController.isPrimaryTemplate()) {
                    loadCopyToInfo(isRefreshing, bean, footerView, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId, formController.submitData.id, mAdapter);
                    loadCountersignInfo(mAdapter, formController.submitData.unitType, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId);
                } else if (formController.isSecondaryTemplate()) {
                    loadCountersignInfo(mAdapter, formController.submitData.unitType, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.id);
                    loadCopyToInfo(isRefreshing, bean, footerView, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.id, formController.submitData.id, mAdapter);
                } else {
                    loadCountersignInfo(mAdapter, formController.submitData.unitType, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId);
                    loadCopyToInfo(isRefreshing, bean, footerView, formController.submitData.amount, formController.submitData.billTemplateType, formController.submitData.number, formController.submitData.templateId, formController.submitData.id, mAdapter);
                }
            }
            // Reloads only the copy-to footer from local form data, with no network call.
            if (bean.refreshItem == 2) {//抄送人刷新
                footerView.reloadFromFormData();
            }
        } else {
            //作废
            switch (bean.footerType) {
                case 0://作废.待审阅
                case 1://作废.已审阅
                    // A null list leaves the adapter's current rows in place.
                    if (formController.formData.getBillFlowList() != null) {
                        //会签或审核人
                        buildCountersignList(formController.formData.getBillFlowList());
                        mAdapter.setNewData(countersignInfos);
                    }
                    if (formController.formData.getCcUserList() != null) {
                        // With no copy-to users the footer is hidden and isLastLine is cleared;
                        // the last row is then redrawn so its connector and divider disappear. The
                        // itemCount check avoids notifying row -1.
                        if (formController.formData.getCcUserList().size() == 0) {
                            //没有抄送人的时候的底部
                            isLastLine = false;
                            footerView.setVisibility(View.GONE);
                            if (itemCount != 0) {
                                mAdapter.notifyItemChanged(itemCount - 1);
                            }
                        }
                        // Called even for an empty list, after the footer has been hidden.
                        footerView.showReadOnlyUsers(formController.formData.getCcUserList());

                    }

                    // Type 1 adds a second title with a toggle and starts collapsed: down arrow,
                    // with isFlowExpanded true meaning hidden.
                    if (bean.footerType == 1) {//作废，已审阅
                        holder.mTitle2Group.setVisibility(View.VISIBLE);
                        holder.mTitle2.setText("审批流程");
                        holder.mPackupImg.setImageResource(R.mipmap.down_o);
                        // The hide is posted to the view's message queue, so it runs after this
                        // bind returns, not during it.
                        holder.mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                holder.mRecyclerView.setVisibility(View.GONE);
                            }
                        });
                        isFlowExpanded = true;
                        holder.mPackupImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each click flips the flag; true hides the list with a down
                                // arrow, false shows it with an up arrow.
                                isFlowExpanded = !isFlowExpanded;
                                if (isFlowExpanded) {
                                    holder.mRecyclerView.setVisibility(View.GONE);
                                    holder.mPackupImg.setImageResource(R.mipmap.down_o);
                                } else {
                                    holder.mRecyclerView.setVisibility(View.VISIBLE);
                                    holder.mPackupImg.setImageResource(R.mipmap.up_o);
                                }
                            }
                        });
                    }
                    break;
                case 2://待审核
                    //会签或审核人
                    if (formController.formData.getBillFailingFlowList() != null) {
                        //会签或审核人
                        buildCountersignList(formController.formData.getBillFailingFlowList());
                        mAdapter.setNewData(countersignInfos);
                    }
                    if (formController.formData.getCcFailingUserList() != null) {
                        if (formController.formData.getCcFailingUserList().size() == 0) {
                            //没有抄送人的时候的底部
                            isLastLine = false;
                            footerView.setVisibility(View.GONE);
                            if (itemCount != 0) {
                                mAdapter.notifyItemChanged(itemCount - 1);
                            }
                        }
                        footerView.showReadOnlyUsers(formController.formData.getCcFailingUserList());
                    }
                    // Type 2 replaces the main title with the void-flow title and starts expanded
                    // with an up arrow; isFailingExpanded false means visible.
                    holder.mTitleGroup.setVisibility(View.GONE);
                    holder.mTitle2Group.setVisibility(View.VISIBLE);
                    holder.mTitle2.setText("作废审批流程");
                    holder.mPackupImg.setImageResource(R.mipmap.up_o);
                    holder.mRecyclerView.setVisibility(View.VISIBLE);
                    isFailingExpanded = false;
                    holder.mPackupImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isFailingExpanded = !isFailingExpanded;
                            if (isFailingExpanded) {
                                holder.mRecyclerView.setVisibility(View.GONE);
                                holder.mPackupImg.setImageResource(R.mipmap.down_o);
                            } else {
                                holder.mRecyclerView.setVisibility(View.VISIBLE);
                                holder.mPackupImg.setImageResource(R.mipmap.up_o);
                            }
                        }
                    });
                    break;
                default:

                    break;
            }
        }

        //注意到这里就要变了
        bean.refreshItem = -1;
    }

    //作废原因的处理
    private void setExpiredReason(String head, String flag, String reason, TextView mStatus, ImageView mStatusImg) {
        if (StringUtils.isEmpty(reason)) {
            mStatus.setVisibility(View.GONE);
            mStatusImg.setVisibility(View.GONE);
        } else {
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_bg_brght_red));
            mStatus.setText(head + "：" + reason);
            mStatus.setVisibility(View.VISIBLE);
            mStatusImg.setVisibility(View.GONE);
        }
    }

    //设置状态显示问题
    private void setStatus(String text, String flag, String reason, TextView mStatus, ImageView mStatusImg) {
        if (!StringUtils.isEmpty(reason)) {
            text = text + "：" + reason;
        }
        // WAIT is checked after the reason is appended but returns first, so a waiting checker
        // never shows a label or icon, even when there is a reason.
        if ("WAIT".equals(flag)) {
            mStatus.setVisibility(View.GONE);
            mStatusImg.setVisibility(View.GONE);
            return;
        }
        // 0 means no icon; CANCEL, FAILING and EXPIRED leave it at 0.
        int imgid = 0;
        if ("AUDIT".equals(flag)) {
            imgid = R.mipmap.status_l_time;
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_font_light_gray));
        } else if ("ADOPT".equals(flag)) {
            imgid = R.mipmap.status_l_right;
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.zx_chat_from_bg));
        } else if ("REFUSE".equals(flag)) {
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_bg_brght_red));
            imgid = R.mipmap.status_l_wrong;
        } else if ("CANCEL".equals(flag)) {
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_font_light_gray));
        } else if ("FAILING".equals(flag)) {
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_font_light_gray));
        } else if ("EXPIRED".equals(flag)) {
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_font_light_gray));
        } else if ("SCRAP".equals(flag)) {
            mStatus.setTextColor(getColor(mStatus.getContext(), R.color.common_bg_brght_red));
            imgid = R.mipmap.status_l_wrong;
        }
        // A null or empty label hides the text, while the icon may still be shown.
        if (StringUtils.isEmpty(text)) {
            mStatus.setVisibility(View.GONE);
        } else {
            mStatus.setVisibility(View.VISIBLE);
            mStatus.setText(text);
        }
        mStatusImg.setImageResource(imgid);
        // The visibility depends on imgid alone, so an icon can appear without a label.
        mStatusImg.setVisibility(imgid != 0 ? View.VISIBLE : View.GONE);
    }

    //会签拿数据
    public void loadCountersignInfo(final BaseQuickAdapter adapter, String unitType, String amount, String billTemplateType, String traceId, String traceNumber) {
        templateApiClient.getCountersignList(unitType, amount, billTemplateType, traceId, traceNumber, new ApiCallback<List<FlowCountersignInfo>>() {
            @Override
            public void onSuccess(List<FlowCountersignInfo> response, String msg, String successMsg) {
                //开始改变样式
                buildCountersignList(response);
                adapter.setNewData(countersignInfos);

            }

            @Override
            public void onError(int errorCode, String errorMsg, String failMsg) {
                ToastUtil.show(failMsg);
            }
        });
    }

    /**
     * 设置会签信息
     */
    private void buildCountersignList(List<FlowCountersignInfo> response) {
        countersignInfos.clear();
        for (int i = 0; i < response.size(); i++) {
            FlowCountersignInfo info = response.get(i);
            if (!CollectionUtils.isEmpty(response.get(i).getBillFlowCheckDTOList())) {
                if ("AND".equals(info.getWayVal())) {
                    info.calc = countersignInfos.size();
                    // The same info object is added once per checker, and convert() tells the rows
                    // apart through calc.
                    for (BillFlowCheckDTOListBean cx : info.getBillFlowCheckDTOList()) {
                        countersignInfos.add(info);
                    }
                } else if ("OR".equals(info.getWayVal())) {
                    countersignInfos.add(info);
                } else if (info.getWayVal() == null && i == 0) {
                    countersignInfos.add(info);
                }
            }

        }
        // Keeps the last-row index in step with the list that setNewData is about to receive.
        itemCount = countersignInfos.size();
    }


    /**
     * Requests copy-to users. An empty list hides the footer and clears isLastLine when the form
     * is failing or the server disallows adding users; otherwise the footer is shown. The result
     * is saved in bean.lastLine for the next bind, and the footer always receives the response.
     */
    public void loadCopyToInfo(final boolean isRefreshing, final FormDataJsonBean bean, final FlowCopyTOFooter footerView, String amount, String billTemplateType, String traceId, String accountingId, String traceNumber, final BaseQuickAdapter adapter) {
        templateApiClient.getCopyToList(amount, billTemplateType, traceId, accountingId, traceNumber, new ApiCallback<FlowCopytoInfo>() {
            @Override
            public void onSuccess(FlowCopytoInfo response, String msg, String successMsg) {
                //更新footerView
                //初始化抄送人列表,及底部样式
                if (CollectionUtils.isEmpty(response.getCcUserList())) {
                    //抄送为空的情况下判断可不可以添加
                    if (formController.isFailing()) {
                        isLastLine = false;
                        footerView.setVisibility(View.GONE);
                        // When the approver list has not yet arrived, itemCount may be 0 and no
                        // row is notified; a later setNewData redraws all rows and reads the
                        // updated isLastLine.
                        if (itemCount != 0) {
                            adapter.notifyItemChanged(itemCount - 1);
                        }
                    } else {
                        if (!response.isCanAddCCUser()) {
                            isLastLine = false;
                            footerView.setVisibility(View.GONE);
                            if (itemCount != 0) {
                                adapter.notifyItemChanged(itemCount - 1);
                            }
                        } else {
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }


                }
                // Saved on the bean because the next onBindViewHolder copies bean.lastLine back
                // into isLastLine.
                bean.lastLine = isLastLine;
                footerView.updateData(response, isRefreshing);
            }

            @Override
            public void onError(int errorCode, String errorMsg, String failMsg) {
                ToastUtil.show(failMsg);
            }
        });
    }

    /**
     * Resolves a color resource through ContextCompat, so the lookup works the same across API
     * levels.
     */
    public int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }
}
