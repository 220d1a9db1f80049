/*
 * Shows each push setting from the server with its frequency and scheduled time, and lets the user
 * change either. loadSettings fetches the list and builds a new adapter for it. Tapping a row's
 * title opens SelectPushRateDialog and tapping its time row opens SelectPushTimeDialog. Both paths
 * end in savePushSetting, which saves and then calls loadSettings, so the list shows the stored
 * values afterwards.
 */
package com.cydenix.invoice.ui.me;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.data.SavePushSettingBean;
import com.cydenix.base.model.push.PushSettingBean;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityPushSetingBinding;
import com.cydenix.invoice.widget.layout.PushItemView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PushSetingActivity extends BaseBindingActivity<ActivityPushSetingBinding> {

    private PushSettingAdapter adapter;
    private BusinessServerApiImpl businessApi;

    @Override
    public void initView() {
        setPageTitle("推送频率设置");
        binding.mRcvSettings.setLayoutManager(new LinearLayoutManager(context));
        // adapter is still null at this point; the list only gets data once loadSettings succeeds
        // and installs a new adapter.
        binding.mRcvSettings.setAdapter(adapter);
        businessApi = new BusinessServerApiImpl();
        loadSettings();
    }

    private void loadSettings() {
        showLoading();
        businessApi.getPushFrequencyList(new CallBack<List<PushSettingBean>>() {
            @Override
            public void onSuccess(List<PushSettingBean> pushSettingBeanList, String response, String msg) {
                dismissLoading();
                // Each successful load replaces the adapter rather than updating the old one.
                adapter = new PushSettingAdapter(pushSettingBeanList);
                binding.mRcvSettings.setAdapter(adapter);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                dismissLoading();
                // On failure nothing is shown to the user, and the list keeps its previous
                // adapter.
                Log.e("PushSetingActivity", "response --> \n" + response);
            }
        });

    }

    public class PushSettingAdapter extends BaseMultiItemQuickAdapter<PushSettingBean, BaseViewHolder> {

        public PushSettingAdapter(List<PushSettingBean> data) {
            super(data);
            addItemType(0, R.layout.item_push_setting);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final PushSettingBean setting) {

            PushItemView piv_pushTitle = helper.getView(R.id.piv_pushTitle);
            piv_pushTitle.setTv_left(setting.typeName);
            piv_pushTitle.setTv_right(setting.rateName);

            PushItemView piv_pushSetting = helper.getView(R.id.piv_pushSetting);
            piv_pushSetting.setTv_left("推送时间");
            piv_pushSetting.setVisibility(View.VISIBLE);
            // The rate string picks the layout; a null or unrecognized rate falls to the NOW
            // branch, which hides the time row.
            PushRateType rateType = PushRateType.NOW;
            if (PushRateType.MONTH.getRate().equals(setting.rate)) {
                rateType = PushRateType.MONTH;
                // For example, day 15, hour 9 and minute 5 give "15日 09:05".
                piv_pushSetting.setTv_right(setting.day + "日 " + padTimeUnit(setting.hour) + ":" + padTimeUnit(setting.minute));
            } else if (PushRateType.WEEK.getRate().equals(setting.rate)) {
                rateType = PushRateType.WEEK;
                // setting.week indexes weekNames directly; 1 to 7 map to Monday to Sunday, and 0 gives
                // an empty label.
                piv_pushSetting.setTv_right(weekNames[setting.week] + " " + padTimeUnit(setting.hour) + ":" + padTimeUnit(setting.minute));
            } else if (PushRateType.DAY.getRate().equals(setting.rate)) {
                rateType = PushRateType.DAY;
                piv_pushSetting.setTv_right(padTimeUnit(setting.hour) + ":" + padTimeUnit(setting.minute));
            } else {
                rateType = PushRateType.NOW;
                piv_pushSetting.setVisibility(View.GONE);
            }

            // Copied into a final local so that the anonymous listener can capture it.
            final PushRateType finalRateType = rateType;
            piv_pushTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRateDialog(setting);
                }
            });
            piv_pushSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimeDialog(finalRateType, setting);
                }
            });
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12"; any negative number gives "0".
     */
    private String padTimeUnit(int num) {
        if (num < 0) {
            return "0";
        } else if (num > 9) {
            return "" + num;
        }
        return "" + "0" + num;

    }

    public String[] weekNames = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};


    private void showRateDialog(final PushSettingBean setting) {
        new SelectPushRateDialog(context, setting.rate).showWithListener(new SelectPushRateDialog.PushSelectRateLis() {
            @Override
            public void onRateSelected(PushRateType pushRateType) {
                // Picking the current rate closes the dialog without saving.
                if (pushRateType.getRate().equals(setting.rate)) {//选择的跟自己的一样无需选择
                    return;
                }
                // A new rate resets the schedule to week 1, day 1 and hour 9. The type is copied
                // from the row so the save targets that setting.
                SavePushSettingBean saveBean = new SavePushSettingBean(pushRateType.getRate());
                saveBean.setType(setting.type);
                saveBean.setWeek(1);
                saveBean.setDay(1);
                saveBean.setHour(9);
                savePushSetting(saveBean);
            }

        });
    }

    private void savePushSetting(SavePushSettingBean savePushSettingBean) {
        // On success the loading indicator stays up until loadSettings finishes, since only its
        // callbacks dismiss it.
        showLoading();
        businessApi.savePushFrequency(savePushSettingBean, new CallBack<Object>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object o, String response, String msg) {
                ToastUtils.show("保存设置成功");
                loadSettings();
            }
        });

    }

    private void showTimeDialog(final PushRateType finalRateType, PushSettingBean setting) {
        // The time dialog gets the current rate and the row's values, and its result is saved as
        // is.
        new SelectPushTimeDialog(context).showWithSetting(finalRateType, setting, new SelectPushTimeDialog.PushSelectTimeLis() {
            @Override
            public void onTimeSelected(SavePushSettingBean savePushSettingBean) {
                savePushSetting(savePushSettingBean);
            }
        });
    }
}
