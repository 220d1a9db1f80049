/*
 * Collects an invoice's code, number, billing date, check code or amount and one optional image,
 * then submits them through InvoiceServerApiImpl.createHandmadeInvoice for verification. Arguments
 * are read in onCreate, so instances must come from the two factory methods; initViews then
 * prefills every field when an InvoiceInfo was passed, which puts the screen in correction mode.
 * parseTypeCode decides whether the amount field or the check-code field is shown, through
 * refreshInputsForCode, which runs once during prefill and again on every edit of the code field.
 * onClick validates whichever fields are visible and calls verifyInvoice. On success,
 * verifyInvoice either posts correction events and closes the activity, or opens
 * EditInvoiceActivity.
 */
package com.cydenix.invoice.ui.invoice.input;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentInvoiceInputBinding;
import com.cydenix.invoice.ui.invoice.InvoiceChangeEvent;
import com.cydenix.invoice.ui.invoice.InvoiceCorrectionEvent;
import com.cydenix.invoice.ui.invoice.verify.VerifyCationDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 录入发票
 */
public class InvoiceInputFragment extends BaseBindingFragment<FragmentInvoiceInputBinding>
    implements View.OnClickListener {

    private static final String ENTRY_TYPE_KEY = "ENTYPE";
    private static final String INVOICE_KEY = "PARAM_INVOICE";
    private static final String IS_OCR_KEY = "PARAM_IS_OCR";
    /**
     * Read in onCreate with a default of -1 when the argument is absent, and passed on unchanged
     * to EditInvoiceActivity after a successful check.
     */
    private int entryType;
    private UserInfo userInfo;
    private AddCostInfo addCostInfo;
    /**
     * Non-null only when created by newInstanceWithInvoice with an invoice; it switches initViews
     * into prefill mode and makes onSuccess take the correction branch.
     */
    private InvoiceInfo invoiceInfo;
    /**
     * Only affects the annex layout in prefill mode: true keeps it hidden, false shows it.
     */
    private boolean isOcr;

    /**
     * No invoice or OCR flag is stored, so onCreate leaves invoiceInfo null and isOcr false.
     */
    public static InvoiceInputFragment newInstance(int entryType, AddCostInfo addCostInfo,
        UserInfo userInfo) {
        InvoiceInputFragment invoiceInputFragment = new InvoiceInputFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ENTRY_TYPE_KEY, entryType);
        bundle.putSerializable(Constant.originalUserInfoKey, userInfo);
        bundle.putSerializable("AddCostInfo", addCostInfo);
        invoiceInputFragment.setArguments(bundle);
        return invoiceInputFragment;
    }

    /**
     * isOcr must be non-null, because Bundle.putBoolean takes a primitive and auto-unboxing a null
     * Boolean throws NullPointerException.
     */
    public static InvoiceInputFragment newInstanceWithInvoice(int entryType,
        AddCostInfo addCostInfo, UserInfo userInfo, InvoiceInfo invoiceInfo, Boolean isOcr) {
        InvoiceInputFragment invoiceInputFragment = new InvoiceInputFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ENTRY_TYPE_KEY, entryType);
        bundle.putSerializable(Constant.originalUserInfoKey, userInfo);
        bundle.putSerializable("AddCostInfo", addCostInfo);
        bundle.putSerializable(INVOICE_KEY, invoiceInfo);
        bundle.putBoolean(IS_OCR_KEY, isOcr);
        invoiceInputFragment.setArguments(bundle);
        return invoiceInputFragment;
    }

    /**
     * Created in initViews, so verifyInvoice depends on initViews having run first.
     */
    private InvoiceServerApiImpl invoiceServerApi;
    /**
     * Exact 12-character codes that both parseTypeCode and guessTypeCode map to "10" before any
     * digit-based rule is tried.
     */
    public String[] invoiceCodes = new String[] {"144031539110", "131001570151", "133011501118",
        "111001571071"};

    @Override
    public void initViews() {
        // The default commit label; it is replaced at prefill time when an invoice is present.
        binding.includeBottom.commonBottomTvCommit.setText("查验");
        binding.imagePicker.setMaxCount(1);
        binding.imagePicker.setFilterPdf(true);
        binding.imagePicker.setDisabled(false);
        binding.layoutAnnex.setVisibility(View.GONE);
        binding.tvTip.setVisibility(View.GONE);
        if (invoiceInfo != null) {
            binding.tvTip.setVisibility(View.VISIBLE);
            if (isOcr){
                binding.layoutAnnex.setVisibility(View.GONE);
            }
            else {
                binding.layoutAnnex.setVisibility(View.VISIBLE);
            }
            // The code's text watcher is only attached further down, so this setText does not
            // trigger it, and refreshInputsForCode is called directly to pick the amount or
            // check-code layout.
            String nullInvoiceCode = KotlinExtensionsKt.nullToEmpty(invoiceInfo.getCode());
            binding.invoiveInputLyInvoiceCode.setText(nullInvoiceCode);
            refreshInputsForCode(nullInvoiceCode);
            // Set before the number watcher is attached, so a prefilled number of 20 or more
            // characters does not switch the layout the way typing one would.
            binding.invoiveInputLyInvoiceNumber.setText(
                KotlinExtensionsKt.nullToEmpty(invoiceInfo.getNumber()));
            // Only the last six characters are kept, e.g. a 20-character check code becomes
            // substring(14, 20); check codes of six characters or fewer are not prefilled at all.
            if (!TextUtils.isEmpty(invoiceInfo.getCheckCode())
                && invoiceInfo.getCheckCode().length() > 6) {
                String checkCode = invoiceInfo.getCheckCode().substring(
                    invoiceInfo.getCheckCode().length() - 6, invoiceInfo.getCheckCode().length());
                binding.invoiveInputLyCheckCode.setText(checkCode);
            }
            if (!TextUtils.isEmpty(invoiceInfo.getAmountTax())) {
                String s = invoiceInfo.getAmountTax();
                binding.invoiveInputLyCash.setText(s);
            }

            // The billing date is stored as a millisecond string; Long.parseLong throws
            // NumberFormatException on non-numeric text, and an empty value falls back to the
            // current time.
            String timeStr = KotlinExtensionsKt.nullToEmpty(invoiceInfo.getBillingDate());
            if (TextUtils.isEmpty(timeStr)) {
                binding.invoiveInputLyTime.setEndDate(getTodayMillis());
                binding.invoiveInputLyTime.setText(String.valueOf(getTodayMillis()));
            } else {
                binding.invoiveInputLyTime.setEndDate(Long.parseLong(timeStr));
                binding.invoiveInputLyTime.setText(timeStr);
            }
            // Stored attachments take priority; otherwise the OCR image URL is used if present,
            // and an empty list leaves the picker untouched because setAttachmentUrls returns
            // early.
            if (ListUtil.isEmpty(invoiceInfo.getAttachments())) {
                ArrayList<String> attachments = new ArrayList<>();
                if (!TextUtils.isEmpty(invoiceInfo.getOcr())) {
                    attachments.add(invoiceInfo.getOcr());
                }
                setAttachmentUrls(attachments);
            } else {
                setAttachmentUrls(invoiceInfo.getAttachments());
            }

            binding.includeBottom.commonBottomTvCommit.setText("提交查验");
            // The click listener is registered only here, so the error-layout case in onClick can
            // rely on invoiceInfo being non-null.
            binding.invoiceDetailLyError.setOnClickListener(this);
            binding.invoiceDetailLyError.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(invoiceInfo.getReason())) {
                binding.invoiceDetailLyError.setVisibility(View.VISIBLE);
                binding.invoiceDetailTvError.setText(invoiceInfo.getReason());
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
                // colour must hold a valid colour string whenever entryStatus is non-null.
                if (invoiceInfo.getEntryStatus() != null && !TextUtils.isEmpty(invoiceInfo.getColour())) {
                    binding.invoiceDetailLyError.setBackgroundColor(
                        Color.parseColor(invoiceInfo.getColour()));
                }
            }
            binding.invoiceDetailTvMore.setVisibility(View.GONE);
            if (invoiceInfo.getVerifyLogDTOList() != null && !invoiceInfo.getVerifyLogDTOList().isEmpty()){
                binding.invoiceDetailTvMore.setVisibility(View.VISIBLE);
            }

            // Styles the error text itself: the to-be-confirmed and unsubmitted statuses show no
            // icon, and every other status gets the warning icon on the left.
            if (!TextUtils.isEmpty(invoiceInfo.getReason()) && invoiceInfo.getEntryStatus() != null) {
                if (Constant.toBeConfirmedStatus.equals(invoiceInfo.getEntryStatus())
                        || Constant.unsubmittedStatus.equals(invoiceInfo.getEntryStatus())) {
                    ViewUtil.clearDrawables(binding.invoiceDetailTvError);
                } else {
                    ViewUtil.setLeftDrawable(requireContext(), binding.invoiceDetailTvError, R.mipmap.icon_tips_worng);
                }

                if (!TextUtils.isEmpty(invoiceInfo.getColour())) {
                    binding.invoiceDetailTvError.setBackgroundColor(
                            Color.parseColor(invoiceInfo.getColour()));
                }
                binding.invoiceDetailTvError.setText(invoiceInfo.getReason());
                binding.invoiceDetailTvError.setVisibility(View.VISIBLE);
            }
        }

        // Restricts the amount field to digits with an optional decimal point.
        binding.invoiveInputLyCash.getContentEditText()
            .setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        invoiceServerApi = new InvoiceServerApiImpl();

        // Re-evaluates the invoice type on every edit, so the visible field follows the code as it
        // is typed.
        binding.invoiveInputLyInvoiceCode.getContentEditText()
            .addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                        int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refreshInputsForCode(s.toString());
                    }
                });

        binding.invoiveInputLyInvoiceNumber.getContentEditText()
            .addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Numbers of 20 or more characters force the amount field on, relabelled as
                    // the tax-inclusive total. A shorter number does not undo this; only a later
                    // edit of the code field can change the layout again.
                    if (editable.toString().length() >= 20) {
                        binding.invoiveInputLyCash.setVisibility(View.VISIBLE);
                        binding.invoiveInputLyCheckCode.setVisibility(View.GONE);

                        binding.invoiveInputLyCash.getLeftText().setText("价税合计");
                        binding.invoiveInputLyCash.getContentEditText().setHint("请输入价税合计");
                    }
                }
            });

        // Limits the date picker to the current moment, replacing the end date set from the
        // billing date during prefill.
        binding.invoiveInputLyTime.setEndDate(getTodayMillis());
        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this);
    }

    /**
     * Older type-code mapping; codes it cannot classify map to "99".
     */
    private String guessTypeCode(String invoiceCode) {
        // "99" remains the result for any length other than 10 or 12, and for 12-character codes
        // no rule matches.
        String typeCode = "99";
        if (invoiceCode.length() == 12) {
            // The eighth character, used only when the code is not in invoiceCodes and does not
            // start with '0'.
            String digit = invoiceCode.substring(7, 8);
            for (int i = 0; i < invoiceCodes.length; i++) {
                if (invoiceCode.equals(invoiceCodes[i])) {
                    typeCode = "10";
                    break;
                }
            }
            if (typeCode.equals("99")) {
                // Codes starting with '0' are classified by their last two characters, e.g.
                // "012345678911" gives suffix "11" and type "10"; unlike parseTypeCode, suffix
                // "13" is not handled here and stays "99".
                if (invoiceCode.charAt(0) == '0') {
                    String suffix = invoiceCode.substring(10, 12);
                    if (suffix.equals("11")) {
                        typeCode = "10";
                    } else if (suffix.equals("04") || suffix.equals("05")) {
                        typeCode = "04";
                    } else if (suffix.equals("06") || suffix.equals("07")) {
                        typeCode = "11";
                    } else if (suffix.equals("12")) {
                        typeCode = "14";
                    } else if (suffix.equals("17")) {
                        typeCode = "15";
                    }
                } else if (digit.equals("2")) {
                    return "03";
                }
            }
            return typeCode;
        }
        // Ten-character codes use the eighth character with the same digit groups as
        // parseTypeCode.
        if (invoiceCode.length() == 10) {
            String digit = invoiceCode.substring(7, 8);
            if (digit.equals("1") || digit.equals("5")) {
                typeCode = "01";
            } else if (digit.equals("6") || digit.equals("3")) {
                typeCode = "04";
            } else if (digit.equals("7") || digit.equals("2")) {
                typeCode = "02";
            }
        }
        return typeCode;
    }

    /**
     * An unrecognised code makes parseTypeCode return null, and the early return keeps whatever
     * layout was showing before.
     */
    private void refreshInputsForCode(String code) {
        String invoiceTypeCode = parseTypeCode(code);
        if (TextUtils.isEmpty(invoiceTypeCode)) {
            return;
        }
        // These four types are checked with a check code instead of an amount.
        if ("04".equals(invoiceTypeCode) || "10".equals(invoiceTypeCode)
                || "11".equals(invoiceTypeCode) || "14".equals(invoiceTypeCode)) {
            binding.invoiveInputLyCash.setVisibility(View.GONE);
            binding.invoiveInputLyCheckCode.setVisibility(View.VISIBLE);
            return;
        }
        // All remaining recognised types need an amount whose label depends on the type. For
        // example, "1100123150" has '1' as its eighth character, parses to "01", and gets the
        // default label.
        binding.invoiveInputLyCash.setVisibility(View.VISIBLE);
        binding.invoiveInputLyCheckCode.setVisibility(View.GONE);
        String leftValue = "开具金额(不含税)";
        if (invoiceTypeCode.equals("03")) {
            leftValue = "不含税价";
        } else if (invoiceTypeCode.equals("15")) {
            leftValue = "车价合计";
        }
        binding.invoiveInputLyCash.getLeftText().setText(leftValue);
        // The hint reuses the label so the prompt matches the amount being asked for.
        binding.invoiveInputLyCash.getContentEditText().setHint("请输入" + leftValue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_bottom_tv_commit:
                // Despite its name, code holds the invoice number; the invoice code field itself
                // is not validated and is sent even when empty.
                String code = binding.invoiveInputLyInvoiceNumber.getTextContent();
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入发票号码");
                    return;
                }
                String date = binding.invoiveInputLyTime.getDate();
                if (TextUtils.isEmpty(date)) {
                    showMessage("请选择开票日期");
                    return;
                }
                String checkCode = binding.invoiveInputLyCheckCode.getTextContent();
                // The check code and amount are required only when their fields are visible, which
                // refreshInputsForCode and the number watcher decide.
                if (binding.invoiveInputLyCheckCode.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(checkCode)) {
                    showMessage("请输入校验码后6位");
                    return;
                }

                String money = binding.invoiveInputLyCash.getTextContent();
                if (binding.invoiveInputLyCash.getVisibility() == View.VISIBLE && TextUtils
                    .isEmpty(money)) {
                    // The message uses the amount field's current label, so it names the
                    // type-specific amount.
                    showMessage("请输入" + binding.invoiveInputLyCash.getLeftText().getText());
                    return;
                }
                // The tracking event is recorded before the request and does not depend on its
                // outcome.
                trackEvent(UmengUtil.INPUT_EXAMINE);
                verifyInvoice(binding.invoiveInputLyInvoiceCode.getTextContent(),
                    binding.invoiveInputLyInvoiceNumber.getTextContent(),
                    binding.invoiveInputLyTime.getDate(), checkCode, money);
                break;
            case R.id.invoice_detail_ly_error:
                // A tap opens the verification log screen only when logs exist, which matches when
                // the "more" indicator is shown.
                if (invoiceInfo.getVerifyLogDTOList() != null && !invoiceInfo.getVerifyLogDTOList().isEmpty()){
                    VerifyCationDetailActivity.start(requireContext(), invoiceInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Derives the invoice type code from the length and digits of the invoice code.
     */
    public String parseTypeCode(String invoiceCode) {
        if (invoiceCode == null) {
            return null;
        }
        // Ten-digit codes are classified by the eighth character alone; a code whose eighth
        // character is not a digit is left unclassified, since this method also runs from the
        // code field's text watcher on every edit.
        if (invoiceCode.length() == 10 && Character.isDigit(invoiceCode.charAt(7))) {
            String substring = invoiceCode.substring(7, 8);
            Integer code = Integer.parseInt(substring);
            if (code == 1 || code == 5) {
                return "01";
            } else if (code == 6 || code == 3) {
                return "04";
            } else if (code == 7 || code == 2) {
                return "02";
            }
        }
        // Twelve-character codes check the exact list first, then the last two characters for
        // codes starting with '0', and the eighth character otherwise.
        if (invoiceCode.length() == 12) {
            boolean isMultiInvoice = false;
            for (int i = 0; i < invoiceCodes.length; i++) {
                if (invoiceCodes[i].equals(invoiceCode)) {
                    isMultiInvoice = true;
                    break;
                }
            }
            if (isMultiInvoice) {
                return "10";
            }

            // For example, "012345678904" starts with '0' and ends in "04", so it returns "04".
            // Suffixes not listed fall out of the switch to null.
            if (invoiceCode.charAt(0) == '0') {
                String substring = invoiceCode.substring(10, 12);
                switch (substring) {
                    case "04":
                    case "05":
                        return "04";
                    case "06":
                    case "07":
                        return "11";
                    case "13":
                        return "08";
                    case "12":
                        return "14";
                    case "17":
                        return "15";
                    case "11":
                        return "10";
                }
            } else {
                if ("2".equals(invoiceCode.substring(7, 8))) {
                    return "03";
                }
            }
        }
        // Returns null rather than a fallback code; refreshInputsForCode treats that as "leave the
        // layout as is".
        return null;
    }

    /**
     * 查验发票
     */
    private void verifyInvoice(String invoiceCode, String invoiceNum, String invoiceDate,
        String invoiceCheckCode, String invoiceCash) {
        showLoading();
        // Only the first picked image is sent. Its URL and file name become empty strings when
        // nothing was picked, since the picker is limited to one image in initViews.
        List<ImageUploadInfo> list = binding.imagePicker.getImages();
        String formatImgs = "";
        String ossKeyStr = "";
        if (!ListUtil.isEmpty(list)) {
            ImageUploadInfo info = list.get(0);
            formatImgs = info.getUrl();
            ossKeyStr = info.getFileName();
        }

        // userInfo must be non-null here, because its id is read when the request is built.
        invoiceServerApi.createHandmadeInvoice(invoiceCode, invoiceNum, invoiceDate,
            invoiceCheckCode, invoiceCash, this.userInfo.getId(),
            formatImgs, ossKeyStr, new CallBack<InvoiceInfo>() {
                @Override
                public void onSuccess(InvoiceInfo invoice, String status, String msg) {
                    // Loading is hidden before the lifecycle check, so the spinner is cleared even
                    // if the screen is already going away.
                    hideLoading();
                    // The response can arrive after the fragment is detached or the activity is
                    // closing; returning here avoids touching views and starting a new screen.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Clearing the code field triggers its watcher, and parseTypeCode returns null
                    // for the empty text, so the previous layout stays as it was.
                    binding.invoiveInputLyCash.setText(null);
                    binding.invoiveInputLyCheckCode.setText(null);
                    binding.invoiveInputLyInvoiceCode.setText(null);
                    binding.invoiveInputLyInvoiceNumber.setText(null);
                    binding.invoiveInputLyTime.setText(null);
                    // In correction mode, addCostInfo must be non-null because its location goes
                    // into the correction event. The change event follows, and the activity closes
                    // without opening the edit screen.
                    if (invoiceInfo != null) {
                        // 纠正重查
                        EventBus.getDefault()
                            .post(
                                new InvoiceCorrectionEvent(invoice,
                                    addCostInfo.getLocation()
                                ));
                        EventBus.getDefault().post(
                            new InvoiceChangeEvent());
                        ToastUtils.show("纠正重查成功!");
                        getActivity().finish();
                        return;
                    }
                    // A successful call that returns no invoice leaves the fragment open with its
                    // fields cleared.
                    if (invoice != null) {
                        EditInvoiceActivity.startWithSave(getContext(), addCostInfo,
                            invoice, entryType, false, userInfo);
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailed(int code, String status, String message) {
                    // Unlike onSuccess, this path does not check whether the activity is still
                    // alive before showing the message.
                    showMessage(message);
                    hideLoading();
                }
            });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which holds only for instances built by the factory
        // methods.
        entryType = getArguments().getInt(ENTRY_TYPE_KEY, -1);
        userInfo = (UserInfo) getArguments().getSerializable(Constant.originalUserInfoKey);
        addCostInfo = (AddCostInfo) getArguments().getSerializable("AddCostInfo");
        isOcr = getArguments().getBoolean(IS_OCR_KEY,false);
        // The cast runs only when the key is present, so invoiceInfo stays null for newInstance.
        Serializable mayInvoice = getArguments().getSerializable(INVOICE_KEY);
        if (mayInvoice != null) {
            invoiceInfo = (InvoiceInfo) mayInvoice;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the image picker's resources through the binding when the fragment is
        // destroyed.
        binding.imagePicker.release();
    }

    public long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        // Adding zero days leaves the calendar unchanged, so the result is the current instant
        // rather than the start of the day.
        calendar.add(Calendar.DATE, 0);
        return calendar.getTimeInMillis();
    }

    public List<String> getImageUrls() {
        // Returns null, after showing a toast, while an upload is still in progress; otherwise
        // returns the URLs of all picked images, possibly an empty list.
        if (binding.imagePicker.isUploading()) {
            ToastUtils.show("图片未上传完成");
            return null;
        }
        List<ImageUploadInfo> images = binding.imagePicker.getImages();
        List<String> urls = new ArrayList<>();
        for (ImageUploadInfo image : images) {
            urls.add(image.getUrl());
        }
        return urls;
    }

    /**
     * Replaces the picker's contents with one entry per URL, each using the URL as both remote URL
     * and source path and set to state 2; a null or empty list leaves the picker unchanged.
     */
    public void setAttachmentUrls(List<String> urls) {
        if (ListUtil.isEmpty(urls)) {
            return;
        }
        List<ImageUploadInfo> imageUploadInfoList = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageUploadInfo imageUploadInfo = new ImageUploadInfo();
            imageUploadInfo.setUrl(urls.get(i));
            imageUploadInfo.setSrcPath(urls.get(i));
            imageUploadInfo.setState(2);
            imageUploadInfoList.add(imageUploadInfo);
        }
        binding.imagePicker.setListImage(imageUploadInfoList);
    }
}
