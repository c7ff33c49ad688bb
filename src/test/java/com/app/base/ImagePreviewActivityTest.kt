/*
 * Opens ImagePreviewActivity through its static starter, once for a file on disk and once for a
 * path served by the test backend. preview builds a caller activity, calls the starter with it and
 * then launches the intent the caller recorded.
 */
package com.app.base

import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.app.base.util.BaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class ImagePreviewActivityTest : AppTestBase() {

    /**
     * Image bytes decoded from Base64; one test writes them to a local file, the other puts them
     * in the server's file map.
     */
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)

    private fun preview(url: String): ImagePreviewActivity {
        restartApp()
        ImagePreviewActivity.startImagePreview(url, Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        return launch(nextStarted())
    }

    @Test
    fun showsALocalPhotoRotatesPerTapAndCloses() {
        val file = File(app.filesDir, "photo.png").apply { writeBytes(png) }
        val screen = preview(file.absolutePath)
        val photo = screen.findViewById<PhotoView>(R.id.photo)
        assertNotNull(photo.drawable)
        screen.findViewById<View>(R.id.layout_header_right).performClick()
        // Each tap on the header's right button adds 90 degrees: 0 to 90, then 90 to 180.
        assertEquals(90f, photo.rotation)
        screen.findViewById<View>(R.id.layout_header_right).performClick()
        assertEquals(180f, photo.rotation)
        screen.findViewById<View>(R.id.layout_header_left).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun downloadsAnUploadedPhotoFromTheBackend() {
        synchronized(server) { server.files["upload/p.png"] = png }
        val photo = preview(BaseUtils.getImagePath("upload/p.png")).findViewById<PhotoView>(R.id.photo)
        waitFor("downloaded photo") { photo.drawable is BitmapDrawable }
    }
}
