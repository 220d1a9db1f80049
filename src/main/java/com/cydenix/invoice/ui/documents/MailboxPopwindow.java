/*
 * Drop-down list of email suggestions shown below an anchor view. initView uses a RecyclerView
 * with TitleAdapter as the content and sets a listener that dismisses the popup when a row is
 * tapped. setOnItemSelectListener replaces that listener rather than adding a second one. setBoxes
 * swaps the list that the adapter reads directly through the outer boxes field. showAt sizes the
 * window to the anchor's width and a height of 200 dp, then drops it below the anchor.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.databinding.ItemPopwindowPayeeBinding;
import com.cydenix.base.databinding.PopwindowPayeeBinding;
import com.cydenix.base.model.documents.BoxInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.SizeUtils;

import java.util.List;

public class MailboxPopwindow extends PopupWindow {
    private PopwindowPayeeBinding binding;
    private Context context;
    private TitleAdapter adapter;
    /**
     * TitleAdapter reads this list on every count and bind, and null means no rows.
     */
    private List<BoxInfo> boxes;


    public MailboxPopwindow(Context context) {
        this.context = context;

        initView();
    }


    private void initView() {
        binding = PopwindowPayeeBinding.inflate(LayoutInflater.from(context));
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TitleAdapter();
        binding.commonRecyclerview.setAdapter(adapter);
        setContentView(binding.getRoot());

        // With a background drawable set, setOutsideTouchable lets a touch outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        adapter.setListener(new OnItemSelectListener<BoxInfo>() {
            @Override
            public void onItemSelect(View view, BoxInfo info, int position) {
                dismiss();
            }
        });
    }

    public void setBoxes(List<BoxInfo> boxes) {
        this.boxes = boxes;
        // Stores the caller's list as it is and redraws every row; null or an empty list gives
        // zero rows.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener<BoxInfo> listener) {
        // Replaces the dismissing listener from initView, so the new listener has to dismiss the
        // popup itself if it should close on a tap.
        adapter.setListener(listener);

    }

    public void showAt(View anchor) {
        binding.commonRecyclerview.setBackgroundResource(R.drawable.select_bg);
        setWidth(anchor.getWidth());
        // The height is fixed at 200 dp converted to pixels, whatever the number of rows. The
        // width follows the anchor's measured width, so the anchor must already be laid out or the
        // width will be 0.
        setHeight(SizeUtils.dp2px(200));

        // Places the popup below the anchor's bottom-left corner; nothing happens if the popup is
        // already showing.
        showAsDropDown(anchor);
    }


    public class TitleAdapter extends RecyclerView.Adapter {
        private OnItemSelectListener<BoxInfo> listener;

        public void setListener(OnItemSelectListener<BoxInfo> mListener) {
            listener = mListener;
        }

        //返回展示的list个数
        @Override
        public int getItemCount() {
            return boxes != null ? boxes.size() : 0;
        }

        //这个方法用来给RecyclerView创建一个ViewHolder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemPopwindowPayeeBinding binding = ItemPopwindowPayeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TitleViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            //这个方法用来把创建的ViewHolder和数据绑定，也就是给各个控件赋值。
            TitleViewHolder titleViewHolder=(TitleViewHolder)holder;
            // The row reads straight from the outer boxes list, which stays in step with
            // getItemCount as long as the list is changed only through setBoxes.
            final BoxInfo info=boxes.get(position);
            titleViewHolder.binding.itemTvName.setText(info.getEmail());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when no listener has been set.
                    if(listener != null){
                        listener.onItemSelect(v, info, position);
                    }


                }
            });
        }


        /**
         * Keeps the item binding so that onBindViewHolder can reach the row's text view directly.
         */
        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public ItemPopwindowPayeeBinding binding;

            public TitleViewHolder(View itemView, @NonNull ItemPopwindowPayeeBinding mBinding) {
                super(itemView);
                this.binding = mBinding;
            }
        }

    }
}
