/*
 * Renders one guide page, picking its title, subtitle and image from three parallel arrays by the
 * index passed through newInstance. onCreate reads that index from the arguments before setupViews
 * uses it, and only the last page reveals the confirm button. Tapping it records in Hawk that the
 * guide was shown, opens login when the stored user lacks an id, token or company, otherwise the
 * main web screen, and finishes the host activity.
 */
package com.cydenix.invoice.ui.guide;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentGuideBinding;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.orhanobut.hawk.Hawk;

public class GuideFragment extends BaseBindingFragment<FragmentGuideBinding> implements View.OnClickListener {

    private int[] guideImages = new int[]{R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
    private String[] titles = new String[]{"快捷报销", "智慧商旅", "费用管控"};
    private String[] subtitles = new String[]{"自动匹配引擎 告别手工填单", "覆盖商旅场景 差旅省钱又轻松", "事前预算管控 事后多维度实时跟踪"};
    private int pageIndex;


    @Override // com.cydenix.base.BaseBindingFragment
    public void setupViews() {
        binding.guideTvTitle.setText(titles[pageIndex]);
        binding.mTvGuideTitle.setText(subtitles[pageIndex]);
        binding.guideImgCover.setImageURI("res://drawable/" + guideImages[pageIndex]);
        // only the last page shows the button
        if (pageIndex == guideImages.length - 1) {
            binding.guideTvOk.setVisibility(View.VISIBLE);
        }
        binding.guideTvOk.setOnClickListener(this);
    }


    public static GuideFragment newInstance(int index) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        // The index travels in the arguments under the key index, which onCreate reads back;
        // arguments are restored when the fragment is recreated, unlike plain fields.
        bundle.putInt("index", index);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.pageIndex = getArguments().getInt("index");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.guide_tv_ok) {
            // Saved first, so the flag is set whichever screen follows.
            Hawk.put("showGuide", true);
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo == null || userInfo.getId() == null || userInfo.getToken() == null || userInfo.getCompany() == null) {
                AppConfigInfo appConfigInfo = (AppConfigInfo) Hawk.get("CACHE_KEY_BEAN");
                ARouter.getInstance().build("/mine/login").navigation();

            } else {
                WebMainActivity.startClearTop(getContext());
            }
            // Runs after either navigation, so the guide is finished in both branches.
            getActivity().finish();
        }
    }


}
