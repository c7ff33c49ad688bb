/*
 * Passes keywords, currentPage and pageSize to the repository's getPageElectronicFence. It returns
 * an ElectronicFenceInfo array inside ApiResponse rather than the ApiPagingResponse that
 * GetPageMotoCarsUseCase uses.
 */
package com.app.base.domain.motocar

import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.ElectronicFenceInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetPageElectronicFenceUseCase : UseCase<ApiResponse<Array<ElectronicFenceInfo>>>() {

    private val mDataSource = MotoCarRepository()
    var keywords = ""
    /**
     * Starts at BaseConstants.PAGE_START. Nothing here advances it, so callers update currentPage
     * themselves between requests.
     */
    var currentPage =  BaseConstants.PAGE_START
    var pageSize =  BaseConstants.PAGE_COUNTS

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Array<ElectronicFenceInfo>>> {
        return mDataSource.getPageElectronicFence(keywords,currentPage,pageSize)
    }
}
