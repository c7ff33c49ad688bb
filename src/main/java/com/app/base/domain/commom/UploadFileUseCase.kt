/*
 * Compresses the image at a path set beforehand and uploads it as a single multipart file, then
 * reports the server response to a subscriber on the main thread. setFilePath must come first,
 * setDefaultSubscriber starts the work, and unsubscribe cancels it.
 */
package com.app.base.domain.commom

import android.content.Context
import com.app.base.BaseConstants
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.app.base.data.repository.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban

class UploadFileUseCase {

    private var filePath = ""
    private val mDataSource = UserRepository()
    private var mDisposable: Disposable? = null

    fun setFilePath(filePath: String){
        this.filePath = filePath
    }

    fun setDefaultSubscriber(observer: DefaultErrorSubscriber<ApiResponse<Any>>, context: Context) {
        // A missing file starts nothing, so the observer gets no callback at all, not even an
        // error.
        if (File(filePath).exists()) {
            mDisposable = Flowable
                .just(filePath)
                .flatMap { Flowable.just(Luban.with(context).ignoreBy(BaseConstants.IMAGE_THRESHOLD_SIZE).get(filePath)) }
                .flatMap { mDataSource.uploadSingleFile(fileToMapRequestBody(it)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { observer.onNext(it) },
                    { observer.onError(it) },
                    { observer.onComplete() })
        }
    }

    /** Cancels the upload in flight: the observer and context are let go and get no more calls. */
    fun unsubscribe() {
        mDisposable?.dispose()
    }

    private fun fileToMapRequestBody(file: File): HashMap<String, RequestBody> {
        val hashMap = HashMap<String, RequestBody>()
        if (file.exists() && file.canRead()) {
            // The key closes the part name and adds a filename: for photo.jpg it is file";
            // filename="photo.jpg, which inside quotes reads name="file"; filename="photo.jpg". An
            // unreadable file leaves the map empty.
            hashMap["file\"; filename=\"${file.name}"] = file.asRequestBody("image/*".toMediaTypeOrNull())
        }
        return hashMap
    }
}
