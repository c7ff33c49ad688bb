/*
 * Checks what application start does before and after privacy consent. Without consent, logging to
 * files, push pre-initialisation, the file-provider authority and the base API domain are already
 * set up, while crash reporting and full push set-up stay off. After a restart with consent, those
 * two must start, and the push registration id must be saved to SPUtils. Static flags left by
 * earlier starts in the same JVM are cleared first, so every check sees only this start's effects.
 */
package com.app.base

import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.SPUtils
import com.elvishew.xlog.XLog
import com.tencent.bugly.Bugly
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class BaseApplicationTest : AppTestBase() {

    /**
     * Clears a private static boolean by reflection; setBoolean with a null receiver works only on
     * static fields, so the named field must be static.
     */
    private fun resetFlag(type: Class<*>, field: String) =
        type.getDeclaredField(field).apply { isAccessible = true }.setBoolean(null, false)

    @Test
    fun startSetsUpLoggingPushFilesAndServerAndTheRestOnlyWithConsent() {
        resetFlag(Bugly::class.java, "initialized")
        resetFlag(UMConfigure::class.java, "initialized")
        resetFlag(UMConfigure::class.java, "preInitialized")
        // Emptied so the later check can pass only if start writes the authority again.
        BaseUtils.FILE_AUTHORITIES = ""
        restartApp(consent = false)

        XLog.d("app start check")
        val logs = File(app.externalCacheDir, "logs")
        waitFor("log file") { logs.listFiles()?.any { it.readText().contains("app start check") } == true }
        assertTrue(UMConfigure.isPreInitialized())
        assertEquals("com.free.ride.fileProvider", BaseUtils.FILE_AUTHORITIES)
        assertEquals(server.baseUrl(), RetrofitUrlManager.getInstance().fetchDomain("domain_base_api").toString())
        assertFalse(Bugly.isInitialized())
        assertFalse(UMConfigure.isInitialized())

        restartApp(consent = true)
        assertTrue(Bugly.isInitialized())
        waitFor("push set-up and registration") {
            val token = PushAgent.getInstance(app).registrationId
            UMConfigure.isInitialized() && !token.isNullOrEmpty() &&
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN) == token
        }
    }
}
