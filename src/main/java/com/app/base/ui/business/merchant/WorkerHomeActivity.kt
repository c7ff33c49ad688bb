/*
 * Home screen with two ways into the installation screen: a phone number typed into editPhone, or
 * the contents of a scanned barcode, both passed as the same argument to
 * MotoCarInstallActivity.getStartUpIntent. The back button opens the login screen and closes this
 * one, and the settings button opens SettingsActivity.
 */
package com.app.base.ui.business.merchant

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.app.base.BaseActivity
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.databinding.ActivityWorkerHomeBinding
import com.app.base.ui.business.customer.SettingsActivity
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

class WorkerHomeActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWorkerHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWorkerHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    private fun initViews() {
        mBinding.merchantBack.setOnClickListener {
            startActivity(LoginActivity.getStartUpIntent(this, true))
            finish()
        }
        mBinding.scanStart.setOnClickListener {
            barcodeLauncher.launch(ScanOptions())
        }
        mBinding.settings.setOnClickListener { view ->
            startActivity(Intent(view.context, SettingsActivity::class.java))
        }
        mBinding.editStart.setOnClickListener {
            val phone = mBinding.editPhone.text.toString()
            // Only an empty string is rejected; the text is not trimmed, so whitespace alone is
            // passed on to the next screen.
            if (phone.isEmpty()) {
                Toast.makeText(Utils.getApp(), R.string.input_phone_hint, Toast.LENGTH_LONG).show()
            } else {
                startActivity(MotoCarInstallActivity.getStartUpIntent(phone, this))
            }
        }
    }

    /**
     * Registered in a property initializer so that registration happens during construction, since
     * AndroidX requires it before the activity is started; scanStart launches it with default
     * options.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        run {
            // A null result means no barcode was read: a null original intent is shown as a
            // cancel, a MISSING_CAMERA_PERMISSION extra as a camera-permission message, and any
            // other case shows nothing.
            if (result.contents == null) {
                val originalIntent = result.originalIntent
                if (originalIntent == null) {
                    Toast.makeText(Utils.getApp(), R.string.cancel_scan, Toast.LENGTH_LONG).show()
                } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                    Toast.makeText(Utils.getApp(), R.string.camera_requested, Toast.LENGTH_LONG).show()
                }
            } else {
                XLog.tag(TAG).d("get Scanned result: ${result.contents}")
                startActivity(MotoCarInstallActivity.getStartUpIntent(result.contents, this))
            }
        }
    }
}
