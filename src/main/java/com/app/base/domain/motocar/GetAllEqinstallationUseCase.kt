/*
 * Fetches an EqinstallationInfo array from the repository's getAllEqinstallation call. It takes no
 * parameters, so every buildUseCaseObservable call makes the same request.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.EqinstallationInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetAllEqinstallationUseCase : UseCase<ApiResponse<Array<EqinstallationInfo>>>() {

    private val mDataSource = MotoCarRepository()
    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<EqinstallationInfo>>> {
        return mDataSource.getAllEqinstallation()
    }
}
