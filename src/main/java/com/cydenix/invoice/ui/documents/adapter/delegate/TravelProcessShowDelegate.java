/*
 * Draws a read-only trip-detail card into a ProcessShowView for form items whose type resolves to
 * SHOW_TRAVEL_PROCESS_TYPE. onBindItemViewHolder reads the item's TravelProcessValue and builds
 * the category, city and date lines, with a separate layout for hotel stays. It then calls
 * bindActionButtons for the edit, edit-record and book-now buttons, and bindTravelGroup for
 * attachments and remarks. Only the card with groupIndex 0 carries the section title, the order
 * link and the diff link. Every step reads the template and approval mode from the inherited
 * documentsHelper, and one SeeDiffDialog is shared by all cards.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CtripTravelInfo;
import com.cydenix.base.model.ProcessType;
import com.cydenix.base.model.TravelType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ProcessEditRecordDialog;
import com.cydenix.invoice.ui.documents.SeeDiffDialog;
import com.cydenix.invoice.ui.documents.TravelSingleProcessActivity;
import com.cydenix.invoice.ui.documents.order.CtripOrderActivity;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.cydenix.invoice.widget.layout.process.ProcessShowView;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;

//行程明细显示
@AutoService(InjectInterface.class)
public class TravelProcessShowDelegate extends BaseItemDelegate<FormDataJsonBean, TravelProcessShowDelegate.ViewHolder> {

    /**
     * Created lazily on the first diff click and reused by every later click from any card this
     * delegate binds.
     */
    private SeeDiffDialog seeDiffDialog;

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Matching uses the constant that resolveTypeConstant returns for the item's raw type
        // string, not the raw string itself.
        return SHOW_TRAVEL_PROCESS_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean news) {
        // Marking the holder non-recyclable keeps this view and the click listeners set below tied
        // to this one item.
        holder.setIsRecyclable(false);
        Logger.d("Dana", "行程item：" + news.toString());

        ProcessShowView view = (ProcessShowView) holder.itemView;

        // Assumes every matching item holds a TravelProcessValue; any other value type throws
        // ClassCastException here.
        TravelProcessValue travelProcess = (TravelProcessValue)news.getValue();

        // The content row is hidden when travelType is empty and shown otherwise.
        view.setRlContentVisibility(TextUtils.isEmpty(travelProcess.travelType) ? View.GONE : View.VISIBLE);
        view.setIcon(travelProcess.tripTypeIcon);
        // groupIndex is zero-based, so groupIndex 2 gives the title "行程明细-3".
        view.setTitleCount("行程明细-" + (news.groupIndex + 1));
        // The required-field mark is shown only outside approval mode.
        view.setMarkMustVisibility(documentsHelper.isApprovalMode() ? View.GONE : View.VISIBLE);
        // Only the first group shows the section header; later groups hide it in the else branch.
        if (news.groupIndex == 0) {
            view.setTvDesVisibility(View.GONE);
            view.setLlTitleVisibility(View.VISIBLE);

            // In approval mode the order link becomes visible only when the template has a travel
            // order, but its click handler is attached whenever approval mode is on.
            if(documentsHelper.isApprovalMode()) {
                if (documentsHelper.template.isHasTravelOrder()) {
                    view.setTvDesVisibility(View.VISIBLE);
                }

                view.setTvDesOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripOrderActivity.start(holder.itemView.getContext(), documentsHelper.template.getOrderNo(), 0);
                    }
                });
            }
            // The diff link follows the template's travel-diff flag, and its listener is set
            // either way.
            view.getTv_seeDiff().setVisibility(documentsHelper.template.isHasTravelDiff() ? View.VISIBLE : View.GONE);
            view.getTv_seeDiff().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The template id is read at click time, so the dialog loads the diff for
                    // whatever template the helper holds when the link is tapped.
                    String id = documentsHelper.template.getId();

                    if (seeDiffDialog == null) {
                        seeDiffDialog = new SeeDiffDialog(holder.itemView.getContext());
                    }
                    seeDiffDialog.loadDiff(id);
                }
            });

        } else {
            view.setLlTitleVisibility(View.GONE);
        }

        // "-" stands in when no start time is set, and likewise for the end time.
        String startTime = "-";
        if (!TextUtils.isEmpty(travelProcess.startAt)) {
            // startAt is epoch milliseconds held as a string and is shown as year-month-day with
            // the weekday in parentheses; text that isn't a number makes Long.parseLong throw.
            startTime = TimeUtils.millis2String(Long.parseLong(travelProcess.startAt), "yyyy-MM-dd (E)");
        }
        String endTime = "-";
        if (!TextUtils.isEmpty(travelProcess.endAt)) {
            endTime = TimeUtils.millis2String(Long.parseLong(travelProcess.endAt), "yyyy-MM-dd (E)");
        }


        // Hidden by default, so only the hotel branch below supplies companion names.
        view.userNameView.setVisibility(View.GONE);
        // For a hotel, the category reads "<name> 共N晚", with N from diffDaysFromStrings(startAt,
        // endAt), and endPlace is shown as the stay city.
        if (ProcessType.HOTEL.getId().equals(travelProcess.tripType)) {
            //酒店：显示入住晚数、入住城市和同住人
            view.setCategory(travelProcess.tripTypeName + " 共" + DocumentsUtils.diffDaysFromStrings(travelProcess.startAt, travelProcess.endAt) + "晚");
            view.setStayCity("入住城市：" + travelProcess.endPlace);
            view.setDate(startTime + " ~ " + endTime);

            if (travelProcess.togetherUserList != null) {
                // Names are joined with a trailing comma that is then removed: users A and B give
                // "A,B," and then "A,B". An empty list leaves an empty buffer and sets an empty
                // name.
                StringBuffer buffer = new StringBuffer();
                for (UserInfo userInfo : travelProcess.togetherUserList) {
                    buffer.append(userInfo.getRealname());
                    buffer.append(",");
                }
                if (buffer.length() > 0 && buffer.substring(buffer.length() - 1, buffer.length()).equals(",")) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                view.setUserName(buffer.toString());
            }
        } else {
            //非酒店行程：区分往返与单程
            view.setCategory(travelProcess.tripTypeName + (TravelType.BACK_AND_FORTH.getParam().equals(travelProcess.travelType) ? " 往返"  :" 单程"));

            // 用车不显示往返/单程
            if(ProcessType.USE_CAR.getId().equals(travelProcess.tripType)){
                // Car trips overwrite the category just set, dropping the round-trip or one-way
                // suffix.
                view.setCategory(travelProcess.tripTypeName );
            }

            // Non-hotel trips show both the departure and the arrival place.
            view.showCities(travelProcess.beginPlace, travelProcess.endPlace);

            // Only ONE_WAY shows a single date; any other travelType, including an empty one,
            // shows the start-to-end range.
            if (TravelType.ONE_WAY.getParam().equals(travelProcess.travelType)) {
                //单程显示单个日期
                view.setDate(startTime);
            } else {
                //往返显示日期区间
                view.setDate(startTime + " ~ " + endTime);
            }
        }
        //展示 编辑  编辑记录  立即预定
        bindActionButtons(view, travelProcess, news);
        //展示附件  备注
        bindTravelGroup(view, news.groupIndex);

        // Resetting refreshItem to -1 marks any pending refresh for this item as handled.
        news.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The card is built in code rather than inflated from a layout.
        ProcessShowView view = new ProcessShowView(parent.getContext());
        return new ViewHolder(view);
    }

    /**
     * Scans every template field for ones of type MULTIPLE and subtype SUBTRAVEL and binds group
     * groupIndex of each. groupIndex must be below the number of groups, otherwise data.get throws
     * IndexOutOfBoundsException.
     */
    private void bindTravelGroup(ProcessShowView view, int groupIndex) {
        List<FormDataJsonBean> formDataJsonBeans = documentsHelper.template.getFormDataJson();
        for (FormDataJsonBean bean : formDataJsonBeans) {
            if (ConstantConfig.MULTIPLE.getValue().equals(bean.getType()) &&
                    ConstantConfig.SUBTRAVEL.getValue().equals(bean.getSubtype())) {
                List<List<FormDataJsonBean>> data = bean.getData();
                if (data != null && data.size() > 0) {
                    List<FormDataJsonBean> group = data.get(groupIndex);
                    bindSubTravelFields(view, group);
                }
            }
        }

    }

    /**
     * Within one group, the FILEJSON field drives the attachment area and the SUBREASON field
     * drives the remarks line; if neither field is present, both views keep whatever they showed
     * before.
     */
    private void bindSubTravelFields(ProcessShowView view, List<FormDataJsonBean> group){
        for (FormDataJsonBean bean : group) {
            if (ConstantConfig.FILEJSON.getValue().equals(bean.getKeyName()) &&
                    ConstantConfig.SUBTRAVEL.getValue().equals(bean.getSubtype())) {

                // The value is cast to a raw List; a null or empty list hides the attachment area.
                List images = (List) bean.getValue();
                if (images != null && images.size() > 0) {
                    view.setLLFilesVisibility(View.VISIBLE);
                    view.showImages(images);
                } else {
                    view.setLLFilesVisibility(View.GONE);
                }

            } else if (ConstantConfig.SUBREASON.getValue().equals(bean.getKeyName()) &&
                    ConstantConfig.SUBTRAVEL.getValue().equals(bean.getSubtype())) {
                // An empty reason shows the LINE placeholder after "备注：" instead of blank text.
                String reason = (String) bean.getValue();
                if (TextUtils.isEmpty(reason)) {
                    view.setRemarks("备注：" +ConstantConfig.LINE.getValue());
                } else {
                    view.setRemarks("备注：" +reason);
                }
            }
        }
    }

    /**
     * Each of the three buttons is shown or hidden by its own field on the TravelProcessValue and
     * gets its click handler only when it is shown.
     */
    private void bindActionButtons(final ProcessShowView view, final TravelProcessValue value, final FormDataJsonBean item) {
        //编辑
        View btEdit = view.findViewById(R.id.bt_edit);
        if (value.canEdit) {
            btEdit.setVisibility(View.VISIBLE);
            btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the single-trip editor with the shared helper and this item.
                    TravelSingleProcessActivity.start(view.getContext(), documentsHelper, item);
                }
            });
        } else {
            btEdit.setVisibility(View.GONE);
        }
        //编辑记录
        View btRecord = view.findViewById(R.id.bt_record);
        // The edit-record button appears only when the operation log is non-null and non-empty.
        List<DocumentsReviseInfo> operateLogDTOList = value.operateLogDTOList;
        if (operateLogDTOList != null && operateLogDTOList.size() > 0) {
            btRecord.setVisibility(View.VISIBLE);
            btRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProcessEditRecordDialog dialog = new ProcessEditRecordDialog(view.getContext());
                    dialog.showRecords(value.operateLogDTOList);
                }
            });
        } else {
            btRecord.setVisibility(View.GONE);
        }
        //立即预定
        View btReserve = view.findViewById(R.id.bt_atOnceReserve);
        // Kept as a separate final reference because the onClick parameter below is also named
        // view and hides the outer card; the server callback takes its context from this button.
        final View reserveView = btReserve;
        if (value.canRHTravelPreordain) {
            btReserve.setVisibility(View.VISIBLE);
            btReserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Booking asks the server for a booking URL using the trip id, trip type and
                    // template id. On failure the server's message is shown as a toast; on success
                    // a web page opens only if the URL is non-empty, and otherwise nothing
                    // happens.
                    BusinessServerApiImpl business = new BusinessServerApiImpl();
                    business.getCtripTravelInfo(value.id,
                            value.tripType, documentsHelper.template.getId(), new CallBack<CtripTravelInfo>() {
                                @Override
                                public void onFailed(int pcode, String codeType, String emsg) {
                                    ToastUtils.show(emsg);
                                }

                                @Override
                                public void onSuccess(CtripTravelInfo data, String codeType, String msg) {
                                    if (data != null && !TextUtils.isEmpty(data.getUrl())) {

                                        CommonWebViewActivity.startWithParams(reserveView.getContext(), data.getUrl(), new HashMap());

                                    }
                                }
                            });
                }
            });
        } else {
            btReserve.setVisibility(View.GONE);
        }
    }


    /**
     * Plain holder; every lookup goes through the ProcessShowView cast from itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
