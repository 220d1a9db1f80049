/*
 * Lets the user pick a cost city, either by tapping a hot city or by drilling down a list from the
 * top level through up to two child levels, then returns the chosen CostCityInfo and closes. The
 * result goes to the static callback set by startWithCallback when there is one. Otherwise it is
 * posted on EventBus: as a CostCityEvent when the intent's type is zero or more, or as the
 * SelectDataEvent passed to startWithData, with its data filled in, when type is -1. Two server
 * calls feed the screen, both keyed by regionFlag: getPopularCities fills the hot grid, and
 * getCityList, also given the search text, fills the drill-down list. The level field is set only
 * through changeLevel and decides both how a list tap is handled and which tab headers show.
 */
package com.cydenix.invoice.ui.remembercost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectCityBinding;
import com.cydenix.invoice.ui.cost.GridSpacingItemDecoration;
import com.cydenix.invoice.util.FastClickUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择费用城市
 */
public class SelectCityActivity extends BaseBindingActivity<ActivitySelectCityBinding> implements View.OnClickListener {

    /**
     * No "type" extra is passed, so initView reads the default 0 and a pick is posted as a
     * CostCityEvent with type 0, unless a static callback is still set.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectCityActivity.class));
    }

    public static void startWithData(Context context, SelectDataEvent selectDataEvent) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        // initView checks for -1 to read the SelectDataEvent back; a later pick fills its data
        // field instead of posting a CostCityEvent.
        intent.putExtra("type", -1);
        intent.putExtra("selectData", selectDataEvent);
        context.startActivity(intent);
    }


    public static void startWithCallback(Context context, OnSelectCity callback) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        // The callback goes into a static field that every instance reads, not into the intent. It
        // takes priority over both EventBus paths until onDestroy clears it.
        selectCallback = callback;
        context.startActivity(intent);
    }

    public interface OnSelectCity {
        void onCitySelected(CostCityInfo city);
    }

    /**
     * When non-null, picks go only to this callback and no EventBus event is posted.
     */
    private static OnSelectCity selectCallback;

    /**
     * Zero or above means post a CostCityEvent carrying this value, and -1 means fill
     * selectDataEvent. Any other negative posts nothing, though the screen still finishes.
     */
    private int pickType;
    private SelectDataEvent selectDataEvent;
    // 0国内 1国外
    private int regionIndex;
    // 1省级 2市级 3区级
    private int level;

    // "0"国内 "1"国外
    private String regionFlag;
    // 搜索关键字
    private String searchKeyword;
    // 当前可选地址
    private List<CostCityInfo> provinceList;
    // 当前选择省份
    private CostCityInfo selectedProvince;
    // 已选地址
    private String selectedPath;
    //数据适配器
    private BaseQuickAdapter hotAdapter, listAdapter;
    // 异常打底
    private View emptyView;
    private BusinessServerApiImpl serverApi;


    @Override
    public void initView() {
        initBaseView();
        pickType = getIntent().getIntExtra("type", 0);
        if (pickType == -1) {
            selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra("selectData");
        }
        regionIndex = 0;

        // The hot grid has four columns with 10dp gaps, converted to pixels for the decoration.
        mBinding.ascRecyclerviewHot.setLayoutManager(new GridLayoutManager(this, 4));
        int spacing = SizeUtils.dp2px(10);
        // 分隔线
        mBinding.ascRecyclerviewHot.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        hotAdapter = new BaseQuickAdapter<CostCityInfo, BaseViewHolder>(R.layout.item_select_city_hot, null) {
            @Override
            public void convert(BaseViewHolder helper, CostCityInfo item) {
                helper.setText(R.id.isch_name, item.getName());
            }
        };
        mBinding.ascRecyclerviewHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot city is returned at once, whatever the current level, through the same
                // three-way choice as a list pick.
                CostCityInfo costCityInfo = (CostCityInfo) adapter.getItem(position);
                // A hot-city pick does not set a full name. It also skips the fast-click check.
                if (selectCallback == null) {
                    if (pickType >= 0) {
                        EventBus.getDefault().post(new CostCityEvent(costCityInfo, pickType));
                    } else if (pickType == -1) {
                        selectDataEvent.data = costCityInfo;
                        EventBus.getDefault().post(selectDataEvent);
                    }
                }else {
                    selectCallback.onCitySelected(costCityInfo);
                }
                finish();
            }
        });

        mBinding.ascRecyclerviewSelect.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new BaseQuickAdapter<CostCityInfo, BaseViewHolder>(R.layout.item_select_city_list, null) {
            @Override
            public void convert(BaseViewHolder helper, CostCityInfo item) {
                helper.setText(R.id.iscl_name, item.getName());
                // In this adapter, setGone with false hides the view and true shows it, so the
                // arrow appears only for items that have children to drill into.
                if (ListUtil.isEmpty(item.getChildren())) {
                    helper.setGone(R.id.iscl_img, false);
                } else {
                    helper.setGone(R.id.iscl_img, true);
                }
            }
        };
        mBinding.ascRecyclerviewSelect.setAdapter(listAdapter);

        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(mContext);
        // The empty view shows only when the list has no items; searchCities decides which message
        // it carries.
        listAdapter.setEmptyView(emptyView);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取当前对象
                CostCityInfo costCityInfo = (CostCityInfo) adapter.getItem(position);
                //当点击的是省级的时候
                if (level == 1) {
                    // At level 1 the path starts with this item's name. If the item has children,
                    // the list drills into them and the item is kept as selectedProvince. An item
                    // without children is returned with just its own name as full name.
                    selectedPath = (costCityInfo.getName());
                    if (!ListUtil.isEmpty(costCityInfo.getChildren())) {
                        changeLevel(2);
                        listAdapter.setNewData(costCityInfo.getChildren());
                        selectedProvince = costCityInfo;
                        return;
                    }
                    // The fast-click guard is checked only on a final pick, so drilling down is
                    // never throttled and a quick double tap cannot deliver the result twice.
                    if (!FastClickUtils.isNotFastClick("SelectCityActivity")) {
                        return;
                    }
                } else if (level == 2) {
                    // The path is rebuilt from selectedProvince on every level-2 tap. For example,
                    // province A and city B give "A,B", so going back and picking city C gives
                    // "A,C" rather than a growing string.
                    selectedPath = selectedProvince.getName() + "," + costCityInfo.getName();
                    // 市级
                    if (!ListUtil.isEmpty(costCityInfo.getChildren())) {
                        changeLevel(3);
                        listAdapter.setNewData(costCityInfo.getChildren());
                        return;
                    }
                    if (!FastClickUtils.isNotFastClick("SelectCityActivity")) {
                        return;
                    }
                } else if (level == 3) {
                    if (!FastClickUtils.isNotFastClick("SelectCityActivity")) {
                        return;
                    }
                    // Level 3 appends to the path built at level 2, turning "A,B" into "A,B,C".
                    // The guard runs first, so a rejected tap leaves the path unchanged.
                    selectedPath += ("," + costCityInfo.getName());
                }
                // The full name is written onto the item object taken from the adapter's list,
                // then the same three-way delivery as the hot grid follows.
                costCityInfo.setFullName(selectedPath);
                if (selectCallback == null) {
                    if (pickType >= 0) {
                        EventBus.getDefault().post(new CostCityEvent(costCityInfo, pickType));
                    } else if (pickType == -1) {
                        selectDataEvent.data = costCityInfo;
                        EventBus.getDefault().post(selectDataEvent);
                    }
                } else {
                    selectCallback.onCitySelected(costCityInfo);
                }
                finish();
            }
        });

        mBinding.ascSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchKeyword = mBinding.ascSearch.getText().toString();

                // Every edit returns to level 1, because the search result replaces the list with
                // a new top-level list.
                changeLevel(1);
                //无关键字时显示选择城市和热门城市
                if (StringUtils.isEmpty(searchKeyword)) {
                    mBinding.ascSelectCity.setVisibility(View.VISIBLE);
                    mBinding.ascHotCity.setVisibility(View.VISIBLE);
                    mBinding.ascRecyclerviewHot.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ascSelectCity.setVisibility(View.GONE);
                    mBinding.ascHotCity.setVisibility(View.GONE);
                    mBinding.ascRecyclerviewHot.setVisibility(View.GONE);
                }
                // false selects the "no search result" empty message, not the generic no-data one.
                searchCities(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The region flag and level must be set, and serverApi created, before the two loads
        // below, because both requests read regionFlag and call serverApi.
        regionFlag = "0";
        changeLevel(1);

        serverApi = new BusinessServerApiImpl();

        loadHotCities();
        // true selects the generic no-data empty message for the first load.
        searchCities(true);

        mBinding.ascBack.setOnClickListener(this);
        mBinding.ascInland.setOnClickListener(this);
        mBinding.ascForeign.setOnClickListener(this);
        mBinding.ascShengGroup.setOnClickListener(this);
        mBinding.ascShiGroup.setOnClickListener(this);
        mBinding.ascQuGroup.setOnClickListener(this);
        mBinding.ascClean.setOnClickListener(this);
    }

    private void loadHotCities() {
        serverApi.getPopularCities(regionFlag, new CallBack<List<CostCityInfo>>() {
            @Override
            public void onSuccess(List<CostCityInfo> obj, String code, String message) {
                // The response can arrive after the screen has started finishing; in that case the
                // UI update is skipped.
                if (isFinishing())
                    return;
                // An empty hot list hides the header and grid whatever the search state, and the
                // old hot data is left in the adapter.
                if (ListUtil.isEmpty(obj)) {
                    mBinding.ascHotCity.setVisibility(View.GONE);
                    mBinding.ascRecyclerviewHot.setVisibility(View.GONE);
                } else {
                    hotAdapter.setNewData(obj);
                    // 有搜索关键字时隐藏热门城市
                    if (StringUtils.isEmpty(searchKeyword)) {
                        mBinding.ascHotCity.setVisibility(View.VISIBLE);
                        mBinding.ascRecyclerviewHot.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ascHotCity.setVisibility(View.GONE);
                        mBinding.ascRecyclerviewHot.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // Failures only show the message; the hot grid keeps whatever it held before.
                showMessage(msg);
            }
        });
    }


    /**
     * 查询城市列表
     *
     * @param showNoData true 显示无数据界面
     */
    private void searchCities(boolean showNoData) {
        serverApi.getCityList(regionFlag, searchKeyword, new CallBack<List<CostCityInfo>>() {
            @Override
            public void onSuccess(List<CostCityInfo> obj, String code, String message) {
                if (isFinishing())
                    return;
                // 保存省份集合
                provinceList = obj;
                listAdapter.setNewData(obj);
                // The message is set on every success but seen only when obj is empty, since only
                // then does the adapter show its empty view.
                if (showNoData) {
                    EmptyErrorViewUtils.getInstance().showNoData(mContext, emptyView);
                } else {
                    EmptyErrorViewUtils.getInstance().showNoSearchResult(mContext, emptyView);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Only the level and the tab header styles change here; callers swap the list data themselves.
     * Level 1 hides the city and district tabs, level 2 shows the city tab in bold, and level 3
     * shows all three with the district tab in bold. Any other value sets level but changes no
     * views.
     */
    private void changeLevel(int level) {
        this.level = level;
        switch (level) {
            case 1:
                mBinding.ascSheng.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mBinding.ascShi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBinding.ascShi.setTextColor(getResColor(R.color.common_font_light_gray));
                mBinding.ascQu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBinding.ascQu.setTextColor(getResColor(R.color.common_font_light_gray));
                mBinding.ascShengLine.setVisibility(View.VISIBLE);
                mBinding.ascShiLine.setVisibility(View.GONE);
                mBinding.ascQuLine.setVisibility(View.GONE);
                mBinding.ascShi.setVisibility(View.GONE);
                mBinding.ascQu.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.ascSheng.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBinding.ascShi.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mBinding.ascShi.setTextColor(getResColor(R.color.common_font_dark_black));
                mBinding.ascQu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBinding.ascQu.setTextColor(getResColor(R.color.common_font_light_gray));
                mBinding.ascShengLine.setVisibility(View.GONE);
                mBinding.ascShiLine.setVisibility(View.VISIBLE);
                mBinding.ascQuLine.setVisibility(View.GONE);
                mBinding.ascShi.setVisibility(View.VISIBLE);
                mBinding.ascQu.setVisibility(View.GONE);
                break;
            case 3:
                mBinding.ascSheng.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBinding.ascShi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mBinding.ascShi.setTextColor(getResColor(R.color.common_font_dark_black));
                mBinding.ascQu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mBinding.ascQu.setTextColor(getResColor(R.color.common_font_dark_black));
                mBinding.ascShengLine.setVisibility(View.GONE);
                mBinding.ascShiLine.setVisibility(View.GONE);
                mBinding.ascQuLine.setVisibility(View.VISIBLE);
                mBinding.ascShi.setVisibility(View.VISIBLE);
                mBinding.ascQu.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The button styles are reapplied on every call, but data reloads only when the flag actually
     * changes. Tapping the active region again therefore keeps the current list and level. The
     * search keyword is kept and sent with the new region's request.
     */
    private void switchRegion(int region) {
        regionType = region;
        switch (region) {
            case 1:
                regionIndex = 0;
                mBinding.ascInland.setBackgroundResource(R.drawable.button_bg8);
                mBinding.ascForeign.setBackgroundResource(R.drawable.button_bg9);
                mBinding.ascInland.setTextColor(getResColor(R.color.common_font_blue));
                mBinding.ascForeign.setTextColor(getResColor(R.color.android_white));
                // When the region changes, the list resets to level 1 before the flag is updated
                // and both requests are sent.
                if (!"0".equals(regionFlag)) {
                    changeLevel(1);
                    regionFlag = "0";
                    loadHotCities();
                    searchCities(true);
                }
                break;
            case 2:
                regionIndex = 1;
                mBinding.ascInland.setBackgroundResource(R.drawable.button_bg10);
                mBinding.ascForeign.setBackgroundResource(R.drawable.button_bg11);
                mBinding.ascInland.setTextColor(getResColor(R.color.android_white));
                mBinding.ascForeign.setTextColor(getResColor(R.color.common_font_blue));
                if (!"1".equals(regionFlag)) {
                    changeLevel(1);
                    regionFlag = "1";
                    loadHotCities();
                    searchCities(true);
                }
                break;
        }
    }

    private int regionType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asc_back:
                finish();
                break;
            case R.id.asc_inland:
                switchRegion(1);
                break;
            case R.id.asc_foreign:
                switchRegion(2);
                break;
            case R.id.asc_sheng_group:
                // The province tab restores the saved top-level list without a request;
                // selectedPath is left as is and rebuilt by the next tap.
                if (level != 1) {
                    listAdapter.setNewData(provinceList);
                    changeLevel(1);
                }
                break;
            case R.id.asc_shi_group:
                if (level != 2) {
                    // The city tab reloads the children of the item chosen at level 1. A later
                    // level-2 tap rebuilds selectedPath from selectedProvince.
                    listAdapter.setNewData(selectedProvince.getChildren());
                    changeLevel(2);
                }
                break;
            case R.id.asc_clean:
                // Clearing the text fires afterTextChanged, which resets to level 1, shows the hot
                // section again and reruns the search with an empty keyword.
                mBinding.ascSearch.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static callback here makes later launches without a callback deliver
        // through EventBus again.
        selectCallback = null;
    }
}
