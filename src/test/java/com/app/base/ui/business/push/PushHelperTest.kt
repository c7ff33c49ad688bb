/*
 * Checks that, after consent, the PushAgent registration id is stored under SP_STRING_PUSH_TOKEN,
 * and that logging in through the screen leaves that same token on the owner's record in the
 * server state.
 */
package com.app.base.ui.business.push

import com.app.base.AppTestBase
import com.app.base.BaseConstants
import com.blankj.utilcode.util.SPUtils
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Test

class PushHelperTest : AppTestBase() {

    @Test
    fun consentedStartStoresDeviceTokenAndNextLoginSendsIt() {
        restartApp(consent = true)
        val token = { PushAgent.getInstance(app).registrationId }
        waitFor("push token") { !token().isNullOrEmpty() && SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN) == token() }

        loginThroughScreen("owner", "Owner123")
        val owner = server.state()["users"].asJsonArray.map { it.asJsonObject }.single { it["account"].asString == "owner" }
        assertEquals(token(), owner["pushtoken"].asString)
    }
}
