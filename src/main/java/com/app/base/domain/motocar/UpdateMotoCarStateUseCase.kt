package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class UpdateMotoCarStateUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()
    var number = ""
    var type: Int = 0
    var value: Int = 0

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.updateMotoCarState(number, type, value)
    }
}
