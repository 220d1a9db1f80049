/*
 * Drives a bill payment form: it loads the payment config for one bill, lets the user choose the
 * pay type, paying account, business type, settlement channel and channel type, then validates the
 * form and submits it. Every picker sends back a SelectDataEvent on EventBus, tagged with this
 * class name and a type key, and onSelectDataEvent writes the pick into the matching field. Pay
 * type "1" needs a business type, a channel type and a description, loads channel types per
 * account, and checks pay-password status first. Other pay types need a date, images and, for
 * cheque or draft accounts, a ticket number, then show a confirm dialog. A successful payBill
 * posts DocumentsEvent(2) and closes the screen.
 */
package com.cydenix.invoice.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.RadioSelectActivity
import com.cydenix.base.UserManager
import com.cydenix.base.model.bank.BankCardInfo
import com.cydenix.base.model.documents.DateTimeData
import com.cydenix.base.model.documents.ItemsBean
import com.cydenix.base.model.documents.SelectDataEvent
import com.cydenix.base.model.pay.BillPaymentInfo
import com.cydenix.base.model.pay.PaymentConfigInfo
import com.cydenix.base.model.pay.VerifyPayPwdInfo
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.JavaUtils
import com.cydenix.common.util.ToastUtils
import com.cydenix.common.util.ViewUtil
import com.cydenix.components.dialog.MyAlertDialog
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityBillPayBinding
import com.cydenix.invoice.ui.bankaccount.AccountListActivity
import com.cydenix.invoice.ui.documents.ConstantConfig
import com.cydenix.invoice.ui.documents.DocumentsEvent
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog
import com.cydenix.invoice.widget.DecimalInputTextWatcher
import com.cydenix.invoice.widget.dialog.BillPayPwdDialog
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillPayActivity : BaseBindingActivity<ActivityBillPayBinding>(), View.OnClickListener {

    /**
     * The chosen paying accounts. Only element 0 is sent and checked. The adapter is built on this
     * same list instance, so it is cleared and refilled in place, never replaced.
     */
    private val mListSelectAccount = ArrayList<BankCardInfo>()
    /**
     * Created in initView. Until then every call goes through ?. and does nothing.
     */
    private var accountAdapter: BankCountAdapter? = null
    private val businessServerApi = BusinessServerApiImpl()

    /**
     * Null until getPaymentConfig succeeds. While it is null, the pay-type picker and the
     * payee-account link do nothing.
     */
    private var paymentConfigInfo: PaymentConfigInfo? = null
    private var payTypeItem: ItemsBean? = null
    private var businessTypeItem: ItemsBean? = null
    private var settlementChannelItem: ItemsBean? = null
    private var passageTypeItem: ItemsBean? = null
    /**
     * Epoch milliseconds of the chosen pay time. Only the non-"1" pay-type branch sends it, as a
     * string.
     */
    private var selectedDateMillis: Long? = null

    /** 支付时间  */
    var dateTimeData: DateTimeData? = null

    /**
     * Replaced in initView by the intent extra. It becomes null if the extra is absent.
     */
    private var billId: String? = "602591131527680000"

    /**
     * businessTypes and settlementChannels are fixed lists filled in initView. passageTypes is
     * filled only by the server in loadSettlementChannels.
     */
    private var businessTypes = ArrayList<ItemsBean>()
    private var passageTypes = ArrayList<ItemsBean>()
    private var settlementChannels = ArrayList<ItemsBean>()

    /**
     * On success it shows a toast, notifies listeners and closes. On failure it shows the server
     * message and keeps the form open, so the user can submit again.
     */
    private fun submitPayment(paymentInfo: BillPaymentInfo) {
        showLoading()
        businessServerApi.payBill(
            paymentInfo,
            object : CallBack<String?>() {
                override fun onSuccess(t: String?, s: String?, msg: String?) {
                    dismissLoading()
                    showToast("支付成功")
                    // DocumentsEvent(2) goes to any other screen subscribed on the default bus.
                    EventBus.getDefault()
                        .post(DocumentsEvent(2))
                    finish()
                }

                override fun onFailed(code: Int, response: String?, msg: String?) {
                    dismissLoading()
                    showToast(msg)
                }
            })
    }

    /**
     * Resets the account list to the config default for the current pay type: cmbDefaultAccount
     * for id "1", defaultAccount for any other. For example, switching from "1" to "2" drops a
     * hand-picked account and puts in defaultAccount, or leaves the list empty if that is null. It
     * also swaps which of the two content sections is visible.
     */
    private fun updateAccountViews() {
        payTypeItem?.let {
            if ("1" == payTypeItem!!.id) {
                mListSelectAccount.clear()
                paymentConfigInfo?.cmbDefaultAccount?.let {
                    mListSelectAccount.add(paymentConfigInfo!!.cmbDefaultAccount!!)
                }
                mBinding.lyYingqiContent.visibility = View.VISIBLE
                mBinding.lyXianxiaContent.visibility = View.GONE
            } else {
                mListSelectAccount.clear()
                paymentConfigInfo?.defaultAccount?.let {
                    mListSelectAccount.add(paymentConfigInfo!!.defaultAccount!!)
                }
                mBinding.lyYingqiContent.visibility = View.GONE
                mBinding.lyXianxiaContent.visibility = View.VISIBLE
                // The ticket-number row appears only when the first account is CHECK, BANK_DRAFT
                // or COMMERCIAL_DRAFT, and is hidden otherwise.
                if (mListSelectAccount.isNotEmpty()) {
                    val bankCardInfo = mListSelectAccount[0]
                    mBinding.lyNumber.visibility = View.GONE
                    if (("CHECK" == bankCardInfo.type ||  // 支票
                                "BANK_DRAFT" == bankCardInfo.type ||  // 银行本票
                                "COMMERCIAL_DRAFT" == bankCardInfo.type) // 商业本票
                    ) {
                        mBinding.lyNumber.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The tvAccount placeholder shows only while no account is chosen. INVISIBLE keeps its
        // space in the layout.
        mBinding.tvAccount.visibility = View.VISIBLE
        if (mListSelectAccount.isNotEmpty()) mBinding.tvAccount.visibility = View.INVISIBLE
        accountAdapter?.setNewData(mListSelectAccount)
    }

    /**
     * Rebuilt on every read from the picker's current images, one url per image in picker order. A
     * url can be null.
     */
    private val imageUrls: List<String?>
        get() {
            val images = mBinding.imagePickerView.images
            val urls: MutableList<String?> = ArrayList()
            for (img in images) {
                urls.add(img.url)
            }
            return urls
        }

    // 按业务类型和支付账号加载通道类型列表
    private fun loadSettlementChannels() {
        // Runs only when an account and a business type are set and the pay type is "1". It is
        // called after each of those changes, so the options match the latest combination.
        if (mListSelectAccount.isEmpty() || businessTypeItem == null)
            return

        if ("1" != payTypeItem?.id) return

        showLoading()
        // The result replaces passageTypes, the options for the channel-type picker. A failure
        // keeps the previous options.
        businessServerApi.getPassageTypes(
            businessTypeItem?.id, mListSelectAccount[0].id, object : CallBack<ArrayList<ItemsBean>?>() {
                override fun onSuccess(data: ArrayList<ItemsBean>?, t: String?, s: String?) {
                    dismissLoading()
                    passageTypes.clear()
                    data?.let {
                        passageTypes.addAll(data)
                    }
                }

                override fun onFailed(code: Int, response: String?, msg: String?) {
                    showToast(msg)
                    dismissLoading()
                }
            }
        )
    }

    /**
     * Fetches the config for billId. Success stores it and binds it to the views. Failure goes
     * through showError.
     */
    private fun loadPaymentConfig() {
        showLoading()
        businessServerApi.getPaymentConfig(
            billId,
            object : CallBack<PaymentConfigInfo>() {
                // Needed because bindPaymentConfig uses Html.FROM_HTML_MODE_LEGACY, which exists
                // only from API 24.
                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun onSuccess(info: PaymentConfigInfo?, t: String?, msg: String?) {
                    dismissLoading()
                    paymentConfigInfo = info
                    bindPaymentConfig()
                }

                override fun onFailed(code: Int, response: String?, msg: String?) {
                    dismissLoading()
                    showError(msg)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun bindPaymentConfig() {
        // Picks the first pay type from the config as the default and applies its default account.
        // Both amount fields start at totalOriginalAmount.
        if (paymentConfigInfo != null) {
            paymentConfigInfo?.payTypeList?.let {
                if (it.isNotEmpty()) {
                    payTypeItem = it[0]
                    mBinding.tvPayType.text = it[0].value
                    updateAccountViews()
                }
            }

            // The amount field becomes editable only when the config's editable is exactly true.
            // Null counts as false.
            ViewUtil.setEditable(mBinding.etPayAmount, paymentConfigInfo?.editable == true) // 是否可编辑
            mBinding.tvAmount.text = "${paymentConfigInfo!!.totalOriginalAmount}" // 剩余待支付金额
            mBinding.etPayAmount.setText("${paymentConfigInfo!!.totalOriginalAmount}") // 本次实付金额

            // Shows how many payee accounts there are. Tapping it opens PayAccountActivity with
            // that list.
            mBinding.tvShouAccount.text = "${paymentConfigInfo!!.collectAccountList?.size}"

            // Rebuilds the title with the config currency code, replacing the CNY text set in
            // initView.
            mBinding.tvPayAmountTitle.text = Html.fromHtml(
                getString(
                    R.string.common_required_str,
                    "本次实付金额（${paymentConfigInfo!!.currencyCode}）"
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
            mBinding.tvAmountTitle.text = "剩余待支付金额（${paymentConfigInfo!!.currencyCode}）"
        }
    }

    private fun setupImagePicker() {
        // Nested scrolling is off so the picker scrolls with the page. At most 5 images can be
        // added.
        mBinding.imagePickerView.isNestedScrollingEnabled = false
        mBinding.imagePickerView.setMaxCount(5)
    }

    private fun initDefaultDate() {
        // Runs only when no date is chosen yet. It seeds the current time in "Y-M-D h:m" format
        // and stores the millis, so the form can be submitted without opening the picker.
        if (dateTimeData == null) {
            dateTimeData = DateTimeData("1")
            dateTimeData?.formate = "Y-M-D h:m"
            dateTimeData?.initCurrentDate()
            mBinding.tvTime.text = dateTimeData?.dateStr5
            selectedDateMillis = dateTimeData?.getTimeInMillis(true)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun initView() {
        setPageTitle("支付")
        // The bus is registered and billId is read from the intent before any picker can open or
        // loadPaymentConfig can use the id.
        registerEventBus()
        billId = intent.getStringExtra(BILL_ID_KEY)

        // Fixed business types. Id "1" shows the settlement row and makes a settlement channel
        // required.
        businessTypes.add(ItemsBean("1", "支付"))
        businessTypes.add(ItemsBean("2", "代发"))

        // Fixed settlement channel codes. The chosen id is sent as settlementChannel.
        settlementChannels.add(ItemsBean("G", "普快"))
        settlementChannels.add(ItemsBean("Q", "快速"))
        settlementChannels.add(ItemsBean("R", "实时"))

        //本次实付金额
        mBinding.tvPayAmountTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "本次实付金额（CNY）"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //支付方式
        mBinding.tvPayTypeTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "支付方式"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //支付账号
        mBinding.tvAccountTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "支付账号"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //支付时间
        mBinding.tvTimeTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "支付时间"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //支付票据号
        mBinding.tvNumberTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "支付票据号"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //通道类型
        mBinding.tvPassageTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "通道类型"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //业务类型
        mBinding.tvTypeTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "业务类型"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //用途描述
        mBinding.tvDesTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "用途描述"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        //结算通道
        mBinding.tvSettlementTitle.text = Html.fromHtml(
            getString(
                R.string.common_required_str, "结算通道"
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        mBinding.recyclerviewAccount.layoutManager = LinearLayoutManager(mContext)
        // The adapter wraps mListSelectAccount itself, so setNewData later gets the same list
        // back.
        accountAdapter = BankCountAdapter(mListSelectAccount)
        mBinding.recyclerviewAccount.adapter = accountAdapter

        mBinding.tvAccount.setOnClickListener(this)
        mBinding.tvPayType.setOnClickListener(this)
        mBinding.tvType.setOnClickListener(this)
        mBinding.tvSettlement.setOnClickListener(this)
        mBinding.tvPassage.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
        mBinding.tvPayment.setOnClickListener(this)
        mBinding.tvTime.setOnClickListener(this)
        mBinding.tvShouAccount.setOnClickListener(this)

        // Tapping any listed account opens the account selector again.
        accountAdapter?.setOnItemClickListener { _, _, _ ->
            openAccountSelector()
        }

        // Seeds the date, sets up the image picker, then starts the config request. The request's
        // callback later fills the pay type and amounts.
        initDefaultDate()
        setupImagePicker()
        loadPaymentConfig()

        // The watcher is attached to the amount field. Its empty callback means nothing else
        // reacts to edits.
        val decimalInputTextWatcher = DecimalInputTextWatcher(
            mBinding.etPayAmount, 10, 2
        ) { }
        mBinding.etPayAmount.addTextChangedListener(decimalInputTextWatcher)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so the image picker can receive the results of screens it launched.
        mBinding.imagePickerView.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every picker goes through RadioSelectActivity with a SelectDataEvent that carries a key, the
     * current pick and this class name. The answer comes back through onSelectDataEvent.
     */
    override fun onClick(view: View?) {
        if (view == null) return

        when (view.id) {
            R.id.tv_account -> {
                openAccountSelector()
            }

            R.id.tv_pay_type -> {
                // The pay-type options come from the config, so this picker stays closed until the
                // config has loaded.
                if (paymentConfigInfo == null) {
                    return
                }

                val event = SelectDataEvent(
                    PAYMENT_TYPE_KEY, -1, payTypeItem, JavaUtils.getClassName(this),
                )
                RadioSelectActivity.start(
                    mContext, "支付方式", event, paymentConfigInfo?.payTypeList
                )
            }

            R.id.tv_type -> {
                val event = SelectDataEvent(
                    BUSINESS_TYPE_KEY, -1, businessTypeItem, JavaUtils.getClassName(
                        this
                    ),
                )
                RadioSelectActivity.start(
                    mContext, "业务类型", event, businessTypes
                )
            }

            R.id.tv_settlement -> {
                val event =
                    SelectDataEvent(TYPE_SETTLEMENT_KEY, -1, settlementChannelItem, JavaUtils.getClassName(this))

                RadioSelectActivity.start(mContext, "结算通道", event, settlementChannels)
            }

            // passageTypes is empty until loadSettlementChannels has succeeded at least once.
            R.id.tv_passage -> {
                val event =
                    SelectDataEvent(TYPE_PASSAGE_KEY, -1, passageTypeItem, JavaUtils.getClassName(this))

                RadioSelectActivity.start(mContext, "通道类型", event, passageTypes)
            }

            R.id.tv_cancel -> {
                finish()
            }

            R.id.tv_payment -> {
                validateAndSubmit()
            }

            R.id.tv_time -> {
                showDateTimePicker()
            }

            R.id.tv_shou_account -> {
                // Does nothing while the config or its payee list is null.
                paymentConfigInfo?.collectAccountList?.let {
                    PayAccountActivity.start(mContext, it)
                }
            }
        }
    }

    /**
     * Sends the current accounts as the preselection, plus billId and payType in parameterMap,
     * restricted to payment-account cards of the user's company. The answer comes back as a
     * COMPANYACCOUNT event.
     */
    private fun openAccountSelector() {
        val userInfo = UserManager.getInstance().getUserInfo()
        val dataEvent = SelectDataEvent(
            ConstantConfig.COMPANYACCOUNT.value,
            -1,
            mListSelectAccount,
            JavaUtils.getClassName(this)
        )

        dataEvent.id = billId
        dataEvent.parameterMap["payType"] = payTypeItem?.id

        AccountListActivity.startSelectWithTitle(
            mContext,
            "选择支付账户",
            dataEvent,
            userInfo,
            BankCardInfo.BankCardType.PAYMENTACCOUNT.key,
            userInfo.company.id,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image picker after the activity's own teardown.
        mBinding.imagePickerView.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectDataEvent(event: SelectDataEvent) {
        // Events from other screens share the default bus, so only events tagged with this class
        // name are handled.
        if (JavaUtils.getClassName(this) != event.className) {
            return
        }

        // An account pick replaces the list and applies the same ticket-number and placeholder
        // rules as updateAccountViews. It leaves the content sections as they are, then reloads
        // the channel types.
        if (ConstantConfig.COMPANYACCOUNT.value == event.type && event.data is ArrayList<*>) {
            mListSelectAccount.clear()
            mListSelectAccount.addAll(event.data as ArrayList<BankCardInfo>)
            accountAdapter?.setNewData(mListSelectAccount)

            val bankCardInfo = mListSelectAccount.firstOrNull()
            mBinding.lyNumber.visibility = View.GONE
            if ("CHECK" == bankCardInfo?.type || "BANK_DRAFT" == bankCardInfo?.type || "COMMERCIAL_DRAFT" == bankCardInfo?.type) {
                mBinding.lyNumber.visibility = View.VISIBLE
            }
            mBinding.tvAccount.visibility = View.VISIBLE
            if (mListSelectAccount.isNotEmpty())
                mBinding.tvAccount.visibility = View.INVISIBLE

            loadSettlementChannels()
        } else if (PAYMENT_TYPE_KEY == event.type) {
            val selected = event.data as ItemsBean
            if (selected.id != payTypeItem?.id) {
                payTypeItem = selected
                mBinding.tvPayType.text = selected.value
                updateAccountViews()
                loadSettlementChannels()
            }
        } else if (BUSINESS_TYPE_KEY == event.type) {
            businessTypeItem = event.data as ItemsBean
            mBinding.tvType.text = businessTypeItem?.value

            mBinding.lySettlement.visibility = View.GONE
            if ("1" == businessTypeItem?.id) {
                mBinding.lySettlement.visibility = View.VISIBLE
            }

            loadSettlementChannels()
        } else if (TYPE_SETTLEMENT_KEY == event.type) {
            // The pick is stored but nothing is reloaded. The settlement channel is only read at
            // submit.
            settlementChannelItem = event.data as ItemsBean
            mBinding.tvSettlement.text = settlementChannelItem?.value
        } else if (TYPE_PASSAGE_KEY == event.type) {
            passageTypeItem = event.data as ItemsBean
            mBinding.tvPassage.text = passageTypeItem?.value
        }
    }

    /**
     * 提交支付
     */
    private fun validateAndSubmit() {
        // Checks run in order, and the first failure shows a toast and stops. Common fields come
        // first, then the checks for the pay type. For example, an amount of "0.00" parses to 0.0
        // and stops at the second check.
        val billPaymentInfo = BillPaymentInfo()

        //本次实付款
        if (mBinding.etPayAmount.text.isNullOrEmpty()) {
            showToast("请输入本次实付金额")
            return
        }

        if (mBinding.etPayAmount.text.toString().toDouble() <= 0) {
            showToast("实付金额不能小于或等于0")
            return
        }

        //支付方式
        if (payTypeItem == null) {
            showToast("请选择支付方式")
            return
        }

        //支付账户
        if (mListSelectAccount.isEmpty()) {
            showToast("请选择支付账号")
            return
        }

        //图片是否上传完成
        if (mBinding.imagePickerView.isUploading()) {
            ToastUtils.show("图片上传未完成")
            return
        }

        // These common fields are set before the pay-type checks. bizType stays null unless a
        // business type was picked.
        billPaymentInfo.actualPayAmount = mBinding.etPayAmount.text.toString()
        billPaymentInfo.paymentAccountId = mListSelectAccount[0].id
        billPaymentInfo.billIds = billId
        billPaymentInfo.bizType = businessTypeItem?.id
        billPaymentInfo.payType = payTypeItem?.id

        // Pay type "1": a business type, a channel type and a description are required. A
        // settlement channel is required only for business type "1".
        if ("1" == payTypeItem?.id) {
            //业务类型
            if (businessTypeItem == null) {
                showToast("请选择业务类型")
                return
            }

            //结算通道
            if ("1" == businessTypeItem?.id) {
                if (settlementChannelItem == null) {
                    showToast("请选择结算通道")
                    return
                }
            }

            //通道类型
            if (passageTypeItem == null) {
                showToast("请选择通道类型")
                return
            }

            //用途描述
            if (mBinding.etDes.text.isNullOrEmpty()) {
                showToast("请输入用途描述")
                return
            }

            // settlementChannel comes from the settlement pick. The code and name come from the
            // channel-type pick.
            billPaymentInfo.settlementChannel = settlementChannelItem?.id
            billPaymentInfo.settlementChannelCode = passageTypeItem?.id
            billPaymentInfo.settlementChannelName = passageTypeItem?.value
            billPaymentInfo.payDescribe = mBinding.etDes.text.toString()

            // Payee account ids are joined with a trailing comma. For example, ids a and b give
            // "a,b,", and an empty or null list gives "".
            val stringBuilder = StringBuilder()
            val collectAccountList: ArrayList<BankCardInfo>? =
                paymentConfigInfo?.collectAccountList
            for (bankCardInfo in collectAccountList.orEmpty()) {
                stringBuilder.append(bankCardInfo.id).append(",")
            }
            billPaymentInfo.supplierItemIds = stringBuilder.toString()

            // This branch goes through the pay-password check instead of straight to the confirm
            // dialog.
            verifyPayPwd(billPaymentInfo)
        } else {
            // Other pay types: a ticket number is required only for cheque and draft accounts.
            val bankCardInfo = mListSelectAccount[0]

            //支票,银行本票,商业本票
            if (("CHECK" == bankCardInfo.type || "BANK_DRAFT" == bankCardInfo.type ||  // 银行本票
                        "COMMERCIAL_DRAFT" == bankCardInfo.type)
            ) {
                if (mBinding.etNumber.text.isNullOrEmpty()) {
                    showToast("请输入支付票据号")
                    return
                }
            }

            if (imageUrls != null) {
                // Image URLs are sent as a JSON array, for example ["u1","u2"]. No images gives
                // "[]".
                billPaymentInfo.fileJson = Gson().toJson(imageUrls)
            }

            // The date comes from initDefaultDate or from the last pick in the date dialog.
            billPaymentInfo.date = selectedDateMillis?.toString()
            // The ticket number is always sent, even when it is not required and the field is
            // empty.
            billPaymentInfo.ticketNumber = mBinding.etNumber.text.toString()

            showConfirmDialog(billPaymentInfo)
        }
    }

    /**
     * 显示时间选择对话框
     */
    private fun showDateTimePicker() {
        // The dialog opens on the current dateTimeData. Only callback code 1 applies the pick and
        // closes the dialog. Any other code leaves the form unchanged.
        val selectDateTimeDialog = SelectDateTimeDialog.newInstance(dateTimeData)
        selectDateTimeDialog.setCallback { code, obj ->
            if (code == 1) {
                val data = obj as DateTimeData
                selectedDateMillis = data.getTimeInMillis(true)
                dateTimeData = data
                mBinding.tvTime.text = data.dateStr5
                selectDateTimeDialog.dismiss()
            }
        }

        selectDateTimeDialog.show(supportFragmentManager, "SelectDateTimeDialog")
    }


    /**
     * 需要支付密码时先输入密码，否则直接确认支付
     */
    private fun verifyPayPwd(paymentInfo: BillPaymentInfo) {
        // Status 1 opens the password dialog, and the entered password submits at once, with no
        // confirm dialog. Any other status, a null status or a null result shows the confirm
        // dialog instead. A failed status request only shows a toast and submits nothing.
        businessServerApi.getPayPwdStatus(object : CallBack<VerifyPayPwdInfo?>() {
            override fun onSuccess(t: VerifyPayPwdInfo?, s: String?, msg: String?) {
                if (t != null && t.status != null) {
                    val status = t.status
                    val need = 1 == status
                    if (need) {
                        BillPayPwdDialog(supportFragmentManager) { password: String? ->
                            paymentInfo.payPassword = password
                            submitPayment(paymentInfo)
                        }.initDialog()
                    } else {
                        showConfirmDialog(paymentInfo)
                    }
                } else {
                    showConfirmDialog(paymentInfo)
                }
            }

            override fun onFailed(code: Int, response: String?, msg: String?) {
                showToast(msg)
            }
        })
    }

    private fun showConfirmDialog(paymentInfo: BillPaymentInfo) {
        // "确定" submits the payment. "取消" only closes the dialog and keeps the form as it is.
        MyAlertDialog(this).create().reset().setMessage("确认支付该单据？")
                .setPositiveButton("确定") {
                    submitPayment(paymentInfo)
                }
                .setNegativeButton("取消")
                .show()
    }

    /**
     * BILL_ID_KEY names the intent extra. The other keys tag SelectDataEvent.type so
     * onSelectDataEvent can route each answer.
     */
    companion object {
        // 启动参数和选择事件的 key
        private const val BILL_ID_KEY = "BILL_ID"
        private var PAYMENT_TYPE_KEY = "PAYMENT_TYPE"
        private var BUSINESS_TYPE_KEY = "BUSINESS_TYPE"
        private var TYPE_SETTLEMENT_KEY = "TYPE_SETTLEMENT"
        private var TYPE_PASSAGE_KEY = "TYPE_PASSAGE"

        /**
         * Puts the bill id into the intent, where initView reads it back with BILL_ID_KEY.
         */
        @JvmStatic
        fun start(context: Context, billId: String) {
            val intent = Intent(context, BillPayActivity::class.java)
            intent.putExtra(BILL_ID_KEY, billId)
            context.startActivity(intent)
        }
    }
}
