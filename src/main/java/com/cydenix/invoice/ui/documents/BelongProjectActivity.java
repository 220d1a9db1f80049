/*
 * Lists a company's projects page by page and lets the user pick one. The choice is reported by
 * filling the SelectDataEvent received in the intent and posting it on the default EventBus before
 * finishing. initView reads the intent, marks the earlier choice via selectedId, sets up the
 * adapter and the refresh layout, then autoRefresh starts the first load. Pull-to-refresh resets
 * page to 0 and load-more continues from it; both go through loadProjects, whose success callback
 * either replaces or extends the shared projects list. Status codes map to an icon and a text
 * colour through two parallel helpers.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.project.ProjectVO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityBelongProjectBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smartrefresh.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BelongProjectActivity extends BaseBindingActivity<ActivityBelongProjectBinding> {
    //公司id
    private static final String PARAM_COMPANY_ID = "PARAM_COMPANY_ID";
    private static final String SELECT_DATA_EVENT = "SELECT_DATA_EVENT";
    private BusinessServerApiImpl serverApi;
    private String companyId;
    /**
     * Count of pages loaded so far, which is also the page index sent with the next request;
     * refresh resets it to 0 and only a successful load advances it.
     */
    private int page;
    /**
     * Backing list of the adapter once the first page arrives; later pages are appended to it in
     * place.
     */
    private List<ProjectVO> projects;
    public BaseQuickAdapter adapter;
    private View emptyView;
    private SelectDataEvent dataEvent;
    /**
     * Id of the project chosen earlier, highlighted in the list; null when nothing was chosen yet.
     */
    private String selectedId;

    /**
     * dataEvent must be non-null because initView reads its data field, and that data, if set,
     * must be a ProjectVO.
     */
    public static void start(Context context, String companyId, SelectDataEvent dataEvent) {
        Intent intent = new Intent(context, BelongProjectActivity.class);
        intent.putExtra(PARAM_COMPANY_ID, companyId);
        intent.putExtra(SELECT_DATA_EVENT, dataEvent);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setPageTitle("选择所属项目");

        serverApi = new BusinessServerApiImpl();
        companyId = getIntent().getStringExtra(PARAM_COMPANY_ID);
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_EVENT);
        // A previous selection travels in the event itself, so reopening the picker shows it
        // checked.
        if (dataEvent.data!=null){
            ProjectVO data = (ProjectVO) dataEvent.data;
            selectedId = data.getId();
        }

        ((ActivityBelongProjectBinding) binding).commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityBelongProjectBinding) binding).commonRecyclerview.setAdapter(adapter = new BaseQuickAdapter<ProjectVO, BaseViewHolder>(
                R.layout.belong_project_item, null) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, final ProjectVO item) {
                // Rows are not recycled, so the views and listeners bound below stay tied to this
                // row's item.
                helper.setIsRecyclable(false);
                final CheckBox mCheckBox = helper.getView(R.id.cb_check);
                View childView = helper.getView(R.id.m_check_layout);
                View item_layout = helper.getView(R.id.ly_content);

                // Sets the checked look before the change listener is attached further down, so
                // binding a selected row on its first pass does not post the event.
                if (item.getId() != null && item.getId().equals(selectedId)) {
                    mCheckBox.setChecked(true);
                    childView.setBackgroundColor(BelongProjectActivity.this.getResColor(R.color.common_bg_blue));
                    item_layout.setBackgroundResource(R.drawable.btn_round_blue_bg8);
                } else {
                    mCheckBox.setChecked(false);
                    childView.setBackgroundColor(BelongProjectActivity.this.getResColor(R.color.color_e3e5eb));
                    item_layout.setBackgroundColor(BelongProjectActivity.this.getResColor(R.color.transparent));
                }
                helper.setText(R.id.tv_project_name, item.getName())
                        .setText(R.id.tv_status, item.getProjectStatusName())
                        .setText(R.id.tv_number, item.getCode())
                        .setImageResource(R.id.img_status, getStatusIcon(item.getProjectStatus()))
                        .setTextColor(R.id.tv_status, getResColor(getStatusColorRes(item.getProjectStatus())))
                        .setText(R.id.tv_project_manager, "项目负责人：" + item.getManagerNames());
                // Any change of the box selects this project: it forces the box back to checked,
                // highlights the row, stores the item in the event, posts it and closes the
                // screen. Tapping an already checked box therefore also counts as choosing it.
                mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    mCheckBox.setChecked(true);
                    childView.setBackgroundColor(getResColor(R.color.common_bg_blue));
                    item_layout.setBackgroundResource(R.drawable.btn_round_blue_bg8);
                    dataEvent.data = item;
                    EventBus.getDefault().post(dataEvent);
                    finish();
                });
            }
        });

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_default_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProjectVO item = (ProjectVO) adapter.getItem(position);
            if (item == null) {
                return;
            }
            final CheckBox mCheckBox = view.findViewById(R.id.cb_check);
            View childView = view.findViewById(R.id.m_check_layout);
            View item_layout = view.findViewById(R.id.ly_content);
            // Checking an unchecked box fires its listener, which posts the project and finishes.
            if (!mCheckBox.isChecked()) {
                mCheckBox.setChecked(true);
                return;
            }
            // Reached only when the box is already checked; there setChecked(true) would not fire
            // the listener, so the selection is posted directly.
            childView.setBackgroundColor(getResColor(R.color.common_bg_blue));
            item_layout.setBackgroundResource(R.drawable.btn_round_blue_bg8);
            dataEvent.data = item;
            EventBus.getDefault().post(dataEvent);
            finish();
        });

        ((ActivityBelongProjectBinding) binding).refreshlayout.setOnRefreshListener(this::onRefresh);
        ((ActivityBelongProjectBinding) binding).refreshlayout.setOnLoadMoreListener(this::onLoadMore);
        ((ActivityBelongProjectBinding) binding).refreshlayout.autoRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadProjects();
    }

    private void loadProjects() {
        serverApi.getProjectPageList(page, companyId, new CallBack<BaseListResponse<ProjectVO>>() {
            @Override
            public void onSuccess(BaseListResponse<ProjectVO> pageList, String response, String msg) {
                // Advanced before the branch below, so after the first page page is 1 and the list
                // is replaced, while after later pages it is 2 or more and results are appended.
                // Example: refresh sets 0, success makes it 1 and replaces; load-more then
                // requests 1, success makes it 2 and appends.
                BelongProjectActivity.this.page++;//记录当前页
                ((ActivityBelongProjectBinding) binding).refreshlayout.finishRefresh(true);
                // isLast decides whether the refresh layout keeps offering load-more.
                if (pageList.isLast()) {
                    ((ActivityBelongProjectBinding) binding).refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    ((ActivityBelongProjectBinding) binding).refreshlayout.finishLoadMore(true);
                }
                if (page <= 1) {
                    ((ActivityBelongProjectBinding) binding).refreshlayout.resetNoMoreData();
                    projects = pageList.getContent();
                    adapter.setNewData(projects);
                    ((ActivityBelongProjectBinding) binding).commonRecyclerview.scrollToPosition(0);
                } else {
                    // Appending and notifying updates what is shown because setNewData was handed
                    // this same list.
                    projects.addAll(pageList.getContent());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ((ActivityBelongProjectBinding) binding).refreshlayout.finishRefresh(false);
                ((ActivityBelongProjectBinding) binding).refreshlayout.finishLoadMore(false);
                // page is not advanced on failure, so a retry or the next load-more asks for the
                // same page again.
                BelongProjectActivity.this.showToast(msg);
                // Swaps the empty view for a no-network view whose click reloads through onRetry.
                EmptyErrorViewUtils.getInstance().showNoNetwork(BelongProjectActivity.this, emptyView, v -> onRetry(v));
                adapter.setEmptyView(emptyView);
            }
        });

    }

    private void onRetry(View v) {
        loadProjects();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        loadProjects();
    }

    /**
     * Text colour for a status code; 2 and 5 share a colour, and any code outside 0 to 5 falls
     * back to that same colour.
     */
    private int getStatusColorRes(int projectStatus) {
        if (projectStatus == 0) {
            return R.color.common_bg_brght_red;
        } else if (projectStatus == 1) {
            return R.color.zx_chat_from_bg;
        } else if (projectStatus == 2 || projectStatus == 5) {
            return R.color.common_font_light_blue;
        } else if (projectStatus == 3) {
            return R.color.common_font_light_gray;
        } else if (projectStatus == 4) {
            return R.color.yellow_FFAE4B;
        }
        return R.color.common_font_light_blue;
    }

    /**
     * Same as a refresh without the pull gesture: restarts from page 0.
     */
    public void resetAndLoad() {
        page = 0;
        loadProjects();
    }

    /**
     * Icon counterpart of getStatusColorRes with the same grouping: 2, 5 and any unknown code
     * share one icon.
     */
    public int getStatusIcon(int projectStatus) {
        if (projectStatus == 0) {
            return R.mipmap.icon_list_false;
        } else if (1 == projectStatus) {
            return R.mipmap.icon_list_complete;
        } else if (2 == projectStatus || 5 == projectStatus) {
            return R.mipmap.icon_list_ing;
        } else if (3 == projectStatus) {
            return R.mipmap.icon_list_warning;
        } else if (4 == projectStatus) {
            return R.mipmap.icon_list_abandon;
        } else {
            return R.mipmap.icon_list_ing;
        }
    }
}
