/*
 * Shows and edits the transport details of one expense item: places, start and end times and a
 * seat, cabin or vehicle category, all written into a shared CostListInfo. The constructor
 * inflates the layout, fills the picker lists from the cache and then asks the server for fresh
 * ones. setCostType or refreshViews must run before the pickers or validate are useful, because
 * they set viewType, which the click handler, the wheel dialog and validate all branch on.
 * applyInvoice copies fields from a recognised invoice, and validate reports the first missing
 * required field.
 */
package com.cydenix.invoice.ui.remembercost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.model.documents.MySortInfo;
import com.cydenix.base.model.invoice.BusExInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.invoice.ItineraryInfo;
import com.cydenix.base.model.invoice.TaxiExInfo;
import com.cydenix.base.model.invoice.TrainExInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.IncludeRemeberCostTrainBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.util.CacheManager;
import com.cydenix.invoice.widget.BNWheelViewDlg;
import com.blankj.utilcode.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用项-交通相关费用，飞机票火车票等
 *
 */

public class RemeberCostTrainView {

    // 1, // 交通/飞机相关
    // 2, // 交通/火车相关
    // 3, // 交通/客运相关
    // 4, // 交通/打车相关
    // 5, // 交通/公交地铁相关
    // 6, // 交通/其它相关
    private int viewType;
    /**
     * Used to inflate the layout and, in onClick, cast to AppCompatActivity to reach the fragment
     * manager, so it must be such an activity for the date dialogs to open.
     */
    private Context context;
    /**
     * Created once in initViews; every method after the constructor writes to its views.
     */
    private IncludeRemeberCostTrainBinding binding;
    /**
     * The caller's expense object; this view mutates it in place, so the caller sees each change
     * without a separate save step.
     */
    private CostListInfo costInfo;
    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    /**
     * The three picker lists hold server category entries grouped by type; their order is the
     * order shown in the wheel, so a wheel index maps straight back to an entry.
     */
    private List<ListBean> seatList = new ArrayList<>();
    private List<ListBean> cabinSeatList = new ArrayList<>();
    private List<ListBean> vehicleList = new ArrayList<>();
    /**
     * Hold the last chosen or loaded start and end moments and seed the date dialogs; the onClick
     * callbacks replace them with the dialog's object.
     */
    private DateTimeData startDateTime = new DateTimeData("RemeberCostHeadView");
    private DateTimeData endDateTime = new DateTimeData("RemeberCostHeadView");

    /**
     * Cache key for the raw category list, shared between the constructor's cached read and the
     * server callback's write.
     */
    public static final String CATEGORY_LIST = "CATEFOTY_LIST";

    /**
     * Type strings that fillCategories matches to route an entry into one of the three picker
     * lists; any other type is ignored.
     */
    private final static String CABIN_SEAT_CATEGORY = "cabinSeatCategory";
    private final static String SEAT_CATEGORY = "seatCategory";
    private final static String VEHICLE_CATEGORY = "vehicleCategory";

    public RemeberCostTrainView(Context context, CostListInfo costInfo) {
        this.context = context;
        this.costInfo = costInfo;
        initViews();
    }

    // 开始时间不能晚于结束时间（任一为0时不校验）
    private boolean checkTimeRange(long startTime, long endTime) {
        // Zero means the time has not been set yet, so a range with only one end chosen always
        // passes.
        if (startTime == 0 || endTime == 0) return true;
        // For example start 1000 and end 500 fails with a toast, while start 500 and end 500
        // passes because only a strictly later start is rejected.
        if (startTime > endTime) {
            ToastUtils.show("请选择正确的时间段");
            return false;
        }
        return true;
    }

    /**
     * 加载类别列表属性
     */
    private void loadCategories() {
        // Asynchronous; until the reply arrives the pickers show whatever the cache held, and on
        // failure they keep it.
        serverApi.getCostPageParams(new CallBack<List<MySortInfo>>() {
            @Override
            public void onFailed(int errcode, String errorData, String msg) {
            }

            @Override
            public void onSuccess(List<MySortInfo> mySortInfos, String data, String msg) {
                // Lists are refilled before caching, so the next view built reads the same data
                // from the cache in its constructor.
                fillCategories(mySortInfos);
                CacheManager.getInstance().put(CATEGORY_LIST, mySortInfos);
            }
        });
    }

    private void fillCategories(List<MySortInfo> mySortInfos) {
        // Clearing first means a null or empty input leaves all three lists empty rather than
        // keeping older entries.
        cabinSeatList.clear();
        seatList.clear();
        vehicleList.clear();
        if (mySortInfos == null || mySortInfos.isEmpty()) return;
        for (MySortInfo mySortInfo : mySortInfos) {
            if (CABIN_SEAT_CATEGORY.equals(mySortInfo.getType())) {
                cabinSeatList.addAll(mySortInfo.getList());
            } else if (SEAT_CATEGORY.equals(mySortInfo.getType())) {
                seatList.addAll(mySortInfo.getList());
            } else if (VEHICLE_CATEGORY.equals(mySortInfo.getType())) {
                vehicleList.addAll(mySortInfo.getList());
            }
        }
    }

    private void initViews() {
        binding = IncludeRemeberCostTrainBinding.inflate(LayoutInflater.from(context));
        // Reading the cache before the network call lets the pickers work at once when an earlier
        // load already cached the categories.
        fillCategories((List) CacheManager.getInstance().getObject(CATEGORY_LIST));
        // Both date holders share one format pattern for the text shown in the time fields.
        startDateTime.formate = "Y-M-D h:m";
        endDateTime.formate = "Y-M-D h:m";
        loadCategories();
        // The category row and its text both open the picker; the place rows and texts are wired
        // but their cases in onClick do nothing.
        binding.irctLabel4Group.setOnClickListener(this::onClick);
        binding.irctTxt1.setOnClickListener(this::onClick);
        binding.irctTxt2.setOnClickListener(this::onClick);
        binding.irctTxt5.setOnClickListener(this::onClick);
        binding.irctTxt3.setOnClickListener(this::onClick);
        binding.irctTxt4.setOnClickListener(this::onClick);
        binding.irctTxt1Group.setOnClickListener(this::onClick);
        binding.irctTxt2Group.setOnClickListener(this::onClick);
    }

    //将带","的地名转换成带"/"的地名
    private String toDisplayText(String text) {
        // Null becomes an empty string so callers can set it on a TextView directly; "A,B" becomes
        // "A/B". The comma has no special meaning in the regex, so each comma is replaced.
        if (text == null) return "";
        return text.replaceAll(",", "/");
    }

    /**
     * Fills fields from the first invoice of the event, choosing the branch by the cost type
     * tree's type code. Each branch stops early when its invoice sub-record is missing, leaving
     * the view and costInfo untouched.
     */
    public void applyInvoice(CostTypeTreeInfo costTypeTreeInfo, InvoiceEvent event) {
        if (event.addCostInfo == null) return;
        if (ListUtil.isEmpty(event.addCostInfo.getList())) return;
        List<InvoiceInfo> list = event.addCostInfo.getList();
        InvoiceInfo invoiceInfo = list.get(0);
        if ("TRAFFIC_PLANE".equals(costTypeTreeInfo.getType())) {
            if (invoiceInfo.getAirEx() == null) return;
            if (ListUtil.isEmpty(invoiceInfo.getAirEx().getItineraries())) return;
            // Only the first itinerary is used, even when the ticket has several legs.
            ItineraryInfo itineraryInfo = invoiceInfo.getAirEx().getItineraries().get(0);
            binding.irctTxt1.setText(itineraryInfo.getStartStation());
            costInfo.setBeginPlace(itineraryInfo.getStartStation());
            binding.irctTxt2.setText(itineraryInfo.getDestination());
            costInfo.setEndPlace(itineraryInfo.getDestination());
            try {
                // The certain time is expected to be a millisecond string; the same value becomes
                // both start and end. If parsing fails the places stay filled but the times keep
                // their old values. No range check runs here, unlike the date dialogs.
                long time = Long.parseLong(itineraryInfo.getCertainTime());
                startDateTime.setDateMillis(time);
                endDateTime.setDateMillis(time);
                binding.irctTxt3.setText(startDateTime.getDateStr2());
                costInfo.setStartTime(time);
                binding.irctTxt4.setText(endDateTime.getDateStr2());
                costInfo.setEndTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isEmpty(itineraryInfo.getSeatLevel())) return;
            // The first cabin entry whose value appears inside the seat level string wins, e.g. a
            // seat level "Economy Y" picks an entry "Economy"; list order therefore decides ties,
            // and with no match the category is left unchanged.
            for (int i = 0; i < cabinSeatList.size(); i++) {
                ListBean listBean = cabinSeatList.get(i);
                if (itineraryInfo.getSeatLevel().contains(listBean.getValue())) {
                    binding.irctTxt5.setText(listBean.getValue());
                    costInfo.setCabinSeatCateName(listBean.getValue());
                    costInfo.setCabinSeatCate(listBean.getType());
                    break;
                }
            }
        } else if ("TRAFFIC_TRAIN".equals(costTypeTreeInfo.getType())) {
            // Same flow as the plane branch, but reading the train record directly and matching
            // against seatList.
            TrainExInfo trainExInfo = invoiceInfo.getTrainEx();
            if (trainExInfo == null) return;
            binding.irctTxt1.setText(trainExInfo.getStartStation());
            costInfo.setBeginPlace(trainExInfo.getStartStation());
            binding.irctTxt2.setText(trainExInfo.getDestination());
            costInfo.setEndPlace(trainExInfo.getDestination());
            try {
                long time = Long.parseLong(trainExInfo.getCertainTime());
                startDateTime.setDateMillis(time);
                endDateTime.setDateMillis(time);
                binding.irctTxt3.setText(startDateTime.getDateStr2());
                costInfo.setStartTime(time);
                binding.irctTxt4.setText(endDateTime.getDateStr2());
                costInfo.setEndTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isEmpty(trainExInfo.getSeatLevel())) return;
            for (int i = 0; i < seatList.size(); i++) {
                ListBean listBean = seatList.get(i);
                if (trainExInfo.getSeatLevel().contains(listBean.getValue())) {
                    binding.irctTxt5.setText(listBean.getValue());
                    costInfo.setSeatCateName(listBean.getValue());
                    costInfo.setSeatCate(listBean.getType());
                    break;
                }
            }
        } else if ("TRAFFIC_COACH".equals(costTypeTreeInfo.getType())) {
            // Coach invoices carry only places; times and category are not filled.
            BusExInfo busExInfo = invoiceInfo.getBusEx();
            if (busExInfo == null) return;
            binding.irctTxt1.setText(busExInfo.getStartStation());
            costInfo.setBeginPlace(busExInfo.getStartStation());
            binding.irctTxt2.setText(busExInfo.getDestination());
            costInfo.setEndPlace(busExInfo.getDestination());
        } else if ("TRAFFIC_CAR".equals(costTypeTreeInfo.getType())) {
            TaxiExInfo taxiExInfo = invoiceInfo.getTaxiEx();
            if (taxiExInfo == null) return;
            // A taxi invoice has one area, so it becomes both begin and end place.
            binding.irctTxt1.setText(taxiExInfo.getArea());
            costInfo.setBeginPlace(taxiExInfo.getArea());
            binding.irctTxt2.setText(taxiExInfo.getArea());
            costInfo.setEndPlace(taxiExInfo.getArea());
            try {
                // Boarding and alighting times are parsed separately; if the drop-off time fails
                // to parse, the start time has already been applied.
                long upTime = Long.parseLong(taxiExInfo.getUpTime());
                startDateTime.setDateMillis(upTime);
                binding.irctTxt3.setText(startDateTime.getDateStr2());
                costInfo.setStartTime(upTime);
                long downTime = Long.parseLong(taxiExInfo.getDownTime());
                endDateTime.setDateMillis(downTime);
                binding.irctTxt4.setText(endDateTime.getDateStr2());
                costInfo.setEndTime(downTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("TRAFFIC_METRO".equals(costTypeTreeInfo.getType())) {
            // 公交地铁：发票中无需回填的数据
        } else if ("TRAFFIC_OTHER".equals(costTypeTreeInfo.getType())) {
            // 其它：发票中无需回填的数据
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.irct_txt3: {
                SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(startDateTime);
                dialog.setCallback(new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int itemId, Object obj) {
                        // 1：已选定时间，obj 为 DateTimeData
                        if (itemId == 1) {
                            DateTimeData dateTime = (DateTimeData) obj;
                            // getTimeInMillis gets true here and false in the end-time dialog.
                            long time = dateTime.getTimeInMillis(true);
                            // Compares against the stored end time, not the end date holder; on
                            // failure the toast shows and the dialog stays open for another
                            // choice.
                            if (!checkTimeRange(time, costInfo.getEndTime())) return;
                            // The holder is replaced only after the check passes, so a rejected
                            // choice leaves the old date as the next dialog's seed.
                            startDateTime = dateTime;
                            dialog.dismiss();
                            costInfo.setStartTime(time);
                            binding.irctTxt3.setText(startDateTime.getDateStr2());
                        }
                    }
                });
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "SelectDateTimeDialog");
                break;
            }
            case R.id.irct_txt4: {
                SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(endDateTime);
                dialog.setCallback(new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int itemId, Object obj) {
                        // 1：已选定时间，obj 为 DateTimeData
                        if (itemId == 1) {
                            DateTimeData dateTime = (DateTimeData) obj;
                            long time = dateTime.getTimeInMillis(false);
                            // Mirror of the start dialog: the stored start time must not be later
                            // than the chosen end.
                            if (!checkTimeRange(costInfo.getStartTime(), time))
                                return;
                            endDateTime = dateTime;
                            dialog.dismiss();
                            costInfo.setEndTime(time);
                            binding.irctTxt4.setText(endDateTime.getDateStr2());
                        }
                    }
                });
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "SelectDateTimeDialog");
                break;
            }
            case R.id.irct_label4_group:
            case R.id.irct_txt5:
                // Builds the wheel from the list matching viewType and preselects the entry whose
                // value equals the current text; with no match, or an empty text, index stays 0.
                // viewType 3, 5 and 6 open nothing.
                if (viewType == 1) {
                    int index = 0;
                    String value = binding.irctTxt5.getText().toString();
                    List<String> options1 = new ArrayList<>();
                    for (int i = 0; i < cabinSeatList.size(); i++) {
                        ListBean info = cabinSeatList.get(i);
                        options1.add(info.getValue());
                        if (value.equals(info.getValue())) {
                            index = i;
                        }
                    }
                    // Option order equals list order, which showOptions relies on to map the
                    // chosen index back to an entry.
                    showOptions(context, options1, index);
                } else if (viewType == 2) {
                    int index = 0;
                    String value = binding.irctTxt5.getText().toString();
                    List<String> options1 = new ArrayList<>();
                    for (int i = 0; i < seatList.size(); i++) {
                        ListBean info = seatList.get(i);
                        options1.add(info.getValue());
                        if (value.equals(info.getValue())) {
                            index = i;
                        }
                    }
                    showOptions(context, options1, index);
                } else if (viewType == 4) {
                    int index = 0;
                    String value = binding.irctTxt5.getText().toString();
                    List<String> options1 = new ArrayList<>();
                    for (int i = 0; i < vehicleList.size(); i++) {
                        ListBean info = vehicleList.get(i);
                        options1.add(info.getValue());
                        if (value.equals(info.getValue())) {
                            index = i;
                        }
                    }
                    showOptions(context, options1, index);
                }
                break;
            case R.id.irct_txt1_group:
            case R.id.irct_txt1:
                break;
            case R.id.irct_txt2_group:
            case R.id.irct_txt2:
                break;
        }
    }

    /**
     * The inflated layout root, for the caller to add to its own view hierarchy.
     */
    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * Stores the full name and id of the chosen begin city from the event; the screen shows the
     * name with commas turned into slashes.
     */
    public void setBeginCity(CostCityEvent event) {
        costInfo.setBeginPlace(event.costCityInfo.getFullName());
        costInfo.setBeginPlaceId(event.costCityInfo.getId());
        binding.irctTxt1.setText(toDisplayText(event.costCityInfo.getFullName()));
    }


    /**
     * Re-renders everything from costInfo. setCostType runs first because it clears the category
     * text and sets viewType; the branches below then restore the saved values. The local type
     * codes follow the same numbering as viewType.
     */
    public void refreshViews() {
        setCostType(costInfo.getCostTypeName());
        int type = 0;
        if ("TRAFFIC_PLANE".equals(costInfo.getCostTypeName())) {
            type = 1;
            // Only the plane branch guards against null places; the other branches rely on
            // toDisplayText turning null into empty text.
            if (costInfo.getBeginPlace() != null) {
                binding.irctTxt1.setText(toDisplayText(costInfo.getBeginPlace()));
            }
            if (costInfo.getEndPlace() != null) {
                binding.irctTxt2.setText(toDisplayText(costInfo.getEndPlace()));
            }
            // A zero time is treated as unset and leaves the time text as it was.
            if (costInfo.getStartTime() != 0) {
                startDateTime.setDateMillis(costInfo.getStartTime());
                binding.irctTxt3.setText(startDateTime.getDateStr2());
            }
            if (costInfo.getEndTime() != 0) {
                endDateTime.setDateMillis(costInfo.getEndTime());
                binding.irctTxt4.setText(endDateTime.getDateStr2());
            }
            binding.irctTxt5.setText(costInfo.getCabinSeatCateName());
        } else if ("TRAFFIC_TRAIN".equals(costInfo.getCostTypeName())) {
            type = 2;
            binding.irctTxt1.setText(toDisplayText(costInfo.getBeginPlace()));
            binding.irctTxt2.setText(toDisplayText(costInfo.getEndPlace()));
            if (costInfo.getStartTime() != 0) {
                startDateTime.setDateMillis(costInfo.getStartTime());
                binding.irctTxt3.setText(startDateTime.getDateStr2());
            }
            if (costInfo.getEndTime() != 0) {
                endDateTime.setDateMillis(costInfo.getEndTime());
                binding.irctTxt4.setText(endDateTime.getDateStr2());
            }
            binding.irctTxt5.setText(costInfo.getSeatCateName());
        } else if ("TRAFFIC_COACH".equals(costInfo.getCostTypeName())) {
            type = 3;
        } else if ("TRAFFIC_CAR".equals(costInfo.getCostTypeName())) {
            type = 4;
            binding.irctTxt1.setText(toDisplayText(costInfo.getBeginPlace()));
            binding.irctTxt2.setText(toDisplayText(costInfo.getEndPlace()));
            if (costInfo.getStartTime() != 0) {
                startDateTime.setDateMillis(costInfo.getStartTime());
                binding.irctTxt3.setText(startDateTime.getDateStr2());
            }
            if (costInfo.getEndTime() != 0) {
                endDateTime.setDateMillis(costInfo.getEndTime());
                binding.irctTxt4.setText(endDateTime.getDateStr2());
            }
            binding.irctTxt5.setText(costInfo.getVehicleCateName());
        } else if ("TRAFFIC_METRO".equals(costInfo.getCostTypeName())) {
            type = 5;
        } else if ("TRAFFIC_OTHER".equals(costInfo.getCostTypeName())) {
            type = 6;
        }
        // Kinds without time or category rows still show their places.
        if (type == 3 || type == 5 || type == 6) {
            binding.irctTxt1.setText(toDisplayText(costInfo.getBeginPlace()));
            binding.irctTxt2.setText(toDisplayText(costInfo.getEndPlace()));
        }
    }

    /**
     * Same as setBeginCity but for the destination.
     */
    public void setEndCity(CostCityEvent event) {
        costInfo.setEndPlace(event.costCityInfo.getFullName());
        costInfo.setEndPlaceId(event.costCityInfo.getId());
        binding.irctTxt2.setText(toDisplayText(event.costCityInfo.getFullName()));
    }

    /**
     * Sets the title, labels and row visibility for one cost type code and records its number in
     * viewType. An unrecognised code changes nothing, so viewType keeps its previous value, which
     * is 0 before any call.
     */
    public void setCostType(String costTypeCode) {
        if ("TRAFFIC_PLANE".equals(costTypeCode)) {
            // 1. 标题、栏目文字
            binding.irctTitle.setText("交通/飞机相关");
            binding.irctLabel1.setText("出发地");
            binding.irctLabel2.setText("目的地");
            binding.irctLabel31.setText("开始时间");
            binding.irctLabel32.setText("结束时间");
            binding.irctLabel4Must.setVisibility(View.VISIBLE);
            binding.irctLabel4.setText("舱位级别");
            // Clears the category text on every type switch so a value from another kind never
            // remains; refreshViews puts saved values back.
            binding.irctTxt5.setText("");
            binding.irctTxt5.setHint("请选择舱位级别");
            binding.irctLabel3Group1.setVisibility(View.VISIBLE);
            binding.irctLabel3Group2.setVisibility(View.VISIBLE);
            binding.irctLabel4Group.setVisibility(View.VISIBLE);
            viewType = 1;
        } else if ("TRAFFIC_TRAIN".equals(costTypeCode)) {
            // 2. 标题、栏目文字
            binding.irctTitle.setText("交通/火车相关");
            binding.irctLabel1.setText("出发城市");
            binding.irctLabel2.setText("目的城市");
            binding.irctLabel31.setText("开始时间");
            binding.irctLabel32.setText("结束时间");
            binding.irctLabel4Must.setVisibility(View.VISIBLE);
            binding.irctLabel4.setText("座位类型");
            binding.irctTxt5.setText("");
            binding.irctTxt5.setHint("请选择座位类型");
            binding.irctLabel3Group1.setVisibility(View.VISIBLE);
            binding.irctLabel3Group2.setVisibility(View.VISIBLE);
            binding.irctLabel4Group.setVisibility(View.VISIBLE);
            viewType = 2;
        } else if ("TRAFFIC_COACH".equals(costTypeCode)) {
            // 3. 标题、栏目文字
            binding.irctTitle.setText("交通/客运相关");
            viewType = 3;
        } else if ("TRAFFIC_CAR".equals(costTypeCode)) {
            // 4. 标题、栏目文字
            binding.irctTitle.setText("交通/打车相关");
            binding.irctLabel1.setText("出发地");
            binding.irctLabel2.setText("目的地");
            binding.irctLabel31.setText("开始时间");
            binding.irctLabel32.setText("结束时间");
            binding.irctLabel4Must.setVisibility(View.VISIBLE);
            binding.irctLabel4.setText("车型");
            binding.irctTxt5.setText("");
            binding.irctTxt5.setHint("请选择车型");
            binding.irctLabel3Group1.setVisibility(View.VISIBLE);
            binding.irctLabel3Group2.setVisibility(View.VISIBLE);
            binding.irctLabel4Group.setVisibility(View.VISIBLE);
            viewType = 4;
        } else if ("TRAFFIC_METRO".equals(costTypeCode)) {
            // 5. 标题、栏目文字
            binding.irctTitle.setText("交通/公交地铁相关");
            viewType = 5;
        } else if ("TRAFFIC_OTHER".equals(costTypeCode)) {
            // 6. 标题、栏目文字
            binding.irctTitle.setText("交通/其它相关");
            viewType = 6;
        }
        // Coach, metro and other share plain place labels and hide the time and category rows,
        // which also removes the category picker trigger.
        if (viewType == 3 || viewType == 5 || viewType == 6) {
            binding.irctLabel1.setText("出发地");
            binding.irctLabel2.setText("目的地");
            binding.irctLabel3Group1.setVisibility(View.GONE);
            binding.irctLabel3Group2.setVisibility(View.GONE);
            binding.irctLabel4Group.setVisibility(View.GONE);
        }
    }

    // region 底部图层菜单
    public void showOptions(Context context, List<String> options1Items, int index) {
        // An empty list, for example before categories have loaded, opens nothing.
        if (options1Items.isEmpty()) return;
        new BNWheelViewDlg().showWheelDialog(context,
                index, 0, options1Items, new BNWheelViewDlg.Listener() {
                    @Override
                    public void onConfirm(String txt1, int item, String txt2, int options2) {
                        // The confirmed index selects the entry from the same list the options
                        // were built from; its type becomes the category code and the shown text
                        // becomes the name.
                        if (viewType == 1) {
                            // 飞机票 -舱位级别
                            costInfo.setCabinSeatCate(cabinSeatList.get(item).getType());
                            costInfo.setCabinSeatCateName(txt1);
                        } else if (viewType == 2) {
                            // 火车票 -座位级别
                            costInfo.setSeatCate(seatList.get(item).getType());
                            costInfo.setSeatCateName(txt1);
                        } else if (viewType == 4) {
                            // 打车票 -车型
                            costInfo.setVehicleCate(vehicleList.get(item).getType());
                            costInfo.setVehicleCateName(txt1);
                        }
                        // The text is set for every viewType, including ones that store nothing.
                        binding.irctTxt5.setText(txt1);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    // endregion 底部图层菜单

    public boolean validate() {
        // Checks costInfo rather than the screen text, and stops at the first gap, so only one
        // toast appears; each message joins a fixed prefix with the current label.
        if (StringUtils.isEmpty(costInfo.getBeginPlace())) {
            ToastUtils.show("请选择" + binding.irctLabel1.getText().toString());
            return false;
        }
        if (StringUtils.isEmpty(costInfo.getEndPlace())) {
            ToastUtils.show("请选择" + binding.irctLabel2.getText().toString());
            return false;
        }
        // The category is required only for plane, train and taxi; times are never checked here.
        if (viewType == 1 && StringUtils.isEmpty(costInfo.getCabinSeatCateName())) {
            ToastUtils.show("请选择" + binding.irctLabel4.getText().toString());
            return false;
        } else if (viewType == 2 && StringUtils.isEmpty(costInfo.getSeatCateName())) {
            ToastUtils.show("请选择" + binding.irctLabel4.getText().toString());
            return false;
        } else if (viewType == 4 && StringUtils.isEmpty(costInfo.getVehicleCateName())) {
            ToastUtils.show("请选择" + binding.irctLabel4.getText().toString());
            return false;
        }
        return true;
    }

}
