/*
 * Renders selectable TemplateInfo entries as a title row with a right-hand value in a
 * delegate-based RecyclerView list, and opens an editor when a row is tapped. isForViewType claims
 * seven type strings, and onBindViewHolder shows either the placeholder or the current text and
 * installs a click handler. A "radio" tap builds a SelectDialog from the item's options, writes
 * the chosen index back and notifies the TemplateController. A "date" tap builds a six-column
 * TimePickerView whose selection is stored as a millisecond timestamp.
 */
package com.cydenix.invoice.ui.template.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;
import com.briletec.model.template.SelectValueInfo;
import com.briletec.model.template.TemplateInfo;

import g.e.a.c.s.TemplateController;
import g.e.a.c.s.c.AdapterDelegate;
import g.e.a.e.SelectDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectAdapterDelegate extends AdapterDelegate<TemplateInfo, SelectAdapterDelegate
    .SelectViewHolder> {

  public TemplateController listener;

  public SelectAdapterDelegate(TemplateController listener) {
    this.listener = listener;
  }

  @Override
  public boolean isForViewType(TemplateInfo data, int position) {
    // Calling equals on each literal tolerates a null type; any type outside these seven is left
    // to another delegate.
    return "invoice".equals(data.getType()) || "file".equals(data.getType())
        || "radio".equals(data.getType()) || "checkbox".equals(data.getType())
        || "partner".equals(data.getType()) || "account".equals(data.getType())
        || "connect".equals(data.getType());
  }

  @Override
  public SelectViewHolder onCreateViewHolder(ViewGroup parent) {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_select,
        parent, false);
    return new SelectViewHolder(root);
  }

  @Override
  public void onBindViewHolder(SelectViewHolder holder, final int position, final TemplateInfo info) {
    holder.mTvTitle.setText(info.getLeftTitle());
    holder.mTvRight.setText(info.getPlaceholder());
    // The placeholder is set first and is replaced only when getString returns non-empty text, so
    // null or empty text keeps the placeholder.
    if (!TextUtils.isEmpty(info.getString())) {
      holder.mTvRight.setText(info.getString());
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only "date" and "radio" open an editor; a tap on any other type does nothing.
        if ("date".equals(info.getType())) {
          showDatePicker(v.getContext(), info);
        } else if ("radio".equals(info.getType())) {
          showSelectDialog(v.getContext(), info, position);
        }
      }
    });
  }

  public void showSelectDialog(Context context, final TemplateInfo info, int position) {
    List<String> itemsStr = new ArrayList<>();
    
    for (SelectValueInfo info1 : info.getItems()) {
      itemsStr.add(info1.getValue());
    }
    // With no options there is nothing to show, so an item without entries returns before any
    // index parsing.
    if (itemsStr.isEmpty()) {
      return;
    }

    // The stored value is read back as an option index, so "2" preselects the third entry. A
    // missing value starts at 0, and non-integer text throws NumberFormatException.
    int showIndex = info.getValue() != null ? Integer.parseInt(info.getValue().toString()) : 0;
    SelectDialog selectDialog = new SelectDialog();
    selectDialog.show(context, showIndex, 0, itemsStr, new SelectDialog.OnSelectListener() {
      @Override
      public void onSelect(String msg, int index, String textShow, int msg_id) {
        // The index is saved as a decimal string so that the parse above can restore this
        // selection the next time the dialog opens.
        info.setValue(index + "");
        listener.onItemChanged(info);
      }

      @Override
      public void onCancel() {

      }

    });
  }

  public static class SelectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.item_tv_right)
    public TextView mTvRight;

    public SelectViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * These hold the most recent picker; each showDatePicker call replaces both.
   */
  public TimePickerBuilder pickerBuilder;
  public TimePickerView pickerView;

  private void showDatePicker(Context context, final TemplateInfo info) {
    // 时间选择器
    boolean[] isAll = {false, false, false, false, false, false};

    Calendar calendar = Calendar.getInstance();
    // Turning on all six flags enables year through second, matching the six column labels set
    // below.
    for (int i = 0; i < 6; i++) {
      isAll[i] = true;
    }

    OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        long timeInMillis = dateToMillis(date);
        info.setValue(timeInMillis);
      }
    };

    pickerBuilder = new TimePickerBuilder(context, timeSelectListener);
    pickerBuilder.setType(isAll).setLabel("年", "月", "日", "时", "分", "秒").e(context.getResources().getColor
        (R.color.common_bg_blue))
        .d(20).setDate(calendar).setLineSpacingMultiplier(2f).b(context.getResources().getColor(R.color.white))
        .l(context.getResources
        ().getColor(R.color.white));

    pickerView = pickerBuilder.build();
    pickerView.c(true);
  }


  /**
   * @return long 时间戳
   */
  public long dateToMillis(Date date) {
    // Called from the picker callback so that the chosen Date becomes the long stored as the
    // item's value.
    return TimeUtils.date2Millis(date);
  }
}
