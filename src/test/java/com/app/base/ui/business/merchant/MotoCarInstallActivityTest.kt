/*
 * Tests the worker's tracker installation screen. It is reached by typing an owner phone on the
 * worker home and tapping edit_start. open grants location and camera permissions, and it can seed
 * a last known GPS location and a geocoder address. It builds the activity through a controller
 * kept in screen, so tests can recreate or destroy it. takePhoto acts as the camera app: it writes
 * bytes to the capture intent's output Uri, delivers RESULT_OK and waits for the upload to reach
 * the fake server, whose stored bytes are compared at the end.
 */
package com.app.base.ui.business.merchant

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocationClient
import com.app.base.AppTestBase
import com.app.base.ImagePreviewActivity
import com.app.base.R
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Locale

class MotoCarInstallActivityTest : AppTestBase() {

    /**
     * Decoded once; takePhoto appends each slot's request code as a byte, so every slot's file
     * differs and a mixed-up upload fails the byte comparison.
     */
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
    /**
     * Each photo slot is paired with the request code its camera intent must carry.
     */
    private val slots = listOf(R.id.owner_photo to 3000, R.id.agree_photo to 3001, R.id.car_photo to 3002)

    /**
     * Reassigned by every open; after a recreate, screen.get() returns the new instance and not
     * the one open returned.
     */
    private lateinit var screen: ActivityController<MotoCarInstallActivity>

    private fun open(tel: String, fix: Boolean = true): MotoCarInstallActivity {
        val home = home<WorkerHomeActivity>("worker", "Work1234")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        if (fix) {
            // The fix and the geocoder result together feed current_address; with fix false the
            // screen reports that no fix is available.
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.8; longitude = 108.3; time = 1000 })
            shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "8 Market Road") }))
        }
        // As on a device, the app's external files dir lies under external storage, the FileProvider's root.
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null)!!.toPath().parent.parent.parent)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The phone typed here selects which booked vehicle and owner the install screen loads.
        home.findViewById<TextView>(R.id.edit_phone).text = tel
        home.click(R.id.edit_start)
        // Built with Robolectric.buildActivity so the controller is kept in screen for recreate
        // and destroy.
        screen = Robolectric.buildActivity(MotoCarInstallActivity::class.java, nextStarted()).setup()
        return screen.get()
    }

    /**
     * Takes the photo of one slot with the camera, as the camera app writes it, and waits for its upload
     * unless not [wait]; with [recreate] the screen is recreated while the camera is open.
     */
    private fun MotoCarInstallActivity.takePhoto(slot: Int, code: Int, wait: Boolean = true, recreate: Boolean = false): ByteArray {
        findViewById<View>(slot).findViewById<View>(R.id.photo_take).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE to code, request.intent.action to request.requestCode)
        val bytes = png + byteArrayOf(code.toByte())
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Drops the Uri's first path segment and resolves the rest under the external storage
        // directory set in open, so the bytes land in the file the screen gave the camera.
        File(Environment.getExternalStorageDirectory(), uri.pathSegments.drop(1).joinToString("/")).writeBytes(bytes)
        // The file count before the result is delivered; the upload is done when it grows by
        // exactly one.
        val uploads = server.state().getAsJsonObject("files").size()
        // With recreate, the result goes to the new instance, as when the screen is rebuilt while
        // the camera is open.
        val install = if (recreate) screen.recreate().get() else this
        shadowOf(install).receiveResult(request.intent, Activity.RESULT_OK, null)
        if (!wait) return bytes
        // Also requires the latest dialog to be hidden before the test goes on.
        waitFor("upload") { server.state().getAsJsonObject("files").size() == uploads + 1 && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(View.VISIBLE, install.photo(slot, R.id.photo_delete).visibility)
        // The thumbnail appears asynchronously, so it is awaited apart from the upload.
        waitFor("thumbnail") { (install.photo(slot, R.id.photo_take) as ImageView).drawable is BitmapDrawable }
        return bytes
    }

    private fun MotoCarInstallActivity.photo(slot: Int, id: Int) = findViewById<View>(slot).findViewById<View>(id)

    @Test
    fun installingATrackerUpdatesTheBookedVehicle() {
        val install = open("13900000011")
        waitFor("owner") { install.input(R.id.owner_name).text.toString() == "Zhang Owner" }
        assertEquals(listOf("13900000011", "450100198001010005"), listOf(R.id.owner_tel, R.id.owner_id).map { install.input(it).text.toString() })
        assertFalse(install.findViewById<View>(R.id.owner_name).isEnabled)
        assertEquals("8 Market Road", install.input(R.id.current_address).text.toString())
        scan(install, "861234567890123", install.findViewById<View>(R.id.imei_info).findViewById(R.id.input_more))
        assertEquals("861234567890123", install.input(R.id.imei_info).text.toString())
        val taken = slots.map { (slot, code) -> install.takePhoto(slot, code) }
        install.input(R.id.motocar_brand).setText("Lifan")
        install.input(R.id.motocar_no).setText("ENG900005")
        install.input(R.id.fix_site).setText("Market point")
        // Tapping a slot that already holds a photo opens the preview rather than the camera; the
        // preview loads the uploaded file from the server.
        install.photo(R.id.owner_photo, R.id.photo_take).performClick()
        val preview = launch<ImagePreviewActivity>(nextStarted())
        val shown = preview.findViewById<PhotoView>(R.id.photo)
        waitFor("uploaded photo from the backend") { shown.drawable is BitmapDrawable }
        install.click(R.id.submit_button)
        waitFor("installed") { install.isFinishing }
        assertToast(R.string.install_ok)
        val car = car("C56789")!!
        assertEquals(listOf("861234567890123", "Lifan", "ENG900005", "Market point", "8 Market Road", "3", "Zhao Installer"),
            listOf("imei", "mBbrand", "mbMotorNumber", "mbInstellSiteName", "mbMotorInstallerAddress", "mbMotorInstallerID", "mbMotorInstaller").map { car[it].asString })
        assertTrue(car["installTime"].asString.isNotEmpty())
        val names = listOf("mbMotorImgIDF", "mbMotorImgCommitment", "mbMotorImgAndPeople").map { car[it].asString }
        // Each photo must reach the server with exactly the bytes taken for its slot, looked up by
        // the file name the record stores.
        names.zip(taken).forEach { (name, bytes) -> assertArrayEquals(name, bytes, server.uploadedFile(name)) }
        // The preview URL is the server's base URL followed by the stored file name.
        assertEquals(server.baseUrl() + names[0], preview.intent.getStringExtra("data_string_url"))
    }

    @Test
    fun photosWaitForTheirUploadsAndSurviveTheScreenBeingRecreated() {
        val first = open("13900000011")
        waitFor("owner") { first.input(R.id.owner_name).text.isNotEmpty() }
        // The second photo's result reaches a recreated screen, which must still upload it and
        // keep the first photo.
        val taken = mutableListOf(first.takePhoto(R.id.owner_photo, 3000), first.takePhoto(R.id.agree_photo, 3001, recreate = true))
        val install = screen.get()
        listOf(R.id.motocar_brand to "Lifan", R.id.imei_info to "861234567890123", R.id.fix_site to "Market point")
            .forEach { (row, text) -> install.input(row).setText(text) }
        // The third upload is left running, so the first submit must be refused with photo_upload.
        taken += install.takePhoto(R.id.car_photo, 3002, wait = false)
        install.findViewById<View>(R.id.submit_button).performClick()
        assertToast(R.string.photo_upload)
        waitFor("upload") { !ShadowDialog.getLatestDialog().isShowing }
        install.click(R.id.submit_button)
        waitFor("installed") { install.isFinishing }
        val names = listOf("mbMotorImgIDF", "mbMotorImgCommitment", "mbMotorImgAndPeople").map { car("C56789")!![it].asString }
        names.zip(taken).forEach { (name, bytes) -> assertArrayEquals(name, bytes, server.uploadedFile(name)) }
    }

    @Test
    fun closingTheScreenCancelsItsUpload() {
        val install = open("13900000011")
        // The ViewModel is fetched before finishing so its state can still be read after the
        // activity is destroyed.
        val model = ViewModelProvider(install)[MotoCarViewModel::class.java]
        install.takePhoto(R.id.owner_photo, 3000, wait = false)
        install.finish()
        screen.pause().stop().destroy()
        // Gives a background upload real time to complete, then runs anything it posted;
        // uploadFile must still be null.
        Thread.sleep(1000)
        idle()
        assertNull(model.uploadFile.value)
    }

    @Test
    fun phoneWithoutABookedVehicleClosesTheScreen() {
        val install = open("13900000022")
        // The lookup for this phone finds no booking and answers asynchronously with a dialog.
        waitFor("dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(install.getString(R.string.no_motocar_found), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(install.isFinishing)
    }

    @Test
    fun withoutALocationFixTheErrorShows() {
        val install = open("13900000011", fix = false)
        idle()
        assertEquals("no location fix available", latestToast())
        // Without a fix the address field stays empty.
        assertEquals("", install.input(R.id.current_address).text.toString())
    }

    @Test
    fun incompleteInstallationsAreRefused() {
        val install = open("13900000011")
        waitFor("owner") { install.input(R.id.owner_name).text.isNotEmpty() }
        install.click(R.id.submit_button)
        assertToast(R.string.fill_car_hint)
        install.input(R.id.motocar_brand).setText("Lifan")
        install.click(R.id.submit_button)
        assertToast(R.string.fill_device_hint)
        install.input(R.id.imei_info).setText("861234567890123")
        slots.forEach { (slot, code) -> install.takePhoto(slot, code) }
        // Deleting the photo hides its delete button and restores the placeholder drawable, so
        // submit asks for photos again.
        install.photo(R.id.agree_photo, R.id.photo_delete).performClick()
        assertEquals(View.GONE, install.photo(R.id.agree_photo, R.id.photo_delete).visibility)
        assertEquals(R.drawable.upload_photo, shadowOf((install.photo(R.id.agree_photo, R.id.photo_take) as ImageView).drawable).createdFromResId)
        install.click(R.id.submit_button)
        assertToast(R.string.photo_upload)
        install.takePhoto(R.id.agree_photo, 3001)
        install.click(R.id.submit_button)
        assertToast(R.string.fill_fix_hint)
        idle()
        assertFalse(install.isFinishing)
        // An empty installTime shows the refused submits never reached the server record.
        assertEquals("", car("C56789")!!["installTime"].asString)
    }
}
