/*
 * Shows one mileage record's location points and lets the user add pass-through points from the
 * current location, move or delete a point, delete the whole record, or open the end-mileage
 * dialog. The record id comes from the launching intent, and every server call is made against it.
 * Each successful server reply clears and refills the shared departures list and then notifies the
 * adapter, so the list shows what the server last returned. Moved points come back as EventBus
 * events, which are kept only if they carry the tag string this screen passes to the map search
 * page. Ending the mileage first asks for location permission, then fetches the record again, and
 * only after that shows the dialog.
 */
package com.cydenix.invoice.ui.mileage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.model.mileage.MileageDepartureInfo;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.model.mileage.MileageItemDTO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.LocationHelper;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.SpanUtils;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityMileageDepartureEditBinding;
import com.cydenix.invoice.ui.map.MapSearchActivity;
import com.cydenix.invoice.ui.mileage.view.EndMileageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：里程单定位页面
 */
public class MileageDepartureEditActivity extends BaseBindingActivity<ActivityMileageDepartureEditBinding> implements View.OnClickListener {
    /**
     * Intent extra key: startActivityWithId stores the record id under it and initView reads it
     * back.
     */
    public static final String EXTRA_ID = "ID";
    /**
     * Also the filter in onDepartureInfoEvent. handleItemClick passes a literal with the same
     * value to MapSearchActivity, so if the two stop matching, move events are ignored.
     */
    private static final String TAG = "MileageDepartureEditAct";
    /**
     * Backing list for the adapter and the end-mileage dialog. It is never reassigned; each
     * refresh clears and refills it before notifying the adapter.
     */
    private ArrayList<MileageDepartureInfo> departures = new ArrayList<>();
    private MileageAdapter adapter;
    /**
     * Id of the shown record, taken from the intent. It stays null when there is no intent or the
     * extra is absent, and every server call then gets null.
     */
    private String recordId;
    /**
     * Last end-mileage dialog shown. It is kept so a repeat request can dismiss it before a new
     * one is built.
     */
    private EndMileageDialog dialog;

    /**
     * The second argument is the record id; it is stored under EXTRA_ID.
     */
    public static void startActivityWithId(Context context, String status) {
        Intent intent = new Intent(context, MileageDepartureEditActivity.class);
        intent.putExtra(MileageDepartureEditActivity.EXTRA_ID, status);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Registers this activity so onDepartureInfoEvent receives MileageDepartureInfo events
        // posted on the bus.
        registerEventBus();
        initToolbar();
        setPageTitle("里程定位");
        Intent intent = getIntent();
        // Built over the departures list itself. It is created before loadRecordDetail, whose
        // success callback notifies it.
        adapter = new MileageAdapter(departures, 1);
        // Child-view clicks go to handleItemClick, which picks the action by the clicked view's
        // id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleItemClick(adapter, view, position);
        });
        binding.mRecyclerView.setAdapter(adapter);
        // Without an intent the id stays null and no first load is made.
        if (intent != null) {
            recordId = intent.getStringExtra(MileageDepartureEditActivity.EXTRA_ID);
            loadRecordDetail();
        }

        // The hint shows unless the stored flag was saved as false; a missing key counts as true.
        if (Hawk.get("KEY_MILEAGE_LOCATION_CHANGE", true)) {
            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvHint.setVisibility(View.GONE);
        }
        binding.imgButtonMore.setOnClickListener(this);
        binding.endMileage.setOnClickListener(this);
        binding.addLocation.setOnClickListener(this);

        int blackColor = ContextCompat.getColor(this, R.color.black_333A49);
        int redColor = ContextCompat.getColor(this, R.color.common_bg_brght_red);
        int blueColor = ContextCompat.getColor(this, R.color.common_bg_blue);
        // Builds the top hint as one styled string. Each setForegroundColor applies to the text
        // appended just before it, so the end-mileage label is red, the pass-through label is
        // blue, and the rest is black.
        SpannableStringBuilder spannableString = new SpanUtils(this)
                .append("到达目的地时，请点击")
                .setForegroundColor(blackColor)
                .append("【结束里程】")
                .setForegroundColor(redColor)
                .append("；\n")
                .setForegroundColor(blackColor)
                .append("若外出需经过多个目的地可点击")
                .setForegroundColor(blackColor)
                .append("【途径定位】")
                .setForegroundColor(blueColor)
                .append("记录多个目的地；")
                .setForegroundColor(blackColor)
                .create();
        binding.tvHintTop.setText(spannableString);
    }


    /**
     * 加载数据
     */
    private void loadRecordDetail() {
        // Fetches the record and replaces the list with its items. On failure the server message
        // is shown and the list is left as it was.
        new BusinessServerApiImpl().getMileageRecordDetail(recordId, new CallBack<MileageItemBean>() {
            @Override
            public void onSuccess(MileageItemBean mileageItemBean, String s, String s1) {
                hideLoading();
                List<MileageDepartureInfo> mileageSubsidyRecordItemVOList = mileageItemBean.getMileageSubsidyRecordItemVOList();
                departures.clear();
                departures.addAll(mileageSubsidyRecordItemVOList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                ToastUtils.show(s1);
                hideLoading();
            }
        });
    }

    /**
     * Fetches the record again and then shows the end-mileage dialog, so the dialog gets the
     * points as the server holds them now.
     */
    private Unit reloadRecordDetail() {
        loadRecordDetailThen(this::showEndMileageDialogAction);
        return null;
    }

    /**
     * Same load as loadRecordDetail, but it runs the given action after the list is refilled and
     * the adapter notified. On failure the action never runs.
     */
    private void loadRecordDetailThen(Function0<Unit> then) {
        new BusinessServerApiImpl().getMileageRecordDetail(recordId, new CallBack<MileageItemBean>() {
            @Override
            public void onSuccess(MileageItemBean mileageItemBean, String s, String s1) {
                hideLoading();
                List<MileageDepartureInfo> mileageSubsidyRecordItemVOList = mileageItemBean.getMileageSubsidyRecordItemVOList();
                departures.clear();
                departures.addAll(mileageSubsidyRecordItemVOList);
                adapter.notifyDataSetChanged();
                // Runs last so the follow-up action works on the refreshed list.
                then.invoke();
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                ToastUtils.show(s1);
                hideLoading();
            }
        });
    }

    /**
     * 途径定位
     */
    private void addCurrentLocation() {
        // Loading stays visible until the location fails or the save call returns.
        showLoading();
        LocationHelper locationHelper = LocationHelper.getInstance(this);
        locationHelper.setListener(new LocationHelper.OnLocationGetListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // Builds a new pass-through point from the fix, giving longitude and latitude both
                // as strings and as numbers, with no item id and the current record id.
                MileageItemDTO itemDTO = new MileageItemDTO(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "",
                        aMapLocation.getAddress(), MileageDepartureInfo.TYPE.PASS.name(), null, recordId, null, null, null,
                        aMapLocation.getLongitude(), aMapLocation.getLatitude());
                // The server reply holds the record's full item list, which replaces the local
                // list.
                BusinessServerApiImpl.getInstance().saveMileageRecordItem(itemDTO, new CallBack<MileageItemBean>() {
                    @Override
                    public void onSuccess(MileageItemBean mileageItemBean, String s, String s1) {
                        hideLoading();
                        departures.clear();
                        departures.addAll(mileageItemBean.getMileageSubsidyRecordItemVOList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int i, String s, String s1) {
                        ToastUtils.show(s1);
                        hideLoading();
                        String message = "onFailed() called with: code = [" + i + "], response = [" + s + "], msg = [" + s1 + "]";

                    }
                });
            }

            // A failed fix is reported as a permission message, and nothing is saved.
            @Override
            public void onLocationFailed(String e) {
                hideLoading();
                showMessage("获取定位需要相对应的权限");
            }
        });
        // Starts the request; the listener set above receives the result.
        locationHelper.startLocation();
    }

    /**
     * 删除当前里程记录
     */
    private void deleteRecord(View view) {
        showLoading();
        // On success the screen shows a toast and closes; on failure it stays open and shows the
        // server message.
        new BusinessServerApiImpl().deleteMileageRecord(recordId, new CallBack<Object>() {
            @Override
            public void onSuccess(Object o, String s, String s1) {
                hideLoading();
                ToastUtils.show("删除成功");
                finish();
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                ToastUtils.show(s1);
                hideLoading();
            }
        });
    }

    /**
     * 删除里程点
     */
    private void deletePoint(String id, View view) {
        showLoading();
        // Deletes by point id within this record. On success the record is reloaded, and that
        // load's callback hides the loading shown here.
        new BusinessServerApiImpl().deleteMileageRecordItem(id, recordId, new CallBack<Object>() {
            @Override
            public void onSuccess(Object o, String s, String s1) {
                loadRecordDetail();
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                ToastUtils.show(s1);
                hideLoading();
            }
        });
    }

    /**
     * 定位更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepartureInfoEvent(MileageDepartureInfo departureInfo) {
        // Ignores events without this screen's tag, so events posted for other screens leave the
        // list untouched.
        if (!TAG.equals(departureInfo.getTag())) {
            return;
        }
        // Matches by id. An existing point gets the new coordinates and address and is saved with
        // its own id, and the method returns so no new point is added.
        for (MileageDepartureInfo mileageDepartureInfo : departures) {
            if (mileageDepartureInfo.getId().equals(departureInfo.getId())) {
                mileageDepartureInfo.setLatitude(departureInfo.getLatitude());
                mileageDepartureInfo.setLongitude(departureInfo.getLongitude());
                mileageDepartureInfo.setAddress(departureInfo.getAddress());
                submitExistingDeparture(mileageDepartureInfo);
                return;
            }
        }
        // No id matched, so a new pass-through point is built. Its origin coordinates get the same
        // values; handleItemClick later sends these to the map search page.
        MileageDepartureInfo departure = new MileageDepartureInfo();
        departure.setLatitude(departureInfo.getLatitude());
        departure.setLongitude(departureInfo.getLongitude());
        departure.setOriginLatitude(departureInfo.getLatitude());
        departure.setOriginLongitude(departureInfo.getLongitude());
        departure.setAddress(departureInfo.getAddress());
        departure.setRecordId(recordId);
        departure.setType(MileageDepartureInfo.TYPE.PASS.name());
        submitNewDeparture(departure);
    }

    /**
     * 提交修改的里程数据
     */
    private void submitExistingDeparture(MileageDepartureInfo mileageDepartureInfo) {
        // Sends the point's own type, id and reason with the new position. The reply's list
        // replaces the local one.
        showLoading();
        MileageItemDTO itemDTO = new MileageItemDTO(mileageDepartureInfo.getLongitude() + "", mileageDepartureInfo.getLatitude() + "",
                mileageDepartureInfo.getAddress(), mileageDepartureInfo.getType(), mileageDepartureInfo.getId(),
                mileageDepartureInfo.getRecordId(), mileageDepartureInfo.getReason(), null, null,
                mileageDepartureInfo.getLongitude(), mileageDepartureInfo.getLatitude());
        BusinessServerApiImpl.getInstance().saveMileageRecordItem(itemDTO, new CallBack<MileageItemBean>() {
            @Override
            public void onSuccess(MileageItemBean mileageItemBean, String s, String s1) {
                hideLoading();
                departures.clear();
                departures.addAll(mileageItemBean.getMileageSubsidyRecordItemVOList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                ToastUtils.show(s1);
                hideLoading();
            }
        });
    }

    /**
     * 提交新建的里程
     */
    private void submitNewDeparture(MileageDepartureInfo departure) {
        showLoading();
        // Same request as submitExistingDeparture. The id sent is whatever the new object holds,
        // since onDepartureInfoEvent sets none.
        MileageItemDTO itemDTO = new MileageItemDTO(departure.getLongitude() + "", departure.getLatitude() + "",
                departure.getAddress(), departure.getType(), departure.getId(),
                departure.getRecordId(), departure.getReason(), null, null,
                departure.getLongitude(), departure.getLatitude());
        BusinessServerApiImpl.getInstance().saveMileageRecordItem(itemDTO, new CallBack<MileageItemBean>() {
            @Override
            public void onSuccess(MileageItemBean mileageItemBean, String s, String s1) {
                hideLoading();
                departures.clear();
                departures.addAll(mileageItemBean.getMileageSubsidyRecordItemVOList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                ToastUtils.show(s1);
                hideLoading();
            }
        });
    }

    /**
     * 列表item点击
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes departures directly; this lines up with the adapter because both
        // use the same list.
        MileageDepartureInfo mileageDepartureInfo = departures.get(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                showDeletePointDialog(mileageDepartureInfo.getId());
                break;
            case R.id.mTitleBtn:
                // Opens the map search centred on the point's origin coordinates, passing the
                // point id and the tag that onDepartureInfoEvent checks.
                MapSearchActivity.Companion.start(this, mileageDepartureInfo.getOriginLatitude(), mileageDepartureInfo.getOriginLongitude(),
                        mileageDepartureInfo.getId(), "MileageDepartureEditAct");
                break;
        }

    }

    /**
     * 删除点位
     */
    private void showDeletePointDialog(String id) {
        // Confirming deletes this point by id; cancelling does nothing.
        new MyAlertDialog(this).create().reset().setMessage("确定删除该途径点吗?").setPositiveButton("确定", view -> deletePoint(id, view)).setNegativeButton("取消").show();
    }

    /**
     * 删除里程记录
     */
    private void showDeleteRecordDialog() {
        // Confirming deletes the whole record; on success the screen closes.
        new MyAlertDialog(this).create().reset().setMessage("确定删除当前里程记录吗?").setPositiveButton("确定", view -> deleteRecord(view)).setNegativeButton("取消").show();
    }

    private Unit showEndMileageDialog() {
        // Dismisses the previous dialog and its loading dialog before building a new one, so this
        // screen has one end-mileage dialog open at most.
        if (dialog != null) {
            dialog.loadingDialog.dismiss();
            dialog.dismiss();
        }
        // Built from the departures list. When reached through reloadRecordDetail, that list was
        // just reloaded.
        dialog = new EndMileageDialog(this, departures);
        dialog.show();
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_button_more:
                // The more button opens a menu with a single delete entry; choosing it leads to
                // the record-delete confirmation.
                BasePopupWindow popupWindow = new BasePopupWindow(this);
                List<BasePopupWindow.NameTypeItem> nameTypeItems = new ArrayList<>();
                BasePopupWindow.NameTypeItem deleteItem = new BasePopupWindow.NameTypeItem();
                deleteItem.setName("删除");
                deleteItem.setType("DELETE");
                nameTypeItems.add(deleteItem);

                popupWindow.showNameTypeMenu(popupWindow, this, v, nameTypeItems, this::onDeleteOption);

                break;
            case R.id.end_mileage:
                // Order of steps: permission granted, then reloadRecordDetailAction, then the
                // record is fetched, then the dialog is shown.
                requestLocationPermission(this::reloadRecordDetailAction);
                break;
            case R.id.add_location:
                // Adds a pass-through point at the current location.
                addCurrentLocation();
                break;
        }
    }

    /**
     * Function0 adapters used as method references for the Kotlin-typed callbacks; they return
     * null where Unit is expected.
     */
    public Unit reloadRecordDetailAction() {
        reloadRecordDetail();
        return null;
    }

    /**
     * Passed to loadRecordDetailThen as the step that runs after a successful reload.
     */
    public Unit showEndMileageDialogAction() {
        showEndMileageDialog();
        return null;
    }

    /**
     * The type string is not checked; any menu choice opens the record-delete confirmation.
     */
    private void onDeleteOption(String type) {
        showDeleteRecordDialog();

    }

    private void requestLocationPermission(Function0<Unit> success) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        // Background location is requested only on Android 10 (API 29) and above, where it is a
        // separate permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    // Example: if only background location is denied, the list lacks both
                    // foreground permissions and the method returns silently. If both are denied,
                    // the message shows, and with never set it opens the XXPermissions settings
                    // page for the denied list.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A foreground location grant is handled in onGranted.
                        if (!permissions.contains("android.permission.ACCESS_COARSE_LOCATION") || !permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                            return;
                        }
                        showMessage("获取定位需要相对应的权限");
                        if (never) {
                            XXPermissions.startPermissionActivity(MileageDepartureEditActivity.this, permissions);
                        }
                    }

                    // Example: coarse granted and background denied gives all as false, but coarse
                    // is in the list, so success runs. It fails only when neither foreground
                    // permission is in the granted list.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The action runs once foreground location was granted; background
                        // location is not required.
                        if (all || permissions.contains("android.permission.ACCESS_COARSE_LOCATION") || permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                            success.invoke();
                        } else {
                            showMessage("获取定位需要相对应的权限");
                        }
                    }
                });
    }

}
