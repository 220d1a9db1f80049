/*
 * Lists the user's mail invoices page by page, lets them pick several, shows the count and the sum
 * of the picked amounts, then sends the picked ids for checking. selectedInvoices is the record of
 * the choice; each InvoiceInfo's select flag mirrors it for drawing and is reapplied after every
 * page load by syncSelectedInvoices. The select-all checkbox and item clicks both change the list
 * and the flags, then refresh the adapter and the total. A successful check posts a refresh event,
 * opens the result list with the returned invoices and closes this screen.
 */
package com.cydenix.invoice.ui.mailbox.ocr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cydenix.base.component.activity.SBActivity;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityMailOcrBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MailOcrActivity extends SBActivity<InvoiceInfo> {
    private InvoiceServerApiImpl invoiceServerApi = new InvoiceServerApiImpl();
    private MailOcrLoader loader = new MailOcrLoader();
    private static final String EXTRA_USER_INFO = "USERINFO";
    private static final String EXTRA_EN_TYPE = "ENTYPE";
    private static final String EXTRA_ADD_COST_INFO = "ADDCOSTINFO";
    private AddCostInfo addCostInfo;
    private ActivityMailOcrBinding binding;
    private int enType;
    private UserInfo userInfo;
    /**
     * Picked invoices, matched to list rows by getId, so a pick still applies to row objects that
     * a reload replaces.
     */
    private List<InvoiceInfo> selectedInvoices = new ArrayList<>();
    // 代码中取消全选时跳过一次全选监听
    private boolean suppressAllSelectListener;

    public static void start(Context context, AddCostInfo addCostInfo, int enType, UserInfo userInfo) {
        Intent intent = new Intent(context, MailOcrActivity.class);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.putExtra(EXTRA_EN_TYPE, enType);
        intent.putExtra(EXTRA_ADD_COST_INFO, addCostInfo);
        context.startActivity(intent);
    }

    @Override
    public int getRootId() {
        return R.id.mail_ly_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_ocr;
    }

    private void onOkClick(View v) {
        submitSelected();
    }

    private void submitSelected(){
          if (selectedInvoices.isEmpty()){
              showToast("请至少选择一张发票");
              return;
          }
          List<String> ids = new ArrayList<>();
          for (InvoiceInfo info : selectedInvoices) {
              ids.add(info.getId());
          }
        showProgressDialog(false, "查验中");
        // Sends only the ids with the user id taken from the launching Intent.
        invoiceServerApi.checkMailInvoices(ids, userInfo.getId(), new CallBack<List<InvoiceInfo>>() {
            @Override
            public void onSuccess(List<InvoiceInfo> invoiceInfos, String code, String msg) {
                if (isFinishing()) return;
                dismissLoading();
                EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_3, null));
                // The cast needs the returned list to be an ArrayList at runtime.
                OcrResultListActivity.start(context, addCostInfo, (ArrayList<InvoiceInfo>) invoiceInfos, enType, userInfo);
                // Closes this screen so going back from the results does not return here.
                finish();
            }

            @Override
            public void onFailed(int id, String code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMailOcrBinding.inflate(getLayoutInflater());
        setContentViewWithRoot(binding.getRoot());
    }

    @Override
    public void setupContent() {
        setTitleText("选择邮箱发票");
        userInfo = ((UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO));
        // -1 when the Intent carries no type.
        enType = getIntent().getIntExtra(EXTRA_EN_TYPE, -1);
        addCostInfo =((AddCostInfo) getIntent().getSerializableExtra(EXTRA_ADD_COST_INFO));
        controller.setItemClickListener(this);
        binding.itemMailTvAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is consumed here, so it only ever skips one change.
                if (suppressAllSelectListener) {
                    suppressAllSelectListener = false;
                    return;
                }
                if (isChecked) {
                    // Select-all covers only the rows loaded so far.
                    List<InvoiceInfo> data = controller.getData();
                    for (InvoiceInfo b : data) {
                        b.setSelect(true);
                    }
                    // Cleared before addAll so checking the box again never duplicates entries.
                    selectedInvoices.clear();
                    selectedInvoices.addAll(data);
                } else {
                    List<InvoiceInfo> b = controller.getData();
                    for (InvoiceInfo invoiceInfo : b) {
                        invoiceInfo.setSelect(false);
                    }
                    selectedInvoices.clear();
                }
                controller.refreshAdapter();
                updateTotal();
            }
        });
        binding.itemMailTvOk.setOnClickListener(this::onOkClick);
    }

    /**
     * Marks every loaded row whose id matches a picked invoice; it never clears flags, so rows
     * that are not picked keep whatever flag they had. Cost grows with picked times loaded rows.
     */
    private void syncSelectedInvoices() {
        List<InvoiceInfo> data = controller.getData();
        //数字回显 遍历勾选的对比列表数据遍历是否有与勾选相同否则跳过
        for (InvoiceInfo selectd : selectedInvoices) {
            for (InvoiceInfo invoiceInfo : data) {
                if (selectd.getId().equals(invoiceInfo.getId())) {
                    invoiceInfo.setSelect(true);
                }
            }
        }
        controller.refreshAdapter();
        updateTotal();
    }

    @Override
    public void onItemClick(View view, InvoiceInfo invoiceInfo, int position) {
        super.onItemClick(view, invoiceInfo, position);
        // isSelect still holds the state from before this click; the toggle happens further down.
        if (invoiceInfo.isSelect()) {
            for (InvoiceInfo selectedInvoice : selectedInvoices) {
                if (invoiceInfo.getId().equals(selectedInvoice.getId())) {
                    // Breaking right after remove ends the loop, which avoids a
                    // ConcurrentModificationException from iterating on after the list changed.
                    selectedInvoices.remove(selectedInvoice);
                    break;
                }
            }

            // If the box was checked and not all rows are picked now, it is unchecked silently so
            // the other picks stay.
            if (selectedInvoices.size() != controller.getData().size() && binding.itemMailTvAllSelect.isChecked()) {
                suppressAllSelectListener = true;
                binding.itemMailTvAllSelect.setChecked(false);
            }
        } else {
            selectedInvoices.add(invoiceInfo);
        }
        // Flipped after the list change so the branch above read the old state.
        invoiceInfo.setSelect(!invoiceInfo.isSelect());

        controller.refreshAdapter();
        // When nothing is picked the box is unchecked; on an already unchecked box
        // setChecked(false) fires no listener.
        if (selectedInvoices.isEmpty()) {
            binding.itemMailTvAllSelect.setChecked(false);
        }
        updateTotal();
    }

    private void updateTotal() {
        double amount = 0;
        for (InvoiceInfo selectedInvoice : selectedInvoices) {
            // Sums getLocalAmountTax parsed as a double; a null or non-numeric value throws here.
            amount += Double.parseDouble(selectedInvoice.getLocalAmountTax());
        }
        // "#.00" gives two decimals, e.g. 1234.5 becomes "1234.50" but 0.5 becomes ".50"; a zero
        // total would print ".00", so that case prints a plain 0.
        DecimalFormat df = new DecimalFormat("#.00");
        if (amount != 0) {
            binding.itemMailTvTotalCash.setText("共选中" + selectedInvoices.size() + "张，合计:" +
                    ConstantConfig.CNY.getValue() + ":" + df.format(amount));
        } else {
            binding.itemMailTvTotalCash.setText("共选中" + selectedInvoices.size() + "张，合计:" +
                    ConstantConfig.CNY.getValue() + ":" + 0);
        }
    }

    @Override
    public void loadPage(final int page) {
        invoiceServerApi.getMailVoucherPage(page, new CallBack<BaseListResponse<InvoiceInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<InvoiceInfo> invoiceInfoListResponse, String code, String msg) {
                // The next-page flag is the inverse of isLast; picks are then reapplied to the
                // rows just added.
                controller.appendPage(page, invoiceInfoListResponse.getContent(), !invoiceInfoListResponse.isLast());
                syncSelectedInvoices();
            }

            @Override
            public void onFailed(int id, String code, String msg) {
                // Ends the refresh and passes the server message on.
                controller.finishRefresh(msg);
            }
        });
    }

    @Override
    public SBBaseLoader getLoader() {
        return loader;
    }
}
