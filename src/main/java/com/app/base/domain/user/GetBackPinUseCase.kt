package com.app.base.domain.user

import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.UserRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetBackPinUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = UserRepository()
    private var code = ""
    private var newPin = ""
    private var telnumber = ""

    fun setCode(code: String) {
        this.code = code
    }

    fun setNewPin(newPin: String) {
        this.newPin = newPin
    }

    fun setTelnumber(telnumber: String) {
        this.telnumber = telnumber
    }

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.changePassword(code, newPin, telnumber, BaseConstants.PARAM_USER_TYPE_RENT)
    }
}
