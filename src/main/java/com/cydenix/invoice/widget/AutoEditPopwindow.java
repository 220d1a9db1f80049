/*
 * Shows a popup list of companies positioned near an anchor view. The constructor builds a
 * RecyclerView with an inner TitleAdapter, sizes the window and installs a click listener. The
 * adapter reads the outer companies field directly, so setCompanies is the one place that swaps in
 * data and triggers a refresh. Tapping a row closes the popup and posts a CompanySelectedEvent,
 * tagged with CreateCompanyActivity's simple name, on the default EventBus.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.login.CreateCompanyActivity;
import com.blankj.utilcode.utils.ScreenUtils;
import com.briletec.model.CompanyInfo;

import internal.common.base.library.listener.OnItemClickListener;
import internal.invoice.app.ui.company.event.CompanySelectedEvent;
import internal.invoice.app.utils.ViewLocationUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoEditPopwindow extends PopupWindow {

    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private TitleAdapter adapter;
    private List<CompanyInfo> companies;

    public AutoEditPopwindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        recyclerView = contentView.findViewById(R.id.common_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TitleAdapter();
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        // Sizes come from the screen: on a 1080 by 1920 screen the popup is 1069 wide and 576
        // high.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.99));
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.3));
        // A non-null background, together with outside touch, is what lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        // Keeps the popup able to work alongside the soft keyboard instead of blocking it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        adapter.setListener(new OnItemClickListener<CompanyInfo>() {
            @Override
            public void onItemClick(View v, CompanyInfo companyInfo, int position) {
                dismiss();
                // The source tag lets subscribers tell this selection apart from events posted
                // elsewhere.
                EventBus.getDefault().post(new CompanySelectedEvent(companyInfo, CreateCompanyActivity.class.getSimpleName()));
            }
        });
    }

    public void setCompanies(List<CompanyInfo> companies) {
        // The list is kept by reference, so changes made to it later show only after another
        // refresh.
        this.companies = companies;
        adapter.notifyDataSetChanged();
    }

    public void showAtAnchor(View v) {
        int[] w = ViewLocationUtils.calculatePopupPosition(v, contentView);
        // The computed x is used unchanged, while y is moved up 30 pixels, e.g. a computed y of
        // 500 becomes 470.
        int x = w[0] + -0;
        int y = w[1] - 30;
        showAtLocation(v, Gravity.TOP | Gravity.START, x, y);
    }

    public class TitleAdapter extends RecyclerView.Adapter {

        private OnItemClickListener<CompanyInfo> listener;

        public void setListener(OnItemClickListener<CompanyInfo> listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the popup can be built and shown before
            // setCompanies is called.
            return companies != null ? companies.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            CompanyInfo title = companies.get(position);
            // The name is parsed as HTML, so markup inside it is rendered rather than shown as
            // text.
            titleViewHolder.tvName.setText(Html.fromHtml(title.getName()));

            // A fresh listener is set on every bind, so a recycled row always reports its current
            // company and position.
            titleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, title, position);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text, viewGroup, false);
            return new TitleViewHolder(view);
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_tv_name)
            public TextView tvName;

            public TitleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
