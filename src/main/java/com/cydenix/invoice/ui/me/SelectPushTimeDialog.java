/*
 * A bottom-anchored dialog for picking a push time on up to three wheels: a day-of-month or
 * weekday wheel on the left, an hour wheel in the middle and a minute wheel on the right. The
 * caller uses showWithSetting. It shows the dialog first, so onCreate has inflated the layout and
 * found the views. It then stretches the window to the display width, stores the rate type and
 * seeds the wheels from the given setting through fillData. Confirm turns the wheel positions into
 * a SavePushSettingBean, passes it to the listener and dismisses, while cancel only dismisses.
 */
package com.cydenix.invoice.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydenix.base.model.data.SavePushSettingBean;
import com.cydenix.base.model.push.PushSettingBean;
import com.cydenix.invoice.R;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

public class SelectPushTimeDialog extends Dialog {
    private WheelView leftWheel;
    private WheelView rightWheel;
    private WheelView middleWheel;
    private TextView titleView;
    private View confirmButton;
    private View cancelButton;
    private PushSettingBean pushSetting;
    /**
     * Default only; showWithSetting overwrites it before fillData reads it.
     */
    private PushRateType rateType = PushRateType.MONTH;
    private PushSelectTimeLis selectListener;
    /**
     * Labels run Monday to Sunday, so wheel index 0..6 maps to the stored week value 1..7.
     */
    private String[] weekNames = new String[]{
        "周一",
        "周二",
        "周三",
        "周四",
        "周五",
        "周六",
        "周日"
    };

    public SelectPushTimeDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    public SelectPushTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow();
    }

    /**
     * Runs in the constructor, so the bottom gravity and slide animation are in place before the
     * first show.
     */
    private void initWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Bottom_animation);
    }

    private void fillData(final PushSettingBean setting) {
        titleView.setText(rateType.getName() + "推送时间");
        if (rateType == PushRateType.MONTH) {
            // Values run 1..31, so the wheel index is day minus one; for example, setting.day 15
            // selects item 14.
            leftWheel.setAdapter(new NumericWheelAdapter(1, 31));
            // The selection is posted with zero delay, so it runs on a later pass of the main
            // thread's queue instead of right after setAdapter.
            leftWheel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    leftWheel.setCurrentItem(setting.day - 1);
                }
            }, 0);
        } else if (rateType == PushRateType.WEEK) {
            leftWheel.setAdapter(new WheelAdapter() {
                @Override
                public int getItemsCount() {
                    return weekNames.length;
                }

                @Override
                public Object getItem(int index) {
                    return weekNames[index];
                }

                @Override
                public int indexOf(Object o) {
                    return 0;
                }
            });
            // Week 1..7 maps to item 0..6; for example, week 3 selects item 2.
            leftWheel.setCurrentItem(setting.week - 1);
        } else if (rateType == PushRateType.DAY) {
            leftWheel.setVisibility(View.GONE);
        } else {
            leftWheel.setVisibility(View.GONE);
        }

        middleWheel.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                // The item index is the hour itself, zero-padded to two digits, so 7 shows as "07"
                // and 13 as "13", each with the hour suffix. This lets setting.hour be used
                // directly as the index.
                return index < 10 ? ("0" + index + "时") : (index + "时");
            }

            @Override
            public int getItemsCount() {
                return 24;
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
        middleWheel.setCurrentItem(setting.hour);

        rightWheel.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                return index < 10 ? ("0" + index + "分") : (index + "分");
            }

            @Override
            public int getItemsCount() {
                // Items 0..59 are the minutes themselves and use the same padding as the hour
                // wheel.
                return 60;
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
        rightWheel.setCurrentItem(setting.minute);
    }


    private void onCancel(View view) {
        dismiss();
    }

    /**
     * super.show() must come first, because the first show runs onCreate and assigns the wheel and
     * button fields that fillData and the listeners use. The listener is called without a null
     * check, so callers must pass one.
     */
    public void showWithSetting(final PushRateType rateType, final PushSettingBean setting, final PushSelectTimeLis listener) {
        super.show();
        WindowManager.LayoutParams lp;
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        lp = getWindow().getAttributes();
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
        this.rateType = rateType;
        fillData(setting);
        // The click listeners are replaced on every call, so each confirm uses the setting, rate
        // type and listener from the latest showWithSetting.
        cancelButton.setOnClickListener(view -> {
            onCancel(view);
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate comes from the incoming setting, not from rateType. Day or week is set
                // only for MONTH or WEEK, so a DAY push carries only type, hour and minute.
                SavePushSettingBean save = new SavePushSettingBean(setting.rate);
                if (rateType == PushRateType.MONTH) {
                    // The zero-based item is converted back to 1-based: item 14 saves day 15.
                    save.setDay(leftWheel.getCurrentItem() + 1);
                } else if (rateType == PushRateType.WEEK) {
                    save.setWeek(leftWheel.getCurrentItem() + 1);
                }
                save.setType(setting.type);
                save.setHour(middleWheel.getCurrentItem());
                save.setMinute(rightWheel.getCurrentItem());
                listener.onTimeSelected(save);
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_time);
        leftWheel = (WheelView) findViewById(R.id.wl_left);
        middleWheel = (WheelView) findViewById(R.id.wl_middle);
        rightWheel = (WheelView) findViewById(R.id.wl_right);
        titleView = (TextView) findViewById(R.id.mTvTitle);
        confirmButton = findViewById(R.id.mBtEnter);
        cancelButton = findViewById(R.id.dsdt_cancel);
    }


    /**
     * Called only on confirm; cancelling gives no callback.
     */
    public interface PushSelectTimeLis {
        void onTimeSelected(SavePushSettingBean save);
    }
}
