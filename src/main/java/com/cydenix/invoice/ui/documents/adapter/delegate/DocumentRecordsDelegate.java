/*
 * Renders the approval history section. One outer row holds a nested vertical list, with one entry
 * for each record in the template's operate log. On the first bind it builds a BaseQuickAdapter
 * and caches it on the item as quickAdapter; later binds reattach that adapter and reload the log
 * with setNewData. Each entry picks an icon and label colour from its operate type and shows
 * change lines, a reason, attached files and a signature image. Entries that have any of these get
 * a clickable toggle built by refreshRecordHeader. That toggle and convert share the expanded
 * field, which decides whether the details are visible.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.base.model.documents.DocumentRecordsBean;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ApprovalProcessLayoutBinding;
import com.cydenix.invoice.ui.documents.StateEnum;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@AutoService(InjectInterface.class)
public class DocumentRecordsDelegate extends BaseItemDelegate<FormDataJsonBean, DocumentRecordsDelegate.ViewHolder> {

    /**
     * The pattern includes seconds. Both title builders use it to format each record's createAt
     * milliseconds.
     */
    private SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A single flag shared by every history entry this delegate draws. convert resets it to false
     * before building each header, and a toggle click sets it just before rebuilding one row. It
     * therefore holds no lasting per-row state.
     */
    private boolean          expanded    = false;

    private void setupFileList(ImagePickerRecyclerView imagePickerRecyclerView, List<String> listFile) {
        List<ImageUploadInfo> imageList = new ArrayList<>();
        // A null or empty list hides the picker and returns before any views are built.
        if (null == listFile || listFile.isEmpty()) {
            imagePickerRecyclerView.setVisibility(View.GONE);
            return;
        }
        imagePickerRecyclerView.setVisibility(View.VISIBLE);
        for (int i = 0; i < listFile.size(); i++) {
            // Each path fills both url and srcPath, with state 2. After the loop the picker is
            // disabled before the list is handed over.
            ImageUploadInfo uploadTask = new ImageUploadInfo();
            uploadTask.setUrl(listFile.get(i));
            uploadTask.setSrcPath(listFile.get(i));
            uploadTask.setState(2);
            imageList.add(uploadTask);
        }
        imagePickerRecyclerView.setDisabled(true);
        imagePickerRecyclerView.setListImage(imageList);
    }

    /**
     * 判断是否是审批记录类型
     */
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return TextUtils.equals(OPERATION_RECORD_TYPE, BaseItemDelegate.resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(DocumentRecordsDelegate.ViewHolder holder, int position, FormDataJsonBean item) {
        // Recycling is off for this holder, so the nested list stays with this position.
        holder.setIsRecyclable(false);
        BaseQuickAdapter adapter = null;
        //初始化列表
        if (null == item.quickAdapter) {
            // First bind only: it builds the layout manager and adapter, and the adapter is cached
            // on the item further down.
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.binding.mTvApprovalTitle.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.binding.mRecyclerView.setLayoutManager(layoutManager);
            // The adapter starts with null data. Its records arrive through setNewData at the end
            // of onBindItemViewHolder.
            adapter = new BaseQuickAdapter<DocumentRecordsBean, BaseViewHolder>(R.layout.document_records_item, null) {

                @Override
                public void convert(@NonNull BaseViewHolder helper, DocumentRecordsBean bean) {
                    SimpleDraweeView signatureImage = helper.getView(R.id.image_signature_img);
                    // The signature view is shown only when the record has an image URL, and the
                    // image is loaded only then.
                    signatureImage.setVisibility(TextUtils.isEmpty(bean.getImageUrl()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        ImageLoader.loadImage(bean.getImageUrl(), signatureImage);
                    }
                    // The first entry gets a 4 dp top margin on its connector line, so the line
                    // starts just below the top.
                    if (helper.getLayoutPosition() == 0) {//第一个
                        View lineView = helper.getView(R.id.records_line);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
                        params.topMargin = DisplayUtil.dp2px(mContext, 4);
                        lineView.setLayoutParams(params);
                        helper.getView(R.id.records_line).setVisibility(View.VISIBLE);
                        helper.getView(R.id.records_line2).setVisibility(View.GONE);
                    }
                    // The last entry hides its end marker, gets a 3 dp bottom margin and swaps
                    // records_line for records_line2. Every other entry shows records_line and the
                    // end marker.
                    if (helper.getLayoutPosition() == getData().size() - 1) {//最后一个
                        helper.getView(R.id.records_end).setVisibility(View.GONE);
                        View lineView = helper.getView(R.id.records_line);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lineView.getLayoutParams();
                        params.bottomMargin = DisplayUtil.dp2px(mContext, 3F);
                        lineView.setLayoutParams(params);
                        helper.getView(R.id.records_line).setVisibility(View.GONE);
                        helper.getView(R.id.records_line2).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.records_line).setVisibility(View.VISIBLE);
                        helper.getView(R.id.records_line2).setVisibility(View.GONE);
                        helper.getView(R.id.records_end).setVisibility(View.VISIBLE);
                    }
                    // A single-record list hides both connector lines. This overrides the
                    // first-entry and last-entry settings above, since that one entry is both.
                    if (getData().size() == 1) {
                        helper.getView(R.id.records_line).setVisibility(View.GONE);
                        helper.getView(R.id.records_line2).setVisibility(View.GONE);
                    }

                    ImageView statuImage = helper.getView(R.id.records_statu_img);
                    TextView stateLabel = helper.getView(R.id.records_state_label);
                    // Finished-type operations get the complete icon and a dark label colour.
                    // Refusals get red. Withdrawals, and all other types, keep the label's current
                    // colour.
                    if (StateEnum.SUBMIT.getKey().equals(bean.getOperateType()) ||
                            StateEnum.AGREE.getKey().equals(bean.getOperateType()) ||
                            StateEnum.INVALID.getKey().equals(bean.getOperateType()) ||
                            StateEnum.CC.getKey().equals(bean.getOperateType()) ||
                            StateEnum.REMIT.getKey().equals(bean.getOperateType()) ||
                            StateEnum.CONFIRM_INVOICE.getKey().equals(bean.getOperateType()) ||
                            StateEnum.FINISH_INVOICE.getKey().equals(bean.getOperateType()) ||
                            StateEnum.AUTHORIZED_STRENGTH.getKey().equals(bean.getOperateType()) ||
                            StateEnum.COMPLETE_INVOICE.getKey().equals(bean.getOperateType()) ||
                            StateEnum.COMPLETE_COLLECTION.getKey().equals(bean.getOperateType())) {
                        //完成
                        statuImage.setImageResource(R.mipmap.icon_history_complete);
                        stateLabel.setTextColor(ContextCompat.getColor(mContext, R.color.common_font_dark_black));
                    } else if (StateEnum.CANCEL.getKey().equals(bean.getOperateType()) ||
                            StateEnum.CANCEL_APPROVAL.getKey().equals(bean.getOperateType())) {//撤回
                        // A withdrawal only changes the icon. The label colour is left as it was.
                        statuImage.setImageResource(R.mipmap.icon_history_recall);
                    } else if (StateEnum.REFUSE.getKey().equals(bean.getOperateType()) ||
                            StateEnum.REFUSE_ASSIGNER.getKey().equals(bean.getOperateType()) ||
                            StateEnum.REJECT_INVOICE.getKey().equals(bean.getOperateType())) {  //拒绝
                        statuImage.setImageResource(R.mipmap.icon_history_refuse);
                        stateLabel.setTextColor(ContextCompat.getColor(mContext, R.color.common_bg_brght_red));
                    } else {
                        // Any operate type not listed above gets the edit icon.
                        statuImage.setImageResource(R.mipmap.icon_history_edit);
                    }

                    TextView updateContentView = helper.getView(R.id.records_update_content);
                    // For UPDATE the change list is cleared on the bean itself. Its lines then
                    // never show and do not count toward the toggle check below, on this bind or
                    // any later one.
                    if ("UPDATE".equals(bean.getOperateType())) {
                        bean.setItemDTOList(null);
                    }
                    if (!ListUtil.isEmpty(bean.getItemDTOList())) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Empty contents are skipped, and a newline follows each entry except the
                        // last index. Example: ["a", "", "b"] gives "a\nb".
                        for (int i = 0; i < bean.getItemDTOList().size(); i++) {
                            if (!TextUtils.isEmpty(bean.getItemDTOList().get(i).getContent())) {
                                stringBuilder.append(bean.getItemDTOList().get(i).getContent());
                                if (i < bean.getItemDTOList().size() - 1) {
                                    stringBuilder.append("\n");
                                }
                            }
                        }
                        updateContentView.setText(stringBuilder);
                        updateContentView.setVisibility(View.VISIBLE);
                    } else {
                        updateContentView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getReason())) {
                        // The reason becomes the label text only when it is non-empty. An empty
                        // reason hides the label.
                        stateLabel.setText(new StringBuilder().append(bean.getReason()));
                        stateLabel.setVisibility(View.VISIBLE);
                    } else {
                        stateLabel.setVisibility(View.GONE);
                    }

                    ImagePickerRecyclerView picturesRecycleView = helper.getView(R.id.image_picker);
                    // The picker uses a three-column grid for the record's attached files.
                    picturesRecycleView.setGridCount(3);
                    setupFileList(picturesRecycleView, bean.getFileList());

                    TextView titleTextView = helper.getView(R.id.records_title);
                    // Every entry starts collapsed on each bind, so toggled rows close again
                    // whenever the list is rebound.
                    expanded = false;

                    // If there is any change line, reason, file or signature, the header comes
                    // with an expand toggle. Otherwise it is plain text.
                    if (!ListUtil.isEmpty(bean.getItemDTOList())
                            || !TextUtils.isEmpty(bean.getReason())
                            || !ListUtil.isEmpty(bean.getFileList())
                            || !TextUtils.isEmpty(bean.getImageUrl())) {
                        refreshRecordHeader(mContext, bean, titleTextView, updateContentView, stateLabel, picturesRecycleView, signatureImage);
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        // createAt must be a decimal millisecond string. Null or other text makes
                        // Long.parseLong throw a NumberFormatException.
                        String createAt = dateFormat.format(Long.parseLong(bean.getCreateAt()));
                        String optUserName = bean.getOptUserName();
                        String content = bean.getContent();
                        stringBuilder.append(createAt);
                        if (!TextUtils.isEmpty(optUserName)) {
                            stringBuilder.append("  ").append(optUserName);
                        }
                        stringBuilder.append("  ").append(content);
                        titleTextView.setText(stringBuilder);
                    }
                }
            };
            // The adapter is cached on the item so later binds reuse it instead of building a new
            // one.
            holder.binding.mRecyclerView.setAdapter(adapter);
            item.quickAdapter = adapter;
        } else {
            //刷新列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.binding.mTvApprovalTitle.getContext());
            // Later binds still create a fresh vertical layout manager before reattaching the
            // cached adapter.
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.binding.mRecyclerView.setLayoutManager(layoutManager);
            adapter = (BaseQuickAdapter) item.quickAdapter;
            holder.binding.mRecyclerView.setAdapter(adapter);
        }
        // Each bind replaces the data with the template's current operate log, so the history
        // follows the template.
        adapter.setNewData(documentsHelper.template.getOperateLogList());
        //重置刷新标记
        item.refreshItem = -1;
    }

    @Override
    public DocumentRecordsDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ApprovalProcessLayoutBinding binding = ApprovalProcessLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The section title is set once at inflation and is never changed during binding.
        binding.mTvApprovalTitle.setText("审批历史记录");
        // 创建一个 ViewHolder
        return new DocumentRecordsDelegate.ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ApprovalProcessLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull ApprovalProcessLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Builds the title line with its toggle text and sets each present detail view's visibility
     * from expanded. It calls itself again from the span click to redraw one row in place.
     */
    private void refreshRecordHeader(Context context, DocumentRecordsBean bean, TextView titleTextView, TextView updateContentView,
                                     TextView stateLabel, ImagePickerRecyclerView picturesRecycleView, SimpleDraweeView signatureImage) {
        StringBuilder stringBuilder = new StringBuilder();
        String createAt = dateFormat.format(Long.parseLong(bean.getCreateAt()));
        String optUserName = bean.getOptUserName();
        String content = bean.getContent();
        // The toggle text is picked from the shared expanded flag as it stands at this call.
        String desc = expanded ? "[收起]" : "[展开]";

        stringBuilder.append(createAt);
        if (!TextUtils.isEmpty(optUserName)) {
            stringBuilder.append("  ").append(optUserName);
        }
        // The result is date, optional user, content, then the toggle, each separated by two
        // spaces. Example: "2024-01-02 10:00:00  Ann  submitted  [展开]".
        stringBuilder.append("  ").append(content).append("  ").append(desc);
        SpannableString ss = new SpannableString(stringBuilder.toString());

        // Only details that exist are toggled. Missing ones keep the GONE that convert gave them.
        if (!ListUtil.isEmpty(bean.getItemDTOList())) {
            updateContentView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getReason())) {
            stateLabel.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!ListUtil.isEmpty(bean.getFileList())) {
            picturesRecycleView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            signatureImage.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        // The row's state is captured in rowExpanded at build time, so a click flips this row
        // relative to its own state and not to whatever the shared flag holds by then.
        final boolean rowExpanded = expanded;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Sets the shared flag to the opposite of this row's state and rebuilds this row's
                // header and detail visibility in place.
                expanded = !rowExpanded;
                refreshRecordHeader(context, bean, titleTextView, updateContentView,
                        stateLabel, picturesRecycleView, signatureImage);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The toggle text is drawn blue and without the default link underline.
                ds.setColor(context.getResources().getColor(R.color.common_bg_blue));
                ds.setUnderlineText(false);
            }
        };
        // The span covers exactly the trailing toggle text. Example: a 30-character line with a
        // 4-character desc is spanned from 26 to 30.
        ss.setSpan(clickableSpan, stringBuilder.length() - desc.length(), stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        titleTextView.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps on the TextView.
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
