/*
 * Looks up one MotoCarInfo through the repository's getMotoDataByOwnerTel, using the tel stored by
 * setTel.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetMotoByTelUseCase : UseCase<ApiResponse<MotoCarInfo>>() {

    private val mDataSource = MotoCarRepository()
    /**
     * Private, so setTel is the only way to change it. It is empty until setTel runs, and an empty
     * value goes to the repository unchanged.
     */
    private var tel: String = ""

    fun setTel(tel: String) {
        this.tel = tel
    }

    override fun buildUseCaseObservable(): Flowable<ApiResponse<MotoCarInfo>> {
        return mDataSource.getMotoDataByOwnerTel(tel)
    }
}
