/*
 * Requests a SysOrganizationInfo array from the repository's getChildrenListByToken call. The
 * class holds no fields besides the repository, so it needs no setup before
 * buildUseCaseObservable.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetChildrenListUseCase : UseCase<ApiResponse<Array<SysOrganizationInfo>>>() {

    private val mDataSource = MotoCarRepository()
    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<SysOrganizationInfo>>> {
        return mDataSource.getChildrenListByToken()
    }
}
