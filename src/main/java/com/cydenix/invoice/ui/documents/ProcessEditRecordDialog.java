/*
 * Shows a full-width dialog docked to the bottom of the screen that lists revision records: each
 * record shows its time, the editing user and one text line per logged change. The caller
 * constructs it and calls showRecords, which shows the dialog and then fills its RecyclerView with
 * a new adapter. The cancel button closes it.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.cydenix.base.model.invoice.LogcatInfo;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProcessEditRecordDialog extends Dialog {

    private ProcessRecordAdapter adapter;
    private RecyclerView recordList;

    public ProcessEditRecordDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
        initWindow();
    }

    public ProcessEditRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow();
    }

    /**
     * Docks the window to the bottom edge and applies the bottom animation style.
     */
    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Bottom_animation);
    }

    /**
     * show() has to run first: recordList is looked up in onCreate, which runs on the first show,
     * so before that it is null. Each call creates a new adapter for the given list.
     */
    public void showRecords(List<DocumentsReviseInfo> list) {
        show();
        adapter = new ProcessRecordAdapter(list);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_process_edit_record);
        recordList = findViewById(R.id.mRvRecord);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Set after super.show() so the full display width overrides the width from the theme; the
        // height is left unchanged.
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    public class ProcessRecordAdapter extends BaseMultiItemQuickAdapter<DocumentsReviseInfo, BaseViewHolder> {

        public ProcessRecordAdapter(List<DocumentsReviseInfo> data) {
            super(data);
            // Registers one row layout under item type 0.
            addItemType(0, R.layout.item_process_edit_recod);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DocumentsReviseInfo item) {
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateAt(), "yyyy-MM-dd HH:mm"));
            helper.setText(R.id.tv_person, item.getUserName() + ":");
            LinearLayout v = helper.getView(R.id.ll_records);
            // Rows are recycled, so change lines left over from the previous record are removed
            // before the new ones are added. The list must be non-null, because it is iterated
            // directly.
            v.removeAllViews();
            List<LogcatInfo> itemDTOList = item.getItemDTOList();
            for (LogcatInfo logcatInfo : itemDTOList) {
                TextView textView = new TextView(getContext());
                v.addView(textView);
                textView.setText(logcatInfo.getContent());
                textView.setTextColor(getContext().getResources().getColor(R.color.common_font_dark_black));
                // 13 dp is converted to px and applied as a px size, so the text scales with
                // screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(getContext(), 13));
            }
        }
    }
}
