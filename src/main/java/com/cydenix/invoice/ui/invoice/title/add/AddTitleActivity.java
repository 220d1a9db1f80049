/*
 * Form for adding or editing an invoice title. Launched with existing info, it prefills every
 * field and saves to the update endpoint with that info's id; launched without it, it saves to the
 * create endpoint. Typing two or more characters in the company name box schedules a delayed
 * company search, whose results fill a suggestion popup. suppressSearch skips one search after the
 * box is filled by code. A successful save posts an InfoEvent tagged with this class's simple
 * name, which PayableDetailActivity accepts. An InfoEvent from CreateCompanyActivity refills the
 * name, tax code and address.
 */
package com.cydenix.invoice.ui.invoice.title.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.login.CreateCompanyActivity;
import com.cydenix.invoice.widget.AutoEditPopwindow;
import com.cydenix.invoice.widget.layout.CustomLayoutInputView;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.blankj.utilcode.utils.LogUtils;
import com.briletec.model.CompanyInfo;

import app.client.main.ui.invoice.title.InfoEvent;
import app.common.core.base.net.ResponseCallback;
import app.common.core.base.util.Loops;
import app.common.data.remote.api.CompanyApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTitleActivity extends BaseActivity {
    private static final String EXTRA_INFO="INFO";
    private static final String EXTRA_COMPANY_TYPE="CompanyType";
    /**
     * Null means add mode. When it is set, the title changes, the form is prefilled, and
     * submitInfo uses the update endpoint with this id.
     */
    private  CompanyInfo editingInfo;
    /**
     * Set to true just before the name is filled by code. The next scheduled search task clears it
     * instead of searching, so filling a form does not trigger a lookup.
     */
    private boolean suppressSearch=false;
    private CompanyInfo selectedInfo;
    private  String companyType;
    @BindView(R.id.add_title_ed_companyName)
    public AutoCompleteTextView mEdCompanyName;
    @BindView(R.id.add_title_ly_address)
    public  CustomLayoutInputView  mLyAddress;
    @BindView(R.id.add_title_ly_phone)
    public  CustomLayoutInputView  mLyPhone;
    @BindView(R.id.add_title_ly_bankAccount)
    public  CustomLayoutInputView  mLyBankAccount;
    @BindView(R.id.add_title_ly_taxCode)
    public  CustomLayoutInputView  mLyTaxCode;
    @BindView(R.id.add_title_ly_bank)
    public  CustomLayoutInputView  mLyBank;
    private CompanyApi invoiceApi;
    @BindView(R.id.common_bottom_tv_commit)
    public TextView mTvSave;

    /**
     * The pending search. It is cancelled on every new keystroke of two or more characters, so
     * only the last one can fire.
     */
    private Loops.LoopTask loopTask;
    private ArrayAdapter<String> companyAdapter;
    private    AutoEditPopwindow suggestPopup;
    /**
     * The same list instance is handed to the popup each time; queryCompanies replaces its
     * contents in place.
     */
    private List<CompanyInfo>  suggestions=new ArrayList<>();
    public static void launch(Context context,CompanyInfo companyInfo,String companyType){
        Intent intent = new Intent(context, AddTitleActivity.class);
        intent.putExtra(EXTRA_INFO, companyInfo);
        intent.putExtra(EXTRA_COMPANY_TYPE,companyType);
        context.startActivity(intent);
    }


    /**
     * Tax code and address are cleared first, so empty values in the chosen company do not leave
     * older text behind. Phone, bank and account are left untouched.
     */
    private void fillFromInfo(CompanyInfo companyInfo){
        if(companyInfo!=null){
            suppressSearch=true;
            mEdCompanyName.setText(companyInfo.getName());
            mLyTaxCode.setText("");
            if(!TextUtils.isEmpty(companyInfo.getTaxCode())){
                mLyTaxCode.setText(companyInfo.getTaxCode());
            }

            mLyAddress.setText("");
            if(!TextUtils.isEmpty(companyInfo.getAddress())){
                mLyAddress.setText(companyInfo.getAddress());
            }

        }
    }

    /**
     * Changes the passed object: in edit mode it copies editingInfo's id onto it, so the server
     * updates the existing record instead of creating a new one.
     */
    private void submitInfo(CompanyInfo  companyInfo){
        showLoading();
        String url="invoiceTitle/invoiceOpen";
        if(editingInfo!=null){
             url="invoiceTitle/update";
             companyInfo.setId(editingInfo.getId());
        }
        invoiceApi.saveInvoiceTitle(companyType, companyInfo,url, new ResponseCallback<CompanyInfo>(){
            @Override
            public void onFailure(int code, String jsonData, String msg) {
                hideLoading();
                showToast(msg);
            }
            @Override
            public void onSuccess(CompanyInfo data, String jsonData, String msg) {
                hideLoading();
                if(editingInfo!=null){
                    // Marks the returned info as edited; PayableDetailActivity.initData reads this
                    // flag to decide whether to show the edit button for company titles.
                    data.setEdit(true);
                    showToast("编辑成功");
                }else {
                    showToast("添加成功");
                }

                // The source tag is the simple class name, which is what
                // PayableDetailActivity.onTitleEvent compares against.
                EventBus.getDefault().post(new InfoEvent(data,AddTitleActivity.class.getSimpleName()));
                finish();

            }
        });
    }
    /**
     * Fills all six fields from editingInfo. It runs at the end of initData, after the text
     * watcher is attached, which is why suppressSearch is set first.
     */
    private void fillEditForm(){
        if(editingInfo!=null){
            suppressSearch=true;
            setTitleText("编辑发票抬头");
            mEdCompanyName.setText(editingInfo.getName());
            mLyTaxCode.setText(editingInfo.getTaxCode());
            mLyAddress.setText(editingInfo.getAddress());
           mLyPhone.setText(editingInfo.getPhone());
           mLyBank.setText(editingInfo.getBank());
            mLyBankAccount.setText(editingInfo.getBankAccount());
        }
    }

    private void queryCompanies(String key){
        invoiceApi.searchCompany(key,new ResponseCallback<List<CompanyInfo>>(){
            @Override
            public void onFailure(int code, String jsonData, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(List<CompanyInfo> data, String jsonData, String msg) {

                // An empty or null result keeps the previous suggestions and the popup's current
                // state. A failure only shows a toast.
                if(data!=null&&!data.isEmpty()){
                    suggestions.clear();
                    suggestions.addAll(data);
                    // The popup is shown if needed and then given the refreshed list.
                    if(!suggestPopup.isShowing()){
                        suggestPopup.showBelow(mEdCompanyName);
                    }
                suggestPopup.setData(suggestions);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_add_title);
        registerEventBus();
    }
    @OnClick(R.id.common_bottom_tv_commit)
    public void onViewClicked() {
        // Only the company name and tax code are required; the other fields may be saved empty.
        if(TextUtils.isEmpty(mEdCompanyName.getText().toString())){
            showToast("请输入公司名称");
            return;
        }
        if(TextUtils.isEmpty(mLyTaxCode.getTextContent())){
            showToast("请输入纳税人识别号");
            return;
        }

        // A new object is built from the form on every save; submitInfo adds the id in edit mode.
        CompanyInfo companyInfo=new CompanyInfo();

        companyInfo.setAddress(mLyAddress.getTextContent());
        companyInfo.setName(mEdCompanyName.getText().toString());
        companyInfo.setBank(mLyBank.getTextContent());
        companyInfo.setBankAccount(mLyBankAccount.getTextContent());
        companyInfo.setPhone(mLyPhone.getTextContent());
        companyInfo.setTaxCode(mLyTaxCode.getTextContent());
        submitInfo(companyInfo);
    }

    @Override
    public void initData() {
        setTitleText("添加发票抬头");
        invoiceApi=new CompanyApi();
         companyType = getIntent().getStringExtra(EXTRA_COMPANY_TYPE);
        editingInfo= (CompanyInfo) getIntent().getSerializableExtra(EXTRA_INFO);
        mEdCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showToast(position+"");
            }
        });
        mEdCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // With fewer than two characters no search is scheduled, and an open popup is
                // closed.
                if(charSequence==null||charSequence.length()<2){
                    if(suggestPopup.isShowing()) {
                        suggestPopup.dismiss();

                    }
                    return;
                }
                // The previous pending task is cancelled first, so typing quickly produces only
                // the final search.
                if (loopTask != null) {
                    loopTask.cancel();
                }
                // debounce: search after a short delay unless the text was filled in programmatically
                loopTask = Loops.start(100, new Loops.LoopCallback() {
                    @Override
                    public boolean onLoop() {
                        LogUtils.e("xxxx-:loopHandler" + suppressSearch + "------>" + charSequence);
                        if (!suppressSearch) {
                            queryCompanies(charSequence.toString());
                        } else {
                            suppressSearch = false;
                        }
                        return false;
                    }
                });
            }
                @Override
                public void afterTextChanged(Editable editable) {

                }
        });
        // Tapping the name box shows the popup again when earlier suggestions exist and the text
        // has at least two characters; it does not start a new search.
        mEdCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = mEdCompanyName.getText().toString();
                if (TextUtils.isEmpty(key) || key.length() < 2) {
                    return;
                }
                if (suggestions.size() > 0 && !suggestPopup.isShowing()) {
                    suggestPopup.showBelow(mEdCompanyName);
                }
            }
        });
        // Created before fillEditForm because the watcher calls suggestPopup.isShowing for text
        // shorter than two characters, and the setText in fillEditForm fires that watcher.
        suggestPopup=new AutoEditPopwindow(context);
        fillEditForm();
    }
    /**
     * Only events posted by CreateCompanyActivity are used here; the selected info is stored and
     * then copied into the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanySelected(InfoEvent infoEvent){

        if(infoEvent.info==null){
            return;
        }

        if(CreateCompanyActivity.class.getSimpleName().equals(infoEvent.source)) {
                selectedInfo=infoEvent.info;
                 fillFromInfo(selectedInfo);
        }
    }
}
