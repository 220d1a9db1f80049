/*
 * Hosts the main screen: five tabs, each showing an embedded web page in its own fragment inside a
 * ViewPager2 with swiping turned off, so only the bottom tab bar changes page. initView must run
 * first: it creates the shared userApi and upgradeUtil, registers for events and builds the pages
 * in a fixed order. That order makes each page's index in pages and fragments match its tab and
 * pager position. onResume then refreshes config, user info and the pending count, and event-bus
 * handlers switch tabs, refresh pages or update the badge. New intents can log the user out, and a
 * double back press exits the process.
 */
package com.cydenix.invoice.ui.main

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.UserManager
import com.cydenix.base.constant.AppConfigManager
import com.cydenix.base.constant.BaseUrl
import com.cydenix.base.constant.Constant
import com.cydenix.base.enent.CompanyChangeEvent
import com.cydenix.base.enent.LoginEvent
import com.cydenix.base.enent.WebTabEvent
import com.cydenix.base.model.AppConfigInfo
import com.cydenix.base.model.BannerInfo
import com.cydenix.base.model.UserInfo
import com.cydenix.base.model.WaitNumInfo
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.base.server_api.UserServerApiImpl
import com.cydenix.base.util.BadgerManger
import com.cydenix.base.util.SDFileUtils
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.JavaUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityWebTripHomeBinding
import com.cydenix.invoice.receiver.WaitNumEvent
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle
import com.cydenix.invoice.ui.web.WebPageManage
import com.cydenix.invoice.util.AppCheckUpgradeUtil
import com.cydenix.invoice.widget.DownloadProgressDialog
import com.blankj.utilcode.utils.LogUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.orhanobut.hawk.Hawk
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/main")
class WebMainActivity : BaseBindingActivity<ActivityWebTripHomeBinding>() {

    companion object {
        private val logTag = JavaUtils.getClassName(this)

        /**
         * Page type keys, used both to pick a page's web path in createPageFragment and to find
         * the tab a WebTabEvent names.
         */
        const val HOME_TYPE = "TYPE_HOME"
        const val COST_TYPE = "TYPE_COST"
        const val BILL_TYPE = "TYPE_BILL"
        const val CHART_TYPE = "TYPE_CHART"
        const val MINE_TYPE = "TYPE_MINE"

        /**
         * Held in the companion, so they are shared across instances and stay null until initView
         * assigns them; loadUserInfo dereferences userApi with !! and so must not run before
         * initView.
         */
        var upgradeUtil: AppCheckUpgradeUtil? = null
        var userApi: UserServerApiImpl? = null

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WebMainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Like start, but brings back a running main screen (CLEAR_TOP) instead of stacking a
         * second one, as MainActivity.startMainActivity does.
         */
        @JvmStatic
        fun startClearTop(context: Context) {
            val intent = Intent(context, WebMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * pages and fragments are filled in the same order by initView, so index 0 is always the home
     * page that updateHomeTitle targets.
     */
    private val pages = mutableListOf<PageBean>()
    private val fragments: ArrayList<WebHomeTitleFragment> = arrayListOf<WebHomeTitleFragment>()
    /**
     * Counts back presses inside the two-second exit window: 0 means none yet, 1 means the next
     * press exits.
     */
    private var backPressCount = 0
    val businessApi = BusinessServerApiImpl()

    private fun loadAppConfig() {
        // Fetches only when no config is held yet; a failed fetch is ignored, so the next onResume
        // tries again.
        if (AppConfigManager.getInstance().getConfig() != null) return //当前已有配置项，不需要更新配置项
        userApi?.getAppConfig(object : CallBack<AppConfigInfo?>() {
            override fun onSuccess(t: AppConfigInfo?, response: String?, msg: String?) {
                AppConfigManager.getInstance().saveConfig(t) //保存配置项
                SDFileUtils.cacheSplashScreen(t?.getAD(), mContext) //缓存闪屏页
            }

            override fun onFailed(status: Int, response: String, msg: String) {}
        })
    }

    /**
     * Query parameters handed to each web page; a missing user gives empty token and userId rather
     * than nulls, and "r" holds the current time, so each call yields a different value.
     */
    private fun buildWebParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["access_token"] = UserManager.getInstance()?.userInfo?.token ?: ""
        params["userId"] = UserManager.getInstance()?.userInfo?.userId ?: ""
        params["userAgent"] = "android_approval"
        params["noNavHead"] = "1"
        params["r"] = System.currentTimeMillis().toString()
        params["apiBiserver"] = BaseUrl.HOST
        return params
    }

    /**
     * Same values as buildWebParams plus platform, serverURL and biserverUrl; biserverUrl may be
     * null, which is why the map allows null values.
     */
    private fun buildBiParams(biserverUrl: String?): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        params["platform"] = "iosH5"
        params["access_token"] = UserManager.getInstance()?.userInfo?.token ?: ""
        params["userId"] = UserManager.getInstance()?.userInfo?.userId ?: ""
        params["userAgent"] = "android_approval"
        params["noNavHead"] = "1"
        params["r"] = System.currentTimeMillis().toString()
        params["apiBiserver"] = BaseUrl.HOST
        params["serverURL"] = BaseUrl.HOST
        params["biserverUrl"] = biserverUrl
        return params
    }

    private fun loadWaitNum() {
        businessApi.getWaitNum(object : CallBack<WaitNumInfo?>() {
            override fun onSuccess(waitNumInfo: WaitNumInfo?, response: String, msg: String) {
                // A null result or a negative count leaves the app icon and tab badges unchanged.
                if (waitNumInfo == null || waitNumInfo.getPending() < 0) return
                BadgerManger.setBadgeCount(mContext, waitNumInfo.getPending())
                // Position 2 is the bill tab. For example, a pending count of 3 shows "3" on it,
                // while 0 hides its badge, and the app icon badge is set to 0.
                showTabBadge(2, waitNumInfo.getPending() > 0, waitNumInfo.getPending()) //更新底部标签提示数
            }

            override fun onFailed(code: Int, response: String, msg: String) {}
        })
    }

    /**
     * One tab: the fragment shown in the pager, its type key, and the entry drawn in the tab bar.
     */
    data class PageBean(
        val fragment: Fragment,
        val type: String,
        val tabEntity: CustomTabEntity
    )

    private fun createPageFragment(type: String): Fragment {
        // After recreation the pager has already restored the fragment for this position (tag "f" + position), so it is reused.
        val restored = supportFragmentManager.findFragmentByTag("f" + fragments.size) as? WebHomeTitleFragment
        if (restored != null) {
            fragments.add(restored)
            return restored
        }
        val appConfig = Hawk.get<AppConfigInfo>("CACHE_KEY_BEAN")
        val h5Url = "${BaseUrl.H5_URL}"
        var url: String
        //有域名和版本号时使用指定版本，否则使用最新版本
        if (appConfig != null && appConfig.getDomainUrl() != null && appConfig.getDomainUrl().length > 0
            && appConfig.getVersionNumber() != null && appConfig.getVersionNumber().length > 0) {
            url = h5Url + "/v" + appConfig.getVersionNumber()
        } else {
            url = h5Url + "/latest"
        }

        /**
         * An unknown type falls back to the home path. For example, BILL_TYPE with no cached
         * config ends as H5_URL/latest/pages/list/list.
         */
        val path = when (type) {
            HOME_TYPE -> "/pages/index/index"
            COST_TYPE -> "/pages/charge/charge"
            BILL_TYPE -> "/pages/list/list"
            CHART_TYPE -> "/pages/report/report"
            MINE_TYPE -> "/pages/setting/setting/setting"
            else -> "/pages/index/index"
        }
        url = "$url$path"
        val params = buildWebParams()
        val fragment = WebHomeTitleFragment.newInstance(url, params, false, type)
        fragments.add(fragment)
        return fragment
    }

    override fun initView() {
        userApi = UserServerApiImpl()
        upgradeUtil = AppCheckUpgradeUtil(mContext)
        // Registers only when a user is already logged in.
        registerXgPush()
        //注册事件总线
        EventBus.getDefault().register(this)
        getTitleBar().setVisibility(View.GONE)

        // The order of these calls fixes each tab's position; reordering them changes which
        // fragment the restore lookup finds and which page gets the home title.
        pages.add(PageBean(createPageFragment(HOME_TYPE), HOME_TYPE, TabEntity("首页", R.mipmap.nav_1_select, R.mipmap.nav_1)))
        pages.add(PageBean(createPageFragment(COST_TYPE), COST_TYPE, TabEntity("费用", R.mipmap.nav_2_select, R.mipmap.nav_2)))
        pages.add(PageBean(createPageFragment(BILL_TYPE), BILL_TYPE, TabEntity("单据", R.mipmap.nav_3_select, R.mipmap.nav_3)))
        pages.add(PageBean(createPageFragment(CHART_TYPE), CHART_TYPE, TabEntity("报表", R.mipmap.nav_4_select, R.mipmap.nav_4)))
        pages.add(PageBean(createPageFragment(MINE_TYPE), MINE_TYPE, TabEntity("我的", R.mipmap.nav_5_select, R.mipmap.nav_5)))

        // The adapter returns the fragments built above rather than creating new ones, so pages
        // stays the single list of what the pager shows.
        binding.vpPager.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pages.size
            }

            override fun createFragment(position: Int): Fragment {
                return pages[position].fragment
            }
        })
        binding.vpPager.setUserInputEnabled(false)
        // Keeps up to two pages on each side of the current one attached, so their web views are
        // not torn down on every tab switch.
        binding.vpPager.setOffscreenPageLimit(2)
        binding.tabLayout.setTabData(ArrayList(pages.map { it.tabEntity }))

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        WebPageManage.resetStack()
        //处理未处理的banner跳转
        val bannerInfo = Hawk.get<BannerInfo>("LOCAL_UN_HANDLE_BANNER")
        // The stored banner is deleted before it is handled, so it is acted on only once even if
        // handling starts another screen.
        if (bannerInfo != null) {
            Hawk.delete("LOCAL_UN_HANDLE_BANNER")
            BannerHandle().onClickHandle(this, bannerInfo)
        }
    }

    private fun registerXgPush() {
        val userInfo: UserInfo? = UserManager.getInstance().userInfo
        if (userInfo == null) {
            return
        }
        XGPushManager.registerPush(this, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                LogUtils.e("TPush", "注册成功，设备token为：$data")
                // Passes the push device token to the app's own server; both outcomes are only
                // logged.
                userApi?.bindDevice(data as String, object : CallBack<String?>() {
                    override fun onSuccess(t: String?, response: String?, msg: String?) {
                        LogUtils.e("tag", "自己家服务器注册信鸽成功")
                    }

                    override fun onFailed(code: Int, response: String, msg: String) {
                        LogUtils.e("tag", "自己家服务器注册信鸽失败")
                    }
                })
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                LogUtils.e("TPush", "注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }

    fun loadUserInfo() {
        userApi!!.getCurrentUserInfo(object : CallBack<UserInfo?>(){
            override fun onSuccess(t: UserInfo?, response: String?, msg: String?) {
                if (t != null) {
                    UserManager.getInstance().setUserInfo(t)
                    // A non-null result replaces the stored user; the home tab's title is then set
                    // to the fixed text "示例应用".
                    if (!fragments.isEmpty()) {
                        val HOME_TITLE = "示例应用"
                        fragments.get(0).updateHomeTitle(HOME_TITLE)
                    }
                }
            }
            override fun onFailed(code: Int, response: String, msg: String) {}
        })
    }

    private fun showTabBadge(position: Int, isShow: Boolean, num: Int) {
        if (isShow) {
            binding.tabLayout.showMsg(position, num)
            // Moves the badge 8 units left and 4 down from its default spot on the tab.
            binding.tabLayout.setMsgMargin(position, (-8).toFloat(), 4f)
        } else {
            binding.tabLayout.hideMsg(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WaitNumEvent?) {
        loadWaitNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebTabEvent(event: WebTabEvent?) {
        // Looks for the page whose type equals the event's type; a null event or an unknown type
        // changes nothing.
        for ((index, page) in pages.withIndex()) {
            if (page.type == event?.getType()) {
                // The tab bar and the pager are each set here so the highlighted tab and the shown
                // page stay in step.
                binding.tabLayout.setCurrentTab(index)
                binding.vpPager.setCurrentItem(index)
                if (event?.isNeedRefresh()!!) {
                    val fragment: Fragment? = page.fragment
                    if (fragment is WebHomeTitleFragment) {
                        // Calls the page's refreshBlock JavaScript function; the null-safe chain
                        // skips this if the web view does not exist yet.
                        fragment.webViewFragment?.binding?.webView?.loadUrl("javascript:refreshBlock()")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Balances the register call in initView so the bus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CompanyChangeEvent?) {
        if (!fragments.isEmpty()) {
            var USER_ROLE = UserManager.getInstance().getUserInfo()
            val HOME_TITLE = "示例应用"
            fragments.get(0).updateHomeTitle(HOME_TITLE)
        }
    }

    override fun onResume() {
        super.onResume()
        loadAppConfig()
        loadUserInfo()
        loadWaitNum()
    }

    override fun onStart() {
        super.onStart()
        // Skips the silent upgrade check while a download is running.
        if (!DownloadProgressDialog.isDownloading) upgradeUtil?.checkUpgradeSilently()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it instead of the launch intent.
        setIntent(intent)
        if (intent != null) {
            val mainJumpType = intent.getIntExtra("MAIN_JUMP_TYPE", -1)
            var errorMsg = intent.getStringExtra("ERROR_MSG")
            // Jump type 100 sends the user to login with type 0 and no message, and 101 with type
            // 1 and the intent's ERROR_MSG; a missing extra reads as -1 and does nothing.
            if (100 == mainJumpType) {
                navigateToLogin(0, null)
            } else if (101 == mainJumpType) {
                navigateToLogin(1, errorMsg)
            }
        }
    }

    fun navigateToLogin(loginType: Int, loginMsg: String?) {
        // Clears the session and announces it before opening the login screen; the new-task and
        // clear-top flags start it in a new task or bring back an existing one, and finish closes
        // this screen.
        UserManager.getInstance().logout()
        EventBus.getDefault().post(LoginEvent())
        ARouter.getInstance().build("/mine/login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("login_type", loginType).withString("login_msg", loginMsg).navigation()
        finish()
    }

    override fun onBackPressed() {
        // A second press within two seconds exits: the analytics kill event is reported, then the
        // activity finishes and the process is ended.
        if (backPressCount == 1) {
            MobclickAgent.onKillProcess(this)
            super.onBackPressed()
            System.exit(0)
        } else {
            Constant.enabled = false
            backPressCount++
            showToast("再按一次退出")
            // Resets the count after two seconds, so a slower second press starts the cycle over.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    backPressCount = 0
                }
            }.start()
        }
    }
}
