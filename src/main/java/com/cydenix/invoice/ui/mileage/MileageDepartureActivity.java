/*
 * Starts a new mileage trip from the device's current location, or shows an existing trip record
 * fetched from the server. With no record id in the intent, the screen holds one placeholder item.
 * Location permissions and then an AMap fix fill that item in, and the go button saves it as the
 * trip origin and opens the edit screen. With a record id, the detail response fills the same
 * list. It also sets the reason, the end and reference readings, and whether confirm and delete
 * buttons are shown. All callbacks share `infoList` and `adapter` through the static getters;
 * `recordId` drives confirm and delete.
 */
package com.cydenix.invoice.ui.mileage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.mileage.MileageDepartureInfo;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.model.mileage.MileageItemDTO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.LocationHelper;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MileageDepartureActivityBinding;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class MileageDepartureActivity extends BaseBindingActivity<MileageDepartureActivityBinding> implements View.OnClickListener {

    private final static String TAG = "MileageDepartureActivit";

    /**
     * Intent keys read in initView; a missing SHOW_BOTTOM extra counts as true.
     */
    public static final String EXTRA_RECORD_ID = "RECORD_ID";
    public static final String EXTRA_SHOW_BOTTOM = "SHOW_BOTTOM";

    /**
     * Backing list of the adapter, which is built over this same instance. It is only cleared and
     * refilled, never reassigned. In new-trip mode it holds exactly one item, and index 0 is what
     * the location callbacks overwrite.
     */
    private List<MileageDepartureInfo> infoList;
    private BaseQuickAdapter adapter;
    private BusinessServerApiImpl serverApi;

    /**
     * True only when the intent carries no non-empty record id; it picks the editable new-trip
     * layout and the adapter mode.
     */
    private boolean isNewRecord = false;
    /**
     * Null for a new trip; confirmRecord and deleteRecord send it to the server, and their buttons
     * are only reachable in existing-record mode.
     */
    private String recordId;
    private boolean showBottom;

    /**
     * No record id, so the screen opens in new-trip mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MileageDepartureActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens an existing record; bottom buttons may appear because showBottom then defaults to
     * true.
     */
    public static void startWithRecord(Context context, String recordId) {
        Intent intent = new Intent(context, MileageDepartureActivity.class);
        intent.putExtra(MileageDepartureActivity.EXTRA_RECORD_ID, recordId);
        context.startActivity(intent);
    }

    public static void startWithRecordAndBottom(Context context, String recordId, boolean showBottom) {
        Intent intent = new Intent(context, MileageDepartureActivity.class);
        intent.putExtra(MileageDepartureActivity.EXTRA_RECORD_ID, recordId);
        intent.putExtra(MileageDepartureActivity.EXTRA_SHOW_BOTTOM, showBottom);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button sits in mStartBottomLayout, which is visible only for a new trip.
            case R.id.mGoNowBtn:
                submitDeparture();

                break;
            case R.id.mGoToMileageListBtn:
                MileageListActivity.start(MileageDepartureActivity.this, 0);
                break;
            // Delete and confirm live in editLayout, visible only for an existing record and
            // further gated by loadDetail.
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_confirm:
                confirmRecord();
                break;
        }
    }

    @Override
    public void initView() {
        serverApi = BusinessServerApiImpl.getInstance();

        Intent intent = getIntent();

        // Fields are reset so every initView call starts from an empty list and view mode.
        infoList = new ArrayList<>();
        isNewRecord = false;

        setPageTitle("里程记录");

        if (intent != null) {
            recordId = intent.getStringExtra(EXTRA_RECORD_ID);
            showBottom = intent.getBooleanExtra(EXTRA_SHOW_BOTTOM, true);
            // TextUtils.isEmpty treats both a missing extra (null) and an empty string as no
            // record.
            if (TextUtils.isEmpty(recordId)) {
                // 没有ID，新建一个新行程
                List<MileageDepartureInfo> departureInfos = new ArrayList<>();
                isNewRecord = true;

                MileageDepartureInfo info = new MileageDepartureInfo();
                // The placeholder starts as FAIL so submitDeparture refuses it until a successful
                // fix rewrites it as ORIGIN.
                info.setType(MileageDepartureInfo.TYPE.FAIL.name());
                departureInfos.add(info);
                // 去获取定位
                requestLocation();

                setPageTitle("记里程");
                // 放入显示列表
                infoList.addAll(departureInfos);
            } else {
                // Asynchronous: the list stays empty and the bottom buttons keep their layout
                // state until the detail response arrives.
                loadDetail(recordId);
            }
        }

        // The reason field accepts typing only for a new trip; existing records show the stored
        // reason read-only.
        setEditEnabled(mBinding.dmivInput, isNewRecord);
        if (isNewRecord) {
            mBinding.editLayout.setVisibility(View.GONE); // 编辑布局
            mBinding.mStartBottomLayout.setVisibility(View.VISIBLE);
            mBinding.markMust.setVisibility(View.VISIBLE);
            mBinding.dmivSum.setVisibility(View.VISIBLE);
            // The second argument selects the adapter mode: 0 for the new-trip list, 2 for an
            // existing record.
            adapter = new MileageAdapter(infoList, 0);
        } else {
            mBinding.editLayout.setVisibility(View.VISIBLE); // 编辑布局
            mBinding.mStartBottomLayout.setVisibility(View.GONE);
            mBinding.markMust.setVisibility(View.GONE);
            mBinding.dmivSum.setVisibility(View.GONE);
            adapter = new MileageAdapter(infoList, 2);
        }
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item child clicks are forwarded so the title button on an item can retry location.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            onChildItemClick(adapter, view, i);
        });
        mBinding.mRecyclerView.setAdapter(adapter);


        mBinding.dmivInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 100 characters. Deleting here triggers afterTextChanged again, and
                // that second pass only refreshes the counter. Example: pasting 120 characters
                // deletes 100..120 and shows "100/100".
                if (s.length() > 100) {
                    s.delete(100, s.length());
                }
                mBinding.dmivSum.setText(s.length() + "/100");
            }
        });

        mBinding.mGoNowBtn.setOnClickListener(this);
        mBinding.mGoToMileageListBtn.setOnClickListener(this);

        mBinding.tvDelete.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    private void confirmRecord() {
        // Asks the server to check the record. A non-empty result opens the cost screen with the
        // first item's mileageCostId plus the whole list, then closes this screen. An empty result
        // does nothing and shows no message.
        serverApi.checkMileageRule(recordId, null, new CallBack<List<MileageItemBean>>() {
            @Override
            public void onSuccess(List<MileageItemBean> data, String responseBody, String errorMessage) {
                if (!ListUtil.isEmpty(data)) {
                    String mileageCostId = data.get(0).getMileageCostId();
                    RememberCostActivity.startFromMileage(MileageDepartureActivity.this, 9, mileageCostId, data);
                    finish();
                }
            }

            @Override
            public void onFailed(int errorCode, String responseBody, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    private void showDeleteDialog() {
        MyAlertDialog dialog = new MyAlertDialog(this);
        // Only the positive button carries an action, deleteRecord; the negative button is given
        // none.
        dialog.create().reset()
                .setMessage("确定删除当前里程记录吗?")
                .setPositiveButton("确定", (view) -> {
                    deleteRecord(view);
                })
                .setNegativeButton("取消")
                .show();
    }

    /**
     * Fetches the record and fills the screen. Items replace the contents of infoList in place so
     * the existing adapter sees them.
     */
    private void loadDetail(String id) {
        serverApi.getMileageRecordDetail(id, new CallBack<MileageItemBean>() {
            @Override
            public void onSuccess(MileageItemBean data, String responseBody, String errorMessage) {
                List<MileageDepartureInfo> infos = data.getMileageSubsidyRecordItemVOList();

                getInfoList(MileageDepartureActivity.this).clear();
                getInfoList(MileageDepartureActivity.this).addAll(infos);
                getAdapter(MileageDepartureActivity.this).notifyDataSetChanged();

                Editable et = mBinding.dmivInput.getText();
                // A null reason is shown as the placeholder "无" rather than left blank.
                if (data.getReason() != null) {
                    et.clear();
                    et.append(data.getReason());
                } else {
                    et.clear();
                    et.append("无");
                }

                // Readings arrive as strings and must parse as doubles; a null reading shows as 0.
                // Example: "12.5" prints "12.5KM", and null prints "0.0KM".
                double endReading = 0;
                if (data.getMileageEnd() != null) {
                    endReading = Double.valueOf(data.getMileageEnd());
                }
                double realReading = 0;
                if (data.getMileageSys() != null) {
                    realReading = Double.valueOf(data.getMileageSys());
                }
                mBinding.setDistance.setText("结束公里数：" + endReading + "KM");
                mBinding.realDistance.setText("参考公里数：" + realReading + "KM");
                // Confirm and delete appear only when the caller allowed bottom buttons and the
                // status is UN_CREATE_COST; any other status hides both.
                if (isShowBottom(MileageDepartureActivity.this)) {
                    if (MileageItemBean.Status.UN_CREATE_COST.name().equals(data.getApplyStatus())) {
                        mBinding.tvConfirm.setVisibility(View.VISIBLE);
                        mBinding.tvDelete.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvConfirm.setVisibility(View.GONE);
                        mBinding.tvDelete.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.tvConfirm.setVisibility(View.GONE);
                    mBinding.tvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int errorCode, String responseBody, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    private void deleteRecord(View view) {
        // On failure the loading indicator is hidden; on success the activity finishes.
        showLoading();
        // On success there is no hideLoading call, because finish() closes the screen.
        serverApi.deleteMileageRecord(recordId, new CallBack<Object>() {
            @Override
            public void onFailed(int errorCode, String responseBody, String errorMessage) {
                hideLoading();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void onSuccess(Object data, String responseBody, String errorMessage) {
                ToastUtils.show("删除成功");
                finish();
            }
        });
    }

    /**
     * Static accessors let the anonymous callbacks reach the shared list and adapter. The list is
     * raw, so callers cast items to MileageDepartureInfo.
     */
    public static List getInfoList(MileageDepartureActivity activity) {
        return activity.infoList;
    }

    public static BaseQuickAdapter getAdapter(MileageDepartureActivity activity) {
        return activity.adapter;
    }

    /**
     * Only the title button of an ORIGIN or FAIL item re-requests location; other item types and
     * other child views are ignored.
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        MileageDepartureInfo info = infoList.get(position);
        if (view.getId() == R.id.mTitleBtn) {
            if (MileageDepartureInfo.TYPE.ORIGIN.name().equals(info.getType()) || MileageDepartureInfo.TYPE.FAIL.name().equals(info.getType())) {
                requestLocation();
            }
        }
    }

    private void requestLocation() {
        // The loading indicator goes up before the permission prompt, and the permission and
        // location callbacks hide it on their outcome paths.
        showLoading();

        _requestLocation();
    }

    private void _requestLocation() {
        // Coarse and fine location are always requested; background location is added only on
        // Android 10 (API 29, Q) and above.
        ArrayList<String> list = new ArrayList<>();
        list.add(Permission.ACCESS_COARSE_LOCATION);
        list.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(Permission.ACCESS_BACKGROUND_LOCATION);
        }
        XXPermissions.with(this)
                .permission(list) // 设置权限组
                .request(new OnPermissionCallback() {
                    // Returns early unless both coarse and fine appear in the denied list.
                    // Example: only background denied returns here, while denying both marks item
                    // 0 FAIL and shows the permission message.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A foreground location grant is handled in onGranted.
                        if (!permissions.contains(Permission.ACCESS_COARSE_LOCATION) || !permissions.contains(Permission.ACCESS_FINE_LOCATION)) {
                            return;
                        }
                        hideLoading();
                        if (!ListUtil.isEmpty(getInfoList(MileageDepartureActivity.this))) {
                            MileageDepartureInfo info = (MileageDepartureInfo) getInfoList(MileageDepartureActivity.this).get(0);

                            info.setLatitude(null);
                            info.setLongitude(null);
                            info.setAddress("地理位置获取失败，请授权地理位置或稍后重新刷新定位");
                            info.setType(MileageDepartureInfo.TYPE.FAIL.name());
                            // The timestamp is stored as a decimal string of epoch milliseconds.
                            info.setCreateAt("" + System.currentTimeMillis());

                            getAdapter(MileageDepartureActivity.this).notifyDataSetChanged();
                        }
                        showMessage("获取定位需要相对应的权限");
                        // When the user chose never ask again, the app's permission settings page
                        // is opened for the denied permissions.
                        if (never) {
                            XXPermissions.startPermissionActivity(MileageDepartureActivity.this, permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The fix is requested when any foreground location permission is granted.
                        // Background location is not required for a fix.
                        if (all || permissions.contains(Permission.ACCESS_COARSE_LOCATION) || permissions.contains(Permission.ACCESS_FINE_LOCATION)) {

                            // The listener fires once a fix or an error comes back from
                            // startLocation below.
                            LocationHelper helper = LocationHelper.getInstance(MileageDepartureActivity.this);
                            helper.setListener(new LocationHelper.OnLocationGetListener() {
                                @Override
                                public void onLocationSuccess(AMapLocation location) {
                                    // 成功...
                                    hideLoading();
                                    if (!ListUtil.isEmpty(getInfoList(MileageDepartureActivity.this))) {
                                        MileageDepartureInfo info = (MileageDepartureInfo) getInfoList(MileageDepartureActivity.this).get(0);
                                        // A successful fix writes coordinates, address, the ORIGIN
                                        // type and a fresh timestamp into item 0. This makes the
                                        // item acceptable to submitDeparture.
                                        info.setLatitude(location.getLatitude());
                                        info.setLongitude(location.getLongitude());
                                        info.setAddress(location.getAddress());
                                        info.setType(MileageDepartureInfo.TYPE.ORIGIN.name());
                                        info.setCreateAt("" + System.currentTimeMillis());

                                        getAdapter(MileageDepartureActivity.this).notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onLocationFailed(String error) {
                                    // 失败...
                                    hideLoading();
                                    if (!ListUtil.isEmpty(getInfoList(MileageDepartureActivity.this))) {
                                        MileageDepartureInfo info = (MileageDepartureInfo) getInfoList(MileageDepartureActivity.this).get(0);

                                        info.setLatitude(null);
                                        info.setLongitude(null);
                                        info.setAddress("地理位置获取失败，请授权地理位置或稍后重新刷新定位");
                                        info.setType(MileageDepartureInfo.TYPE.FAIL.name());
                                        info.setCreateAt("" + System.currentTimeMillis());

                                        getAdapter(MileageDepartureActivity.this).notifyDataSetChanged();
                                    }
                                    showMessage("获取定位需要相对应的权限");
                                }
                            });
                            helper.startLocation();
                        } else {
                            // Reached when neither coarse nor fine location was granted, for
                            // example only background location; item 0 is marked FAIL as in
                            // onDenied.
                            hideLoading();
                            if (!ListUtil.isEmpty(getInfoList(MileageDepartureActivity.this))) {
                                MileageDepartureInfo info = (MileageDepartureInfo) getInfoList(MileageDepartureActivity.this).get(0);

                                info.setLatitude(null);
                                info.setLongitude(null);
                                info.setAddress("地理位置获取失败，请授权地理位置或稍后重新刷新定位");
                                info.setType(MileageDepartureInfo.TYPE.FAIL.name());
                                info.setCreateAt("" + System.currentTimeMillis());

                                getAdapter(MileageDepartureActivity.this).notifyDataSetChanged();
                            }
                            showMessage("获取定位需要相对应的权限");
                        }
                    }
                });
    }

    private void submitDeparture() {
        // Acts only when the list holds exactly one item, as in new-trip mode; otherwise the click
        // does nothing.
        if (infoList.size() == 1) {
            MileageDepartureInfo info = infoList.get(0);
            String explanation = mBinding.dmivInput.getText().toString().trim();
            // The location check runs before the reason check, so a FAIL item reports the location
            // error even when the reason is also empty.
            if (MileageDepartureInfo.TYPE.FAIL.name().equals(info.getType())) {
                ToastUtils.show("无法获取定位");
                return;
            }
            if (explanation.isEmpty()) {
                ToastUtils.show("请填写出行事由后再出发");
                return;
            }
            // Longitude and latitude go in twice, as strings and as the raw values; the item type
            // is always ORIGIN and the trimmed reason is sent along.
            MileageItemDTO itemDTO = new MileageItemDTO(info.getLongitude() + "", info.getLatitude() + "", info.getAddress(),
                    MileageDepartureInfo.TYPE.ORIGIN.name(), null, null, explanation,
                    null, null, info.getLongitude(), info.getLatitude());
            serverApi.saveMileageRecordItem(itemDTO, new CallBack<MileageItemBean>() {
                @Override
                public void onSuccess(MileageItemBean data, String responseBody, String errorMessage) {
                    // The server-assigned id of the saved record opens the edit screen, and this
                    // screen closes so back does not return to it.
                    MileageDepartureEditActivity.startActivityWithId(MileageDepartureActivity.this, data.getId());
                    finish();
                }

                @Override
                public void onFailed(int errorCode, String responseBody, String errorMessage) {
                    // Save errors show the server message in a dialog and leave the screen as it
                    // is so the user can retry.
                    new MyAlertDialog(MileageDepartureActivity.this)
                            .create()
                            .reset()
                            .setMessage(errorMessage)
                            .setPositiveButton("确定")
                            .show();
                }
            });
        }
    }

    /**
     * Static read of the SHOW_BOTTOM flag, used by the loadDetail callback.
     */
    public static boolean isShowBottom(MileageDepartureActivity mileageDepartureActivity) {
        return mileageDepartureActivity.showBottom;
    }


    /**
     * 设置EditText是否可以编辑
     *
     * @param editText 传入的EditText
     * @param enbale   是否可以编辑
     */
    public void setEditEnabled(EditText editText, boolean enbale) {
        // Disabling focus and clicks blocks typing while keeping the text visible; loadDetail can
        // still write the reason through the Editable.
        editText.setFocusable(enbale);
        editText.setFocusableInTouchMode(enbale);
        editText.setClickable(enbale);
        editText.setLongClickable(enbale);
    }
}
