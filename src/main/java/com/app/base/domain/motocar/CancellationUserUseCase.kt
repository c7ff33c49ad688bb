/*
 * Cancels a user account by passing the verify code, phone number and tenant id to the repository;
 * the three fields are read only when subscribe builds the request, so set them first.
 */
package com.app.base.domain.motocar

import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase
import io.reactivex.rxjava3.core.Flowable

class CancellationUserUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()
    var verifyCode = ""
    var telNumber = ""
    var tenantId = BaseConstants.PARAM_USER_TYPE_RENT

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.cancellationUser(verifyCode, telNumber, tenantId)
    }
}
