/*
 * Application class that sets up process-wide services at startup. It installs MultiDex, gives
 * WebView a data directory per process, then sets up logging to logcat and files. Crash reporting
 * and full push setup run only once the stored privacy-consent flag is true. Finally it sets the
 * file provider authority and registers the API base domain with RetrofitUrlManager from a stored
 * server address.
 */
package com.app.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.app.base.ui.business.push.PushHelper
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.PatternFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.tencent.bugly.Bugly
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

import java.io.File

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class BaseApplication : Application() {
    /**
     * Log file age limit of 15 days: 15*24*60*60 = 1,296,000, times 1000L gives 1,296,000,000 ms
     * as a Long.
     */
    private val MAX_TIME: Long = 15 * 24 * 60 * 60 * 1000L
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()

        // setDataDirectorySuffix exists from API 28; each process gets its own WebView data
        // directory, named after the process. The call throws if WebView was already used in this
        // process, so the exception is caught and startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        initXlog()

        initBugly()
        initUmeng()


        initFileAuthorities()

        // The domain key "domain_base_api" takes the address saved under SP_STRING_SSO_SERVER,
        // else the built-in default. The value is read once per launch, so a newly saved address
        // applies after restart.
        RetrofitUrlManager.getInstance().setDebug(false)
        RetrofitUrlManager.getInstance()
            .putDomain(
                "domain_base_api",
                SPUtils.getInstance().getString(
                    BaseConstants.SP_STRING_SSO_SERVER,
                    "https://data.app-server.example/"
                )
            )
    }


    private fun initFileAuthorities() {
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        // Reads the "APP_File_Provider" manifest meta-data; a null or blank value falls back to
        // the fixed authority passed to BaseUtils.
        val fileProviderName =
            applicationInfo.metaData.getString("APP_File_Provider").let {
                if (it.isNullOrBlank()) {
                    "com.free.ride.fileProvider"
                } else {
                    it
                }
            }
        BaseUtils.setFileAuthorities(fileProviderName)
    }

    private fun initBugly() {

        // Reporting starts only after the user has agreed to the privacy terms; until then this is
        // a no-op.
        if (SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, false)) {

            Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        }
    }

    private fun initUmeng() {

        try {
            // preInit runs on every launch, whatever the consent flag says. The full init waits
            // for consent and the main process and runs on a new thread, off the main thread.
            PushHelper.preInit(this@BaseApplication)
            if (SPUtils.getInstance()
                    .getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, false)
                && UMUtils.isMainProgress(this@BaseApplication)
            ) {

                Thread {
                    PushHelper.init(applicationContext)
                }.start()

                UMConfigure.setLogEnabled(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initXlog() {

        // VERBOSE lets every level through to both printers.
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.VERBOSE)
            .build()

        val androidPrinter =
            AndroidPrinter(true)             // Printer that print the log using android.util.Log


        // Writes to a "logs" folder in the external cache dir, one file per date, deleting files
        // last modified more than MAX_TIME ago. Each line reads date, level/tag, then message.
        val filePrinter: Printer = FilePrinter.Builder(
            File(
                externalCacheDir!!.absolutePath.toString(),
                "logs"
            ).path
        )// Specify the path to save log file
            .fileNameGenerator(DateFileNameGenerator())
            .cleanStrategy(FileLastModifiedCleanStrategy(MAX_TIME))

            .flattener(
                PatternFlattener(
                    "{d} {l}/{t}: {m}"
                )
            )
            .build()
        XLog.init(
            config,
            androidPrinter,
            filePrinter
        )
    }


}
