package com.app.base.domain.user

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.UserRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class RefreshLoginUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = UserRepository()

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.doRefreshLogin()
    }
}
