/*
 * Renders TemplateInfo entries of type "multiple_title" as a title row with a delete control
 * inside a delegate-based RecyclerView list. isForViewType picks these rows, and
 * onCreateViewHolder inflates item_test1 into a MultipleViewHolder whose two TextViews ButterKnife
 * fills. onBindViewHolder writes the title text, shows or hides the delete control, and routes its
 * clicks to the shared TemplateController.
 */
package com.cydenix.invoice.ui.template.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.template.TemplateInfo;

import g.e.a.c.s.TemplateController;
import g.e.a.c.s.c.AdapterDelegate;

public class MultipleHeadAdapterDelegate extends AdapterDelegate<TemplateInfo,
    MultipleHeadAdapterDelegate.MultipleViewHolder> {

  public TemplateController listener;

  public MultipleHeadAdapterDelegate(TemplateController listener) {
    this.listener = listener;
  }

  @Override
  public boolean isForViewType(TemplateInfo data, int position) {
    // Calling equals on the literal keeps a null type from throwing, but data itself must be
    // non-null.
    return "multiple_title".equals(data.getType());
  }

  @Override
  public MultipleViewHolder onCreateViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_test1, parent, false);
    return new MultipleViewHolder(root);
  }

  @Override
  public void onBindViewHolder(MultipleViewHolder holder, int position, final TemplateInfo info) {
    holder.tvTitle.setText(info.getText());

    // A countLocation of 0 hides the delete control; any other value, for example 2, shows it.
    if (info.countLocation == 0) {
      holder.tvDelete.setVisibility(View.GONE);
    } else {
      holder.tvDelete.setVisibility(View.VISIBLE);
    }

    holder.tvDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemDelete(info);
      }
    });
  }

  public class MultipleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.item_multiple_tv_delete)
    public TextView tvDelete;

    public MultipleViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
