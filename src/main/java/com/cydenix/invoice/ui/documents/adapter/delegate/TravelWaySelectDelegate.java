/*
 * Binds an editable trip-detail row (TRIP_TYPE) into a ProcessEditView. Each bind numbers the
 * title by dataLocation and shows the delete button when isDelete is set, passing deletions to the
 * listener given through setOnClickDeleteListener. It also wires a companion picker for hotel
 * entries, which opens OrganizationActivity and writes the chosen users back into that hotel's
 * TravelProcessValue. When refreshItem is 2, a pending ItemsBean selection is applied. Every row
 * shares one DateAreaLimit, which accepts only picked dates inside the template's SUBTRAVEL
 * date-area field.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.widget.layout.process.HotelEditView;
import com.cydenix.invoice.widget.layout.process.ProcessEditView;
import com.cydenix.invoice.widget.layout.process.ProcessTypeView;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//行程明细
public class TravelWaySelectDelegate extends BaseItemDelegate<FormDataJsonBean, TravelWaySelectDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TRIP_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    //标记时间段
    private DateAreaLimit dateAreaLimit = new DateAreaLimit();

    @Override
    public void onBindItemViewHolder(final  ViewHolder holder, final int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        ProcessEditView view = (ProcessEditView) holder.itemView;

        TextView ddhv_title = view.findViewById(R.id.ddhv_title);
        // dataLocation is zero-based, so position 0 is shown as "行程明细-1".
        ddhv_title.setText("行程明细-" + (item.dataLocation + 1));

        // The view gets the whole item so its own editors can read and write the item's value.
        view.setFormDataJsonBean(item);

        view.setOnDelete(new ProcessEditView.OnDelete() {
            @Override
            public void onDeleteClicked() {
                // A delete tap does nothing when no listener has been registered.
                if (onClickDeleteListener != null) {
                    onClickDeleteListener.onDelete(item);
                }
            }
        });

        final View deleteView = view.findViewById(R.id.ddhv_delete);
        // The delete button is shown only when isDelete is true; false leaves it hidden.
        if (item.isDelete == true) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        //选择同住人
        view.setClickPerson(new HotelEditView.OnClickSelectPerson() {
            @Override
            public void onSelectPerson(final HotelEditView hotelEditView) {
                // The current companions are copied into a new list and sent with the event, so
                // the picker opens with them preselected.
                List<UserInfo> userList = new ArrayList<>();
                if (hotelEditView.getTravelProcessValue() != null && hotelEditView.getTravelProcessValue().togetherUserList != null) {
                    userList.addAll(hotelEditView.getTravelProcessValue().togetherUserList);
                }
                SelectDataEvent dataEvent = new SelectDataEvent(documentsHelper.eventTag);
                dataEvent.setData(userList);

                // The selected users come back through onSelected, which writes them to the hotel
                // view's value.
                OrganizationActivity.launch(view.getContext(), null, "添加同住人员", "1",
                        documentsHelper.template.getId(), "", "0",
                        documentsHelper.getUserId(), null, 0, false, true, dataEvent,
                        MatchTypeEnum.DEFAULT,
                        new OrganizationActivity.OnSelectedPerson() {
                            @Override
                            //选人回调
                            public void onSelected(List<UserInfo> select) {
                                TravelProcessValue travelProcessValue = hotelEditView.getTravelProcessValue();
                                List userId = new ArrayList();
                                String name = "";
                                // Each selected user is marked checked and its id collected. Names
                                // get a leading comma: A and B build ",A,B", and substring(1)
                                // later turns this into "A,B".
                                for (UserInfo userinfo : select) {
                                    name = name + "," + userinfo.getRealname();
                                    userinfo.isChecked = true;
                                    userId.add(userinfo.getUserId());
                                }
                                // An empty selection clears both the id string and the user list
                                // and shows an empty name.
                                if (TextUtils.isEmpty(name)) {
                                    travelProcessValue.togetherUser = null;
                                    travelProcessValue.togetherUserList = null;
                                    hotelEditView.setSelectPerson(name);
                                } else {
                                    // The ids are stored in ArrayList.toString form, so ids 7 and
                                    // 9 become "[7, 9]".
                                    travelProcessValue.togetherUser = userId.toString();
                                    ArrayList<UserInfo> userinfo = new ArrayList<>();
                                    // The selection is copied into a new list before being stored
                                    // as the companion list.
                                    userinfo.addAll(select);
                                    travelProcessValue.togetherUserList = userinfo;
                                    hotelEditView.setSelectPerson(name.substring(1));
                                }
                            }
                        });
            }
        });

        //根据事件类型进行刷新数据
        if (item.refreshItem == 2) {
            // Only an ItemsBean in the event data is applied; any other event payload is ignored.
            if (item.dataEvent != null && item.dataEvent.data != null && item.dataEvent.data instanceof ItemsBean) {
                ItemsBean bean = (ItemsBean) item.dataEvent.data;
                view.selectItem(bean);
            }
        }

        //校验日期的范围
        view.setTimeLimit(dateAreaLimit);

        // Resetting to -1 stops the same event from being applied again on the next bind.
        item.refreshItem = -1;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The event tag is passed in so the view's events are tied to this document's helper.
        ProcessEditView view = new ProcessEditView(parent.getContext(), documentsHelper.eventTag);
        return new ViewHolder(view);
    }

    private  OnClickDelete onClickDeleteListener;

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public TravelWaySelectDelegate setOnClickDeleteListener(OnClickDelete onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
        return this;
    }

    public interface OnClickDelete {
        void onDelete(FormDataJsonBean bean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Checks picked dates against the first template field whose key is DATEAREAOUT and whose
     * subtype is SUBTRAVEL. A field that is found is cached; while none is found, the list is
     * searched again on every call.
     */
    public class DateAreaLimit implements ProcessTypeView.TimeLimit {

        private FormDataJsonBean dateAreaBean;

        private void findDateAreaBean() {
            List<FormDataJsonBean> dataJsonBeans = documentsHelper.template.getFormDataJson();
            for (FormDataJsonBean bean : dataJsonBeans) {
                if (ConstantConfig.DATEAREAOUT.getValue().equals(bean.getKeyName()) &&
                        ConstantConfig.SUBTRAVEL.getValue().equals(bean.getSubtype())) {
                    dateAreaBean = bean;
                    break;
                }
            }
        }

        @Override
        public boolean isAllowed(DateTimeData dateTimeData) {
            // The lookup runs only until a field is found; after that the cached reference is
            // used.
            if (dateAreaBean == null) {
                findDateAreaBean();
            }

            if (dateAreaBean != null && dateAreaBean.getValue() != null) {
                DateAreaValue areaValue;
                // The value may already be a DateAreaValue; otherwise its toString output is
                // parsed as JSON into one.
                if (dateAreaBean.getValue() instanceof DateAreaValue) {
                    areaValue = (DateAreaValue) dateAreaBean.getValue();
                } else {
                    areaValue = new Gson().fromJson(dateAreaBean.getValue().toString(), DateAreaValue.class);
                }

                long cur = dateTimeData.getTimeInMillis(true);

                // The start is cut back to the beginning of its calendar day by formatting it as
                // year-month-day and parsing that back, so a start at 10:30 still allows a date
                // picked at 08:00 that day. The end is compared without rounding.
                long startDay = TimeUtils.string2Millis(TimeUtils.millis2String(Long.parseLong(areaValue.getStartAt()),
                        "yyyy-MM-dd"), "yyyy-MM-dd");

                // The date is accepted when it lies between that day start and endAt, both ends
                // included; anything else shows "超出时间范围" and is rejected.
                if (startDay <= cur && Long.parseLong(areaValue.getEndAt()) >= cur) {
                    return true;
                } else {
                    ToastUtils.show("超出时间范围");
                    return false;
                }
            }
            // With no date-area field or no value in it, every date is accepted.
            return true;
        }
    }
}
