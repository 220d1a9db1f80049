/*
 * Exercises the hand-entered mileage form from start to saved record. placeTheUser grants the
 * location permissions, injects a fixed position and address into the AMap location client, and
 * registers a reverse-geocode address and three named places; forgetPlaces clears all of it after
 * each test. Each test opens AddMileageActivity through its start method, waits until
 * LocationHelper holds a position, then uses pickOnMap to drive MapSearchActivity for each end of
 * the trip. The first test covers the proposed distance, the reason and tolerance checks, the
 * stored record and the EventBus event. The second checks that foreground-only location still lets
 * a start be picked.
 */
package com.cydenix.invoice.ui.mileage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiSearch;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.util.LocationHelper;
import com.cydenix.invoice.ui.map.MapSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import testsupport.AppTest;

/**
 * Private-car mileage: a trip entered by hand, its start and end picked on the map
 * search around the position the location stand-in reports; the distance between them is
 * measured by the app, a reading beyond the rule's tolerance refused, the subsidy computed by the
 * server's rule.
 */
public class MileageJobTest extends AppTest {

    /**
     * This is the injected position and also the point the geocoder address is registered under,
     * so the map search opened around the user can name it.
     */
    private static final double LAT = 39.9087, LNG = 116.3975;

    @Before
    public void placeTheUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setAddress("北京市东城区东长安街");
        AMapLocationClient.setTestLocation(here);
        // pickOnMap's row counts depend on this address and on how many of the places below fall
        // inside the search radius, so moving a place can change them.
        GeocodeSearch.registerAddress(new LatLonPoint(LAT, LNG), "北京市东城区东长安街");
        poi("国家博物馆", 39.9050, 116.4010);
        poi("人民大会堂", 39.9035, 116.3937);
        poi("王府井百货", 39.9146, 116.4112);
    }

    @After
    public void forgetPlaces() {
        // These registries are static, so without clearing them a later test would still see this
        // position and these places.
        AMapLocationClient.setTestLocation(null);
        GeocodeSearch.clearAddresses();
        PoiSearch.clearPois();
    }

    @Test
    public void tripEnteredByHand() {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before the activity starts so the SelectDataEvent posted on saving is caught.
        Saved saved = new Saved();
        EventBus.getDefault().register(saved);
        AddMileageActivity.start(host, new SelectDataEvent("mileage", 0, null, "test"));
        // start only launches the intent; the activity under test is built from the intent that
        // waitForStarted returns.
        AddMileageActivity add = Robolectric.buildActivity(AddMileageActivity.class, waitForStarted()).setup().get();
        // Map picking searches around a known position, so this waits until the location helper
        // has received one.
        waitFor(() -> LocationHelper.getInstance(add).aMapLocation != null);

        add.binding.lyStartAddress.performClick();
        pickOnMap("国家博物馆");
        add.binding.lyEndAddress.performClick();
        pickOnMap("人民大会堂");
        // The shown text joins the place's district, which poi fixes, with its title.
        assertEquals("东城区国家博物馆", add.binding.tvStartContent.getText().toString());
        assertEquals("东城区人民大会堂", add.binding.tvEndContent.getText().toString());

        // The app measures the distance between the two points and proposes it as the end count.
        float[] metres = new float[1];
        Location.distanceBetween(39.9050, 116.4010, 39.9035, 116.3937, metres);
        // Mirrors how the app is expected to derive the count: Android's distance in metres,
        // divided by 1000 and rounded half-up to two decimals, e.g. 1234.5 m gives 1.2345 and then
        // 1.23. Concatenating with an empty string feeds BigDecimal the double's decimal text
        // rather than its exact binary value.
        String km = new BigDecimal(metres[0] / 1000.0 + "").setScale(2, RoundingMode.HALF_UP).toString();
        waitFor(() -> km.equals(add.binding.tvAutoCount.getText().toString()));
        // The measured value is also prefilled as the editable end count.
        assertEquals(km, add.binding.edInputCount.getText().toString());

        // The app asks for the reason first; the server refuses an end reading 6 km off the
        // measured one (the rule allows 5).
        add.binding.tvSave.performClick();
        // The reason check happens in the app before any request is sent.
        assertEquals("请输入事由", ShadowToast.getTextOfLatestToast());
        add.binding.edReasonInput.setText("拜访客户");
        // Measured plus 6 km exceeds the 5 km tolerance, so the server refuses it and the activity
        // must stay open.
        add.binding.edInputCount.setText(new BigDecimal(km).add(new BigDecimal("6")).toPlainString());
        add.binding.tvSave.performClick();
        waitFor(() -> "修改失败，修改公里数已超标".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        add.binding.edInputCount.setText(km);
        add.binding.tvSave.performClick();
        waitFor(add::isFinishing);
        // Reads the first mileage record in the server's store, expected to be the one this save
        // created.
        Map<String, Object> trip = server.store().list("mileageRecords").get(0);
        assertEquals("UN_CREATE_COST", trip.get("applyStatus"));
        // The expected subsidy is the kilometres times 1.50, rounded half-up to cents; e.g. 1.23
        // km gives 1.845 and then 1.85.
        assertEquals(new BigDecimal(km).multiply(new BigDecimal("1.50")).setScale(2, RoundingMode.HALF_UP).toString(), trip.get("subsidies"));
        // The event posted on saving carries the saved record, whose id must match the stored one.
        assertEquals(trip.get("id"), ((MileageItemBean) saved.event.data).getId());
        EventBus.getDefault().unregister(saved);
    }

    @Test
    public void locationOnlyWhileInUseIsEnough() {
        // The user allows location only while the app is in use, not in the background.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Clears the cached position so that the wait below shows a fresh fix arrives without
        // background permission.
        LocationHelper.getInstance(RuntimeEnvironment.getApplication()).aMapLocation = null;
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddMileageActivity.start(host, new SelectDataEvent("mileage", 0, null, "test"));
        AddMileageActivity add = Robolectric.buildActivity(AddMileageActivity.class, waitForStarted()).setup().get();
        waitFor(() -> LocationHelper.getInstance(add).aMapLocation != null);
        add.binding.lyStartAddress.performClick();
        pickOnMap("国家博物馆");
        assertEquals("东城区国家博物馆", add.binding.tvStartContent.getText().toString());
    }

    /**
     * EventBus subscriber that keeps the last SelectDataEvent it receives; each test registers and
     * unregisters it itself.
     */
    public static class Saved {
        SelectDataEvent event;

        @Subscribe
        public void onSaved(SelectDataEvent e) {
            event = e;
        }
    }

    /** Searches the map around the user for the place, picks it and confirms. */
    private static void pickOnMap(String place) {
        // The map screen was started by the preceding click, and it is built from that intent.
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, waitForStarted()).setup().get();
        RecyclerView rv = map.binding.rvSearch;
        // Around the user: the address of the spot and the places within the search radius.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        map.binding.etSearch.setText(place);
        map.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After searching for the name, the list is expected to shrink to two rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The RecyclerView has no view holders until the window has been measured and laid out.
        layout(map);
        // Clicks the second row, expected to be the place that was searched for.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        map.binding.cvConfirm.performClick();
        assertTrue(map.isFinishing());
    }

    private static void poi(String name, double lat, double lng) {
        // The name is used for every text field of the place, and the district is fixed so the
        // shown address is predictable.
        PoiItem item = new PoiItem(name, new LatLonPoint(lat, lng), name, name);
        item.setAdName("东城区");
        PoiSearch.registerPoi(item);
    }

    /**
     * Measures and lays out the whole window at 1080x1920 so the RecyclerView binds its visible
     * rows; the final wait lets any posted work run.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        waitFor(() -> true);
    }

}
