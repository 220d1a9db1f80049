/*
 * Hosts a trip web page in a child CommonWebViewFragment below a custom toolbar, and lets that
 * page drive the toolbar through EventBus. setupView picks the page path from the "type" argument
 * and builds a header from the token cached under LOCAL_KEY_TRIP_USER. It then registers for
 * events and adds the child, and onDestroy unregisters. Each event carries a class name and is
 * acted on only when that name equals this fragment's, so events meant for other listeners on the
 * shared bus are ignored. The title and the right button's text, icon and action can change at
 * runtime, as can the left button's behavior, while activity results and permission results pass
 * straight to the child.
 */
package com.cydenix.invoice.ui.web;

import com.cydenix.base.web.CommonWebViewFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.enent.RightActionEvent;
import com.cydenix.base.enent.TitleEvent;
import com.cydenix.base.enent.TripWebEvent;
import com.cydenix.base.model.trip.TripUserInfo;
import com.cydenix.base.view.CustomToolbar;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentWebTripBinding;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebTripHomeFragment extends BaseBindingFragment<FragmentWebTripBinding> {


    /**
     * Created in setupView only when a token is cached; the result and permission callbacks
     * forward to it.
     */
    private CommonWebViewFragment webViewFragment;

    /**
     * Read by the toolbar callback on every click, so replacing it later changes what the left
     * button does without resetting the toolbar listener. It starts as going back, and a matching
     * TripWebEvent switches it to closing the page.
     */
    private View.OnClickListener leftClickListener;

    /**
     * Starts as a no-op and is replaced when a matching RightActionEvent carries a target action.
     */
    private View.OnClickListener rightClickListener;

    /**
     * Identity compared with the class name in every incoming event, and passed to the child web
     * view and to outgoing JSEvents.
     */
    private String className = JavaUtils.getClassName(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        webViewFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        webViewFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each non-empty field of the event updates one part of the right button, so one event can
     * change only the text, only the icon or only the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightActionEvent(RightActionEvent rightActionEvent) {
        if (TextUtils.isEmpty(rightActionEvent.getClassName())) {
            return;
        }
        String className = JavaUtils.getClassName(this);
        if (rightActionEvent.getClassName().equals(className)) {
            if (!TextUtils.isEmpty(rightActionEvent.getTitleName())) {
                binding.toolbarFragment.setMainTitleRightText(rightActionEvent.getTitleName());
            }
            if (!TextUtils.isEmpty(rightActionEvent.getImgName())) {
                // Looks the image name up as a mipmap in this app's package; getIdentifier returns
                // 0 when no resource has that name.
                int resId = this.getResources().getIdentifier(rightActionEvent.getImgName(), "mipmap", requireContext().getPackageName());
                binding.toolbarFragment.setMainTitleRightDrawable(resId);
            }
            if (!TextUtils.isEmpty(rightActionEvent.getTargetAction())) {
                // After this, tapping the right button posts the target action as a JSEvent
                // addressed to this class name.
                rightClickListener = view -> EventBus.getDefault().post(new JSEvent(rightActionEvent.getTargetAction(), className));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(TitleEvent titleEvent) {
        if (!TextUtils.isEmpty(titleEvent.getClassName()) && titleEvent.getClassName().equals(className)) {
            String title = titleEvent.getTitle();
            if (!TextUtils.isEmpty(title)) {
                binding.toolbarFragment.setMainTitle(title);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripWebEvent(TripWebEvent tripWebEvent) {
        if (!TextUtils.isEmpty(tripWebEvent.getClassName()) && tripWebEvent.getClassName().equals(className)) {
            // From now on the left button closes the page through the web layer instead of going
            // back.
            leftClickListener = view -> {
                closePage(view);
            };
        }
    }

    @Override
    public void setupView() {
        leftClickListener = view -> {
            goBack(view);
        };
        rightClickListener = view -> {
        };
        binding.toolbarFragment.setLeftVisible(true);
        binding.toolbarFragment.setMainTitleLeftText("返回");
        binding.toolbarFragment.setMainTitleLeftDrawable(R.mipmap.icon_back);
        // The callbacks read leftClickListener and rightClickListener at click time rather than
        // capturing them here, which is what lets the event handlers above rebind the buttons.
        binding.toolbarFragment.setListener(new CustomToolbar.OnToolbarClickListener() {


            @Override
            public void onLeftColseClickListener(View view) {

            }

            @Override
            public void onLeftIconClickListener(View view) {
                leftClickListener.onClick(view);
            }

            @Override
            public void onMainTitleClickListener(View view) {

            }

            @Override
            public void onRightIconClickListener(View view) {
                rightClickListener.onClick(view);
            }

            @Override
            public void onRightOtherClickListener(View view) {

            }
        });
        // type stays empty when there are no arguments; newInstance always supplies one.
        String type = "";
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        TripUserInfo hawkData = (TripUserInfo) Hawk.get("LOCAL_KEY_TRIP_USER");
        // Without a cached token nothing is loaded, registered or added, and the content area
        // stays empty.
        if (hawkData != null && !TextUtils.isEmpty(hawkData.getToken())) {
            String url = "";
            // Each known type maps to a path under the cached H5 domain; for example, TYPE_HOME
            // with domain D gives D/v3/home. Any other type leaves url unchanged.
            switch (type) {
                case "TYPE_CUSTOMER":
                    url = hawkData.getH5Domain() + "/v3/service";
                    break;
                case "TYPE_HOME":
                    url = hawkData.getH5Domain() + "/v3/home";
                    break;
                case "TYPE_MINE":
                    url = hawkData.getH5Domain() + "/v3/mine";
                    break;
                case "TYPE_MANAGE":
                    url = hawkData.getH5Domain() + "/v3/manage";
                    break;
            }
            // Registration happens only here, after a token is found, so events are received only
            // while a web view exists.
            EventBus.getDefault().register(this);
            HashMap<String, String> header = new HashMap<String, String>();
            // The token reaches the web view as a request header named "token".
            header.put("token", hawkData.getToken());
            webViewFragment = CommonWebViewFragment.newInstance(url, 2, header, false, className);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            String tag = JavaUtils.getClassName(this);
            // A child already held under the same tag, such as one restored after the activity is
            // recreated, is removed in the same transaction so only one web view occupies
            // layout_fragment.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.layout_fragment, webViewFragment, tag).commit();
        }
    }
    // 关闭页面
    private void closePage(View view) {
        // Asks the web layer to close its current page, through a JSEvent with the fixed action
        // closeCurrentPageBlock, rather than popping this screen.
        JSEvent jsEvent = new JSEvent("closeCurrentPageBlock", className);
        EventBus.getDefault().post(jsEvent);
    }

    private void goBack(View view) {
        // Default left-button action: hands a back press to the hosting activity.
        requireActivity().onBackPressed();
    }

    /**
     * setupView loads a page only if type is one of TYPE_CUSTOMER, TYPE_HOME, TYPE_MINE or
     * TYPE_MANAGE.
     */
    public static WebTripHomeFragment newInstance(String type) {
        WebTripHomeFragment fragment = new WebTripHomeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
