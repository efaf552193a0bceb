/*
 * Bootstraps the app process: stores itself statically, styles default toasts and, below API 23,
 * starts the Yealink SDK. Init clears the SDK data directory once per install; the SDK's finish
 * callback then registers using values from argms.
 */
package com.beldenex.luoyang_zhihui_zhengxie

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.preference.PreferenceManager
import android.view.Gravity
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.yealink.base.util.FileUtils
import com.yealink.common.NativeInit
import com.yealink.sdk.YealinkApi
import io.flutter.app.FlutterApplication
import java.io.File

class App : FlutterApplication(), NativeInit.NativeInitListener {

    override fun onCreate() {
        super.onCreate()
        // Must run first, because initYealLinkSdk and its helpers read mInstance.
        mInstance = this

        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.getDefaultMaker().setBgColor(resources.getColor(R.color.public_color_transparent_half))
        ToastUtils.getDefaultMaker().setTextColor(resources.getColor(android.R.color.white))

        // Registered ahead of initYealLinkSdk so this object is already listening when init runs.
        NativeInit.registerListener(this)
        // On API 23 and later onCreate skips init, leaving initYealLinkSdk to another caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            initYealLinkSdk()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is on only when the build is marked debuggable.
            WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        }
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        public lateinit var mInstance: App

        private val KEY_SDCARD_IS_CLEARED = "KEY_SDCARD_IS_CLEARED"
        fun initYealLinkSdk() {
            var sdDir = File("${mInstance.filesDir.absolutePath}/zhengxie")
            // Wipe the SDK data directory only once per installation
            if (!isSdcardDirCleared(mInstance)) {
                FileUtils.delete(sdDir)
                // Only the key's presence is checked later, so the stored true value is never
                // read.
                setSdcardDirCleared(mInstance)
            }
            YealinkApi.instance().init(
                mInstance,
                "${mInstance.filesDir.absolutePath}/zhengxie",
                "YOUR_YEALINK_SDK_KEY"
            )
        }

        private fun isSdcardDirCleared(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context)
                .contains(KEY_SDCARD_IS_CLEARED)
        }

        private fun setSdcardDirCleared(context: Context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_SDCARD_IS_CLEARED, true).apply()
        }

        /**
         * Read by onInitFinish under keys account, ymsps, server and proxy; assign it before init
         * finishes.
         */
        var argms: Map<String, Any> = mapOf()
    }

    override fun onInitFinish() {
        LogUtils.i("YealinkApi onInitFinish")
        // A missing key gives null, which toString turns into the text "null" instead of failing.
        val account: String = App.argms.get("account").toString()
        val ymsps: String = App.argms.get("ymsps").toString()
        val server: String = App.argms.get("server").toString()
        val proxy: String = App.argms.get("proxy").toString()
        YealinkApi.instance().registerYms(
            account,
            ymsps,
            server, proxy
        )
    }

    override fun onNativeError(port: Int) {
        // Shows a short centered toast naming the port, styled as set in onCreate.
        ToastUtils.showShort("视频端口被占用:$port")
    }
}
