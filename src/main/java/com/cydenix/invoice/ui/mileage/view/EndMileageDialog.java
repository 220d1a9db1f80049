/*
 * Bottom-sheet dialog that ends a mileage trip: it locates the device, records that spot as the
 * trip's final point, sums driving distance over every leg of the route and offers the total as
 * the end mileage for submission. The constructor deep-copies the point list; onCreate shows a
 * loading dialog and starts location, whose success handler appends or updates the final OVER
 * point and calls calculateRouteDistances, and onDistanceSearched fills the fields when the last
 * leg answers. A map pick tagged "EndMileageDialog" comes back through EventBus (registered in
 * show, unregistered in dismiss) and reruns the distance sum. The sure button checks any edit
 * against the stored change limits before saving.
 */
package com.cydenix.invoice.ui.mileage.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.cydenix.base.model.mileage.MIleAgeSetting;
import com.cydenix.base.model.mileage.MileageDepartureInfo;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.model.mileage.MileageItemDTO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.LocationHelper;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.map.MapSearchActivity;
import com.cydenix.invoice.ui.mileage.MileageDepartureActivity;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结束计程弹窗
 */
public class EndMileageDialog extends Dialog implements DistanceSearch.OnDistanceSearchListener {
    private static final String TAG = "EndMileageDialog";

    private TextView addressText;
    private TextView dateText;
    private TextView kilometersText;
    private TextView updateKilometersText;
    private AppCompatEditText endKilometersEdit;
    public LoadingDialog loadingDialog;

    private long locationTime;

    /**
     * Text before the latest edit, captured in beforeTextChanged, so an input with more than one
     * dot can be put back.
     */
    private CharSequence lastText;
    /**
     * Running sum, in metres, of leg distances returned by DistanceSearch; reset at the start of
     * every recalculation.
     */
    private Double totalDistance = 0d;
    /**
     * Counts distance callbacks received; with n points there are n-1 legs, so the result is final
     * once this reaches n-2.
     */
    private int searchIndex = 0;
    /**
     * Set just before the watcher rewrites the field itself, so the nested onTextChanged skips
     * validation.
     */
    private boolean restoring = false;
    /**
     * Set by the nested afterTextChanged so the outer afterTextChanged call, which follows it,
     * only clears the flag.
     */
    private boolean suppressChange = false;
    private Context context;
    private List<MileageDepartureInfo> departureList;

    public EndMileageDialog(@NonNull Context context, List<MileageDepartureInfo> departureList) {
        this(context, R.style.DialogStyle);
        this.context = context;
        // Copied so that adding or moving the OVER point here does not alter the caller's list.
        this.departureList = Util.deepCopy(departureList);
        applyWindowStyle();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end_mileage_dialog);
        findViewById(R.id.mCloseIcon).setOnClickListener(view -> onCloseClicked(view));

        View fineTuning = findViewById(R.id.mFineTuning);
        addressText = findViewById(R.id.mAddressText);
        dateText = findViewById(R.id.mDateText);
        kilometersText = findViewById(R.id.mKilometersNumber);
        updateKilometersText = findViewById(R.id.mUpdateKilometers);
        endKilometersEdit = findViewById(R.id.mEndKilometersNumber);

        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        String privateCarType = Hawk.get("KEY_MILEAGE_CHANGE");
        Boolean isChangeLocation = Hawk.get("KEY_MILEAGE_LOCATION_CHANGE");
        // The stored location-change setting decides whether the fine-tuning control that opens
        // the map picker is shown.
        if (isChangeLocation) {
            fineTuning.setVisibility(View.VISIBLE);
        } else {
            fineTuning.setVisibility(View.GONE);
        }

        Boolean isChange =
                MIleAgeSetting.PrivateCarSetting.isAllowsChange(privateCarType);
        // When editing is not allowed the field still shows the computed mileage but cannot take
        // focus or input.
        setEditEnabled(endKilometersEdit, isChange);

        if (MIleAgeSetting.PrivateCarSetting.isAllowsChange(privateCarType)) {
            updateKilometersText.setVisibility(View.VISIBLE);
            endKilometersEdit.setTextColor(ContextCompat.getColor(context, R.color.bg_blue_4b89ed));
        } else {
            updateKilometersText.setVisibility(View.GONE);
            endKilometersEdit.setTextColor(ContextCompat.getColor(context, R.color.black_333A49));
        }

        endKilometersEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (restoring) {
                    //還原數據引起的變化，跳過，否則會引起死循環
                    return;
                }

                if (suppressChange) {
                    return;
                }

                String cs = s.toString().trim();
                // Upper bound for the end mileage; anything larger is replaced with 99999.99, e.g.
                // typing 100000 yields 99999.99.
                BigDecimal bigDecimal = BigDecimalUtils.toBigDecimal("99999.99");
                if (!TextUtils.isEmpty(cs)) {
                    if (DocumentsUtils.isNumeric(cs) && bigDecimal.compareTo(BigDecimalUtils.toBigDecimal(cs)) < 0) {
                        endKilometersEdit.setText(bigDecimal.toPlainString());
                        endKilometersEdit.setSelection(endKilometersEdit.getText().toString().length());
                    } else if (cs.contains(".")) {
                        // The -1 limit keeps trailing empty parts, so "12." splits into "12" and
                        // "" and stays allowed while typing.
                        String[] parts = cs.split("\\.", -1);
                        // More than one dot, e.g. "1.2.3", restores the previous text instead of
                        // trying to repair it.
                        if (parts.length > 2) {
                            restoring = true;
                            endKilometersEdit.setText(lastText);
                            endKilometersEdit.setSelection(endKilometersEdit.getText().toString().length());
                            return;
                        }

                        if (parts.length > 1) {
                            String decimal = parts[1];
                            // Keeps two decimal places: "12.345" becomes "12.34". A fraction that
                            // compares as zero, such as "000", is left unchanged.
                            if (!TextUtils.isEmpty(decimal)
                                    && BigDecimalUtils.compareToZero(decimal) > 0
                                    && decimal.length() > 2) {
                                restoring = true;
                                decimal = parts[1].substring(0, 2);
                                cs = parts[0] + "." + decimal;
                                endKilometersEdit.setText(cs);
                                endKilometersEdit.setSelection(cs.length());
                            }
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for the outer change after the nested rewrite has finished; clearing the
                // flag here readies the watcher for the next real edit.
                if (suppressChange) {
                    suppressChange = false;
                    return;
                }
                if (restoring) {
                    suppressChange = true;
                    restoring = false;
                }
            }
        });

        findViewById(R.id.mSureBtn).setOnClickListener(view -> onSureClicked(view));
        fineTuning.setOnClickListener(view -> onAddressClicked(view));
        requestLocation();
    }


    private void requestLocation() {
        LocationHelper locationHelper = LocationHelper.getInstance(context);
        locationHelper.setListener(new LocationHelper.OnLocationGetListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // The last entry becomes the trip's end: a new OVER point is appended if the route
                // has none yet, otherwise the existing OVER point is moved to the current
                // position. Its id is the OVER name, which the map-pick event later matches on.
                if (!ListUtil.isEmpty(departureList)) {
                    MileageDepartureInfo lastInfo =
                            departureList.get(departureList.size() - 1);
                    if (!MileageDepartureInfo.TYPE.OVER.name().equals(lastInfo.getType())) {
                        MileageDepartureInfo addInfo = new MileageDepartureInfo();
                        addInfo.setAddress(aMapLocation.getAddress());
                        addInfo.setLatitude(aMapLocation.getLatitude());
                        addInfo.setLongitude(aMapLocation.getLongitude());
                        addInfo.setType(MileageDepartureInfo.TYPE.OVER.name());
                        addInfo.setId(MileageDepartureInfo.TYPE.OVER.name());
                        departureList.add(addInfo);
                    } else {
                        lastInfo.setAddress(aMapLocation.getAddress());
                        lastInfo.setLatitude(aMapLocation.getLatitude());
                        lastInfo.setLongitude(aMapLocation.getLongitude());
                    }
                }
                addressText.setText(aMapLocation.getAddress());
                // The displayed time is when the position was taken, shown to the minute.
                locationTime = System.currentTimeMillis();
                SimpleDateFormat format =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm");
                dateText.setText(format.format(new Date(locationTime)));
                calculateRouteDistances(departureList);
            }

            @Override
            public void onLocationFailed(String errMsg) {
                loadingDialog.dismiss();
                // The dialog stays open with empty fields; only the loading indicator is closed.
                ToastUtils.show("地理位置获取失败，请授权地理位置或稍后重新刷新定位");
            }
        });
        locationHelper.startLocation();
    }

    private EndMileageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        applyWindowStyle();
    }

    private void applyWindowStyle() {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Bottom_animation);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onSureClicked(View view) {
        submitChange();
    }

    private void onAddressClicked(View view) {
        // Opens the map picker for each entry typed OVER, passing its id and this dialog's tag so
        // the chosen place comes back to onDepartureInfoEvent.
        for (MileageDepartureInfo departureInfo : departureList) {
            if (MileageDepartureInfo.TYPE.OVER.name()
                    .equals(departureInfo.getType())) {
                MapSearchActivity.Companion.start(context, departureInfo.getLatitude(),
                        departureInfo.getLongitude(), departureInfo.getId(), "EndMileageDialog");
            }
        }
    }

    private void submitChange() {
        BusinessServerApiImpl businessServerApi =
                new BusinessServerApiImpl();
        if (!ListUtil.isEmpty(departureList)) {
            MileageDepartureInfo lastInfo =
                    departureList.get(departureList.size() - 1);
            // The record id is read from the first point; all points are taken to belong to one
            // record.
            String recordId = departureList.get(0).getRecordId();
            String beginKm = kilometersText.getText().toString().trim();
            String endKm = endKilometersEdit.getText().toString().trim();

            // Both the computed and the entered mileage must be present before the change limits
            // are checked.
            if (!TextUtils.isEmpty(beginKm) && !TextUtils.isEmpty(endKm)) {
                String privateCarType = Hawk.get("KEY_MILEAGE_CHANGE");
                // The amount the user changed the computed mileage by; only its magnitude is
                // compared below, so raising or lowering count alike.
                Double km = Double.valueOf(BigDecimalUtils.subtractString(beginKm, endKm));
                if ("ALLOW_KM".equals(privateCarType)) {//按公里数
                    String maxKmText = Hawk.get("KEY_MILEAGE_CHANGE_KM");
                    Double maxKm =
                            BigDecimalUtils.toBigDecimal(maxKmText).doubleValue();
                    // Kilometre limit: with a limit of 5 and a computed 20.00, ends from 15.00 to
                    // 25.00 pass.
                    if (Math.abs(km) > maxKm) {
                        ToastUtils.show("修改失败，修改公里数已超标");
                        return;
                    }
                } else if ("ALLOW_PERCENTAGE".equals(privateCarType)) {//按百分比
                    String maxPercentText = Hawk.get("KEY_MILEAGE_CHANGE_PERCENT");
                    Double percentage =
                            BigDecimalUtils.toBigDecimal(maxPercentText).doubleValue();
                    double beginKmValue =
                            BigDecimalUtils.toBigDecimal(beginKm).doubleValue();
                    // Percentage limit compares the change as a share of the computed mileage:
                    // computed 50, end 55, change 5 gives 0.1, which passes a stored limit of 10
                    // because 0.1 is not greater than 10/100. A computed value of 0 makes the
                    // share 0, so any end value passes.
                    double per =
                            beginKmValue != 0 ? BigDecimalUtils.divideDouble(km, beginKmValue) : 0;
                    if (Math.abs(per) > (percentage / 100)) {
                        ToastUtils.show("修改失败，修改公里数已超标");
                        return;
                    }
                }
            } else {
                ToastUtils.show("修改的结束里程数不能为空");
                return;
            }

            loadingDialog.show();
            // Saves the final point with its coordinates as strings, the OVER type, the record id
            // and both mileages, along with the point's origin coordinates.
            MileageItemDTO mileageItemDTO = new MileageItemDTO("" + lastInfo.getLongitude(),
                    "" + lastInfo.getLatitude(),
                    lastInfo.getAddress(),
                    MileageDepartureInfo.TYPE.OVER.name(),
                    null,
                    recordId,
                    null,
                    BigDecimalUtils.toBigDecimal(beginKm).doubleValue(),
                    BigDecimalUtils.toBigDecimal(endKm).doubleValue(),
                    lastInfo.getOriginLongitude(),
                    lastInfo.getOriginLatitude());
            businessServerApi.saveMileageRecordItem(mileageItemDTO, new CallBack<MileageItemBean>() {
                @Override
                public void onSuccess(MileageItemBean data, String dataStr, String s) {
                    loadingDialog.dismiss();
                    dismiss();
                    // The context must be an Activity, because it is cast here to finish the
                    // screen that opened the dialog once the record screen is started.
                    MileageDepartureActivity.startWithRecord(context, recordId);
                    ((Activity) context).finish();
                }

                @Override
                public void onFailed(int errorCode, String dataStr, String message) {
                    loadingDialog.dismiss();
                    // On failure the dialog closes and the server message is shown in an alert;
                    // the entered value is not kept.
                    dismiss();
                    new MyAlertDialog(context).create().reset().setMessage(message).setPositiveButton("确定").show();

                }
            });
        }
    }

    /**
     * Blocks input without disabling the view, by removing focus, click and long-click handling.
     */
    public void setEditEnabled(EditText view, boolean flag) {
        view.setFocusable(flag);
        view.setFocusableInTouchMode(flag);
        view.setClickable(flag);
        view.setLongClickable(flag);
    }

    private void calculateRouteDistances(List<MileageDepartureInfo> departureList) {
        // Both counters are reset because this runs again after every map pick, while callbacks
        // from an earlier run may be answered by the same listener.
        totalDistance = 0d;
        searchIndex = 0;
        try {
            DistanceSearch distanceSearch = new DistanceSearch(context);
            distanceSearch.setDistanceSearchListener(this);
            MileageDepartureInfo preInfo = null;
            // Issues one asynchronous driving-distance query per consecutive pair of points; a
            // list with fewer than two points issues none.
            for (int i = 0; i < departureList.size(); i++) {

                MileageDepartureInfo info = departureList.get(i);
                if (preInfo != null) {
                    DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
                    LatLonPoint start = new LatLonPoint(preInfo.getLatitude(), preInfo.getLongitude());
                    LatLonPoint end = new LatLonPoint(info.getLatitude(), info.getLongitude());
                    ArrayList<LatLonPoint> origins = new ArrayList<>();
                    origins.add(start);
                    query.setOrigins(origins);
                    query.setDestination(end);
                    query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);// 设置测距方式为驾车距离
                    distanceSearch.calculateRouteDistanceAsyn(query);
                }

                // Each point becomes the origin of the next leg.
                preInfo = Util.deepCopy(info);
            }
        } catch (AMapException ex) {
            loadingDialog.dismiss();
            ToastUtils.show("系统错误");
            ex.printStackTrace();
        }
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        if (distanceResult != null && !ListUtil.isEmpty(distanceResult.getDistanceResults())) {
            // Only the first result of a query is summed, matching the single origin each query is
            // given.
            totalDistance = totalDistance + distanceResult.getDistanceResults().get(0).getDistance();
        }
        // Completion is judged by how many answers arrived, not by which leg answered, since the
        // sum does not depend on order. With three points, the first callback moves the index from
        // 0 to 1 and the second, at 1 >= 1, shows the result.
        if (searchIndex >= departureList.size() - 2) {
            // Metres to kilometres rounded half-up to two places, e.g. 1234 m + 5678 m = 6912 m
            // gives 6.91.
            BigDecimal bigDecimal =
                    BigDecimalUtils.toBigDecimal(totalDistance / 1000 + "")
                            .setScale(2, BigDecimal.ROUND_HALF_UP);
            kilometersText.setText(bigDecimal.toString());
            // Cleared and appended rather than set; the resulting change still passes through the
            // validating text watcher.
            endKilometersEdit.getText().clear();
            endKilometersEdit.getText().append(bigDecimal.toString());
            loadingDialog.dismiss();
        } else {
            searchIndex++;
        }
    }

    @Override
    public void show() {
        super.show();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Widens the dialog to the full display width; done after super.show so the window
        // attributes apply to the shown window.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        // Registration is tied to showing and removed in dismiss, so map-pick events are received
        // only while the dialog is shown.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepartureInfoEvent(MileageDepartureInfo departureInfo) {
        // Events from map picks opened by other screens carry another tag and are ignored.
        if (!"EndMileageDialog".equals(departureInfo.getTag())) {
            return;
        }

        for (MileageDepartureInfo info : departureList) {
            // Only the point whose id matches the pick is moved, and the address and time fields
            // switch to the picked place.
            if (info.getId().equals(departureInfo.getId())) {
                info.setLatitude(departureInfo.getLatitude());
                info.setLongitude(departureInfo.getLongitude());
                info.setAddress(departureInfo.getAddress());
                addressText.setText(departureInfo.getAddress());
                locationTime = System.currentTimeMillis();
                SimpleDateFormat format =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm");
                dateText.setText(format.format(new Date(locationTime)));
            }
        }
        calculateRouteDistances(departureList);
    }
}
