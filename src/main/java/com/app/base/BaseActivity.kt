/*
 * Base activity that logs lifecycle callbacks and owns one progress dialog, built on first use and
 * reused after that. showProgress creates or re-shows the dialog, hideProgress hides it without
 * releasing it, and onDestroy dismisses it. A hidden dialog is therefore what lets later
 * showProgress calls show the same instance again.
 */
package com.app.base

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.elvishew.xlog.XLog

import java.io.File

open class BaseActivity : AppCompatActivity() {
    protected var mFile: File? = null
    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    protected var TAG = this::class.java.simpleName
    private var progressDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.tag(TAG).d("onCreate ${this}")
    }

    override fun onResume() {
        super.onResume()
        XLog.tag(TAG).d("onResume ${this}")
    }

    override fun onPause() {
        super.onPause()
        XLog.tag(TAG).d("onPause ${this}")
    }


    /**
     * The dialog is built and shown with the cancelable flag on the first call. Later calls only
     * act on a hidden dialog, applying the cancelable flag and showing it again.
     */
    fun showProgress(cancelable: Boolean = true) {
        if (progressDialog == null) {
            // The activity is both the dialog's context and the progress bar's tint source, so the
            // dialog is tied to this activity's window.
            progressDialog = this.let {
                MaterialDialog(it).apply {

                    setContentView(ProgressBar(this@BaseActivity).apply {
                        isIndeterminate = true
                        indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
                        indeterminateTintList =
                            ContextCompat.getColorStateList(
                                this@BaseActivity,
                                R.color.textPrimary
                            )

                    })
                }
            }


            progressDialog!!.setCancelable(cancelable)
            progressDialog!!.show()
        }


        // Reached on every call, the first included; a dialog hidden by hideProgress reports
        // isShowing false and is shown again with the new cancelable flag.
        if (progressDialog?.isShowing == false) {
            progressDialog?.setCancelable(cancelable)
            progressDialog?.show()
        }

    }

    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            // hide keeps the dialog instance for reuse, where dismiss would release it.
            progressDialog?.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog even if hidden, so its window does not outlive the activity.
        progressDialog?.dismiss()
    }
}
