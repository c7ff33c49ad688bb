/*
 * Runs a Flowable that a subclass builds off the main thread and delivers its items to the
 * caller's subscriber on the Android main thread. Every subscription goes into one shared
 * CompositeDisposable, so unsubscribe cancels them all at once. Subscribe may be called again
 * afterwards.
 */
package com.app.base.domain

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableSubscriber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class UseCase<T : Any> {

    /**
     * Created on first use; clear leaves it usable, so the same use case can subscribe again after
     * unsubscribe.
     */
    private val mCompositeDisposable by lazy { CompositeDisposable() }

    fun subscribe(observer: FlowableSubscriber<T>) {

        val disposable = buildUseCaseObservable()
            .onTerminateDetach()
            .filter { !mCompositeDisposable.isDisposed }
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { observer.onNext(it) },
                { observer.onError(it) },
                { observer.onComplete() }
            )

        mCompositeDisposable.add(disposable)
    }

    fun unsubscribe() {
        mCompositeDisposable.clear()
    }

    /**
     * Builds a [Flowable] which will be used when executing the current [UseCase].
     */
    protected abstract fun buildUseCaseObservable(): Flowable<T>
}
