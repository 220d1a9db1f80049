/*
 * Connects the views of the activity_supplier_approve_details layout to typed final fields, so
 * callers reach each one without repeating lookups. A caller either inflates the layout through
 * one of the two inflate overloads, both of which end in bind, or passes an already-inflated root
 * straight to bind. bind looks up every required id in a fixed order, stops at the first one it
 * cannot find and throws, so a binding object exists only when every view was found. The root must
 * be a ConstraintLayout because bind casts it, and getRoot hands that same root back to the
 * caller.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MyEditTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 供应商审批详情
 */
public final class ActivitySupplierApproveDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and returned by getRoot; every public field below was
     * found by searching from this view, so all of them live inside its hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here on is final and set once in the constructor to the view bind
     * found under the id with the matching name, for example R.id.address_layout for this one;
     * because the fields never change, inflating the layout again needs a new binding.
     */
    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final LinearLayout contactNumberLayout;

    @NonNull
    public final LinearLayout currencyLayout;

    /**
     * Typed as the project's MyEditTextView, so the view under R.id.ed_remark_content must be that
     * class or a subclass; any other class makes bind fail with ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final MyEditTextView edRemarkContent;

    @NonNull
    public final LinearLayout externalEncodingLayout;

    /**
     * A Fresco SimpleDraweeView; the same type rule holds, so a plain ImageView under
     * R.id.img_company_logo would fail in bind.
     */
    @NonNull
    public final SimpleDraweeView imgCompanyLogo;

    @NonNull
    public final LinearLayout labelLayout;

    /**
     * A ConstraintLayout nested inside the root; it is a separate view from rootView, found under
     * R.id.layout_title.
     */
    @NonNull
    public final ConstraintLayout layoutTitle;

    /**
     * The line fields are typed as plain View, so any view class under these ids is accepted; they
     * are ordered by name as text, line1 then line10 to line13 then line2, and bind looks them up
     * in that same order.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line10;

    @NonNull
    public final View line11;

    @NonNull
    public final View line12;

    @NonNull
    public final View line13;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final View line7;

    @NonNull
    public final View line8;

    @NonNull
    public final View line9;

    @NonNull
    public final View lineCompanyOne;

    /**
     * Three separate RecyclerViews; nothing in this class gives them an adapter or layout manager,
     * so the caller has to set both before they show any rows.
     */
    @NonNull
    public final RecyclerView mApprovalFlowRecyclerView;

    @NonNull
    public final RecyclerView mApprovalRecyclerView;

    @NonNull
    public final RecyclerView mBankRecyclerView;

    /**
     * Another SimpleDraweeView, under R.id.mBillImg, with the same type rule as imgCompanyLogo.
     */
    @NonNull
    public final SimpleDraweeView mBillImg;

    @NonNull
    public final TextView mBillType;

    /**
     * A LinearLayout found under R.id.mBottomGroup.
     */
    @NonNull
    public final LinearLayout mBottomGroup;

    /**
     * mCompany and mName are TextViews under R.id.mCompany and R.id.mName, separate from the
     * tvCompanyName and tvSupplierName fields, which come from other ids.
     */
    @NonNull
    public final TextView mCompany;

    @NonNull
    public final TextView mName;

    /**
     * A NestedScrollView under R.id.mScrollViewLayout; bind requires exactly that class or a
     * subclass.
     */
    @NonNull
    public final NestedScrollView mScrollViewLayout;

    /**
     * Declared as ImageView, so any ImageView subclass under R.id.mStatusImg passes the lookup.
     */
    @NonNull
    public final ImageView mStatusImg;

    @NonNull
    public final TextView mTvApprovalFlowTitle;

    @NonNull
    public final TextView mTvApprovalTitle;

    /**
     * Each of these LinearLayouts is required; if the layout drops one, bind throws even though
     * the caller may never touch that field.
     */
    @NonNull
    public final LinearLayout paymentTermsLayout;

    @NonNull
    public final LinearLayout registerPhoneLayout;

    @NonNull
    public final LinearLayout supplierCategoryLayout;

    @NonNull
    public final LinearLayout supplierLayout;

    @NonNull
    public final LinearLayout taxRateLayout;

    @NonNull
    public final LinearLayout taxpayerNumberLayout;

    /**
     * titleLayout is a LinearLayout under R.id.title_layout, while layoutTitle is a
     * ConstraintLayout under R.id.layout_title; the two names are close but the ids and types
     * differ.
     */
    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Many TextViews come in pairs such as tv_address and tv_address_text; each has its own id,
     * and nothing in this class ties one to the other.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressText;

    @NonNull
    public final TextView tvBankTitle;

    @NonNull
    public final TextView tvCompanyBranchName;

    @NonNull
    public final TextView tvCompanyCoding;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCompanyTitle;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContactNumber;

    @NonNull
    public final TextView tvContactNumberText;

    @NonNull
    public final TextView tvContactText;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvCurrencyText;

    /**
     * A TextView under R.id.tv_default; it is required like every other field.
     */
    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvExternalEncoding;

    @NonNull
    public final TextView tvExternalEncodingText;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLabelText;

    @NonNull
    public final TextView tvPaymentTerms;

    @NonNull
    public final TextView tvPaymentTermsText;

    @NonNull
    public final TextView tvRegisterPhone;

    @NonNull
    public final TextView tvRegisterPhoneText;

    @NonNull
    public final TextView tvRemarkTitle;

    @NonNull
    public final TextView tvSupplierCategory;

    @NonNull
    public final TextView tvSupplierCategoryText;

    @NonNull
    public final TextView tvSupplierCode;

    @NonNull
    public final TextView tvSupplierName;

    @NonNull
    public final TextView tvSupplierNameText;

    @NonNull
    public final TextView tvTaxRate;

    @NonNull
    public final TextView tvTaxRateText;

    @NonNull
    public final TextView tvTaxpayerNumber;

    @NonNull
    public final TextView tvTaxpayerNumberText;

    @NonNull
    public final TextView tvVisibleRange;

    @NonNull
    public final TextView tvVisibleRangeText;

    /**
     * The last field and the last id bind checks, so it is reported only when every earlier lookup
     * has succeeded.
     */
    @NonNull
    public final LinearLayout visibleRangeLayout;

    /**
     * Private, so bind is its only caller, and it runs only after every lookup has returned a
     * view. Many parameters share a type (View, TextView, LinearLayout), so two arguments of the
     * same type swapped in bind's call would still compile and bind the wrong views; the parameter
     * order and that argument list have to change together.
     */
    private ActivitySupplierApproveDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addressLayout, @NonNull LinearLayout contactLayout,
            @NonNull LinearLayout contactNumberLayout, @NonNull LinearLayout currencyLayout,
            @NonNull MyEditTextView edRemarkContent, @NonNull LinearLayout externalEncodingLayout,
            @NonNull SimpleDraweeView imgCompanyLogo, @NonNull LinearLayout labelLayout,
            @NonNull ConstraintLayout layoutTitle, @NonNull View line1, @NonNull View line10,
            @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
            @NonNull View line7, @NonNull View line8, @NonNull View line9,
            @NonNull View lineCompanyOne, @NonNull RecyclerView mApprovalFlowRecyclerView,
            @NonNull RecyclerView mApprovalRecyclerView, @NonNull RecyclerView mBankRecyclerView,
            @NonNull SimpleDraweeView mBillImg, @NonNull TextView mBillType,
            @NonNull LinearLayout mBottomGroup, @NonNull TextView mCompany, @NonNull TextView mName,
            @NonNull NestedScrollView mScrollViewLayout, @NonNull ImageView mStatusImg,
            @NonNull TextView mTvApprovalFlowTitle, @NonNull TextView mTvApprovalTitle,
            @NonNull LinearLayout paymentTermsLayout, @NonNull LinearLayout registerPhoneLayout,
            @NonNull LinearLayout supplierCategoryLayout, @NonNull LinearLayout supplierLayout,
            @NonNull LinearLayout taxRateLayout, @NonNull LinearLayout taxpayerNumberLayout,
            @NonNull LinearLayout titleLayout, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressText, @NonNull TextView tvBankTitle,
            @NonNull TextView tvCompanyBranchName, @NonNull TextView tvCompanyCoding,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyTitle,
            @NonNull TextView tvContact, @NonNull TextView tvContactNumber,
            @NonNull TextView tvContactNumberText, @NonNull TextView tvContactText,
            @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyText,
            @NonNull TextView tvDefault, @NonNull TextView tvExternalEncoding,
            @NonNull TextView tvExternalEncodingText, @NonNull TextView tvLabel,
            @NonNull TextView tvLabelText, @NonNull TextView tvPaymentTerms,
            @NonNull TextView tvPaymentTermsText, @NonNull TextView tvRegisterPhone,
            @NonNull TextView tvRegisterPhoneText, @NonNull TextView tvRemarkTitle,
            @NonNull TextView tvSupplierCategory, @NonNull TextView tvSupplierCategoryText,
            @NonNull TextView tvSupplierCode, @NonNull TextView tvSupplierName,
            @NonNull TextView tvSupplierNameText, @NonNull TextView tvTaxRate,
            @NonNull TextView tvTaxRateText, @NonNull TextView tvTaxpayerNumber,
            @NonNull TextView tvTaxpayerNumberText, @NonNull TextView tvVisibleRange,
            @NonNull TextView tvVisibleRangeText, @NonNull LinearLayout visibleRangeLayout) {
        // Plain stores with no checks; the @NonNull annotations are not enforced at runtime, so
        // non-null values rest entirely on bind's lookups.
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.contactLayout = contactLayout;
        this.contactNumberLayout = contactNumberLayout;
        this.currencyLayout = currencyLayout;
        this.edRemarkContent = edRemarkContent;
        this.externalEncodingLayout = externalEncodingLayout;
        this.imgCompanyLogo = imgCompanyLogo;
        this.labelLayout = labelLayout;
        this.layoutTitle = layoutTitle;
        this.line1 = line1;
        this.line10 = line10;
        this.line11 = line11;
        this.line12 = line12;
        this.line13 = line13;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.line9 = line9;
        this.lineCompanyOne = lineCompanyOne;
        // The RecyclerView fields are stored just as the other views are; any adapter state
        // belongs to the views themselves, not to this binding.
        this.mApprovalFlowRecyclerView = mApprovalFlowRecyclerView;
        this.mApprovalRecyclerView = mApprovalRecyclerView;
        this.mBankRecyclerView = mBankRecyclerView;
        this.mBillImg = mBillImg;
        this.mBillType = mBillType;
        this.mBottomGroup = mBottomGroup;
        this.mCompany = mCompany;
        this.mName = mName;
        this.mScrollViewLayout = mScrollViewLayout;
        this.mStatusImg = mStatusImg;
        this.mTvApprovalFlowTitle = mTvApprovalFlowTitle;
        this.mTvApprovalTitle = mTvApprovalTitle;
        this.paymentTermsLayout = paymentTermsLayout;
        this.registerPhoneLayout = registerPhoneLayout;
        this.supplierCategoryLayout = supplierCategoryLayout;
        this.supplierLayout = supplierLayout;
        this.taxRateLayout = taxRateLayout;
        this.taxpayerNumberLayout = taxpayerNumberLayout;
        this.titleLayout = titleLayout;
        this.tvAddress = tvAddress;
        this.tvAddressText = tvAddressText;
        this.tvBankTitle = tvBankTitle;
        this.tvCompanyBranchName = tvCompanyBranchName;
        this.tvCompanyCoding = tvCompanyCoding;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyTitle = tvCompanyTitle;
        this.tvContact = tvContact;
        this.tvContactNumber = tvContactNumber;
        this.tvContactNumberText = tvContactNumberText;
        this.tvContactText = tvContactText;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyText = tvCurrencyText;
        this.tvDefault = tvDefault;
        this.tvExternalEncoding = tvExternalEncoding;
        this.tvExternalEncodingText = tvExternalEncodingText;
        this.tvLabel = tvLabel;
        this.tvLabelText = tvLabelText;
        this.tvPaymentTerms = tvPaymentTerms;
        this.tvPaymentTermsText = tvPaymentTermsText;
        this.tvRegisterPhone = tvRegisterPhone;
        this.tvRegisterPhoneText = tvRegisterPhoneText;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvSupplierCategory = tvSupplierCategory;
        this.tvSupplierCategoryText = tvSupplierCategoryText;
        this.tvSupplierCode = tvSupplierCode;
        this.tvSupplierName = tvSupplierName;
        this.tvSupplierNameText = tvSupplierNameText;
        this.tvTaxRate = tvTaxRate;
        this.tvTaxRateText = tvTaxRateText;
        this.tvTaxpayerNumber = tvTaxpayerNumber;
        this.tvTaxpayerNumberText = tvTaxpayerNumberText;
        this.tvVisibleRange = tvVisibleRange;
        this.tvVisibleRangeText = tvVisibleRangeText;
        this.visibleRangeLayout = visibleRangeLayout;
    }

    /**
     * Returns the same rootView instance on every call, which is the ConstraintLayout that bind
     * received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching; with no parent, the root's layout_ attributes
     * have nothing to build LayoutParams from, so they take effect only once the caller adds the
     * root to a parent.
     */
    @NonNull
    public static ActivitySupplierApproveDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivitySupplierApproveDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets LayoutParams from it, but attach is false so inflate
        // returns the inflated root rather than parent; if parent were returned, bind would search
        // from parent and cast it as the root.
        View root = inflater.inflate(R.layout.activity_supplier_approve_details, parent, false);
        // Attaching by hand afterwards keeps root as the layout's own top view either way; for
        // example, with a FrameLayout parent and true, root becomes that FrameLayout's last child
        // and bind still receives root.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent was true, root is already in parent before bind runs, so a missing
        // view throws after the hierarchy has changed.
        return bind(root);
    }

    /**
     * Works on any view the caller supplies, including one inflated elsewhere; each lookup is
     * findViewById on rootView, which checks rootView itself and then its descendants.
     */
    @NonNull
    public static ActivitySupplierApproveDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed, which the message below reports.
        int id;
        // Every failed lookup breaks out of this block, skipping the constructor and landing on
        // the throw after it; the block ends in a return, so the throw runs only after a break.
        missingId: {
            // The first missing id in this order is the one reported; for example, if both
            // tv_currency and tv_label are missing, tv_currency is checked first and names the
            // error.
            id = R.id.address_layout;
            LinearLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }

            // Each step sets id before calling findViewById, so the id and the view being checked
            // always match when a break happens.
            id = R.id.contact_layout;
            LinearLayout contactLayout = rootView.findViewById(id);
            if (contactLayout == null) {
                break missingId;
            }

            id = R.id.contact_number_layout;
            LinearLayout contactNumberLayout = rootView.findViewById(id);
            if (contactNumberLayout == null) {
                break missingId;
            }

            id = R.id.currency_layout;
            LinearLayout currencyLayout = rootView.findViewById(id);
            if (currencyLayout == null) {
                break missingId;
            }

            id = R.id.ed_remark_content;
            // The result is assigned to a MyEditTextView variable, so a view of an unrelated class
            // under this id throws ClassCastException here rather than reaching the missing-id
            // check.
            MyEditTextView edRemarkContent = rootView.findViewById(id);
            if (edRemarkContent == null) {
                break missingId;
            }

            id = R.id.external_encoding_layout;
            LinearLayout externalEncodingLayout = rootView.findViewById(id);
            if (externalEncodingLayout == null) {
                break missingId;
            }

            // The same assignment rule applies: the view under R.id.img_company_logo must be a
            // SimpleDraweeView.
            id = R.id.img_company_logo;
            SimpleDraweeView imgCompanyLogo = rootView.findViewById(id);
            if (imgCompanyLogo == null) {
                break missingId;
            }

            id = R.id.label_layout;
            LinearLayout labelLayout = rootView.findViewById(id);
            if (labelLayout == null) {
                break missingId;
            }

            // Found by searching from the root, so it can sit anywhere in the hierarchy, not only
            // as a direct child.
            id = R.id.layout_title;
            ConstraintLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.line1;
            // Assigned to plain View, so the type never fails here; only a missing id can stop
            // this step.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line10;
            View line10 = rootView.findViewById(id);
            if (line10 == null) {
                break missingId;
            }

            id = R.id.line11;
            View line11 = rootView.findViewById(id);
            if (line11 == null) {
                break missingId;
            }

            id = R.id.line12;
            View line12 = rootView.findViewById(id);
            if (line12 == null) {
                break missingId;
            }

            id = R.id.line13;
            View line13 = rootView.findViewById(id);
            if (line13 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = rootView.findViewById(id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.line7;
            View line7 = rootView.findViewById(id);
            if (line7 == null) {
                break missingId;
            }

            id = R.id.line8;
            View line8 = rootView.findViewById(id);
            if (line8 == null) {
                break missingId;
            }

            id = R.id.line9;
            View line9 = rootView.findViewById(id);
            if (line9 == null) {
                break missingId;
            }

            // line_company_one is checked after line9, following name order rather than screen
            // position.
            id = R.id.line_company_one;
            View lineCompanyOne = rootView.findViewById(id);
            if (lineCompanyOne == null) {
                break missingId;
            }

            id = R.id.mApprovalFlowRecyclerView;
            // The three RecyclerView lookups run one after another; if the layout replaces one
            // with another list view class, the assignment throws ClassCastException.
            RecyclerView mApprovalFlowRecyclerView = rootView.findViewById(id);
            if (mApprovalFlowRecyclerView == null) {
                break missingId;
            }

            id = R.id.mApprovalRecyclerView;
            RecyclerView mApprovalRecyclerView = rootView.findViewById(id);
            if (mApprovalRecyclerView == null) {
                break missingId;
            }

            id = R.id.mBankRecyclerView;
            RecyclerView mBankRecyclerView = rootView.findViewById(id);
            if (mBankRecyclerView == null) {
                break missingId;
            }

            id = R.id.mBillImg;
            SimpleDraweeView mBillImg = rootView.findViewById(id);
            if (mBillImg == null) {
                break missingId;
            }

            id = R.id.mBillType;
            TextView mBillType = rootView.findViewById(id);
            if (mBillType == null) {
                break missingId;
            }

            id = R.id.mBottomGroup;
            LinearLayout mBottomGroup = rootView.findViewById(id);
            if (mBottomGroup == null) {
                break missingId;
            }

            id = R.id.mCompany;
            TextView mCompany = rootView.findViewById(id);
            if (mCompany == null) {
                break missingId;
            }

            id = R.id.mName;
            TextView mName = rootView.findViewById(id);
            if (mName == null) {
                break missingId;
            }

            id = R.id.mScrollViewLayout;
            // Must be a NestedScrollView or subclass; a plain ScrollView under this id would fail
            // the assignment.
            NestedScrollView mScrollViewLayout = rootView.findViewById(id);
            if (mScrollViewLayout == null) {
                break missingId;
            }

            // Any ImageView subclass passes this step, SimpleDraweeView included.
            id = R.id.mStatusImg;
            ImageView mStatusImg = rootView.findViewById(id);
            if (mStatusImg == null) {
                break missingId;
            }

            id = R.id.mTvApprovalFlowTitle;
            TextView mTvApprovalFlowTitle = rootView.findViewById(id);
            if (mTvApprovalFlowTitle == null) {
                break missingId;
            }

            id = R.id.mTvApprovalTitle;
            TextView mTvApprovalTitle = rootView.findViewById(id);
            if (mTvApprovalTitle == null) {
                break missingId;
            }

            id = R.id.payment_terms_layout;
            LinearLayout paymentTermsLayout = rootView.findViewById(id);
            if (paymentTermsLayout == null) {
                break missingId;
            }

            id = R.id.register_phone_layout;
            LinearLayout registerPhoneLayout = rootView.findViewById(id);
            if (registerPhoneLayout == null) {
                break missingId;
            }

            id = R.id.supplier_category_layout;
            LinearLayout supplierCategoryLayout = rootView.findViewById(id);
            if (supplierCategoryLayout == null) {
                break missingId;
            }

            id = R.id.supplier_layout;
            LinearLayout supplierLayout = rootView.findViewById(id);
            if (supplierLayout == null) {
                break missingId;
            }

            id = R.id.tax_rate_layout;
            LinearLayout taxRateLayout = rootView.findViewById(id);
            if (taxRateLayout == null) {
                break missingId;
            }

            id = R.id.taxpayer_number_layout;
            LinearLayout taxpayerNumberLayout = rootView.findViewById(id);
            if (taxpayerNumberLayout == null) {
                break missingId;
            }

            // R.id.title_layout is looked up separately from R.id.layout_title, which was found
            // earlier as a ConstraintLayout.
            id = R.id.title_layout;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_text;
            TextView tvAddressText = rootView.findViewById(id);
            if (tvAddressText == null) {
                break missingId;
            }

            id = R.id.tv_bank_title;
            TextView tvBankTitle = rootView.findViewById(id);
            if (tvBankTitle == null) {
                break missingId;
            }

            id = R.id.tv_company_branch_name;
            TextView tvCompanyBranchName = rootView.findViewById(id);
            if (tvCompanyBranchName == null) {
                break missingId;
            }

            id = R.id.tv_company_coding;
            TextView tvCompanyCoding = rootView.findViewById(id);
            if (tvCompanyCoding == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_company_title;
            TextView tvCompanyTitle = rootView.findViewById(id);
            if (tvCompanyTitle == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = rootView.findViewById(id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_contact_number;
            TextView tvContactNumber = rootView.findViewById(id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tv_contact_number_text;
            TextView tvContactNumberText = rootView.findViewById(id);
            if (tvContactNumberText == null) {
                break missingId;
            }

            id = R.id.tv_contact_text;
            TextView tvContactText = rootView.findViewById(id);
            if (tvContactText == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = rootView.findViewById(id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_currency_text;
            TextView tvCurrencyText = rootView.findViewById(id);
            if (tvCurrencyText == null) {
                break missingId;
            }

            // A missing tv_default is reported only if every lookup before it has succeeded.
            id = R.id.tv_default;
            TextView tvDefault = rootView.findViewById(id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_external_encoding;
            TextView tvExternalEncoding = rootView.findViewById(id);
            if (tvExternalEncoding == null) {
                break missingId;
            }

            id = R.id.tv_external_encoding_text;
            TextView tvExternalEncodingText = rootView.findViewById(id);
            if (tvExternalEncodingText == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_label_text;
            TextView tvLabelText = rootView.findViewById(id);
            if (tvLabelText == null) {
                break missingId;
            }

            id = R.id.tv_payment_terms;
            TextView tvPaymentTerms = rootView.findViewById(id);
            if (tvPaymentTerms == null) {
                break missingId;
            }

            id = R.id.tv_payment_terms_text;
            TextView tvPaymentTermsText = rootView.findViewById(id);
            if (tvPaymentTermsText == null) {
                break missingId;
            }

            id = R.id.tv_register_phone;
            TextView tvRegisterPhone = rootView.findViewById(id);
            if (tvRegisterPhone == null) {
                break missingId;
            }

            id = R.id.tv_register_phone_text;
            TextView tvRegisterPhoneText = rootView.findViewById(id);
            if (tvRegisterPhoneText == null) {
                break missingId;
            }

            id = R.id.tv_remark_title;
            TextView tvRemarkTitle = rootView.findViewById(id);
            if (tvRemarkTitle == null) {
                break missingId;
            }

            id = R.id.tv_supplier_category;
            TextView tvSupplierCategory = rootView.findViewById(id);
            if (tvSupplierCategory == null) {
                break missingId;
            }

            id = R.id.tv_supplier_category_text;
            TextView tvSupplierCategoryText = rootView.findViewById(id);
            if (tvSupplierCategoryText == null) {
                break missingId;
            }

            id = R.id.tv_supplier_code;
            TextView tvSupplierCode = rootView.findViewById(id);
            if (tvSupplierCode == null) {
                break missingId;
            }

            id = R.id.tv_supplier_name;
            TextView tvSupplierName = rootView.findViewById(id);
            if (tvSupplierName == null) {
                break missingId;
            }

            id = R.id.tv_supplier_name_text;
            TextView tvSupplierNameText = rootView.findViewById(id);
            if (tvSupplierNameText == null) {
                break missingId;
            }

            id = R.id.tv_tax_rate;
            TextView tvTaxRate = rootView.findViewById(id);
            if (tvTaxRate == null) {
                break missingId;
            }

            id = R.id.tv_tax_rate_text;
            TextView tvTaxRateText = rootView.findViewById(id);
            if (tvTaxRateText == null) {
                break missingId;
            }

            id = R.id.tv_taxpayer_number;
            TextView tvTaxpayerNumber = rootView.findViewById(id);
            if (tvTaxpayerNumber == null) {
                break missingId;
            }

            id = R.id.tv_taxpayer_number_text;
            TextView tvTaxpayerNumberText = rootView.findViewById(id);
            if (tvTaxpayerNumberText == null) {
                break missingId;
            }

            id = R.id.tv_visible_range;
            TextView tvVisibleRange = rootView.findViewById(id);
            if (tvVisibleRange == null) {
                break missingId;
            }

            id = R.id.tv_visible_range_text;
            TextView tvVisibleRangeText = rootView.findViewById(id);
            if (tvVisibleRangeText == null) {
                break missingId;
            }

            // The final lookup; passing it means all required views exist, and only the root cast
            // below can still fail.
            id = R.id.visible_range_layout;
            LinearLayout visibleRangeLayout = rootView.findViewById(id);
            if (visibleRangeLayout == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a root that has every id but is not a
            // ConstraintLayout gets through them and then throws ClassCastException here; the
            // arguments must stay in the constructor's parameter order.
            return new ActivitySupplierApproveDetailsBinding((ConstraintLayout) rootView,
                    addressLayout, contactLayout, contactNumberLayout, currencyLayout,
                    edRemarkContent, externalEncodingLayout, imgCompanyLogo, labelLayout,
                    layoutTitle, line1, line10, line11, line12, line13, line2, line3, line4, line5,
                    line6, line7, line8, line9, lineCompanyOne, mApprovalFlowRecyclerView,
                    mApprovalRecyclerView, mBankRecyclerView, mBillImg, mBillType, mBottomGroup,
                    mCompany, mName, mScrollViewLayout, mStatusImg, mTvApprovalFlowTitle,
                    mTvApprovalTitle, paymentTermsLayout, registerPhoneLayout, supplierCategoryLayout,
                    supplierLayout, taxRateLayout, taxpayerNumberLayout, titleLayout, tvAddress,
                    tvAddressText, tvBankTitle, tvCompanyBranchName, tvCompanyCoding, tvCompanyName,
                    tvCompanyTitle, tvContact, tvContactNumber, tvContactNumberText, tvContactText,
                    tvCurrency, tvCurrencyText, tvDefault, tvExternalEncoding, tvExternalEncodingText,
                    tvLabel, tvLabelText, tvPaymentTerms, tvPaymentTermsText, tvRegisterPhone,
                    tvRegisterPhoneText, tvRemarkTitle, tvSupplierCategory, tvSupplierCategoryText,
                    tvSupplierCode, tvSupplierName, tvSupplierNameText, tvTaxRate, tvTaxRateText,
                    tvTaxpayerNumber, tvTaxpayerNumberText, tvVisibleRange, tvVisibleRangeText,
                    visibleRangeLayout);
        }
        // Only reached through a break, so a missing view fails fast with its resource name, for
        // example "com.cydenix.invoice:id/tv_tax_rate", instead of returning a binding with a
        // null field.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a handler cannot tell it apart from any other null
        // error by type alone; only the message, built from the resource name above, tells which
        // view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
