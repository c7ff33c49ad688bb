/*
 * Returns a single NewsInfo, not an array, from the repository's getLinkUs call. The class takes
 * no inputs, so every build makes the same request.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetLinkUsUseCase : UseCase<ApiResponse<NewsInfo>>() {

    private val mDataSource = MotoCarRepository()
    override fun buildUseCaseObservable(): Flowable<ApiResponse<NewsInfo>> {
        return mDataSource.getLinkUs()
    }
}
