package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class UpdateMotoSpeedUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()

    /**
     * Default speed when the caller assigns none. motoNumber stays empty unless assigned.
     */
    var speed: Int = 35
    var motoNumber = ""

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.updateMotoCarDisSpeed(speed, motoNumber)
    }
}
