/*
 * Shows one invoice title's company billing details as a list of label and value rows plus a QR
 * code, and lets the user edit, share or delete it. initData reads the company info and the
 * company type from the launch intent and sets which actions are visible. It then calls
 * showCompanyInfo, which turns the info into rows through a Gson round trip and encodes a
 * delimited summary into a QR bitmap on a background task. Saves in AddTitleActivity come back as
 * an InfoEvent on the main thread, which replaces companyInfo and redraws. Deleting goes through
 * ApprovalApi and posts InvoiceTitleDeletedEvent before the screen closes.
 */
package com.cydenix.invoice.ui.invoice.title;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.title.add.AddTitleActivity;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.google.gson.Gson;
import com.briletec.model.CompanyInfo;
import com.briletec.model.UserInfo;

import app.client.main.ui.invoice.title.InfoEvent;
import app.client.main.ui.invoice.title.InvoiceTitleDeletedEvent;
import app.client.main.ui.invoice.title.item.PayableItem;
import app.client.main.ui.invoice.title.item.PayableItemConverter;
import app.client.main.util.ShareChannel;
import app.client.main.util.TextFormatter;
import app.client.main.util.WeChatShareHelper;
import app.client.main.widget.dialog.AlertDialogBuilder;
import app.common.core.base.net.ResponseCallback;
import app.common.data.remote.api.ApprovalApi;
import app.common.data.remote.api.CompanyApi;
import com.cydenix.base.UserManager;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import lib.qrcode.core.util.DensityUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayableDetailActivity extends BaseActivity {

    /**
     * launch writes these keys and initData reads them back, so the two sides must use the same
     * key strings.
     */
    private static String EXTRA_INFO="INFO";
    private static String EXTRA_COMPANY_TYPE="COMPANY_TYPE";
    /**
     * Used only by deleteInvoiceTitle.
     */
    private ApprovalApi invoiceRepository=new ApprovalApi();
    private CompanyApi invoiceApi;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /***
     * 付款方信息
     */
    private CompanyInfo companyInfo;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R.id.payable_detail_img_code)
    public ImageView mImgCode;
    @BindView(R.id.payable_detail_tv_edit)
    public TextView mTvEdit;
    /**
     * Read from the intent in initData and compared with CompanyInfo.TYPE_COMPANY to pick the
     * visible actions; it is also passed unchanged to AddTitleActivity when editing.
     */
    private String companyType;
    /**
     * Adapter with one row per PayableItem. It keeps the list it is given by reference rather than
     * copying it.
     */
    public class PayableAdapter  extends RecyclerView.Adapter {
        public List<PayableItem> items;

        public PayableAdapter(List<PayableItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates PayableViewHolder
            // instances.
            PayableItem payableInfo = items.get(position);
            PayableViewHolder viewHolder = (PayableViewHolder) holder;
            viewHolder.mTvName.setText(payableInfo.getStringValue());
            viewHolder.mTvTitle.setText(payableInfo.getTitle());
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; passing
            // parent still lets the row's layout params resolve against it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payable,parent,false);

            return new PayableViewHolder(v);
        }
        public class PayableViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_payable_title)
            public TextView mTvTitle;
            @BindView(R.id.payable_detail_tv_company_name)
            public TextView mTvName;
            public PayableViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills mTvTitle and mTvName from this row view, so both are ready before
                // onBindViewHolder runs.
                ButterKnife.bind(this,itemView);
            }
        }
    }
    /**
     * Encodes info into a black QR bitmap 100dp wide (converted to pixels), with the qrlogo bitmap
     * passed as the logo. The work runs off the main thread, and the result is applied in
     * onPostExecute.
     */
    private void loadQrCode(final String info){
        new AsyncTask<Void,Void,Bitmap>(){
            @Override
            public Bitmap doInBackground(Void... voids) {

                Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.qrlogo);
                return  QRCodeEncoder.syncEncodeQRCode(info,DensityUtils.dp2px(context,100.0F),Color.BLACK,bitmap);
            }
            @Override
            public void onPostExecute(Bitmap bitmap) {
                // The task can finish after the activity has begun closing; returning here keeps
                // the result from being written into a screen that is going away.
                if(isFinishing()){
                    return;
                }
                if(bitmap!=null){
                        mImgCode.setImageBitmap(bitmap);
                }else {
                    // A null bitmap means encoding failed, so the image view keeps whatever it
                    // showed before.
                    showToast("生成二维码失败");
                }
            }
        }.execute();


    }
    /**
     * Deletes the shown title by its id. Loading is hidden on both outcomes. On success the event
     * is posted before finish() so that subscribers hear about the deletion as the screen closes.
     */
    private void deleteInvoiceTitle(){
        showLoading();
        invoiceRepository.deleteInvoiceTitle(companyInfo.getId(), new ResponseCallback<String>(){
            @Override
            public void onFailure(int code, String jsonData, String msg) {
                hideLoading();
                showToast(msg);
            }
            @Override
            public void onSuccess(String data, String jsonData, String msg) {
                // If the activity is already finishing, nothing runs: no toast and no event.
                if(isFinishing()){
                    return;
                }
                hideLoading();
                showToast("删除成功");
                EventBus.getDefault().post(new InvoiceTitleDeletedEvent());
                finish();
            }
        });

    }
    /**
     * Maps both null and "" to "", so the share text never contains the word "null"; for example,
     * a null phone gives the line "注册电话:".
     */
    private String nullToEmpty(String s){
      if(!TextUtils.isEmpty(s)){

          return s;
      }
      return "";

    }

    /**
     * Any caller must supply a non-null companyType, because initData calls equals on it.
     * companyInfo is read back with getSerializableExtra.
     */
    public static void launch(Context context,CompanyInfo companyInfo,String companyType){
        Intent intent = new Intent(context, PayableDetailActivity.class);
        intent.putExtra(EXTRA_INFO, companyInfo);
        intent.putExtra(EXTRA_COMPANY_TYPE,companyType);
        context.startActivity(intent);
    }
    private void onDeleteConfirmed(View v){
        deleteInvoiceTitle();
    }
    private void showCompanyInfo(){
        if(companyInfo!=null){
            Gson gsonNew=new Gson();
              // The info is written to JSON and parsed back as a Map of its fields, which is the
              // form PayableItemConverter takes to build the rows.
              List<PayableItem>  items=PayableItemConverter.toItems(gsonNew.fromJson(gsonNew.toJson(companyInfo), Map.class));
            // A null result leaves the previous adapter, if any, in place.
            if(items!=null) {
                mRecyclerView.setAdapter(new PayableAdapter(items));
            }
            // QR content: fields joined with "</>"
            StringBuffer buffer=new StringBuffer();
                // Builds name</>taxCode</>address</>bank+account</>, with bank and account written
                // directly after each other. For example, name "A", tax "T", a null address, bank
                // "B" and account "1" give "A</>T</></>B1</>" before formatting.
                buffer.append(companyInfo.getName()).append("</>").append(companyInfo.getTaxCode()).append("</>")
                        .append(companyInfo.getAddress()!=null?companyInfo.getAddress():"")
                        .append("</>").append(companyInfo.getBank()!=null?companyInfo.getBank():"")
                      .append(companyInfo.getBankAccount()!=null?companyInfo.getBankAccount():"")
                        .append("</>");

                String content=TextFormatter.format(buffer.toString());
                loadQrCode(content);
            }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onTitleEvent receive InfoEvent posts from AddTitleActivity.
        registerEventBus();
        setContentViewWithLayout(R.layout.activity_payable_detail);
    }

    /**
     * One handler serves the edit, share and delete buttons and switches on the clicked view's id.
     */
    @OnClick({R.id.payable_detail_tv_edit,R.id.payable_detail_tv_share,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payable_detail_tv_edit:
                // The edited result returns through onTitleEvent, not through an activity result.
                AddTitleActivity.launch(context,companyInfo,companyType);
                break;
            case R.id.payable_detail_tv_share:
                onUmengEvent(ShareChannel.SHARE_TITLE_DETAIL);

                StringBuffer shareBuffer=new StringBuffer();
                // The share text is a fixed header followed by six labelled lines; any missing
                // field turns into an empty value through nullToEmpty.
                shareBuffer.append("票易达-更懂企业的费控报销平台，分享了企业开票信息给您！：")
                        .append("\n").append("企业名称："+nullToEmpty(companyInfo.getName()))
                        .append("\n").append("纳税人识别号："+nullToEmpty(companyInfo.getTaxCode()))
                        .append("\n").append("注册地址:"+nullToEmpty(companyInfo.getAddress()))
                        .append("\n").append("注册电话:"+nullToEmpty(companyInfo.getPhone()))
                        .append("\n").append("开户银行:"+nullToEmpty(companyInfo.getBank()))
                        .append("\n").append("银行账号:"+nullToEmpty(companyInfo.getBankAccount()));
                WeChatShareHelper.shareText(shareBuffer.toString(),true);

                break;

            case R.id.tv_delete:

                // Only the positive button is given a handler, so deletion runs only after the
                // user confirms.
                new AlertDialogBuilder(context).builder().setMsg("是否删除开票信息").setNegativeButton("取消").setPositiveButton("确定", (v) -> {
                   onDeleteConfirmed(v);
                }).show();


                break;
        }
    }

    /**
     * Accepts an event only when its source is AddTitleActivity's simple name, which is the tag
     * AddTitleActivity sets when it posts after a save. Events from other sources, such as
     * CreateCompanyActivity, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(InfoEvent titleEvent){
        if(titleEvent.info==null){
            return;
        }
        if(AddTitleActivity.class.getSimpleName().equals(titleEvent.source)) {
            companyInfo=titleEvent.info;
            showCompanyInfo();

        }
    }
    @Override
    public void initData() {
        setTitleText("开票信息");
        invoiceApi=new CompanyApi();
       companyType = getIntent().getStringExtra(EXTRA_COMPANY_TYPE);
       companyInfo= (CompanyInfo) getIntent().getSerializableExtra(EXTRA_INFO);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        UserInfo userInfo= UserManager.getInstance().getUserInfo();
        // For company-type titles both actions start hidden. Edit reappears only when the user has
        // the invoice title flag and the info is not marked as edited; delete stays hidden.
        if(companyType.equals(CompanyInfo.TYPE_COMPANY)){
            mTvEdit.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.GONE);

            if(userInfo.isInvoiceTitle()&&!companyInfo.isEdit()){
                mTvEdit.setVisibility(View.VISIBLE);
            }

        }else {
            // Every other type can both edit and delete.
            mTvDelete.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        }

        showCompanyInfo();
    }
}
