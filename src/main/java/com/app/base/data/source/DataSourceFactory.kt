/*
 * Builds remote data sources around API interfaces that are created once from ApiService and
 * reused by every data source it returns. It also turns a Gson JsonObject into a JSON request
 * body.
 */
package com.app.base.data.source

import com.app.base.data.api.ApiService
import com.app.base.data.api.MotoCarApi
import com.app.base.data.api.UserApi
import com.app.base.data.remote.MotoCarRemoteData
import com.app.base.data.remote.UserRemoteData
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object DataSourceFactory {

    /**
     * Lazy with synchronized initialization, so the API proxy is created on the first request and
     * shared by every UserRemoteData this factory returns.
     */
    private val mUserApi: UserApi by lazy {
        ApiService.getInstance().createApi(UserApi::class.java)
    }

    private val mMotoCarApi: MotoCarApi by lazy {
        ApiService.getInstance().createApi(MotoCarApi::class.java)
    }

    fun createLoginRemoteDataSource(): UserDataSource {
        return UserRemoteData(mUserApi)
    }

    fun createMotoCarRemoteDataSource(): MotoCarRemoteData {
        return MotoCarRemoteData(mMotoCarApi)
    }

    /**
     * params.toString() yields the object's JSON text. The media type literal is well formed, so
     * toMediaTypeOrNull gives a non-null type here.
     */
    fun getJsonRequestBody(params: JsonObject): RequestBody {
        val json = params.toString()
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

}
