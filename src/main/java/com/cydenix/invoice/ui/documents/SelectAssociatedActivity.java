/*
 * Lets the user pick up to 50 associated application forms from a paged server list and hands the
 * picks back through the event bus. start packs a SelectDataEvent into the intent, and initViews
 * unpacks it and seeds selectedList from its data. initViews then wires the adapter, the refresh
 * and load-more listeners, and loads the first page. Each successful loadData callback advances
 * pageIndex, marks rows whose id is already in selectedList, and either replaces or extends
 * dataList. Tapping a row toggles its select flag and keeps selectedList in step, and the confirm
 * button writes selectedList back into the same event, posts it and closes.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.receipts.MyDocumentsFragment;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletec.model.BaseListResponse;
import com.briletec.model.documents.AssociatedDataInfo;
import com.briletec.model.documents.SelectDataEvent;

import app.invoice.main.util.AssociatedDataUtils;
import app.common.base.core.network.ApiCallback;
import app.common.data.api.service.TemplateApiClient;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择关联申请单
 *
 */

public class SelectAssociatedActivity extends BaseActivity {

    @BindView(R.id.asad_refreshlayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.asad_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.asad_bottom_group)
    public RelativeLayout mRelativeLayout;


    /**
     * Index of the last page loaded, where -1 means nothing is loaded yet. loadData requests
     * pageIndex + 1 and the success callback increments it, so the first successful page is 0.
     */
    public int pageIndex;
    public TemplateApiClient documentService;
    public BaseQuickAdapter adapter;
    /**
     * Same list instance handed to the adapter on page 0, so later pages appended here show up
     * after notifyDataSetChanged.
     */
    public List<AssociatedDataInfo> dataList;
    /**
     * yyyy-MM-dd string of the date when initViews ran, which isToday compares against.
     */
    public String today;
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM.dd HH:mm");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public boolean loadFirst = true;
    /**
     * Event received from the caller; the same object is reused and posted back with its data
     * replaced by selectedList.
     */
    public SelectDataEvent data;


    /**
     * Type values passed as the second and third arguments of every getAssociatedList call.
     */
    public String adoptType = "ADOPT";
    public String applyType = "APPLY";

    /**
     * 选择关联单据入口
     *
     * @param context
     * @param data    只接受SelectDataEvent.data为List<AssociatedDataInfo>形式
     */
    public static void start(Context context, SelectDataEvent data) {
        Intent intent = new Intent(context, SelectAssociatedActivity.class);
        // The event travels as a Serializable extra under "selectData", which initViews reads back
        // with the same key.
        intent.putExtra("selectData", data);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {

        setBarTitle("添加关联申请单");
        data = (SelectDataEvent) getIntent().getSerializableExtra("selectData");
        // When the event carries a list, that same list becomes selectedList and is edited in
        // place by row taps; otherwise a fresh empty list is used.
        if (data.data!=null) {
            selectedList = (List<AssociatedDataInfo>) data.data;
        } else {
            selectedList = new ArrayList<>();
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows start with no data, and the list arrives later through setNewData on page 0. Status
        // text colour and status icon come from MyDocumentsFragment helpers keyed by getStatus,
        // and the check icon mirrors the item's select flag.
        adapter = new BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>(R.layout.item_select_associated_view, null) {
            @Override
            public void convert(BaseViewHolder viewHolder, AssociatedDataInfo data) {
                viewHolder.setText(R.id.isav_name, data.getUserName())
                        .setText(R.id.isav_type, data.getBillTypeName())
                        .setText(R.id.isav_date, data.getShowTime())
                        .setText(R.id.isav_reason, data.getReason())
                        .setText(R.id.isav_money, data.getNumberStr())
                        .setText(R.id.isav_status, data.getStatusName())
                        //设置状态
                        .setTextColor(R.id.isav_status, getResColor(MyDocumentsFragment.getStatusColorRes(data.getStatus())))
                        .setImageResource(R.id.isav_status_img, MyDocumentsFragment.getStatusImageRes(data.getStatus()))
                        //是否被选中
                        .setImageResource(R.id.isav_select, data.select ? R.mipmap.select_check : R.mipmap.select_normal)
                ;
            }
        };
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_default_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssociatedDataInfo good = (AssociatedDataInfo) adapter.getItem(position);
                // With 50 items already selected, a tap on an unselected row is ignored, while
                // taps on selected rows still go through so they can be deselected. For example,
                // with 50 picked, tapping a 51st row does nothing, but tapping one of the 50 drops
                // the count to 49.
                if (!good.select && selectedList.size() == 50) {
                    //当前已选中的数据不受影响.
                    return;
                }
                good.select = !good.select;

                if (!good.select) {
                    // Removal matches by id rather than by object, since selectedList can hold
                    // instances from the caller's event or an earlier page that are different
                    // objects with the same id. The break ends the loop right after the removal,
                    // before the changed list is iterated again.
                    for (AssociatedDataInfo associatedDataInfo : selectedList) {
                        if (associatedDataInfo.getId().equals(good.getId())) {
                            selectedList.remove(associatedDataInfo);
                            break;
                        }
                    }
                } else {
                    // Adds the row object itself, so a later deselect of the same id finds it
                    // through the loop above.
                    selectedList.add(good);
                }
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh resets pageIndex to -1, so the next request asks for page 0 and
                // the success path replaces dataList instead of appending to it.
                pageIndex = -1;
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps pageIndex, so it requests the page after the last one loaded.
                loadData();
            }
        });
        // pageIndex must be set and documentService created before the first loadData call, since
        // loadData reads both.
        pageIndex=-1;
        today = dateFormat.format(new Date());
        documentService = new TemplateApiClient();
        loadData();


    }

    /**
     * Compares the yyyy-MM-dd form of a millisecond timestamp with today, so any time on the same
     * calendar day as initViews gives true.
     */
    private boolean isToday(long time) {
        String date = dateFormat.format(time);
        if (date.equals(today)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_associated);
    }

    //已选中的关联单据
    public List<AssociatedDataInfo> selectedList;

    /**
     * Requests page pageIndex + 1 with the adopt and apply types and every other filter null.
     */
    private void loadData() {

        documentService.getAssociatedList(pageIndex + 1,
                adoptType, applyType, null,
                null, null, null,
                                        null, null, null, new ApiCallback<BaseListResponse<AssociatedDataInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<AssociatedDataInfo> model, String statusCode, String msg) {
                // A response arriving after the activity started finishing is dropped, which
                // leaves pageIndex unchanged.
                if (isFinishing()) {
                    return;
                }
                pageIndex++;
                if (mRecyclerView == null) return;
                mRefreshLayout.finishRefresh(true);
                // On the last page, load-more switches to the no-more-data state so no further
                // pages are requested.
                if (model.isLast()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore(true);
                }

                if (pageIndex == 0) AssociatedDataUtils.prepare(model.getContent());
                // Rows whose id is already in selectedList are marked selected before they reach
                // the adapter, so earlier picks stay checked after a refresh or a new page.
                refreshSelection(model.getContent());

                // Page 0 swaps in the response list as dataList, and later pages append to that
                // same list, which the adapter already shows.
                if (pageIndex == 0) {
                    dataList = model.getContent();
                    adapter.setNewData(dataList);
                } else {
                    dataList.addAll(model.getContent());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int statusCode, String rawResponseBody, String msg) {
                // Both refresh and load-more are finished as failed, because either one may have
                // started the request. pageIndex is unchanged, so a retry asks for the same page.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                showToast(msg);
            }
        });
    }

    /**
     * Writes selectedList into the event received at start, posts that event and closes, so
     * subscribers get the same SelectDataEvent object now carrying the picks.
     */
    @OnClick({R.id.asad_btn})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.asad_btn:
                data.data = selectedList;
                EventBus.getDefault().post(data);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Marks each item in datas whose id matches any selected entry; it only sets select to true
     * and never clears it. The cost is selected count times page size, for example 50 selected and
     * 20 rows give 1000 id comparisons.
     */
    private void refreshSelection(List<AssociatedDataInfo> datas) {
        for (AssociatedDataInfo selected : this.selectedList) {
            for (AssociatedDataInfo data : datas) {
                if (selected.getId().equals(data.getId())) {
                    data.select = true;
                }
            }
        }
    }

}
