/*
 * Passes tel to the repository's getMotoBikesByTel and returns a MotoCarInfo array.
 * GetMotoByTelUseCase yields one record instead, and here tel is a public var that defaults to
 * empty.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetMotoBikesByTelUseCase : UseCase<ApiResponse<Array<MotoCarInfo>>>() {

    private val mDataSource = MotoCarRepository()
    var tel: String = ""

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<MotoCarInfo>>> {
        return mDataSource.getMotoBikesByTel(tel)
    }
}
