/*
 * Shows a bottom-docked, full-width dialog that fetches difference-standard data for a document id
 * and displays it. Each category is shown as a header with an icon and a name, followed by one row
 * per item that lists users, with a marker beside those flagged highest. loadDiff shows the dialog
 * and then sends the request; onCreate, which runs during that first show, sets up the list and
 * the API client the request needs. A failed request shows its message and closes the dialog.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.StandardBean;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SeeDiffDialog extends Dialog {
    private RecyclerView recyclerView;
    private ProcessRecordAdapter adapter;
    /**
     * Created in onCreate, so it is null until the dialog has been shown once.
     */
    private BusinessServerApiImpl api;

    public SeeDiffDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
        initWindow();
    }

    public SeeDiffDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow();
    }

    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Bottom_animation);
    }

    /**
     * show() must come first, because it triggers onCreate, which sets api and recyclerView. The
     * list stays empty until the response arrives and a new adapter is set.
     */
    public void loadDiff(String id) {
        show();
        api.getDifferenceStandard(id, new CallBack<List<StandardBean>>() {
            @Override
            public void onSuccess(List<StandardBean> standardBeans, String response, String msg) {
                adapter = new ProcessRecordAdapter(standardBeans);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                // Closes the dialog because there is nothing to display.
                cancel();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_see_diffrent);
        recyclerView = findViewById(R.id.mRvDiff);
        // The layout manager is set once here; each response installs a new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        api = new BusinessServerApiImpl();

    }

    @Override
    public void show() {
        super.show();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Set after super.show() so the full display width replaces the theme's width.
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }


    public class ProcessRecordAdapter extends BaseMultiItemQuickAdapter<StandardBean, BaseViewHolder> {

        public ProcessRecordAdapter(List<StandardBean> data) {
            super(data);
            addItemType(0, R.layout.item_see_diff);
        }

        /**
         * Context.getColor(int) needs API 23, hence the annotation. The view is added to parent
         * before it is returned, so its layout params match the parent's type; callers cast them
         * to LinearLayout.LayoutParams.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        private TextView createTextView(ViewGroup parent) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getContext().getColor(R.color.common_font_dark_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            parent.addView(textView);
            return textView;
        }


        //添加线
        @RequiresApi(api = Build.VERSION_CODES.M)
        private void addDivider(LinearLayout layout) {
            // Draws a full-width line in the background color. Its layout params exist only after
            // addView, so they are edited after adding, and the new size applies at the next
            // layout pass.
            View line = new View(getContext());
            line.setBackgroundColor(getContext().getColor(R.color.background_color));
            layout.addView(line);
            ViewGroup.LayoutParams params = line.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 1 * 1.0f is simply 1 dp.
            params.height = DisplayUtil.dp2px(getContext(), 1 * 1.0f);
        }

        /**
         * Rebuilds the whole row on every bind: a header from item_diff_title, then, for each
         * item, a divider and a horizontal row.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void convert(@NonNull BaseViewHolder helper, StandardBean item) {

            // The row's root is cleared and its views are added again every time it binds.
            View contentView = View.inflate(getContext(), R.layout.item_diff_title, null);
            // The item root must be a LinearLayout, because it is cast to one below.
            ViewGroup rootView = (ViewGroup) helper.itemView;
            rootView.removeAllViews();
            rootView.addView(contentView);
            SimpleDraweeView ivIcon = contentView.findViewById(R.id.iv_title);
            ImageLoader.loadImage(item.categoryIcon, ivIcon);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            tvTitle.setText(item.categoryName);
            List<StandardBean.DifferenceStandardItemDTOSBean> differenceStandardItemDTOS = item.differenceStandardItemDTOS;


            // Each item adds two views to the root (a divider and a row), so N items give 2N views
            // under the header. The item list must be non-null.
            for (StandardBean.DifferenceStandardItemDTOSBean bean : differenceStandardItemDTOS) {

                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                addDivider((LinearLayout) helper.itemView);
                ((ViewGroup) helper.itemView).addView(linearLayout);
                // 15 dp of padding on every side.
                int padding = DisplayUtil.dp2px(getContext(), 15 * 1.0f);
                linearLayout.setPadding(padding, padding, padding, padding);
                // The first child of the row is the label, "itemName：".
                TextView textView = createTextView(linearLayout);
                textView.setText(bean.itemName + "：");
                List<StandardBean.DifferenceStandardItemDTOSBean.UserStandardDTOSBean> userStandardDTOS = bean.userStandardDTOS;
                for (StandardBean.DifferenceStandardItemDTOSBean.UserStandardDTOSBean listBean : userStandardDTOS) {
                    TextView tv = createTextView(linearLayout);
                    // The cast holds because createTextView has already added tv to a
                    // LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    int left = DisplayUtil.dp2px(getContext(), 6 * 1.0f);
                    layoutParams.leftMargin = left;
                    tv.setText(listBean.realName);
                    // Only users flagged highest get the marker icon.
                    if (listBean.highest) {
                        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_s_update);
                        // setCompoundDrawables needs bounds, so the drawable's minimum size is
                        // used.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, drawable, null);//只放右边
                        // 1 + 4 * 1.0f gives 5 dp between the name and the marker.
                        tv.setCompoundDrawablePadding(DisplayUtil.dp2px(getContext(), 1 + 4 * 1.0f));
                    }

                }

            }

        }
    }
}
