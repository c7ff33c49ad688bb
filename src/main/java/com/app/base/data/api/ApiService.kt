package com.app.base.data.api

import com.app.base.BuildConfig
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit client per process. RetrofitUrlManager sends each request to the address put for
 * its Domain-Name header; the two interceptors then add the token header and the login parameters.
 */
class ApiService private constructor() {

    private val mRetrofit: Retrofit by lazy {
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .addInterceptor(HeaderTokenInterceptor())
            .addInterceptor(PublicInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(BuildConfig.BaseURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun <T> createApi(service: Class<T>): T {
        return mRetrofit.create(service)
    }

    companion object {
        private val INSTANCE by lazy { ApiService() }

        fun getInstance(): ApiService {
            return INSTANCE
        }
    }
}
