/*
 * Combines a tab strip (CityTopView) and a list (CityBottomView) into a step-by-step picker for a
 * cost-type tree. selectedPath holds one entry per level and ends with a 请选择 placeholder while a
 * choice is still open. The top view shows this path as tabs, and its currentIndex says which
 * level the list shows. Picking an item with children loads them into the list and opens the next
 * level; picking a leaf, or any item at or beyond maxIndex, completes the path and hands it to the
 * cost-type listener. Tapping a tab rebuilds that level's list from allTypes by following the ids
 * in selectedPath.
 */
package com.cydenix.invoice.ui.costtype;

import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.common.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CityControll implements CityBottomView.OnCitySelectLinstener, CityTopView.OnCityTabLinstener {
    private List<CostTypeTreeInfo> allTypes = new ArrayList<>();
    private CityBottomView bottomView;
    private CityTopView topView;
    /**
     * Deepest level index at which a pick ends the selection regardless of children; 10 until
     * setMaxIndex is called.
     */
    private int maxIndex = 10;
    /**
     * Configured limit that onCitySelected copies back into maxIndex on every pick.
     */
    private int initialMaxIndex = 10;
    /**
     * True only after a leaf pick or a pick at the limit; reset when the path is extended again.
     */
    private boolean completed;
    /**
     * Chosen items from the root down; this same list object is handed to the top view, to the
     * listener and out of getCompletedSelection, so later picks change it for all of them.
     */
    private List<CostTypeTreeInfo> selectedPath = new ArrayList<>();

    /**
     * Starts at the root: the whole top level in the list with nothing highlighted, and a single
     * placeholder tab.
     */
    public CityControll(CityBottomView bottomView, CityTopView topView, List<CostTypeTreeInfo> types) {
        this.bottomView = bottomView;
        this.topView = topView;
        allTypes.clear();
        allTypes.addAll(types);
        this.bottomView.setData(allTypes, null);
        this.bottomView.setOnCitySelectLinstener(this);
        this.topView.setOnCityTabLinstener(this);
        selectedPath.add(createPlaceholder());
        this.topView.setCitySelect(selectedPath);
    }

    /**
     * Placeholder tab with only a name; no id is set on it.
     */
    private CostTypeTreeInfo createPlaceholder() {
        CostTypeTreeInfo info = new CostTypeTreeInfo();
        info.setName("请选择");
        return info;
    }

    public interface OnCostTypeSelectLinstener {
        void onCostTypesSelected(List<CostTypeTreeInfo> listSelect);
    }

    private OnCostTypeSelectLinstener costTypeListener;

    @Override
    public void onTabSelected(String currentid, int index) {
        // Rebuilds the tapped level's list with the tab's id highlighted; for example, tapping tab
        // 0 with the path [Travel, Hotel] shows the root items with Travel highlighted.
        List<CostTypeTreeInfo> list = getListAtLevel(index);
        bindCityList(currentid, list);
    }

    @Override
    public void onCitySelected(CostTypeTreeInfo addressCityInfo) {
        if (addressCityInfo == null) {
            return;
        }
        // Level the list currently shows, taken from the top view's current tab.
        int currentLevel = topView.getCurrentIndex();
        // Replaces whatever this level held, either the placeholder or an earlier pick.
        if (currentLevel < selectedPath.size()) {
            selectedPath.set(currentLevel, addressCityInfo);
        }
        // Drops every deeper level; for example, re-picking X at level 1 of [A, B, C] leaves [A,
        // X] before any new placeholder is added.
        for (int i = selectedPath.size() - 1; i > currentLevel; i--) {
            selectedPath.remove(i);
        }
        //达到最大选择层级
        maxIndex = initialMaxIndex;
        // At or beyond the limit the pick counts as final and is passed to the listener.
        if (topView.getCurrentIndex() >= maxIndex) {
            bottomView.setCurrentId(addressCityInfo.getId());
            topView.setCitySelect(selectedPath);
            completed = true;
            if (costTypeListener != null) {
                costTypeListener.onCostTypesSelected(selectedPath);
            }
            return;
        }

        // An item with children opens the next level: its children fill the list, a placeholder
        // tab is appended and the top view moves to it, and the setCitySelect call at the end
        // redraws the tabs with the new index.
        if (addressCityInfo.getChildList() != null && !addressCityInfo.getChildList().isEmpty()) {
            bottomView.setData(addressCityInfo.getChildList(), addressCityInfo.getId());
            selectedPath.add(createPlaceholder());
            topView.setCurrentIndex(currentLevel + 1);
            completed = false;
        } else {
            // 没有子级，作为最终选择
            bottomView.setCurrentId(addressCityInfo.getId());
            completed = true;
        }
        // The listener fires only on a final pick, never while more levels remain.
        if (completed && costTypeListener != null) {
            costTypeListener.onCostTypesSelected(selectedPath);
        }
        // Redraws the tabs after any index change above, so the new tab is styled as current.
        topView.setCitySelect(selectedPath);
    }

    /**
     * Returns the shared path list itself, or null while the path still ends in an open
     * placeholder.
     */
    public List<CostTypeTreeInfo> getCompletedSelection() {
        if (completed) {
            return selectedPath;
        }
        return null;
    }

    /**
     * Walks down from the roots, at each level following the child list of the item whose id
     * matches selectedPath at that level; if nothing matches or the match has no children, the
     * walk stays on the current list. For the path [A, B] and level 1 it returns A's children.
     * selectedPath needs at least level entries, and the tree items need non-null ids.
     */
    public List<CostTypeTreeInfo> getListAtLevel(int level) {
        List<CostTypeTreeInfo> typeTreeInfos = allTypes;
        for (int i = 0; i < level; i++) {
            for (int j = 0; j < typeTreeInfos.size(); j++) {
                CostTypeTreeInfo costTypeTreeInfo = typeTreeInfos.get(j);
                if (costTypeTreeInfo.getId().equals(selectedPath.get(i).getId())) {
                    if (!ListUtil.isEmpty(costTypeTreeInfo.getChildList())) {
                        typeTreeInfos = costTypeTreeInfo.getChildList();
                    }
                }
            }
        }
        return typeTreeInfos;
    }

    public void bindCityList(String id, List<CostTypeTreeInfo> cityList) {
        bottomView.setData(cityList, id);
    }

    /**
     * Replaces the path with a copy of list and redraws the tabs; the current level and the list
     * contents are left for the caller to set.
     */
    public void setSelectedPath(List<CostTypeTreeInfo> list) {
        if (list != null) {
            selectedPath.clear();
            selectedPath.addAll(list);
            topView.setCitySelect(selectedPath);
        }
    }

    /**
     * Moves the current tab and redraws it; populateTabs is needed because setCurrentIndex only
     * stores the index.
     */
    public void setCurrentLevel(int level) {
        topView.setCurrentIndex(level);
        topView.populateTabs();
    }

    /**
     * Sets both the active limit and its saved copy, so the limit survives the reset at the start
     * of each pick.
     */
    public void setMaxIndex(int index) {
        maxIndex = index;
        initialMaxIndex = index;
    }

    public void setCostTypeSelectListener(OnCostTypeSelectLinstener linstener) {
        costTypeListener = linstener;
    }
}
