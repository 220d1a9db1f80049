/*
 * Shows one invoice-title company passed in through the intent as a copyable field list and a QR
 * code. It offers edit, share and delete actions, depending on the title type and the user.
 * initView reads the extras, chooses which buttons appear and calls bindCompanyInfo. That method
 * turns the record into list rows through a Gson round trip and builds a CRC-wrapped QR payload,
 * which is rendered off the main thread. Edits come back as a PayableEvent that rebinds the
 * screen, and a confirmed delete posts PayableDelEvent so the list screen reloads before this one
 * closes.
 */
package com.cydenix.mine.title;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.PayableEvent;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.Crc16Util;
import com.cydenix.base.util.ShareUtil;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityPayableDetailBinding;
import com.cydenix.mine.databinding.ItemPayableBinding;
import com.cydenix.mine.title.data.PayableDelEvent;
import com.cydenix.mine.title.data.PayableItemData;
import com.cydenix.mine.title.data.PayableItemInfo;
import com.blankj.utilcode.utils.Utils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/PayableDetail")
public class PayableDetailActivity extends BaseBindingActivity<ActivityPayableDetailBinding> implements View.OnClickListener {

    private CompanyInfo companyInfo;
    private InvoiceServerApiImpl invoiceApi;
    private String companyType;
    private static String INFO_KEY = "INFO";
    private static String COMPANY_TYPE_KEY = "COMPANY_TYPE";

    private BusinessServerApiImpl businessApi = new BusinessServerApiImpl();

    /**
     * The logo and the QR bitmap are made in doInBackground, with the code 100 dp wide converted
     * to pixels for this device. onPostExecute drops the result if the activity is finishing, and
     * shows a toast when encoding returned null.
     */
    private void showQrCode(final String content) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... voids) {
                //扫描二维码logo
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrlogo);
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(context, 100), Color.BLACK, bitmap);
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                if (isFinishing()) {
                    return;
                }
                if (bitmap != null) {
                    binding.payableDetailImgCode.setImageBitmap(bitmap);
                } else {
                    showToast("生成二维码失败");
                }
            }
        }.execute();
    }

    /**
     * The loading indicator is hidden on both outcomes. On success, the PayableDelEvent lets
     * CompanyTitleFragment reload its own-company list before this screen finishes.
     */
    private void deleteCompany() {
        showLoading();
        businessApi.deleteInvoiceTitle(companyInfo.getId(), new CallBack<String>() {
            @Override
            public void onFailed(int i, String s, String s1) {
                hideLoading();
                showToast(s1);
            }

            @Override
            public void onSuccess(String s, String s1, String s2) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                showToast("删除成功");
                EventBus.getDefault().post(new PayableDelEvent());
                finish();
            }
        });
    }

    /**
     * Returns the argument unchanged unless it is null or empty; then it returns an empty string,
     * so the share text shows a blank value rather than the word null.
     */
    private String emptyIfNull(String str){

        if(!TextUtils.isEmpty(str)){
           return str;
        }

        return "";
    }

    /**
     * The record and its category travel as intent extras and are read back in initView with
     * getSerializableExtra and getStringExtra.
     */
    public static void start(Context context, CompanyInfo info, String companyType) {
        Intent intent = new Intent(context, PayableDetailActivity.class);
        intent.putExtra(INFO_KEY, info);
        intent.putExtra(COMPANY_TYPE_KEY, companyType);
        context.startActivity(intent);
    }

    /**
     * Lists the title and value rows built by bindCompanyInfo. Rows with an empty value hide the
     * copy icon, and tapping the icon copies that row's value to the clipboard.
     */
    public class PayableAdapter extends RecyclerView.Adapter {
        public List<PayableItemInfo> items;

        public PayableAdapter(List<PayableItemInfo> data) {
            this.items = data;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final PayableItemInfo modelItem = items.get(position);
            PayableViewHolder payableViewHolder = (PayableViewHolder) holder;
            payableViewHolder.binding.payableDetailTvCompanyName.setText(modelItem.getStringValue());
            payableViewHolder.binding.itemPayableTitle.setText(modelItem.getTitle());
            payableViewHolder.binding.imgCopy.setVisibility(TextUtils.isEmpty(modelItem.getStringValue()) ? View.GONE : View.VISIBLE);
            payableViewHolder.binding.imgCopy.setOnClickListener((v) -> {
                String value = modelItem.getStringValue();
                Util.copyToClipboard(Utils.getContext(), value);

            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPayableBinding mBinding = ItemPayableBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new PayableViewHolder(mBinding);
        }

        public class PayableViewHolder extends RecyclerView.ViewHolder {
            public ItemPayableBinding binding;

            public PayableViewHolder(@NonNull ItemPayableBinding mBinding) {
                super(mBinding.getRoot());
                binding = mBinding;
            }
        }
    }

    /**
     * Reached only from the confirm dialog's positive button, so the delete request is sent only
     * after the user confirms.
     */
    private void onDeleteConfirmed(View v) {
        deleteCompany();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.payable_detail_tv_edit) {
            // Opens the add-title screen with the current record and category for editing; the
            // saved record returns through onPayableEvent.
            ARouter.getInstance().build("/mine/AddTitle")
                    .withString("ADD_TITLE_COMPANY_TYPE",companyType)
                    .withSerializable("ADD_TITLE_INFO", companyInfo).navigation();

        } else if (id == R.id.payable_detail_tv_share) {
            // Records the share event, then builds a labelled text of the six company fields, each
            // passed through emptyIfNull, and hands it to ShareUtil.
            trackUmengEvent(UmengUtil.COMPANY_SHARE);
            //分享文本
            String info = new StringBuffer().append("星河报销-更懂企业的费控报销平台，分享了企业开票信息给您！：\n")
                    .append("企业名称："+emptyIfNull(companyInfo.getName()))
                    .append("\n纳税人识别号："+emptyIfNull(companyInfo.getTaxCode()))
                    .append("\n注册地址:"+emptyIfNull(companyInfo.getAddress()))
                    .append("\n注册电话:"+emptyIfNull(companyInfo.getPhone()))
                    .append("\n开户银行:"+emptyIfNull(companyInfo.getBank()))
                    .append("\n银行账号:"+emptyIfNull(companyInfo.getBankAccount())).toString();

            ShareUtil.shareTextToWx(info,true);
        } else if(R.id.tv_delete == view.getId()){
            // Only the positive button leads to deleteCompany, through onDeleteConfirmed.
            MyAlertDialog dialog = new MyAlertDialog(context).create()
                    .setMessage("是否删除开票信息")
                    .setNegativeButton("取消")
                    .setPositiveButton("确定", v -> onDeleteConfirmed(v));
            dialog.show();
        }
    }

    private void bindCompanyInfo() {
        if (companyInfo != null) {
            Gson gson = new Gson();
            // Serialising to JSON and parsing back as a Map gives fromMap the record's fields
            // keyed by their JSON names; Gson parses numbers in such a Map as Double. A null
            // result leaves the list without a new adapter.
            List<PayableItemInfo> payableItemInfos = PayableItemData.fromMap(gson.fromJson(gson.toJson(companyInfo), Map.class));
            if (payableItemInfos != null) {
                binding.recyclerView.setAdapter(new PayableAdapter(payableItemInfos));
            }

            // Builds the QR payload with </> after name, tax code, address plus phone, and bank
            // plus account. Each pair is joined with no separator, and a null member of a pair
            // becomes empty. For example, name A, tax code T, address X, phone P, bank B and
            // account N give A</>T</>XP</>BN</>, which wrapWithCrc16 wraps before encoding.
            StringBuffer str = new StringBuffer();
            str.append(companyInfo.getName()).append("</>").append(companyInfo.getTaxCode()).append("</>")
                    .append(companyInfo.getAddress() != null ? companyInfo.getAddress() : "")
                    .append(companyInfo.getPhone() != null ? companyInfo.getPhone() : "")
                    .append("</>").append(companyInfo.getBank() != null ? companyInfo.getBank() : "")
                    .append(companyInfo.getBankAccount() != null ? companyInfo.getBankAccount() : "")
                    .append("</>");
            Crc16Util crc16Util = new Crc16Util();
            showQrCode(crc16Util.wrapWithCrc16(str.toString()));
        }
    }

    /**
     * Accepts only events from AddTitleActivity that carry a record. It then replaces the shown
     * record and rebuilds both the field list and the QR code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayableEvent(PayableEvent event) {
        //接收一个修改后返回的公司信息
        if (event.info != null && AddTitleActivity.class.getSimpleName().equals(event.className)) {
            //添加完成后需要刷新
            this.companyInfo = event.info;
            bindCompanyInfo();
        }
    }

    @Override
    public void initView() {
        setPageTitle("开票信息");
        // Registration happens in initView, before the edit screen can be opened from here, so an
        // edited record reaches onPayableEvent.
        registerEventBus();
        invoiceApi = new InvoiceServerApiImpl();
        companyType = getIntent().getStringExtra(COMPANY_TYPE_KEY);
        companyInfo = (CompanyInfo) getIntent().getSerializableExtra(INFO_KEY);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // For TYPE_COMPANY, both buttons start hidden. Edit reappears only for a user with
        // isInvoiceTitle whose record is not flagged by isEdit, which the list screen sets on its
        // first row. Any other category shows edit and delete to every user.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        //根据不同的条件来设置按钮
        if(companyType.equals(CompanyInfo.TYPE_COMPANY)){
            binding.payableDetailTvEdit.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.GONE);
            if(userInfo.isInvoiceTitle()&&!companyInfo.isEdit()){
                binding.payableDetailTvEdit.setVisibility(View.VISIBLE);
            }
        }else{
            binding.tvDelete.setVisibility(View.VISIBLE);
            binding.payableDetailTvEdit.setVisibility(View.VISIBLE);
        }

        // Called after the extras are read, because it relies on companyInfo; without the extra,
        // nothing is bound.
        bindCompanyInfo();
        binding.payableDetailTvShare.setOnClickListener(this);
        binding.payableDetailTvEdit.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
    }
}
