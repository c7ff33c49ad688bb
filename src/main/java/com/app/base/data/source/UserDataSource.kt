/*
 * Declares the account calls, each returning a Flowable of an ApiResponse. UserRepository and the
 * remote source from DataSourceFactory both implement it.
 */
package com.app.base.data.source

import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.user.UserInfo

import io.reactivex.rxjava3.core.Flowable

import java.util.HashMap

import okhttp3.RequestBody

interface UserDataSource {
    fun doLogin(
        name: String,
        password: String,
        pushToken: String
    ): Flowable<ApiResponse<UserInfo>>

    fun changePin(oldPin: String, newPin: String): Flowable<ApiResponse<Any>>

    fun doRefreshLogin(): Flowable<ApiResponse<Any>>

    fun uploadSingleFile(fileParams: HashMap<String, RequestBody>): Flowable<ApiResponse<Any>>

    fun getVerificationCode(
        telnumber: String,
        tenantid: Int = BaseConstants.PARAM_USER_TYPE_RENT
    ): Flowable<ApiResponse<Any>>

    /**
     * Unlike getVerificationCode, tenantid has no default here. Every call must pass it, even when
     * the code was requested with the default.
     */
    fun changePassword(
        code: String, newpwd: String, telnumber: String, tenantid: Int
    ): Flowable<ApiResponse<Any>>
}
