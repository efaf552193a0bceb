// Stand-in for the Yealink video SDK: init reports ready to NativeInit's listeners.
package com.yealink.sdk

import com.yealink.common.NativeInit

object YealinkApi {
    var registeredYms: List<String>? = null

    fun instance() = this

    fun init(context: android.content.Context, folder: String, key: String) {
        java.io.File(folder).mkdirs()
        NativeInit.listeners.forEach { it.onInitFinish() }
    }

    fun registerYms(account: String, ymsps: String, server: String, proxy: String) {
        registeredYms = listOf(account, ymsps, server, proxy)
    }
}
