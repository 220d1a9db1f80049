/*
 * Popup list of company suggestions placed relative to an anchor view, built on a RecyclerView
 * whose inner TitleAdapter reads the popup's companies field. Callers show it with showAnchoredTo
 * and refresh it with updateCompanies, which swaps the list reference and redraws every row.
 * Tapping a row dismisses the popup and posts a PayableEvent carrying that company, tagged with
 * CreateCompanyActivity's simple name, which is how the selection reaches subscribers.
 */
package com.cydenix.mine.title;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.databinding.ItemTextBinding;
import com.cydenix.base.enent.PayableEvent;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.components.widget.popwindow.PopupWindowUtil;
import com.cydenix.mine.R;
import com.cydenix.mine.company.CreateCompanyActivity;
import com.blankj.utilcode.utils.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoEditPopwindow extends PopupWindow {
    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private TitleAdapter adapter;
    /**
     * Read by TitleAdapter on every count and bind; it is null until updateCompanies is first
     * called, and the adapter treats that as zero rows.
     */
    private List<CompanyInfo> companies;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
     * next redraw.
     */
    public void updateCompanies(List<CompanyInfo> companies) {
        this.companies = companies;
        adapter.notifyDataSetChanged();
    }

    public AutoEditPopwindow(Context context) {
        super();
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        recyclerView = contentView.findViewById(R.id.common_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TitleAdapter();
        recyclerView.setAdapter(adapter);
        //设置Popwindow的View
        setContentView(contentView);
        //设置宽高
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.99));
        // Sized from the screen, not the anchor: on a 1080 x 2400 screen this gives 1069 x 720
        // pixels after truncation.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.3));
        setBackgroundDrawable(new ColorDrawable());
        //点击外部区域可关闭
        setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED lets the popup work alongside the soft keyboard, so the user can
        // keep typing in the anchored field while suggestions are shown.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        //adapter选择的监听事件
        adapter.setListener(new OnItemSelectListener<CompanyInfo>() {
            @Override
            public void onItemSelect(View view, CompanyInfo model, int position) {
                // The popup is dismissed before the event is posted, so it closes whatever the
                // subscriber does.
                dismiss();
                EventBus.getDefault().post(new PayableEvent(model, CreateCompanyActivity.class.getSimpleName()));
            }
        });

    }

    /**
     * Takes the position PopupWindowUtil computes for the content view against the anchor and
     * lifts it by 30 pixels; for example, a computed (40, 500) is shown at (40, 470), measured
     * from the top-left.
     */
    public void showAnchoredTo(View anchor) {
        int[] winLocation = PopupWindowUtil.calculatePopWindowPos(anchor, contentView);
        int x = winLocation[0] - 0;
        int y = winLocation[1] - 30;
        //设置Popwindow显示位置
        showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
    }


    public class TitleAdapter extends RecyclerView.Adapter {
        private OnItemSelectListener<CompanyInfo> listener;

        public void setListener(OnItemSelectListener<CompanyInfo> listener) {
            this.listener = listener;
        }


        @Override
        public int getItemCount() {
            return companies == null ? 0 : companies.size();
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public ItemTextBinding binding;

            public TitleViewHolder(View itemView, @NonNull ItemTextBinding mBinding) {
                super(itemView);
                this.binding = mBinding;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TitleViewHolder mHolder = (TitleViewHolder) holder;
            CompanyInfo model = companies.get(position);
            if (!TextUtils.isEmpty(model.getName())) {
                // Names go through Html.fromHtml, so markup in a name is rendered rather than
                // shown as text; an empty name skips setText, and a recycled row keeps its earlier
                // text.
                mHolder.binding.itemTvName.setText(Html.fromHtml(model.getName()));
            }

            //条目点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler captures the model and position at bind time; the listener
                    // is the one set in the popup's initView.
                    if (listener != null) {
                        listener.onItemSelect(v, model, position);
                    }
                }
            });
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use the shared ItemTextBinding layout, inflated without attaching so the
            // RecyclerView can add them itself.
            ItemTextBinding mBinding = ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            View view = mBinding.getRoot();
            return new TitleViewHolder(view, mBinding);
        }
    }
}
