/*
 * Implements UserDataSource by handing each call to UserApi and returning its Flowable. Login adds
 * a fixed user-type constant, and refresh login reads the saved token from SPUtils; every other
 * method passes its arguments straight through.
 */
package com.app.base.data.remote

import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.UserApi
import com.app.base.data.bean.user.UserInfo
import com.app.base.data.source.UserDataSource
import com.blankj.utilcode.util.SPUtils

import io.reactivex.rxjava3.core.Flowable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * 远程数据源，实现UserDataSource
 */
class UserRemoteData(private val mUserApi: UserApi) : UserDataSource {
    /**
     * The user type is always BaseConstants.PARAM_USER_TYPE_RENT, so callers cannot choose a
     * different type through this method.
     */
    override fun doLogin(
        name: String, password: String, pushToken: String
    ): Flowable<ApiResponse<UserInfo>> {
        return mUserApi.doLogin(
            name, password,  BaseConstants.PARAM_USER_TYPE_RENT, pushToken
        )
    }

    override fun changePin(oldPin: String, newPin: String): Flowable<ApiResponse<Any>> {
        return mUserApi.changePin(oldPin, newPin)
    }

    /**
     * The token is read from SharedPreferences on every call and passed on as stored. It is
     * whatever an earlier login saved under the token key.
     */
    override fun doRefreshLogin(): Flowable<ApiResponse<Any>> {
        val token = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN)
        return mUserApi.doRefreshLogin(token)
    }

    /**
     * Callers must build each multipart RequestBody themselves, because the map is forwarded
     * untouched.
     */
    override fun uploadSingleFile(
        fileParams: HashMap<String, RequestBody>
    ): Flowable<ApiResponse<Any>> {
        return mUserApi.uploadSingleFile(fileParams)
    }

    override fun getVerificationCode(telnumber: String, tenantid: Int): Flowable<ApiResponse<Any>> {
        return mUserApi.getVerificationCode(telnumber, tenantid)
    }

    override fun changePassword(
        code: String, newpwd: String, telnumber: String, tenantid: Int
    ): Flowable<ApiResponse<Any>> {
        return mUserApi.changePassword(code, newpwd, telnumber, tenantid)
    }
}
