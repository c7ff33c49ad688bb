/*
 * Sends keywords, currentPage and pageSize to the repository's getPageMotoCars and returns an
 * ApiPagingResponse of MotoCarInfo. Callers step through results by calling setCurrentPage before
 * each build.
 */
package com.app.base.domain.motocar

import com.app.base.BaseConstants
import com.app.base.data.api.ApiPagingResponse
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetPageMotoCarsUseCase : UseCase<ApiPagingResponse<MotoCarInfo>>() {

    private val mDataSource = MotoCarRepository()
    private var keywords = ""
    private var currentPage =  BaseConstants.PAGE_START
    /**
     * This field has no setter, so every request from this class uses BaseConstants.PAGE_COUNTS as
     * its page size.
     */
    private var pageSize =  BaseConstants.PAGE_COUNTS

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    override fun buildUseCaseObservable(): Flowable<ApiPagingResponse<MotoCarInfo>> {
        return mDataSource.getPageMotoCars(keywords,currentPage,pageSize)
    }
}
