package com.cydenix.invoice.ui.documents;

import static com.cydenix.invoice.ui.documents.ConstantConfig.*;

import android.text.TextUtils;
import android.util.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.BaseActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.DocumentsSubmitData.Association;
import com.cydenix.base.model.documents.DocumentsSubmitData.BillListItem;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.invoice.AirExInfo;
import com.cydenix.base.model.invoice.BusExInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.invoice.ItineraryInfo;
import com.cydenix.base.model.invoice.TrainExInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 单据辅助工具类
 */
public class DocumentsHelper {

    // Model数据
    public TemplateDataTypeInfo template; // 当前模版
    public FormDataJsonBean costShareBean;
    public FormDataJsonBean selectedBean;
    public TemplateDataTypeInfo sourceTemplate;
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    public String amountText;
    public String eventTag;
    public List<CostListInfo> costList = new ArrayList<>();

    public String billId;
    public String currentKey = null;
    public List<AssociatedDataInfo> associatedData = new ArrayList<>();
    public List<Long> selectedIds = new ArrayList<>();
    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();

    public String cancelledAmount;
    public String draftName;
    public String draftId;
    public int mode;
    public int anchorIndex = -1;

    // UI控件
    public DecumentsAdapter adapter;
    public RecyclerView recyclerView;
    public final BaseActivity activity;

    // 辅助数据结构
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();

    private int selectedIndex = -1;
    private int locationIndex = -1;
    private HashMap<String, int[]> amountPositions = new HashMap<>();
    private boolean firstLoad = true;

    // 服务
    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    public ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("javascript");

    /**
     * 移除明细中的一组子项，并更新与其关联的计算项
     */
    public void removeSubItems(FormDataJsonBean temp) {
        // Any failure while removing the group is only printed, so the template can be left half
        // updated: entries dropped from amountPositions while the group is still present.
        try {
            // Only a detail header removes anything; the group to drop is the one at
            // temp.countLocation inside the detail at temp.realLocation.
            if (temp.getType().equals(BaseItemDelegate.DETAIL_HEAD_TYPE)) {
                List<FormDataJsonBean> subItems = template.getFormDataJson().get(temp.realLocation).getData()
                        .get(temp.countLocation);
                for (FormDataJsonBean subItem : subItems) {
                    if (MONEY.getValue().equals(subItem.getType()) || TAX.getValue().equals(subItem.getType())) {
                        // amountPositions keys are the sub-item id joined with its calcLocation,
                        // so the same id in another group keeps its entry.
                        if (amountPositions != null && amountPositions.size() > 0) {
                            amountPositions.remove(subItem.getId() + subItem.calcLocation);
                        }
                    }
                    // Linked totals are recomputed here, while the group is still in the template.
                    // Moving this after the remove below would recompute from the remaining
                    // groups.
                    if (MONEY.getValue().equals(subItem.getType()) || TAX.getValue().equals(subItem.getType())) {
                        if (ListUtil.isEmpty(subItem.getLinked())) {
                            continue;
                        }
                        for (RelevanceItemInfo bean : subItem.getLinked()) {
                            List<Integer> values = indexMap.get(bean.getId());
                            if (ListUtil.isEmpty(values)) {
                                continue;
                            }
                            // Subsidy amount and duration rows rebuild the subsidy total. Every
                            // other money or tax row refreshes the calculated fields at the
                            // indexMap positions of its link.
                            if (SUBAMOUNT.getValue().equals(subItem.getKeyName())
                                    || DURATION.getValue().equals(subItem.getKeyName())) {
                                updateSubsidyTotal(subItem);
                            } else {
                                updateCalcValues(values, temp);
                            }
                        }
                    }
                }
                // The subsidy refresh flag is cleared in every group of the detail, not only the
                // removed one, before the listeners are set up again.
                for (int i = 0; i < template.getFormDataJson().get(temp.realLocation).getData().size(); i++) {
                    for (int j = 0; j < template.getFormDataJson().get(temp.realLocation).getData().get(i).size(); j++) {
                        FormDataJsonBean subTemp = template.getFormDataJson().get(temp.realLocation).getData().get(i)
                                .get(j);
                        if (SUBAMOUNT.getValue().equals(subTemp.getKeyName())) {
                            // 设置补贴刷新标记
                            subTemp.isRefreshFalg = false;
                        }
                    }
                }
                // Removal shifts the countLocation of every later group, so setupRefreshListeners
                // runs only after it.
                template.getFormDataJson().get(temp.realLocation).getData().remove(temp.countLocation);
                setupRefreshListeners();
                // Travel bills recount days from the main-trip row of the first remaining group,
                // and stop at the first such row. A detail left with no groups fails on get(0) and
                // lands in the catch.
                if (TRAVEL.getValue().equals(template.getType()) || TRAVEL.getValue().equals(template.getBillType())) {
                    for (FormDataJsonBean bean : template.getFormDataJson().get(temp.realLocation).getData().get(0)) {
                        if (MAINTRIP.getValue().equals(bean.getKeyName())) {
                            updateTravelDays(bean);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value of the first sub-item of temp's group whose keyName is any of keyNames.
     * Group order decides, not the order of keyNames. An empty or null keyNames, no match, or any
     * failure gives null.
     */
    public String getValueByKeys(FormDataJsonBean temp, String... keyNames) {
        if (keyNames == null || keyNames.length <= 0) {
            return null;
        }
        try {
            List<FormDataJsonBean> subItems = template.getFormDataJson().get(temp.realLocation).getData()
                    .get(temp.countLocation);
            for (FormDataJsonBean subItem : subItems) {
                boolean flag = false;
                for (String str : keyNames) {
                    if (str.equals(subItem.getKeyName())) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    // A matching item with a null value throws here, and the catch turns it into
                    // null.
                    return subItem.getValue().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Subtracts draftId and then cancelledAmount from draftName, each handled as an amount string
     * by BigDecimalUtils.
     */
    public String computeTotal() {
        return BigDecimalUtils.subtractString(BigDecimalUtils.subtractString(draftName, draftId),
                cancelledAmount);
    }

    /**
     * 删除对应的中支信息
     */
    public void removeAssociationByCostId(String costId) {
        // costId must not be null. submitAssociations runs even when nothing was removed or the
        // list is empty.
        if (ListUtil.isEmpty(associations)) {
        } else {
            Iterator<Association> iterator = associations.iterator();
            while (iterator.hasNext()) {
                Association m = iterator.next();
                if (costId.equals(m.costId)) {
                    iterator.remove(); // 使用迭代器的 remove 方法安全地删除元素
                }
            }
        }
        submitAssociations();
    }

    /**
     * 删除对应的中支信息
     */
    public void removeAssociationByBillId(AssociatedDataInfo billid) {
        // An association is dropped when any of its bill items has the given bill id. Each
        // billList and each billId must be non-null.
        if (ListUtil.isEmpty(associations)) {
        } else {
            Iterator<Association> iterator = associations.iterator();
            while (iterator.hasNext()) {
                Association m = iterator.next();
                for (BillListItem b : m.billList) {
                    if (b.billId.equals(billid.getId())) {
                        iterator.remove(); // 使用迭代器的 remove 方法安全地删除元素
                    }
                }
            }
        }
        submitAssociations();
    }

    /**
     * The bean keeps both the invoice objects and their ids, in the same order. list must not be
     * null; an empty list stores an empty id list.
     */
    public void bindInvoices(List<InvoiceInfo> list, FormDataJsonBean bean) {
        bean.setList(list);
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.get(i).getId());
        }
        bean.setValue(ids);
        List<RelevanceItemInfo> tempLinked = bean.getLinked();
        if (ListUtil.isEmpty(tempLinked)) {
            return;
        }
        for (RelevanceItemInfo li : tempLinked) {
            List<Integer> indexs = indexMap.get(li.getId());
            if (ListUtil.isEmpty(indexs)) {
                continue;
            }
            updateCalcValues(indexs, bean);
            // Only when the screen was opened with the RememberCostActivity tag are invoice
            // details also pushed into the linked fields.
            if (JavaUtils.nullToEmpty(eventTag).equals(RememberCostActivity.class.getSimpleName())) {
                // 推单，需要给联动关系中的字段赋值
                postInvoiceEvents(indexs, bean);
            }
        }
    }

    /**
     * 刷新金额类和银行账户类表单项
     */
    public void refreshMoneyItems() {
        // Money and label rows get refresh type 2 and bank-account-id rows type 1. Each notify is
        // posted so it runs on the RecyclerView's queue, not in the middle of the current pass.
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (MONEY.getValue().equals(bean.getType()) || LABELTEXT.getValue().equals(bean.getType())) {
                    bean.refreshItem = 2;
                    recyclerView.post(() -> {
                        notifyMoneyItemChanged(bean);
                    });
                }
                if (ACCOUNT.getValue().equals(bean.getType())
                        && BANKACCOUNTID.getValue().equals(bean.getKeyName())) {
                    bean.refreshItem = 1;
                    recyclerView.post(() -> {
                        notifyAccountItemChanged(bean);
                    });
                }
            }
        }
    }

    public void clearAssociations() {
        amountPositions.clear();
        associations.clear();
    }

    public boolean isModeOne() {
        return mode == 1;
    }

    public void refreshOtherItem(SelectDataEvent event) {
        // costShareBean must be set. The adapter's current position is refreshed, not a position
        // looked up from the bean.
        FormDataJsonBean bean = costShareBean;
        bean.refreshItem = 2;
        bean.dataEvent = event;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(adapter.getCurrentPosition());
            }
        });
    }

    /**
     * A cost id counts as connected when it equals the billId of any bill item in any association.
     * An empty id is never connected.
     */
    public boolean isConnected(String costId) {
        if (TextUtils.isEmpty(costId)) {
            return false;
        }
        if (ListUtil.isEmpty(associations)) {
        } else {
            for (Association a : associations) {
                if (ListUtil.isEmpty(a.billList)) {
                } else {
                    for (BillListItem b : a.billList) {
                        if (costId.equals(b.billId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isModeThreeOrFour() {
        return mode == 3 || mode == 4;
    }

    public void postAmountEvent(FormDataJsonBean bean, String amount) {
        if (bean == null) {
            return;
        }
        List<RelevanceItemInfo> tempLinked = bean.getLinked();
        if (ListUtil.isEmpty(tempLinked)) {
            return;
        }
        for (RelevanceItemInfo li : tempLinked) {
            // indexMap holds positions in formDataList; each linked position gets its own event
            // that carries the same amount.
            List<Integer> indexs = indexMap.get(li.getId());
            if (ListUtil.isEmpty(indexs)) {
                continue;
            }
            for (Integer position : indexs) {
                FormDataJsonBean linkedBean = formDataList.get(position);
                // 发送事件
                SelectDataEvent event = new SelectDataEvent(linkedBean.getType(),
                        linkedBean.calcLocation, amount, 3, eventTag);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Drops a zero fraction: 3.0 gives "3", 3.5 gives "3.5".
     */
    public String formatNumber(double value) {
        String str = String.valueOf(value);
        if (str.contains(".")) {
            String[] parts = str.split("\\.");
            double decimalPart = Double.parseDouble(parts[1]); // 解析十进制数值部分
            if (decimalPart == 0) {
                return parts[0]; // 小数部分为0，输出整数部分
            }
        }
        return String.valueOf(value); // 直接输出原始数值
    }

    // 自定义审批单
    public boolean isCustomTemplate() {
        return CUSTOM.getValue().equals(template.getType());
    }

    public void refreshMainItem() {
        // With no selected bean the current row is still notified, with no refresh type set.
        if (selectedBean != null) {
            selectedBean.refreshItem = 1;
        }
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(adapter.getCurrentPosition());
            }
        });
    }

    public boolean isModeThree() {
        return mode == 3;
    }

    public void refreshMainItemData(SelectDataEvent event) {
        if (selectedBean != null) {
            selectedBean.refreshItem = 2;
            selectedBean.dataEvent = event;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(adapter.getCurrentPosition());
            }
        });
    }

    public boolean isModeFour() {
        return mode == 4;
    }

    public void refreshItemAt(final SelectDataEvent event) {
        // event.position must be a valid index into formDataList. Type 2 also acts on that row
        // after notifying it.
        formDataList.get(event.position).refreshItem = event.refreshType;
        formDataList.get(event.position).dataEvent = event;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(event.position);
                if (event.refreshType == 2) {
                    recyclerView.scrollToPosition(event.position);
                }
            }
        });
    }

    public void bindContractBankAccount(FormDataJsonBean selectedBean, BillContractItemVO billContractItemVO) {
        // Each link's index points into formDataList; only company-account rows are updated.
        if (ListUtil.isEmpty(selectedBean.getLinked()) || billContractItemVO == null) {
            return;
        }
        for (RelevanceItemInfo li : selectedBean.getLinked()) {
            FormDataJsonBean bean = formDataList.get(li.getIndex());
            if (COMPANYACCOUNT.getValue().equals(bean.getType())) {
                // The old vo is cleared only when the contract brings an account. bankCardInfo is
                // overwritten even with null.
                if (billContractItemVO.getBankAccountDTO() != null) {
                    bean.setVo(null);
                }
                bean.bankCardInfo = billContractItemVO.getBankAccountDTO();
                recyclerView.post(() -> {
                    notifyCompanyAccountItemChanged(bean);
                });
            }
        }
    }

    public boolean isNotAddedInModeFour(FormDataJsonBean bean) {
        return !bean.isAdd && mode == 4;
    }

    /**
     * Every subsidy-amount row and position row in beand's group gets an event of type 4 carrying
     * beanItem, addressed by its calcLocation.
     */
    public void postSubsidyEvents(FormDataJsonBean beand, SubsidyFlagInfo beanItem) {
        List<FormDataJsonBean> subItems = template.getFormDataJson().get(beand.realLocation).getData()
                .get(beand.countLocation);
        for (FormDataJsonBean bean : subItems) {
            if (SUBAMOUNT.getValue().equals(bean.getKeyName())) {
                // 发送事件
                SelectDataEvent event = new SelectDataEvent(REFRESHSUBIDY.getValue(), bean.calcLocation,
                        beanItem, 4, eventTag);
                EventBus.getDefault().post(event);
            } else if (POSITION.getValue().equals(bean.getKeyName())) {
                SelectDataEvent event = new SelectDataEvent(POSITION.getValue(), bean.calcLocation,
                        beanItem, 4, eventTag);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Returns value2 of the first money row keyed as a contract amount, or null when there is
     * none.
     */
    public String getContractAmount() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (MONEY.getValue().equals(bean.getType())
                        && (CONTRACTAMOUNT.getValue().equals(bean.getKeyName())
                                || CELL_CONTRACT.getValue().equals(bean.getKeyName()))) {
                    return bean.value2();
                }
            }
        }
        return null;
    }

    public boolean hasApprover() {
        // A missing template or a null flag counts as no approver.
        if (template != null && template.isHasApprover() != null) {
            return template.isHasApprover();
        }
        return false;
    }

    public void loadLoanRequirement(String currencyCode) {
        if (hasLoanItem()) {
            // Runs only when a loan row exists. The answer arrives in a callback, and each loan
            // row is notified by its calcLocation on the view's queue.
            serverApi.checkCurrencyBorrowRequired(currencyCode, getCurrentUserId(), new CallBack<Boolean>() {

                private void notifyRowChanged(final FormDataJsonBean bean) {
                    adapter.notifyItemChanged(bean.calcLocation);
                }

                @Override
                public void onSuccess(Boolean msg, String traceId, String msg1) {
                    // A null answer or an empty form changes nothing; a failure also leaves the
                    // required flags as they were.
                    if (msg == null || ListUtil.isEmpty(formDataList)) {
                        return;
                    }
                    for (FormDataJsonBean bean : formDataList) {
                        if (ConstantConfig.LOAN.getValue().equals(bean.getType())) {
                            bean.setRequired(msg);
                            recyclerView.post(() -> {
                                notifyRowChanged(bean);
                            });
                        }
                    }
                }

                @Override
                public void onFailed(int errorCode, String traceId, String e) {
                }
            });
        }
    }

    public boolean isActivityFlagSet() {
        return activity.flagSet;
    }

    /**
     * Linked fields are filled from the last invoice in the list. No list means nothing is sent,
     * and an empty list skips each field.
     */
    public void postInvoiceEvents(List<Integer> indexs, FormDataJsonBean bean) {
        if (bean.getList() == null) {
            return;
        }
        List<InvoiceInfo> list = (List<InvoiceInfo>) bean.getList();
        for (Integer position : indexs) {
            FormDataJsonBean linkedBean = formDataList.get(position);
            // The invoice type is set only when an item id equals the invoice's type; the first
            // match wins.
            if (RADIO.getValue().equals(linkedBean.getType())
                    && "invoiceType".equals(linkedBean.getKeyName())) {
                // 发票类型
                if (ListUtil.isEmpty(list)) {
                    continue;
                }
                InvoiceInfo info = list.get(list.size() - 1);
                for (ItemsBean vo : linkedBean.getItems()) {
                    if (vo.getId().equals(info.getType())) {
                        linkedBean.setValue(vo.getId());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.setPosition(position);
                        EventBus.getDefault().post(event);
                        break;
                    }
                }
            } else if (DATE.getValue().equals(linkedBean.getType())) {
                if ("consumeDate".equals(linkedBean.getKeyName())) { // 发生时间
                    // 这里直接设置日期
                    if (ListUtil.isEmpty(list)) {
                        continue;
                    }
                    InvoiceInfo info = list.get(list.size() - 1);
                    SelectDataEvent event = new SelectDataEvent(eventTag);
                    event.position = position;
                    event.data = info.getBillingDate();
                    EventBus.getDefault().post(event);
                }
            } else if (ConstantConfig.CITY.getValue().equals(linkedBean.getType())) { // 城市选择
                if (BEGINPLACE.getValue().equals(linkedBean.getKeyName())) {
                    if (ListUtil.isEmpty(list)) {
                        continue;
                    }
                    InvoiceInfo info = list.get(list.size() - 1);
                    // A train, plane or bus ticket with no start station ends the whole method, so
                    // later linked positions get no event. Other invoice types send nothing.
                    if (Constant.trainType.equals(info.getType())) {
                        TrainExInfo trainEx = info.getTrainEx();
                        if (trainEx == null || TextUtils.isEmpty(trainEx.getStartStation())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(trainEx.getStartStation());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.airType.equals(info.getType())) {
                        AirExInfo airEx = info.getAirEx();
                        if (airEx == null || airEx.getItineraries() == null) {
                            return;
                        }
                        // Plane tickets take the first itinerary's start station.
                        ItineraryInfo itinerarie = airEx.getItineraries().get(0);
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(itinerarie.getStartStation());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.busType.equals(info.getType())) {
                        BusExInfo busEx = info.getBusEx();
                        if (busEx == null || TextUtils.isEmpty(busEx.getStartStation())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(busEx.getStartStation());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    }
                } else if (ConstantConfig.ENDPLACE.getValue().equals(linkedBean.getKeyName())) {
                    if (ListUtil.isEmpty(list)) {
                        continue;
                    }
                    InvoiceInfo info = list.get(list.size() - 1);
                    if (Constant.trainType.equals(info.getType())) {
                        TrainExInfo trainEx = info.getTrainEx();
                        if (trainEx == null || TextUtils.isEmpty(trainEx.getDestination())) {
                            // As with the start place, a missing destination stops every remaining
                            // position.
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(trainEx.getDestination());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.airType.equals(info.getType())) {
                        AirExInfo airEx = info.getAirEx();
                        if (airEx == null || airEx.getItineraries() == null) {
                            return;
                        }
                        // Plane tickets take the first itinerary's destination.
                        ItineraryInfo itinerarie = airEx.getItineraries().get(0);
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(itinerarie.getDestination());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.busType.equals(info.getType())) {
                        BusExInfo busEx = info.getBusEx();
                        if (busEx == null || TextUtils.isEmpty(busEx.getDestination())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(busEx.getDestination());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }
    }
}
