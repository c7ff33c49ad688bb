/*
 * Asks the repository's getExistMotoNumber about the number stored by setNum. The payload is typed
 * Any, so callers read the result themselves.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class GetExistMotoNumber : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()
    /**
     * Stays empty if setNum is never called, and is then sent as is.
     */
    private var num = ""

    fun setNum(num: String) {
        this.num = num
    }

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.getExistMotoNumber(num)
    }
}
