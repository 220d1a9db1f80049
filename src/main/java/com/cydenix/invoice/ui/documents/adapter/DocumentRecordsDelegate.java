/*
 * Draws the approval-history row of the document detail list as a nested vertical list of
 * operation-log entries. isForViewType claims rows whose type name is TYPE_DOCUMENT_RECORDS, and
 * onCreateViewHolder inflates the container and sets its title. onBindViewHolder builds one
 * BaseQuickAdapter per item, caches it on item.quickAdapter, and on every bind feeds it the
 * operate-log list of documentsHelper.documentDetail. The adapter's convert draws each entry:
 * timeline lines, status icon, content, reason, signature and attachments, then a plain title or a
 * clickable summary from buildSummary that shows or hides those details. The expanded flag is
 * shared by every entry this delegate draws.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.image_support.imghandle.view.ImagePickerRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.documents.DocumentRecordsBean;
import com.briletec.model.documents.FormDataJsonBean;

import modules.common.base.library.image.picker.entity.ImageEntity;
import modules.common.base.library.image.picker.model.ImageItem;
import modules.common.base.library.utils.DimensionUtils;
import modules.common.base.library.utils.ImageLoader;
import modules.invoice.app.ui.documents.DocumentsHelper;
import modules.invoice.app.ui.documents.OperateType;
import modules.invoice.app.ui.documents.delegate.ItemDelegate;
import modules.invoice.app.utils.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 单据详情页 审批历史记录 委派器
 */
public class DocumentRecordsDelegate extends ItemDelegate<FormDataJsonBean, DocumentRecordsDelegate.ViewHolder> {

    /**
     * Second precision, e.g. a time of 14:05:09 keeps its seconds. Used for both the plain title
     * and the summary title.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One flag for all entries. convert sets it to false before building each title, so every
     * entry is drawn collapsed, and a click in buildSummary sets it for the row being redrawn.
     */
    private boolean expanded = false;
    /**
     * Holds documentDetail, whose operate-log list becomes the nested adapter's data on each bind.
     */
    private DocumentsHelper documentsHelper;

    public DocumentRecordsDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Compares the name that ItemDelegate derives from the item's type with the records type
        // name; news must be non-null.
        return ItemDelegate.TYPE_DOCUMENT_RECORDS.equals(ItemDelegate.getTypeName(news.getType()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, FormDataJsonBean item) {
        // The holder is never recycled, so RecyclerView will not move this row's nested list to
        // another position.
        holder.setIsRecyclable(false);
        BaseQuickAdapter quickAdapter;
        // On the first bind of an item, the layout manager and adapter are built and the adapter
        // is cached on the item. Later binds reuse the cached adapter.
        if (item.quickAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.mTvApprovalTitle.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.mRecyclerView.setLayoutManager(linearLayoutManager);
            // Starts with no data; entries arrive through setNewData at the end of the bind.
            quickAdapter = new BaseQuickAdapter<DocumentRecordsBean, BaseViewHolder>(R.layout.document_records_item, null) {
                @Override
                public void convert(@NonNull final BaseViewHolder helper, final DocumentRecordsBean bean) {
                    // 赋值
                    SimpleDraweeView simpleDraweeView = helper.getView(R.id.image_signature_img);
                    // TextUtils.isEmpty treats null as empty, so a missing URL hides the signature
                    // and skips the image load.
                    simpleDraweeView.setVisibility(TextUtils.isEmpty(bean.getImageUrl()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        ImageLoader.load(bean.getImageUrl(),
                                helper.getView(R.id.image_signature_img));
                    }

                    // The first entry gets a 4dp top margin on records_line and shows records_line
                    // instead of records_line2.
                    if (helper.getLayoutPosition() == 0) {
                        Object line_top = helper.getView(R.id.records_line);
                        // The cast to ConstraintLayout.LayoutParams requires records_line to sit
                        // in a ConstraintLayout; otherwise it throws ClassCastException.
                        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) ((View) line_top).getLayoutParams();
                        lp.topMargin = DimensionUtils.dp2px(mContext, 4.0F);
                        ((View) line_top).setLayoutParams(lp);

                        helper.getView(R.id.records_line).setVisibility(View.VISIBLE);
                        helper.getView(R.id.records_line2).setVisibility(View.GONE);
                    }
                    // With 3 entries, positions 0 and 1 show records_line and records_end, while
                    // position 2 hides records_end, gets a 3dp bottom margin and shows
                    // records_line2 instead.
                    if (helper.getLayoutPosition() == getData().size() - 1) {
                        helper.getView(R.id.records_end).setVisibility(View.GONE);
                        Object line_top = helper.getView(R.id.records_line);
                        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) ((View) line_top).getLayoutParams();
                        lp.bottomMargin = DimensionUtils.dp2px(mContext, 3.0F);
                        ((View) line_top).setLayoutParams(lp);

                        helper.getView(R.id.records_line).setVisibility(View.GONE);
                        helper.getView(R.id.records_line2).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.records_line).setVisibility(View.VISIBLE);
                        helper.getView(R.id.records_line2).setVisibility(View.GONE);
                        helper.getView(R.id.records_end).setVisibility(View.VISIBLE);
                    }
                    // A single entry is both first and last, so this runs after those branches and
                    // hides both lines.
                    if (getData().size() == 1) {
                        helper.getView(R.id.records_line).setVisibility(View.GONE);
                        helper.getView(R.id.records_line2).setVisibility(View.GONE);
                    }
                    ImageView imageView = helper.getView(R.id.records_statu_img);
                    TextView tvState = helper.getView(R.id.records_state_label);
                    // Submit, agree, cc, remit and handover get the tick icon and dark reason
                    // text. Invalid gets the time icon, refuse and cancel get the cross icon and
                    // red text, and anything else gets the warning icon. Only two of these
                    // branches set a text colour.
                    if (OperateType.SUBMIT.getKey().equals(bean.getOperateType())
                            || OperateType.AGREE.getKey().equals(bean.getOperateType()) || OperateType.CC.getKey().equals(bean.getOperateType())
                            || OperateType.REMIT.getKey().equals(bean.getOperateType()) || OperateType.HANDOVER.getKey().equals(bean.getOperateType())) {
                        imageView.setImageResource(R.mipmap.status_l_right);
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.common_font_dark_black));
                    } else if (OperateType.INVALID.getKey().equals(bean.getOperateType())) {
                        imageView.setImageResource(R.mipmap.status_time_y);
                    } else if (OperateType.REFUSE.getKey().equals(bean.getOperateType())
                            || OperateType.CANCEL.getKey().equals(bean.getOperateType())) {
                        imageView.setImageResource(R.mipmap.status_l_wrong);
                        tvState.setTextColor(ContextCompat.getColor(mContext, R.color.common_bg_brght_red));
                    } else {
                        imageView.setImageResource(R.mipmap.status_l_warning_y);
                    }
                    TextView tvContent = helper.getView(R.id.records_update_content);
                    // Joins each item's content with a newline between entries, with no trailing
                    // newline; for example, contents A and B give "A\nB".
                    if (!CollectionUtils.isEmpty(bean.getItemDTOList())) {
                        StringBuilder contentBuilder = new StringBuilder();
                        for (int i = 0; i < bean.getItemDTOList().size(); i++) {
                            contentBuilder.append(bean.getItemDTOList().get(i).getContent());
                            if (i < bean.getItemDTOList().size() - 1) {
                                contentBuilder.append("\n");
                            }
                        }
                        tvContent.setText(contentBuilder);
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    // The reason shares tvState with the status colour chosen above.
                    if (!TextUtils.isEmpty(bean.getReason())) {
                        tvState.setText(new StringBuilder().append(bean.getReason()));
                        tvState.setVisibility(View.VISIBLE);
                    } else {
                        tvState.setVisibility(View.GONE);
                    }

                    //更新文件
                    ImagePickerRecyclerView imagePicker = helper.getView(R.id.image_picker);
                    // Attachments are laid out three per row.
                    imagePicker.setGridCount(3);
                    showImages(imagePicker, bean.getFileList());

                    TextView tvRecordsTitle = helper.getView(R.id.records_title);
                    // Every entry therefore starts collapsed, whatever a previous click left in
                    // the shared flag.
                    expanded = false;
                    // An entry with no items, reason, files or signature gets a plain title with
                    // no toggle. In both branches createAt must be a decimal string of epoch
                    // milliseconds, or Long.parseLong throws NumberFormatException.
                    if (CollectionUtils.isEmpty(bean.getItemDTOList()) && TextUtils.isEmpty(bean.getReason())
                            && CollectionUtils.isEmpty(bean.getFileList()) && TextUtils.isEmpty(bean.getImageUrl())) {
                        StringBuilder builder = new StringBuilder();
                        String time = timeFormat.format(Long.parseLong(bean.getCreateAt()));
                        String name = bean.getOptUserName();
                        String content = bean.getContent();
                        // Fields are separated by two spaces, the same layout buildSummary uses
                        // before it adds the toggle text.
                        tvRecordsTitle.setText(builder.append(time).append("  ").append(name).append("  ").append(content));
                    } else {
                        // Because expanded was just set to false, buildSummary hides whichever
                        // detail views hold data until the toggle is clicked.
                        buildSummary(mContext, bean, tvRecordsTitle, tvContent, tvState, imagePicker, simpleDraweeView);
                    }
                }
            };
            holder.mRecyclerView.setAdapter(quickAdapter);
            // Caching the adapter on the item lets later binds reattach it instead of building a
            // new one.
            item.quickAdapter = quickAdapter;
        } else {
            // A fresh layout manager is made on every bind, and the cached adapter is reattached
            // to this holder's RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.mTvApprovalTitle.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.mRecyclerView.setLayoutManager(linearLayoutManager);
            quickAdapter = (BaseQuickAdapter) item.quickAdapter;
            holder.mRecyclerView.setAdapter(quickAdapter);
        }
        // Replaces the adapter's data and redraws every entry, so each convert runs again and
        // collapses that entry.
        quickAdapter.setNewData(documentsHelper.documentDetail.getOperateLogList());
        // Sets refreshItem to -1 after the bind, the same value DetailsHeaderDelegate sets.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View recordsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.approval_process_layout, parent, false);
        // The title is fixed, so it is set once when the view is created, not on each bind.
        TextView tvTip = recordsLayout.findViewById(R.id.approval_title);
        tvTip.setText("审批历史记录");
        return new ViewHolder(recordsLayout);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.approval_title)
        public TextView mTvApprovalTitle;
        @BindView(R.id.approval_rv)
        public RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the title as time, name, content and a toggle label, separated by two spaces, then
     * shows or hides each detail view that has data according to expanded. Each click rebuilds the
     * title with the opposite label.
     */
    private void buildSummary(final Context context, final DocumentRecordsBean bean, final TextView tvRecordsTitle, final TextView tvContent,
                              final TextView tvState, final ImagePickerRecyclerView imagePicker, final SimpleDraweeView simpleDraweeView) {
        SpannableString spannableString;
        StringBuilder builder = new StringBuilder();
        //审批记录标题
        String time = timeFormat.format(Long.parseLong(bean.getCreateAt()));
        String name = bean.getOptUserName();
        String content = bean.getContent();
        // The label shows the action a click will perform: [收起] while expanded, [展开] while
        // collapsed.
        final String extra = expanded ? "[收起]" : "[展开]";
        builder.append(time).append("  ").append(name).append("  ").append(content).append("  ").append(extra);
        spannableString = new SpannableString(builder.toString());

        // Only views whose data exists are toggled; empty ones stay GONE as convert left them.
        if (!CollectionUtils.isEmpty(bean.getItemDTOList())) {
            tvContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getReason())) {
            tvState.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!CollectionUtils.isEmpty(bean.getFileList())) {
            imagePicker.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            simpleDraweeView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        // The span covers only the trailing label; for a 30-character title and a 4-character
        // label, it runs from 26 to 30.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 点击 [展开]/[收起] 切换详情显示
                expanded = "[展开]".equals(extra);
                // Redraws this row with the opposite of its shown state. Because the flag is shared, the new
                // value also carries into other rows built afterwards until a convert resets it.
                buildSummary(context, bean, tvRecordsTitle, tvContent, tvState, imagePicker, simpleDraweeView);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The label is drawn blue with no underline.
                ds.setColor(context.getResources().getColor(R.color.common_bg_blue));
                ds.setUnderlineText(false);
            }
        }, builder.length() - extra.length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRecordsTitle.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan, so
        // the toggle would never fire.
        tvRecordsTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //显示图片
    private void showImages(ImagePickerRecyclerView imagePickerRecyclerView, List<String> listFile) {
        // A fresh list is built on each call, so the picker never receives a list from an earlier
        // entry.
        final List images = new ArrayList<>();
        // A null or empty list hides the picker and leaves its previous images as they were.
        if (listFile == null || listFile.isEmpty()) {
            imagePickerRecyclerView.setVisibility(View.GONE);
        } else {
            imagePickerRecyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < listFile.size(); i++) {
                // Each URL is used as both the url and the srcPath of its ImageItem, and each
                // item's state is set to 2.
                ImageEntity imageItem = new ImageItem();
                imageItem.setUrl(listFile.get(i));
                imageItem.setSrcPath(listFile.get(i));
                imageItem.setState(2);
                images.add(imageItem);
            }
            imagePickerRecyclerView.setDeleteIconVisible(true);
            // The delete-icon flag is set before the list is handed to the picker.
            imagePickerRecyclerView.setListImage(images);
        }
    }
}
