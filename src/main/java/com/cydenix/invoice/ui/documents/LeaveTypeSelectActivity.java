/*
 * Shows a single-choice list of LeaveTypeInfo items. start() packs a title, a SelectDataEvent and
 * the list into the Intent, and initData unpacks them, fills leaveTypes and binds a
 * BaseQuickAdapter. Each row shows getFullName() and gets a check icon when the name matches the
 * event's current data. Tapping a row writes the chosen item and its adapter position into the
 * SelectDataEvent, posts it on the default EventBus and finishes the activity. The caller
 * therefore receives the choice as an event, not as an activity result.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//请假类型选择界面
public class LeaveTypeSelectActivity extends BaseBindingActivity<CommonRecyclerviewBinding> {
    private static final String SELECT_DATA_EVENT_KEY = "SELECT_DATA_EVENT";
    private static final String PARAM_LIST_INFO_KEY="PARAM_LIST_INFO";
    private static final String TITLE_KEY="title";
    private List<LeaveTypeInfo> leaveTypes = new ArrayList<>();
    private SelectDataEvent selectDataEvent;

    /**
     * The list has to be an ArrayList because putExtra stores it as Serializable. The
     * SelectDataEvent is serialized the same way, so the object later posted back is a
     * deserialized copy and not the instance passed in here.
     */
    public static void start(Context context, String title, SelectDataEvent selectDataEvent, ArrayList<LeaveTypeInfo> list) {
        Intent intent = new Intent(context, LeaveTypeSelectActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(SELECT_DATA_EVENT_KEY, selectDataEvent);
        intent.putExtra(PARAM_LIST_INFO_KEY, list);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        setTitleText(getIntent().getStringExtra(TITLE_KEY));
        // This is an unchecked cast. A missing or empty list leaves leaveTypes empty, and the
        // screen then shows no rows.
        List<LeaveTypeInfo> list = (List<LeaveTypeInfo>) getIntent().getSerializableExtra(PARAM_LIST_INFO_KEY);
        // This is null when the activity was started without an event; convert checks for null
        // before comparing against the current selection.
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_EVENT_KEY);
        if (null != list &&!list.isEmpty()) {
            leaveTypes.addAll(list);
        }

        ((CommonRecyclerviewBinding) viewBinding).commonRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        ((CommonRecyclerviewBinding) viewBinding).commonRecyclerview.setAdapter(new BaseQuickAdapter<LeaveTypeInfo, BaseViewHolder>(R.layout.item_text, leaveTypes) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, final LeaveTypeInfo info) {
                TextView textView = holder.getView(R.id.item_tv_name);
                textView.setText(info.getFullName());

                // Each row first gets the unchecked icon because recycled rows may still show the
                // check from an earlier bind.
                ViewUtil.setLeftDrawable(Utils.getContext(), textView, R.mipmap.select_normal);
                // A row counts as selected when the string form of data equals its full name, so
                // several rows with the same name would all show the check.
                if(selectDataEvent !=null && selectDataEvent.data!=null && selectDataEvent.data.toString().equals(info.getFullName())){
                    ViewUtil.setLeftDrawable(Utils.getContext(), textView, R.mipmap.select_check);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDataEvent.data = info;
                        // The position is read when the row is tapped, not captured when it is
                        // bound, so it stays correct even after rows shift.
                        selectDataEvent.lposition=holder.getAdapterPosition();
                        // The same event that arrived in the Intent is posted back, so any other
                        // fields the caller filled in return unchanged.
                        EventBus.getDefault().post(selectDataEvent);
                        finish();
                    }
                });
            }
        });
    }
}
