/*
 * Checks that every activity declared in the manifest can be created and resumed from the intent
 * its callers build. Real data for the extras is fetched first: the owner logs in, vehicles come
 * from the API by phone number, and a news item comes from the server state. A small PNG is also
 * written for the image preview. The sorted class names of the intents must equal the declared
 * list, so any declared activity without an intent here fails the test.
 */
package com.app.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.app.base.data.api.ApiService
import com.app.base.data.api.MotoCarApi
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.ui.business.customer.*
import com.app.base.ui.business.merchant.*
import com.app.base.ui.business.settings.*
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class ManifestActivitiesTest : AppTestBase() {

    @Test
    fun everyDeclaredActivityStartsWithItsCallersExtras() {
        loginThroughScreen("owner", "Owner123")
        val api = ApiService.getInstance().createApi(MotoCarApi::class.java)
        val car = api.getMotoBikesByTel("13900000011").blockingFirst().data!!.first()
        val real = api.getMotoCarByMobile("13900000011").blockingFirst().data!!.motoCarMap!!.first()
        val news = Gson().fromJson(server.state()["news"].asJsonArray[0], NewsInfo::class.java)
        val photo = File(app.cacheDir, "photo.png")
        // A 4 by 4 bitmap compressed to PNG gives the preview a file it can decode.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val caller = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The preview's intent is taken from the caller's started activities rather than built by
        // hand, so it carries the extras startImagePreview sets.
        ImagePreviewActivity.startImagePreview(photo.path, caller)
        // One intent per declared activity, most built by the class's own starter so the extras
        // match real callers; BaseActivity gets a push body extra.
        val intents = listOf(
            LoginActivity.getStartUpIntent(app, true),
            Intent(app, BaseActivity::class.java).putExtra(BaseConstants.PUSH_CUSTOM_BODY, """{"display_type":"notification"}"""),
            Intent(app, BottomTabActivity::class.java),
            shadowOf(caller).nextStartedActivity,
            SettingDevelopActivity.getStartUpIntent(app),
            Intent(app, ForgetPasswordActivity::class.java),
            Intent(app, DeleteAccountActivity::class.java),
            Intent(app, PublicHomeActivity::class.java),
            MotoDetailActivity.getStartUpIntent(car, app),
            MonitorSetActivity.getStartUpIntent(app, car.mbNumber!!),
            Intent(app, ElectronicFenceActivity::class.java),
            MotoHistoryActivity.getStartUpIntent(real, app),
            Intent(app, MessageActivity::class.java),
            MessageDetailActivity.getStartUpIntent(news, app),
            Intent(app, SettingsActivity::class.java),
            Intent(app, AboutUsActivity::class.java),
            Intent(app, FeedBackActivity::class.java),
            Intent(app, BizHomeActivity::class.java),
            MotoCarSearchingActivity.getStartUpIntent(app),
            MotoCarBookingActivity.getStartUpIntent(app),
            MotoCarEditActivity.getStartUpIntent(app, car),
            Intent(app, WorkerHomeActivity::class.java),
            MotoCarInstallActivity.getStartUpIntent("13900000011", app),
        )
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Sorting both sides makes order irrelevant; a duplicate or a missing entry makes the
        // lists differ.
        assertEquals(declared.sorted(), intents.map { it.component!!.className }.sorted())

        for (intent in intents) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // The simple class name is the assertion message, so a failure names the activity that
            // did not reach RESUMED.
            assertEquals(type.simpleName, Lifecycle.State.RESUMED, (activity as LifecycleOwner).lifecycle.currentState)
        }
    }
}
