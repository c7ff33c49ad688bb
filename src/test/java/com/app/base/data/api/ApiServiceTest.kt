/*
 * Calls the data layer directly against the test backend. It uses LoginUseCase through an error
 * subscriber, UserRepository's login, and a MotoCarApi call made after storing a token and
 * account. login subscribes and then polls until onNext has kept the answer, so it returns only
 * once the request has completed. The server's state JSON is read back to check the issued token
 * and what the last request carried.
 */
package com.app.base.data.api

import com.app.base.AppTestBase
import com.app.base.BaseConstants
import com.app.base.data.bean.user.UserInfo
import com.app.base.data.repository.UserRepository
import com.app.base.domain.user.LoginUseCase
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiServiceTest : AppTestBase() {

    private fun login(account: String, password: String): ApiResponse<UserInfo> {
        var result: ApiResponse<UserInfo>? = null
        // The login is sent with an empty push token.
        LoginUseCase().apply { name = account; this.password = password; pushToken = "" }
            .subscribe(object : DefaultErrorSubscriber<ApiResponse<UserInfo>>() {
                override fun onNext(res: ApiResponse<UserInfo>) {
                    super.onNext(res)
                    result = res
                }
            })
        waitFor("login answer") { result != null }
        return result!!
    }

    @Test
    fun loginUseCaseReturnsTheUser() {
        restartApp()
        val res = login("owner", "Owner123")
        assertEquals("200", res.code)
        val user = res.data!!
        assertEquals("5", user.id)
        assertEquals("Zhang Owner", user.name)
        assertEquals("13900000011", user.mobilePhone)
        assertEquals("11", user.roleInfoList!!.single().id)
        assertEquals("5", server.state()["tokens"].asJsonObject[user.token].asString)
    }

    @Test
    fun wrongPasswordComesBackAsTheServersCodeAndMessage() {
        restartApp()
        val res = login("owner", "nope")
        assertEquals("500", res.code)
        assertEquals("Wrong account or password", res.message)
        // A refused login comes back through onNext as a response with code 500 and no data, not
        // as an error.
        assertNull(res.data)
        assertEquals("Wrong account or password", latestToast())
    }

    @Test
    fun domainRequestReachesItsServerWithTokenHeaderAndPublicParams() {
        restartApp()
        // A token from a direct repository login is stored along with account, password and push
        // token; the next request must carry all four.
        val token = UserRepository().doLogin("owner", "Owner123", "").blockingFirst().data!!.token!!
        SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_TOKEN, token)
        SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_USER, "owner")
        SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_PIN, "Owner123")
        SPUtils.getInstance().put(BaseConstants.SP_STRING_PUSH_TOKEN, "push-1")

        val res = ApiService.getInstance().createApi(MotoCarApi::class.java).getMotoBikesByTel("13900000011").blockingFirst()
        assertEquals("200", res.code)
        assertEquals(listOf("A12345", "A23456", "A34567", "C56789"), res.data!!.map { it.mbNumber!! }.sorted())
        val last = server.state()["lastRequest"].asJsonObject
        assertEquals("/api/MotoBike/GetMotoBikeByMBMotorOwnerTelNumber", last["path"].asString)
        // The token reaches the server twice: as a bearer Authorization header and as a query
        // parameter, next to name, Pwd and pushtoken taken from stored settings.
        assertEquals("bearer $token", last["authorization"].asString)
        val q = last["query"].asJsonObject
        assertEquals(listOf("owner", "Owner123", token, "push-1"), listOf("name", "Pwd", "token", "pushtoken").map { q[it].asString })
    }
}
