/*
 * Lets the user record a trip by entering a reason, picking a start and an end point on a map
 * screen, getting a driving distance and submitting the record to the server. initView registers
 * for EventBus events, asks for location permission and reads the caller's SelectDataEvent from
 * the intent. Clicks on the address rows open MapSearchActivity with a tag, and each chosen point
 * comes back as a MileageDepartureInfo event. Once both points are set, an asynchronous AMap
 * distance search fills the kilometre fields. Saving checks the inputs, then posts the server's
 * returned item back inside the SelectDataEvent and closes the screen.
 */
package com.cydenix.invoice.ui.mileage

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.documents.SelectDataEvent
import com.cydenix.base.model.mileage.MileageDepartureInfo
import com.cydenix.base.model.mileage.MileageItemBean
import com.cydenix.base.model.mileage.MileageRequestParamInfo
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.base.util.LocationHelper
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.common.util.ListUtil
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityAddMileageBinding
import com.cydenix.invoice.ui.map.MapSearchActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * The activity is its own click listener and distance-search listener, so it passes itself to
 * setOnClickListener and setDistanceSearchListener.
 */
class AddMileageActivity : BaseBindingActivity<ActivityAddMileageBinding>(), View.OnClickListener,
        DistanceSearch.OnDistanceSearchListener {

    /**
     * Null until a point is picked; only onLocationInfoEvent sets it, and both
     * calculateRouteDistance and saveMileage read it.
     */
    var startLocationInfo: MileageDepartureInfo? = null
    var endLocationInfo: MileageDepartureInfo? = null
    /**
     * The caller's event, which carries the saved record back on success; it stays null when the
     * intent has no such extra.
     */
    var selectDataEvent: SelectDataEvent? = null

    override fun initView() {
        // EventBus registration comes first because chosen points reach this screen only as events
        // handled by onLocationInfoEvent.
        registerEventBus()
        setPageTitle("添加里程")
        setupTitleBar()
        requestLocationPermission()
        // The nullable cast turns a missing extra into null instead of a cast failure.
        selectDataEvent = intent.getSerializableExtra(selectDataEventKey) as SelectDataEvent?
        mBinding?.run {
            // Each label is formatted through the common_required_str resource and then parsed as
            // HTML, so markup in that resource is rendered.
            tvReasonTitle.text = Html.fromHtml(getString(R.string.common_required_str,  "出行事由"))
            tvTitleStart.text = Html.fromHtml(getString(R.string.common_required_str,  "出发地"))
            tvTitleEnd.text = Html.fromHtml(getString(R.string.common_required_str,  "目的地"))
            tvTitleAuto.text = Html.fromHtml(getString(R.string.common_required_str,  "参考公里数（KM）"))
            tvTitleInput.text = Html.fromHtml(getString(R.string.common_required_str,  "结束公里数（KM）"))
            lyStartAddress.setOnClickListener(this@AddMileageActivity)
            lyEndAddress.setOnClickListener(this@AddMileageActivity)
            tvSave.setOnClickListener(this@AddMileageActivity)
        }
    }

    /**
     * Coarse and fine location are always requested; background location is added only on Android
     * 10 (Q) and later.
     */
    private fun requestLocationPermission() {
        val permissions: MutableList<String> = ArrayList()
        //获取大致位置信息权限
        permissions.add(Permission.ACCESS_COARSE_LOCATION)
        //获取精准位置信息权限
        permissions.add(Permission.ACCESS_FINE_LOCATION)
        Build.VERSION.SDK_INT.run {
            if (this >= Build.VERSION_CODES.Q) {
                //获取后台定位权限
                permissions.add(Permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        XXPermissions.with(this)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    // Location starts once foreground location was granted, even without background location.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A grant of fine or coarse location is enough to start locating, even
                        // when the full set was not granted.
                        if (all || permissions.contains(Permission.ACCESS_FINE_LOCATION)
                                || permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                            LocationHelper.getInstance(this@AddMileageActivity).startLocation()
                        } else {
                            showToast( "获取定位需要相对应的权限")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Goes on only when both coarse and fine location were denied, so a denial
                        // of background location alone shows nothing. When the denial is
                        // permanent, the system permission settings page is opened.
                        if (!permissions.contains(Permission.ACCESS_COARSE_LOCATION) || !permissions.contains(Permission.ACCESS_FINE_LOCATION)) {
                            return
                        }
                        showToast( "获取定位需要相对应的权限")
                        if (never) {
                            XXPermissions.startPermissionActivity(this@AddMileageActivity, permissions)
                        }
                    }
                })
    }

    /**
     * 计算出发地和目的地的距离
     */
    private fun calculateRouteDistance() {
        // Requires both points to be non-null, which onLocationInfoEvent checks before calling.
        // The result arrives later in onDistanceSearched. Only a single origin is sent, so that
        // callback reads entry 0.
        try {
            val dSearch = DistanceSearch(mContext)
            dSearch.setDistanceSearchListener(this)
            val query = DistanceSearch.DistanceQuery()
            val latLonPoint1 = LatLonPoint(startLocationInfo!!.latitude.toDouble(), startLocationInfo!!.longitude.toDouble())
            val latLonPoint2 = LatLonPoint(endLocationInfo!!.latitude.toDouble(), endLocationInfo!!.longitude.toDouble())
            val points = ArrayList<LatLonPoint>()
            points.add(latLonPoint1)
            query.origins = points
            query.destination = latLonPoint2
            query.type = DistanceSearch.TYPE_DRIVING_DISTANCE//距离测量的方式，这里是驾车。
            dSearch.calculateRouteDistanceAsyn(query)//触发异步测距
        } catch (e: AMapException) {
            showToast("计算错误")
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // A null view or id is ignored, and the id is compared with the bound views' ids.
        v?.id?.let {
            when (it) {
                mBinding.lyStartAddress.id -> {
                    // Picking a start point needs a current location fix; without one, permission
                    // is requested again and nothing opens. The end point has no such check.
                    if (LocationHelper.getInstance(mContext).aMapLocation == null) {
                        requestLocationPermission()
                        return
                    }
                    // The tag is what routes the returned event to the start point in
                    // onLocationInfoEvent.
                    MapSearchActivity.start(mContext, null, null, null, startAddressTag)
                }
                mBinding.lyEndAddress.id -> MapSearchActivity.start(
                        mContext, null, null, null,
                        endAddressTag
                )
                mBinding.tvSave.id -> saveMileage()
            }
        }
    }

    /**
     * 保存里程
     */
    fun saveMileage() {
        //出行事由
        val reason = mBinding.edReasonInput.text!!
        if (reason.isEmpty()) {
            showToast( "请输入事由")
            return
        }
        //出发点
        val departure = startLocationInfo
        if (departure == null) {
            showToast( "请选择出发地")
            return
        }
        //目的地
        val terminus = endLocationInfo
        if (terminus == null) {
            showToast( "请选择目的地")
            return
        }
        //结束公里数
        val endCount = mBinding.edInputCount.text
        if (endCount.isEmpty()) {
            showToast( "请输入结束公里数")
            return
        }
        // mileageSys takes the computed reference distance, while mileageEnd takes the editable
        // field, so a figure the user edited can differ from the reference.
        val paramInfo = MileageRequestParamInfo()
        paramInfo.reason = mBinding.edReasonInput.text.toString()
        paramInfo.pointOfStart = startLocationInfo?.address
        paramInfo.pointOfEnd = endLocationInfo?.address
        paramInfo.longitudeOfStart = startLocationInfo?.longitude
        paramInfo.latitudeOfStart = startLocationInfo?.latitude
        paramInfo.longitudeOfEnd = endLocationInfo?.longitude
        paramInfo.latitudeOfEnd = endLocationInfo?.latitude
        paramInfo.mileageSys = mBinding.tvAutoCount.text.toString()
        paramInfo.mileageEnd = mBinding.edInputCount.text.toString()
        submitMileage(paramInfo)
    }

    fun submitMileage(info: MileageRequestParamInfo) {
        // Loading is shown before the request and dismissed in both callbacks.
        showLoading()
        BusinessServerApiImpl().addMileage(info, object :
                CallBack<MileageItemBean>() {
            override fun onSuccess(data: MileageItemBean?, response: String, msg: String) {
                dismissLoading()
                // The returned item goes into the caller's event before it is posted, so the
                // screen that opened this one receives the new record.
                selectDataEvent?.data = data
                EventBus.getDefault().post(selectDataEvent)
                showToast("添加成功")
                finish()
            }

            override fun onFailed(code: Int, response: String, msg: String) {
                // On failure the screen stays open with its inputs, so the user can save again.
                ToastUtils.show(msg)
                this@AddMileageActivity.dismissLoading()
            }

        })
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationInfoEvent(info: MileageDepartureInfo) {
        // Events whose tag is neither the start tag nor the end tag are ignored.
        if (endAddressTag != info.tag && startAddressTag != info.tag) return
        if (startAddressTag == info.tag) {
            startLocationInfo = info
            mBinding.tvStartContent.text = info.address
        } else if (endAddressTag == info.tag) {
            endLocationInfo = info
            mBinding.tvEndContent.text = info.address
        }
        // The distance is recalculated every time either point changes, once both are set.
        if (startLocationInfo != null && endLocationInfo != null) {
            //计算距离
            calculateRouteDistance()
        }
    }

    override fun onDistanceSearched(distanceResult: DistanceResult?, errorCode: Int) {
        // A null or empty result leaves both kilometre fields unchanged.
        if (distanceResult != null && !ListUtil.isEmpty(distanceResult.distanceResults)) {
            val item = distanceResult.distanceResults[0]
            // Dividing by 1000 gives the kilometre figure shown in the KM fields; for example,
            // 12345 becomes the text 12.345, which rounds half-up to 12.35.
            val distance = (item.distance.toDouble() / 1000).toString() + ""
            val decimal = BigDecimalUtils.toBigDecimal(distance)
            val roundedDistance = decimal.setScale(2, BigDecimal.ROUND_HALF_UP)
            mBinding.tvAutoCount.text = "" + roundedDistance.toString()
            // Clearing and then appending replaces any figure typed earlier and leaves the cursor
            // after the new value.
            mBinding.edInputCount.text.clear()
            mBinding.edInputCount.append("" + roundedDistance.toString())
        }
    }

    companion object {
        /**
         * The intent extra key, and the two tags that onLocationInfoEvent matches against
         * info.tag.
         */
        val selectDataEventKey: String = "PARAM_SELECTDATAEVENT"
        val startAddressTag: String = "TAG_START_ADDRESS"
        val endAddressTag: String = "TAG_END_ADDRESS"

        @JvmStatic
        fun start(context: Context, event: SelectDataEvent) {
            val intent = Intent(context, AddMileageActivity::class.java).apply {
                putExtra(selectDataEventKey, event)
            }
            context.startActivity(intent)
        }
    }
}
