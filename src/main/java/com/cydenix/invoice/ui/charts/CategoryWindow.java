/*
 * A drop-down popup that lists report categories as check boxes in a grid and behaves as a single
 * choice. The checked box is disabled so it cannot be unchecked; checking another box records it
 * as selectedType, passes its position to the listener and closes the window. The list starts with
 * only COST. On each show, a list cached in Hawk under the ApplyForType class name replaces it,
 * and a template-group request may then rewrite that cache. The adapter holds prebuilt CheckBox
 * views, so populateCheckBoxes must run again whenever types changes.
 */
package com.cydenix.invoice.ui.charts;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.cydenix.base.model.ApplyForType;
import com.cydenix.base.model.charts.CategoryConfigBean;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class CategoryWindow extends FilterWindow implements PopupWindow.OnDismissListener {


    private GridView gridView;
    private List<ApplyForType> types;
    private CategoryAdapter categoryAdapter;
    private InvoiceServerApiImpl serverApi;
    /**
     * Kept across shows. It is compared by getChartParam to decide which box starts checked and
     * disabled.
     */
    private ApplyForType selectedType;
    private int selectedPosition = 0;
    public CategoryWindow(Activity context) {
        super(context);
    }

    /**
     * Empties the current list in place and drops the adapter's check boxes together.
     */
    private void clearTypes() {
        types.clear();
        categoryAdapter.clearCheckBoxes();
    }

    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.window_chart_category, null);
    }

    /**
     * Called from FilterWindow's constructor, so it runs before this class's field initializers.
     * types must be assigned before the adapter is built, because the adapter's constructor
     * immediately iterates it.
     */
    @Override
    public void initViews() {
        gridView = contentView.findViewById(R.id.mGvCategorySelect);
        types = new ArrayList<>();
        types.add(ApplyForType.COST);
        selectedType = ApplyForType.COST;
        categoryAdapter = new CategoryAdapter();
        gridView.setAdapter(categoryAdapter);
    }

    @Override
    public void show(View viewToAnchor, OnItemClickLis listener) {
        super.show(viewToAnchor, listener);

        // The API object is created once, on the first show.
        if (serverApi == null) {
            serverApi = new InvoiceServerApiImpl();
        }

        //获取报表配置
        List<ApplyForType> applyForTypes = Hawk.get(ApplyForType.class.getName());
        // Any non-null cached list, even an empty one, replaces types.
        if (applyForTypes != null && applyForTypes.size() >= 0) {
            clearTypes();
            types = applyForTypes;
        }
        categoryAdapter.populateCheckBoxes();


        // On a non-empty reply, this clears types, writes it to the same Hawk key read above and
        // rebuilds the check boxes; a failure is only logged.
        serverApi.getTemplateGroups(new CallBack<List<CategoryConfigBean>>() {
            @Override
            public void onSuccess(List<CategoryConfigBean> t, String response, String msg) {
                String s = "response --> " + response;
                if (t != null && t.size() > 0) {
                    types.clear();
                    for (CategoryConfigBean item : t) {
                    }
                    Hawk.put(ApplyForType.class.getName(), types);
                    categoryAdapter.populateCheckBoxes();
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                Log.e("showAsDropDown", "response --> " + response);
            }
        });
    }

    public class CategoryAdapter extends BaseAdapter {

        /**
         * One CheckBox per entry of types, in the same order; getView hands out these instances
         * directly.
         */
        private ArrayList<CheckBox> checkBoxes = new ArrayList<>();

        public CategoryAdapter() {
            populateCheckBoxes();
        }

        public void clearCheckBoxes() {
            checkBoxes.clear();
            notifyDataSetChanged();
        }

        /**
         * Inflates one item layout per type and keeps only its CheckBox, tagged with the type so
         * the listener can read it back. The listener is attached after the initial setChecked
         * call, so building the boxes does not fire it.
         */
        public void populateCheckBoxes() {
            checkBoxes.clear();
            for (int i = 0; i < types.size(); i++) {
                CheckBox checkBox = (CheckBox) View.inflate(activity, R.layout.item_category_label, null).findViewById(R.id.cb_categoryName);
                ApplyForType type = types.get(i);
                checkBox.setText(type.getDes());
                checkBox.setTag(type);
                //系统默认选择的类型
                if (type.getChartParam().equals(selectedType.getChartParam())) {
                    checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                } else {
                    checkBox.setEnabled(true);
                    checkBox.setChecked(false);
                }
                checkBoxes.add(checkBox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking does nothing here. Checking disables the clicked box, then
                        // walks every box: the clicked one becomes selectedType, gets its index
                        // reported and dismisses the window, while any other checked box is
                        // unchecked and re-enabled. For example, with A checked and B clicked, A
                        // is cleared at index 0, then B is reported at index 1.
                        if (isChecked) {
                            buttonView.setEnabled(false);
                            for (int j = 0; j < checkBoxes.size(); j++) {
                                CheckBox checkBox = checkBoxes.get(j);
                                if (checkBox == buttonView) {
                                    ApplyForType type = (ApplyForType) checkBox.getTag();
                                    selectedType = type;
                                    if (listener != null) {
                                        listener.onItemClick(j, checkBox);
                                    }
                                    CategoryWindow.this.dismiss();
                                } else if (checkBox.isChecked()) {
                                    checkBox.setChecked(false);
                                    checkBox.setEnabled(true);
                                }
                            }

                        }
                    }
                });
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return checkBoxes.size();
        }

        @Override
        public Object getItem(int position) {
            return checkBoxes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView and parent are ignored; each position always returns its own prebuilt
            // CheckBox.
            convertView = checkBoxes.get(position);
            return convertView;
        }
    }

}
