/*
 * Converts the MotoCarInfo given to setMotoCar into a map with a new Convertor and sends it to the
 * repository's updateMotoCarBooking. The result is an ApiResponse typed Any.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class UpdateMotoBookingUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()
    /**
     * Lateinit, so building before setMotoCar throws UninitializedPropertyAccessException.
     */
    private lateinit var moto: MotoCarInfo

    fun setMotoCar(moto: MotoCarInfo) {
        this.moto = moto
    }

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        val map = Convertor().convertMoto2Map(moto)
        return mDataSource.updateMotoCarBooking(map)
    }
}
