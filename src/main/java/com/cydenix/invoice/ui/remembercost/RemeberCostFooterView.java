/*
 * Builds the footer panel of a cost entry, holding a list of invoices with electronic and paper
 * counts, an "add invoice" button and an image picker. The constructor inflates and binds the
 * layout, so every view exists once it returns. loadCostInfo fills the panel from the shared
 * costInfo, and setInvoices replaces the invoice list. saveToCostInfo writes the invoices and
 * image URLs back into that same costInfo object. Removing an invoice recounts the list and posts
 * an InvoiceListEvent on the default EventBus, and the footer button opens AddCostDialog with the
 * current list.
 */
package com.cydenix.invoice.ui.remembercost;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.AddCostDialog;
import com.cydenix.invoice.ui.documents.SelectFileDialog;
import com.cydenix.invoice.ui.documents.adapter.InvoiceBaseAdapter;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.widget.ImagePickerView;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.UserInfo;
import com.briletec.model.cost.CostListInfo;
import com.briletec.model.invoice.AddCostInfo;
import com.briletec.model.invoice.InvoiceInfo;

import com.cydenix.invoice.utils.CollectionUtils;
import com.core.lib.common.image.picker.bean.ImageItem;
import com.core.lib.common.image.picker.model.ImageEntity;
import com.cydenix.common.util.ToastUtils;
import com.core.data.remote.constant.ExtraKeys;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部视图：发票列表与图片附件
 */
public class RemeberCostFooterView {

    /**
     * This and the other bound views stay null until ButterKnife.bind runs in initViews.
     */
    @BindView(R.id.ircf_image_picker)
    public ImagePickerView mPickerView;
    @BindView(R.id.ircf_invoice_recyclerview)
    public RecyclerView mInvoiceRecyclerView;
    @BindView(R.id.ircf_number1)
    public TextView mNumber1;
    @BindView(R.id.ircf_number2)
    public TextView mNumber2;
    /**
     * The object supplied by the caller; loadCostInfo reads it and saveToCostInfo mutates it in
     * place, so the caller sees the saved values.
     */
    private CostListInfo costInfo;
    private BaseQuickAdapter invoiceAdapter;
    private View rootView;
    private SelectFileDialog fileDialog;
    private Activity activity;
    /**
     * Passed to the edit and detail screens and to AddCostDialog; loadCostInfo swaps in the cost's
     * original user when one is present.
     */
    private UserInfo userInfo;
    private List<InvoiceInfo> invoices;


    public RemeberCostFooterView(Activity activity, CostListInfo costInfo,UserInfo userInfo) {
        this.activity = activity;
        this.costInfo = costInfo;
        this.userInfo = userInfo;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the caller must attach getRootView() itself.
        rootView = LayoutInflater.from(activity).inflate(R.layout.include_remeber_cost_footer, null);

        // Must run before any use of the bound fields below.
        ButterKnife.bind(this, rootView);


        mInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        invoiceAdapter = new InvoiceBaseAdapter(null, false, false);
        mInvoiceRecyclerView.setAdapter(invoiceAdapter);
        invoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceInfo invoiceInfo = (InvoiceInfo) adapter.getItem(position);
                if (invoiceInfo == null) {
                    return;
                }
                // Invoices with the editable claim status open the edit screen; any other status
                // opens the detail screen in the cost scene.
                if (ExtraKeys.CLAIM_STATUS_EDITABLE.equals(invoiceInfo.getClaimStatus())) {
                    EditInvoiceActivity.launch(activity, invoiceInfo,userInfo);
                } else {
                    InvoiceDetailActivity.launch(activity, invoiceInfo.getId(), invoiceInfo, ExtraKeys.DETAIL_SCENE_COST,userInfo);
                }
            }
        });
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click removes its row, whichever child view was tapped. The counts
                // are then rebuilt from the remaining data.
                adapter.remove(position);
                List<InvoiceInfo> mList = invoiceAdapter.getData();
                int[] count = countInvoiceTypes(mList);
                mNumber1.setText(count[0] + "张电票");

                mNumber2.setText(count[1] + "张纸票");
                // Posts the adapter's own data list, so subscribers receive the list as it stands
                // after the removal.
                EventBus.getDefault().post(new InvoiceListEvent(mList));
            }
        });
        View btnView = LayoutInflater.from(activity).inflate(R.layout.footer_connect_type_view, null);
        TextView name = (TextView) btnView.findViewById(R.id.tv_name);
        name.setText( "添加发票");
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddCostDialog();

            }
        });
        // The footer is not part of getData, so counting, saving and the dialog list all leave out
        // this button.
        invoiceAdapter.addFooterView(btnView);
    }

    private void openAddCostDialog() {
        // A null adapter list is replaced by a new empty list, so AddCostInfo is never built with
        // null.
        ArrayList<InvoiceInfo> dataList = invoiceAdapter.getData() != null ? (ArrayList) invoiceAdapter.getData() : null;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        AddCostDialog costDialog = AddCostDialog.newInstance(new AddCostInfo(dataList), 2,userInfo);
        // The host activity must be an AppCompatActivity, otherwise this cast throws.
        costDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "AddCostDialog");
    }


    public BaseQuickAdapter getAdapter() {
        return invoiceAdapter;
    }


    /**
     * Returns null, after showing a toast, while any upload is unfinished. Otherwise it returns
     * the picker's URLs in order, or an empty list when there are no images.
     */
    public List<String> getImageUrls() {

        if (!mPickerView.isUploadComplete()) {
            ToastUtils.show("图片上传未完成");
            return null;
        }
        List<ImageItem> imageUrls = mPickerView.getImages();

        List<String> urls = new ArrayList<>();
        for (ImageItem imageItem : imageUrls) {
            urls.add(imageItem.getUrl());
        }
        return urls;
    }
    public List<InvoiceInfo> getInvoices() {
        return invoiceAdapter.getData();
    }

    public View getRootView() {
        return rootView;
    }

    public ImagePickerView getPickerView() {
        return mPickerView;
    }

    public void loadCostInfo() {
        // A null or empty invoice list resets the adapter to an empty list and both labels to
        // zero.
        if (CollectionUtils.isEmpty(costInfo.getInvoiceVoList())) {
            invoiceAdapter.setNewData(new ArrayList<>());
            mNumber1.setText("0张电票");
            mNumber2.setText("0张纸票");
        } else {
            invoiceAdapter.setNewData(costInfo.getInvoiceVoList());
            int[] count = countInvoiceTypes(costInfo.getInvoiceVoList());
            mNumber1.setText(count[0] + "张电票");
            mNumber2.setText(count[1] + "张纸票");
        }
        // fileJson must be a JSON array of strings; for example ["a","b"] shows two images. A
        // parse error is printed and leaves the picker unchanged.
        if (!StringUtils.isEmpty(costInfo.getFileJson())) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> files = gson.fromJson(costInfo.getFileJson(), listType);
                showImages(files);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The original user replaces userInfo, so later edit, detail and add launches use that
        // user.
        if (costInfo.getOriginalUserDTO() != null) {
            this.userInfo = costInfo.getOriginalUserDTO();
        }

    }

    public void setInvoices(List<InvoiceInfo> invoices) {
        if (CollectionUtils.isEmpty(invoices)) {
            invoiceAdapter.setNewData(new ArrayList<>());
            mNumber1.setText("0张电票");
            mNumber2.setText("0张纸票");
        } else {
            invoiceAdapter.setNewData(invoices);
            int[] count = countInvoiceTypes(invoices);
            mNumber1.setText(count[0] + "张电票");

            mNumber2.setText(count[1] + "张纸票");
        }
    }

    /**
     * Each URL is used as both the url and the source path, and each item gets state 2. A null
     * list leaves the picker untouched.
     */
    public void showImages(List<String> listUrl) {
        if (listUrl == null) {
            return;
        }
        List listImage = new ArrayList<>();
        for (int i = 0; i < listUrl.size(); i++) {
            ImageEntity image = new ImageItem();
            image.setUrl(listUrl.get(i));
            image.setSrcPath(listUrl.get(i));
            image.setState(2);
            listImage.add(image);
        }
        mPickerView.setListImage(listImage);
    }

    /**
     * Index 0 counts the four electronic types and index 1 counts every other type. For example,
     * two electronic general invoices and one of another type give {2, 1}, and a null list gives
     * {0, 0}.
     */
    public static int[] countInvoiceTypes(List<InvoiceInfo> listInvoices) {
        int[] invoiceCount = new int[2];
        if (listInvoices == null) {
            return invoiceCount;
        }
        for (InvoiceInfo invoiceInfo : listInvoices) {
            if (ExtraKeys.TYPE_ELECTRONIC_GENERAL.equals(invoiceInfo.getType())
                    || ExtraKeys.TYPE_ELECTRONIC_SPECIAL.equals(invoiceInfo.getType())
                    || ExtraKeys.TYPE_ELECTRONIC_TOLL.equals(invoiceInfo.getType())
                    || ExtraKeys.TYPE_ELECTRONIC_BLOCKCHAIN.equals(invoiceInfo.getType())) {
                invoiceCount[0]++;
            } else {
                invoiceCount[1]++;
            }
        }
        return invoiceCount;
    }

    /**
     * Both JSON fields are cleared first so removed invoices or images do not linger. With
     * invoices present, the count, the JSON array of their ids and the list are stored. With no
     * invoices, invoiceCount is set to zero and invoiceVoList to an empty list. Returns false without
     * writing fileJson while an upload is pending.
     */
    public boolean saveToCostInfo(){
        List<InvoiceInfo> listInvoice = invoiceAdapter.getData();
        costInfo.setInvoiceJson(null);
        costInfo.setFileJson(null);
        if (!CollectionUtils.isEmpty(listInvoice)) {
            // This reads the same list as listInvoice, so the count equals listInvoice.size().
            costInfo.setInvoiceCount(invoiceAdapter.getData().size());
            List<String> invoiceIds = new ArrayList<>();
            for (InvoiceInfo invoice: listInvoice) {
                invoiceIds.add(invoice.getId());
            }
            costInfo.setInvoiceJson(new Gson().toJson(invoiceIds));
            costInfo.setInvoiceVoList(listInvoice);
        } else {
            costInfo.setInvoiceCount(0);
            costInfo.setInvoiceVoList(new ArrayList<>());
        }

        // A false return still leaves the invoice fields above written and fileJson null.
        // getImageUrls is called again below to build the JSON.
        if(getImageUrls()==null){
            return false;
        }
        // With no images, fileJson stays null (cleared above) rather than being set to an empty
        // JSON array.
        if (!CollectionUtils.isEmpty(mPickerView.getImages())) {
            costInfo.setFileJson(new Gson().toJson(getImageUrls()));
        }
        
        return true;
    }
}
