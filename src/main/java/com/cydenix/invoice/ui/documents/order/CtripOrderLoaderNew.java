/*
 * Binds one OrderItem from the order list to a row. Text fields are copied straight from the item.
 * The state label comes from the CtripOrderInfoNew.TYPE constant whose name matches the item's
 * business type, and the two icons are chosen by order family. CtripOrderHolder finds the views in
 * prepare, and bindData fills them for each row.
 */
package com.cydenix.invoice.ui.documents.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.order.CtripOrderInfoNew;
import com.cydenix.invoice.R;

/**
 * 订单
 */
public class CtripOrderLoaderNew extends SBBaseLoader<CtripOrderLoaderNew.CtripOrderHolder, CtripOrderInfoNew.OrderItem> {


    @Override
    public void bindData(CtripOrderHolder holder, CtripOrderInfoNew.OrderItem item, int pos) {
        holder.title.setText(item.getOrderNo());
        // The money is shown with a literal "CNY " prefix, unlike CtripOrderLoader, which takes
        // the prefix from a config constant.
        holder.money.setText("CNY "+item.getAmount());
        holder.date.setText(item.getReserveAt());
        holder.user.setText(item.getPassengerStr());
        holder.typeText.setText(item.getBizTypeStr());
        holder.content.setText(item.getSummary());
        // Linear search over the TYPE values; the first constant whose name equals bizType
        // supplies the state text. If none matches, or bizType is null, the state view keeps the
        // text it already had.
        for(CtripOrderInfoNew.TYPE t:CtripOrderInfoNew.TYPE.values()){
            if(t.name().equals(item.getBizType())){
                holder.state.setText(t.getState());
                break;
            }
        }

        // Air and train orders, including refunds and changes, map to the same ticket icons. A
        // bizType outside the four families leaves both icons as they were.
        if(CtripOrderInfoNew.TYPE.AIR_ORDER.name().equals(item.getBizType())||
                CtripOrderInfoNew.TYPE.AIR_REFUND.name().equals(item.getBizType())||
                CtripOrderInfoNew.TYPE.AIR_CHANGE.name().equals(item.getBizType())){//机票单
            holder.typeIcon.setImageResource(R.mipmap.icon_order_ticket);
            holder.typeIcon2.setImageResource(R.mipmap.icon_ticket);
        }else if(CtripOrderInfoNew.TYPE.TRAIN_ORDER.name().equals(item.getBizType())||
                CtripOrderInfoNew.TYPE.TRAIN_REFUND.name().equals(item.getBizType())||
                CtripOrderInfoNew.TYPE.TRAIN_CHANGE.name().equals(item.getBizType())){//火车票单
            holder.typeIcon.setImageResource(R.mipmap.icon_order_ticket);
            holder.typeIcon2.setImageResource(R.mipmap.icon_ticket);
        }else if(CtripOrderInfoNew.TYPE.HOTEL_ORDER.name().equals(item.getBizType())||
                CtripOrderInfoNew.TYPE.HOTEL_REFUND.name().equals(item.getBizType())){//酒店单
            holder.typeIcon.setImageResource(R.mipmap.icon_order_hotel);
            holder.typeIcon2.setImageResource(R.mipmap.icon_hotel);
        }else if(CtripOrderInfoNew.TYPE.CAR_ORDER.name().equals(item.getBizType())||
                CtripOrderInfoNew.TYPE.CAR_REFUND.name().equals(item.getBizType())){//用车单
            holder.typeIcon.setImageResource(R.mipmap.icon_order_car);
            holder.typeIcon2.setImageResource(R.mipmap.icon_taxi);
        }
    }

    /**
     * Views of one order row, found once in prepare and then reused by bindData.
     */
    public static class CtripOrderHolder extends SBBaseHolder {
        public ImageView typeIcon;
        public TextView title;
        public TextView state;
        public ImageView typeIcon2;
        public TextView typeText;
        public TextView money;
        public TextView date;
        public TextView user;
        public TextView content;

        @Override
        public int getLayoutId() {
            // Every id looked up in prepare must exist in this layout, or the matching field stays
            // null.
            return R.layout.item_order_ctrip_new;
        }

        @Override
        public void prepare(Context context, View itemView) {
            super.prepare(context, itemView);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            typeIcon2 = (ImageView) itemView.findViewById(R.id.iv_type2);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            user = (TextView) itemView.findViewById(R.id.tv_user);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
