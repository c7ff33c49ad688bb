package com.app.base.domain.user

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.user.UserInfo
import com.app.base.data.repository.UserRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class LoginUseCase : UseCase<ApiResponse<UserInfo>>() {

    private val mDataSource = UserRepository()
    var name = ""
    var password = ""
    var pushToken = ""

    override fun buildUseCaseObservable(): Flowable<ApiResponse<UserInfo>> {
        return mDataSource.doLogin(name, password, pushToken)
    }
}
