/*
 * Forwards each UserDataSource call unchanged to a remote source obtained lazily from
 * DataSourceFactory, so every result is the delegate's own Flowable, with no scheduling, caching
 * or mapping added.
 */
package com.app.base.data.repository

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.user.UserInfo
import com.app.base.data.source.DataSourceFactory
import com.app.base.data.source.UserDataSource

import io.reactivex.rxjava3.core.Flowable

import java.util.HashMap

import okhttp3.RequestBody

//数据仓库
class UserRepository : UserDataSource {
    /**
     * Created on first use and kept for this repository's lifetime. The factory builds a new
     * remote object on each call but wraps the same UserApi every time.
     */
    private val dataSource: UserDataSource by lazy {
        DataSourceFactory.createLoginRemoteDataSource()
    }

    override fun doLogin(
        name: String,
        password: String,
        pushToken: String
    ): Flowable<ApiResponse<UserInfo>> {
        return dataSource.doLogin(name, password, pushToken)
    }

    override fun changePin(oldPin: String, newPin: String): Flowable<ApiResponse<Any>> {
        return dataSource.changePin(oldPin, newPin)
    }

    override fun doRefreshLogin(): Flowable<ApiResponse<Any>> {
        return dataSource.doRefreshLogin()
    }

    /**
     * The HashMap and its RequestBody values are forwarded as they are, so the bodies and their
     * media types must already be built by the caller.
     */
    override fun uploadSingleFile(fileParams: HashMap<String, RequestBody>): Flowable<ApiResponse<Any>> {
        return dataSource.uploadSingleFile(fileParams)
    }

    /**
     * tenantid defaults to BaseConstants.PARAM_USER_TYPE_RENT through the interface, whereas
     * changePassword has no default and needs it passed.
     */
    override fun getVerificationCode(
        telnumber: String,
        tenantid: Int
    ): Flowable<ApiResponse<Any>> {
        return dataSource.getVerificationCode(telnumber, tenantid)
    }

    override fun changePassword(
        code: String,
        newpwd: String,
        telnumber: String,
        tenantid: Int
    ): Flowable<ApiResponse<Any>> {
        return dataSource.changePassword(code, newpwd, telnumber, tenantid)
    }

}
