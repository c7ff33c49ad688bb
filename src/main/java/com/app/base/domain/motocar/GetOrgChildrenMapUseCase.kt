/*
 * Requests a SysOrganizationInfo array from getOrgChildrenMapByToken. This is the same type
 * GetChildrenListUseCase returns, but through a different repository method, and the call needs no
 * inputs.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetOrgChildrenMapUseCase : UseCase<ApiResponse<Array<SysOrganizationInfo>>>() {

    private val mDataSource = MotoCarRepository()
    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<SysOrganizationInfo>>> {
        return mDataSource.getOrgChildrenMapByToken()
    }
}
