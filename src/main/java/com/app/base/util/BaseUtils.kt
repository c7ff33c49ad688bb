/*
 * Gathers app-wide Android helpers in one singleton: dp and sp to pixel conversion, camera capture
 * into a timestamped file under the app's external pictures folder, image viewing through a
 * FileProvider authority, error toasts for API responses, image URL building, a password check,
 * opening the app store, greyscale filters and a custom two-button dialog. FILE_AUTHORITIES is
 * mutable shared state read by startCamera and showSystemPicDetail, so setFileAuthorities must run
 * before either of them builds a content URI. getFileEntity produces a file suitable for passing
 * to startCamera.
 */
package com.app.base.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.BaseConstants
import com.app.base.ImagePreviewActivity
import com.app.base.R
import com.app.base.data.api.ApiPagingResponse
import com.app.base.data.api.ApiResponse
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BaseUtils {

    /**
     * Request code passed to requestPermissions when the camera permission is missing; callers
     * match it in their permission result handler.
     */
    const val REQUEST_PERMISSION = 2000

    /**
     * Authority handed to FileProvider.getUriForFile; it has to equal the provider authority
     * declared in the manifest, otherwise building the URI throws.
     */
    var FILE_AUTHORITIES = "com.free.ride.fileProvider"

    fun setFileAuthorities(authorities: String = "") {
        FILE_AUTHORITIES = authorities
    }

    fun dp(dp: Int, me: Context): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which becomes 26.
        return (dp * me.resources.displayMetrics.density + 0.5).toInt()
    }

    fun sp(spValue: Int, me: Context): Float {
        // Returns a Float with 0.5 added and no truncation, so 14 sp at scaledDensity 2.0 yields
        // 28.5.
        return spValue * me.resources.displayMetrics.scaledDensity + 0.5f
    }

    fun startCamera(me: Activity?, file: File?, code: Int) {
        if (me == null || file == null) {
            return
        }

        // Any exception, such as getUriForFile rejecting a file outside the provider's configured
        // paths, is printed and swallowed, so the caller gets no signal that the camera did not
        // open.
        try {
            val permission = ActivityCompat.checkSelfPermission(
                me,
                Manifest.permission.CAMERA
            )
            // Without camera permission nothing is launched; the permission prompt is shown
            // instead, and the caller has to call again after the grant to capture.
            if (permission == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera app writes the photo to this content URI, so the file, not the result
                // Intent, holds the image once the request code comes back.
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        me,
                        FILE_AUTHORITIES, file
                    )
                )
                me.startActivityForResult(intent, code)
            } else {
                ActivityCompat.requestPermissions(
                    me, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), REQUEST_PERMISSION
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the pictures directory with a trailing separator, or an empty string when
     * getExternalFilesDir returns null.
     */
    private fun getExternalImagePath(me: Context): String {
        return me.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.toString()
            ?.plus(System.getProperty("file.separator")) ?: ""
    }

    fun getFileEntity(me: Context?): File? {
        var resultFile: File? = null
        if (me == null) return resultFile
        val locale = Locale.getDefault()
        //使用了系统默认的Locale
        val timeString = SimpleDateFormat("yyyyMMddHHmmss", locale)

        var localPath = ""
        val externalPath = getExternalImagePath(me)
        externalPath.apply {
            // Appends the 14-digit timestamp and the extension jpeg, which is the JPEG format name
            // lowercased.
            localPath = plus(
                "${
                    timeString.format(Date())
                        .toString()
                }.${Bitmap.CompressFormat.JPEG.toString().lowercase(Locale.getDefault())}"
            )
        }

        // When the directory is unavailable the method returns null rather than a bare file name;
        // otherwise any existing file at that path is deleted and the file is created anew.
        if (externalPath.isNotBlank()) {
            resultFile = File(localPath)
            FileUtils.createFileByDeleteOldFile(resultFile)
        }
        return resultFile
    }

    fun showPicDetail(path: String, me: Context) {
        ImagePreviewActivity.startImagePreview(path, me)
    }

    /**
     * Silently does nothing for a null context, a null file or a file that does not exist.
     */
    fun showSystemPicDetail(file: File?, me: Context?) {
        if (file == null || !file.exists() || me == null) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            FileProvider.getUriForFile(me, FILE_AUTHORITIES, file),
            "image/*"
        )
        // Grants the viewer app temporary read access to the content URI; without it the external
        // viewer cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        me.startActivity(intent)
    }

    fun setSwipeRefreshColors(swipe: SwipeRefreshLayout) {
        swipe.setColorSchemeResources(
            R.color.colorPrimary, R.color.divider_color_3,
            R.color.divider_color_2
        )
    }

    /**
     * Toasts only when code equals BaseConstants.BOOLEAN_NO; other codes and null responses show
     * nothing. It uses the application context, so no Activity is required.
     */
    fun showErrorMsg(res: ApiPagingResponse<*>?) {
        if (res != null && BaseConstants.BOOLEAN_NO == res.code) {
            Toast.makeText(Utils.getApp(), res.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same rule as the paging overload, applied to single responses.
     */
    fun showErrorMsg(res: ApiResponse<*>?) {
        if (res != null && BaseConstants.BOOLEAN_NO == res.code) {
            Toast.makeText(Utils.getApp(), res.message, Toast.LENGTH_LONG).show()
        }
    }

    fun getImagePath(path: String?): String {
        if (path == null || path.isBlank()) {
            return ""
        }
        // Each two-backslash sequence becomes one. Null or blank input gives "" rather than a bare
        // prefix. The prefix is the business server of the developer settings.
        return SPUtils.getInstance().getString(BaseConstants.SP_STRING_BUSY_SERVER, "https://images.example/") + path.replace("\\\\", "\\")
    }

    fun validatePass(input: String): Boolean {
        // Accepts only ASCII letters and digits, at least six of them, with both kinds present:
        // the lookaheads reject all-digit and all-letter input, so "abc123" passes while "123456"
        // and "abcdef" fail.
        return RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,}$", input)
    }

    fun openAndroidMarket(me: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Opens the store page for this app's own package; when no app handles market URIs,
            // startActivity throws and the catch below shows a toast.
            intent.data = Uri.parse("market://details?id=" + me.packageName)
            me.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(me, me.getString(R.string.no_market_found), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    fun setGreyImage(imageView: ImageView, gray: Boolean = true) {
        if (gray) {
            val cm = ColorMatrix()
            // Saturation 0 maps each colour to its luminance, giving greyscale while alpha is
            // kept.
            cm.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(cm)
            imageView.colorFilter = colorFilter
        } else {
            // Clearing the filter restores the original colours.
            imageView.colorFilter = null
        }
    }

    /**
     * Draws origin into a new ARGB_8888 bitmap of the same size through a zero-saturation filter
     * and leaves origin unchanged; if creating or drawing throws an Exception, origin itself is
     * returned.
     */
    fun getGreyImage(origin: Bitmap): Bitmap {
        try {
            val bitmap = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val paint = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            c.drawBitmap(origin, 0f, 0f, paint)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return origin
        }
    }

    /**
     * Shows a dialog built from window_common_dialog instead of the builder's own layout. An empty
     * title, message or button label leaves that view as the layout defines it, and an empty
     * button gets no listener. The listeners do not dismiss the dialog, so callers dismiss it
     * through the DialogInterface they receive.
     */
    fun showDialog(
        title: String?,
        msg: CharSequence?,
        primary: String?,
        secondary: String?,
        primaryClick: DialogInterface.OnClickListener,
        secondaryClick: DialogInterface.OnClickListener,
        cancelable: Boolean,
        context: Context?
    ) {
        if(context == null) {
            return
        }

        val alertDialog = AlertDialog.Builder(context).create()
        val window = alertDialog.window
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setCancelable(cancelable)
        // show() comes before setContentView because the dialog installs its own content when
        // first shown, which would replace a layout set earlier.
        alertDialog.show()
        window!!.setContentView(R.layout.window_common_dialog)
        val layout = window.findViewById<LinearLayout>(R.id.dialog_root)
        if (!TextUtils.isEmpty(title)) {
            val view = layout.findViewById<TextView>(R.id.dialog_title)
            view.text = title
        }
        if (!TextUtils.isEmpty(msg)) {
            val view = layout.findViewById<TextView>(R.id.dialog_msg)
            view.text = msg
            // LinkMovementMethod makes link spans inside a styled message clickable.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
        // The primary button reports 1, the secondary one reports 0
        if (!TextUtils.isEmpty(primary)) {
            val view = layout.findViewById<TextView>(R.id.dialog_primary)
            view.text = primary
            view.setOnClickListener {
                primaryClick.onClick(alertDialog, 1)
            }
        }
        if (!TextUtils.isEmpty(secondary)) {
            val view = layout.findViewById<TextView>(R.id.dialog_secondary)
            view.text = secondary
            view.setOnClickListener {
                secondaryClick.onClick(alertDialog, 0)
            }
        }
    }
}
