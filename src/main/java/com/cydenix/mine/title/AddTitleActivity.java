/*
 * Screen for adding or editing an invoice title. It has a company name field with server name
 * suggestions, plus fields for tax code, address, phone, bank and account, and it submits to one
 * of two endpoints. When launched with a CompanyInfo extra it prefills the form and sends an
 * update; otherwise it creates a new title. Typing two or more characters starts a lookup that
 * fills companyList and an AutoEditPopwindow, and picking a row posts a PayableEvent that
 * onCompanyCreated turns back into form values. A successful submit posts a PayableEvent tagged
 * with this class name and closes the screen.
 */
package com.cydenix.mine.title;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.enent.PayableEvent;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.MyUtil;
import com.cydenix.mine.R;
import com.cydenix.mine.company.CreateCompanyActivity;
import com.cydenix.mine.databinding.ActivityAddTitleBinding;
import com.blankj.utilcode.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/AddTitle")
public class AddTitleActivity extends BaseBindingActivity<ActivityAddTitleBinding> implements View.OnClickListener {

    /**
     * Title passed in through ADD_TITLE_INFO; when non-null the whole screen is in edit mode: the
     * form is prefilled and submit uses the update endpoint with this id.
     */
    private CompanyInfo editingCompany;
    private InvoiceServerApiImpl invoiceApi;
    /**
     * Type string read from the launching intent and passed unchanged to submitCompanyInfo.
     */
    private String companyType;
    private AutoEditPopwindow popWindow;
    /**
     * Latest non-empty search result; the same list instance is handed to the popup, so the popup
     * reads it directly.
     */
    private List<CompanyInfo> companyList = new ArrayList<>();
    /**
     * Handle to the lookup started by the text watcher, kept so the next text change can stop it.
     */
    private MyUtil.LoopHandler loopHandler;
    /**
     * Raised just before the name field is filled in code; the lookup scheduled by that setText
     * sees it, resets it to false and skips the search, so a filled-in name doesn't reopen
     * suggestions.
     */
    private boolean editMode = false;
    /**
     * Company last received from a popup selection.
     */
    private CompanyInfo selectedCompany;
    private ArrayAdapter<String> suggestionAdapter;

    @Override
    public void initView() {
        setTitleText("添加发票抬头");
        registerEventBus();
        invoiceApi = new InvoiceServerApiImpl();
        companyType = getIntent().getStringExtra(ADD_TITLE_COMPANY_TYPE);
        editingCompany = (CompanyInfo) getIntent().getSerializableExtra(ADD_TITLE_INFO);
        binding.addTitleEdCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showToast("" + i);

            }
        });
        binding.addTitleEdCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int i2, int i3) {
                // Names shorter than two characters, including an emptied field, get no lookup and
                // close any open suggestion list.
                if (text != null && text.length() >= 2) {
                    // Stopping the previous handler before starting a new one keeps this field
                    // pointing at the lookup for the latest text only.
                    if (loopHandler != null) {
                        loopHandler.stop();
                    }
                    loopHandler = MyUtil.startLoop(100, new MyUtil.Loop() {
                        @Override
                        public boolean onLoop() {
                            LogUtils.e("xxxx-:loopHandler" + editMode + "------>" + String.valueOf(text));
                            // Checked when the callback runs, not when the text changes, so each
                            // programmatic fill consumes the flag once.
                            if (!editMode) {
                                searchCompanies(text.toString());
                            } else {
                                editMode = false;
                            }
                            return false;
                        }
                    });

                } else {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the field reopens the suggestion list only if the text has at least two
        // characters and an earlier search returned results; it reuses companyList and makes no
        // new request.
        binding.addTitleEdCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String compnayName = binding.addTitleEdCompanyName.getText().toString();
                if (!TextUtils.isEmpty(compnayName) && compnayName.length() >= 2 && companyList.size() > 0) {
                    if (!popWindow.isShowing()) {
                        popWindow.showAnchoredTo(binding.addTitleEdCompanyName);
                    }
                }
            }
        });

        // Must exist before fillEditingForm, because that method's setText fires the text watcher,
        // which calls popWindow.isShowing() for short names.
        popWindow = new AutoEditPopwindow(context);
        fillEditingForm();

        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this);

    }

    /**
     * Copies every field of editingCompany into the form and retitles the screen; it does nothing
     * when adding a new title.
     */
    private void fillEditingForm() {
        if (editingCompany != null) {
            //编辑没必要搜索、
            editMode = true;
            setTitleText("编辑发票抬头");
            binding.addTitleEdCompanyName.setText(editingCompany.getName());
            binding.addTitleLyTaxCode.setText(editingCompany.getTaxCode());
            binding.addTitleLyAddress.setText(editingCompany.getAddress());
            binding.addTitleLyPhone.setText(editingCompany.getPhone());
            binding.addTitleLyBank.setText(editingCompany.getBank());
            binding.addTitleLyBankAccount.setText(editingCompany.getBankAccount());

        }
    }


    /**
     * A null or empty result returns early and leaves the previous companyList and popup as they
     * were. Otherwise the list is replaced in place, the popup is shown under the name field if
     * hidden, and then told to redraw. On failure only the server message is shown.
     */
    private void searchCompanies(String s) {
        invoiceApi.queryCompanyByName(s, new CallBack<List<CompanyInfo>>() {
            @Override
            public void onSuccess(List<CompanyInfo> companies, String s, String s1) {
                if (companies == null || companies.isEmpty()) {
                    return;
                }
                companyList.clear();
                companyList.addAll(companies);
                if (!popWindow.isShowing()) {
                    popWindow.showAnchoredTo(binding.addTitleEdCompanyName);
                }
                popWindow.updateCompanies(companyList);
            }

            @Override
            public void onFailed(int i, String s, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Intent extra keys shared by launch and initView.
     */
    public static final String ADD_TITLE_INFO = "ADD_TITLE_INFO";
    public static final String ADD_TITLE_COMPANY_TYPE = "ADD_TITLE_COMPANY_TYPE";

    /**
     * Pass a null model to add a new title, or an existing CompanyInfo to edit it;
     * getSerializableExtra then returns null or that company.
     */
    public static void launch(Context context, CompanyInfo model, String type) {
        Intent intent = new Intent(context, AddTitleActivity.class);
        intent.putExtra(ADD_TITLE_INFO, model);
        intent.putExtra(ADD_TITLE_COMPANY_TYPE, type);
        context.startActivity(intent);
    }


    /**
     * Receives selections from the suggestion popup, which tags its events with
     * CreateCompanyActivity's simple name. Events with any other tag are ignored, including the
     * one this screen posts after saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCreated(PayableEvent event) {

        if (event.info != null && CreateCompanyActivity.class.getSimpleName().equals(event.className)) {
            selectedCompany = event.info;
            fillFromCompany(selectedCompany);
        }
    }

    /**
     * Overwrites name, tax code and address from the chosen company. Tax code and address are
     * cleared first, so a missing value doesn't leave the old one in place; phone, bank and
     * account keep what was typed.
     */
    private void fillFromCompany(CompanyInfo info) {
        if (info != null) {
            editMode = true;
            binding.addTitleEdCompanyName.setText(info.getName());
            binding.addTitleLyTaxCode.setText("");
            if (!TextUtils.isEmpty(info.getTaxCode())) {
                binding.addTitleLyTaxCode.setText(info.getTaxCode());

            }
            binding.addTitleLyAddress.setText("");
            if (!TextUtils.isEmpty(info.getAddress())) {
                binding.addTitleLyAddress.setText(info.getAddress());
            }
        }
    }

    /**
     * Only name and tax code are required; the other fields are sent as read, even when empty.
     */
    @Override
    public void onClick(View view) {
        //提交数据
        int id = view.getId();
        if (id == R.id.common_bottom_tv_commit) {
            if (TextUtils.isEmpty(binding.addTitleEdCompanyName.getText().toString())) {
                showToast("请输入公司名称");
                return;
            }
            if (TextUtils.isEmpty(binding.addTitleLyTaxCode.getTextContent())) {
                showToast("请输入纳税人识别号");
                return;
            }
            CompanyInfo model = new CompanyInfo();
            model.setAddress(binding.addTitleLyAddress.getTextContent());
            model.setName(binding.addTitleEdCompanyName.getText().toString());
            model.setBank(binding.addTitleLyBank.getTextContent());
            model.setBankAccount(binding.addTitleLyBankAccount.getTextContent());
            model.setPhone(binding.addTitleLyPhone.getTextContent());
            model.setTaxCode(binding.addTitleLyTaxCode.getTextContent());
            submitCompany(model);
        }
    }

    /**
     * Picks the endpoint by mode: invoiceOpen for a new title, or update carrying editingCompany's
     * id for an edit. The loading indicator is dismissed on both success and failure.
     */
    private void submitCompany(CompanyInfo info) {
        showLoading();
        String url = "v1/invoiceTitle/invoiceOpen";
        if (editingCompany != null) {//update
            info.setId(editingCompany.getId());
            url = "v1/invoiceTitle/update";
        }
        invoiceApi.submitCompanyInfo(companyType, info, url, new CallBack<CompanyInfo>() {
            @Override
            public void onSuccess(CompanyInfo savedTitle, String s, String s1) {
                dismissLoading();
                if (editingCompany != null) {
                    savedTitle.setEdit(true);
                    showToast("编辑成功");
                } else {
                    showToast("添加成功");
                }
                // Listeners recognise this result by the AddTitleActivity class name; an edited
                // title is flagged with setEdit(true) before it is posted.
                EventBus.getDefault().post(new PayableEvent(savedTitle, AddTitleActivity.class.getSimpleName()));
                finish();
            }

            @Override
            public void onFailed(int i, String s, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }


}
