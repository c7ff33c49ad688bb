/*
 * Declares the Retrofit endpoints for the account flow: sending a verification code, logging in,
 * resetting the password, refreshing the token, changing the pin and uploading a file. Each
 * returns a Flowable of an ApiResponse wrapper, and all carry the same Domain-Name header value.
 */
package com.app.base.data.api

import com.app.base.data.bean.user.UserInfo

import io.reactivex.rxjava3.core.Flowable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * doLogin, doRefreshLogin and changePin are POSTs with query parameters only, so Retrofit sends
 * them with an empty body. uploadSingleFile sends one multipart part per map entry, named by its
 * key.
 */
interface UserApi {
    /**
     * 获取验证码
     */
    @GET("api/Identity/SendMessage")
    @Headers("Domain-Name: domain_base_api")
    fun getVerificationCode(@Query("TelNumber") telnumber: String, @Query("TenantId") tenantid: Int): Flowable<ApiResponse<Any>>

    /**
     * 根据内容登录
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/Identity/GetTokenByLoginNoValid")
    fun doLogin(@Query("UserId") uid: String, @Query("Pwd") pwd: String, @Query("TenantId") tenantid: Int, @Query("pushtoken") pushToken: String): Flowable<ApiResponse<UserInfo>>

    /**
     * 重置密码
     */
    @GET("api/Identity/ChangePassword")
    @Headers("Domain-Name: domain_base_api")
    fun changePassword(@Query("key") code: String, @Query("NewPwd") newpwd: String, @Query("TelNumber") number: String, @Query("TenantId") tenantid: Int): Flowable<ApiResponse<Any>>

    /**
     * 刷新登录
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/Identity/RefreshToken")
    fun doRefreshLogin(@Query("token") token: String): Flowable<ApiResponse<Any>>

    /**
     * 修改pin
     */
    @Headers("Domain-Name: domain_base_api")
    @POST("api/SysUser/UpdateUserpasswrod")
    fun changePin(@Query("OrgPwd") orgpwd: String, @Query("NewPwd") newpwd: String): Flowable<ApiResponse<Any>>

    /**
     * 上传文件
     */
    @Headers("Domain-Name: domain_base_api")
    @Multipart
    @POST("api/Identity/FileUpload")
    fun uploadSingleFile(@PartMap fileParams: HashMap<String, RequestBody>): Flowable<ApiResponse<Any>>

}
