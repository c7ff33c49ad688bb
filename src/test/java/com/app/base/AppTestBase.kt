package com.app.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Each test gets a fresh backend replacement on a free port of 127.0.0.1, and the app is pointed at
 * it through its own server settings (API and uploaded images), then started again as on the next
 * process start.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    lateinit var server: BackendServer
    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        Utils.init(app)
        SPUtils.getInstance().clear()
        SPUtils.getInstance().put(BaseConstants.SP_STRING_SSO_SERVER, server.baseUrl())
        SPUtils.getInstance().put(BaseConstants.SP_STRING_BUSY_SERVER, server.baseUrl())
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** Stores privacy consent (or not), grants the storage permissions and starts the app again. */
    fun restartApp(consent: Boolean = true) {
        SPUtils.getInstance().put(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, consent)
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        app.onCreate()
    }

    /** Runs the main looper until [condition] holds, while the app's network calls run. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Logs in through the login screen as the program does, and returns the home it starts. */
    fun loginThroughScreen(account: String, password: String): Intent {
        restartApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getStartUpIntent(app, true)).setup().get()
        login.findViewById<TextView>(R.id.login_name).text = account
        login.findViewById<TextView>(R.id.login_password).text = password
        login.findViewById<android.widget.CheckBox>(R.id.agree_privacy).isChecked = true
        login.findViewById<View>(R.id.login_button).performClick()
        return nextStarted("home after login")
    }

    fun nextStarted(what: String = "started activity"): Intent {
        var intent: Intent? = null
        waitFor(what) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Taps the view as a person can: after what the last action started (a layout pass, a slide)
     * has run, and only when the view is laid out on screen with a non-zero size.
     */
    fun View.tap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val name = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
        assertTrue("$name is not laid out on screen", isShown && width > 0 && height > 0 && getGlobalVisibleRect(Rect()))
        performClick()
    }

    fun Activity.click(id: Int) = findViewById<View>(id).tap()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
