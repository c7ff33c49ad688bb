/*
 * Passes orgName, state and key to the repository's getMotoCarByorgName and returns a
 * MotoCarMapInfo. All three are public vars read at build time, so assign them first.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetMotoMapByOrgUseCase : UseCase<ApiResponse<MotoCarMapInfo>>() {

    private val mDataSource = MotoCarRepository()
    var orgName = ""
    var state = 0
    var key = ""

    override fun buildUseCaseObservable(): Flowable<ApiResponse<MotoCarMapInfo>> {
        return mDataSource.getMotoCarByorgName(orgName, state, key)
    }
}
