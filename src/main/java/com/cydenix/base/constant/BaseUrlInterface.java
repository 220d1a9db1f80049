/*
 * Holds the server endpoint paths the app calls, as string constants loosely grouped by area:
 * invoices, bank accounts, sign-in and user, bills, costs, travel, mail, mileage subsidy and
 * organization. Nearly all of them are relative paths that begin with a version segment such as v1
 * or v3 and have no leading slash. Under standard URL resolution they therefore append to a base
 * ending in a slash, such as the one ending in /app/api/ that CommonConstant.CUSTOM_BASE_URL
 * holds. One entry is a full URL and does not use that base. As interface fields, each is
 * implicitly public, static and final and is a compile-time constant, so its value is inlined into
 * callers and a changed path needs those callers recompiled.
 */
package com.cydenix.base.constant;

/**
 * Every member is a static constant, so callers can read a path as BaseUrlInterface.name without
 * implementing the interface; implementing it would put all of these names into the implementing
 * class's scope.
 */
public interface BaseUrlInterface {
    //发票相关接口
    String invoiceScanCode = "v1/invoice/scancode";//扫码-月扫码-验证授权码
    /**
     * These invoice title paths share the v1/invoiceTitle prefix with invoiceTitleDelete further
     * down, whose last segment is del rather than delete.
     */
    String invoiceTitleList = "v1/invoiceTitle/list";//发票抬头列表
    String invoiceTitleOpen = "v1/invoiceTitle/invoiceOpen";//开具发票-新
    String invoiceTitleUpdate = "v1/invoiceTitle/update";//发票抬头修改
    String invoiceOcr = "v1/invoice/ocr";//发票识别接口
    String invoiceScreenParameter = "v1/invoice/getScreenParameter"; //获取发票列表筛选条件
    String appInvoiceList = "v1/invoice/getAppInvoiceList";//获取发票列表
    /**
     * The last path segment is getInvoice, not the field name, so search for the path string when
     * tracing a server endpoint back to its field.
     */
    String invoiceDetail = "v1/invoice/getInvoice";//获取发票详细信息
    String companyUserPageList = "v1/company/user/pageList";//当前组织企业用户分页展现
    String invoiceConfirm = "v1/invoice/confirm"; //发票本地确认查验的
    String invoiceBlockChain = "v1/invoice/blockChain"; //区块链存储发票
    String changeCompany = "v1/user/changeCompany"; //开具发票切换公司
    String companyUserCompany = "v1/company/user/company";//开发票企业下用户列表（用于选择开票用户，查到的为批量开票用户）
    /**
     * Company creation is on v3 while the other company paths in this group, such as the user
     * lists and the attribution flag, stay on v1, so the version segment is chosen per endpoint
     * rather than per area.
     */
    String createCompanyGroup = "v3/company/createGroup";//创建公司
    String companyAttributionFlag = "v1/company/attributionInfo/flag";//是否显示发票抬头
    String invoiceCategoryPageList = "v1/invoice/category/pageList";//发票分类分页检索列表
    String invoiceAppEdit = "v1/invoice/app/edit";//保存发票归属公司和科目
    String invoiceConfirmList = "v1/invoice/confirmList";//待确认发票
    /**
     * Bank account create, update and list use v3, while bankCardInfo, identifyBankCard and the
     * user-side bankAccountRemove stay on v1, and bankAccountAdminRemove further down is the v3
     * removal path.
     */
    String bankAccountCreate = "v3/bank/account/create";//创建银行账户
    String bankAccountUpdate = "v3/bank/account/update";//更新银行账户
    String bankCardInfo = "v1/bank/account/getBankCardInfo";//通过卡号获取开户银行
    /**
     * The segment IdentifyBankCard starts with a capital I, unlike its neighbours; keep the case
     * exactly as written, since URL paths may be matched case-sensitively.
     */
    String identifyBankCard = "v1/bank/account/IdentifyBankCard";//识别银行卡正反面
    String bankAccountList = "v3/bank/account/list";//银行账户分页检索列表
    String correspondentBankList = "v3/bank/account/correspondentBankList";//对公账户
    String paymentAccountList = "v3/payment/account/list";//付款方银行账户列表查询
    String bankAccountRemove = "v1/bank/account/remove";//删除银行账户
    String staffSignIn = "v1/user/staffSignIn";// 登陆
    /**
     * Holds the same string as billEmailHistoryConfig further down, so both names reach one
     * endpoint, and editing one field leaves the other pointing at the old path.
     */
    String billEmailHistory = "v1/bill/email/history";//查询邮箱配置历史
    /**
     * staffSignIn on v1 and this v3 entry are separate endpoints; the v3 path ends in
     * staffSignIn2, so the field suffix V3 does not appear in the path.
     */
    String staffSignInV3 = "v3/user/staffSignIn2";// 登陆
    String invoiceSendEmail = "v1/invoice/send/email";// 发送邮件--报销单明细-已审批的
    String userRegister = "v3/user/register";// 注册 新增注册公司名称输入 v3 接口
    String billMessagePageList = "v1/bill/message/pageList";//分页查询消息列表（系统通知-消息提醒0）
    String sendPhoneCode = "v1/user/sendPhoneCode";// 不同业务场景发送不同的验证码
    String billMessageMarkAllRead = "v1/bill/message/mark/read/all";//消息全部标记已读
    String appHome = "v1/index/appHome";// 获取app首页信息
    /**
     * The import is split over two calls: this path starts the asynchronous job and
     * importWechatInvoiceResult, the same path plus Result, fetches its outcome.
     */
    String importWechatInvoice = "v1/invoice/appImportWechatAsyn";//微信电子发票导入
    String currentUserInfo = "v1/user/currentUserInfo";// 获取用户信息
    String importWechatInvoiceResult = "v1/invoice/appImportWechatAsynResult";//微信电子发票导入—异步
    String setupName = "v1/account/setupName";// 个人信息修改姓名
    String wechatJsSdkSign = "v1/wechat/jsSdkSignForApp";//获取jssdk签名
    String updateAvatar = "v1/user/updateAvatar";// 我的-个人信息修改头像
    String invoiceHandmadeOther = "v1/invoice/handmadeOther";//新增其他发票
    String suggestCreate = "v1/suggest/create";// 意见反馈
    String billMessageMarkRead = "v1/bill/message/mark/read";//标记已读未读
    String bindDevice = "v1/user/bindDevice";// 绑定设备
    String costCreate = "v1/cost/create";//编辑费用后提交
    String forgetPassword = "v1/user/forgetPassword";// 忘记密码
    String costDelete = "v1/cost/delete";//编辑费用页-删除费用
    String updatePassword = "v1/user/updatePassword";// 修改密码
    String costDetail = "v1/cost/detail";//编辑费用页-费用详情
    /**
     * This sign-out path is under v1/auth, while signOut further down is a different one under
     * v3/signin.
     */
    String authSignOut = "v1/auth/signOut";// 注销
    String costPageList = "v1/cost/pageList";//费用明细列表
    /**
     * The upload-signature path is on v1, while ossStsAccess for temporary access sits under
     * v3/local/oss, so the two storage paths share no prefix.
     */
    String ossUploadParams = "v1/aliyun/oss/getOSSUploadParams";// 获取签名oss 上传
    String repaymentPageList = "v1/bill/repayment/pageList";//还款待办列表
    String ossStsAccess = "v3/local/oss/stsAccess";// 获取阿里云临时授权
    String repaymentDetail = "v1/bill/repayment/detail";//还款单还款详情
    String indexConfig = "v1/index/config";// 获取系统改项配置参数
    String repaymentRecordList = "v1/bill/repayment/record/list";//还款记录列表
    /**
     * The path segment is bandWeChat while the field is bindWeChat; only the path string reaches
     * the server, so it must stay spelled as it is.
     */
    String bindWeChat = "v1/user/bandWeChat";// 微信登录带上unionId参数 和 已有用户绑定接口
    String repaymentCreate = "v1/bill/repayment/create";//还款单还款
    String cancelWechat = "v1/auth/cancelWechat";// 取消绑定微信
    String billBorrowSimpleDetail = "v3/bill/billBorrowSimpleDetail";//关联借款单选择列表，单据基本信息简版数据
    /**
     * changePhone is under v1/auth and updatePhone under v1/user; both concern rebinding a phone
     * number but they are different endpoints.
     */
    String changePhone = "v1/auth/changePhone";// 原有手机号换绑新手机号
    String costTypeTree = "v1/costType/tree";//根据模板信息获取费用类型
    String updatePhone = "v1/user/updatePhone";// 手机号换绑
    String costTypeAll = "v1/costType/all";//所有费用类型
    String modifyUserGroupInfo = "v1/user/modifyUserGroupInfo";// 修改用户默认账套及企业
    String cityPopularList = "v1/city/popularList";//城市选择页
    String invoiceHandmade = "v1/invoice/handmade";// 手工录入发票
    String cityList = "v1/city/cityList";//城市列表信息
    String invoiceHome = "v1/invoice/home";// 我的--发票查验
    /**
     * Template lookups are spread over three paths: v1/bill/getTemplate by template id,
     * getDefaultTemplate by applicant and v1/bill/template/get by company, so pick the path by
     * which id is at hand.
     */
    String billTemplate = "v1/bill/getTemplate";//通过模板id查询模板信息(报销项列表）
    String queryCompanyByName = "v1/invoice/queryCompanyByName";//开具发票-根据用户输入公司名获取开具发票公司列表
    String billDefaultTemplate = "v1/bill/getDefaultTemplate";//通过申请人获取申请人默认模板信息
    String invoicePayableDelete = "v1/invoice/payable/delete";//需付款删除发票
    String billFlowBuild = "v1/bill/flow/build";//获取流程预览
    String invoiceUserDelete = "v1/invoice/user/del";//删除开票用户
    String defaultCcUserList = "v1/bill/getDefaultCCUserList";//通过默认模板获取抄送人
    String billTemplateGet = "v1/bill/template/get";//通过公司id到模板表获取公司默认模板信息
    String appModular = "v1/index/appModular";//首页功能模块
    /**
     * The shared-trip trees share the v3/wentDutch prefix: this one returns departments and
     * wentDutchUserTree returns all staff.
     */
    String wentDutchDepartmentTree = "v3/wentDutch/getWentDutchDepartmentTree";//共同出行部门树形
    String outsiderReject = "v3/outsider/reject";//拒绝外来员工加入公司
    String billCreate = "v1/bill/create";//发起借款申请第一步
    String billRefuseText = "v1/bill/refuseText";//拒绝审批意见
    String organizationContractMainControl = "v3/organization/organizationContractMainControl";//项目列表
    String randomJobNumber = "v3/user/getRandomJobNumber";//获取随机工号
    String billUpdateInfo = "v1/bill/updateInfo";//发起报销单/待报销借款单修改第一步
    String pushFrequencyList = "v1/push/frequency/list";//获取推送频率
    String organizationTreeByDepartment = "v3/organization/organizationTreeByDepartmentControl";//部门列表
    String roleStaffPerson = "v3/role/getStaffPerson";//获取公司/组织员工
    /**
     * Single approval, batch approval and flowWithdraw all share the v3/approval/flow prefix and
     * differ only in the last segment.
     */
    String flowApproval = "v3/approval/flow/approval";//审批通过报销单
    String pushFrequencySave = "v1/push/frequency/save";//设置/修改推送频率
    String flowOptionalTree = "v3/organization/flowOptionalTree";//根据搜索名查询组织/部门/员工
    String userDepartmentSetMain = "v3/user/department/setMain";//设置主属部门
    String flowBatchApproval = "v3/approval/flow/batchApproval";//审批通过报销单——批量
    String billOrderPageList = "v1/bill/orderPageList";//获取单子类型
    String wentDutchUserTree = "v3/wentDutch/getWentDutchUserTree";//共同行程获取所有员工
    String userDepartmentDelete = "v3/user/department/delete";//删除用户部门
    String billEmailHistoryConfig = "v1/bill/email/history";//获取历史配置
    String billOperateType = "v1/bill/getBillOperateType";//业务日志获取类型
    String organizationTree = "v3/organization/organizationTree";//获取自己的组织列表树形结构
    String userDepartmentModify = "v3/user/department/modify";//编辑用户部门
    String billDelete = "v1/bill/del";//审批列表删除单据
    String billLogPageList = "v1/bill/logPageList";//业务日志分页检索全部
    String templateCompanies = "v1/bill/template/findTemplateCompanies";//获取模板所属员工公司
    String userAdd = "v3/user/add";//添加用户
    String billFailing = "v1/bill/failing";//失败关联预订
    String costPageParam = "v1/cost/getPageParam";//车费保存参数
    String billAddInvoiceSave = "v1/bill/addInvoiceSave";//审批阶段第三步修改关联发票
    String tagCategoryTreeList = "v3/group/tag/category/treeList";//标签树形列表
    String billSendEmail = "v1/bill/send/email";//发送邮件
    String ctripTravelPageInfo = "v1/ctrip/travel/pageInfo";//申请人申请和流程的行程分页检索列表
    String visibleProject = "v1/project/visibleProject";//项目选择
    /**
     * Admin removal of a receiving account is on v3 and is separate from the v1 bankAccountRemove
     * higher up.
     */
    String bankAccountAdminRemove = "v3/bank/account/adminRemove";//删除收款账号
    String flowWithdraw = "v3/approval/flow/withdraw";//报销单流程撤回
    String sanheToken = "v1/sanhe/getToken";//传入员工id和公司id获取三河token
    String billWaitAddInvoice = "v1/bill/waitAddInvoice";//审批阶段发票待关联、关联失败页面
    String personalReportBillPageList = "v1/personalReport/billPageList";//个人报表报销单列表
    String companyCcUserList = "v1/company/user/ccUserList";//抄送人列表
    String travelLogin = "v3/app/open/travelLogin";//旅游开放登录
    String billRejectAddInvoice = "v1/bill/rejectAddInvoice";//关联发票失败（驳回到第二步 ）
    String revenueExpenditureList = "v1/revenueExpenditureReport/getRevenueExpenditureList";//收支报表列表
    String billPageWithUserList = "v1/bill/pageWithUserList";//报销单列表=统计列表下钻 修改详情
    String costGenerate = "v1/cost/generate";//生成费用
    String billCompleteAddInvoice = "v1/bill/completeAddInvoice";//完成关联发票（完成认证）
    String revenueExpenditurePieChart = "v1/revenueExpenditureReport/getRevenueExpenditurePieChart";//收支报表饼图
    String mainFlowPageList = "v3/main/flow/pageList";//审批列表
    String unBillPageList = "v1/bill/unBillPageList";//批量生成报销单准备页
    String currencyList = "v1/currency/list";//币种列表查询
    String budgetReportList = "v1/budgetReport/getBudgetReportList";//预算报表（超支）列表
    String billStatusAndTemplateType = "v1/bill/getStatusAndTemplateType";//获取模板类型和报销单生成状态
    String operateLogByBizId = "v1/operateLog/findByBizId";//操作记录全部显示所有
    String correspondentUnitList = "v3/correspondent/unitList";//往来单位列表
    String budgetExcessiveAmountPieChart = "v1/budgetReport/getBudgetExcessiveAmountPieChart";//预算报表（超支）饼图
    String deductionBorrowPageList = "v1/bill/deductionBorrow/pageList";//获取抵扣借款不分页
    String travelList = "v1/travel/list";//差旅费提取里面查看所有行程
    String contractRelationPageList = "v3/contract/relationPageList";//到组织里面生成报销单借款单关联流程信息
    String correspondentDetail = "v3/correspondent/detail";//往来单位详情
    String billWriteOffPageList = "v3/bill/writeOffPageList";//报销单关联核销列表(报销单抵销)
    String travelOrderList = "v3/travel/order/list";//差旅订单列表 V3
    String applicationBillSimpleDetail = "v3/bill/applicationBillSimpleDetail";//单据基本信息简版数据 V3
    String scanBillOrderNo = "v3/user/scanBillOrderNo";//扫码根据单号获取单据（组织->扫码）
    String holidayBalanceList = "v1/holidayBalance/list";//查询请假加班
    String billItemTravelUpdate = "v1/bill/item/travel/update";//修改差转返
    /**
     * Subsidy items and subsidy amounts each come in two lookups, by template id or by bill id,
     * all under v3/travel: travelItemListByTemplate and ByBill, subsidyAmountItemByTemplate and
     * ByBill.
     */
    String travelItemListByTemplate = "v3/travel/queryTravelItemListByTemplate";//根据模板id查询补助项列表 V3
    String checkCurrencyCodeBorrowRequired = "v1/bill/deductionBorrow/checkCurrencyCodeBorrowRequired";//校验抵扣借款币种必填操作判断
    String billFindByIds = "v1/bill/findByIds";//通过模板集合id集合检索列表
    /**
     * Uses the v1 form of the cost/standard prefix, while userTravelAllowanceAmount uses the v3
     * form.
     */
    String costDifferenceStandard = "v1/cost/standard/getDifferenceStandard";//差旅查询天数只传时间
    String travelItemListByBill = "v3/travel/queryTravelItemListByBill";//根据单子id查询补助项列表 V3
    String projectPageList = "v3/project/pageList";//项目列表 V3
    String historyPayeeBankInfo = "v1/bill/getHistoryPayeeBankInfo";//通过员工id检索员工历史收款银行账户
    String billFinishReserve = "v1/bill/finish/reserve";//预约状态下借款完成
    String billPreCompanyInfo = "v3/bill/getBillPreCompanyInfo";//借款预览填充金蝶字段
    String projectDetail = "v3/project/detail";//项目详情 V3
    String billCalculate = "v1/bill/calculate";//报销单计算
    String billCheckBatch = "v1/bill/check/batch";//报销单已支付、已打款
    String subsidyAmountItemByTemplate = "v3/travel/querySubsidyAmountItemByTemplateId";//模板差补项金额检索
    String invoiceTransmit = "v1/transmit/invoice/transmit";//添加发票
    String subsidyTypeItems = "v1/subsidyType/item/findBySubsidyTypeAndFlag";//查询补助子类型
    /**
     * billAllRead and mailAllRead carry the same note but differ in prefix, one marking bills and
     * the other mail.
     */
    String billAllRead = "v1/bill/allRead";//App全部标记
    String subsidyAmountItemByBill = "v3/travel/querySubsidyAmountItemByBillId";//单据差补项金额检索
    String discernInvoiceMessage = "v1/message/invoice/discernMessage";//根据短信识别发票-旧版本
    String userTravelAllowanceAmount = "v3/cost/standard/getUserTravelAllowanceAmount";//计算差转返V3
    /**
     * billCheck, billCheckGet and billCheckBatch are three paths: v1/bill/check, its /get child
     * and its /batch child; billCheck and billCheckGet carry the same note, so choose by path.
     */
    String billCheckGet = "v1/bill/check/get";//标记报销单检查状态
    String costTypeSearchList = "v3/costType/searchList";//更多费用项选项列表
    /**
     * Holds the same path as costBatchCreate further down, so editing a batch of costs and
     * submitting one both reach v1/cost/batchCreate.
     */
    String costBatchCreateEdit = "v1/cost/batchCreate";//编辑费用中的批量编辑
    String billDetail = "v1/bill/detail";//审批列表-报销单详情
    /**
     * Keyword search and lookup by id (locationGet) share the v1/location prefix.
     */
    String locationSearch = "v1/location/search";//高德地图搜索
    String verifyPhoneCode = "v1/user/verifyPhoneCode";//注销验证码
    String travelToken = "v1/travel/getToken";//差旅tonken
    /**
     * All mail paths share v1/mail, from binding and querying a mailbox to paging OCR results and
     * marking read state.
     */
    String myMailList = "v1/mail/queryMyMailList";//查询邮件列表
    String indexBatchQuery = "v1/index/batchQuery";//批量查询
    String userLogOff = "v1/user/logOff";//注销账号
    String waitNum = "v1/index/getWaitNum";//待处理数量
    String bindMail = "v1/mail/bindMail";//绑定邮件
    String invoiceUrl = "v1/index/invoiceUrl";//发票PDF图片下载链接获取
    String bankPageList = "v3/bank/pageList";//银行列表
    String mailQuery = "v1/mail/query";//查询指定邮箱
    /**
     * The path spells Asyn where the field name spells Async; only the path string reaches the
     * server.
     */
    String aliPayAsyncResult = "v1/index/aliPayAsynResult";//支付宝充值
    String searchBank = "v3/bank/searchBank";//银行开户网点搜索 V3
    String mailStart = "v1/mail/start";//开始拉取历史邮件
    String ocrMailVoucherPageList = "v1/mail/ocrMailVoucherPageList";//ocr结果凭证分页
    String bankAccountListByUser = "v3/bank/account/listByUserId";//查询收款账户列表v3
    String mailVoucherPageList = "v1/mail/voucherPageList";//邮箱凭证列表
    String checkMailInvoice = "v1/mail/checkMailInvoice";//标记发票
    String accountGroupVisibleList = "v3/account/group/visibleList";//取款账户组织列表
    String mailDelete = "v1/mail/delete";//删除邮件
    String mailUpdateReadStatus = "v1/mail/updateReadStatus";//标记已读未读
    String invoiceVerifyLogDelete = "v1/invoiceVerifyLog/delete";//发票查验-删除校验信息
    String locationGet = "v1/location/get";//高德地图ID搜索
    String ocrMailInvoice = "v1/mail/ocrMailInvoice";//ocr结果发票分页
    /**
     * Unlike every other entry, this is an absolute URL with its own scheme and host. Under
     * standard URL resolution an absolute reference replaces the base, so this call goes to that
     * host whichever base is in use. It already carries the /app/api/ part that the relative paths
     * get from the base.
     */
    String companyDomainName = "https://api-one.example/app/api/v3/localization/companyManagement/getCompanyDomainName";//验证企业
    String billFlowCount = "v1/bill/flowCount";//点击底部审批数量
    String mailOcrResult = "v1/mail/ocrResult";//ocr结果
    String signOut = "v3/signin/signOut";//退出当前账户
    String suggestDetail = "v1/suggest/detail";//意见反馈详情
    String checkBill = "v1/bill/checkBill";//报销单PDF校验
    String organizationUserByUser = "v3/organization/organizationUserByUserControl";//员工查找
    String templateCanPush = "v1/bill/template/canPush";//发起申请页获取模板
    String costTypeTemplate = "v1/costType/findTemplate";//获取费用发票关联模板
    String billBudgetLog = "v1/bill/log/getBillBudgetLog";//预算报告跳转业务日志
    String billExistTemplate = "v1/bill/existTemplate";//报销单存在费用明细保存判断
    String templateCostTypeLimit = "v1/bill/template/costTypeLimit";//通过模板id费用类型list
    String billInvoiceAmount = "v3/bill/check/invoiceAmount";//查询关联发票金额
    String templateDepartments = "v1/bill/template/findTemplateDepartments";//获取模板所属员工部门
    String costBatchCreate = "v1/cost/batchCreate";//批量编辑费用后提交
    String userStop = "v3/user/stop";//停用用户
    /**
     * The program*CountList paths all sit under v1/index and differ only by the business area in
     * their names; programOvertimeCountList and programLeaveCountList carry the same note.
     */
    String programApprovalCountList = "v1/index/programApprovalCountList";//审批易---审批
    String captcha = "v1/user/getCaptcha";//获取验证码
    String userDepartmentInfo = "v3/user/departmentInfo";//用户查看所在部门、用户等级、审批签名等信息
    String programPurchaseCountList = "v1/index/programPurchaseCountList";//审采易--采购
    String costTypeInvoiceMatching = "v1/costType/invoice/matching/first";//发票匹配费用
    /**
     * mileageCheckRule and mileageCheckMileageRule are different paths under v1/mileageSubsidy;
     * this one is noted as checking whether a mileage rule contains %.
     */
    String mileageCheckRule = "v1/mileageSubsidy/checkRule";//判断里程规则中是否存在%
    String programPaymentCountList = "v1/index/programPaymentCountList";//审采易支付
    String mailAllRead = "v1/mail/allRead";//App全部标记
    String mileageSaveRecordItem = "v1/mileageSubsidy/saveRecordItem";//保存补贴单
    String programOvertimeCountList = "v1/index/programOvertimeCountList";//制度易
    String checkBillBudget = "v1/association/checkBillBudget";//查询预算是否超额
    String mileageRecordDetail = "v1/mileageSubsidy/recordDetail";// 补贴单详情
    String switchTemplate = "v1/bill/template/switchTemplate";//切换模板
    String associationList = "v1/association/list";//查询列表
    /**
     * delRecord removes a whole subsidy record, while delRecordItem removes one subsidy entry, per
     * their notes.
     */
    String mileageDeleteRecord = "v1/mileageSubsidy/delRecord";//删除补贴单
    String templateList = "v1/bill/template/list";//分页查询模板
    String budgetDetail = "v1/budget/report/budgetDetail";//预算详情
    String mileageDeleteRecordItem = "v1/mileageSubsidy/delRecordItem";//删除补贴
    String programTravelCountList = "v1/index/programTravelCountList";//差旅易预定
    String associationSelectConfirm = "v1/association/select/confirm";//关联确认
    String mileageRecordStatusList = "v1/mileageSubsidy/getRecordStatusList";//获取补贴单状态
    String programLeaveCountList = "v1/index/programLeaveCountList";//制度易
    String associationApplicationMatters = "v1/association/applicationMatters";//申请事宜
    String mileageRecordList = "v1/mileageSubsidy/recordList";//补贴单列表
    String billCanSee = "v1/bill/canSee";//第三方查看报销单
    String invoiceTitleDelete = "v1/invoiceTitle/del";//发票删除抬头
    String mileageRelevanceList = "v1/mileageSubsidy/getRelevanceMileageList";//获取自动关联补贴记录
    String programCountList = "v1/index/programCountList";//审批统计list
    String defaultBankAccount = "v1/bank/account/getDefault";//默认银行卡号
    /**
     * A separate v3 registration path under v3/user/weiXin, not the same endpoint as userRegister.
     */
    String weiXinRegister = "v3/user/weiXin/register";//注册用户
    String billDataPageList = "v1/bill/data/pageList";//查询所有的下拉
    String billNodeFunc = "v1/bill/getNodeFunc";//通过流程id获取node节点类型和人员
    String mileageCheckMileageRule = "v1/mileageSubsidy/checkMileageRule";
    String templateGroupByCategory = "v1/bill/template/getTemplateGroupByCategory";//模板分页
    String flowAdoptList = "v1/bill/flow/adopt/list";//历史审批人
    String userScan = "v3/user/scan";//扫码根据手机号和uid获取用户信息
    String departmentTreeForProgram = "v1/department/findTreeForProgram";//预算树形查询
    String signatureImageGet = "v1/signature/image/get";//电子签名获取
    /**
     * Differs from organizationTree, which is v3/organization/organizationTree; the V3 suffix here
     * is only in the field name.
     */
    String organizationTreeV3 = "v3/organization/tree";//公司唯一组织ID
    String departmentTree = "v1/department/findTree";//取自己的组织部门树形
    String signatureImageCreate = "v1/signature/image/create";//电子签名创建
    String organizationTreeByCompanyOrDepartment = "v3/organization/organizationTreeByCompanyOrDepartmentControl";//公司列表（部门列表）
    String billCheck = "v1/bill/check";//标记报销单检查状态
    String billReferral = "v1/bill/referral";//审批报销单提交到OA
    String userUpdate = "v3/user/update";//编辑用户
    String billUrging = "v1/bill/urging";//报销单催办
    String billAddVerify = "v1/bill/addVerify";//发起申请审批关联项目列表第一步
    String userDetail = "v3/user/detail";//用户详情
    String appModularList = "v1/index/appModularList";//首页列表模块
    String organizationList = "v1/organization/list";//员工列表
    /**
     * Shares the v3/outsider prefix with outsiderReject higher up.
     */
    String outsiderPageList = "v3/outsider/pageList";//拒绝外来员工列表
}
