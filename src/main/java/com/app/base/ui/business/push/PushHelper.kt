package com.app.base.ui.business.push

import android.content.Context
import com.app.base.BaseConstants
import com.blankj.utilcode.util.SPUtils
import com.elvishew.xlog.XLog
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * Push start-up: preInit may run before privacy consent, init only after it. A successful
 * registration stores the device token under SP_STRING_PUSH_TOKEN, which the login request and
 * PublicInterceptor send to the server.
 */
object PushHelper {

    private val TAG: String = PushHelper::class.java.simpleName

    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private const val CHANNEL = "Umeng"

    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET)
        val pushAgent = PushAgent.getInstance(context)
        // Raw messages go to UmengMsgService, which builds the notifications itself.
        pushAgent.setPushIntentServiceClass(UmengMsgService::class.java)
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                XLog.tag(TAG).d("register success deviceToken $deviceToken")
                SPUtils.getInstance().put(BaseConstants.SP_STRING_PUSH_TOKEN, deviceToken)
            }

            override fun onFailure(errCode: String, errDesc: String) {
                XLog.tag(TAG).e("register failure $errCode $errDesc")
            }
        })
    }
}
