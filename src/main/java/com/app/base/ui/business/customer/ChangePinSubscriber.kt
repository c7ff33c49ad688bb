/*
 * Reacts to the server's reply to a pin change sent from SettingsActivity. A success code shows a
 * confirmation toast, opens the login screen and closes settings. An error shows its message as a
 * toast.
 */
package com.app.base.ui.business.customer

import android.widget.Toast
import com.app.base.BaseConstants
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.blankj.utilcode.util.Utils

class ChangePinSubscriber(private val activity: SettingsActivity) :
    DefaultErrorSubscriber<ApiResponse<Any>>() {
    override fun onNext(res: ApiResponse<Any>) {
        super.onNext(res)
        // Any other code leaves the settings screen open and shows nothing from this class.
        if (BaseConstants.RESPONSE_OK == res.code) {
            Toast.makeText(Utils.getApp(), R.string.change_psd_ok, Toast.LENGTH_LONG)
                .show()
            activity.startActivity(LoginActivity.getStartUpIntent(activity, true))
            activity.finish()
        }
    }

    override fun onError(error: Throwable?) {
        super.onError(error)
        Toast.makeText(Utils.getApp(), error?.message, Toast.LENGTH_LONG)
            .show()
    }
}
