/*
 * Shows a bank-account form item in a document form and lets the user pick an account.
 * isForViewType claims items whose type maps to ACCOUNT_TYPE, onCreateViewHolder inflates the row,
 * and convert fills it on every bind. In read-only mode the stored vo is shown; otherwise tapping
 * opens AccountListActivity, and the picked card comes back on the bean's dataEvent with
 * refreshItem set to 2. All selection state (frist, bankCardInfo, vo, refreshItem) lives on the
 * FormDataJsonBean, because each bind gets a holder that RecyclerView will not reuse.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.bank.BankCardInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;

import base.app.main.ui.documents.DocumentsHelper;
import base.app.main.ui.documents.adapter.ItemDelegate;
import base.common.core.library.util.ImageLoader;

/**
 * 账户
 */
public class AccountDelegate extends ItemDelegate<FormDataJsonBean, AccountDelegate.ViewHolder> {
    /**
     * Shared form helper; supplies the read-only flag, className and requestCode used by convert
     * and the click handler.
     */
    private DocumentsHelper documentsHelper;

    public AccountDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }


    /***创建holder***/
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so that RecyclerView itself adds the row to the parent.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delegate_account_type_view,
                                parent, false)
        );
    }

    /**
     * 是否处理该类型的表单项
     */
    @Override
    public boolean isForViewType(FormDataJsonBean formDataJsonBean, int position) {
        // typeOf maps the bean's raw type string to a delegate category; only ACCOUNT_TYPE items
        // are handled here.
        return ItemDelegate.ACCOUNT_TYPE.equals(typeOf(formDataJsonBean.getType()));
    }

    @Override
    public void convert(final ViewHolder holder, final int position, final FormDataJsonBean formDataJsonBean) {
        // convert sets several visibilities only in some branches (mNon is never set back to
        // GONE), so the holder is kept out of reuse to stop that state reaching another item.
        holder.setIsRecyclable(false);
        // Two required markers exist, one per layout group, and both follow isRequired until
        // read-only mode hides them.
        holder.mMust.setVisibility(formDataJsonBean.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust9.setVisibility(formDataJsonBean.isRequired() ? View.VISIBLE : View.GONE);
        //点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen-card group, the empty-prompt group and the label all share this
                // handler.
                switch (view.getId()) {
                    case R.id.datv_group1:
                    case R.id.datv_group2:
                    case R.id.datv_label:
                        // Read-only mode attaches no listeners, but disabled items still do, so
                        // this check is what blocks the picker for them.
                        if (getDocumentsHelper(AccountDelegate.this).isReadOnly() || formDataJsonBean.isDisable()) {
                            return;
                        }
                        // The current bankCardInfo goes along as the preselection and
                        // getLimitAccount as the account-type filter. convert later reads the
                        // picked card from dataEvent when refreshItem is 2.
                        AccountListActivity.launch(holder.mName.getContext(), new SelectDataEvent(formDataJsonBean.getType(),
                                formDataJsonBean.calcLocation, formDataJsonBean.bankCardInfo, getDocumentsHelper(AccountDelegate.this).className),
                                getDocumentsHelper(AccountDelegate.this).requestCode,formDataJsonBean.getLimitAccount());
                        break;
                }
            }
        };
        holder.mName.setText(formDataJsonBean.getText());
        holder.mName2.setText(formDataJsonBean.getText());
        // The hint changes only when a placeholder is given; otherwise the layout's own hint
        // stays.
        if (!TextUtils.isEmpty(formDataJsonBean.getPlaceholder())) {
            holder.mLabel.setHint(formDataJsonBean.getPlaceholder());
        }

        // Read-only shows the saved vo. The arrows become INVISIBLE rather than GONE, so the row
        // keeps its width.
        if (documentsHelper.isReadOnly()) {
            //如果是只读
            holder.mMust.setVisibility(View.GONE);
            holder.mMust9.setVisibility(View.GONE);
            holder.mRight1.setVisibility(View.INVISIBLE);
            holder.mRight2.setVisibility(View.INVISIBLE);
            // With no vo, both groups are hidden and the "none" marker is shown instead.
            if (formDataJsonBean.getVo() != null) {
                holder.mGroup1.setVisibility(View.VISIBLE);
                holder.mGroup2.setVisibility(View.GONE);
                //加载图片
                if (formDataJsonBean.getVo().getBankAccountLogoDTO() != null) {
                    ImageLoader.load(formDataJsonBean.getVo().getBankAccountLogoDTO().getSmallLogo(), holder.mImg);
                }
                holder.mCard.setText(formDataJsonBean.getVo().account());
                // The bank line is name and opening bank joined by a dash; e.g. "Main" and
                // "Central Branch" give "Main-Central Branch". A null part prints as "null".
                holder.mBank.setText(formDataJsonBean.getVo().getName() + "-" + formDataJsonBean.getVo().getOpenBank());
            } else {
                holder.mGroup1.setVisibility(View.GONE);
                holder.mGroup2.setVisibility(View.GONE);
                holder.mNon.setVisibility(View.VISIBLE);
            }
        } else {
            //禁用
            if (formDataJsonBean.isDisable()) {
                holder.mGroup1.setBackgroundColor(getColor(formDataJsonBean.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDisableStyle(holder.mCard, formDataJsonBean.isDisable());
                setDisableStyle(holder.mBank, formDataJsonBean.isDisable());
                holder.mRight1.setVisibility(formDataJsonBean.isDisable() ? View.GONE : View.VISIBLE);
                holder.mGroup2.setBackgroundColor(getColor(formDataJsonBean.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDisableStyle(holder.mName2, formDataJsonBean.isDisable());
                setDisableStyle(holder.mLabel, formDataJsonBean.isDisable());
                holder.mRight2.setVisibility(formDataJsonBean.isDisable() ? View.GONE : View.VISIBLE);
            }
            // Listeners are attached even for disabled items; onClick checks isDisable itself.
            holder.mGroup1.setOnClickListener(onClickListener);
            holder.mGroup2.setOnClickListener(onClickListener);
            holder.mLabel.setOnClickListener(onClickListener);
            // frist is a first-bind flag on the bean. On the first bind only, bankCardInfo is
            // seeded from the server value vo. Later binds keep whatever the user has picked
            // since.
            if (formDataJsonBean.frist == 0) {
                formDataJsonBean.frist = 1;
                if (formDataJsonBean.getVo() != null) {
                    formDataJsonBean.bankCardInfo = formDataJsonBean.getVo();
                } else {
                    holder.mGroup1.setVisibility(View.GONE);
                    holder.mGroup2.setVisibility(View.VISIBLE);
                }
            }

            // refreshItem 2 means a picker result is waiting. Null data clears the selection and
            // the value; otherwise the card is stored and its id becomes the form value.
            if (formDataJsonBean.refreshItem == 2) {
                if (formDataJsonBean.dataEvent.data == null) {
                    formDataJsonBean.bankCardInfo=null;
                    formDataJsonBean.setValue(null);
                    holder.mCard.setText("");
                    holder.mBank.setText("");
                    holder.mGroup1.setVisibility(View.GONE);
                    holder.mGroup2.setVisibility(View.VISIBLE);
                } else {
                    formDataJsonBean.bankCardInfo = (BankCardInfo) formDataJsonBean.dataEvent.data;
                    formDataJsonBean.setValue(formDataJsonBean.bankCardInfo.getId());
                }
            }

            if (formDataJsonBean.bankCardInfo != null) {
                // If limitAccount is set and the card's type differs, the card is shown as
                // unselected (empty-prompt group), though bankCardInfo itself is left as is.
                if(!TextUtils.isEmpty(formDataJsonBean.getLimitAccount()) && !formDataJsonBean.getLimitAccount().equals(formDataJsonBean.bankCardInfo.getType())){

                    holder.mGroup1.setVisibility(View.GONE);
                    holder.mGroup2.setVisibility(View.VISIBLE);
                }else {
                    holder.mGroup1.setVisibility(View.VISIBLE);
                    holder.mGroup2.setVisibility(View.GONE);
                    if (formDataJsonBean.bankCardInfo.getBankAccountLogoDTO() != null) {
                        //加载图片
                        ImageLoader.load(formDataJsonBean.bankCardInfo.getBankAccountLogoDTO().getSmallLogo(), holder.mImg);
                    }
                    holder.mCard.setText(formDataJsonBean.bankCardInfo.account());
                    holder.mBank.setText(formDataJsonBean.bankCardInfo.getName() + "-" + formDataJsonBean.bankCardInfo.getOpenBank());
                }
            }
            // vo mirrors the working selection so that later read-only or first-bind logic sees
            // the latest card.
            formDataJsonBean.setVo(formDataJsonBean.bankCardInfo);
        }
        // Resetting refreshItem in both modes stops the same picker result from being applied
        // again on the next bind.
        formDataJsonBean.refreshItem = -1;
    }

    /**
     * Row views, bound by ButterKnife in the constructor. mGroup1 shows the chosen card (logo,
     * account, bank line); mGroup2 shows the title with an empty label to tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.datv_title)
        public TextView mName;
        @BindView(R.id.datv_img)
        public SimpleDraweeView mImg;
        @BindView(R.id.datv_card)
        public TextView mCard;
        @BindView(R.id.datv_bank)
        public TextView mBank;
        @BindView(R.id.datv_name)
        public TextView mName2;
        @BindView(R.id.datv_label)
        public EditText mLabel;
        @BindView(R.id.mark_must9)
        public TextView mMust9;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.mark_non)
        public TextView mNon;
        @BindView(R.id.datv_group1)
        public RelativeLayout mGroup1;
        @BindView(R.id.datv_group2)
        public LinearLayout mGroup2;
        @BindView(R.id.datv_right1)
        public ImageView mRight1;
        @BindView(R.id.datv_right2)
        public ImageView mRight2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static accessor used by the anonymous click listener to reach this delegate's helper.
     */
    public static DocumentsHelper getDocumentsHelper(AccountDelegate delegate) {
        return delegate.documentsHelper;
    }
}
