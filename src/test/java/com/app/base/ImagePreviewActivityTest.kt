package com.app.base

import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File
import java.net.InetSocketAddress

class ImagePreviewActivityTest : AppTestBase() {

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
        assertEquals(90f, photo.rotation)
        screen.findViewById<View>(R.id.layout_header_right).performClick()
        assertEquals(180f, photo.rotation)
        screen.findViewById<View>(R.id.layout_header_left).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun downloadsAPhotoGivenByAddress() {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/upload/p.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { o -> o.write(png) } }
        http.start()
        try {
            val photo = preview("http://127.0.0.1:${http.address.port}/upload/p.png").findViewById<PhotoView>(R.id.photo)
            waitFor("downloaded photo") { photo.drawable is BitmapDrawable }
        } finally {
            http.stop(0)
        }
    }
}
