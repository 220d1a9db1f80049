/*
 * Lets the user pick a cost type either by stepping through the tree with CityControll or through
 * a text search, and returns the result to the opener through the default EventBus. The
 * SelectDataEvent and UserInfo come from the intent. The event's ids and the user's id decide
 * which tree the server returns, and the title in the event's parameterMap becomes the page title.
 * Once the tree arrives, an earlier choice stored as a list in the event's data is restored if it
 * still matches the tree. Both ways of picking end by putting the chosen list into the same event,
 * posting it and finishing.
 */
package com.cydenix.invoice.ui.costtype;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.widget.search.OnBNSearchListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityCityPickBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CostTypeActivity extends BaseBindingActivity<ActivityCityPickBinding> {

    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();

    /**
     * Tree roots from the server; null until getCostTypeTree succeeds.
     */
    private List<CostTypeTreeInfo> costTypeList;
    /**
     * Level limit copied into CityControll when the tree loads; 10 unless setMaxIndex is called
     * first.
     */
    private int maxIndex = 10;
    private static String dataEventKey = "DATA_EVENT";
    private SelectDataEvent dataEvent;
    private UserInfo userInfo;

    public CityControll getCityControll() {
        return cityControll;
    }

    /**
     * Null until the tree request succeeds, so callers of getCityControll must allow for that.
     */
    public CityControll cityControll;

    /**
     * Both extras are read back in initView; the user info supplies the id used in the tree
     * request.
     */
    public static void start(Context context, SelectDataEvent event, UserInfo userInfo) {
        Intent intent = new Intent(context, CostTypeActivity.class);
        intent.putExtra(dataEventKey, event);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        context.startActivity(intent);
    }

    /**
     * 设置最大级别
     */
    public void setMaxIndex(int max) {
        // Only reaches a CityControll created after this call, since the value is passed on when
        // the tree loads.
        maxIndex = max;
    }

    @Override
    public void initView() {
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(dataEventKey);
        // The title comes from the caller's parameterMap; an empty result keeps the default page
        // title.
        String title = String.valueOf(dataEvent.parameterMap.get("title"));
        if (!TextUtils.isEmpty(title)) {
            setPageTitle(title);
        }
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);

        BusinessServerApiImpl businessServerApi = new BusinessServerApiImpl();
        // The request uses the event's id and delId and the user's id; the controller is only
        // built in this callback, so the picker stays empty until the server answers.
        businessServerApi.getCostTypeTree(dataEvent.id, dataEvent.delId, userInfo.getId(), new CallBack<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> listAll, String response, String msg) {
                costTypeList = listAll;
                cityControll = new CityControll(binding.cityPickLyBottomview, binding.cityPickLyTopview, costTypeList);
                cityControll.setMaxIndex(maxIndex);
                // An earlier selection arrives as a list of tree items, from the root down to the
                // chosen level.
                if (dataEvent.data != null) {
                    List<CostTypeTreeInfo> temp = (List<CostTypeTreeInfo>) dataEvent.data;
                    List<CostTypeTreeInfo> ls = listAll;
                    if (!ListUtil.isEmpty(temp)) {
                        // Follows the stored ids down the tree: for each stored item it searches
                        // the current level, and a match moves ls to that item's children. A
                        // missing id, or a path that continues past an item with no children,
                        // leaves ls null.
                        for (int i = 0; i < temp.size(); i++) {
                            CostTypeTreeInfo pathItem = temp.get(i);
                            if (ListUtil.isEmpty(ls)) {
                                break;
                            }
                            boolean found = false;
                            for (CostTypeTreeInfo t : ls) {
                                if (t.getId().equals(pathItem.getId())) {
                                    found = true;
                                    // For the last stored item, ls stays on the level that
                                    // contains it, so it ends as the list to show under the final
                                    // tab.
                                    if (i == temp.size() - 1) {
                                        break;
                                    }
                                    if (!ListUtil.isEmpty(t.getChildList())) {
                                        ls = t.getChildList();
                                    } else {
                                        ls = null;
                                    }
                                }
                            }
                            if (!found) {
                                ls = null;
                                break;
                            }
                        }
                        // Restores the earlier choice only when the whole path was found. The
                        // stored path becomes the tabs, the last level's list is shown with the
                        // stored item highlighted, and that tab becomes current. For example, a
                        // stored [Travel, Hotel] shows Travel's children with Hotel highlighted on
                        // tab 1.
                        if (!ListUtil.isEmpty(ls)) {
                            cityControll.setSelectedPath(temp);
                            List<CostTypeTreeInfo> list = cityControll.getListAtLevel(temp.size() - 1);
                            cityControll.bindCityList(temp.get(temp.size() - 1).getId(), list);
                            cityControll.setCurrentLevel(temp.size() - 1);
                        }
                    }
                }
                // Registered after any restore, so restoring the old path cannot fire it; it fires
                // when the user completes a pick.
                cityControll.setCostTypeSelectListener(new CityControll.OnCostTypeSelectLinstener() {
                    @Override
                    public void onCostTypesSelected(List<CostTypeTreeInfo> listSelect) {
                        // Reuses the incoming event, so the receiver gets back its own ids and
                        // parameters along with the new path.
                        dataEvent.data = listSelect;
                        EventBus.getDefault().post(dataEvent);
                        finish();
                    }
                });

            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // On failure only the message is shown; the controller stays null and the tree
                // area stays empty.
                showMessage(msg);
            }
        });
        binding.lySearch.setHidenCancel(true);
        binding.lySearch.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String content) {
                // Non-empty text swaps the tree picker for the result list and starts a server
                // search.
                if (!TextUtils.isEmpty(content)) {
                    binding.cityPickLyBottomview.setVisibility(View.GONE);
                    binding.cityPickLyTopview.setVisibility(View.GONE);
                    binding.searchRecyclerview.setVisibility(View.VISIBLE);
                    searchCostTypes(content);
                } else {
                    // Clearing the text empties the result data in place and brings back the tree
                    // picker and its tabs.
                    searchAdapter.getData().clear();
                    binding.cityPickLyBottomview.setVisibility(View.VISIBLE);
                    binding.cityPickLyTopview.setVisibility(View.VISIBLE);
                    binding.searchRecyclerview.setVisibility(View.GONE);
                    binding.tvNodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClear() {

            }
        });
        binding.searchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; setNewData fills it after each search.
        binding.searchRecyclerview.setAdapter(searchAdapter = new BaseQuickAdapter<CostTypeTreeInfo, BaseViewHolder>(R.layout.item_address, null) {
            @Override
            public void convert(@NonNull @NotNull BaseViewHolder helper, CostTypeTreeInfo item) {
                // Row text is "number-name" when a number exists, otherwise just the name.
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(item.getNumber())) {
                    builder.append(item.getNumber()).append("-");
                }
                helper.setText(R.id.textview, builder.append(item.getName()));
                ImageLoader.loadImage(item.getIcon(), (SimpleDraweeView) helper.getView(R.id.img_icon));

            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped hit returns its plist in place of a tree path; a hit with an empty
                // plist ignores the tap.
                CostTypeTreeInfo hit = (CostTypeTreeInfo) adapter.getItem(position);
                if (!ListUtil.isEmpty(hit.getPlist())) {
                    dataEvent.data = hit.getPlist();
                    EventBus.getDefault().post(dataEvent);
                    finish();
                }
            }
        });
    }

    /**
     * Assigned in initView before any search can run, and used by both the search listener and
     * searchCostTypes.
     */
    private BaseQuickAdapter searchAdapter;

    /**
     * Each call sends a new request; the results replace the list, and the no-data label shows
     * only for an empty or null result. A failed request leaves the previous results and label
     * unchanged.
     */
    private void searchCostTypes(String text) {
        serverApi.searchCostTypes(text, new CallBack<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> listAll, String response, String msg) {
                searchAdapter.setNewData(listAll);
                binding.tvNodata.setVisibility(View.GONE);
                if (ListUtil.isEmpty(listAll)) {
                    binding.tvNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
            }
        });
    }
}
