/*
 * Hosts a five-tab home screen. A ViewPager, with swiping disabled, is kept in step with a bottom
 * tab layout over five fragments. onCreate builds the fragment list before initView wires the
 * adapter and tabs and registers EventBus. It then restores cached settings from Hawk, registers
 * push, and replays any pending banner click or shared file. EventBus events switch pages, open
 * invoice previews, refresh trip info and force a return to login; the last of these relaunches
 * this activity so onNewIntent routes to the login page. onResume fetches app config and may show
 * the home dialog, and onStart runs a silent upgrade check.
 */
package com.cydenix.invoice.ui.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.enent.CompanyChangeEvent;
import com.cydenix.base.enent.LoginEvent;
import com.cydenix.base.enent.SchemeEvent;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.trip.TripUserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.SDFileUtils;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.network_engine.okhttp.StateEvent;
import com.cydenix.components.image_support.imghandle.view.OpenOFDEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityMainBinding;
import com.cydenix.invoice.ui.charts.ChartMailFragment;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.cydenix.invoice.ui.cost.NewCostFragment;
import com.cydenix.invoice.ui.main.fragment.MainPageFragment;
import com.cydenix.invoice.ui.me.NewMeFragment;
import com.cydenix.invoice.ui.receipts.ReceiptsFragment;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.cydenix.invoice.ui.runtimepermissions.PermissionsManager;
import com.cydenix.invoice.ui.runtimepermissions.PermissionsResultAction;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.cydenix.invoice.util.AppCheckUpgradeUtil;
import com.cydenix.invoice.util.ToolBarUtils;
import com.cydenix.invoice.widget.DownloadProgressDialog;
import com.cydenix.invoice.widget.HomeDialog;
import com.cydenix.invoice.widget.dialog.QrCoeDialog;
import com.blankj.utilcode.utils.LogUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private com.cydenix.invoice.ui.main.fragment.MainPageFragment mainPageFragment;
    private NewCostFragment newCostFragment;
    private ChartMailFragment chartMailFragment;
    private ReceiptsFragment receiptsFragment;
    private NewMeFragment newMeFragment;
    /**
     * Pages in tab order: 0 MainPageFragment, 1 NewCostFragment, 2 ReceiptsFragment, 3
     * ChartMailFragment, 4 NewMeFragment. FragmentAdapter reads this list directly, so it must be
     * filled before initView sets the adapter.
     */
    public List<Fragment> fragments;
    private FragmentAdapter adapter;
    private String[] tabTitles;
    private ActivityMainBinding binding;
    private AppCheckUpgradeUtil upgradeUtil;

    /**
     * Counts back presses inside the two-second window. A value of 1 means the next press exits,
     * and the timer started in onBackPressed puts it back to 0.
     */
    private int backPressCount = 0;
    // 未选中icon
    private int[] normalIcons = {R.mipmap.nav_1, R.mipmap.nav_2, R.mipmap.nav_3, R.mipmap.nav_4, R.mipmap.nav_5};
    // 选中时icon
    private int[] selectedIcons = {R.mipmap.nav_1_select, R.mipmap.nav_2_select, R.mipmap.nav_3_select
            , R.mipmap.nav_4_select, R.mipmap.nav_5_select};

    /**
     * Filled in initView by pairing tabTitles[i] with selectedIcons[i] and normalIcons[i], so the
     * three arrays must keep the same length and order.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public UserServerApiImpl userServerApi = new UserServerApiImpl();
    /**
     * The last tab the user was allowed onto; onTabSelect snaps back to it when a logged-out user
     * taps the receipts tab.
     */
    public int currentTabPosition = 0;


    /**
     * A path stored in Hawk by onEvent(SchemeEvent) on an earlier run is enough to start
     * RememberCostActivity with the current user. The path itself is not read or cleared here.
     */
    private void openPendingFileIfAny() {
        if (Hawk.get(Constant.wechatFilePathKey) != null) {
            RememberCostActivity.startWithUser(mContext, UserManager.getInstance().getUserInfo());
        }
    }

    /**
     * Fetches app config only while AppConfigManager holds none. A failed request is ignored, so
     * the next onResume tries again.
     */
    private void loadAppConfig() {
        if (AppConfigManager.getInstance().getConfig() != null) {
            return;
        }
        userServerApi.getAppConfig(new CallBack<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo appConfigInfo, String msg, String appVersion) {
                // Once the config is saved, later calls return early; the splash image from the AD
                // field is then cached through SDFileUtils.
                AppConfigManager.getInstance().saveConfig(appConfigInfo);
                //插入启动图
                SDFileUtils.cacheSplashScreen(appConfigInfo.getAD(), mContext);

            }

            @Override
            public void onFailed(int code, String errMsg, String appVersion) {

            }
        });
    }

    private void loadTextSize() {
        // A stored value replaces the global scale; with nothing stored,
        // CommonConstant.textSizeScale keeps its current value.
        Integer local_text_size = (Integer) Hawk.get("LOCAL_TEXT_SIZE");
        if (local_text_size != null) {
            CommonConstant.textSizeScale = local_text_size;
        }
    }

    private void handleUnhandledBanner() {
        // The key is deleted before handling, so a stored banner is acted on at most once, even if
        // onClickHandle throws or the activity is recreated.
        BannerInfo bannerInfo = (BannerInfo) Hawk.get("LOCAL_UN_HANDLE_BANNER");
        if (bannerInfo != null) {
            Hawk.delete("LOCAL_UN_HANDLE_BANNER");
            new BannerHandle().onClickHandle(this, bannerInfo);
        }
    }


    private void registerPush() {
        // Skipped when there is no logged-in user, because the success path binds the device
        // through userServerApi.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        XGPushManager.registerPush(this,
                new XGIOperateCallback() {
                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogUtils.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }

                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogUtils.e("TPush", "注册成功");
                        // The registration data is cast to String and passed to bindDevice; either
                        // server outcome is only logged.
                        userServerApi.bindDevice((String) data, new CallBack<String>() {
                            @Override
                            public void onFailed(int code, String errMsg, String appVersion) {

                                LogUtils.e("tag", "自己家服务器注册信鸽失败");
                            }


                            @Override
                            public void onSuccess(String s, String msg, String appVersion) {
                                LogUtils.e("tag", "自己家服务器注册信鸽成功");
                            }
                        });
                    }
                });
    }


    @TargetApi(23)
    private void requestPermissions() {
        // Both result callbacks are empty, so a grant or denial changes nothing in this activity.
        PermissionsManager.getInstance().requestPermissions(this, new PermissionsResultAction() {
            @Override
            public void onDenied(String permissions) {

            }

            @Override
            public void onGranted() {

            }
        });
    }

    //控制tab显示小红点
    private void updateTabBadge(int index, boolean isShow, int count) {
        // Shows count as a badge on tab index, offset by -8 and 4; when isShow is false the badge
        // is hidden and count is ignored.
        if (isShow) {
            binding.includeMain.indexTablayout.showMsg(index, count);
            binding.includeMain.indexTablayout.setMsgMargin(index, -8, 4);
        } else {
            binding.includeMain.indexTablayout.hideMsg(index);
        }
    }

    //切换到指定tab
    private void selectTab(int index) {
        binding.includeMain.indexTablayout.setCurrentTab(index);
        binding.includeMain.viewpager.setCurrentItem(index, false);
    }

    private void showQrDialogOnce() {
        // The flag is written before the dialog shows, so QrCoeDialog appears only once per stored
        // Hawk data, even if it is dismissed at once.
        Boolean qr_dialog = Hawk.get("qr_dialog", false);
        if (!qr_dialog) {
            Hawk.put("qr_dialog", true);
            new QrCoeDialog(mContext).show();
        }
    }


    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets callers pass a non-Activity context; CLEAR_TOP removes any activities
        // above an existing MainActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Called from onNewIntent: jump type 100 passes type 0 with no message, and 101 passes type 1
     * with the server message. Logout and LoginEvent happen before the /mine/login route opens,
     * and this screen then finishes.
     */
    public void navigateToLogin(int type, String msg) {
        UserManager.getInstance().logout();
        EventBus.getDefault().post(new LoginEvent());
        ARouter.getInstance().build("/mine/login")
                .withInt("login_type", type)
                .withString("login_msg", msg)
                .navigation();
        finish();
    }

    //请求出差用户信息
    public void loadTripUserInfo() {
        // The result is cached in Hawk under LOCAL_KEY_TRIP_USER, which onCreate checks for a
        // non-empty token. A failure leaves any cached value untouched.
        userServerApi.getTravelToken(new CallBack<TripUserInfo>() {
            @Override
            public void onSuccess(TripUserInfo tripUserInfo, String msg, String appVersion) {
                Hawk.put("LOCAL_KEY_TRIP_USER", tripUserInfo);
            }

            @Override
            public void onFailed(int code, String errMsg, String appVersion) {

            }
        });
    }


    //全局事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(StateEvent info) {
        // Acts only while a user is logged in, so repeated 500218 events after logout do nothing.
        // The activity relaunches itself with jump type 101 and the message, which the 101 branch
        // of onNewIntent turns into a reset to page 0 and the login page.
        if (500218 == info.code && UserManager.getInstance().isLoggedIn()) {
            if (info.code == 500218) {
                UserManager.getInstance().logout();

                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("MAIN_JUMP_TYPE", 101);
                intent.putExtra("ERROR_MSG", info.msg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A second press within the window reports process end to MobclickAgent, runs the normal
        // back handling, then ends the process.
        if (backPressCount == 1) {
            MobclickAgent.onKillProcess(this);
            super.onBackPressed();
            System.exit(0);
            return;
        }
        Constant.enabled = false;
        // A first press moves the count from 0 to 1, shows the hint and starts a 2000 ms timer.
        // Its onFinish sets the count back to 0, so a second press after two seconds counts as a
        // first press again.
        ++backPressCount;
        showToast("再按一次退出");
        new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                backPressCount = 0;
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fragments are added in tab order 0 to 4, matching tabTitles and the icon arrays.
        fragments = new ArrayList<>();
        mainPageFragment = com.cydenix.invoice.ui.main.fragment.MainPageFragment.newInstance();
        newCostFragment = NewCostFragment.newInstance(0);
        chartMailFragment = ChartMailFragment.Companion.newInstance();
        newMeFragment = NewMeFragment.newInstance();
        receiptsFragment = ReceiptsFragment.newInstance(0);

        fragments.add(mainPageFragment);
        fragments.add(newCostFragment);
        fragments.add(receiptsFragment);
        fragments.add(chartMailFragment);
        fragments.add(newMeFragment);


        // Trip info is fetched only when no cached record exists or its token is empty.
        TripUserInfo localTripUserInfo = (TripUserInfo) Hawk.get("LOCAL_KEY_TRIP_USER");
        if (localTripUserInfo == null || TextUtils.isEmpty(localTripUserInfo.getToken())) {
            loadTripUserInfo();
        }

        loadTextSize();
        // initView also registers this activity on EventBus. Events posted before this point are
        // not delivered to its subscribers.
        initView();

        // Created here because onStart, which runs after onCreate, uses it for the upgrade check.
        upgradeUtil = new AppCheckUpgradeUtil(mContext);

        // Swiping is disabled below, so page changes come from setCurrentItem; this keeps the tab
        // indicator on the same index.
        binding.includeMain.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                binding.includeMain.indexTablayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //禁止viewpager滑动
        binding.includeMain.viewpager.setPagingEnabled(false);

        //处理未处理的banner跳转
        handleUnhandledBanner();

        registerPush();

        showQrDialogOnce();
        openPendingFileIfAny();


        ToolBarUtils.setStatusBar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //接受其余渠道返回的文件，保存至本地然后切换自己app
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SchemeEvent event) {
        // The path is stored before the login check so it survives finish(). For a logged-out user
        // it waits until openPendingFileIfAny runs in a later onCreate.
        if (event != null && !TextUtils.isEmpty(event.filePath)) {
            Hawk.put(Constant.wechatFilePathKey, event.filePath);
            if (!Util.isLoggedIn(mContext)) {
                finish();
            } else {
                if (Hawk.get(Constant.wechatFilePathKey) != null) {
                    RememberCostActivity.startWithUser(mContext, UserManager.getInstance().getUserInfo());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexTabEvent(IndexTabEvent event) {

        // Maps event types to pages. Types 2, 1 and 4 open the receipts page (index 2) on its
        // sub-tab 0, 3 and 2 respectively; type 3 opens page 1; any other type does nothing.
        if (event.type == 2) {
            this.selectTab(2);
            receiptsFragment.selectTab(0);
        } else if (event.type == 1) {
            this.selectTab(2);
            receiptsFragment.selectTab(3);
        } else if (event.type == 4) {
            this.selectTab(2);
            receiptsFragment.selectTab(2);
        } else if (event.type == 3) {
            this.selectTab(1);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LogUtils.e("tag_onNewIntent", "onNewIntent");
        if (intent != null) {
            int main_jump_type;
            String error_msg;
            // MAIN_JUMP_TYPE defaults to -1, so an intent without it leaves the current screen as
            // it is.
            main_jump_type = intent.getIntExtra("MAIN_JUMP_TYPE", -1);
            error_msg = intent.getStringExtra("ERROR_MSG");
            if (100 == main_jump_type) {
                navigateToLogin(0, null);
            } else if (101 == main_jump_type) {
                binding.includeMain.viewpager.setCurrentItem(0);
                binding.includeMain.indexTablayout.setCurrentTab(0);
                navigateToLogin(1, error_msg);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //请求获取启动图、主页图uri
        loadAppConfig();
        // If the config request has not yet completed, this reads whatever AppConfigManager
        // already holds, and the dialog waits for a later resume.
        AppConfigInfo appConfigInfo = AppConfigManager.getInstance().getConfig();
        long dialogTime = Hawk.get(HomeDialog.TAG, 0L);
        long nowTime = System.currentTimeMillis();
        if (appConfigInfo != null && appConfigInfo.getHOME_AD() != null) {
            // The stored time defaults to 0, so when HOME_AD is present the dialog shows on the
            // first resume; a stored time in the future holds it back until that moment passes.
            if (nowTime > dialogTime) {
                HomeDialog dialog = new HomeDialog(mContext, R.style.BottomDialog);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        if (receiptsFragment != null) {
            // The receipts fragment reloads its data on every resume.
            receiptsFragment.initData();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // The silent check is skipped while DownloadProgressDialog reports a download in progress,
        // so coming back to the app mid-download starts no second check.
        if (!DownloadProgressDialog.isDownloading) {
            upgradeUtil.checkUpgradeSilently();
        }

    }

    @Override
    public void initView() {
        tabTitles = new String[]{"首页", "费用", "单据", "报表", "我的"};
        // With five pages, a limit of 4 keeps every page's view alive whichever page is current.
        binding.includeMain.viewpager.setOffscreenPageLimit(4);
        adapter = new FragmentAdapter(getSupportFragmentManager());
        binding.includeMain.viewpager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], normalIcons[i]));
        }
        binding.includeMain.indexTablayout.setTextSelectColor(getResources().getColor(R.color.common_bg_blue));
        binding.includeMain.indexTablayout.setTabData(tabEntities);
        binding.includeMain.indexTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2 is refused while logged out: the indicator returns to
                // currentTabPosition and the pager does not move.
                if (position == 2 && !Util.isLoggedIn(com.blankj.utilcode.utils.Utils.getContext())) {
                    binding.includeMain.indexTablayout.setCurrentTab(currentTabPosition);
                } else {
                    currentTabPosition = position;
                    binding.includeMain.viewpager.setCurrentItem(position, false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        registerEventBus();
    }

    public void selectPage(int index) {
        if (binding.includeMain.viewpager == null) {
            return;
        }
        binding.includeMain.viewpager.setCurrentItem(index, false);
        binding.includeMain.indexTablayout.setCurrentTab(index);
    }

    //查看发票事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenOFDEvent event) {
        // The invoice file URL is passed as the url parameter of the previewOfd page under
        // BaseUrl.h5Host.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", event.url);
        CommonWebViewActivity.startWithParams(mContext, BaseUrl.h5Host + "/approval/previewOfd", params);
    }

    //切换公司后重新请求出差用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompanyChangeEvent event) {
        // The cached record is dropped first, so if the reload fails none remains and the next
        // onCreate fetches again.
        Hawk.delete("LOCAL_KEY_TRIP_USER");
        loadTripUserInfo();
    }


    /**
     * getItem hands out the instances already held in fragments by position, and getCount is that
     * list's size, five after onCreate.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
