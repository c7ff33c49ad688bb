/*
 * Passes typename, keywords, currentPage and pageSize to the repository's getPageNewsManageList
 * and returns an ApiPagingResponse of NewsInfo. All four are public vars read when
 * buildUseCaseObservable runs.
 */
package com.app.base.domain.motocar

import com.app.base.BaseConstants
import com.app.base.data.api.ApiPagingResponse
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetPageNewsUseCase : UseCase<ApiPagingResponse<NewsInfo>>() {

    private val mDataSource = MotoCarRepository()
    /**
     * Empty by default and sent unchanged if never assigned.
     */
    var typename = ""
    var keywords = ""
    var currentPage =  BaseConstants.PAGE_START
    var pageSize =  BaseConstants.PAGE_COUNTS

    override fun buildUseCaseObservable(): Flowable<ApiPagingResponse<NewsInfo>> {
        return mDataSource.getPageNewsManageList(typename,keywords,currentPage,pageSize)
    }
}
