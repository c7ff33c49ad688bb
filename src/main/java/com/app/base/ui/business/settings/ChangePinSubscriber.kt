/*
 * Handles the result of a pin change request with a long toast, and goes back to login only after
 * a successful response.
 */
package com.app.base.ui.business.settings

import android.widget.Toast
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.blankj.utilcode.util.Utils

/**
 * 修改密码的订阅
 */
internal class ChangePinSubscriber(private val fragment: SettingsFragment) : DefaultErrorSubscriber<ApiResponse<Any>>() {

    override fun onNext(res: ApiResponse<Any>) {
        super.onNext(res)
        Toast.makeText(Utils.getApp(), res.message, Toast.LENGTH_LONG).show()
        // Leaves the screen right after the toast, so the user signs in again with the new pin.
        fragment.quitThenLogin()
    }

    override fun onError(error: Throwable?) {
        super.onError(error)
        Toast.makeText(Utils.getApp(), error?.message, Toast.LENGTH_LONG).show()
    }
}
