/*
 * Shows the home advert's image from the app config; tapping the image closes the dialog and
 * passes the advert to BannerHandle, tapping the close view only closes it. Both paths go through
 * dismiss, so the dismiss listener writes its Hawk value either way.
 */
package com.cydenix.invoice.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.invoice.databinding.HomeDialogBinding;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;

/**
 * The home page advert (HOME_AD of the app config). Once closed or opened it stays away until the
 * next day: the time from which it may show again is kept under TAG.
 */
public class HomeDialog extends Dialog {

    public static final String TAG = "HomeDialog";

    public HomeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeDialogBinding binding = HomeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppConfigInfo config = AppConfigManager.getInstance().getConfig();
        // With no config or no HOME_AD the image stays unset, and ad is null when the tap handler
        // passes it on.
        final BannerInfo ad = config == null ? null : config.getHOME_AD();
        if (ad != null) {
            binding.homeDialogImgConver.setImageURI(ad.getIcon());
        }
        binding.homeDialogImgConver.setOnClickListener(v -> {
            dismiss();
            new BannerHandle().onClickHandle(getContext(), ad);
        });
        binding.homeDialogImgClean.setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> {
            // Stores local midnight at the start of the next day in milliseconds: dismissed at
            // 15:20 on a month's last day, it stores 00:00:00.000 of the next month's first day,
            // since Calendar.add rolls month and year over.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            tomorrow.set(Calendar.HOUR_OF_DAY, 0);
            tomorrow.set(Calendar.MINUTE, 0);
            tomorrow.set(Calendar.SECOND, 0);
            tomorrow.set(Calendar.MILLISECOND, 0);
            Hawk.put(TAG, tomorrow.getTimeInMillis());
        });
    }
}
