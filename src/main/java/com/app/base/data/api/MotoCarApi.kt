/*
 * Declares the Retrofit endpoints for motorcycle records and the data around them: paged and
 * single lookups, create, update and delete, state flags, installer edits, installation points,
 * dictionary entries, live and historical positions, news, organizations, fences and account
 * cancellation. Retrofit turns each call into one HTTP request, and each returned Flowable emits
 * the decoded ApiResponse or ApiPagingResponse wrapper. Methods that take a RequestBody leave
 * building and encoding that body to the caller, while the rest send only query parameters. Every
 * method carries the same Domain-Name header value, so any host choice keyed on that header treats
 * them all alike.
 */
package com.app.base.data.api

import com.app.base.data.bean.motocar.ElectronicFenceInfo
import com.app.base.data.bean.motocar.EqinstallationInfo
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.data.bean.motocar.MotoHistoryInfo
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.bean.motocar.SysDataDictInfo
import com.app.base.data.bean.motocar.SysOrganizationInfo

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query-only methods annotated with POST, such as getMotoCarState or getSysDataByPid, still send a
 * request body, which Retrofit creates empty because POST requires one. getMotoBikesByTel and
 * getMotoDataByTel both key on the owner's phone number under the same query name but differ in
 * verb, path and result shape: an array from one, a single MotoCarInfo from the other.
 * getPageElectronicFence takes a body like the paged calls yet decodes a plain ApiResponse of an
 * array, not an ApiPagingResponse. getHisDataByMotoId passes dts and dte on as strings untouched,
 * so the caller sets their format.
 */
interface MotoCarApi {
    /**
     * 分页获取摩托车列表
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/GetPageMotoCarListByMore")
    fun getPageMotoCars(@Body params: RequestBody): Flowable<ApiPagingResponse<MotoCarInfo>>

    /**
     * 删除摩托车
     */
    @Headers("Domain-Name: domain_base_api")
    @DELETE("api/MotoCar/DeleteMotoCarById")
    fun deleteMotoCarById(@Query("id") id: Int): Flowable<ApiResponse<Any>>

    /**
     * 创建摩托车
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/CreateMotoCar")
    fun createMotoCar(@Body params: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 根据车主电话获取车辆信息
     */
    @Headers("Domain-Name: domain_base_api")
    @GET("api/MotoBike/GetMotoBikeByMBMotorOwnerTelNumber")
    fun getMotoBikesByTel(@Query("MBMotorOwnerTelNumber") tel: String): Flowable<ApiResponse<Array<MotoCarInfo>>>

    /**
     * 更新车辆
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/UpdateMotoCar")
    fun updateMotoCarBooking(@Body params: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 验证车牌号是否存在
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/GetExistMotoNumber")
    fun getExistMotoNumber(@Query("MotoNumber") motoNumber: String): Flowable<ApiResponse<Any>>

    /**
     * 查询摩托车信息
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/GetMotoDataByOwnerTel")
    fun getMotoDataByTel(@Query("MBMotorOwnerTelNumber") tel: String): Flowable<ApiResponse<MotoCarInfo>>

    /**
     * 用户注销
     */
    @GET("api/Identity/cancellationUser")
    @Headers("Domain-Name: domain_base_api")
    fun cancellationUser(@Query("key") verifyCode: String, @Query("TelNumber") telNumber: String, @Query("TenantId") tenantId: Int): Flowable<ApiResponse<Any>>

    /**
     * 摩托车状态更新
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/UpdateMotoCarState")
    fun updateMotoCarState(@Query("MBNumber") number: String, @Query("type") type: Int, @Query("value") value: Int): Flowable<ApiResponse<Any>>

    /**
     * 获取 挂绑 状态
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/GetMotoCarState")
    fun getMotoCarState(@Query("MBNumber") number: String, @Query("type") type: Int): Flowable<ApiResponse<Int>>

    /**
     * 修改安装人信息
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/UpdateMotoCarByInstaller")
    fun updateMotoCarInstaller(@Body params: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 获取当前分布设备ID信息
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/Eqinstallationpoint/GetAllEqinstallationpoint")
    fun getAllEqinstallation(): Flowable<ApiResponse<Array<EqinstallationInfo>>>

    /**
     * 挂失状态
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/MotoCar/UpdateMotoCarDisSpeed")
    fun updateMotoCarDisSpeed(@Query("dispeed") speed: Int, @Query("MotoNumber") number: String): Flowable<ApiResponse<Any>>

    /**
     * 发送问题
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/SysUserQuestion/CreateSysUserQuestion")
    fun createSysUserQuestion(@Body params: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 获取数据字典
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/SysDataDictionary/GetSysDataDictionaryFilterByPid")
    fun getSysDataByPid(@Query("pid") id: Int): Flowable<ApiResponse<Array<SysDataDictInfo>>>

    /**
     * 查询摩托车实时信息
     */
    @GET("api/MotoRealData/GetMotoCarByMobile")
    @Headers("Domain-Name: domain_base_api")
    fun getMotoCarByMobile(@Query("Mobile") mobile: String): Flowable<ApiResponse<MotoCarMapInfo>>

    /**
     * 根据机构获取摩托车信息
     */
    @GET("api/MotoRealData/GetMotoCarByorgName")
    @Headers("Domain-Name: domain_base_api")
    fun getMotoCarByorgName(@Query("orgName") orgName: String,
                            @Query("State") state: Int,
                            @Query("key") key: String
    ): Flowable<ApiResponse<MotoCarMapInfo>>


    /**
     * 查询摩托车历史信息
     */
    @GET("api/MotoRealData/GetHisDataByMotoId")
    @Headers("Domain-Name: domain_base_api")
    fun getHisDataByMotoId(@Query("id") id: Int,
                           @Query("dts") dts: String,
                           @Query("dte") dte: String
    ): Flowable<ApiResponse<Array<MotoHistoryInfo>>>

    /**
     * 获取操作端新闻列表
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/NewsManage/GetPageNewsManageList")
    fun getPageNewsManageList(@Body params: RequestBody): Flowable<ApiPagingResponse<NewsInfo>>

    /**
     * 获取管辖机构
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/SysOrganization/GetOrgChildrenListByToken")
    fun getChildrenListByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>>

    /**
     * 获取管辖机构地图
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/SysOrganization/GetOrgChildrenMapListByToken")
    fun getOrgChildrenMapByToken(): Flowable<ApiResponse<Array<SysOrganizationInfo>>>

    /**
     * 获取电子围栏
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/ElectronicFence/GetPageElectronicFenceList")
    fun getPageElectronicFence(@Body params: RequestBody): Flowable<ApiResponse<Array<ElectronicFenceInfo>>>

    /**
     * 获取公司信息
     */
    @GET("api/NewsManage/GetLinkUs")
    @Headers("Domain-Name: domain_base_api")
    fun getLinkUs(): Flowable<ApiResponse<NewsInfo>>

    /**
     * 获取指定摩托车信息
     */
    @GET("api/MotoCar/Get")
    @Headers("Domain-Name: domain_base_api")
    fun getMotoDetail(@Query("id") id: Int): Flowable<ApiResponse<MotoCarInfo>>
}
