package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class DeleteMotoCarByIdUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()
    var id = 0

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.deleteMotoCarById(id)
    }
}
