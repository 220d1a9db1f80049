/*
 * Shows the owner field of a document form in a single-line input that is never editable. In
 * read-only mode the name comes from the stored value, decoded as a UserInfo. In editable mode
 * each bind writes the helper's current userInfo into the item's value and shows its name. On the
 * first bind the name is then read back from the stored value, and refreshItem is reset at the
 * end.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.UserInfo;
import com.briletec.model.documents.FormDataJsonBean;

import com.cydenix.invoice.ui.documents.DocumentsHelper;
import app.invoice.approval.ui.documents.delegate.ItemDelegate;

public class OwnerDelegate extends ItemDelegate<FormDataJsonBean, OwnerDelegate.ViewHolder> {
    private DocumentsHelper documentsHelper;
    public OwnerDelegate(DocumentsHelper helper){
        this.documentsHelper = helper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return TYPE_OWNER.equals(getDelegateType(item.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Keeps this holder out of the recycle pool, so the text set here stays with this row.
        holder.setIsRecyclable(false);

        holder.mName.setText(item.getText());
        holder.mMust.setVisibility((item.isRequired())?View.VISIBLE:View.GONE);

        //初始都为不可输入
        setEditable(holder.mInput, false);
        if (documentsHelper.isReadOnly()) {
            // The stored value is turned back into a UserInfo by a Gson round trip; a null value
            // leaves info null, and the field is then shown empty.
            UserInfo info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), UserInfo.class);

            holder.mMust.setVisibility(View.GONE);
            holder.mInput.setText(info != null ? info.getName() : "");
            setEditable(holder.mInput, false);
        } else {
            // Every editable bind overwrites the item's value with the helper's userInfo when it
            // is non-null, replacing any owner stored before.
            if (documentsHelper.userInfo != null){
                holder.mInput.setText(documentsHelper.userInfo.getName());
                item.setValue(documentsHelper.userInfo);
            }
            // frist makes this run once per item. When userInfo was set above it shows the same
            // name again; when userInfo is null it shows the name of the stored owner.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValue() != null) {
                    UserInfo info = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), UserInfo.class);
                    holder.mInput.setText(info.getName());
                }
            }
        }
        // Resetting refreshItem marks this item as handled for any pending refresh.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_single_input_view, parent, false);

        return new ViewHolder(v);
    }



    /**
     * Reuses the delegate_single_input_view layout; ButterKnife binds its views in the constructor
     * through the generated OwnerDelegate$ViewHolder_ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dsiv_name)
        public TextView mName;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dsiv_input)
        public EditText mInput;

        @BindView(R.id.ly_content)
        public View mLyContent;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
