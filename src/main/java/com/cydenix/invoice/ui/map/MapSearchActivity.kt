/*
 * Lets the user pick a place near a starting point on a 2D map, then posts the choice as a
 * `MileageDepartureInfo` on the EventBus and closes. The starting point comes from the launching
 * intent or, failing that, from a device location fix, and it anchors the drawn circle and every
 * distance check. Each time the camera settles, `reverseGeocodeAt` runs a reverse geocode followed
 * by a keyword POI search, and `showPoiResults` refills the list. `mSearchList`, `mSelectPosition`
 * and `poiSelected` are shared between the list adapter, the camera listener and the confirm
 * button. `poiSelected` lets a camera move caused by tapping a row skip the next search.
 */
package com.cydenix.invoice.ui.map

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.fence.GeoFenceListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.DPoint
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.CircleOptions
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.mileage.MileageDepartureInfo
import com.cydenix.base.util.EmptyErrorViewUtils
import com.cydenix.base.util.LocationHelper
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityMapSearchBinding
import com.cydenix.invoice.util.DistanceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus

/**
 * Also serves as the geofence listener for the client created in `moveToLocation`.
 */
class MapSearchActivity : BaseBindingActivity<ActivityMapSearchBinding>(), GeoFenceListener {
    private val TAG = "MapSearchActivity"
    /**
     * Anchor of the allowed range: it is the circle centre and the reference point for every
     * distance check. It is null until read from the intent or from the first location fix.
     */
    var location: LatLng? = null
    var geoFenceClient: GeoFenceClient? = null
    /**
     * Set by a row tap so that the next `onCameraChangeFinish` skips the search; that callback
     * clears it again.
     */
    var poiSelected = false
    /**
     * Entry built from the last reverse geocode. `showPoiResults` puts it at index 0 and
     * preselects it.
     */
    var regeoPoi: PoiItem? = null
    /**
     * `id` and `tag` are passed through unchanged into the posted `MileageDepartureInfo`.
     */
    var id = ""
    var tag = ""
    var mSearchList = ArrayList<PoiItem>()
    /**
     * Index into `mSearchList`; -1 means nothing is selected and blocks the confirm button.
     */
    var mSelectPosition = -1
    /**
     * Used as the circle radius in metres, as the limit for distance checks, and as the POI search
     * bound (1000.0 becomes 1000).
     */
    var radius = 1000.0

    override fun onGeoFenceCreateFinished(
        p0: MutableList<GeoFence>?,
        p1: Int,
        p2: String?
    ) {
        // Fence creation results are only logged; no other fence event is handled here.
        Log.d(TAG, "onGeoFenceCreateFinished() called with: p0 = $p0, p1 = $p1, p2 = $p2")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view is given the activity lifecycle through these overrides, each one running
        // after the matching `super` call.
        binding?.mapView?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
    }

    /**
     * Reads the launch extras, starts a location request when no point was passed, then wires the
     * list, the search box, the confirm button and the map. The location request is asynchronous,
     * so the anchor may still be null when the map loads; in that case the location callback moves
     * the camera itself.
     */
    override fun initData() {
        setTitleText("地点选择")
        val intent = intent
        if (intent != null) {
            location = intent.getParcelableExtra(EXTRA_LATLNG)
            id = intent.getStringExtra(ID) ?: ""
            tag = intent.getStringExtra(MYTAG) ?: ""
        }
        if (location == null) {
            location()
        }
        // Without a binding, none of the UI below gets wired.
        val mBinding = binding ?: return
        // The adapter wraps `mSearchList` itself, so changes to that list show up after a notify
        // call.
        val mAdapter = object : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_map_poi, mSearchList) {
            override fun convert(helper: BaseViewHolder, item: PoiItem?) {
                if (item == null) {
                    return
                }
                helper.setText(R.id.tv_location, item.title)
                // Joins city, district and snippet, treating any null part as empty. The confirm
                // handler builds the posted address the same way.
                helper.setText(R.id.tv_location_detail, (item.cityName?: "") + (item.adName?: "") + (item.snippet?: ""))
                // Only the selected row shows the check mark.
                helper.setVisible(R.id.iv_select, helper.adapterPosition == mSelectPosition)
            }
        }
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_default_view, null)
        emptyView.findViewById<ImageView>(R.id.edv_img)!!.setImageResource(R.mipmap.img_miles_seach)
        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val poiItem = mSearchList[position]
            val locationNew =
                LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
            // Keeps the current zoom, or falls back to 15 if no zoom is available.
            binding?.mapView?.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    locationNew,
                    binding?.mapView?.map?.cameraPosition?.zoom ?: 15F
                )
            )

            // Here an out-of-range place only shows a warning and is still selected. The confirm
            // handler repeats this check and refuses it there.
            if (DistanceUtil.calculateDistance(
                    location?.longitude,
                    location?.latitude,
                    locationNew.longitude,
                    locationNew.latitude
                )
                > radius
            ) {
                ToastUtils.show("仅支持初始定位范围内的定位微调")
            }
            // The old index is kept so both the previously selected row and the new one are
            // redrawn.
            val lastPosition = mSelectPosition
            mSelectPosition = position
            // Stops the camera move above from starting a new search, which would replace the list
            // and reset the selection.
            poiSelected = true
            adapter.notifyItemChanged(lastPosition)
            adapter.notifyItemChanged(mSelectPosition)
        }

        mAdapter.setEmptyView(
            EmptyErrorViewUtils.getInstance().createEmptyView(this)
        )
        mBinding.rvSearch.adapter = mAdapter

        // Pressing search recentres on the anchor and re-runs the search; the keyword is read from
        // the field inside the reverse geocode callback.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                location?.let { loc ->
                    if (binding?.mapView?.map?.cameraPosition?.target == loc) {
                        // The camera is already on the anchor, so the search is called directly
                        // instead of through a camera move.
                        reverseGeocodeAt(loc.latitude, loc.longitude)
                    } else {
                        // Once this move settles, `onCameraChangeFinish` runs the search at the
                        // anchor.
                        binding?.mapView?.map?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                loc,
                                binding?.mapView?.map?.cameraPosition?.zoom ?: 15F
                            )
                        )
                    }
                }
                // Returning true consumes the search action; other actions fall through.
                true
            } else {
                false
            }
        }
        // Needs a selection inside the range. On success it posts the result and closes, so the
        // receiver gets the place through the EventBus and not through an activity result.
        mBinding.cvConfirm.setOnClickListener {
            if (mSelectPosition < 0) {
                ToastUtils.show("请选择地址")
                return@setOnClickListener
            }
            val poiItem = mSearchList[mSelectPosition]
            if (DistanceUtil.calculateDistance(
                    location?.longitude,
                    location?.latitude,
                    poiItem.latLonPoint.longitude,
                    poiItem.latLonPoint.latitude
                )
                > radius
            ) {
                ToastUtils.show("仅支持初始定位范围内的定位微调")
                return@setOnClickListener
            }
            val departureInfo = MileageDepartureInfo()
            departureInfo.id = id
            departureInfo.latitude = poiItem.latLonPoint.latitude
            departureInfo.longitude = poiItem.latLonPoint.longitude
            // For the reverse geocode entry, the snippet holds the formatted address.
            departureInfo.address = (poiItem.cityName?: "") + (poiItem.adName?: "") + (poiItem.snippet?: "")
            departureInfo.tag = tag
            EventBus.getDefault().post(departureInfo)
            finish()
        }
        setupMap(mBinding)
    }

    /**
     * Turns off the built-in zoom and my-location controls. It recentres on the anchor once the
     * map has loaded, if the anchor is already known.
     */
    private fun setupMap(mBinding: ActivityMapSearchBinding) {
        val aMap = mBinding.mapView.map
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.isMyLocationEnabled = false
        aMap.setOnMapLoadedListener {
            location?.let { it1 -> moveToLocation(it1) }
        }
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            override fun onCameraChange(p0: CameraPosition?) {

            }

            // Every settled camera move searches around the new centre, except one that follows a
            // row tap.
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // 点选列表项引起的镜头移动不重新搜索
                if (poiSelected) {
                    // Resets the flag to false so that only one camera settle is skipped.
                    poiSelected = !poiSelected
                } else if (p0 != null) {
                    val target = p0.target
                    reverseGeocodeAt(target.latitude, target.longitude)
                }
            }


        })
    }

    private fun reverseGeocodeAt(latitude: Double, longitude: Double) {
        poiSearch(LatLonPoint(latitude, longitude))
    }

    /**
     * Runs in two stages. First a reverse geocode of the point, with a 200 radius and the
     * "autonavi" coordinate type, builds `regeoPoi`. Only on success does a keyword POI search
     * run, limited to the city and to a circle of `radius` around the point. The loading indicator
     * is dismissed on every way out: after the POI callback, after a failed geocode, and on a
     * thrown `AMapException`.
     */
    private fun poiSearch(latLonPoint: LatLonPoint) {
        try {
            showLoading()
            val geocoderSearch = GeocodeSearch(this)
            // The point is copied here, and the callbacks below use that copy for the `regeoPoi`
            // position.
            val mLatLonPoint = LatLonPoint(latLonPoint.latitude, latLonPoint.longitude)
            geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    if (result != null) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            val address = result.regeocodeAddress.formatAddress
                            regeoPoi = PoiItem("regeo", mLatLonPoint, address, address)
                            val searchText = binding?.etSearch?.text?.toString()?.trim() ?: ""
                            // The search text can be empty; the search is still limited by the
                            // circle bound set below.
                            val query = PoiSearch.Query(searchText, "", "")
                            query.cityLimit = true
                            val poiSearch = PoiSearch(this@MapSearchActivity, query)
                            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                                override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
                                    dismissLoading()
                                    if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                                        if (poiResult?.query != null) {
                                            // Results whose query is not this exact query object
                                            // are dropped, so a reply from an earlier search
                                            // cannot replace the list.
                                            if (poiResult.query == query) {
                                                val pois = poiResult.pois
                                                showPoiResults(pois)
                                            }
                                        }
                                    }
                                }

                                override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {

                                }
                            })
                            // The bound is centred on the searched point with `radius` in whole
                            // metres; the true flag sorts results by distance.
                            poiSearch.bound = PoiSearch.SearchBound(latLonPoint, radius.toInt(), true)
                            poiSearch.searchPOIAsyn()
                            // The POI callback will dismiss the loading indicator, so the dismiss
                            // call below is skipped.
                            return
                        }
                    }
                    dismissLoading()
                }

                override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                }
            })
            val regeocodeQuery = RegeocodeQuery(mLatLonPoint, 200f, "autonavi")
            geocoderSearch.getFromLocationAsyn(regeocodeQuery)
        } catch (e: AMapException) {
            dismissLoading()
            e.printStackTrace()
        }
    }

    /**
     * Replaces the list contents in place and resets the selection. If a reverse geocode entry
     * exists, it goes first and is preselected. For example, with that entry plus 3 POIs, the list
     * holds 4 rows and `mSelectPosition` is 0. A null `pois` leaves only that entry.
     */
    fun showPoiResults(pois: List<PoiItem>?) {
        mSelectPosition = -1
        mSearchList.clear()
        if (regeoPoi != null) {
            mSearchList.add(regeoPoi!!)
            mSelectPosition = 0
        }
        mSearchList.addAll(pois ?: emptyList())
        // Scrolls back to the top so the preselected first row is visible.
        binding?.rvSearch?.scrollToPosition(0)
        binding?.rvSearch?.adapter?.notifyDataSetChanged()
    }

    /**
     * Adds a centre-anchored marker at the camera target's screen pixel, so it must run after the
     * camera has moved. Its z-index of 1 puts it above the circle.
     */
    private fun drawCenterMarker() {
        val aMap: AMap = binding?.mapView?.map ?: return
        val cameraPosition = aMap.cameraPosition
        val target = cameraPosition.target
        val screenLocation = aMap.projection.toScreenLocation(target)

        val marker = aMap.addMarker(
            MarkerOptions()
                .anchor(0.5F, 0.5F)
        )
        marker.setPositionByPixels(screenLocation.x, screenLocation.y)
        marker.zIndex = 1f
    }

    private fun moveToCoordinates(latitude: Double, longitude: Double) {
        moveToLocation(LatLng(latitude, longitude))
    }

    /**
     * Does nothing for a null point. Otherwise it recentres at zoom 15 and rebuilds the overlays.
     * The geofence client is created only once, then reused.
     */
    private fun moveToLocation(lng: LatLng?) {
        lng?.run {
            binding?.mapView?.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    this,
                    15f
                )
            )
            if (geoFenceClient == null) {
                geoFenceClient = GeoFenceClient(this@MapSearchActivity)
                geoFenceClient?.setGeoFenceListener(this@MapSearchActivity)
                geoFenceClient?.setActivateAction(GeoFenceClient.GEOFENCE_IN or GeoFenceClient.GEOFENCE_OUT or GeoFenceClient.GEOFENCE_STAYED)
            }
            // Old fences and all map overlays are removed first, so each call leaves one marker,
            // one fence and one circle.
            geoFenceClient?.removeGeoFence()
            binding?.mapView?.map?.clear()
            // Drawn after `clear()`, because `clear()` would otherwise erase it.
            drawCenterMarker()
            val dPoint = DPoint(this.latitude, this.longitude)
            // The fence uses a fixed 2000 radius, while the drawn circle below uses `radius`.
            geoFenceClient?.addGeoFence(
                dPoint,
                2000f,
                ""
            )
            val circleOptions = CircleOptions()
            circleOptions.fillColor(ContextCompat.getColor(this@MapSearchActivity, R.color.alpha_common_bg_blue))
            circleOptions.strokeColor(ContextCompat.getColor(this@MapSearchActivity, R.color.white))
            circleOptions.strokeWidth(2f)
            circleOptions.radius(radius)
            circleOptions.center(LatLng(dPoint.latitude, dPoint.longitude))
            binding?.mapView?.map?.addCircle(circleOptions)
        }
    }

    /**
     * Asks for location permissions, including the background one on Android 10 and later. Once
     * coarse or fine access is granted, it gets a fix that becomes the anchor.
     */
    private fun location() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Permission.ACCESS_COARSE_LOCATION)
        permissions.add(Permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // The message and the settings jump only happen when both coarse and fine
                    // location are among the denied permissions.
                    if (!permissions.contains(Permission.ACCESS_COARSE_LOCATION) || !permissions.contains(Permission.ACCESS_FINE_LOCATION)) {
                        return
                    }
                    showMessage("获取定位需要相对应的权限")
                    if (never) {
                        // 权限被永久拒绝时
                        XXPermissions.startPermissionActivity(this@MapSearchActivity, permissions)
                    }
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // Either precise or approximate access is enough to request a fix.
                    if (all || permissions.contains(Permission.ACCESS_FINE_LOCATION) || permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                        val locationHelper = LocationHelper.getInstance(this@MapSearchActivity)
                        locationHelper.setListener(object : LocationHelper.OnLocationGetListener {
                            override fun onLocationSuccess(loc: AMapLocation) {
                                Log.d(TAG, "onLocationGetSuccess() called with: loc = $loc")
                                // The fix becomes the anchor for all later distance checks and for
                                // the circle.
                                location = LatLng(loc.latitude, loc.longitude)
                                moveToLocation(location)
                            }

                            override fun onLocationFailed(error: String) {
                                showMessage("获取定位需要相对应的权限")
                            }
                        })

                        locationHelper.startLocation()
                    } else {
                        showMessage("获取定位需要相对应的权限")
                    }
                }
            })
    }

    companion object {
        const val EXTRA_LATLNG = "LATLNG"
        const val ID = "ID"
        const val MYTAG = "MYTAG"

        fun start(
            context: Context,
            latitude: Double? = null,
            longitude: Double? = null,
            id: String? = null,
            tag: String? = null
        ) {
            val intent = Intent(context, MapSearchActivity::class.java)
            // The point is passed only when both coordinates are present. When the check passes,
            // the 0.0 fallbacks are never used.
            if (allNotEmpty(latitude, longitude)) {
                intent.putExtra(EXTRA_LATLNG,  LatLng(latitude ?: 0.0,longitude ?: 0.0))
            }
            id?.let { intent.putExtra(ID, it) }
            // The tag is always put, as an empty string when null, while the id is only added when
            // it is present.
            intent.putExtra(MYTAG, tag ?: "")
            context.startActivity(intent)
        }

        /**
         * True only when no argument is null or has an empty string form. For example, (31.2,
         * null) gives false, and no arguments at all gives true.
         */
        fun allNotEmpty(vararg obj: Any?): Boolean = obj.none { it == null || it.toString().isEmpty() }
    }
}
