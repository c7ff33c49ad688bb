/*
 * Queries the repository's getMotoCarState with number and type and gets back an Int payload. Both
 * are public vars that default to empty and 0 and are read when buildUseCaseObservable runs.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetMotoCarStateUseCase : UseCase<ApiResponse<Int>>() {

    private val mDataSource = MotoCarRepository()
    var number = ""

    var type: Int = 0

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Int>> {
        return mDataSource.getMotoCarState(number, type)
    }
}
