/*
 * Shows a single-choice list of projects fetched from the server and returns the tapped project to
 * whoever opened the screen. The caller passes a SelectDataEvent through the intent, and if its
 * data field holds a ProjectInfo, that project's row is marked as chosen. initView loads the
 * projects once through getVisibleProjects into the list the adapter shares. A tap writes the item
 * and its layout position back into the same event, posts it on the default EventBus and closes
 * the screen. A failed load offers a retry through the empty view.
 */
package com.cydenix.invoice.ui.cost_sharing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.documents.ProjectInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectSharingActivity extends BaseBindingActivity<CommonRecyclerviewBinding> {
    private ProjectInfo selectedProject;
    private SelectDataEvent dataEvent;
    private BaseQuickAdapter adapter;
    /**
     * Intent extra key shared by start and initView; both must use it for the event to arrive.
     */
    private static final String selectDataEventKey = "SELECT_DATA_EVENT";
    /**
     * Backing list handed to the adapter by reference, so loadProjects appends to it and then
     * notifies the adapter rather than replacing it.
     */
    private List<ProjectInfo> projectList = new ArrayList<>();
    private View emptyView;

    /**
     * Launches the screen with the event to be filled in; the event travels as a Serializable
     * extra and is read back in initView.
     */
    public static void start(Context context, SelectDataEvent dataEvent) {
        Intent intent = new Intent(context, ProjectSharingActivity.class);
        intent.putExtra(selectDataEventKey, dataEvent);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setPageTitle("选择分摊项目");
        // A missing extra leaves dataEvent null and no row preselected.
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(selectDataEventKey);
        if (dataEvent != null) {
            Object obj = dataEvent.data;
            // Only a ProjectInfo payload counts as a previous choice; any other payload leaves
            // nothing checked.
            if (obj != null && obj instanceof ProjectInfo) {
                selectedProject = (ProjectInfo) obj;
            }
        }
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.commonRecyclerview.setAdapter(adapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_text, projectList) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ProjectInfo item) {
                TextView item_tv_name = helper.getView(R.id.item_tv_name);
                item_tv_name.setText(item.getName());
                // Every row first gets the unselected icon because rows are recycled; a reused
                // view would otherwise keep the checked icon of an earlier item.
                ViewUtil.setLeftDrawable(Utils.getContext(), item_tv_name, R.mipmap.select_normal);
                // Rows match by id, not by object identity, so a project passed in from another
                // screen still shows checked; a selection with a null id checks nothing.
                if (selectedProject != null && selectedProject.getId() != null && selectedProject.getId().equals(item.getId()))
                    ViewUtil.setLeftDrawable(Utils.getContext(), item_tv_name, R.mipmap.select_check);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataEvent.data = item;
                        // Position of the row as laid out at click time, sent back alongside the
                        // item.
                        dataEvent.lposition = helper.getLayoutPosition();
                        EventBus.getDefault().post(dataEvent);
                        // The result is posted before the screen finishes, so subscribers receive
                        // it while this activity is closing.
                        finish();
                    }
                });
            }
        });
        // The adapter shows this view only while projectList is empty, so one view serves both the
        // no-data and the no-network states.
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        adapter.setEmptyView(emptyView);
        loadProjects();
    }

    private void loadProjects() {
        BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
        serverApi.getVisibleProjects(new CallBack<List<ProjectInfo>>() {
            @Override
            public void onSuccess(List<ProjectInfo> listAll, String response, String msg) {
                // A null or empty result adds nothing, which leaves the empty view visible.
                if (!ListUtil.isEmpty(listAll)) {
                    projectList.addAll(listAll);
                }
                // Puts the empty view in its no-data state on every success; it only appears if
                // the list is still empty.
                EmptyErrorViewUtils.getInstance().showNoData(ProjectSharingActivity.this, emptyView);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                showMessage(msg);
                // Retry reruns loadProjects, which appends to projectList; a failed load added
                // nothing, so the retry starts from an empty list.
                EmptyErrorViewUtils.getInstance().showNoNetwork(ProjectSharingActivity.this, emptyView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadProjects();
                    }
                });
            }
        });
    }
}
