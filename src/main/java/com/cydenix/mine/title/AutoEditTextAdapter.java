/*
 * Adapter for AdapterView lists that shows one company name per row, using the item_text layout,
 * for at most the first ten companies. It reads the list given to its constructor by reference.
 * Row views are reused through a ViewHolder stored in each view's tag.
 */
package com.cydenix.mine.title;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cydenix.base.model.CompanyInfo;
import com.cydenix.mine.R;

import java.util.List;

public class AutoEditTextAdapter extends BaseAdapter implements Filterable {

    private List<CompanyInfo> companies;
    private Context context;

    public AutoEditTextAdapter(List<CompanyInfo> results, Context context) {
        this.companies = results;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public int getCount() {
        // Reports at most 10 rows, never more than the number of companies held.
        return Math.min(companies.size(), 10);
    }

    @Override
    public Object getItem(int position) {
        // Indexes the full list; because getCount caps the rows, the list only asks for positions
        // below ten.
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its TextView looked up once; recycled rows get that holder
        // back from their tag and skip findViewById.
        if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_text, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.item_tv_name);
                convertView.setTag(holder);
            } else{
                holder = (ViewHolder) convertView.getTag();
            }
        holder.nameView.setText(companies.get(position).getName());

        return convertView;
    }

    public static class ViewHolder {
        public TextView nameView;
    }
}
