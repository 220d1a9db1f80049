package com.cydenix.base.constant

/**
 * Route paths and extra keys must match on both the sending and receiving screens; renaming a
 * value breaks navigation between them.
 */
object RouteConstant {

    //region 注册页
    const val MINE_REGISTER_PATH = "/mine/register"

    /**
     * 注册页进入类型
     */
    const val MINE_REGISTER_TYPE_KEY = "MINE_REGISTER_TYPE"
    //endregion

    //region 登录页
    const val MINE_LOGIN_PATH = "/mine/login"

    /**
     * 登录类型值
     */
    const val LOGIN_TYPE_KEY = "login_type"
    /**
     * Default value for LOGIN_TYPE_KEY.
     */
    const val LOGIN_TYPE_DEFAULT = 1

    /**
     * 登录信息key
     */
    const val LOGIN_MSG_KEY = "login_msg"
    //endregion

    //region 个人信息
    /**
     * 个人信息
     */
    const val MINE_INFORMATION_PATH = "/mine/information"

    //endregion

    //region 公司详情
    /**
     * 公司详情
     */
    const val MINE_COMPANY_PATH = "/mine/meCompany"
    //endregion

    //region 国测过个页面类型值
    /**
     * 国测过个页面类型值
     */
    const val TYPE_KEY = "TYPE"
    /**
     * TYPE_ZERO and TYPE_ONE are the values carried under TYPE_KEY.
     */
    const val TYPE_ZERO = 0
    const val TYPE_ONE = 1
    //endregion

    //region 业务管理
    /**
     * 业务管理
     */
    const val BUSINESS_MANAGEMENT_PATH = "/mine/businessManagement"

    //endregion

    //region 成员管理
    /**
     * 成员管理
     */
    const val MEMBER_REVIEW_PATH = "/mine/MemberReview"

    //endregion

    //region 兼职部门
    /**
     * 兼职部门
     */
    const val PART_TIME_DEPARTMENT_PATH = "/mine/PartTimeDepartment"

    //endregion

    //region 新增抬头
    /**
     * 新增抬头
     */
    const val ADD_TITLE_PATH = "/mine/AddTitle"

    /**
     * 新增抬头信息
     */
    const val ADD_TITLE_INFO_KEY = "ADD_TITLE_INFO"

    /**
     * 公司类型
     */
    const val ADD_TITLE_COMPANY_TYPE_KEY = "ADD_TITLE_COMPANY_TYPE"

    //endregion

    //region 待开发票
    /**
     * 待开发票
     */
    const val PAYABLE_DETAIL_PATH = "/mine/PayableDetail"
    //endregion

    //region 公司抬头管理，历史订单抬头编辑，审核抬头编辑
    /**
     * 公司抬头管理
     */
    const val COMPANY_TITLE_LIST_PATH = "/mine/CompanyTitleList"
    //endregion

    //region APP首页
    /**
     * APP首页
     */
    const val MAIN_PATH = "/app/main"

    /**
     * APP登录后需要跳转到的tab标签
     */
    const val PARAM_TAG_KEY = "PARAM_TAG"

    //endregion
    //region 注销账号
    /**
     * 注销账号
     */
    const val LOGOUT_ACCOUNT_PATH = "/app/LogoutAccount"
    /**
     * Extra key for the verify code passed to the logout account screen.
     */
    const val APP_VERIFY_CODE_KEY = "appVerifyCode"
    //endregion

    //region webview
    /**
     * webview
     */
    const val WEBVIEW_PATH = "/app/webview"

    /**
     * 传入链接的key
     */
    const val URL_KEY = "url"

    /**
     * 跳转到webview的banner信息实体
     */
    const val BANNER_INFO_KEY = "banner_info"

    /**
     * 请求参数
     */
    const val PARAM_MAP_KEY = "param_map"

    /**
     * 是否加密跳转 0不加密 1加密
     */
    const val ENTYPE_KEY = "ENTYPE"

    /**
     * 是否显示toolbar:0不显示 1显示
     */
    const val SHOW_TOOLBAR_KEY = "SHOWTOOLBAR"

    //endregion

    //region 审核抬头编辑
    const val LOCATION_KEY = "PARMA_LOCATION"
    //endregion

    //region 拍摄页面（相机or相册）
    /**
     * 相机
     */
    const val TAKE_PICTURE_PATH = "/app/TakePictureActivity"

    /**
     * Extra key for a URL passed to the take picture screen.
     */
    const val MANUAL_URL_KEY = "manualUrl"

    /**
     * 1相机 0相册
     */
    const val TAKE_PICTURE_CAMERA_KEY = "PARMA_APP_TAKE_PICTURE_CAMERA"
    /**
     * Values for TAKE_PICTURE_CAMERA_KEY: 1 selects the camera and 0 the album, matching the
     * comment above.
     */
    const val PICTURE_SOURCE_CAMERA = 1
    const val PICTURE_SOURCE_ALBUM = 0
    //endregion

    //region 邀请码
    /**
     * 邀请码
     */
    const val INVITE_CODE_PATH = "/app/inviteCode"
    /**
     * Extra keys passed along with the invite code route.
     */
    const val ID_KEY = "ID"
    const val NAME_KEY = "NAME"

    //endregion

    //region 材料附件选择
    const val SELECT_ATTACHMENT_PATH = "/app/SelectAttachmentActivity"

    /**
     * Extra key for the already selected attachment data.
     */
    const val ATTACHMENT_SELECT_DATA_KEY = "PARAM_ATTACHMENT_SELECT_DATA"

    /**
     * Extra key for the PDF filter option of attachment selection.
     */
    const val ATTACHMENT_FILTER_PDF_KEY = "PARAM_ATTACHMENT_FILTER_PDF"

    //endregion

    //region 我的账号(注销账号/设置/关于我们)
    /**
     * 我的账号
     */
    const val ACCOUNT_PATH = "/app/account"
    //endregion

    //region 编辑手机号
    /**
     * 编辑手机号
     */
    const val IS_EDIT_KEY = "ISEDIT"
    /**
     * IS_EDIT_KEY above is passed to this route.
     */
    const val EDIT_PHONE_PATH = "/mine/editPhone"
    //endregion
}
