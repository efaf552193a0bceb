// Stand-in for the Yealink SDK's native start-up callbacks.
package com.yealink.common

object NativeInit {
    val listeners = mutableListOf<NativeInitListener>()

    fun registerListener(listener: NativeInitListener) = listeners.add(listener)

    interface NativeInitListener {
        fun onInitFinish()
        fun onNativeError(port: Int)
    }
}
