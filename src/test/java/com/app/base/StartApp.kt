package com.app.base

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (README): Robolectric is the host. It creates BaseApplication from the manifest, the
 * app's server setting points it at the backend replacement started here, and the manifest's
 * launcher activity is launched. Prints what the screen shows and saves screenshots.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        SPUtils.getInstance().put(BaseConstants.SP_STRING_SSO_SERVER, server.baseUrl())
        SPUtils.getInstance().put(BaseConstants.SP_STRING_BUSY_SERVER, server.baseUrl())
        app.onCreate()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launcher).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        show("first screen: privacy dialog", dialog.window!!.decorView, "start-1-privacy.png")
        // The person taps Agree, then grants the storage permissions the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        dialog.findViewById<View>(R.id.dialog_primary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        show("after agreeing: ${activity.javaClass.simpleName}", activity.window.decorView, "start-2-login.png")
        server.stop()
    }

    private fun show(title: String, root: View, file: String) {
        println("== $title")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target", file).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $out")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text, view.hint).filter { !it.isNullOrBlank() }.map { it.toString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
