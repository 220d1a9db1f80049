/*
 * Shows the user's bank-type payment accounts in a list and hands the tapped account back to the
 * caller through a static callback. start stores the callback and passes the id of the currently
 * chosen account as an extra. initView reads that id, builds an adapter that highlights the row
 * with the same id, and then requests the list from the server. A tap passes the tapped
 * BankCardInfo to the callback and closes the screen, but only when a callback is present.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.bank.BankAccountLogoInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.util.BankUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReceiveAccountActivity extends BaseBindingActivity<LayoutCommonRvBinding> {

    /**
     * Intent extra key for the id of the account to highlight. If the extra is absent, no row is
     * highlighted.
     */
    private static final String EXTRA_SELECT_BANK_ID = "selectBankId";

    public interface OnSelectedBankInfo {
        void onSelected(BankCardInfo bankCardInfo);
    }

    /**
     * Read once from the intent in initView and compared with each item's id whenever a row is
     * bound.
     */
    private String selectBankId;
    private BaseQuickAdapter bankAccountAdapter;
    /**
     * Static, so it is shared by every instance. Each call to start overwrites it, and the latest
     * caller receives the selection.
     */
    private static OnSelectedBankInfo selectedBankInfoCallback;

    /**
     * The callback is stored before the activity is launched because the item click handler reads
     * it later. The screen is meant to be opened through this method.
     */
    public static void start(Context context, String selectBankId, OnSelectedBankInfo onSelectedBankInfo) {
        selectedBankInfoCallback = onSelectedBankInfo;
        Intent intent = new Intent(context, ReceiveAccountActivity.class);
        intent.putExtra(EXTRA_SELECT_BANK_ID, selectBankId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleText("选择收款账户");
        binding.lySearch.setVisibility(View.GONE);

        selectBankId = getIntent().getStringExtra(EXTRA_SELECT_BANK_ID);
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data and is filled by loadBankAccounts. convert also runs for
        // recycled rows, so every view it touches is set in both the selected and the unselected
        // branch.
        bankAccountAdapter = new BaseQuickAdapter<BankCardInfo, BaseViewHolder>(R.layout.item_bankaccount, null) {
            @Override
            public void convert(BaseViewHolder helper, BankCardInfo item) {
                // For example, open bank "Bank A" with sub bank "Branch B" gives "Bank A | Branch
                // B". An empty sub bank leaves only the open bank name.
                String bankName = item.getOpenBank();
                if (!TextUtils.isEmpty(item.getSubOpenBank())) {
                    bankName += " | " + item.getSubOpenBank();
                }
                BankUtils.setAccountText((TextView)helper.getView(R.id.item_bank_tv_account), item);
                BankUtils.setDisplayText((TextView)helper.getView(R.id.item_bank_tv_name), item);
                BankUtils.updateVisibility(helper.getView(R.id.item_bank_tv_bankName), item);
                // The tag and edit views are always hidden on this picker.
                helper.setText(R.id.item_bank_tv_bankName, bankName)
                        .setGone(R.id.item_bank_tv_tag, false)
                        .setGone(R.id.item_bank_tv_edit, false);
                View view = helper.getView(R.id.ly_content);
                ImageView ivSelect = helper.getView(R.id.img_select);
                View lySelect = helper.getView(R.id.ly_select);
                // The isEmpty check keeps equals from being called on a null id. A row counts as
                // selected only on an exact id match.
                if (!TextUtils.isEmpty(selectBankId) && selectBankId.equals(item.getId())) {
                    view.setBackgroundResource(R.drawable.btn_round_blue_bg4);
                    lySelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.select_check);
                    lySelect.setBackgroundResource(R.color.common_bg_blue);
                } else {
                    // Clears any highlight background a recycled row may still carry from a
                    // selected account.
                    view.setBackground(null);
                    lySelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.select_normal);
                    lySelect.setBackgroundResource(R.color.common_bg_light_gray);
                }

                // Without a logo object the icon view is cleared, so a recycled row does not keep
                // another account's logo.
                if (item.getBankAccountLogoDTO() != null) {
                    BankAccountLogoInfo accountLogoDTO = item.getBankAccountLogoDTO();
                    SimpleDraweeView simpleDraweeView = helper.getView(R.id.item_bank_img_icon);
                    simpleDraweeView.setImageURI(accountLogoDTO.getSmallLogo());
                } else {
                    ((SimpleDraweeView) helper.getView(R.id.item_bank_img_icon)).setImageDrawable(null);
                }
            }
        };
        // With no callback, a tap does nothing and the screen stays open.
        bankAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedBankInfoCallback != null) {
                    selectedBankInfoCallback.onSelected((BankCardInfo)adapter.getData().get(position));
                    finish();
                }
            }
        });
        binding.commonRecyclerview.setAdapter(bankAccountAdapter);
        // Shown while the adapter has no data, both before the first response and when the server
        // returns no accounts.
        View view = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        bankAccountAdapter.setEmptyView(view);
        loadBankAccounts();
    }

    private void loadBankAccounts() {
        showLoading();
        // Requests the payment account list with type "BANK". The null first argument is passed
        // through unchanged.
        new UserServerApiImpl().getPaymentAccountList(null, "BANK", new CallBack<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> info, String response, String traceCode) {
                // Once the activity is finishing, the callback returns without touching any views,
                // and the loading indicator is not dismissed.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Replaces the whole list with the response.
                bankAccountAdapter.setNewData(info);
            }

            @Override
            public void onFailed(int code, String response, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // After a failure the list keeps its earlier data, which is empty on the first
                // load, so the empty view stays visible.
                showToast(errorMsg);
            }
        });
    }
}
