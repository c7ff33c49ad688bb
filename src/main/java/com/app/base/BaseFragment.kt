/*
 * Fragment counterpart of BaseActivity. It logs onResume and onPause under the runtime class name
 * and keeps one progress dialog. The dialog is built on the first showProgress, hidden by
 * hideProgress, and dismissed in onDestroy.
 */
package com.app.base

import android.app.Dialog
import android.graphics.PorterDuff
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.elvishew.xlog.XLog

open class BaseFragment : Fragment() {

    protected var TAG = this::class.java.simpleName
    private var progressDialog: Dialog? = null
    override fun onResume() {
        super.onResume()

        XLog.tag(TAG).d("onResume ${this}")


    }


    override fun onPause() {
        super.onPause()

        XLog.tag(TAG).d("onPause ${this}")

    }


    fun showProgress(cancelable: Boolean = true) {
        if (progressDialog == null) {

            // requireContext throws when the fragment is not attached, so showProgress may only be
            // called while attached.
            progressDialog =
                MaterialDialog(requireContext()).apply {
                    setContentView(ProgressBar(requireContext()).apply {
                        isIndeterminate = true
                        indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
                        indeterminateTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.textPrimary
                            )
                    })
                }

            progressDialog!!.setCancelable(cancelable)
            progressDialog!!.show()
        }

        // Runs on every call; a dialog hidden earlier is shown again with the newly passed
        // cancelable flag.
        if (progressDialog?.isShowing == false) {
            progressDialog?.setCancelable(cancelable)

            progressDialog?.show()
        }
    }

    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            // Hides rather than dismisses, keeping the instance for the next showProgress.
            progressDialog!!.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed in the fragment's onDestroy so the dialog is not left open after the fragment
        // is destroyed.
        progressDialog?.dismiss()
    }
}
