/*
 * Base ViewModel exposing a loading flag and an error message. The public Mutable fields and the
 * read-only LiveData views are the same objects.
 */
package com.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    protected var TAG = this::class.java.simpleName
    val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = _dataLoading


    val _errorMsg = MutableLiveData<String>()

    /**
     * 错误信息
     */
    val errorMsg: LiveData<String> = _errorMsg


}
