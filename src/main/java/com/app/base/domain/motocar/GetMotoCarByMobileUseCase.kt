/*
 * Sends mobile to the repository's getMotoCarByMobile and returns a MotoCarMapInfo, the same type
 * GetMotoMapByOrgUseCase yields. mobile defaults to empty and is read at build time.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetMotoCarByMobileUseCase : UseCase<ApiResponse<MotoCarMapInfo>>() {

    private val mDataSource = MotoCarRepository()
    var mobile = ""

    override fun buildUseCaseObservable(): Flowable<ApiResponse<MotoCarMapInfo>> {
        return mDataSource.getMotoCarByMobile(mobile)
    }
}
