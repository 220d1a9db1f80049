/*
 * Shows a drop-down popup under an anchor view that lists payees, each row giving full name, bank
 * account and opening bank, wrapped by hand to the row's width. The caller builds it, passes a
 * list to setPayeeList and opens it with showBelow. The inner adapter reads the popup's payeeList
 * field directly, so the popup and the adapter share that list. Picking a row calls the current
 * item listener, and by default that listener only dismisses the popup.
 */
package com.cydenix.invoice.ui.documents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.databinding.ItemPopwindowPayeeBinding;
import com.cydenix.base.databinding.PopwindowPayeeBinding;
import com.cydenix.base.model.documents.PayeeInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.SizeUtils;

import java.util.List;

public class PayeePopwindow extends PopupWindow {
    // 数据列表
    private List<PayeeInfo> payeeList;
    /**
     * Used to inflate the popup layout and to build the list's layout manager.
     */
    private Context context;
    // 适配器
    private TitleAdapter adapter;
    private PopwindowPayeeBinding binding;

    /**
     * Builds the content view and the adapter here, so setPayeeList and setOnItemSelectListener
     * can be called right after construction.
     */
    public PayeePopwindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        binding = PopwindowPayeeBinding.inflate(LayoutInflater.from(context));

        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TitleAdapter();
        binding.commonRecyclerview.setAdapter(adapter);

        setContentView(binding.getRoot());
        // An empty ColorDrawable is transparent. Together with setOutsideTouchable(true), it lets
        // a tap outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        // The default listener only closes the popup on selection. setOnItemSelectListener
        // replaces it, so a replacement listener must call dismiss itself if the popup should
        // close.
        adapter.setListener(new OnItemSelectListener<PayeeInfo>() {
            @Override
            public void onItemSelect(View itemView, PayeeInfo data, int position) {
                dismiss();
            }
        });
    }

    /**
     * Returns the view's current text with '\n' inserted so that no line is wider than the view's
     * content width, measuring char by char with the view's own Paint. It reads getWidth(), so the
     * breaks are only meaningful after layout; with a width of zero, each char ends up on its own
     * line. Example: with a width of 100 and chars of 40 px, the first two chars sum to 80 and
     * fit, and the third reaches 120, so each line holds two chars.
     */
    private String wrapText(final TextView textView) {
        // 获取text中的文本
        String text = textView.getText().toString();

        // 获取构造TextView时选定的字体
        Paint textPaint = textView.getPaint();

        // 需要显示的总宽度，如果不设padding，可以省略
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        //分行，删除'\r'
        String[] paragraphs = text.replaceAll("\r", "").split("\n");

        // Collects the output for every paragraph; the checks below look at its last char, which
        // may come from an earlier paragraph.
        StringBuilder fixedText = new StringBuilder();

        for (String paragraph : paragraphs) {
            //如果该段落总宽度小于textView的可用宽度，就不用进行截断
            if (textPaint.measureText(paragraph) <= textViewWidth) {
                fixedText.append(paragraph);
            } else {
                //每次截断的起始位置
                int start = 0;
                //每次截断的终止位置
                int end = paragraph.length();
                //当前所选中的宽度
                float width = 0;
                char charAt;
                // When a character overflows, i is stepped back so that character opens the next
                // line. A character that opens a line is always kept, even if it is wider than the
                // whole width.
                for (int i = start; i != end; i++) {
                    charAt = paragraph.charAt(i);
                    // 累加后的宽度
                    width += textPaint.measureText(String.valueOf(charAt));
                    //当截取的宽度小于总宽度时，不换行
                    if (width <= textViewWidth || fixedText.length() == 0
                            || fixedText.charAt(fixedText.length() - 1) == '\n') {
                        // When an over-wide char is kept at the start of a line, width keeps that
                        // oversized value, so the very next char overflows and starts a new line.
                        fixedText.append(charAt);
                    }
                    //截取宽度已超过总宽度时，需换行
                    else {
                        //换行
                        fixedText.append("\n");
                        //超过可用宽度的字符需回退，放到下一行重新计算
                        i -= 1;
                        //并重置截取宽度
                        width = 0;
                    }
                }
            }
            // Ends each paragraph so the next one starts on a new line; the final one is removed
            // after the loop.
            fixedText.append("\n");
        }

        // 去除多余的"\n"
        fixedText.delete(fixedText.length() - 1, fixedText.length());

        return fixedText.toString();
    }

    /**
     * The raw text is set first because wrapText reads the text back from the view; the second
     * setText replaces it with the wrapped version. Call this only once the view has its width, as
     * onBindViewHolder does through post().
     */
    public void setWrappedText(TextView tvName, String name) {
        tvName.setText(name);
        tvName.setText(wrapText(tvName));
    }

    /**
     * Replaces the list the adapter reads and redraws every row; null gives zero rows.
     */
    public void setPayeeList(List<PayeeInfo> payeeList) {
        this.payeeList = payeeList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the popup just below the anchor, as wide as the anchor and 200 dp tall. With
     * NO_GRAVITY, the x and y are the popup's top-left corner in screen coordinates: for example,
     * an anchor at y=300 with a height of 48 puts the popup's top at 348.
     */
    public void showBelow(View anchor) {
        binding.commonRecyclerview.setBackgroundResource(R.drawable.select_bg);
        setWidth(anchor.getWidth());
        setHeight(SizeUtils.dp2px(200.0f));

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }

    /**
     * Replaces the default dismiss-on-select listener set in initView.
     */
    public void setOnItemSelectListener(OnItemSelectListener<PayeeInfo> listener) {
        adapter.setListener(listener);
    }

    /**
     * A non-static inner adapter, so it can read the outer payeeList and call the outer
     * setWrappedText.
     */
    public class TitleAdapter extends RecyclerView.Adapter {
        private OnItemSelectListener<PayeeInfo> listener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPopwindowPayeeBinding binding = ItemPopwindowPayeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TitleViewHolder(binding.getRoot(), binding);
        }

        /**
         * Builds three labeled lines; wrapText keeps these explicit breaks and adds more where a
         * line is too wide.
         */
        private void bindPayeeText(TitleViewHolder viewHolder, PayeeInfo s) {
            // 收款方全称 、银行账号、开户行
            String name = "收款方全称：" + s.getPayeeName() + "\n" + "银行账号：" + s.getBankAccount() + "\n" + "开户行：" + s.getOpenBank();
            setWrappedText(viewHolder.binding.itemTvName, name);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            PayeeInfo s = payeeList.get(position);
            // Posted so the wrapping runs after the TextView has been measured; on a freshly
            // inflated view the width would still be zero.
            viewHolder.binding.itemTvName.post(() -> {
                bindPayeeText(viewHolder, s);
            });

            // 设置点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item and the position captured when this row was bound.
                    if (listener != null) {
                        listener.onItemSelect(v, s, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return payeeList != null ? payeeList.size() : 0;
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public ItemPopwindowPayeeBinding binding;

            public TitleViewHolder(@NonNull View itemView, @NonNull ItemPopwindowPayeeBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }

        public void setListener(OnItemSelectListener<PayeeInfo> listener) {
            this.listener = listener;
        }
    }
}
