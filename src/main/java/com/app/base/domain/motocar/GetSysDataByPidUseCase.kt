/*
 * Fetches the SysDataDictInfo array for pid from the repository's getSysDataByPid.
 */
package com.app.base.domain.motocar

import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.SysDataDictInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetSysDataByPidUseCase : UseCase<ApiResponse<Array<SysDataDictInfo>>>() {

    private val mDataSource = MotoCarRepository()
    /**
     * Defaults to BaseConstants.NEWS_PID, so a caller that never assigns pid queries that
     * constant. Assign pid before building to query another value.
     */
    var pid = BaseConstants.NEWS_PID

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<SysDataDictInfo>>> {
        return mDataSource.getSysDataByPid(pid)
    }
}
