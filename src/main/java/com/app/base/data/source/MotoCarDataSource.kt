/*
 * Declares the contract for vehicle records, organizations, dictionaries, news, fences and account
 * cancellation, each returned as a Flowable of an ApiResponse or ApiPagingResponse.
 * MotoCarRepository and the remote source from DataSourceFactory both implement it, and the
 * repository forwards each call to the remote one. Defaults for page size and tenant id are
 * declared here, and implementations inherit them.
 */
package com.app.base.data.source

import com.app.base.BaseConstants
import com.app.base.data.api.ApiPagingResponse
import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.ElectronicFenceInfo
import com.app.base.data.bean.motocar.EqinstallationInfo
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.data.bean.motocar.MotoHistoryInfo
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.bean.motocar.SysDataDictInfo
import com.app.base.data.bean.motocar.SysOrganizationInfo

import io.reactivex.rxjava3.core.Flowable

interface MotoCarDataSource {
    fun getMotoDataByOwnerTel(telNumber: String): Flowable<ApiResponse<MotoCarInfo>>

    fun createMotoCar(parms: Map<String, Any>): Flowable<ApiResponse<Any>>

    fun updateMotoCarInstaller(parms: Map<String, Any>): Flowable<ApiResponse<Any>>

    fun updateMotoCarBooking(parms: Map<String, Any>): Flowable<ApiResponse<Any>>

    fun getExistMotoNumber(num: String): Flowable<ApiResponse<Any>>

    fun getAllEqinstallation(): Flowable<ApiResponse<Array<EqinstallationInfo>>>

    fun getChildrenListByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>>

    fun getOrgChildrenMapByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>>

    /**
     * pageSize defaults to BaseConstants.PAGE_COUNTS, so a call with only keywords and currentPage
     * requests a standard-sized page. Overriding implementations inherit this default and cannot
     * redeclare it.
     */
    fun getPageMotoCars(
        keywords: String,
        currentPage: Int,
        pageSize: Int = BaseConstants.PAGE_COUNTS
    ): Flowable<ApiPagingResponse<MotoCarInfo>>

    fun getMotoCarByorgName(
        orgName: String,
        state: Int,
        key: String
    ): Flowable<ApiResponse<MotoCarMapInfo>>

    fun getMotoCarByMobile(mobile: String): Flowable<ApiResponse<MotoCarMapInfo>>

    fun getHisDataByMotoId(
        id: Int,
        dts: String,
        dte: String
    ): Flowable<ApiResponse<Array<MotoHistoryInfo>>>

    fun deleteMotoCarById(id: Int): Flowable<ApiResponse<Any>>

    fun getMotoDetail(id: Int): Flowable<ApiResponse<MotoCarInfo>>

    fun getSysDataByPid(id: Int): Flowable<ApiResponse<Array<SysDataDictInfo>>>

    fun getPageNewsManageList(
        typename: String,
        keywords: String,
        currentPage: Int,
        pageSize: Int = BaseConstants.PAGE_COUNTS
    ): Flowable<ApiPagingResponse<NewsInfo>>

    fun getLinkUs(): Flowable<ApiResponse<NewsInfo>>

    fun createSysUserQuestion(sContent: String, sysUserTel: String): Flowable<ApiResponse<Any>>

    fun updateMotoCarDisSpeed(speed: Int, motoNumber: String): Flowable<ApiResponse<Any>>

    fun updateMotoCarState(number: String, type: Int, value: Int): Flowable<ApiResponse<Any>>

    fun getMotoCarState(number: String, type: Int): Flowable<ApiResponse<Int>>

    fun getMotoBikesByTel(tel: String): Flowable<ApiResponse<Array<MotoCarInfo>>>

    /**
     * Takes the same paging arguments and default as getPageMotoCars, but its result is an
     * ApiResponse holding an array, not an ApiPagingResponse.
     */
    fun getPageElectronicFence(
        keywords: String,
        currentPage: Int,
        pageSize: Int = BaseConstants.PAGE_COUNTS
    ): Flowable<ApiResponse<Array<ElectronicFenceInfo>>>

    /**
     * tenantId defaults to BaseConstants.PARAM_USER_TYPE_RENT, the same default
     * UserDataSource.getVerificationCode uses. A code request and a cancellation made with
     * defaults therefore carry the same tenant id.
     */
    fun cancellationUser(
        verifyCode: String,
        telNumber: String,
        tenantId: Int = BaseConstants.PARAM_USER_TYPE_RENT
    ): Flowable<ApiResponse<Any>>

}
