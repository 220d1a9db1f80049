/*
 * Collects a company name, tax code and optional invitation code, then submits them to create a
 * company group. Typing two or more characters into the name field starts a loop whose callback
 * queries companies by name and shows matches in a popup anchored to the field. A company can also
 * arrive through a PayableEvent tagged with this class's simple name, which fills the name and tax
 * code. Filling the fields from code sets skipSearch, so the resulting text change does not start
 * another query. On success the returned user info replaces the stored one and the success screen
 * opens.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.PayableEvent;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.MyUtil;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityCreateCompanyBinding;
import com.cydenix.mine.title.AutoEditPopwindow;
import com.blankj.utilcode.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCompanyActivity extends BaseBindingActivity<ActivityCreateCompanyBinding>
        implements View.OnClickListener {

    private UserServerApiImpl userApi;
    private InvoiceServerApiImpl invoiceApi;
    private ArrayAdapter<String> companyNameAdapter;

    private AutoEditPopwindow autoEditPopup;
    private MyUtil.LoopHandler loopHandler;
    /**
     * Holds the last non-empty search result; tapping the name field reopens the popup only while
     * this list is non-empty.
     */
    private List<CompanyInfo> companyList = new ArrayList<>();

    // set when the name field is filled programmatically, so that change does not trigger a search
    private boolean skipSearch = false;
    private CompanyInfo company;

    @Override
    public void initView() {
        hideTitleBar();
        setStatusBarColor(getResColor(R.color.white), true);
        invoiceApi = new InvoiceServerApiImpl();
        registerEventBus();
        userApi = new UserServerApiImpl();
        binding.createCompanyEdCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {

                // With fewer than two characters no search starts and any open popup is closed.
                if (text == null || text.length() < 2) {

                    if (autoEditPopup.isShowing()) {

                        autoEditPopup.dismiss();

                    }

                    return;
                }

                // Each qualifying change stops the handler left from the previous change and
                // starts a new one. Its callback searches with this change's text, or, when
                // skipSearch is set, only clears the flag.
                if (loopHandler != null) {
                    loopHandler.stop();
                }

                loopHandler = MyUtil.startLoop(100, new MyUtil.Loop() {
                    @Override
                    public boolean onLoop() {
                        LogUtils.e("xxxx-:" +
                                "loopHandler" + skipSearch + "------>" + text);
                        if (!skipSearch) {
                            searchCompanies(text.toString());
                        } else {
                            skipSearch = false;
                        }
                        return false;
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.createCompanyEdCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup reopens on tap only for a name of at least two characters and a
                // non-empty previous result.
                String name = binding.createCompanyEdCompanyName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    return;
                }

                if (name.length() < 2) {
                    return;
                }
                if (companyList.size() <= 0)
                    return;

                if (!autoEditPopup.isShowing()) {
                    autoEditPopup.showAnchoredTo(binding.createCompanyEdCompanyName);
                }
            }
        });
        autoEditPopup = new AutoEditPopwindow(mContext);

        binding.createTvCreate.setOnClickListener(this);
        binding.companyTvBack.setOnClickListener(this);
    }

    private void searchCompanies(String name) {
        this.invoiceApi.queryCompanyByName(name, new CallBack<List<CompanyInfo>>() {
            @Override
            public void onSuccess(List<CompanyInfo> companies, String requestId,
                                  String message) {

                // A null or empty result keeps the previous list and popup as they are rather than
                // clearing them.
                if (companies == null || companies.isEmpty()) {
                    return;
                }

                companyList.clear();
                companyList.addAll(companies);

                // The popup is shown before its list is updated, and stays on screen if it is
                // already visible.
                if (!autoEditPopup.isShowing())
                    autoEditPopup.showAnchoredTo(binding.createCompanyEdCompanyName);
                autoEditPopup.updateCompanies(companyList);

            }

            @Override
            public void onFailed(int errorCode, String requestId, String message) {
                showToast(message);

            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateCompanyActivity.class);
        context.startActivity(intent);
    }

    private void fillCompanyInfo(CompanyInfo company) {
        if (company != null) {
            // The flag has to be set before setText, because setText fires onTextChanged; the loop
            // callback then clears the flag instead of searching for the filled name.
            skipSearch = true;
            binding.createCompanyEdCompanyName.setText(company.getName());
            // Cleared first so that a company without a tax code does not keep the code from an
            // earlier choice.
            binding.createCompanyEdCode.setText("");
            if (!TextUtils.isEmpty(company.getTaxCode()))
                binding.createCompanyEdCode.setText(company.getTaxCode());
        }
    }

    public void createCompany(String name, String code, String invitationCode) {
        showLoading();
        this.userApi.createCompanyGroup(name, code, invitationCode, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String requestId, String message) {
                hideLoading();
                // Loading is hidden even when the screen is finishing; only the user update and
                // navigation are skipped in that case.
                if (isFinishing()) {
                    return;
                }
                UserManager.getInstance().setUserInfo(data);
                CreateCompanySuccessActivity.start(mContext);
                finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.company_tv_back) {
            finish();

        } else if (v.getId() == R.id.create_tv_create) {
            // Name and tax code are required and are checked in that order; the invitation code is
            // passed as typed, even when empty.
            String name = binding.createCompanyEdCompanyName.getText().toString();
            String code = binding.createCompanyEdCode.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入企业名称");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入企业税号");
                return;
            }
            createCompany(name, code, binding.invitationCode.getText().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayableEvent(PayableEvent event) {
        // Events without info, or with a class name other than this activity's simple name, are
        // ignored.
        if (event.info != null && CreateCompanyActivity.class.getSimpleName().equals(event.className)) {
            this.company = event.info;
            this.fillCompanyInfo(company);
        }
    }
}
