/*
 * Shared names and codes used across the app: preference keys, request parameter names, paging
 * defaults, role ids and state codes. The @JvmField vars are mutable static fields for Java. The
 * const vals are compile-time constants inlined where used, so changing one needs the callers
 * recompiled. The URL vars have no @JvmField, so Java reaches them through getters.
 */
package com.app.base

object BaseConstants {
    @JvmField
    var PUSH_CUSTOM_BODY = "push_custom_body"
    /**
     * RESPONSE_OK, BOOLEAN_YES and BOOLEAN_NO are strings, so compare them with string values, not
     * ints.
     */
    @JvmField
    var RESPONSE_OK = "200"
    @JvmField
    var BOOLEAN_YES = "1"
    @JvmField
    var BOOLEAN_NO = "0"
    /**
     * 8 * 1024 evaluates to 8192.
     */
    @JvmField
    var IMAGE_THRESHOLD_SIZE = 8 * 1024


    /**
     * Pages hold 20 items and numbering starts at 1, not 0.
     */
    @JvmField
    var PAGE_COUNTS = 20
    @JvmField
    var PAGE_START = 1

    /**
     * Preferences are stored under these string values, not the field names. Changing a value
     * leaves entries saved under the old key unread.
     */
    @JvmField
    var SP_STRING_LOGIN_USER = "SP_STRING_LOGIN_USER"
    @JvmField
    var SP_STRING_DISPLAY_NAME = "SP_STRING_DISPLAY_NAME"
    @JvmField
    var SP_STRING_USER_PHONE = "SP_STRING_USER_PHONE"
    @JvmField
    var SP_STRING_LOGIN_PIN = "SP_STRING_LOGIN_PIN"
    @JvmField
    var SP_STRING_PUSH_TOKEN = "SP_STRING_PUSH_TOKEN"
    @JvmField
    var SP_STRING_LOGIN_TOKEN = "SP_STRING_LOGIN_TOKEN"
    /**
     * The stored key "SP_STRING_LOGIN_USERID" differs from the field name; code reading it
     * directly must use the value.
     */
    @JvmField
    var SP_STRING_LOGIN_UID = "SP_STRING_LOGIN_USERID"
    @JvmField
    var SP_STRING_ROLE_INFO = "SP_STRING_ROLE_INFO"
    /**
     * BaseApplication reads this key at startup to set the base API domain.
     */
    @JvmField
    var SP_STRING_SSO_SERVER = "SP_STRING_SSO_SERVER"
    @JvmField
    var SP_STRING_BASE_SERVER = "SP_STRING_BASE_SERVER"
    @JvmField
    var SP_STRING_BUSY_SERVER = "SP_STRING_BUSY_SERVER"


    /**
     * BaseApplication checks this flag before starting crash reporting and full push setup; a
     * missing value counts as false.
     */
    @JvmField
    var SP_BOOLEAN_PRIVACY_AGREE = "SP_BOOLEAN_PRIVACY_AGREE"
    @JvmField
    var SP_BOOLEAN_MSG_PUSH = "SP_BOOLEAN_MSG_PUSH"

    const val NEWS_PID: Int = 39

    var URL_USER_YSTK = "https://data.app-server.example/Useragreement.html#ystk"
    var URL_USER_YHXY = "https://data.app-server.example/Useragreement.html#yhxy"
    var URL_USER_ZXXZ = "https://data.app-server.example/zxxz.html"

    @JvmField
    var PARAM_PUSH_TOKEN = "pushtoken"

    const val PARAM_ORG_NAME = "orgName"
    const val PARAM_UID = "UserId"
    const val PARAM_TENANTID = "TenantId"
    @JvmField
    var PARAM_NEWPASSWORD = "newpassword"
    @JvmField
    var PARAM_CURRENTPAGE = "currentPage"
    @JvmField
    var PARAM_PAGESIZE = "pageSize"
    @JvmField
    var PARAM_FILTER = "filter"



    const val DEFAULT_TERM:Int = 2
    const val DEFAULT_ZOOM_LEVEL:Float = 15f
    const val DEFAULT_BOUNDS_LEVEL:Int = 200

    /**
     * On/off comes in two forms: Int SWITCH_OFF/SWITCH_ON here, and string BOOLEAN_NO/BOOLEAN_YES
     * above; match the type the field uses.
     */
    const val SWITCH_OFF:Int = 0
    const val SWITCH_ON:Int = 1


    const val SEX_MAN:String = "0"
    const val SEX_WOMAN:String = "1"

    const val MOTO_STATE_ONE:Int = 1
    const val MOTO_STATE_BATTERY:Int = 2
    const val MOTO_STATE_OVERSPEED:Int = 3
    const val MOTO_STATE_THEFT:Int = 4

    const val PARAM_ID = "id"
    const val PARAM_SYSUSER_ID = "sysUser_ID"
    const val PARAM_MOTO_NUMBER = "MotoNumber"
    const val PARAM_MOTO_MBNUMBER = "MBNumber"

    const val PARAM_SUBDATETIME = "subDatetime"
    const val PARAM_SYSUSER_NAME = "sysUser_Name"
    const val PARAM_STATE = "State"
    const val PARAM_SYSUSER_TEL = "sysUser_Tel"
    const val PARAM_SCONTENT = "sContent"


    const val PARAM_TELNUMBER = "TelNumber"
    const val PARAM_MOBILE = "Mobile"
    const val PARAM_TYPE:String = "type"
    const val PARAM_TYPENAME:String = "typename"

    const val PARAM_DTS:String = "dts"
    const val PARAM_DTE:String = "dte"

    const val PARAM_VALUE:String = "value"

    const val PARAM_NAME:String = "name"

    const val PARAM_KEY:String = "key"

    const val PARAM_DISPEED:String = "dispeed"

    const val PARAM_LOGIN_ORGPWD:String = "OrgPwd"
    const val PARAM_LOGIN_NEWPWD:String = "NewPwd"
    const val PARAM_PASSWORD:String = "Pwd"
    const val PARAM_LOGIN_TOKEN:String = "token"
    const val PARAM_MBMOTOROWNERTELNUMBER:String = "MBMotorOwnerTelNumber"
    const val PARAM_PID:String = "pid"
    const val PARAM_QUERYSTRING:String = "queryString"

    /**
     * Role ids are strings, not ints.
     */
    const val ROLE_ID_ADMIN:String = "1"
    const val ROLE_ID_OPT:String = "2"
    const val ROLE_ID_WORKER:String = "9"
    const val ROLE_ID_BIZ:String = "10"

    const val ROLE_ID_PUBLIC:String = "11"


    /**
     * Unlike the const values, this Int can be reassigned at runtime, from Java too.
     */
    @JvmField
    var PARAM_USER_TYPE_RENT:Int = 1

}
