/*
 * Drives a live trip through the departure, in-trip and end screens, injecting a position through
 * placeAt before each step that reads the location. The rule values put into Hawk are what the
 * trip screens read to decide how far readings and points may be changed. One record map from the
 * server store is held across the steps, so later asserts see the changes the app's requests make
 * to it. km reproduces the app's leg-by-leg distance so the expected strings follow the chosen
 * coordinates. pickOnMap and row drive the map search and RecyclerView rows, and forgetPlace
 * clears the static place registries after each test.
 */
package com.cydenix.invoice.ui.mileage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.map.MapSearchActivity;
import com.cydenix.invoice.ui.mileage.view.EndMileageDialog;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * A private-car trip: it starts where the location stand-in puts the user, a point is
 * added on the way, and it ends further on; the app measures the kilometres leg by leg, an end
 * reading beyond the rule's 5 km tolerance is refused, one within it is kept and the server
 * computes the subsidy; the trip is listed and is turned into a cost. The point on the way and
 * the end are each moved on the map (within the 1 km the app allows), and the kilometres are
 * measured again over the moved points.
 */
public class MileageTripJobTest extends AppTest {

    @After
    public void forgetPlace() {
        AMapLocationClient.setTestLocation(null);
        GeocodeSearch.clearAddresses();
        PoiSearch.clearPois();
    }

    @Test
    public void startStopOverAndEndATrip() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The company's rule as the home banner (BannerHandle) stores it before the trip opens.
        Hawk.put("KEY_MILEAGE_CHANGE", "ALLOW_KM");
        Hawk.put("KEY_MILEAGE_LOCATION_CHANGE", true);
        // This is the kilometre tolerance that the end reading is checked against below.
        Hawk.put("KEY_MILEAGE_CHANGE_KM", "5");
        // The percent value is stored alongside, but the assertions below only exercise the
        // kilometre limit.
        Hawk.put("KEY_MILEAGE_CHANGE_PERCENT", "10");

        // The start position, which departure reads when the trip begins and which becomes the
        // first point.
        placeAt(39.9087, 116.3975, "北京市东城区天安门");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MileageDepartureActivity.start(host);
        MileageDepartureActivity departure = Robolectric.buildActivity(MileageDepartureActivity.class, waitForStarted()).setup().get();
        departure.mBinding.mGoNowBtn.performClick();
        // The trip cannot start until a reason has been entered.
        assertEquals("请填写出行事由后再出发", ShadowToast.getTextOfLatestToast());
        departure.mBinding.dmivInput.setText("拜访客户");
        departure.mBinding.mGoNowBtn.performClick();
        MileageDepartureEditActivity trip = Robolectric.buildActivity(MileageDepartureEditActivity.class, waitForStarted()).setup().get();
        // Kept as a live reference: the later assertions on points, status and end all read this
        // same map after the app has updated it.
        Map<String, Object> record = server.store().list("mileageRecords").get(0);
        // This is the status a trip holds while it is under way.
        assertEquals("UN_OVER_MILEAGE", record.get("applyStatus"));

        // Moving the injected location before the click makes the new point land at this position.
        placeAt(39.9050, 116.4010, "北京市东城区国家博物馆");
        trip.mBinding.addLocation.performClick();
        // points is the record's own list, so polling its size sees the point the app adds.
        List<?> points = (List<?>) record.get("points");
        waitFor(() -> points.size() == 2);

        // The point on the way is moved on the map to a place near it.
        GeocodeSearch.registerAddress(new LatLonPoint(39.9050, 116.4010), "北京市东城区国家博物馆");
        // These places are registered only now, so the map search opened from the point lists them
        // around it; the north gate lies within the 1 km the app allows a point to move.
        poi("国家博物馆北门", 39.9062, 116.4003);
        poi("王府井百货", 39.9140, 116.4105);
        RecyclerView pointList = trip.mBinding.mRecyclerView;
        waitFor(() -> pointList.getAdapter().getItemCount() == 2);
        // Row 1 is the point on the way, and its title button opens the map search around it.
        row(trip, pointList, 1).findViewById(R.id.mTitleBtn).performClick();
        pickOnMap("国家博物馆北门");
        Map<?, ?> moved = (Map<?, ?>) points.get(1);
        waitFor(() -> "东城区国家博物馆北门".equals(moved.get("address")));
        // The stored latitude is now the picked place's, not the original point's.
        assertEquals(39.9062, (Double) moved.get("latitude"), 1e-9);

        // This is the end position the end dialog starts from.
        placeAt(39.9146, 116.4112, "北京市东城区王府井");
        trip.mBinding.endMileage.performClick();
        Dialog[] shown = new Dialog[1];
        // The dialog is shown asynchronously, so this scans every shown dialog and keeps the last
        // EndMileageDialog found.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                shown[0] = d instanceof EndMileageDialog ? d : shown[0];
            }
            return shown[0] != null;
        });
        Dialog end = shown[0];
        TextView measured = end.findViewById(R.id.mKilometersNumber);
        // Expected distance over start, moved point and end, summed leg by leg as km does.
        String before = km(39.9087, 116.3975, 39.9062, 116.4003, 39.9146, 116.4112);
        waitFor(() -> before.equals(measured.getText().toString()));
        // The end is moved on the map too; the dialog measures the legs again.
        end.findViewById(R.id.mFineTuning).performClick();
        pickOnMap("王府井百货");
        // The same legs, with the end replaced by the place picked on the map.
        String km = km(39.9087, 116.3975, 39.9062, 116.4003, 39.9140, 116.4105);
        waitFor(() -> km.equals(measured.getText().toString()));
        EditText reading = end.findViewById(R.id.mEndKilometersNumber);
        // A second decimal point typed into the reading is refused.
        reading.setText("12.3");
        // The reading field must reject a second decimal point, leaving the text unchanged.
        reading.getText().append(".");
        assertEquals("12.3", reading.getText().toString());
        // Measured plus 6 km exceeds the 5 km tolerance, so confirming is refused with a toast.
        reading.setText(new BigDecimal(km).add(new BigDecimal("6")).toPlainString());
        end.findViewById(R.id.mSureBtn).performClick();
        assertEquals("修改失败，修改公里数已超标", ShadowToast.getTextOfLatestToast());
        // Measured plus 3 km is within tolerance; the subsidy below is based on this reading, not
        // on the measured km.
        String kept = new BigDecimal(km).add(new BigDecimal("3")).toPlainString();
        reading.setText(kept);
        end.findViewById(R.id.mSureBtn).performClick();
        // Confirming returns to the departure screen, which now shows the finished trip.
        MileageDepartureActivity done = Robolectric.buildActivity(MileageDepartureActivity.class, waitForStarted()).setup().get();
        waitFor(() -> done.mBinding.realDistance.length() > 0 && done.mBinding.tvConfirm.getVisibility() == View.VISIBLE);
        // Double.valueOf drops trailing zeros from the two-decimal string, e.g. "2.30" is shown as
        // 2.3.
        assertEquals("参考公里数：" + Double.valueOf(km) + "KM", done.mBinding.realDistance.getText().toString());
        assertEquals("UN_CREATE_COST", record.get("applyStatus"));
        assertEquals("东城区王府井百货", record.get("pointOfEnd"));
        // The subsidy is the kept reading times 1.50, rounded half-up to cents; e.g. 5.12 gives
        // 7.68.
        assertEquals(new BigDecimal(kept).multiply(new BigDecimal("1.50")).setScale(2, RoundingMode.HALF_UP).toPlainString(), record.get("subsidies"));

        MileageListActivity.start(host, 0);
        MileageListActivity list = Robolectric.buildActivity(MileageListActivity.class, waitForStarted()).setup().get();
        RecyclerView trips = list.binding.mRecyclerView;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) trips.getAdapter()).getData().size() == 1);
        View row = row(list, trips, 0);
        // The list row shows the end as it was moved on the map.
        assertEquals("东城区王府井百货", ((TextView) row.findViewById(R.id.mEndAddress)).getText().toString());

        done.mBinding.tvConfirm.performClick();
        // Confirming the finished trip opens RememberCostActivity to turn it into a cost.
        assertEquals(RememberCostActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void locationOnlyWhileInUseStartsAndEndsATrip() {
        signIn();
        // The user allows location only while the app is in use, not in the background.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Hawk.put("KEY_MILEAGE_CHANGE", "ALLOW_KM");
        Hawk.put("KEY_MILEAGE_LOCATION_CHANGE", true);
        placeAt(39.9087, 116.3975, "北京市东城区天安门");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MileageDepartureActivity.start(host);
        MileageDepartureActivity departure = Robolectric.buildActivity(MileageDepartureActivity.class, waitForStarted()).setup().get();
        departure.mBinding.dmivInput.setText("拜访客户");
        // Gives queued main-thread work a pass after typing, before the click.
        waitFor(() -> true);
        departure.mBinding.mGoNowBtn.performClick();
        MileageDepartureEditActivity trip = Robolectric.buildActivity(MileageDepartureEditActivity.class, waitForStarted()).setup().get();
        assertEquals("UN_OVER_MILEAGE", server.store().list("mileageRecords").get(0).get("applyStatus"));

        trip.mBinding.endMileage.performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof EndMileageDialog));
    }

    /** The kilometres of the legs between the points, as the app sums them. */
    private static String km(double... p) {
        // Sums each leg's metres as a double, then converts once to kilometres and rounds half-up
        // to two decimals. p holds latitude and longitude pairs in order, so three points give the
        // legs 0→1 and 1→2, and an odd length would index past the end.
        double metres = 0;
        float[] leg = new float[1];
        for (int i = 2; i < p.length; i += 2) {
            Location.distanceBetween(p[i - 2], p[i - 1], p[i], p[i + 1], leg);
            metres += leg[0];
        }
        return new BigDecimal(metres / 1000 + "").setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * Replaces the position the AMap client reports; the app reads it from then on.
     */
    private static void placeAt(double lat, double lng, String address) {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAddress(address);
        AMapLocationClient.setTestLocation(here);
    }

    /** Picks the place among those the map lists around the point it opened at, and confirms. */
    private static void pickOnMap(String place) {
        // Waits until the named place appears among the results, then clicks the row at its index
        // in the activity's result list, relying on that list and the adapter positions matching.
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, waitForStarted()).setup().get();
        List<PoiItem> listed = map.getMSearchList();
        waitFor(() -> listed.stream().anyMatch(p -> place.equals(p.getTitle())));
        int at = listed.indexOf(listed.stream().filter(p -> place.equals(p.getTitle())).findFirst().get());
        row(map, map.binding.rvSearch, at).performClick();
        map.binding.cvConfirm.performClick();
        assertEquals(true, map.isFinishing());
    }

    private static void poi(String name, double lat, double lng) {
        PoiItem item = new PoiItem(name, new LatLonPoint(lat, lng), name, name);
        item.setAdName("东城区");
        PoiSearch.registerPoi(item);
    }

    /**
     * Lays out the window so the RecyclerView binds rows, then waits until position at has a view
     * holder and returns its view.
     */
    private static View row(Activity a, RecyclerView rv, int at) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        waitFor(() -> rv.findViewHolderForAdapterPosition(at) != null);
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

}
