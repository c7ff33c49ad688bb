/*
 * Implements MotoCarDataSource by handing each request to the injected MotoCarApi and returning
 * its Flowable unchanged. Most methods pass their arguments straight through. The create and
 * update methods, the paged queries and the question submission first build a Gson JsonObject and
 * wrap it with DataSourceFactory.getJsonRequestBody. Every paged body has the same shape: current
 * page and page size at the top level, and search terms in a nested filter object.
 * createSysUserQuestion also adds the current time and the login user name read from SPUtils.
 */
package com.app.base.data.remote

import com.app.base.BaseConstants
import com.app.base.data.api.ApiPagingResponse
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.MotoCarApi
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
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Flowable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * mApi is the only dependency, and the class keeps no other state between calls.
 */
class MotoCarRemoteData(private val mApi: MotoCarApi) : MotoCarDataSource {

    override fun getMotoDataByOwnerTel(telNumber: String): Flowable<ApiResponse<MotoCarInfo>> {
        return mApi.getMotoDataByTel(telNumber)
    }

    /**
     * Each map value is turned into a string with toString() before it is added, so numbers and
     * booleans go out as JSON strings. For example, mapOf("speed" to 25) becomes {"speed":"25"}.
     */
    override fun createMotoCar(parms: Map<String, Any>): Flowable<ApiResponse<Any>> {
        val obj = JsonObject()
        parms.forEach {
            obj.addProperty(it.key, it.value.toString())
        }
        return mApi.createMotoCar(DataSourceFactory.getJsonRequestBody(obj))
    }

    /**
     * Uses the same string-only flattening as createMotoCar. Only the endpoint differs.
     */
    override fun updateMotoCarInstaller(parms: Map<String, Any>): Flowable<ApiResponse<Any>> {
        val obj = JsonObject()
        parms.forEach {
            obj.addProperty(it.key, it.value.toString())
        }
        return mApi.updateMotoCarInstaller(DataSourceFactory.getJsonRequestBody(obj))
    }

    /**
     * Uses the same string-only flattening as createMotoCar, sent to the booking endpoint.
     */
    override fun updateMotoCarBooking(parms: Map<String, Any>): Flowable<ApiResponse<Any>> {
        val obj = JsonObject()
        parms.forEach {
            obj.addProperty(it.key, it.value.toString())
        }
        return mApi.updateMotoCarBooking(DataSourceFactory.getJsonRequestBody(obj))
    }

    override fun getExistMotoNumber(num: String): Flowable<ApiResponse<Any>> {
        return mApi.getExistMotoNumber(num)
    }

    override fun getAllEqinstallation(): Flowable<ApiResponse<Array<EqinstallationInfo>>> {
        return mApi.getAllEqinstallation()
    }

    override fun getChildrenListByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>> {
        return mApi.getChildrenListByToken()
    }

    override fun getOrgChildrenMapByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>> {
        return mApi.getOrgChildrenMapByToken()
    }

    /**
     * Example body for keywords "A1", page 2 and size 20: {currentPage key: 2, pageSize key: 20,
     * filter key: {"key": "A1"}}. The outer key names come from BaseConstants. This filter uses
     * "key", while the news and fence queries use "queryString".
     */
    override fun getPageMotoCars(keywords: String, currentPage: Int, pageSize: Int):
            Flowable<ApiPagingResponse<MotoCarInfo>> {

        val paramObj = JsonObject()
        // Page and size are added as JSON numbers, unlike the stringified values in the create and
        // update bodies.
        paramObj.addProperty(BaseConstants.PARAM_CURRENTPAGE, currentPage)
        paramObj.addProperty(BaseConstants.PARAM_PAGESIZE, pageSize)

        val filter = JsonObject()
        filter.addProperty("key", keywords)
        paramObj.add(BaseConstants.PARAM_FILTER, filter)

        return mApi.getPageMotoCars(DataSourceFactory.getJsonRequestBody(paramObj))
    }

    override fun getMotoCarByorgName(
        orgName: String, state: Int, key: String
    ): Flowable<ApiResponse<MotoCarMapInfo>> {
        return mApi.getMotoCarByorgName(orgName, state, key)
    }

    override fun getMotoCarByMobile(mobile: String): Flowable<ApiResponse<MotoCarMapInfo>> {
        return mApi.getMotoCarByMobile(mobile)
    }

    /**
     * The start and end strings are forwarded as given, with no date parsing or checking here.
     */
    override fun getHisDataByMotoId(
        id: Int, dts: String, dte: String
    ): Flowable<ApiResponse<Array<MotoHistoryInfo>>> {
        return mApi.getHisDataByMotoId(id, dts, dte)
    }

    override fun deleteMotoCarById(id: Int): Flowable<ApiResponse<Any>> {
        return mApi.deleteMotoCarById(id)
    }

    override fun getMotoDetail(id: Int): Flowable<ApiResponse<MotoCarInfo>> {
        return mApi.getMotoDetail(id)
    }

    override fun getSysDataByPid(id: Int): Flowable<ApiResponse<Array<SysDataDictInfo>>> {
        return mApi.getSysDataByPid(id)
    }

    /**
     * The filter carries both queryString and typename. Both are always sent, even when the caller
     * passes empty text.
     */
    override fun getPageNewsManageList(
        typename: String, keywords: String, currentPage: Int, pageSize: Int
    ): Flowable<ApiPagingResponse<NewsInfo>> {

        val paramObj = JsonObject()
        paramObj.addProperty(BaseConstants.PARAM_CURRENTPAGE, currentPage)
        paramObj.addProperty(BaseConstants.PARAM_PAGESIZE, pageSize)

        val filter = JsonObject()
        filter.addProperty("queryString", keywords)
        filter.addProperty("typename", typename)//种类
        paramObj.add(BaseConstants.PARAM_FILTER, filter)

        return mApi.getPageNewsManageList(DataSourceFactory.getJsonRequestBody(paramObj))
    }

    override fun getLinkUs(): Flowable<ApiResponse<NewsInfo>> {
        return mApi.getLinkUs()
    }

    /**
     * Besides the caller's content and phone number, the body gets a submit time and the stored
     * login user name.
     */
    override fun createSysUserQuestion(
        sContent: String, sysUserTel: String
    ): Flowable<ApiResponse<Any>> {
        val paramObj = JsonObject()
        paramObj.addProperty("sContent", sContent)
        paramObj.addProperty("sysUser_Tel", sysUserTel)
        // The time is formatted when this method runs, not when the Flowable is subscribed. It
        // uses the device's default locale and the 24-hour HH pattern.
        paramObj.addProperty(
            "subDatetime",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        )
        // The name is read from SharedPreferences on each call, so it reflects whatever is stored
        // under the login-user key at that moment.
        paramObj.addProperty(
            "sysUser_Name",
            SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER)
        )
        return mApi.createSysUserQuestion(DataSourceFactory.getJsonRequestBody(paramObj))
    }

    override fun updateMotoCarDisSpeed(speed: Int, motoNumber: String): Flowable<ApiResponse<Any>> {
        return mApi.updateMotoCarDisSpeed(speed, motoNumber)
    }

    override fun updateMotoCarState(
        number: String, type: Int, value: Int
    ): Flowable<ApiResponse<Any>> {
        return mApi.updateMotoCarState(number, type, value)
    }

    /**
     * Reads the single Int value for the given type, the counterpart of updateMotoCarState(number,
     * type, value).
     */
    override fun getMotoCarState(number: String, type: Int): Flowable<ApiResponse<Int>> {
        return mApi.getMotoCarState(number, type)
    }

    override fun getMotoBikesByTel(tel: String): Flowable<ApiResponse<Array<MotoCarInfo>>> {
        return mApi.getMotoBikesByTel(tel)
    }

    /**
     * Builds the same body shape as the news query, with only queryString in the filter. The reply
     * is typed as an ApiResponse of an array, not ApiPagingResponse, so no paging metadata is
     * modelled.
     */
    override fun getPageElectronicFence(
        keywords: String, currentPage: Int, pageSize: Int
    ): Flowable<ApiResponse<Array<ElectronicFenceInfo>>> {
        val paramObj = JsonObject()
        paramObj.addProperty(BaseConstants.PARAM_CURRENTPAGE, currentPage)
        paramObj.addProperty(BaseConstants.PARAM_PAGESIZE, pageSize)

        val filter = JsonObject()
        filter.addProperty("queryString", keywords)
        paramObj.add(BaseConstants.PARAM_FILTER, filter)

        return mApi.getPageElectronicFence(DataSourceFactory.getJsonRequestBody(paramObj))
    }

    override fun cancellationUser(
        verifyCode: String, telNumber: String, tenantId: Int
    ): Flowable<ApiResponse<Any>> {
        return mApi.cancellationUser(verifyCode, telNumber, tenantId)
    }

}
