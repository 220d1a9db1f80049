/*
 * Shows one repayment document fetched from the business server by the id passed to start.
 * loadDetails requests it; on success it stores the result in detailsInfo, picks the title and
 * account sections from the repayment type, then runs the bind methods for header, cost types,
 * amount, accounts, and remark with images. Last, it gives the operate log list to the
 * RecyclerView adapter. The adapter built in initViews draws each history row, and rows with extra
 * details go through bindOperateLog, where every row shares the one expanded flag. Clicks open the
 * linked borrow document or reopen the repayment for editing, and a RepaymentEvent reloads
 * everything.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.repayment.ReceivePaymentAccountInfo;
import com.cydenix.base.model.repayment.RepaymentAccountInfo;
import com.cydenix.base.model.repayment.RepaymentDetailsInfo;
import com.cydenix.base.model.repayment.RepaymentItemInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityRepaymentDetailsBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.StateEnum;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be opened with the repaymentId extra, which start puts in place; views come from the
 * generated ActivityRepaymentDetailsBinding.
 */
public class RepaymentDetailsActivity extends BaseBindingActivity<ActivityRepaymentDetailsBinding> implements View.OnClickListener {

    /**
     * Intent extra key written by start and read back in initViews.
     */
    private static final String repaymentIdKey = "repaymentId";
    /**
     * Last successful server response; null until loadDetails succeeds, which is why the
     * borrow-image click checks it.
     */
    private RepaymentDetailsInfo detailsInfo;
    private String repaymentId;
    /**
     * One flag for the whole screen, not one per row: every row bound after it flips reads the new
     * value.
     */
    private boolean expanded = false;
    /**
     * Holds OperateLogDTO rows; its whole list is replaced by setNewData on each load.
     */
    private BaseQuickAdapter adapter;


    /**
     * The id is read back in initViews; without this extra getStringExtra gives null and the
     * detail request goes out with a null id.
     */
    public static void start(Context context, String repaymentId) {
        Intent intent = new Intent(context, RepaymentDetailsActivity.class);
        intent.putExtra(repaymentIdKey, repaymentId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Registered here so onRepaymentChanged can receive events while the screen is alive.
        registerEventBus();
        setPageTitle("还款详情");
        binding.mApprovalProcessLayout.mTvApprovalTitle.setText("历史记录");

        // The bottom re-edit bar starts hidden; bindHeader shows it only for a refused status.
        binding.mCommitLayout.commonBottomTvCommit.setText("重新编辑");

        binding.bottomLayout.setVisibility(View.GONE);
        // Must be read before loadDetails below, which sends it to the server.
        repaymentId = getIntent().getStringExtra(repaymentIdKey);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mApprovalProcessLayout.mRecyclerView.setLayoutManager(linearLayoutManager);
        // Created with no data; rows arrive only when loadDetails calls setNewData.
        adapter = new BaseQuickAdapter<RepaymentDetailsInfo.OperateLogDTO, BaseViewHolder>(R.layout.document_records_item, null) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, RepaymentDetailsInfo.OperateLogDTO item) {

                SimpleDraweeView draweeView = holder.getView(R.id.image_signature_img);
                draweeView.setVisibility(TextUtils.isEmpty(item.imageUrl) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.imageUrl)) {
                    ImageLoader.loadImage(item.imageUrl, draweeView);
                }

                // First row: records_line gets a 4dp top margin and is shown, and records_line2 is
                // hidden.
                if (holder.getLayoutPosition() == 0) {
                    View recordsLine = holder.getView(R.id.records_line);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recordsLine.getLayoutParams();
                    params.topMargin = DisplayUtil.dp2px(mContext, 4f);
                    recordsLine.setLayoutParams(params);

                    holder.getView(R.id.records_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.records_line2).setVisibility(View.GONE);
                }
                // Last row: the end marker is hidden, and records_line2 replaces records_line,
                // which gets a 3dp bottom margin. Every other row resets these three views,
                // because holders are recycled. A first row that is not also last passes through
                // both branches.
                if (holder.getLayoutPosition() == getData().size() - 1) {
                    holder.getView(R.id.records_end).setVisibility(View.GONE);

                    View recordsLine = holder.getView(R.id.records_line);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recordsLine.getLayoutParams();
                    params.bottomMargin = DisplayUtil.dp2px(mContext, 3f);
                    recordsLine.setLayoutParams(params);

                    holder.getView(R.id.records_line).setVisibility(View.GONE);
                    holder.getView(R.id.records_line2).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.records_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.records_line2).setVisibility(View.GONE);
                    holder.getView(R.id.records_end).setVisibility(View.VISIBLE);
                }
                // Runs after the first and last branches, so a one-entry list ends with both
                // connector lines hidden whatever those branches set.
                if (getData().size() == 1) {
                    holder.getView(R.id.records_line).setVisibility(View.GONE);
                    holder.getView(R.id.records_line2).setVisibility(View.GONE);
                }

                ImageView recordsImg = holder.getView(R.id.records_statu_img);
                TextView recordsStateLabel = holder.getView(R.id.records_state_label);
                // Submit, agree, cc, remit and handover get the tick icon and dark text. Invalid
                // gets the clock icon, refuse and cancel get the cross icon and red text, and any
                // other type gets the warning icon.
                if (StateEnum.SUBMIT.getKey().equals(item.operateType) || StateEnum.AGREE.getKey().equals(item.operateType) ||
                        StateEnum.CC.getKey().equals(item.operateType) || StateEnum.REMIT.getKey().equals(item.operateType) ||
                        StateEnum.HANDOVER.getKey().equals(item.operateType)) {
                    recordsImg.setImageResource(R.mipmap.status_l_right);
                    recordsStateLabel.setTextColor(ContextCompat.getColor(mContext, R.color.common_font_dark_black));

                } else {
                    if (StateEnum.INVALID.getKey().equals(item.operateType)) {
                        recordsImg.setImageResource(R.mipmap.status_time_y);

                    } else if (StateEnum.REFUSE.getKey().equals(item.operateType) || StateEnum.CANCEL.getKey().equals(item.operateType)) {
                        recordsImg.setImageResource(R.mipmap.status_l_wrong);
                        recordsStateLabel.setTextColor(ContextCompat.getColor(mContext, R.color.common_bg_brght_red));

                    } else {
                        recordsImg.setImageResource(R.mipmap.status_l_warning_y);
                    }
                }

                final TextView operatorText = holder.getView(R.id.records_title);
                final TextView operatorLog = holder.getView(R.id.records_update_content);

                // Joins the item contents with a newline between them and none after the last, so
                // ["A", "B"] becomes "A\nB".
                if (!ListUtil.isEmpty(item.itemDTOList)) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < item.itemDTOList.size(); i++) {
                        builder.append(item.itemDTOList.get(i).content);
                        if (i < item.itemDTOList.size() - 1) {
                            builder.append("\n");
                        }
                    }
                    operatorLog.setText(builder);
                    operatorLog.setVisibility(View.VISIBLE);
                } else {
                    operatorLog.setVisibility(View.GONE);
                }

                // The reason is shown in the state label, so the colour chosen above applies to
                // it.
                if (!TextUtils.isEmpty(item.reason)) {
                    recordsStateLabel.setText(new StringBuilder(item.reason));
                    recordsStateLabel.setVisibility(View.VISIBLE);
                } else {
                    recordsStateLabel.setVisibility(View.GONE);
                }

                // Three images per row; bindImagePicker hides the picker when fileList is null or
                // empty.
                ImagePickerRecyclerView imagePicker = holder.getView(R.id.image_picker);
                imagePicker.setGridCount(3);
                bindImagePicker(imagePicker, item.fileList);

                // An entry with no item list, reason, files or signature image gets a plain "time
                // name  content" title with no toggle. Any other entry goes to bindOperateLog,
                // which adds the toggle and hides or shows its details.
                if (ListUtil.isEmpty(item.itemDTOList) && TextUtils.isEmpty(item.reason)
                        && ListUtil.isEmpty(item.fileList) && TextUtils.isEmpty(item.imageUrl)) {

                    StringBuilder builder = new StringBuilder();

                    // createAt is epoch milliseconds, shown to the second.
                    String operateTimeStr = TimeUtils.millis2String(item.createAt, "yyyy-MM-dd HH:mm:ss");
                    String operatorNameStr = item.optUserName;
                    String operateContent = item.content;

                    builder.append(operateTimeStr);
                    builder.append("  ");
                    builder.append(operatorNameStr);
                    builder.append("  ");
                    builder.append(operateContent);
                    operatorText.setText(builder);

                } else {
                    bindOperateLog(mContext, item, operatorText, operatorLog,
                            recordsStateLabel, imagePicker, draweeView);
                }

            }
        };
        binding.mApprovalProcessLayout.mRecyclerView.setAdapter(adapter);

        // The request is started before the loading indicator is shown; both callbacks hide it
        // again.
        loadDetails();
        showLoading();
        // Both listeners route to onClick below, which tells them apart by view id.
        binding.dstvImg.setOnClickListener(this);
        binding.mCommitLayout.commonBottomTvCommit.setOnClickListener(this);
    }

    private void bindHeader(RepaymentDetailsInfo info) {
        if (info == null) {
            return;
        }
        // Amount text built from currency code, original-currency amount and rate, the same call
        // bindRepaymentAmount makes.
        binding.yingfuPriceText.setText(CurrencyUtils.formatAmountWithRate(info.getCurrencyCode(), info.getOriginalCurrencyAmount(), info.getCurrencyRate()));
        ImageLoader.loadImage(info.getTempalteIcon(), binding.repaymentDetailsTopView.mBillImg);

        StringBuilder sb = new StringBuilder();
        sb.append(info.getTemplateName());
        // The borrow template name is appended in full-width brackets with its label only when it
        // is non-empty.
        if (!TextUtils.isEmpty(info.getBorrowTemplateName())) {
            sb.append("（借款单：");
            sb.append(info.getBorrowTemplateName());
            sb.append("）");
        }
        binding.repaymentDetailsTopView.mBillType.setText(sb);

        binding.repaymentDetailsTopView.mCompany.setText(info.getCompanyName());
        binding.repaymentDetailsTopView.mOrder.setText(info.getOrderNo());
        binding.repaymentDetailsTopView.mDate.setText(TimeUtils.millis2String(info.getCreateAt(), "yyyy-MM-dd HH:mm"));
        binding.repaymentDetailsTopView.mStatusImg.setImageResource(getStatusIcon(info.getStatus()));
        binding.repaymentDetailsTopView.mName.setText(info.getCreator() + " - " + info.getDepartmentName());
        // The lambda captures this response, so a tap copies the order number of the data
        // currently bound.
        binding.repaymentDetailsTopView.mOrder.setOnClickListener((view) -> copyOrderNo(info, view));

        // Only a refused status shows the re-edit bar. Every other status hides it, which matters
        // when a reload brings a changed status.
        if (ConstantConfig.REFUSE.getValue().equals(info.getStatus())) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    private void bindRemarkAndImages(RepaymentDetailsInfo info) {
        if (info == null) {
            return;
        }
        // A null or empty remark shows the LINE placeholder instead.
        binding.mRemarkView.setText(TextUtils.isEmpty(info.getRemark()) ? ConstantConfig.LINE.getValue() : info.getRemark());

        // A null list is treated as empty, so the size checks below and the click listener always
        // get a non-null list.
        final List<String> fileList = info.getFileList() == null ? new ArrayList<>() : info.getFileList();
        List<ImageUploadInfo> uploadTaskList = new ArrayList<>();
        // With no files, the placeholder count text is shown and the picker layout hidden; with
        // files, the reverse.
        if (ListUtil.isEmpty(fileList)) {
            binding.mImaNumber.setText(ConstantConfig.LINE.getValue());
            binding.mImaNumber.setVisibility(View.VISIBLE);
            binding.mImagePickerLayout.setVisibility(View.GONE);

        } else {
            binding.mImaNumber.setVisibility(View.GONE);
            binding.mImagePickerLayout.setVisibility(View.VISIBLE);
        }

        // The collapsed view shows at most 9 images: 12 files show the first 9, and 5 files show
        // all 5.
        int listCount;
        if (fileList.size() > 9) {
            listCount = 9;
        } else {
            listCount = fileList.size();
        }

        for (int i = 0; i < listCount; i++) {
            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
            imageUploadInfo.setUrl(fileList.get(i));
            imageUploadInfo.setSrcPath(fileList.get(i));
            // Each URL is wrapped as an already-completed upload with url and srcPath both set to
            // it, so the picker shows it without uploading.
            imageUploadInfo.setState(UploadTask.STATE_COM);
            uploadTaskList.add(imageUploadInfo);
        }

        // Disabled keeps the picker read-only on this details screen.
        binding.mImagePicker.setDisabled(true);
        binding.mImagePicker.setListImage(uploadTaskList);

        // With more than 9 files a toggle appears, labelled with the total, for example "更多（12）"
        // while collapsed.
        if (fileList.size() > 9) {
            binding.mMoreGroup.setVisibility(View.VISIBLE);
            binding.mMoreLabel.setText("更多（" + fileList.size() + "）");
            binding.mMoreImg.setImageResource(R.mipmap.down_o);

            binding.mMoreGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle state is read back from the label text. "更多" means collapsed, so
                    // this branch shows all files and switches the label to "收起" with the up
                    // arrow; the other branch restores the first 9.
                    if (binding.mMoreLabel.getText().toString().contains("更多")) {

                        binding.mMoreLabel.setText("收起（" + fileList.size() + "）");
                        binding.mMoreImg.setImageResource(R.mipmap.up_o);
                        List<ImageUploadInfo> uploadTaskList = new ArrayList<>();
                        for (int i = 0; i < fileList.size(); i++) {
                            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                            imageUploadInfo.setUrl(fileList.get(i));
                            imageUploadInfo.setSrcPath(fileList.get(i));
                            imageUploadInfo.setState(UploadTask.STATE_COM);
                            uploadTaskList.add(imageUploadInfo);
                        }
                        binding.mImagePicker.setDisabled(true);
                        binding.mImagePicker.setListImage(uploadTaskList);

                    } else {
                        binding.mMoreLabel.setText("更多（" + fileList.size() + "）");
                        binding.mMoreImg.setImageResource(R.mipmap.down_o);
                        List<ImageUploadInfo> uploadTaskList = new ArrayList<>();
                        // This listener exists only when there are more than 9 files, so
                        // collapsing here always shows 9.
                        int listCount;
                        if (fileList.size() > 9) {
                            listCount = 9;
                        } else {
                            listCount = fileList.size();
                        }
                        for (int i = 0; i < listCount; i++) {
                            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                            imageUploadInfo.setUrl(fileList.get(i));
                            imageUploadInfo.setSrcPath(fileList.get(i));
                            imageUploadInfo.setState(UploadTask.STATE_COM);
                            uploadTaskList.add(imageUploadInfo);
                        }
                        binding.mImagePicker.setDisabled(true);
                        binding.mImagePicker.setListImage(uploadTaskList);
                    }
                }
            });
        }
    }

    private void bindRepaymentAmount(RepaymentDetailsInfo info) {
        if (info == null) {
            return;
        }
        // Borrow order number and amount are shown with their labels as prefixes.
        binding.repaymentDetailsNumber.setText("借款单号：" + info.getBorrowOrderNo());
        binding.repaymentDetailsAmount.setText("还款金额：" + CurrencyUtils.formatAmountWithRate(info.getCurrencyCode(), info.getOriginalCurrencyAmount(), info.getCurrencyRate()));
    }

    /**
     * Fills a row's picker with every URL as a completed, read-only upload, with no 9-image cap. A
     * null or empty list only hides the picker.
     */
    private void bindImagePicker(ImagePickerRecyclerView imagePicker, List<String> fileList) {
        List<ImageUploadInfo> uploadTaskList = new ArrayList<>();
        if (fileList == null || fileList.isEmpty()) {
            imagePicker.setVisibility(View.GONE);
        } else {
            imagePicker.setVisibility(View.VISIBLE);

            for (int i = 0; i < fileList.size(); i++) {
                ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
                imageUploadInfo.setUrl(fileList.get(i));
                imageUploadInfo.setSrcPath(fileList.get(i));
                imageUploadInfo.setState(UploadTask.STATE_COM);
                uploadTaskList.add(imageUploadInfo);
            }

            imagePicker.setDisabled(true);
            imagePicker.setListImage(uploadTaskList);
        }
    }

    /**
     * A new API object is made for each call. Runs on first open and again on every
     * RepaymentEvent.
     */
    private void loadDetails() {
        BusinessServerApiImpl impl = new BusinessServerApiImpl();
        impl.getRepaymentDetail(repaymentId, new CallBack<RepaymentDetailsInfo>() {
            @Override
            public void onSuccess(RepaymentDetailsInfo repaymentDetailsInfo, String response, String msg) {
                hideLoading();
                // The response is dropped if the screen is closing, so no views of a finished
                // activity are touched; the loading indicator is hidden either way.
                if (isFinishing()) {
                    return;
                }
                detailsInfo = repaymentDetailsInfo;

                // "CASH" hides both account sections and "TRANSFER" shows them, each with its own
                // title. Any other type keeps the current title and visibility. bindAccounts runs
                // later and sets visibility again from whether each account is present.
                if (repaymentDetailsInfo.getType().equals("CASH")) {
                    //现金还款
                    setPageTitle("现金还款");
                    binding.repaymentDetailsRepaymentBankLayout.setVisibility(View.GONE);
                    binding.repaymentDetailsReceivePaymentLayout.setVisibility(View.GONE);
                } else if (repaymentDetailsInfo.getType().equals("TRANSFER")) {
                    setPageTitle("转账还款");
                    binding.repaymentDetailsRepaymentBankLayout.setVisibility(View.VISIBLE);
                    binding.repaymentDetailsReceivePaymentLayout.setVisibility(View.VISIBLE);
                }

                // detailsInfo is set before binding, so the click handlers see the same data the
                // screen shows.
                bindHeader(repaymentDetailsInfo);
                bindCostTypes(repaymentDetailsInfo);
                bindRepaymentAmount(repaymentDetailsInfo);
                bindAccounts(repaymentDetailsInfo);
                bindRemarkAndImages(repaymentDetailsInfo);
                // Replaces every history row; the shared expanded flag keeps its current value
                // across reloads.
                adapter.setNewData(repaymentDetailsInfo.getOperateLogList());
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Maps a status value to its icon resource; a null or unmatched status returns 0.
     */
    public static int getStatusIcon(String status) {
        if (ConstantConfig.AUDIT.getValue().equals(status)) {
            return R.mipmap.status_huankuan;
        } else if (ConstantConfig.ADOPT.getValue().equals(status)) {
            return R.mipmap.status_pass;
        } else if (ConstantConfig.REFUSE.getValue().equals(status)) {
            return R.mipmap.status_notpass;
        } else if (ConstantConfig.CANCEL.getValue().equals(status)) {
            return R.mipmap.status_cancel;
        } else if (ConstantConfig.FAILING.getValue().equals(status)) {
            return R.mipmap.status_goinvalid;
        } else if (ConstantConfig.EXPIRED.getValue().equals(status)) {
            return R.mipmap.status_invalid;
        }
        return 0;
    }

    /**
     * Copies the order number of the given response to the clipboard and confirms with a toast.
     */
    private void copyOrderNo(RepaymentDetailsInfo info, View view) {
        Util.copyToClipboard(this, info.getOrderNo());
        ToastUtils.show("单号复制成功");
    }

    /**
     * Each account section is shown only when its DTO is non-null, and its logo is loaded only
     * when a logo DTO exists. This runs after the type check in loadDetails, so it decides the
     * final visibility.
     */
    private void bindAccounts(RepaymentDetailsInfo info) {
        if (info == null) {
            return;
        }
        RepaymentAccountInfo repaymentAccountInfo = info.getRepaymentAccountDTO();
        if (repaymentAccountInfo != null) {
            binding.repaymentDetailsRepaymentBankLayout.setVisibility(View.VISIBLE);
            if (repaymentAccountInfo.getBankAccountLogoDTO() != null) {
                ImageLoader.loadImage(repaymentAccountInfo.getBankAccountLogoDTO().getSmallLogo(), binding.bankLogo);
            }
            binding.bankCard.setText(repaymentAccountInfo.account());
            // The repayment account shows getOpenBank, while the receiving account below shows
            // getBank.
            binding.bankName.setText(repaymentAccountInfo.getName() + " - " + repaymentAccountInfo.getOpenBank());
        } else {
            binding.repaymentDetailsRepaymentBankLayout.setVisibility(View.GONE);
        }

        ReceivePaymentAccountInfo receivePaymentAccountInfo = info.getCollectionAccountDTO();
        if (receivePaymentAccountInfo != null) {
            binding.repaymentDetailsReceivePaymentLayout.setVisibility(View.VISIBLE);
            if (receivePaymentAccountInfo.getBankAccountLogoDTO() != null) {
                ImageLoader.loadImage(receivePaymentAccountInfo.getBankAccountLogoDTO().getSmallLogo(), binding.receiveBankLogo);
            }
            binding.receiveBankCard.setText(receivePaymentAccountInfo.account());
            binding.receiveBankName.setText(receivePaymentAccountInfo.getName() + " - " + receivePaymentAccountInfo.getBank());
        } else {
            binding.repaymentDetailsReceivePaymentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "time  name  content  [展开]", or "[收起]" when expanded, and turns the trailing label
     * into a link. Each detail view whose data exists is shown or hidden by expanded. Views for
     * empty data are left as convert set them, which is hidden.
     */
    private void bindOperateLog(Context context, RepaymentDetailsInfo.OperateLogDTO item, TextView operatorText, final TextView operatorLog, final TextView recordsStateLabel, ImagePickerRecyclerView imagePicker, SimpleDraweeView draweeView) {

        StringBuilder builder = new StringBuilder();
        String operateTimeStr = TimeUtils.millis2String(item.createAt, "yyyy-MM-dd HH:mm:ss");
        String operatorNameStr = item.optUserName;
        String operateContent = item.content;
        String expandStr = expanded ? "[收起]" : "[展开]";
        builder.append(operateTimeStr);
        builder.append("  ");
        builder.append(operatorNameStr);
        builder.append("  ");
        builder.append(operateContent);
        builder.append("  ");
        builder.append(expandStr);
        // Made from the finished string so the span offsets below match its text.
        SpannableString ss = new SpannableString(builder.toString());

        if (!ListUtil.isEmpty(item.itemDTOList)) {
            operatorLog.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(item.reason)) {
            recordsStateLabel.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!ListUtil.isEmpty(item.fileList)) {
            imagePicker.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(item.imageUrl)) {
            draweeView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        // the trailing label sets the details of every log entry to the opposite of this row's
        // state and rebinds this one
        final boolean rowExpanded = expanded;
        // The span covers the last expandStr.length() characters: "[展开]" is 4 characters, so in a
        // 30-character text it covers offsets 26 to 30.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !rowExpanded;
                bindOperateLog(context, item, operatorText, operatorLog, recordsStateLabel, imagePicker, draweeView);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link drawn blue with no underline.
                ds.setColor(context.getResources().getColor(R.color.common_bg_blue));
                ds.setUnderlineText(false);
            }
        }, builder.length() - expandStr.length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        operatorText.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        operatorText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Joins cost type names with "/" and cuts the trailing slash: ["A", "B"] gives "A/B/" and then
     * "A/B". A null or empty list hides the whole section.
     */
    private void bindCostTypes(RepaymentDetailsInfo info) {
        if (info == null) {
            return;
        }
        List<CostTypeTreeInfo> costTypeInfoList = info.getCostTypeList();
        if (ListUtil.isEmpty(costTypeInfoList)) {
            binding.mCostTypeLayout.setVisibility(View.GONE);
        } else {
            binding.mCostTypeLayout.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (CostTypeTreeInfo costTypeInfo : costTypeInfoList) {
                buffer.append(costTypeInfo.getName()).append("/");
            }
            // Any non-empty list appends at least one "/", so lastIndexOf finds an index here.
            if (!TextUtils.isEmpty(buffer)) {
                int index = buffer.toString().lastIndexOf("/");
                binding.mCostTypeInput.setText(buffer.toString().substring(0, index));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dstv_img:
                // Ignored until the first load succeeds.
                if (detailsInfo == null) {
                    break;
                }
                // Opens the linked borrow document in "DETAILS" mode by borrow id, passing the
                // current user and the two flags as given.
                ExpenseAccountActivity.startWithRepaymentFlags(context, "DETAILS", detailsInfo.getBorrowId(), UserManager.getInstance().getUserInfo(), false,true);
                break;
            case R.id.common_bottom_tv_commit:
                //重新编辑
                RepaymentItemInfo repaymentItemInfo = new RepaymentItemInfo();
                repaymentItemInfo.setOutstandingAmount(detailsInfo.getOutstandingAmount());
                repaymentItemInfo.setOriginalCurrencyOutstandingAmount(detailsInfo.getOriginalCurrencyOutstandingAmount());
                repaymentItemInfo.setTemplateIcon(detailsInfo.getBorrowTemplateIcon());
                repaymentItemInfo.setTemplateName(detailsInfo.getBorrowTemplateName());

                repaymentItemInfo.setOrderNo(detailsInfo.getOrderNo());
                repaymentItemInfo.setId(detailsInfo.getBorrowId());
                repaymentItemInfo.setRepaymentOrderId(detailsInfo.getId());
                repaymentItemInfo.setAmount(detailsInfo.getAmount());
                repaymentItemInfo.setOriginalCurrencyAmount(detailsInfo.getOriginalCurrencyAmount());
                repaymentItemInfo.setReason(detailsInfo.getRemark());
                repaymentItemInfo.setFileList(detailsInfo.getFileList());
                repaymentItemInfo.setCurrencyCode(detailsInfo.getCurrencyCode());
                repaymentItemInfo.setCurrencyRate(detailsInfo.getCurrencyRate());
                repaymentItemInfo.setCollectionAccountDTO(detailsInfo.getCollectionAccountDTO());
                repaymentItemInfo.setCollectionAccountId(detailsInfo.getCollectionAccountId());
                repaymentItemInfo.setRepaymentAccountDTO(detailsInfo.getRepaymentAccountDTO());
                repaymentItemInfo.setRepaymentAccountId(detailsInfo.getRepaymentAccountId());
                // Mode 1 is passed for a "TRANSFER" repayment and 0 for any other type.
                RepaymentActivity.startWithOptions(this, repaymentItemInfo, "TRANSFER".equals(detailsInfo.getType()) ? 1 : 0, false,true);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread whenever a RepaymentEvent is posted, fetching the document again and
     * rebinding every section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepaymentChanged(RepaymentEvent event) {
        loadDetails();
    }
}
