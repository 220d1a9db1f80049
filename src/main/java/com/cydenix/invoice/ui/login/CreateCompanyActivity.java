/*
 * Screen for registering a new company from a name and a tax code. Typing in the name field
 * schedules a delayed search through CompanyApi, and the matches fill a popup anchored to the
 * field. When a CompanyInfo arrives as an EventBus event tagged with this class's simple name, the
 * name and tax code fields are filled from it, and suppressSearch skips the search that this edit
 * would start. The create button checks that both fields are non-empty, calls
 * AccountApi.createCompany, stores the returned UserInfo through UserManager and moves on to
 * CreateCompanySuccessActivity.
 */
package com.cydenix.invoice.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.AutoEditPopwindow;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.blankj.utilcode.utils.LogUtils;
import com.briletec.model.CompanyInfo;
import com.briletec.model.UserInfo;

import common.core.base.lib.callback.ResponseCallback;
import common.core.base.lib.util.LoopUtils;
import common.core.data.repo.api.AccountApi;
import common.core.data.repo.api.CompanyApi;
import common.core.data.repo.user.UserManager;
import common.ui.base.app.event.bus.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCompanyActivity extends BaseActivity {

    @BindView(R.id.create_tv_create)
    public TextView mTvCreate;
    @BindView(R.id.create_company_ed_company_name)
    public AutoCompleteTextView mEdCompanyName;
    @BindView(R.id.create_company_ed_code)
    public EditText mEdCode;

    private CompanyApi companySearcher;
    /**
     * Holds the last non-empty search result. The popup receives it, and the name field's click
     * handler reads its size to decide whether reopening the popup is worthwhile.
     */
    private List<CompanyInfo> companies = new ArrayList<>();
    private ArrayAdapter<String> companyNameAdapter;
    /**
     * Pending delayed search, kept so that a new keystroke can cancel the one the previous
     * keystroke scheduled.
     */
    private LoopUtils.SearchLoop searchLoop;
    private AutoEditPopwindow popWindow;
    // set when the name is filled in programmatically, so the next text change does not search
    private boolean suppressSearch = false;

    //创建企业使用的API
    private AccountApi companyCreator;
    //当前选择的企业
    private CompanyInfo selectedCompany;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, CreateCompanyActivity.class));
    }

    /**
     * Results arrive through the callback; on failure the response text is shown as a toast.
     */
    private void loadCompanies(String qryKey) {
        companySearcher.searchCompany(qryKey, new ResponseCallback<List<CompanyInfo>>() {
            @Override
            public void onFailure(int code, String error, String response) {
                showToast(response);
            }

            @Override
            public void onSuccess(List<CompanyInfo> response, String error, String extra) {
                // A null or empty result leaves the previous list and popup state untouched, so an
                // open popup keeps showing the older matches.
                if (response != null && !response.isEmpty()) {
                    companies.clear();
                    companies.addAll(response);
                    if (!popWindow.isShowing()) {
                        popWindow.showAtAnchor(mEdCompanyName);
                    }
                    popWindow.setCompanies(companies);
                }
            }
        });
    }

    /**
     * A null company is ignored. Setting the name text fires the text watcher, so the flag is
     * raised before that happens.
     */
    private void fillCompany(CompanyInfo companyInfo) {
        if (companyInfo != null) {
            suppressSearch = true;
            mEdCompanyName.setText(companyInfo.getName());
            // Cleared first so that a company without a tax code does not keep the code of a
            // company chosen earlier.
            mEdCode.setText("");
            if (!TextUtils.isEmpty(companyInfo.getTaxCode())) {
                mEdCode.setText(companyInfo.getTaxCode());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_create_company);
        // Registering is what lets onEvent receive the selected company.
        registerEventBus();
        setStatusBarColor("#ffffff", true);
    }

    @Override
    public void initView() {
        companySearcher = new CompanyApi();
        hideToolbar();
        companyCreator = new AccountApi();
        mEdCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, final int count) {
                // Searches start at two characters. Typing "a" only dismisses an open popup;
                // typing "ab" schedules a search for "ab".
                if (text != null && text.length() >= 2) {
                    // Cancelling the search scheduled by the previous keystroke stops earlier text
                    // from being queried once the user keeps typing.
                    if (searchLoop != null) {
                        searchLoop.cancel();
                    }
                    searchLoop = LoopUtils.startLoop(100, new LoopUtils.LoopTask() {
                        @Override
                        public boolean onLoop() {
                            LogUtils.e("xxxx-:loopHandler" + suppressSearch + "------>" + text);
                            // If fillCompany raised the flag, this one scheduled search is skipped
                            // and the flag is reset, so later typing searches again.
                            if (!suppressSearch) {
                                loadCompanies(text.toString());
                            } else {
                                suppressSearch = false;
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
        mEdCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEdCompanyName.getText().toString();
                // Clicking the field reopens the popup with the last results, but only if the text
                // still has at least two characters and an earlier search found something.
                if (!TextUtils.isEmpty(text) && text.length() >= 2 && companies.size() > 0) {
                    if (!popWindow.isShowing()) {
                        popWindow.showAtAnchor(mEdCompanyName);
                    }
                }
            }
        });
        // This one popup is shared by the search callback, the text watcher and the click handler
        // above.
        popWindow = new AutoEditPopwindow(context);
    }

    @OnClick({R.id.company_tv_back, R.id.create_tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_tv_back:
                finish();
                break;
            case R.id.create_tv_create:
                // Both fields must be non-empty before any request is sent. The first empty field
                // is reported in a toast, and the click ends there.
                String companyName = mEdCompanyName.getText().toString();
                String code = mEdCode.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    showToast("请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入企业税号");
                    return;
                }

                createCompany(companyName, code);

                break;
        }
    }

    /**
     * Shows the loading indicator while the request runs and hides it on either outcome.
     */
    public void createCompany(String companyName, String code) {
        showLoading();
        companyCreator.createCompany(companyName, code, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int errorCode, String error, String response) {
                hideLoading();
                showToast(response);
            }

            @Override
            public void onSuccess(UserInfo response, String error, String extra) {
                hideLoading();
                // If the screen closed while the request ran, the result is dropped, and the user
                // is not saved either.
                if (isFinishing()) {
                    return;
                }
                // The new UserInfo replaces the stored user before the success screen opens and
                // this screen closes.
                UserManager.getInstance().saveUserInfo(response);
                CreateCompanySuccessActivity.start(context);
                finish();
            }
        });
    }


    /**
     * Runs on the main thread, so fillCompany may update the fields. Events with no data or with
     * another tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.data != null && CreateCompanyActivity.class.getSimpleName().equals(eventMessage.tag)) {
            selectedCompany = eventMessage.data;
            fillCompany(selectedCompany);
        }
    }
}
