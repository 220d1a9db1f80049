/*
 * Lets the user pick a cost type from a tree loaded from the server. The list first shows the top
 * level. Tapping an item with children swaps the adapter data to those children and moves the
 * header to the second tab. Tapping a leaf tags it with the current tab level and parent name,
 * posts it on EventBus and finishes. The launch "type" decides what is posted: with 1, the leaf
 * itself, and a preselected id is marked with a check; with -1, the SelectDataEvent passed in, now
 * carrying the leaf. treeList keeps the top level so the first tab can restore it.
 */
package com.cydenix.invoice.ui.remembercost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.cost.CostTypeTreeInfo;
import com.briletec.model.documents.SelectDataEvent;

import com.cydenix.common.util.ListUtil;
import lib.common.base.core.network.ApiCallback;
import lib.common.base.core.util.ImageUtil;
import lib.common.data.api.model.TemplateApiClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CostTypeActivity extends BaseActivity {

    @BindView(R.id.act_type1)
    public TextView mType1;

    @BindView(R.id.act_type2)
    public TextView mType2;

    @BindView(R.id.act_type1_line)
    public View mLine1;

    @BindView(R.id.act_type2_line)
    public View mLine2;

    @BindView(R.id.act_recyclerview)
    public RecyclerView mRecyclerView;
    /**
     * Its data is the top level, a set of children, or empty while the load is still running.
     */
    public BaseQuickAdapter adapter;

    public int currentTab = 1; //默认1,  当前是第一个tab级还是第二个tab级
    /**
     * Id of the leaf to mark with a check; it is replaced from the intent only in mode 1.
     */
    public String selectId = ""; //选中
    /**
     * Name of the item whose children are listed now; it is copied onto the chosen leaf and stays
     * null for a leaf picked at the top level.
     */
    public String parentName;
    public List<CostTypeTreeInfo> treeList;
    public TemplateApiClient treeModel;
    /**
     * 1 or -1 from the starters, or 0 if the extra is missing; with 0 a leaf tap posts nothing but
     * still finishes.
     */
    public int selectType;
    public SelectDataEvent selectData;

    /**
     * Mode 1: the chosen leaf is posted directly, and the leaf with this id is shown as selected.
     */
    public static void startWithSelectId(Context context, String selectId) {
        Intent intent = new Intent(context, CostTypeActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("selectId", selectId);
        context.startActivity(intent);
    }

    /**
     * Mode -1: the given event is filled with the chosen leaf and posted back.
     */
    public static void startWithSelectData(Context context, SelectDataEvent selectData) {
        Intent intent = new Intent(context, CostTypeActivity.class);
        intent.putExtra("type", -1);
        intent.putExtra("selectData", selectData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_cost_type);
    }

    /**
     * Only the first tab group reacts. When the second level is shown, it returns to the top-level
     * list saved in treeList.
     */
    @OnClick({R.id.act_group_type1, R.id.act_group_type2})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.act_group_type1:
                if (currentTab != 1) {
                    selectTab(1);
                    adapter.setNewData(treeList); //恢复原来的数据
                }
                break;
        }
    }


    @Override
    public void initView() {
        setMainTitle("费用类型");

        selectType = getIntent().getIntExtra("type", 0);
        if (selectType == 1) {
            selectId = getIntent().getStringExtra("selectId");
        }else if(selectType == -1){
            selectData = (SelectDataEvent) getIntent().getSerializableExtra("selectData");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A leaf shows a check only when its id equals selectId; resource 0 clears the image a
        // recycled row may still hold. Items with children show a "more" arrow instead.
        adapter = new BaseQuickAdapter<CostTypeTreeInfo, BaseViewHolder>(R.layout.item_cost_type_select, null) {
            @Override
            public void convert(BaseViewHolder holder, CostTypeTreeInfo item) {
                holder.setText(R.id.icts_name, item.getName());
                ImageUtil.loadImage(item.getIcon(), (SimpleDraweeView) holder.getView(R.id.icts_img));
                if (ListUtil.isEmpty(item.getChildList())) {
                    if (selectId.equals(item.getId())) {
                        holder.setImageResource(R.id.icts_select, R.mipmap.icon_right_s);
                    } else {
                        holder.setImageResource(R.id.icts_select, 0);
                    }
                } else {
                    holder.setImageResource(R.id.icts_select, R.mipmap.more_g);
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The adapter shows this view whenever it has no items, such as before the tree loads or
        // after a failed load.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.empty_default_view, null);
        adapter.setEmptyView(v);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CostTypeTreeInfo info = (CostTypeTreeInfo) adapter.getItem(position);
                if (ListUtil.isEmpty(info.getChildList())) { //没有下一级
                    // rank records the level the leaf was picked on: 1 from the top list, 2 after
                    // opening a parent.
                    info.rank = currentTab;
                    info.parentName = parentName;
                    if(selectType == 1){
                        EventBus.getDefault().post(info);
                    }else if(selectType == -1){
                        // The caller's event object gets the leaf as its data and is posted back,
                        // not the leaf itself.
                        selectData.data = info;
                        EventBus.getDefault().post(selectData);
                    }
                    finish();
                } else {
                    // A child that has its own children opens the same way: the header stays on
                    // tab 2 and parentName becomes that child's name.
                    CostTypeActivity.this.adapter.setNewData(info.getChildList());
                    parentName = info.getName();
                    selectTab(2);
                }
            }
        });
        // The header is set to the first level before the request, so it is correct while the list
        // is still empty.
        selectTab(1);
        treeModel = new TemplateApiClient();
        treeModel.loadTree(new ApiCallback<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> data, String message, String key) {
                // The top level is kept so the first tab can restore it after drilling down.
                treeList = data;
                adapter.setNewData(treeList);
            }

            @Override
            public void onFailure(int status, String errContent, String message) {
                showToast(message);
            }
        });

    }

    /**
     * Tab 1 shows only the first title, bold and underlined. Tab 2 shows both titles with the
     * second bold, darker and underlined. Other values change nothing.
     */
    private void selectTab(int type) {
        this.currentTab = type;
        switch (type) {
            case 1:
                mType1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mType2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mType2.setTextColor(getColorCompat(R.color.common_font_light_gray));

                mType1.setVisibility(View.VISIBLE);
                mType2.setVisibility(View.GONE);

                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.GONE);

                break;
            case 2:
                mType1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mType2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mType2.setTextColor(getColorCompat(R.color.common_font_dark_black));
                mType1.setVisibility(View.VISIBLE);
                mType2.setVisibility(View.VISIBLE);

                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
