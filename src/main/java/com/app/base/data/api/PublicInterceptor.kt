/*
 * Adds the stored login name, Pwd, token and push token to outgoing requests, reading each value
 * from SPUtils at the moment the request passes through. intercept picks a path by verb and body
 * type: GET requests get the values as query parameters, form POSTs get extra form fields, and
 * other POST bodies are parsed as a JSON object and extended. Multipart bodies, other verbs and
 * POSTs with no body go through unchanged. Each helper adds a key only when the request lacks it,
 * so a value the caller set wins over the stored one.
 */
package com.app.base.data.api

import com.app.base.BaseConstants
import com.blankj.utilcode.util.SPUtils

import java.nio.charset.Charset

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

class PublicInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // A POST whose body is null skips this branch and the GET one, and is sent unchanged by
        // the final branch.
        return if (request.method.equals("POST", true) && request.body != null) {

            // newRequestBody stays null for multipart bodies and whenever addParamsToRequestBody
            // finds no content type or no missing key; in those cases the original request is
            // sent.
            val newRequestBody: RequestBody? = when (val body = request.body!!) {
                is FormBody -> {
                    addParamsToFormBody(body)
                }
                is MultipartBody -> {
                    // don't process
                    null
                }
                else -> {
                    addParamsToRequestBody(body)
                }
            }

            // newBuilder keeps the original headers and swaps only the body. A FormBody always
            // lands here, because addParamsToFormBody never returns null.
            if (newRequestBody != null) {
                val newRequest = request.newBuilder()
                    .url(request.url)
                    .method(request.method, newRequestBody)
                    .build()
                chain.proceed(newRequest)
            } else {
                chain.proceed(request)
            }
        } else if (request.method.equals("GET", true)) {
            return chain.proceed(addParamsToUrl(request))
        } else {
            chain.proceed(request)
        }
    }

    /**
     * queryParameter returns null only when the key is absent, so any key the caller already set
     * keeps its value. Missing keys are appended after the existing query in the order name, Pwd,
     * token, push token.
     */
    private fun addParamsToUrl(orgRequest: Request): Request {
        val newUrlBuilder = orgRequest.url.newBuilder()

        if (orgRequest.url.queryParameter("name") == null) {
            newUrlBuilder.addQueryParameter(
                "name",
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER)
            )
        }
        if (orgRequest.url.queryParameter("Pwd") == null) {
            newUrlBuilder.addQueryParameter(
                "Pwd",
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN)
            )
        }

        if (orgRequest.url.queryParameter("token") == null) {
            newUrlBuilder.addQueryParameter(
                "token",
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN)
            )
        }

        if (orgRequest.url.queryParameter(BaseConstants.PARAM_PUSH_TOKEN) == null) {
            newUrlBuilder.addQueryParameter(
                BaseConstants.PARAM_PUSH_TOKEN,
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN)
            )
        }

        return orgRequest
            .newBuilder()
            .url(newUrlBuilder.build())
            .method(orgRequest.method, orgRequest.body)
            .build()
    }


    /**
     * Reads a copy of the body written into an okio Buffer, decoding it as UTF-8 when the media
     * type names no charset. A body without a content type, such as the empty one Retrofit sends
     * for a query-only POST, yields null. Text that is not a JSON object makes the JSONObject
     * constructor throw, and that exception leaves intercept.
     */
    private fun addParamsToRequestBody(body: RequestBody): RequestBody? {
        val requestBodyBuffer = Buffer()
        body.writeTo(requestBodyBuffer)
        val mediaType: MediaType? = body.contentType()
        if (mediaType != null) {
            mediaType.charset(Charset.forName("UTF-8"))?.let {
                val requestBodyString = requestBodyBuffer.readString(it)
                val jsonObject = JSONObject(requestBodyString)
                var isChanged = false
                if (!jsonObject.has("name")) {
                    jsonObject.put("name", SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER))
                    isChanged = true
                }
                if (!jsonObject.has("token")) {
                    jsonObject.put("token", SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN))
                    isChanged = true
                }
                if (!jsonObject.has(BaseConstants.PARAM_PUSH_TOKEN)) {
                    jsonObject.put(BaseConstants.PARAM_PUSH_TOKEN, SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN))
                    isChanged = true
                }
                if (!jsonObject.has("Pwd")) {
                    jsonObject.put("Pwd", SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN))

                    isChanged = true
                }

                // When all four keys are already present, isChanged stays false and null is
                // returned, so the request keeps its original body.
                if (isChanged) {
                    // The new body reuses the original media type. For example, {"page":1} becomes
                    // an object holding page plus name, token, push token and Pwd.
                    return jsonObject.toString().toRequestBody(body.contentType())
                }
            }
        }
        return null
    }


    /**
     * Copies every field with addEncoded so existing names and values are not encoded twice, while
     * appended fields go through add and are encoded here. Example: a=1&token=x keeps a and
     * token=x, then gains name, Pwd and the push token in that order.
     */
    private fun addParamsToFormBody(body: FormBody): FormBody {
        var nameExists = false
        var pinExists = false
        var tokenExists = false
        var pushExists = false

        val newFormBuilder = FormBody.Builder()
        for (i in 0 until body.size) {
            nameExists = nameExists or (body.encodedName(i) == "name")
            pinExists = pinExists or (body.encodedName(i) == "Pwd")
            tokenExists = tokenExists or (body.encodedName(i) == "token")
            pushExists = pushExists or (body.encodedName(i) == BaseConstants.PARAM_PUSH_TOKEN)
            newFormBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
        }
        if (!nameExists) {
            newFormBuilder.add(
                "name",
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER)
            )
        }
        if (!pinExists) {
            newFormBuilder.add(
                "Pwd",
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN)
            )
        }
        if (!tokenExists) {
            newFormBuilder.add(
                "token",
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN)
            )
        }
        if (!pushExists) {
            newFormBuilder.add(
                BaseConstants.PARAM_PUSH_TOKEN,
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN)
            )
        }
        return newFormBuilder.build()
    }
}
