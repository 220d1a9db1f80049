/*
 * Shows the invoices imported either from a list of WeChat cards or from an Alipay batch, using
 * the extras that start puts on the intent. initView reads those extras and sets up the list and
 * selection controls. It then calls importInvoices, which sends an import or batch-query request.
 * The request returns a uuid, and startPolling uses it to re-query the result every second; the
 * first reply whose error code is not 502000 replaces invoiceList, posts InvoiceChangeEvent and
 * stops the timer. EventBus subscribers keep the rows in step with edits, removals, corrections
 * and verifications made on other screens, while selectedList, validCount and allSelected drive
 * the bottom summary.
 */
package com.cydenix.invoice.ui.invoice.wechat

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.BdApplication
import com.cydenix.base.constant.Constant
import com.cydenix.base.model.SignInvoiceInfo
import com.cydenix.base.model.UserInfo
import com.cydenix.base.model.invoice.AddCostInfo
import com.cydenix.base.model.invoice.InvoiceInfo
import com.cydenix.base.model.invoice.WechatCardInfo
import com.cydenix.base.model.invoice.WechatCardInvoiceInfo
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.base.server_api.InvoiceServerApiImpl
import com.cydenix.common.listener.OnItemSelectListener
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.ViewUtil
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityWechatInvoiceBinding
import com.cydenix.invoice.ui.documents.ConstantConfig
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity
import com.cydenix.invoice.ui.invoice.InvoiceActivity
import com.cydenix.invoice.ui.invoice.InvoiceChangeEvent
import com.cydenix.invoice.ui.invoice.InvoiceCorrectionEvent
import com.cydenix.invoice.ui.invoice.InvoiceRefreshEvent
import com.cydenix.invoice.ui.invoice.camera.TakePictureActivity
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity
import com.cydenix.invoice.ui.invoice.input.InputCorrectionActivity
import com.cydenix.invoice.ui.invoice.ocr.OcrResultAdapter
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity
import com.cydenix.invoice.ui.invoice.verify.VerifyEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

class WechatCarInvoiceListActivity : BaseBindingActivity<ActivityWechatInvoiceBinding>(), View.OnClickListener {
    var recyclerView: RecyclerView? = null
    var commitView: TextView? = null
    var allLayout: LinearLayout? = null
    var selectAllView: TextView? = null
    var totalCashView: TextView? = null
    var autoView: TextView? = null
    /**
     * Tracks the select-all toggle; updateSelectionSummary also sets it from how selectedList
     * compares with validCount.
     */
    private var allSelected = false
    /**
     * Raw JSON from the caller: parsed into WeChat cards for WECHAT_TYPE, or sent unchanged to
     * batchQueryInvoices for ALIPAY_TYPE.
     */
    private var jsonCard: String? = null
    private var adapter: OcrResultAdapter? = null
    private val invoiceApi = InvoiceServerApiImpl()
    private val invoiceList = ArrayList<InvoiceInfo>()
    /**
     * Invoices counted in the bottom summary; only invoices whose isValid is true are ever added
     * here.
     */
    private var selectedList = ArrayList<InvoiceInfo>()
    private var user: UserInfo? = null
    private var addCostInfo: AddCostInfo? = null
    /**
     * timer and timerTask are both non-null only while a poll is running; startPolling and
     * stopPolling rely on this pair to prevent a second poller.
     */
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    private var type : String? = null
    /**
     * Filled from getIntExtra with a default of -1, so it is -1 when the caller passed no value.
     */
    private var enterType : Int ?= null
    private var businessApi = BusinessServerApiImpl()
    /**
     * Number of valid invoices counted by onInvoicesLoaded; the select-all icon compares
     * selectedList.size against it.
     */
    private var validCount = 0

    override fun initView() {
        setTitleText("识别结果")
        initTopBar()
        registerEventBus()
        recyclerView = findViewById(R.id.invoice_recyclerview)
        commitView = findViewById(R.id.tv_commit)
        allLayout = findViewById(R.id.ly_all)
        selectAllView = findViewById(R.id.tv_all_select)
        totalCashView = findViewById(R.id.tv_all_cash)
        autoView = findViewById(R.id.tv_auto)
        commitView?.text = "去发票夹"
        jsonCard = intent.getStringExtra(JSON_CARD_KEY)
        type = intent.getStringExtra(TYPE_KEY)
        enterType = intent.getIntExtra(ENTER_TYPE_KEY,-1)
        // user and addCostInfo come back as Serializable extras and may be null when the caller
        // passed null.
        user = intent.getSerializableExtra(Constant.originalUserInfoKey) as UserInfo?
        addCostInfo = intent.getSerializableExtra("AddCostInfo") as AddCostInfo?
        if (addCostInfo != null &&
            (ExpenseAccountActivity::class.java.simpleName == addCostInfo!!.className ||
                    ReplenishInvoiceActivity::class.java.simpleName == addCostInfo!!.className)
        ) {
            // For these two callers only the label changes; onClick still handles the button as
            // tv_commit.
            commitView?.text = "确定"
        }
        adapter = OcrResultAdapter(invoiceList)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.adapter = adapter
        // The request is asynchronous, so the listeners set below are in place before any result
        // reaches the list.
        importInvoices()
        adapter?.setOnItemClickListener(object : OnItemSelectListener<InvoiceInfo> {
            override fun onItemSelect(view: View?, data: InvoiceInfo?, position: Int) {
                // A row that failed entry goes to manual correction; the !! assertions require
                // addCostInfo and user to have been passed in, otherwise the tap throws.
                if (Constant.checkFailStatus == data?.entryStatus && data?.checkStatus == 0 && data?.discernStatus == 1 ) {//此时为录入失败状态
                    // Stores the tapped row's position in addCostInfo before it is handed to the
                    // correction screen.
                    addCostInfo?.location = position
                    InputCorrectionActivity.start(
                        this@WechatCarInvoiceListActivity,
                        data, addCostInfo!!, enterType!!, user!!, false
                    )
                } else if (Constant.discernFailStatus == data?.entryStatus){
                    // Rows whose recognition failed ignore taps.
                    return
                } else {
                    EditInvoiceActivity.startDefault(mContext, data, user)
                }
            }
        })
        commitView?.setOnClickListener(this)
        autoView?.setOnClickListener(this)
        // Clearing first keeps a repeated toggle from adding duplicates; for example, 5 invoices
        // of which 3 are valid leave selectedList at size 3.
        selectAllView?.setOnClickListener {
            allSelected = !allSelected
            selectedList.clear()
            if (allSelected) {
                ViewUtil.setLeftDrawable(mContext, selectAllView, R.mipmap.select_check)
                for (invoice in invoiceList) {
                    if (invoice.isValid) {
                        selectedList.add(invoice)
                        invoice.isSelect = true
                    }
                }
            } else {
                // Deselecting clears the flag on every row, valid or not.
                for (invoice in invoiceList) {
                    invoice.isSelect = false
                }
                ViewUtil.setLeftDrawable(mContext, selectAllView, R.mipmap.select_normal)
            }
            adapter?.notifyDataSetChanged()
            updateSelectionSummary()
        }
        if (commitView != null) {
            // The commit button is hidden when the screen was entered with Constant.optionTwo.
            commitView!!.visibility =
                if (Constant.optionTwo == enterType) View.GONE else View.VISIBLE
        }
    }

    private fun importInvoices() {
        if (WECHAT_TYPE == type) {
            // Each card's card_id and encrypt_code are copied into a WechatCardInfo for the import
            // request.
            val list = Gson().fromJson<List<WechatCardInvoiceInfo>>(
                jsonCard,
                object : TypeToken<List<WechatCardInvoiceInfo>>() {}.type
            )
            val wechatCardList = ArrayList<WechatCardInfo>()
            for (card in list) {
                val wechatCardInfo = WechatCardInfo()
                wechatCardInfo.cardId = card.card_id
                wechatCardInfo.encryptCode = card.encrypt_code
                wechatCardList.add(wechatCardInfo)
            }
            showLoadingDialog("正在导入发票")
            user?.let {
                invoiceApi.importWechatInvoices(wechatCardList, it.id, "",
                    object :
                        CallBack<String>() {
                        // The loading dialog stays open here; it is dismissed only once a poll
                        // returns a result.
                        override fun onSuccess(
                            uuid: String,
                            url: String,
                            msg: String
                        ) {
                            //轮询识别结果
                            startPolling(uuid)
                        }

                        override fun onFailed(errorCode: Int, url: String, msg: String) {
                            dismissLoading()
                            showToast(msg)
                        }
                    })
            }
        } else if (ALIPAY_TYPE == type) {
            showLoadingDialog("正在导入发票")
            requestSignedInvoice()
        }
    }

    private fun startPolling(uuid: String?) {
        // With no uuid there is nothing to poll, so no timer is created.
        if (uuid == null || uuid.isEmpty()) {
            return
        }
        // A poll already running blocks a second one.
        if (timer != null || timerTask != null) {
            return
        }
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    if (WECHAT_TYPE == type) {
                        requestWechatInvoices(uuid)
                    } else if (ALIPAY_TYPE == type){
                        requestAlipayInvoices(uuid)
                    }
                }
            }
        }
        // The task first runs after 100 ms and then every 1000 ms on the Timer's own thread,
        // reading type again on each run to choose which result endpoint to query.
        timer?.schedule(timerTask, 100, 1000)
    }

    private fun requestSignedInvoice() {
        // Sends the raw jsonCard unchanged; the uuid in the reply starts the same polling loop as
        // the WeChat path.
        invoiceApi.batchQueryInvoices(jsonCard,user?.id,"",object : CallBack<SignInvoiceInfo>() {
            override fun onSuccess(
                data: SignInvoiceInfo,
                url: String,
                msg: String
            ) {
                startPolling(data.uuid)
            }

            override fun onFailed(errorCode: Int, url: String, msg: String) {
                dismissLoading()
                showToast(msg)
            }

        })
    }

    /**
     * 循环查询结果
     */
    private fun requestAlipayInvoices(uuid: String?) {
        invoiceApi.getAliPayResult(uuid, object : CallBack<ArrayList<InvoiceInfo>>() {
            override fun onSuccess(data: ArrayList<InvoiceInfo>?, url: String, msg: String) {
                dismissLoading()
                // Drops the result if the activity is already finishing.
                if (isFinishing) {
                    return
                }
                // Each successful result replaces the list rather than appending to it.
                invoiceList.clear()
                if (data != null) {
                    invoiceList.addAll(data)
                }
                adapter?.notifyDataSetChanged()
                EventBus.getDefault().post(InvoiceChangeEvent())
                stopPolling()
                setTitleText("识别结果(" + invoiceList.size + ")")
                onInvoicesLoaded(invoiceList)
            }

            override fun onFailed(errorCode: Int, url: String, msg: String) {
                // Error 502000 returns without dismissing the dialog or stopping the timer, so the
                // next tick queries again; any other error ends polling.
                if (errorCode == 502000) {
                    return
                }
                dismissLoading()
                showToast(msg)
                stopPolling()
            }
        })
    }

    /**
     * 循环查询结果
     */
    private fun requestWechatInvoices(uuid: String?) {
        invoiceApi.getWechatImportResult(uuid, object : CallBack<ArrayList<InvoiceInfo>>() {
            override fun onSuccess(data: ArrayList<InvoiceInfo>?, url: String, msg: String) {
                dismissLoading()
                invoiceList.clear()
                if (data != null) {
                    invoiceList.addAll(data)
                }
                adapter?.notifyDataSetChanged()
                EventBus.getDefault().post(InvoiceChangeEvent())
                stopPolling()
                setTitleText("识别结果(" + invoiceList.size + ")")
                onInvoicesLoaded(invoiceList)
            }

            override fun onFailed(errorCode: Int, url: String, msg: String) {
                // Same rule as the Alipay path: only 502000 keeps polling alive.
                if (errorCode == 502000) {
                    return
                }
                dismissLoading()
                showToast(msg)
                stopPolling()
            }
        })
    }

    /**
     * Setting both fields back to null lets startPolling run again; timerTask is cancelled only
     * inside the timer check.
     */
    private fun stopPolling() {
        if (timer != null) {
            timer?.cancel()
            timer = null
            if (timerTask != null) {
                timerTask?.cancel()
                timerTask = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvoiceRefresh(event: InvoiceRefreshEvent) {
        // TYPE_2 removes every row with a matching id; the iterator allows removal during the loop
        // without a ConcurrentModificationException.
        if (event.type == InvoiceRefreshEvent.TYPE_2) {
            val iterator = invoiceList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == event.invoiceInfo.id) {
                    iterator.remove()
                    adapter?.notifyDataSetChanged()
                }
            }
        } else if (event.type == InvoiceRefreshEvent.TYPE_1) {
            // TYPE_1 swaps in the updated object at each position whose id matches.
            for ((i, info) in invoiceList.withIndex()) {
                if (info.id == event.invoiceInfo.id) {
                    invoiceList[i] = event.invoiceInfo
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * 发票加载完毕
     */
    fun onInvoicesLoaded(invoices: List<InvoiceInfo>?) {
        // Adds every valid invoice to selectedList and counts it; for example, 4 invoices with 3
        // valid give a selectedList size of 3 and a validCount of 3.
        if (invoices != null) {
            for (billInfo in invoices) {
                if (billInfo.isValid) {
                    selectedList.add(billInfo)   //此时默认所有发票都是选中状态
                    validCount++    //记录有效发票数量，方便全选使用
                }
            }
        }
        // With nothing valid to select, the top-bar right button is hidden and the commit button
        // is greyed.
        if (selectedList.isEmpty()) {
            getTopBar().rightBtn.visibility = View.GONE
            commitView?.setBackgroundResource(R.drawable.bg_round_gray)
        }
        // An empty or null result hides the commit button.
        if (invoices == null || invoices.isEmpty()) {
            commitView?.visibility = View.GONE
        }
    }

    /**
     * 更新底部view信息
     */
    private fun updateSelectionSummary() {
        // Sums localAmountTax over the selected invoices; for example, 12.5 + 30 gives 42.5, which
        // "#.00" prints as 42.50.
        var amount = 0.0
        for (invoiceInfo in selectedList) {
            amount += invoiceInfo.localAmountTax.toDouble()
        }
        val decimalFormat = DecimalFormat("#.00")
        if (amount != 0.0) {
            totalCashView?.text =
                "共选中" + selectedList.size + "张，合计 " + ConstantConfig.CNY.value + " " + decimalFormat.format(
                    amount
                ) + " 元"
        } else {
            // A zero total skips the formatter and shows a fixed zero amount.
            totalCashView?.text =
                "共选中" + selectedList.size + "张，合计 " + ConstantConfig.CNY.value + "0 元"
        }
        // Both checks run in order, so the second can undo the first: with validCount 0 and an
        // empty selection, the first check sets the checked icon and the second resets it to
        // normal.
        if (validCount == selectedList.size) {
            ViewUtil.setLeftDrawable(mContext, selectAllView, R.mipmap.select_check)
            allSelected = true
        }
        if (selectedList.isEmpty() || selectedList.size < validCount) {
            allSelected = false
            ViewUtil.setLeftDrawable(mContext, selectAllView, R.mipmap.select_normal)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Starts the invoice list screen only if no InvoiceActivity instance is already
            // registered with the application; this screen closes in either case.
            R.id.tv_commit -> {
                //去发票夹
                var invoiceActivity = BdApplication.getInstance2().findActivity(InvoiceActivity::class.java.simpleName)
                if (invoiceActivity == null){
                    InvoiceActivity.launch(mContext, InvoiceActivity.TYPE_INVOICE_LIST,user)
                }
                finish()
            }
            // Reopens the camera with the same addCostInfo and user, passing -1 when enterType is
            // null, and closes this screen.
            R.id.tv_auto -> {
                //继续自动识别（拍照）
                TakePictureActivity.launchWithParams(mContext,addCostInfo,0,enterType?:-1,user)
                finish()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCorrectionEvent(event : InvoiceCorrectionEvent){
        if (event.invoiceInfo == null){
            return
        }
        // Replaces the row at the index carried by the event, so that index must fall inside
        // invoiceList; only that one row is redrawn.
        invoiceList[event.index] = event.invoiceInfo
        adapter?.notifyItemChanged(event.index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further scheduled polls once the activity is gone.
        timer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyEvent(event: VerifyEvent) {
        if (event.invoiceInfo==null){
            return
        }
        // Replacing an element by index is not a structural change, so forEachIndexed can do it
        // while iterating.
        invoiceList.forEachIndexed { index, item ->
            if (item.id == event.invoiceInfo.id) {
                invoiceList[index] = event.invoiceInfo
            }
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Extra keys shared by start and initView; both sides must use the same strings.
         */
        private const val JSON_CARD_KEY = "JSONCARD"
        private const val TYPE_KEY = "TYPE"
        const val ENTER_TYPE_KEY = "ENTERTYPE"
        /**
         * initView compares type against these constants with ==, so callers must pass these exact
         * values for either import path to run.
         */
        const val WECHAT_TYPE = "WECHT"
        const val ALIPAY_TYPE = "ALIPAY"
        @JvmStatic
        fun start(context: Context?, type : String?, jsonCard: String?,addCostInfo: AddCostInfo?,user : UserInfo?, enterType : Int?) {
            val starter = Intent(context, WechatCarInvoiceListActivity::class.java)
            starter.putExtra(JSON_CARD_KEY, jsonCard)
            starter.putExtra(Constant.originalUserInfoKey, user)
            starter.putExtra("AddCostInfo", addCostInfo)
            starter.putExtra(TYPE_KEY, type)
            starter.putExtra(ENTER_TYPE_KEY, enterType)
            // With a null context no activity is started.
            context?.startActivity(starter)
        }
    }
}
