/*
 * Seeds the server's store with approved travel applications, a booking log entry and travel
 * orders. It then opens the booking centre and the orders screen as activities built from the
 * Intents the app starts. The centre keeps three pages in one fragment manager: page() finds the
 * log page by fragment class and the other two by their TAB_TYPE argument. row() lays out the
 * window so the first list row exists. The hotel banner's URL is fetched over HTTP to check the
 * page the server returns for the signed-in user.
 */
package com.cydenix.invoice.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydenix.base.component.fragment.SBFragment;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.documents.order.CtripOrderInfoNew;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.booking.fragment.BookingLogcatFragment;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.cydenix.invoice.ui.documents.order.CtripOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * The booking centre: approved travel applications wait to be booked, the booked ones
 * are listed on their own tab, and the operation log shows who finished which booking; a tap
 * opens the document. A hotel link opens the travel site's page signed in as the user, and an
 * application's travel orders booked there are listed.
 */
public class BookingJobTest extends AppTest {

    @Test
    public void ordersAndTheirLog() {
        signIn();
        // The two applications differ only in the reserved flag: one is still to be booked, the
        // other is already booked.
        Map<String, Object> waiting = application("SQ20240701001", false);
        Map<String, Object> booked = application("SQ20240701002", true);
        // The booked trip runs from 1 to 3 July 2024 (noon, so any time zone keeps the days).
        booked.put("submitAt", 1719835200000L);
        // The end is two days of 86400000 ms after the start, so the row shows the two days joined
        // by " ~ ".
        booked.put("endAt", 1719835200000L + 2 * 86400000L);
        // The log entry points at the booked bill by its store id. The log row shows that bill's
        // number and the operator's name.
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("companyId", server.store().companyId());
        log.put("billId", booked.get("id"));
        log.put("type", "FINISH_RESERVE");
        log.put("typeText", "完成预订");
        log.put("operateUserName", "财务小王");
        server.store().insert("bookingLogs", log);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookingCenterActvity.start(host);
        BookingCenterActvity centre = Robolectric.buildActivity(BookingCenterActvity.class, waitForStarted()).setup().get();
        // Page 0 holds applications still to be booked, so only the one with reserved false
        // appears there.
        SBFragment<?> toBook = page(centre, 0);
        waitFor(() -> toBook.controller.getData().size() == 1);
        assertEquals("SQ20240701001", text(row(centre, toBook), R.id.icgt_tv_total_date));

        // Checking the radio button switches the pager; page() waits until the current item
        // matches the index.
        centre.binding.bookingRbFinishTicket.setChecked(true);
        SBFragment<?> done = page(centre, 1);
        waitFor(() -> done.controller.getData().size() == 1);
        assertEquals("SQ20240701002", text(row(centre, done), R.id.icgt_tv_total_date));
        assertEquals("2024-07-01 ~ 2024-07-03", text(row(centre, done), R.id.icgt_tv_date));

        centre.binding.bookingRbLogcat.setChecked(true);
        SBFragment<?> logs = page(centre, 2);
        waitFor(() -> logs.controller.getData().size() == 1);
        View entry = row(centre, logs);
        assertEquals("SQ20240701002", text(entry, R.id.icgt_tv_total_date));
        // The operator's name is shown after the 操作人: prefix.
        assertEquals("操作人:财务小王", text(entry, R.id.icgt_tv_number));
        // Tapping a log row starts the document screen with the bill's store id as the "id" extra.
        entry.performClick();
        assertEquals(booked.get("id"), waitForStarted().getStringExtra("id"));
    }

    @Test
    public void travelSiteAndItsOrders() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A banner whose gotoType is HOTEL starts a web page. The URL extra is read back and
        // fetched over HTTP from the test server.
        new BannerHandle().onClickHandle(host, StandInServer.GSON.fromJson("{\"gotoType\":\"HOTEL\"}", BannerInfo.class));
        URL page = new URL(waitForStarted().getStringExtra("url"));
        // The page names the signed-in user as the traveller.
        assertTrue(new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>预订酒店</h1><p>出行人：张三</p>"));

        // Two orders belong to application …002 and one to another application, so the list opened
        // for …002 has two entries.
        order("SQ20240701002", "HOTEL_ORDER", "680", 1719800000000L);
        order("SQ20240701002", "AIR_ORDER", "1250.5", 1719900000000L);
        order("SQ20240701003", "CAR_ORDER", "45", 1719900000000L);
        CtripOrderActivity.start(host, "SQ20240701002", 0);
        CtripOrderActivity orders = Robolectric.buildActivity(CtripOrderActivity.class, waitForStarted()).setup().get();
        waitFor(() -> orders.controller.getData().size() == 2);
        // The list is newest first: the air order, reserved at the later time, comes before the
        // hotel order.
        CtripOrderInfoNew.OrderItem newest = (CtripOrderInfoNew.OrderItem) orders.controller.getData().get(0);
        // The biz type shows as 机票, and the amount 1250.5 is formatted to two decimals as 1250.50.
        assertEquals("机票 1250.50", newest.getBizTypeStr() + " " + newest.getAmount());
    }

    /**
     * Inserts a travel order of the signed-in user; reserveAt is in epoch milliseconds and sets
     * the list order.
     */
    private static void order(String billOrderNo, String bizType, String amount, long reserveAt) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", server.store().user().get("id"));
        order.put("billOrderNo", billOrderNo);
        order.put("bizType", bizType);
        order.put("amount", amount);
        order.put("reserveAt", reserveAt);
        server.store().insert("travelOrders", order);
    }

    /**
     * Inserts an approved (ADOPT) application of the signed-in user's company. It returns the
     * stored map, whose "id" the log entry and the tap assertion use.
     */
    private static Map<String, Object> application(String orderNo, boolean reserved) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("billType", "APPLY");
        bill.put("status", "ADOPT");
        bill.put("companyId", server.store().companyId());
        bill.put("userId", server.store().user().get("id"));
        bill.put("userName", server.store().user().get("realname"));
        bill.put("orderNo", orderNo);
        bill.put("reason", "上海出差");
        bill.put("amount", "3000");
        bill.put("reserved", reserved);
        return server.store().insert("bills", bill);
    }

    /**
     * Waits for the pager to reach the index and for all three pages to exist. Because !log is
     * tested first, getArguments is read only on the two list pages.
     */
    private static SBFragment<?> page(BookingCenterActvity centre, int index) {
        waitFor(() -> centre.binding.viewpager.getCurrentItem() == index);
        List<Fragment> shown = centre.getSupportFragmentManager().getFragments();
        waitFor(() -> shown.size() == 3);
        for (Fragment f : shown) {
            boolean log = f instanceof BookingLogcatFragment;
            if (index == 2 ? log : !log && f.getArguments().getInt("TAB_TYPE") == index) {
                return (SBFragment<?>) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * Lays the window out at 1080×1920 so the list binds rows, waits for the first row's holder,
     * and returns its view.
     */
    private static View row(Activity a, SBFragment<?> list) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        waitFor(() -> list.controller.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return list.controller.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Reads the text of one labelled field in a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
