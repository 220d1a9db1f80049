/*
 * Lets the user edit one invoice by hand and save it. The invoice passed in the arguments is
 * turned into a Gson map, `fieldMap`, and `InvoiceItemData` builds the `itemList` rows from it;
 * the base fragment's `controller` renders those rows. Type switches, added or deleted air-trip
 * groups and verify results change `invoice`, `fieldMap` and `itemList` together, then push the
 * rows back with `controller.replaceData`. `submit` checks the rows and attachments, merges the
 * rows into the field map and posts it; on success, EventBus events chosen by `enterType` go out
 * and the host activity finishes. Subscriber methods run only between `register` in `initData` and
 * `unregister` in `onDestroyView`.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydenix.base.BdApplication;
import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.component.fragment.SBFragment;
import com.cydenix.base.component.holder.ExpandEvent;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.BusExInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.invoice.RoadTollExInfo;
import com.cydenix.base.model.invoice.ValueInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.invoice.util.FastClickUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.InvoiceChangeEvent;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent;
import com.cydenix.invoice.ui.invoice.camera.TakePictureFinishEvent;
import com.cydenix.invoice.ui.invoice.input.InvoiceDetailDeleteEvent;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemData;
import com.cydenix.invoice.ui.invoice.input.data.InvoiceItemInfo;
import com.cydenix.invoice.ui.invoice.verify.VerifyCationDetailActivity;
import com.cydenix.invoice.ui.invoice.verify.VerifyEvent;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.cydenix.invoice.util.ParamUtil;
import com.cydenix.invoice.widget.ImagePickerView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//手动编辑发票页面
public class EditInvoiceFragment extends SBFragment implements View.OnClickListener {

    public static final String TAG = "EditInvoiceFragment";
    public static final int REQUEST_CODE = 100;

    /**
     * Argument key under which `newInstance` stores the serialized invoice and `initData` reads it
     * back.
     */
    private static final String ARG_INVOICE_JSON = "jsoninfo";

    /**
     * Rows shown in the list. `initData` builds them only while this is null, so rows already
     * present are reused with their edits.
     */
    public List<InvoiceItemInfo> itemList;
    private InvoiceServerApiImpl serverApi;
    private InvoiceInfo invoice;

    /**
     * Invoice as a JSON-keyed map; `InvoiceItemData.fillMap` combines it with `itemList` to build
     * the request and the type-switch data.
     */
    public Map fieldMap;
    /**
     * Set in `onCreate` from the arguments, or -1 if absent. It picks the save endpoint, the
     * `page` value, the delete button's visibility and the events sent after saving.
     */
    private int enterType;
    /**
     * Its id is sent as `originalId`, and it is handed to `RememberCostActivity` after saving.
     */
    private UserInfo userInfo;


    public View postButton;
    public TextView invoiceTypeView;
    public TextView errorView;
    public ImagePickerView imagePicker;
    public LinearLayout errorLayout;
    public TextView moreView;
    public TextView deleteView;
    public List<ValueInfo> invoiceTypes;
    public LinearLayout ocrBottomLayout;
    //增加航空详情的UI
    public LinearLayout airDetailLayout;
    /**
     * Starts true; `refreshViews` clears it for read-only invoices, and `onExpandEvent` then
     * leaves the add-trip button alone.
     */
    private boolean editable = true;
    /**
     * Passed through unchanged into the events posted after saving or deleting.
     */
    private AddCostInfo addCostInfo;

    /**
     * Appends one empty trip group to each row tagged AirTaxInvoice. The first group's rows are
     * cloned with blank values, and the clones get index max + 1. For sub-items with group indices
     * 0,0,0,1,1,1, the three index-0 rows are cloned and the clones get index 2. With no
     * sub-items, a default set of trip rows is created with index 0, since the max stays -1.
     */
    private void addAirDetail() {

        // Sub-item lists are changed in place. `itemList` is then cleared and refilled from this
        // copy, so the list object handed to the controller stays the same.
        List<InvoiceItemInfo> itemListTmp = new ArrayList<>();
        itemListTmp.addAll(itemList);
        for (int i = 0; i < itemListTmp.size(); i++) {
            InvoiceItemInfo item = itemListTmp.get(i);
            if ("AirTaxInvoice".equals(item.getTag())) {
                List<InvoiceItemInfo> subList = item.getItems();
                List<InvoiceItemInfo> listAddTmp = new ArrayList<>();
                // `preServIndex` is pinned to the first sub-item's group index. `servModuleCount`
                // tracks the highest index seen.
                int preServIndex = -1, servModuleCount = -1;
                if (!ListUtil.isEmpty(subList)) {
                    for (InvoiceItemInfo infoItem : subList) {
                        if (preServIndex == -1) {
                            preServIndex = infoItem.getGroupIndex();
                        }
                        //复制第一段行程的字段作为空模板
                        if (preServIndex == infoItem.getGroupIndex()) {
                            InvoiceItemInfo copy = infoItem.clone();
                            copy.setValue("");
                            listAddTmp.add(copy);
                        }
                        if (servModuleCount < infoItem.getGroupIndex()) {
                            servModuleCount = infoItem.getGroupIndex();
                        }
                    }
                } else {
                    // The new list is attached to the row first, so the template rows added below
                    // end up stored in it.
                    subList = new ArrayList<>();
                    item.setItems(subList);
                    listAddTmp.addAll(InvoiceItemInfo.createObject("行程明细", null,
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "行程信息", "")
                                    .setTag("InvoiceDetailDeleteTitle"),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "出发站", "startStation").setCanDelete(true),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT, "到达站", "destination"),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "航班号", "number"),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_YMD, "乘机日期", "certainDate"),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DATE_HM, "乘机时间", "certainTime"),
                            new InvoiceItemInfo(InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_ENGLISH, "座位等级", "seatLevel").setLine(true)
                    ).getItems());
                }
                // Every template row gets the same index, so together they form one new group.
                for (InvoiceItemInfo subItem : listAddTmp) {
                    subItem.setGroupIndex(servModuleCount + 1);
                }
                subList.addAll(listAddTmp);
            }
        }
        itemList.clear();
        itemList.addAll(itemListTmp);
        controller.replaceData(itemList);
    }

    private void postInvoice(final String url, final Map params) {
        // A second call within the fast-click window under this key returns without posting. The
        // resubmit from `confirmAgain` passes this check as well.
        if (!FastClickUtils.isNotFastClick("EditInvoiceFragment")) {
            return;
        }

        showLoading();
        serverApi.postToUrl(url, params, new CallBack<InvoiceInfo>() {
            @Override
            public void onSuccess(InvoiceInfo data, String response, String message) {
                hideLoading();
                // A successful response can still carry the fail entry status. In that case only
                // the reason is shown and the page stays open.
                if (Constant.checkFailStatus.equals(data.getEntryStatus())) {
                    showToast(data.getReason());
                    return;
                }
                if (!TextUtils.isEmpty(data.getWarnMsg())) {
                    message = "保存成功\n" + data.getWarnMsg();
                } else {
                    message = "保存成功";
                }

                showToast(message);
                // Sent on every accepted save, whatever `enterType` is.
                EventBus.getDefault().post(new InvoiceChangeEvent());
                // For these four enter types, the saved invoice is wrapped as a one-element list
                // in `addCostInfo` (page type 0) and posted as an `InvoiceEvent`. Five and Two
                // also post `TakePictureFinishEvent`. Five also refreshes `RememberCostActivity`
                // if it is open, and Three opens it. Every other enter type gets only a TYPE_1
                // refresh event.
                if(enterType == Constant.optionTwo||enterType == Constant.optionFive||enterType == Constant.optionThree||enterType == Constant.optionSix){
                    List<InvoiceInfo> list = new ArrayList<>();
                    list.add(data);
                    addCostInfo.setPageType(0);
                    addCostInfo.setList(list);
                    EventBus.getDefault().post(new InvoiceEvent(addCostInfo));
                    if(enterType == Constant.optionFive){
                        if(BdApplication.getInstance2().getActivityByName(RememberCostActivity.class.getSimpleName())!=null){
                            EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_1, data, addCostInfo));
                        }
                        EventBus.getDefault().post(new TakePictureFinishEvent());
                    }
                    if(enterType == Constant.optionThree){
                        RememberCostActivity.startWithInvoices(getContext(), list,userInfo);
                    }
                    if(enterType == Constant.optionTwo){
                        EventBus.getDefault().post(new TakePictureFinishEvent());
                    }
                }else{
                    EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_1, data, addCostInfo));
                }
                // Closes the host activity after every save that passes the status check.
                getActivity().finish();
            }

            @Override
            public void onFailed(int code, String response, String message) {
                hideLoading();
                // For code 500411, the server message is shown in a dialog whose confirm button
                // resubmits. Any other failure is just shown as a toast.
                if (code == 500411) {
                    new MyAlertDialog(getContext()).create()
                            .reset()
                            .setMessage(message)
                            .setPositiveButton("继续提交", (v) -> confirmAgain(params, url, v))
                            .setNegativeButton("取消")
                            .show();
                } else {
                    showToast(message);
                }
            }

            // Puts second=1 into the same params map and posts again to the same URL.
            private void confirmAgain(final Map map, final String url, View v) {
                map.put("second", "1");
                postInvoice(url, map);
            }

        });
    }

    /**
     * Deletes the current invoice by sending its id as a one-element list. On success it posts a
     * TYPE_2 refresh event carrying the invoice, then closes the activity.
     */
    private void deleteInvoice() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(invoice.getId());
        showLoading();
        serverApi.deleteUserInvoices(ids, new CallBack<String>() {
            @Override
            public void onFailed(int code, String url, String message) {
                showToast(message);
                hideLoading();
            }

            @Override
            public void onSuccess(String data, String url, String message) {
                hideLoading();
                showToast("删除成功");
                EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_2, invoice, addCostInfo));
                getActivity().finish();
            }
        });
    }

    /**
     * Walks the rows recursively and fills blanks: an empty `purchaserName` gets the current
     * user's company name, and an empty `currencyCode` gets CNY. A value counts as empty when it
     * is null or its text is empty. Sub-items are visited only for rows whose key is not
     * `currencyCode`.
     */
    private void fillDefaultValues(List<InvoiceItemInfo> list) {
        for(InvoiceItemInfo item : list) {
            if("purchaserName".equals(item.getKey()) && (item.getValue() == null || TextUtils.isEmpty(item.getValue().toString()))) {
                item.setValue(UserManager.getInstance().getUserInfo().getCompany().getName());
            }
            if("currencyCode".equals(item.getKey())) {
                if(item.getValue() == null || TextUtils.isEmpty(item.getValue().toString())) {
                    item.setValue("CNY");
                }
            } else if(!ListUtil.isEmpty(item.getItems())) {
                fillDefaultValues(item.getItems());
            }
        }
    }

    private void onDeleteConfirmed(View v) {
        deleteInvoice();
    }

    /**
     * Packs every input into the arguments. `enterType` is read in `onCreate`, the rest in
     * `initData`, under the same keys.
     */
    public static EditInvoiceFragment newInstance(AddCostInfo addCostInfo, InvoiceInfo invoice, int type, UserInfo userInfo) {
        EditInvoiceFragment instance = new EditInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_INVOICE_JSON, invoice);
        bundle.putInt(Constant.enterTypeKey, type);
        bundle.putSerializable(Constant.originalUserInfoKey, userInfo);
        bundle.putSerializable("AddCostInfo", addCostInfo);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ocr_result;
    }

    @Override
    public int getRootId() {
        return R.id.content_view;
    }

    @Override
    public String getControllerTag() {
        return "noSearch";
    }

    @Override
    public SBBaseLoader getLoader() {
        return new InvoiceInputLoader(getContext());
    }

    /**
     * Binds views and reads the arguments, then builds the rows and registers on EventBus before
     * `refreshViews`. The views must already be bound at that point, because `refreshViews` writes
     * to them.
     */
    @Override
    public void initData() {
        postButton = fragmentView.findViewById(R.id.tv_post);
        invoiceTypeView = fragmentView.findViewById(R.id.item_tv_invoice_type);
        errorView = fragmentView.findViewById(R.id.item_tv_error);
        imagePicker = fragmentView.findViewById(R.id.image_picker);
        errorLayout = fragmentView.findViewById(R.id.item_ly_error);
        moreView = fragmentView.findViewById(R.id.item_tv_more);
        deleteView = fragmentView.findViewById(R.id.tv_delete);
        ocrBottomLayout = fragmentView.findViewById(R.id.ocr_result_ly_bottom);
        airDetailLayout = fragmentView.findViewById(R.id.layout_add_air_detail);
        serverApi = new InvoiceServerApiImpl();
        controller.setRefreshEnabled(false);

        controller.recyclerView.setNestedScrollingEnabled(false);

        controller.setEmptyView(null);

        // `enterType` is not read here; `onCreate` has already set it from the same arguments.
        invoice = (InvoiceInfo) getArguments().getSerializable(ARG_INVOICE_JSON);
        userInfo = (UserInfo) getArguments().getSerializable(Constant.originalUserInfoKey);
        addCostInfo = (AddCostInfo) getArguments().getSerializable("AddCostInfo");
        // Round-trips the invoice through Gson, giving a `LinkedTreeMap` keyed by JSON field
        // names. `getInputItems` builds the rows from that map and the invoice type.
        if(itemList == null) {
            Gson gson = new Gson();
            String json = gson.toJson(invoice);
            fieldMap = gson.fromJson(json, LinkedTreeMap.class);
            itemList = InvoiceItemData.getInputItems(invoice.getType(), fieldMap);
        }
        fillDefaultValues(itemList);
        // Paired with `unregister` in `onDestroyView`; the subscriber methods below only receive
        // events while registered.
        EventBus.getDefault().register(this);

        // The picker holds a single image and filters out PDFs.
        imagePicker.setMaxCount(1);
        imagePicker.setFilterPdf(true);

        refreshViews();

        errorLayout.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        postButton.setOnClickListener(this);
        airDetailLayout.setOnClickListener(this);
        fragmentView.findViewById(R.id.item_ly_invoice_type).setOnClickListener(this);
    }

    /**
     * Ignores the page number and always shows the whole `itemList`.
     */
    @Override
    public void loadPage(int page) {
        controller.replaceData(itemList);
    }

    /**
     * Returns null, after a toast, while an image is still uploading. Otherwise it returns the
     * image URLs, which may be an empty list; `submit` treats null and empty as different cases.
     */
    public List<String> getAttachmentUrls() {
        if (imagePicker.isUploading()) {
            ToastUtils.show("图片未上传完成");
            return null;
        }

        List<ImageUploadInfo> listImage = imagePicker.getImages();
        List<String> attachments = new ArrayList<>();
        for (ImageUploadInfo info : listImage) {
            attachments.add(info.getUrl());
        }
        return attachments;
    }

    //是否是可切换类型的发票
    public boolean isSpecialType() {
        if (invoice == null)
            return false;

        return Constant.internationalType.equals(invoice.getType()) ||
                Constant.busType.equals(invoice.getType()) ||
                Constant.roadTollType.equals(invoice.getType()) ||
                Constant.otherType.equals(invoice.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailDelete(InvoiceDetailDeleteEvent event) {
        List<InvoiceItemInfo> itemListTmp = new ArrayList<>();
        itemListTmp.addAll(itemList);
        for (int i = 0; i < itemListTmp.size(); i++) {
            InvoiceItemInfo item = itemListTmp.get(i);
            if ("AirTaxInvoice".equals(item.getTag())) {
                List<InvoiceItemInfo> subList = item.getItems();
                for (int j = subList.size() - 1; j >= 0; j--) {
                    InvoiceItemInfo infoItem = subList.get(j);
                    if (infoItem.getGroupIndex() == (event.getItem().getGroupIndex())) {
                        subList.remove(infoItem);
                    }
                }
                //重新编号剩余的行程
                int preServIndex = -1, servModuleCount = -1;
                // A new number starts whenever the index changes, so rows of one group must be
                // adjacent. A group split by another group would get two numbers.
                for (InvoiceItemInfo infoItem : item.getItems()) {
                    if (preServIndex != infoItem.getGroupIndex()) {
                        preServIndex = infoItem.getGroupIndex();
                        servModuleCount++;
                    }
                    infoItem.setGroupIndex(servModuleCount);
                }
            }
        }
        itemList.clear();
        itemList.addAll(itemListTmp);
        controller.replaceData(itemList);
    }

    /**
     * Order matters: required rows, then the upload state, then at least one attachment, and only
     * then the request is built and posted. Any failed check stops with a toast.
     */
    public void submit() {
        trackEvent(UmengUtil.ORC_SUBMIT);

        // Checks top-level rows only, not nested sub-items. It stops at the first required row
        // that is null or empty.
        for (InvoiceItemInfo info : itemList) {
            if (info.isRequired() && (info.getValue() == null || TextUtils.isEmpty(info.getValue().toString()))) {
                ToastUtils.show(info.getTitle() + "不能为空");
                return;
            }
        }

        if(getAttachmentUrls() == null) {
            return;
        }
        if(getAttachmentUrls().isEmpty()){
            ToastUtils.show("发票原件不能为空");
            return;
        }

        // Enter type Five posts to `handmadeOther` without an id. Every other type posts to
        // `confirm` with the invoice id.
        String postUrl = null;
        Map map = InvoiceItemData.fillMap(itemList, fieldMap);
        if(enterType == Constant.optionFive){
            postUrl = "v1/invoice/handmadeOther";
        }else{
            postUrl = "v1/invoice/confirm";
            map.put("id", invoice.getId());
        }
        // Any enter type not listed here, including the -1 default, falls back to MY.
        if(enterType == Constant.optionOne ||enterType == Constant.optionFour ||enterType == Constant.optionSeven){
            map.put("page","MY");//我的发票
        }else if(enterType == Constant.optionTwo ||enterType == Constant.optionThree){
            map.put("page","COST_WIDGET");//费用录入-分发通道
        }else if(enterType == Constant.optionFive){
            map.put("page","ENTERING");//手动录入
        }else if(enterType == Constant.optionSix){
            map.put("page","BILL_WIDGET");//发票录入-分发通道
        }else if(enterType == Constant.optionEight){
            map.put("page","MAIL");//邮寄场景
        }else
            map.put("page","MY");//我的发票
        map.put("attachments", getAttachmentUrls());
        map.put("originalId",userInfo.getId());
        postInvoice(postUrl, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencySelected(SelectDataEvent event) {
        if(event.className.equals("EditInvoiceFragment")) {
            for(InvoiceItemInfo item : itemList) {
                if(item.getItemType() == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_TEXT_CURRENCY) {
                    Object object = event.data;
                    if(object instanceof CurrencyInfo) {
                        item.setValue(((CurrencyInfo) object).getCode());
                    }
                    controller.replaceData(itemList);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceTypeSelected(SelectDataEvent event) {
        Object data = event.data;
        if (data == null || !(data instanceof ItemsBean))
            return;
        ItemsBean bean = (ItemsBean) data;
        invoiceTypeView.setText(bean.getValue());

        Map map = InvoiceItemData.fillMap(itemList, fieldMap);
        Gson gson = new Gson();
        invoice = gson.fromJson(gson.toJson(map), InvoiceInfo.class);
        if (invoice == null) {
            return;
        }
        // Switching between road toll and bus maps the fields across: time to certain time,
        // entrance to start station, exit to destination. The reverse switch maps them back.
        if (invoice.getType().equals(Constant.roadTollType) && bean.getId().equals(Constant.busType)) {
            //过路费转换成客运汽车
            RoadTollExInfo roadTollEx = invoice.getRoadTollEx();
            if (roadTollEx != null) {
                BusExInfo busEx = new BusExInfo();
                busEx.setCertainTime(roadTollEx.getTime());
                busEx.setStartStation(roadTollEx.getEntrance());
                busEx.setDestination(roadTollEx.getExit());
                invoice.setBusEx(busEx);
            }
        } else if (invoice.getType().equals(Constant.busType) && bean.getId().equals(Constant.roadTollType)) {
            //客运汽车转换成过路费
            BusExInfo busEx = invoice.getBusEx();
            if (busEx != null) {
                RoadTollExInfo roadTollEx = new RoadTollExInfo();
                roadTollEx.setTime(busEx.getCertainTime());
                roadTollEx.setEntrance(busEx.getStartStation());
                roadTollEx.setExit(busEx.getDestination());
                invoice.setRoadTollEx(roadTollEx);
            }
        }

        // Worked out before `setType` overwrites the old type; it decides whether amounts are
        // normalised below.
        boolean isEqualType = invoice.getType().equals(bean.getId());

        invoice.setType(bean.getId());

        String json = gson.toJson(invoice);
        fieldMap = gson.fromJson(json, LinkedTreeMap.class);
        itemList = InvoiceItemData.getInputItems(invoice.getType(), fieldMap);

        for (InvoiceItemInfo item : itemList) {
            //类型改变时金额取绝对值
            if (item.getItemType() == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE ||
                    item.getItemType() == InvoiceItemInfo.ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE) {
                if (item.getValue() == null) continue;
                if (!isEqualType) {
                    // On an actual type change, each non-null amount row becomes its absolute
                    // value, e.g. -12.5 becomes 12.5. Reselecting the same type keeps the sign.
                    double newValue = Math.abs(Double.parseDouble(item.getValue().toString()));
                    item.setValue(newValue);
                }
            }
        }
        // Resets the controller's page before replacing the rows with the new type's list.
        controller.page = 0;
        fillDefaultValues(itemList);
        controller.replaceData(itemList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpandEvent(ExpandEvent event) {
        if ((event!=null)&&event.isExpanded()) {
            if ("NOT".equals(invoice.getEntryStatus()) ||
                    Constant.doingStatus.equals(invoice.getClaimStatus()) ||
                    Constant.doneStatus.equals(invoice.getClaimStatus())) {
                airDetailLayout.setVisibility(View.GONE);
                return;
            }
            //识别或查验来源的发票不显示这个按钮
            if ((Constant.vatType.equals(invoice.getKind()) ||
                    Constant.allElectronicType.equals(invoice.getKind())) &&
                    !Constant.vatType.equals(invoice.getType()) &&
                    ("OCR".equals(invoice.getInvoiceSource()) ||
                            "MANUAL_CHECK".equals(invoice.getInvoiceSource()))) {
                airDetailLayout.setVisibility(View.GONE);
                return;
            }
            if (!editable) {
                return;
            }
            if (Constant.airType.equals(invoice.getType())) {
                airDetailLayout.setVisibility(View.VISIBLE);
            }
        } else {
            airDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads existing attachment URLs into the picker, using each URL as both the URL and the
     * source path, with state 2. A non-empty list disables the picker, so an invoice with an
     * attachment cannot get a new one here. A null list leaves the picker untouched.
     */
    public void showAttachments(List<String> listUrl) {
        if (listUrl == null) {
            return;
        }
        List<ImageUploadInfo> listInfo = new ArrayList<>();
        for (int i = 0; i < listUrl.size(); i++) {
            ImageUploadInfo info = new ImageUploadInfo();
            info.setUrl(listUrl.get(i));
            info.setSrcPath(listUrl.get(i));
            info.setState(2);
            listInfo.add(info);
        }
        if (!listInfo.isEmpty()) {
            imagePicker.setDisabled(true);
        }
        imagePicker.setListImage(listInfo);
    }

    /**
     * Syncs the header views with `invoice`. It only ever hides the delete button, the bottom bar
     * and the add-trip layout, and sets `editable` to false, never back.
     */
    public void refreshViews() {
        if (invoice != null) {
            invoiceTypeView.setText(invoice.getTypeText());
            // The banner shows only when there is a reason and an entry status. Submitted or
            // to-be-confirmed statuses show it without the warning icon.
            if (!TextUtils.isEmpty(invoice.getReason()) && invoice.getEntryStatus() != null) {
                if (Constant.submittedStatus.equals(invoice.getEntryStatus()) || Constant.toBeConfirmedStatus.equals(invoice.getEntryStatus())) {
                    ViewUtil.clearDrawables(errorView);
                } else {
                    ViewUtil.setLeftDrawable(getContext(), errorView, R.mipmap.icon_tips_worng);
                }
                // The colour text must be in a format `Color.parseColor` accepts, such as #RRGGBB.
                if (!TextUtils.isEmpty(invoice.getColour())) {
                    errorLayout.setBackgroundColor(Color.parseColor(invoice.getColour()));
                }
                errorView.setText(invoice.getReason());
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
            List<String> list = invoice.getAttachments();
            showAttachments(list);
        }
        if (isSpecialType()) {
            invoiceTypeView.setCompoundDrawablePadding(ViewUtil.dpToPx(6.0F));
            ViewUtil.setRightDrawable(getContext(), invoiceTypeView, R.mipmap.more_l);
        }

        // Delete is hidden unless the claim status is undone or returned, and it is always hidden
        // for enter types Five, Three and Six.
        if(!(Constant.undoneStatus.equals(invoice.getClaimStatus()) || Constant.CLAIM_STATUS_RETURNED.equals(invoice.getClaimStatus()))
                || enterType == Constant.optionFive || enterType == Constant.optionThree || enterType == Constant.optionSix){
            deleteView.setVisibility(View.GONE);
        }
        if ("NOT".equals(invoice.getEntryStatus()) ||
                Constant.doingStatus.equals(invoice.getClaimStatus()) ||
                Constant.doneStatus.equals(invoice.getClaimStatus())) {
            //如果状态是不入账则不要做任何的编辑
            editable = false;
            ocrBottomLayout.setVisibility(View.GONE);
            airDetailLayout.setVisibility(View.GONE);
        }
        //无法编辑
        if ((Constant.vatType.equals(invoice.getKind()) ||
                Constant.allElectronicType.equals(invoice.getKind())) && !Constant.vatType.equals(invoice.getType()) &&
                ("OCR".equals(invoice.getInvoiceSource()) ||
                        "MANUAL_CHECK".equals(invoice.getInvoiceSource()))) {
            editable = false;
            ocrBottomLayout.setVisibility(View.GONE);
            airDetailLayout.setVisibility(View.GONE);
        }
        // The more link is shown only when verify logs exist, matching the check before opening
        // verify details in `onClick`.
        moreView.setVisibility(View.GONE);
        if (invoice.getVerifyLogDTOList() != null &&
                !invoice.getVerifyLogDTOList().isEmpty()) {
            moreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the picker, whatever the request code.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_ly_error:
                // Tapping the banner opens the verify details only when the invoice has verify
                // logs.
                if (invoice.getVerifyLogDTOList() != null &&
                        !invoice.getVerifyLogDTOList().isEmpty()) {
                    VerifyCationDetailActivity.start(getContext(), invoice);
                }

                break;
            case R.id.tv_post:
                submit();
                break;
            case R.id.tv_delete:
            {
                trackEvent(UmengUtil.ORC_DELETE);

                new MyAlertDialog(getContext()).create()
                        .reset()
                        .setMessage("是否删除发票")
                        .setPositiveButton("确定", (v2) -> onDeleteConfirmed(v2))
                        .setNegativeButton("取消")
                        .show();
                break;
            }
            case R.id.layout_add_air_detail:
                addAirDetail();
                break;

            case R.id.item_ly_invoice_type: {
                // Non-switchable types ignore the tap.
                if (!isSpecialType()) return;

                // Builds the fixed list of switchable types and marks the current one in the event
                // data, then opens the single-choice screen titled with the invoice type label.
                String typeString = "[" +
                        "{id: \"INTERNATIONAL\", name: \"国际小票\" }," +
                        "{ id: \"BUS\", name: \"客运汽车\" }," +
                        "{id: \"ROAD_TOLL\", name: \"过路费\" }," +
                        "{id: \"OTHER\", name: \"其它票据\" }" +
                        "]";
                invoiceTypes = ParamUtil.parseValueInfoList(typeString);

                ArrayList<ItemsBean> listBean = new ArrayList<>();
                ItemsBean currentBean = new ItemsBean();
                for (int i = 0; i < invoiceTypes.size(); i++) {
                    ValueInfo valueInfo = invoiceTypes.get(i);
                    ItemsBean bean = new ItemsBean();
                    bean.setId(valueInfo.getId());
                    bean.setValue(valueInfo.getName());
                    listBean.add(bean);

                    if (valueInfo.getId().equals(invoice.getType())) {
                        currentBean.setId(valueInfo.getId());
                        currentBean.setValue(valueInfo.getName());
                    }
                }
                SelectDataEvent event = new SelectDataEvent(null);
                event.data = currentBean;
                RadioSelectActivity.start(getContext(), "发票类型", event, listBean);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterType = getArguments().getInt(Constant.enterTypeKey, -1);
    }

    @Override
    public void onDestroyView() {
        // Releases the picker and unregisters, so no subscriber runs against a destroyed view.
        imagePicker.release();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyEvent(VerifyEvent event) {
        if (event.invoiceInfo == null) {
            return;
        }
        Gson gson = new Gson();
        if (event.invoiceInfo.getId().equals(invoice.getId())) {
            invoice = event.invoiceInfo;
            String json = gson.toJson(invoice);
            fieldMap = gson.fromJson(json, Map.class);
            itemList = InvoiceItemData.getInputItems(invoice.getType(), fieldMap);
            refreshViews();
            controller.replaceData(itemList);
        }
    }

}
