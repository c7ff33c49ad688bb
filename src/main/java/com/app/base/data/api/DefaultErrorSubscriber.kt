/*
 * Base RxJava subscriber that shows a long toast with the server message whenever an ApiResponse
 * arrives with a code other than the OK constant and a non-empty message. Errors and completion do
 * nothing here, and the class is open so they can be overridden.
 */
package com.app.base.data.api

import android.widget.Toast
import com.app.base.BaseConstants
import com.blankj.utilcode.util.Utils
import io.reactivex.rxjava3.subscribers.DefaultSubscriber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

open class DefaultErrorSubscriber<T> : DefaultSubscriber<T>() {

    override fun onNext(res: T) {
        if (res is ApiResponse<*>) {
            res.apply {
                if (code != BaseConstants.RESPONSE_OK && !message.isNullOrEmpty()) {
                    Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onError(error: Throwable?) {
    }

    /**
     * Prints the stack trace and returns true only for connection, unknown host and timeout
     * failures, false for null or anything else.
     */
    fun doNOTShowErrorDetail(e: Throwable?): Boolean {
        e?.printStackTrace()
        return e != null
                && (e is ConnectException || e is UnknownHostException || e is TimeoutException || e is SocketTimeoutException)
    }

    override fun onComplete() {

    }

}
