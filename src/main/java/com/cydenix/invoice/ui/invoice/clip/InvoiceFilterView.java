/*
 * Builds a filter panel from server-supplied groups, each drawn as a titled four-column grid of
 * toggle buttons, and reports the picked items when confirm is pressed. On construction, init
 * inflates the layout and first draws any reply stored in CacheManager under
 * "INVOICE_STATE_FILTER". It then requests fresh data, and the success handler rebuilds the groups
 * and writes the reply back under the same key. contentList, stateAdapters and selectedItems are
 * shared by every method: createContentViews keeps stateAdapters index-aligned with contentList,
 * and selectedItems holds the same item objects whose flags the grids draw. The "all" and reset
 * buttons both clear the selection, and confirm passes selectedItems to the listener in a
 * FilterStateInfo.
 */
package com.cydenix.invoice.ui.invoice.clip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.filter.FilterContentInfo;
import com.cydenix.base.model.invoice.filter.FilterInfos;
import com.cydenix.base.model.invoice.filter.FilterItemInfo;
import com.cydenix.base.model.invoice.filter.FilterStateInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.InvoiceFilterBinding;
import com.cydenix.invoice.util.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFilterView {
    /**
     * Set by init, which the constructor calls, so every other method can rely on it.
     */
    private InvoiceFilterBinding binding;
    private Context context;
    private OnItemSelectListener<FilterStateInfo> itemSelectListener;

    /**
     * Server groups; after createContentViews, entry i pairs with stateAdapters entry i.
     */
    private List<FilterContentInfo> contentList = new ArrayList<>();
    /**
     * Flag and membership must change together: an item is in this list exactly when it was
     * flagged through this panel.
     */
    private List<FilterItemInfo> selectedItems = new ArrayList<>();
    private List<StateBtnAdapter> stateAdapters = new ArrayList<>();
    /**
     * Sent with "ALL" as request parameters on every fetch.
     */
    private final String invoiceStatus;
    private final String from;
    private InvoiceServerApiImpl serverApi;

    /**
     * Construction already inflates views and starts a network request through init.
     */
    public InvoiceFilterView(Context context, String invoiceStatus, String from) {
        this.context = context;
        this.invoiceStatus = invoiceStatus;
        this.from = from;
        serverApi = new InvoiceServerApiImpl();
        init();
    }

    /**
     * Drops old rows and adapters before rebuilding, so that three groups in contentList yield
     * exactly three rows and three adapters at indexes 0 to 2.
     */
    private void createContentViews() {
        binding.inoiceFilterLyContent.removeAllViews();
        stateAdapters.clear();
        for (int i = 0; i < contentList.size(); i++) {
            FilterContentInfo contentInfo = contentList.get(i);
            // With a null parent, root layout attributes from the item XML are not applied;
            // addView supplies defaults.
            View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_filter, null);
            RecyclerView typeRecylerView = view.findViewById(R.id.invoice_filter_recylerview);
            typeRecylerView.setLayoutManager(new GridLayoutManager(context, 4));
            StateBtnAdapter btnAdapter = new StateBtnAdapter(context, contentInfo.getList());
            typeRecylerView.setAdapter(btnAdapter);
            stateAdapters.add(btnAdapter);

            TextView titleView = view.findViewById(R.id.item_invoice_tv_title);
            titleView.setText(contentInfo.getTitle());

            binding.inoiceFilterLyContent.addView(view);
            // The listener captures its own btnAdapter, so a toggle redraws only that group's
            // grid.
            btnAdapter.setListener(new OnItemSelectListener<FilterItemInfo>() {
                @Override
                public void onItemSelect(View v, FilterItemInfo data, int position) {
                    data.setSelect(!data.isSelect());
                    if (data.isSelect()){
                        selectedItems.add(data);
                    }else {
                        selectedItems.remove(data);
                    }
                    btnAdapter.notifyDataSetChanged();
                    // Called after every toggle so the "all" button style tracks whether anything
                    // is picked.
                    updateAllButton();
                }
            });
        }
    }

    /**
     * Clears flags through selectedItems, so it reaches exactly the items flagged via this panel,
     * then redraws every group's grid.
     */
    private void reset() {
        for (FilterItemInfo info: selectedItems){
            info.setSelect(false);
        }
        selectedItems.clear();
        for (StateBtnAdapter adapter : stateAdapters) {
            adapter.notifyDataSetChanged();
        }
        updateAllButton();
    }

    /**
     * With an empty selection, "all" gets the outlined background and blue text as the active
     * choice; otherwise it gets the filled background and dark text.
     */
    private void updateAllButton() {
        if (selectedItems.isEmpty()) {
            binding.invoiceFilterTvAll.setBackgroundResource(R.drawable.backgroud_f3f6fa_18dp_line);
            binding.invoiceFilterTvAll.setTextColor(context.getResources().getColor(R.color.common_bg_blue));
        } else {
            binding.invoiceFilterTvAll.setBackgroundResource(R.drawable.backgroud_f3f6fa_18dp);
            binding.invoiceFilterTvAll.setTextColor(context.getResources().getColor(R.color.common_font_light_dark_black));
        }
        // Padding is set again because assigning a background can replace the view's padding with
        // the drawable's own.
        int padding = DisplayUtil.dp2px(context, 6f);
        binding.invoiceFilterTvAll.setPadding(padding, padding, padding, padding);
    }


    /**
     * Asynchronous; onFailed does nothing, so on failure the cached or earlier groups stay on
     * screen.
     */
    public void requestFilterData() {
        serverApi.getFilterParameters("ALL", invoiceStatus, from, new CallBack<FilterInfos>() {
            @Override
            public void onSuccess(FilterInfos filterInfosListResponse, String actionCode, String msg) {
                // A reply without content leaves contentList as is, but the views are still
                // rebuilt and the reply is still cached.
                if (filterInfosListResponse.getContent() != null) {
                    contentList.clear();
                    contentList.addAll(filterInfosListResponse.getContent());
                    // Carries the current selection over, by id, to the items of the new reply.
                    List<FilterItemInfo> previous = new ArrayList<>(selectedItems);
                    selectedItems.clear();
                    // Example: the old selection holds an item with id "A", and the new reply has
                    // a fresh object with id "A"; that object gets flagged and added, and the old
                    // object is dropped.
                    for (FilterContentInfo contentInfo : contentList) {
                        for (FilterItemInfo typeInfo : contentInfo.getList()) {
                            typeInfo.setSelect(false);
                            for (FilterItemInfo info : previous) {
                                // A previously selected item with a null id throws here.
                                if (info.getId().equals(typeInfo.getId())) {
                                    typeInfo.setSelect(true);
                                }
                            }
                            if (typeInfo.isSelect()) {
                                selectedItems.add(typeInfo);
                            }
                        }
                    }
                }
                // Runs after the selection sync, so the new adapters draw the carried-over flags.
                createContentViews();
                updateAllButton();
                // SearchFilterView writes the same key, so either panel's last reply feeds this
                // panel's init.
                CacheManager.getInstance().put("INVOICE_STATE_FILTER", filterInfosListResponse);
            }

            @Override
            public void onFailed(int actionCode, String actionString, String message) {

            }
        });
    }

    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * The cached reply is drawn before the request so the panel has content while it waits; a
     * cached reply with null content is skipped.
     */
    public void init() {
        binding = InvoiceFilterBinding.inflate(LayoutInflater.from(context));
        // The cast assumes a FilterInfos under this key; both panels store only that type there.
        FilterInfos data = (FilterInfos) CacheManager.getInstance().getObject("INVOICE_STATE_FILTER");
        if (data != null && data.getContent() != null) {
            contentList.clear();
            contentList.addAll(data.getContent());
            createContentViews();
            updateAllButton();
        }
        requestFilterData();
        binding.mFilterCommBottom.invoiceFilterTvRestting.setOnClickListener(this::onClick);
        binding.mFilterCommBottom.invoiceFilterTvOk.setOnClickListener(this::onClick);
        binding.invoiceFilterTvAll.setOnClickListener(this::onClick);
    }

    /**
     * The "all" and reset buttons share one path, since this panel has no state besides the type
     * selection.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_filter_tv_all:
            case R.id.invoice_filter_tv_restting:
                reset();
                break;
            // Without a listener, confirm does nothing.
            case R.id.invoice_filter_tv_ok:
                if (itemSelectListener != null) {
                    FilterStateInfo data = new FilterStateInfo();
                    data.setListType(selectedItems);
                    data.setType(FilterStateInfo.TYPE_INVOICE_FILTER);
                    itemSelectListener.onItemSelect(v, data, 0);
                }
                break;
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener<FilterStateInfo> listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Passing null clears the selection and every flag. Matching is by id, so items
     * from an older reply still mark the current ones. It needs stateAdapters to line up with
     * contentList; if content changed after the last rebuild, get(i) can go out of range.
     */
    public void restoreState(FilterStateInfo data) {
        // Copied first, since data may hold this panel's own live list.
        List<FilterItemInfo> restored = new ArrayList<>();
        if (data != null && data.getListType() != null) {
            restored.addAll(data.getListType());
        }
        // Every item in every group is then re-flagged from this list, so items not in the
        // restored list end up unselected.
        selectedItems.clear();
        selectedItems.addAll(restored);
        for (int i = 0; i < contentList.size(); i++) {
            FilterContentInfo contentInfo = contentList.get(i);
            List<FilterItemInfo> items = contentInfo.getList();
            for (FilterItemInfo typeInfo : items) {
                typeInfo.setSelect(false);
                for (FilterItemInfo info : selectedItems) {
                    if (info.getId().equals(typeInfo.getId())) {
                        typeInfo.setSelect(true);
                    }
                }
            }
            // Hands the group's list back to its adapter so the new flags are drawn.
            stateAdapters.get(i).setItems(items);
        }
        updateAllButton();
    }

}
