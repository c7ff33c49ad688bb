/*
 * Passes id, dts and dte to the repository's getHisDataByMotoId and returns its MotoHistoryInfo
 * array. The fields default to 0 and empty strings, and are sent unchanged if never assigned.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoHistoryInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetHisByIdUseCase : UseCase<ApiResponse<Array<MotoHistoryInfo>>>() {

    private val mDataSource = MotoCarRepository()
    var dts = ""
    var dte = ""

    var id = 0

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<MotoHistoryInfo>>> {
        return mDataSource.getHisDataByMotoId(id,dts,dte)
    }
}
