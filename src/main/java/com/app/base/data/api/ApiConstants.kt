/*
 * Holds the relative paths of the backend endpoints, each only the path part with no host or
 * leading slash. They fall roughly into identity and account calls, news, fence and dictionary
 * lookups, organization and vehicle queries, and vehicle state and record changes.
 */
package com.app.base.data.api

object ApiConstants {

    /**
     * A name string, not an endpoint path like the entries below.
     */
    const val DOMAIN_BASE_API = "domain_base_api"

    /**
     * Verification code, password change, sign-in, token refresh and upload all sit under the
     * Identity controller.
     */
    const val GET_VERIFY_CODE = "api/Identity/SendMessage"
    const val CHANGE_PASSWORD_CODE = "api/Identity/ChangePassword"
    const val USER_LOGIN = "api/Identity/GetTokenByLoginNoValid"
    const val USER_REFRESH_LOGIN = "api/Identity/RefreshToken"
    const val FILE_UPLOAD = "api/Identity/FileUpload"

    const val CREATE_USER_QUESTION = "api/SysUserQuestion/CreateSysUserQuestion"
    const val CANCELLATION_USER = "api/Identity/cancellationUser"

    /**
     * Separate from CHANGE_PASSWORD_CODE above, since this one goes to the SysUser controller.
     */
    const val CHANGE_PIN = "api/SysUser/UpdateUserpasswrod"

    const val GET_PAGE_NEWS = "api/NewsManage/GetPageNewsManageList"
    const val GET_PAGE_EFENCE_LIST = "api/ElectronicFence/GetPageElectronicFenceList"
    const val GET_SYS_DIC = "api/SysDataDictionary/GetSysDataDictionaryFilterByPid"
    const val GET_HIS_BY_ID = "api/MotoRealData/GetHisDataByMotoId"

    /**
     * Organization lookups scoped by the caller's token, then vehicle searches by organization
     * name, mobile or owner telephone number.
     */
    const val GET_ORGCHILDREN_MAP = "api/SysOrganization/GetOrgChildrenMapListByToken"
    const val GET_CHILDREN_BYTOKEN = "api/SysOrganization/GetOrgChildrenListByToken"
    const val GET_MOTOCAR_BY_ORG = "api/MotoRealData/GetMotoCarByorgName"
    const val GET_MOTO_BY_MOBILE = "api/MotoRealData/GetMotoCarByMobile"
    const val GET_MOTO_BY_TEL = "api/MotoBike/GetMotoBikeByMBMotorOwnerTelNumber"
    const val GET_MOTO_DATA_BY_TEL = "api/MotoCar/GetMotoDataByOwnerTel"
    const val GET_PAGE_MOTOCAR = "api/MotoCar/GetPageMotoCarListByMore"
    const val GET_DETAIL_BY_ID = "api/MotoCar/Get"
    const val GET_LINK_US = "api/NewsManage/GetLinkUs"

    /**
     * Vehicle state reads and updates, record updates, existence check, deletion and creation,
     * plus the installation point list.
     */
    const val GET_MOTO_STATE = "api/MotoCar/GetMotoCarState"
    const val UPDATE_MOTO_STATE = "api/MotoCar/UpdateMotoCarState"
    const val UPDATE_MOTO_SPEED = "api/MotoCar/UpdateMotoCarDisSpeed"
    const val UPDATE_MOTOCAR_BOOKING = "api/MotoCar/UpdateMotoCar"//预定
    const val UPDATE_MOTOCAR_INSTALLER = "api/MotoCar/UpdateMotoCarByInstaller"
    const val GET_EXIST_MOTONUMBER = "api/MotoCar/GetExistMotoNumber"//车架号
    const val DELETE_MOTO_BY_ID = "api/MotoCar/DeleteMotoCarById"
    const val GET_ALL_EQINSTALLATION = "api/Eqinstallationpoint/GetAllEqinstallationpoint"//安装点
    const val CREATE_MOTO_CAR = "api/MotoCar/CreateMotoCar"
}
