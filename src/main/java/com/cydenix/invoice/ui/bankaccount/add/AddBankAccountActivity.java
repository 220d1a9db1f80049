/*
 * Form screen that creates or edits a bank account record and saves it through the server API.
 * initView reads the intent extras (account type, card being edited, owning user), wires the
 * click, focus and keyboard-resize listeners, then fills the form when editing. Bank, branch and
 * city choices come back from other activities as EventBus events that update the shared cardForm,
 * searchInfo, bankId and bankCode. An account number longer than 10 characters, or a picked card
 * photo after upload and recognition, refills the bank name. submitForm checks six fields, calls
 * the create or update endpoint, posts an AccountEvent and finishes.
 */
package com.cydenix.invoice.ui.bankaccount.add;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.bank.BankSearchInfo;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityBankaccountBinding;
import com.cydenix.invoice.ui.bankaccount.AccountEvent;
import com.cydenix.invoice.ui.bankaccount.BankInfoEvent;
import com.cydenix.invoice.ui.bankaccount.BankNameListActivity;
import com.cydenix.invoice.ui.remembercost.CostCityEvent;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;
import com.cydenix.invoice.util.ParamUtil;
import com.cydenix.invoice.widget.BNWheelViewDlg;
import com.cydenix.invoice.widget.ResizeLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  添加，编辑银行账户
 */
public class AddBankAccountActivity extends BaseBindingActivity<ActivityBankaccountBinding> implements ResizeLayout.OnResizeListener, View.OnClickListener {

    //账户类型
    private static final String TYPE_EXTRA = "TYPE";
    /**
     * Extra keys must match between startWithUserInfo, which writes them, and initView and
     * populateEditForm, which read them.
     */
    private static final String INFO_EXTRA = "INFO";
    private static final String USER_INFO_EXTRA = "PARAM_USER_INFO";
    private UserServerApiImpl userServerApi = new UserServerApiImpl();
    private ImageHandler imageHandler;
    /**
     * Non-null means edit mode: it switches the endpoint to update, blocks card recognition and
     * bank-name selection, and makes the posted AccountEvent code 1.
     */
    private BankCardInfo editingCard;
    private UserInfo userInfo; // 账户所属用户

    /**
     * initView overwrites this with the TYPE extra, which is null when the extra is absent; a null
     * or non-personal type gets the generic title.
     */
    private String accountType = BankCardInfo.BankCardType.PERSONAGE.getKey();
    /**
     * Kept in step by the focus listener so onKeyboardHidden knows whether the account field was
     * still being edited.
     */
    private boolean accountFocused = false; //银行账户编辑框是否有焦点
    /**
     * Collects the city, bank name and account number that the branch list search receives.
     */
    private BankSearchInfo searchInfo = new BankSearchInfo();
    /**
     * Reused form object; bank address and city id JSON are set only by onCityEvent or
     * populateEditForm, never by submitForm.
     */
    private BankCardInfo cardForm = new BankCardInfo();

    /**
     * bankId is handed to the bank list as the current selection, bankCode to the branch list;
     * fillFromCardInfo clears both when the bank changes.
     */
    private String bankId = null;
    private String bankCode = null;
    /**
     * Also the index the wheel dialog returns and opens on.
     */
    public int defaultFlag = 0; //0:否,1:是


    @Override
    public void onKeyboardHidden(int height) {
        //账户编辑框仍有焦点时，根据账号查询银行信息
        if (accountFocused) {
            String accountNo = binding.bankEtAccount.getText().toString();
            // Strictly more than 10 characters: an 11-digit number triggers the lookup, a 10-digit
            // one does not.
            if (accountNo.length() > 10) {
                queryAccountInfo(accountNo);
            }
        }
    }

    @Override
    public void onKeyboardShown(int height) {

    }

    @Override
    public void onVisibleHeightChanged(int height) {

    }

    private void submitForm(){
        String openBank = ViewUtil.getTrimmedTextOrToast(binding.bankEtBankname,"\u8bf7\u9009\u62e9\u5f00\u6237\u884c");
        String account = ViewUtil.getTrimmedTextOrToast(binding.bankEtAccount,"\u8bf7\u8f93\u5165\u8d26\u53f7");
        String name = ViewUtil.getTrimmedTextOrToast(binding.bankEtName,"\u8bf7\u8f93\u5165\u8d26\u6237\u540d");
        String subOpenName = ViewUtil.getTrimmedTextOrToast(binding.bankEdBranches, "\u8bf7\u9009\u62e9\u5f00\u6237\u652f\u884c");
        String bankAddress = ViewUtil.getTrimmedTextOrToast(binding.bankTvCity, "\u8bf7\u9009\u62e9\u5f00\u6237\u884c\u6240\u5728\u5730");
        // This local shadows the bankCode field, so the value sent is the text in the code view,
        // not the field.
        String bankCode = ViewUtil.getTrimmedTextOrToast(binding.bankTvCode, "\u8bf7\u8f93\u5165\u8054\u884c\u53f7");

        // Any empty value stops here with no request sent.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(openBank)
        && !TextUtils.isEmpty(subOpenName) && !TextUtils.isEmpty(bankAddress) && !TextUtils.isEmpty(bankCode)) {
            cardForm.setAccount(account);
            cardForm.setName(name);
            cardForm.setSubOpenBank(subOpenName);
            cardForm.setOpenBank(openBank);
            cardForm.setType(accountType);
            // Only 1 maps to true; any other index is saved as not default.
            cardForm.setDefault(defaultFlag == 1);
            cardForm.setBankNo(bankCode);

            // The owner id is set only when the screen was started with a UserInfo; otherwise
            // cardForm keeps whatever it had.
            if (userInfo != null){
                cardForm.setUserId(userInfo.getUserId());
            }
            showLoading();
            String apiAction = "v3/bank/account/create";
            // Edit mode copies the existing id so the update targets the same record.
            if (editingCard != null) {
                cardForm.setId(editingCard.getId());
                apiAction = "v3/bank/account/update";
            }
            // 添加或编辑收款账户
            userServerApi.saveBankCard(apiAction,cardForm, new CallBack<BankCardInfo>() {
                @Override
                public void onSuccess(BankCardInfo result, String rawResponse, String successPrompt) {
                    hideLoading();
                    // Code 1 tells listeners a card was updated, 2 that one was created.
                    if (editingCard != null) {
                        EventBus.getDefault().post(new AccountEvent(1, result));
                    } else {
                        EventBus.getDefault().post(new AccountEvent(2, result));
                    }
                    finish();
                }

                @Override
                public void onFailed(int errCode, String rawResponse, String errorMessage) {
                    // On failure the screen stays open with the entered values kept.
                    hideLoading();
                    showMessage(errorMessage);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_bottom_tv_commit:
                //确认提交
                submitForm();
                break;
            case R.id.bank_tv_orc:
                //识别银行卡
                if (editingCard != null) return;
                imageHandler.imagePicker.pickImage();
                break;
            case R.id.bank_tv_default:
                //设为默认账户
                showDefaultPicker(ParamUtil.valuesToList(ParamUtil.createYesNoMap()));
                break;
            case R.id.bank_tv_city:
                //开户所在地
                SelectCityActivity.start(context);
                break;
            case R.id.bank_ly_bankname:
                //开户行
                if (editingCard != null) return;
                BankNameListActivity.start(context, 1, null, bankId);
                break;
            case R.id.bank_iv_branches_select:
                //开户支行
                if (TextUtils.isEmpty(binding.bankEtBankname.getText())){
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u5f00\u6237\u884c");
                    return;
                }
                if (TextUtils.isEmpty(binding.bankTvCity.getText())) {
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u5f00\u6237\u884c\u6240\u5728\u5730");
                    return;
                }
                searchInfo.setBank(binding.bankEtBankname.getText().toString());
                searchInfo.setBankcard(binding.bankEtAccount.getText().toString());
                // Mode 2 opens branch selection, with bankCode as the current choice.
                BankNameListActivity.start(context, 2, searchInfo, bankCode);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankInfoEvent(BankInfoEvent event){
        //选择开户行或支行信息
        if (event.type == 1) {
            //开户行
            bankId = event.bankInfo.getId();
            binding.bankEtBankname.setText(event.bankInfo.getName());
            binding.bankEdBranches.setText("");
            binding.bankTvCode.setText("");
        } else if (event.type == 2) {
            //开户支行
            bankCode = event.bankInfo.getBankCode();
            binding.bankEdBranches.setText(event.bankInfo.getName());
            binding.bankTvCode.setText(event.bankInfo.getBankCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CostCityEvent event){
        if (event.costCityInfo != null) {
            // Stored as a two-element JSON array, parent id first; for numeric ids 11 and 1101 it
            // becomes [11,1101].
            List<Object> idList = new ArrayList<>();
            idList.add(event.costCityInfo.getParentId());
            idList.add(event.costCityInfo.getId());
            Gson gson = new Gson();
            // Compared with the address already on cardForm, so a first pick with no address yet
            // also clears branch and code.
            if (!event.costCityInfo.getName().equals(cardForm.getBankAddress())) {
                //城市变化时清空支行和联行号
                binding.bankTvCode.setText("");
                binding.bankEdBranches.setText("");
            }
            cardForm.setBankAddress(event.costCityInfo.getName());
            cardForm.setBankCityIdJson(gson.toJson(idList));
            searchInfo.setCity(event.costCityInfo.getName());
            binding.bankTvCity.setText(event.costCityInfo.getName());
        }
    }

    //是否设为默认账户
    public void showDefaultPicker(List<String> list) {
        // An empty option list shows no dialog.
        if (list.isEmpty()) return;

        // The left wheel opens on the current defaultFlag; the right wheel index is fixed at 0.
        new BNWheelViewDlg().showWheelDialog(context, defaultFlag, 0, list, new BNWheelViewDlg.Listener() {
            @Override
            public void onConfirm(String stringleft, int indexleft, String strRight, int indexRight) {
                binding.bankTvDefault.setText(stringleft);
                defaultFlag = indexleft;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards results that arrive before initView has built the handler.
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initView() {
        registerEventBus();
        // Replaces the field default; null if the caller passed no type.
        accountType = getIntent().getStringExtra(TYPE_EXTRA);
        editingCard = (BankCardInfo) getIntent().getSerializableExtra(INFO_EXTRA);
        userInfo = (UserInfo) getIntent().getSerializableExtra(USER_INFO_EXTRA);

        if (!TextUtils.isEmpty(accountType)) {
            // Personal accounts prefill the holder name from the passed user, or else from the
            // logged-in user if any.
            if (BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType)) {
                setPageTitle("\u6dfb\u52a0\u4e2a\u4eba\u8d26\u6237");
                if (userInfo == null) {
                    UserInfo user = UserManager.getInstance().getUserInfo();
                    if (user != null) {
                        binding.bankEtName.setText(user.getName());
                    }
                } else {
                    binding.bankEtName.setText(userInfo.getName());
                }
            } else {
                setPageTitle("\u6dfb\u52a0\u6536\u6b3e\u8d26\u6237");
            }
        } else {
            setPageTitle("\u6dfb\u52a0\u6536\u6b3e\u8d26\u6237");
        }

        imageHandler = new ImageHandler(this, new UpFileServerApiImpl());
        // Limits picking to one image, since recognition takes a single card photo.
        imageHandler.imagePicker.setMaxCount(1);
        imageHandler.imagePicker.setSingleMode(true);
        // The no option matches defaultFlag 0; populateEditForm may overwrite it for a default
        // card.
        binding.bankTvDefault.setText("\u5426");
        binding.bankMainLayout.setOnResizeListener(this);

        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean hasImageSelected, List<ImageUploadInfo> images) {
            }

            @Override
            public void onCropDone(boolean needCrop, final ImageUploadInfo imageInfo) {
                imageInfo.setDeleteOnUploaded(false);
                // The loading indicator is shown through runOnUiThread so the view call runs on
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AddBankAccountActivity.this.showLoadingWithMessage("\u6b63\u5728\u8bc6\u522b\u94f6\u884c\u5361");
                    }
                });
            }

            @Override
            public void onUploadResult(boolean uploadSuccess, ImageUploadInfo imageInfo) {
                // On success the uploaded URL goes to recognizeCard, which hides the loading
                // indicator; on failure it is hidden here.
                if (uploadSuccess) {
                    AddBankAccountActivity.this.recognizeCard(imageInfo.getUrl());
                } else {
                    AddBankAccountActivity.this.hideLoading();
                    AddBankAccountActivity.this.showMessage("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                }
            }

            @Override
            public void onProgress(String path, int percent) {
            }
        });
        binding.bankEtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with more than 10 characters runs the same lookup as
                // onKeyboardHidden.
                accountFocused = hasFocus;
                if (!hasFocus) {
                    String accountNo = binding.bankEtAccount.getText().toString();
                    if (accountNo.length() > 10){
                        queryAccountInfo(accountNo);
                    }
                }
            }
        });

        binding.bankTvOrc.setOnClickListener(this);
        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this);
        binding.bankTvDefault.setOnClickListener(this);
        binding.bankTvCity.setOnClickListener(this);
        binding.bankLyBankname.setOnClickListener(this);
        binding.bankIvBranchesSelect.setOnClickListener(this);

        // Called last so edit values override the title and default text set above.
        populateEditForm();
    }

    private void queryAccountInfo(String accountNO) {
        userServerApi.getBankCardInfo(accountNO, new CallBack<BankCardInfo>() {
            @Override
            public void onSuccess(BankCardInfo result, String rawResponse, String successPrompt) {
                // A reply that arrives after the screen is closing is ignored; lookup failures are
                // silent.
                if (isFinishing()){
                    return;
                }
                fillFromCardInfo(result);
            }

            @Override
            public void onFailed(int errCode, String rawResponse, String errorMessage) {

            }
        });
    }

    private void recognizeCard(String s) {
        userServerApi.identifyBankCard(s, new CallBack<BankCardInfo>() {
            @Override
            public void onSuccess(BankCardInfo result, String rawResponse, String successPrompt) {
                hideLoading();
                // The indicator is hidden before the finishing check so it is cleared either way.
                if (isFinishing()) return;
                if (result != null) {
                    fillFromCardInfo(result);
                }
            }

            @Override
            public void onFailed(int errCode, String rawResponse, String errorMessage) {
                hideLoading();
                showMessage(errorMessage);
            }
        });
    }

    public static void start(Context context, String type, BankCardInfo cardInfo) {
        // Delegates with a null user, so the holder name falls back to the logged-in user.
        startWithUserInfo(context, type, cardInfo, null);
    }

    public static void startWithUserInfo(Context context, String type, BankCardInfo cardInfo, UserInfo userInfo) {
        Intent intent = new Intent(context, AddBankAccountActivity.class);
        intent.putExtra(TYPE_EXTRA, type);
        intent.putExtra(INFO_EXTRA, cardInfo);
        intent.putExtra(USER_INFO_EXTRA, userInfo);
        context.startActivity(intent);
    }

    private void populateEditForm() {
        if (editingCard != null) {
            setPageTitle("\u7f16\u8f91\u6536\u6b3e\u8d26\u6237");

            accountType = getIntent().getStringExtra(TYPE_EXTRA);
            binding.bankEtAccount.setText(editingCard.getAccount());
            binding.bankEtBankname.setText(editingCard.getOpenBank());
            binding.bankEtName.setText(editingCard.getName());
            // The branch is written only when the saved card has one.
            if (!TextUtils.isEmpty(editingCard.getSubOpenBank())) {
                binding.bankEdBranches.setText(editingCard.getSubOpenBank());
            }
            binding.bankTvCode.setText(editingCard.getBankNo());
            binding.bankTvCity.setText(editingCard.getBankAddress());
            // Preloading address and city JSON lets a save keep them without picking a city again,
            // and gives onCityEvent the old address to compare.
            cardForm.setBankAddress(editingCard.getBankAddress());
            cardForm.setBankCityIdJson(editingCard.getBankCityIdJson());
            searchInfo.setCity(editingCard.getBankAddress());
            String defaultStr = "\u5426";
            if (editingCard.isDefault()) {
                defaultFlag = 1;
                defaultStr = "\u662f";
            }
            binding.bankTvDefault.setText(defaultStr);

            ViewUtil.setEditable(binding.bankEtAccount, false);
            ViewUtil.setEditable(binding.bankEtName, BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType));
            // bankCode takes the saved bank number while bankId stays null.
            bankCode = editingCard.getBankNo();

            binding.bankEtAccount.setTextColor(ContextCompat.getColor(this, R.color.common_font_gray));
            binding.bankEtBankname.setTextColor(ContextCompat.getColor(this, R.color.common_font_gray));
            binding.bankEtName.setTextColor(ContextCompat.getColor(this, BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType) ? R.color.common_font_dark_black : R.color.common_font_gray));

            ViewUtil.toggleKeyboard(binding.bankEtBankname, true);
        }
    }

    private void fillFromCardInfo(BankCardInfo cardInfo) {
        if (cardInfo == null){
            return;
        }
        // A different bank than the one shown clears the branch, code and both ids; an empty field
        // counts as different, so a first fill also clears them.
        if (!TextUtils.equals(cardInfo.getOpenBank(), binding.bankEtBankname.getText().toString())) {
            //开户行变化时清空支行和联行号
            bankId = null;
            bankCode = null;
            binding.bankEdBranches.setText("");
            binding.bankTvCode.setText("");
        }
        binding.bankEtBankname.setText(cardInfo.getOpenBank());
        binding.bankEtAccount.setText(cardInfo.getAccount());
        // Moves the cursor to the end of the filled account number.
        if (!TextUtils.isEmpty(cardInfo.getAccount())) {
            binding.bankEtAccount.setSelection(binding.bankEtAccount.getText().length());
        }
    }
}
