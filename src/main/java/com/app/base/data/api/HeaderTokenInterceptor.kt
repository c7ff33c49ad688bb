/*
 * Adds an Authorization header of the form bearer plus the token stored in shared preferences to
 * each request passing through this OkHttp interceptor, reading the token afresh every time.
 */
package com.app.base.data.api

import com.app.base.BaseConstants
import com.blankj.utilcode.util.SPUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN)
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "bearer $token")
                .build()
        )
    }

}
