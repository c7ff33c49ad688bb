/*
 * Builds the repository request that creates a question from sContent and sysUserTel, both read
 * when buildUseCaseObservable runs and both empty by default.
 */
package com.app.base.domain.motocar

import com.app.base.data.api.ApiResponse
import com.app.base.data.repository.MotoCarRepository
import com.app.base.domain.UseCase

import io.reactivex.rxjava3.core.Flowable

class CreateQuestionUseCase : UseCase<ApiResponse<Any>>() {

    private val mDataSource = MotoCarRepository()
    var sysUserTel = ""
    var sContent = ""

    override fun buildUseCaseObservable(): Flowable<ApiResponse<Any>> {
        return mDataSource.createSysUserQuestion(sContent,sysUserTel)
    }
}
