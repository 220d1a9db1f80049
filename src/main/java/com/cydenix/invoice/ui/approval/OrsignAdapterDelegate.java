/*
 * Draws approval rows whose wayValType is OR. Each bind resets the row's name text to the text the
 * layout first held and appends a checkbox image after it. The image is attached as an ImageSpan
 * over a four-character placeholder. The TextView keeps its original text as a view tag, so
 * repeated binds of a recycled holder start from the same text.
 */
package com.cydenix.invoice.ui.approval;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.approval.DefaultTemplateInfo;

import app.invoice.core.ui.widget.delegate.AdapterDelegate;

public class OrsignAdapterDelegate extends AdapterDelegate<DefaultTemplateInfo, OrsignAdapterDelegate.ViewHolder> {
    /**
     * Used at bind time to read resources and to build the ImageSpan.
     */
    public Context context;

    public OrsignAdapterDelegate(Context context) {
        this.context = context;
    }


    @Override
    public boolean isForViewType(DefaultTemplateInfo item, int position) {
        return "OR".equals(item.wayValType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_or_sign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, DefaultTemplateInfo info) {
        // The bitmap is decoded again on every bind.
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.cheakbox_on);
        ImageSpan span = new ImageSpan(context, b);
        //占位文字icon整体显示为图标
        SpannableString spannableString = new SpannableString("icon");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the placeholder from
        // joining the image span.
        spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to the text already in the view, so the original layout text is restored
        // first and a recycled holder does not keep the icons from earlier binds.
        if (viewHolder.mTvName.getTag(R.id.tv_name) == null) {
            // The tag is keyed by the view's own id and stored only on the first bind, while the
            // text still comes from the layout.
            viewHolder.mTvName.setTag(R.id.tv_name, viewHolder.mTvName.getText());
        }
        viewHolder.mTvName.setText((CharSequence) viewHolder.mTvName.getTag(R.id.tv_name));
        viewHolder.mTvName.append(spannableString);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView mTvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
