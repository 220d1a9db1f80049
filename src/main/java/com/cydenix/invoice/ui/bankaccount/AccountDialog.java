/*
 * Offers edit, delete and cancel actions for one bank card. Edit opens AddBankAccountActivity with
 * the card and its type. Delete asks for confirmation and then calls the admin or the normal
 * removal endpoint, depending on isEdit. On success it posts an AccountEvent so list screens can
 * reload; if the shared select event was holding this card, it clears it and posts it again. Each
 * outcome, success or failure, ends by dismissing the dialog.
 */
package com.cydenix.invoice.ui.bankaccount;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cydenix.base.BaseDialogFragment;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.databinding.DialogAccountBinding;
import com.cydenix.invoice.ui.bankaccount.add.AddBankAccountActivity;

import org.greenrobot.eventbus.EventBus;

public class AccountDialog extends BaseDialogFragment<DialogAccountBinding> {
    private BankCardInfo bankCardInfo;//银行卡信息
    /**
     * May be null; it is read only after a successful deletion, to clear a selection that pointed
     * at the removed card.
     */
    private SelectDataEvent selectEvent;
    private UserServerApiImpl userApi = new UserServerApiImpl();
    private LoadingDialog loadingDialog;
    /**
     * Picks removeBankAccountByAdmin when true and removeBankAccount otherwise.
     */
    private boolean isEdit;

    /**
     * The Boolean is unboxed into the field, so passing null throws here.
     */
    public AccountDialog(@NonNull FragmentManager fragmentManager, BankCardInfo bankCardInfo, SelectDataEvent selectEvent, Boolean isEdit) {
        super(fragmentManager);
        this.bankCardInfo = bankCardInfo;
        this.selectEvent = selectEvent;
        this.isEdit = isEdit;
    }

    @Override
    public void initView() {
        getMBinding().dialogAccountTvEdit.setOnClickListener(v -> onEditClick(v));
        getMBinding().dialogAccountTvDel.setOnClickListener(v -> onDeleteClick(v));
        getMBinding().dialogAccountTvCansel.setOnClickListener(v -> onCancelClick(v));
    }

    private void onEditClick(View view) {
        //修改银行卡账户
        AddBankAccountActivity.start(getContext(), bankCardInfo.getType(), bankCardInfo);
        dismiss();
    }

    private void onDeleteClick(View view) {
        // Choosing cancel in the confirmation also closes this dialog, not only the alert.
        new MyAlertDialog(getContext()).create().reset().setMessage("是否删除银行卡").setPositiveButton("删除", v -> onConfirmDelete(v)).setNegativeButton("取消", v -> onDeleteCancel(v)).show();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmDelete(View v) {
        deleteAccount(bankCardInfo.getId());
    }

    private void onDeleteCancel(View v) {
        dismiss();
    }


    private void deleteAccount(String cardId) {
        showLoading();
        CallBack<String> removeCallBack = new CallBack<String>() {
            @Override
            public void onFailed(int code, String data, String msg) {
                // The server message is shown, and the dialog closes even though the card was
                // kept.
                dismissLoading();
                ToastUtils.show(msg);
                dismiss();
            }

            @Override
            public void onSuccess(String s, String data, String msg) {
                dismissLoading();
                // Uses the no-argument constructor, so type stays 0 and matches neither TYPE_ADD
                // nor TYPE_DELETE; receivers can only treat it as a general change.
                EventBus.getDefault().post(new AccountEvent());
                // For example, if the select event holds a card with id "7" and card "7" was
                // removed, its data becomes null and it is posted again; a different id or type
                // leaves it untouched.
                if (getSelectEvent(AccountDialog.this) != null && getSelectEvent(AccountDialog.this).data != null && (getSelectEvent(AccountDialog.this).data instanceof BankCardInfo) && ((BankCardInfo) getSelectEvent(AccountDialog.this).data).getId().equals(cardId)) {
                    getSelectEvent(AccountDialog.this).data = null;
                    EventBus.getDefault().post(getSelectEvent(AccountDialog.this));
                }
                dismiss();
            }
        };
        if (isEdit) userApi.removeBankAccountByAdmin(cardId, removeCallBack);
        else userApi.removeBankAccount(cardId, removeCallBack);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Static accessor that the anonymous callback uses to read the dialog's select event.
     */
    public static SelectDataEvent getSelectEvent(AccountDialog accountDialog) {
        return accountDialog.selectEvent;
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // Created once, on first use, with this dialog's context, then reused; isShowing keeps
        // repeated calls from showing it twice.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getContext());
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
