/*
 * Exposes every call of MotoCarDataSource by forwarding it unchanged to a remote data source built
 * by DataSourceFactory. That delegate is created on the first call to any method and is reused for
 * all later calls on the same repository instance. No method adds threading, caching, retries or
 * response mapping. Each returns the Flowable the delegate builds, so scheduling and error
 * handling stay with whoever subscribes.
 */
package com.app.base.data.repository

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
import com.app.base.data.source.DataSourceFactory
import com.app.base.data.source.MotoCarDataSource

import io.reactivex.rxjava3.core.Flowable

//数据仓库
class MotoCarRepository : MotoCarDataSource {

    /**
     * Built lazily, so the factory is not touched until the first request. Kotlin's default lazy
     * mode is synchronized, so concurrent first calls still yield one delegate per repository.
     */
    private val dataSource: MotoCarDataSource by lazy {
        DataSourceFactory.createMotoCarRemoteDataSource()
    }

    override fun getMotoDataByOwnerTel(telNumber: String): Flowable<ApiResponse<MotoCarInfo>> {
        return dataSource.getMotoDataByOwnerTel(telNumber)
    }

    /**
     * The map is forwarded by reference, without copying or checking its keys, so the caller must
     * supply every field the remote call needs.
     */
    override fun createMotoCar(parms: Map<String, Any>): Flowable<ApiResponse<Any>> {
        return dataSource.createMotoCar(parms)
    }

    override fun updateMotoCarInstaller(parms: Map<String, Any>): Flowable<ApiResponse<Any>> {
        return dataSource.updateMotoCarInstaller(parms)
    }

    override fun updateMotoCarBooking(parms: Map<String, Any>): Flowable<ApiResponse<Any>> {
        return dataSource.updateMotoCarBooking(parms)
    }

    override fun getExistMotoNumber(num: String): Flowable<ApiResponse<Any>> {
        return dataSource.getExistMotoNumber(num)
    }

    override fun getAllEqinstallation(): Flowable<ApiResponse<Array<EqinstallationInfo>>> {
        return dataSource.getAllEqinstallation()
    }

    override fun getChildrenListByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>> {
        return dataSource.getChildrenListByToken()
    }

    override fun getOrgChildrenMapByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>> {
        return dataSource.getOrgChildrenMapByToken()
    }

    /**
     * No default is declared here, but a Kotlin override inherits the interface's default. Calling
     * getPageMotoCars(keywords, page) on a MotoCarRepository still sends BaseConstants.PAGE_COUNTS
     * as pageSize.
     */
    override fun getPageMotoCars(keywords: String, currentPage: Int, pageSize: Int): Flowable<ApiPagingResponse<MotoCarInfo>> {
        return dataSource.getPageMotoCars(keywords, currentPage, pageSize)
    }

    override fun getMotoCarByorgName(orgName: String, state: Int, key: String): Flowable<ApiResponse<MotoCarMapInfo>> {
        return dataSource.getMotoCarByorgName(orgName, state, key)
    }

    override fun getMotoCarByMobile(mobile: String): Flowable<ApiResponse<MotoCarMapInfo>> {
        return dataSource.getMotoCarByMobile(mobile)
    }

    /**
     * dts and dte are passed through as plain strings, and nothing in this class checks their
     * format or order.
     */
    override fun getHisDataByMotoId(
        id: Int,
        dts: String,
        dte: String
    ): Flowable<ApiResponse<Array<MotoHistoryInfo>>> {
        return dataSource.getHisDataByMotoId(id, dts, dte)
    }

    override fun deleteMotoCarById(id: Int): Flowable<ApiResponse<Any>> {
        return dataSource.deleteMotoCarById(id)
    }

    override fun getMotoDetail(id: Int): Flowable<ApiResponse<MotoCarInfo>> {
        return dataSource.getMotoDetail(id)
    }

    override fun getSysDataByPid(id: Int): Flowable<ApiResponse<Array<SysDataDictInfo>>> {
        return dataSource.getSysDataByPid(id)
    }

    override fun getPageNewsManageList(
        typename: String,
        keywords: String,
        currentPage: Int,
        pageSize: Int
    ): Flowable<ApiPagingResponse<NewsInfo>> {
        return dataSource.getPageNewsManageList(typename, keywords, currentPage, pageSize)
    }

    override fun getLinkUs(): Flowable<ApiResponse<NewsInfo>> {
        return dataSource.getLinkUs()
    }

    override fun createSysUserQuestion(
        sContent: String,
        sysUserTel: String
    ): Flowable<ApiResponse<Any>> {
        return dataSource.createSysUserQuestion(sContent, sysUserTel)
    }

    /**
     * The numeric value comes first here and the vehicle number second, the reverse of
     * updateMotoCarState, which takes the number first.
     */
    override fun updateMotoCarDisSpeed(speed: Int, motoNumber: String): Flowable<ApiResponse<Any>> {
        return dataSource.updateMotoCarDisSpeed(speed, motoNumber)
    }

    override fun updateMotoCarState(
        number: String,
        type: Int,
        value: Int
    ): Flowable<ApiResponse<Any>> {
        return dataSource.updateMotoCarState(number, type, value)
    }

    override fun getMotoCarState(number: String, type: Int): Flowable<ApiResponse<Int>> {
        return dataSource.getMotoCarState(number, type)
    }

    override fun getMotoBikesByTel(tel: String): Flowable<ApiResponse<Array<MotoCarInfo>>> {
        return dataSource.getMotoBikesByTel(tel)
    }

    /**
     * Takes the same paging arguments as getPageMotoCars, but the result is an ApiResponse
     * wrapping a plain array rather than an ApiPagingResponse, so callers must unpack it through
     * that type.
     */
    override fun getPageElectronicFence(
        keywords: String,
        currentPage: Int,
        pageSize: Int
    ): Flowable<ApiResponse<Array<ElectronicFenceInfo>>> {
        return dataSource.getPageElectronicFence(keywords, currentPage, pageSize)
    }

    /**
     * When the caller omits tenantId, it still falls back to BaseConstants.PARAM_USER_TYPE_RENT
     * through the default inherited from MotoCarDataSource.
     */
    override fun cancellationUser(
        verifyCode: String,
        telNumber: String,
        tenantId: Int
    ): Flowable<ApiResponse<Any>> {
        return dataSource.cancellationUser(verifyCode, telNumber, tenantId)
    }

}
