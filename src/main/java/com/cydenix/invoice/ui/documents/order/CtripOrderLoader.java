/*
 * Binds one travel order to a row, filling one shared set of views differently for hotel, car and
 * ticket orders, chosen by the order's ride type. CtripOrderHolder looks up the views once in
 * prepare, and bindData writes them for each row. daysBetween gives the number of calendar days
 * between start and end, which is shown as a "+N" badge. Every bind first resets the badge and the
 * number text, because holders are reused across rows.
 */
package com.cydenix.invoice.ui.documents.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.order.CtripOrderInfo;
import com.cydenix.base.model.documents.order.TravelOrdersCarInfo;
import com.cydenix.base.model.documents.order.TravelOrdersHotelInfo;
import com.cydenix.base.model.documents.order.TravelOrdersTripInfo;
import com.cydenix.base.model.documents.order.TripType;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.blankj.utilcode.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CtripOrderLoader extends SBBaseLoader<CtripOrderLoader.CtripOrderHolder, CtripOrderInfo> {

    @Override
    public void bindData(CtripOrderHolder holder, CtripOrderInfo item, int pos) {
        holder.orderNum.setText("订单号:" + item.getOrderId());
        holder.orderState.setText(item.getOrderStatusName());
        holder.username.setText(item.getActor());
        // The amount is prefixed with the value of ConstantConfig.CNY.
        holder.amount.setText(ConstantConfig.CNY.getValue() + item.getTotalAmount());
        // Cleared here because only the flight/train branch sets it, and a reused holder would
        // otherwise keep a number from an earlier row.
        holder.sequence.setText("");
        //加几天
        holder.extraDays.setVisibility(View.GONE);
        // The ride type string is compared with enum constant names. HOTEL and USE_CAR get their
        // own branches, and any other value, including null, falls through to the ticket branch.
        if (TripType.HOTEL.name().equals(item.getRideType())) {//酒店
            TravelOrdersHotelInfo hotel = item.getHotel();
            if (hotel != null) {
                // Empty parts become empty strings, so a missing room type leaves the hotel name
                // followed by a single space.
                holder.name.setText(
                        (TextUtils.isEmpty(hotel.getHotelName()) ? "" : hotel.getHotelName()) + " " + (TextUtils.isEmpty(hotel.getRoomType()) ? "" : hotel.getRoomType())
                );
                // For hotels the time line shows the room count and the city instead of a date.
                holder.time.setText(
                        (TextUtils.isEmpty(hotel.getRoomCountStr()) ? "" : hotel.getRoomCountStr()) + " " + (TextUtils.isEmpty(hotel.getCity()) ? "" : hotel.getCity())
                );
                holder.startTime.setText(TimeUtils.millis2String(hotel.getStartAt(), "HH:mm"));
                // The check-in date is shown as month-day plus a short weekday, followed by the
                // check-in label; check-out below uses the same pattern.
                holder.startAddress.setText(TimeUtils.millis2String(hotel.getStartAt(), "MM-dd E") + " 入住");
                // Concatenating an empty string turns the night count into text for setText.
                holder.totalTime.setText(hotel.getNightCountStr() + "");
                holder.endTime.setText(TimeUtils.millis2String(hotel.getEndAt(), "HH:mm"));
                holder.endAddress.setText(TimeUtils.millis2String(hotel.getEndAt(), "MM-dd E") + " 离店");
                try {
                    // Only calendar dates count. A check-in at 14:00 and a check-out at 12:00 two
                    // days later give 2, so the badge reads +2.
                    int distDays = daysBetween(TimeUtils.millis2Date(hotel.getStartAt()), TimeUtils.millis2Date(hotel.getEndAt()));
                    if (distDays > 0) {
                        holder.extraDays.setVisibility(View.VISIBLE);
                        holder.extraDays.setText("+" + distDays);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (TripType.USE_CAR.name().equals(item.getRideType())) {//车
            TravelOrdersCarInfo car = item.getCar();
            if (car != null) {
                holder.name.setText(
                        (TextUtils.isEmpty(car.getCarType()) ? "" : car.getCarType()) + " " + (TextUtils.isEmpty(car.getVehicleType()) ? "" : car.getVehicleType())
                );
                holder.time.setText(TimeUtils.millis2String(car.getStartAt(), "yyyy-MM-dd E"));
                holder.startTime.setText(TimeUtils.millis2String(car.getStartAt(), "HH:mm"));
                holder.startAddress.setText(car.getStartPlace());
                holder.endTime.setText(TimeUtils.millis2String(car.getEndAt(), "HH:mm"));
                holder.endAddress.setText(car.getEndPlace());
                // Car orders have no duration, so this view is cleared rather than left with a
                // value from a reused holder.
                holder.totalTime.setText("");
                try {
                    int distDays = daysBetween(TimeUtils.millis2Date(car.getStartAt()), TimeUtils.millis2Date(car.getEndAt()));
                    if (distDays > 0) {
                        holder.extraDays.setVisibility(View.VISIBLE);
                        holder.extraDays.setText("+" + distDays);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } else {//机票、火车
            // Flights and trains share TravelOrdersTripInfo; the name line joins the airline and
            // the seat type.
            TravelOrdersTripInfo trip = item.getTrip();
            if (trip != null) {
                holder.name.setText(
                        (TextUtils.isEmpty(trip.getAirLineName()) ? "" : trip.getAirLineName()) + " " + (TextUtils.isEmpty(trip.getSeatTypeName()) ? "" : trip.getSeatTypeName())
                );
                holder.time.setText(TimeUtils.millis2String(trip.getStartAt(), "yyyy-MM-dd E"));
                holder.startTime.setText(TimeUtils.millis2String(trip.getStartAt(), "HH:mm"));
                holder.startAddress.setText(trip.getStartSite());
                holder.totalTime.setText(trip.getDurationText());
                try {
                    int distDays = daysBetween(TimeUtils.millis2Date(trip.getStartAt()), TimeUtils.millis2Date(trip.getEndAt()));
                    if (distDays > 0) {
                        holder.extraDays.setVisibility(View.VISIBLE);
                        holder.extraDays.setText("+" + distDays);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only a non-empty number replaces the empty text set at the top of bindData.
                if (!TextUtils.isEmpty(trip.getNumber())) {
                    holder.sequence.setText(trip.getNumber());
                }
                holder.endTime.setText(TimeUtils.millis2String(trip.getEndAt(), "HH:mm"));
                holder.endAddress.setText(trip.getEndSite());
            }
        }
    }

    /**
     * 获取两个日期之间的天数
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day in the default time
        // zone, so both dates sit at midnight and their difference counts calendar days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // A day is 86,400,000 ms. For example, 23:30 one day and 00:10 the next become midnights
        // one day apart, giving 1, while the raw 40-minute gap would give 0. An end before the
        // start gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        // The long is converted to int through its decimal text, and Integer.parseInt throws
        // NumberFormatException if the count is outside int range.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Views of one order row, looked up once in prepare so that bindData can write to them
     * directly.
     */
    public static class CtripOrderHolder extends SBBaseHolder {
        //订单号
        public TextView orderNum;
        //订单状态
        public TextView orderState;
        //主行程名字
        public TextView name;
        //主行程时间
        public TextView time;
        //开始时间
        public TextView startTime;
        //开始地点
        public TextView startAddress;
        //总时间
        public TextView totalTime;
        //航班号
        public TextView sequence;
        //结束时间
        public TextView endTime;
        //加几天
        public TextView extraDays;
        //结束地点
        public TextView endAddress;
        //username
        public TextView username;
        //总价格
        public TextView amount;

        @Override
        public int getLayoutId() {
            // The layout must contain every id that prepare looks up; findViewById returns null
            // for a missing id.
            return R.layout.item_order_ctrip;
        }

        @Override
        public void prepare(Context context, View itemView) {
            super.prepare(context, itemView);

            orderNum = (TextView) itemView.findViewById(R.id.order_ctrip_tv_order_num);
            orderState = (TextView) itemView.findViewById(R.id.order_ctrip_tv_order_state);
            name = (TextView) itemView.findViewById(R.id.order_ctrip_tv_name);
            time = (TextView) itemView.findViewById(R.id.order_ctrip_tv_time);
            startTime = (TextView) itemView.findViewById(R.id.order_ctrip_tv_start_time);
            startAddress = (TextView) itemView.findViewById(R.id.order_ctrip_tv_start_address);
            totalTime = (TextView) itemView.findViewById(R.id.order_ctrip_tv_total_time);
            sequence = (TextView) itemView.findViewById(R.id.order_ctrip_tv_sequence);
            endTime = (TextView) itemView.findViewById(R.id.order_ctrip_tv_end_time);
            extraDays = (TextView) itemView.findViewById(R.id.order_ctrip_tv_jiayi);
            endAddress = (TextView) itemView.findViewById(R.id.order_ctrip_tv_end_address);
            username = (TextView) itemView.findViewById(R.id.order_ctrip_tv_username);
            amount = (TextView) itemView.findViewById(R.id.order_ctrip_tv_amount);
        }
    }
}
