package com.app.base.domain.user

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.UserRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class ChangePasswordUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = UserRepository()
    private var oldPin = ""
    private var newPin = ""

    fun setOldPin(oldPin: String) {
        this.oldPin = oldPin
    }

    fun setNewPin(newPin: String) {
        this.newPin = newPin
    }

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.changePin(oldPin, newPin)
    }
}
