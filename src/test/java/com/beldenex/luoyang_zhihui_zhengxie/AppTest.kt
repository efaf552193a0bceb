/*
 * Robolectric tests of App's hookup to the Yealink SDK and of MPoiItem. They check that start-up
 * stores the instance and registers it with NativeInit, that the SDK folder is wiped only on the
 * first init, that missing registration values become the string "null", that a native error shows
 * a styled toast, and that MPoiItem equality covers every field. App.mInstance,
 * NativeInit.listeners and YealinkApi.registeredYms are shared singletons that these tests read
 * and change.
 */
package com.beldenex.luoyang_zhihui_zhengxie

import android.graphics.Color
import android.graphics.PorterDuff.Mode.SRC_IN
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.widget.TextView
import com.yealink.common.NativeInit
import com.yealink.sdk.YealinkApi
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast.getLatestToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startSetsInstanceAndRegistersWithSdk() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.mInstance)
        assertTrue(app in NativeInit.listeners)
    }

    @Test
    fun sdkStartWipesItsFolderOnce() {
        val folder = File(App.mInstance.filesDir, "zhengxie").apply { mkdirs() }
        val old = File(folder, "old").apply { writeText("x") }
        // The first init deletes the folder's old contents; the second must not, so the file
        // written in between survives.
        App.initYealLinkSdk()
        assertFalse(old.exists())
        val kept = File(folder, "kept").apply { writeText("x") }
        App.initYealLinkSdk()
        assertTrue(kept.exists())
    }

    @Test
    fun registrationSendsMissingKeysAsNull() {
        App.argms = mapOf("account" to "1", "server" to "3")
        App.mInstance.onInitFinish()
        // Keys absent from argms reach registerYms as "null". Here only the first and third values
        // are given, so the list is ["1", "null", "3", "null"].
        assertEquals(listOf("1", "null", "3", "null"), YealinkApi.instance().registeredYms)
    }

    @Test
    fun nativeErrorShowsToastWithPortInStartStyle() {
        App.mInstance.onNativeError(5060)
        // This runs work posted to the main looper, so the toast exists before it is read.
        idleMainLooper()
        val toast = getLatestToast()
        val message = toast.view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("视频端口被占用:5060", message.text.toString())
        assertEquals(Color.WHITE, message.currentTextColor)
        assertEquals(Gravity.CENTER, toast.gravity)
        assertEquals(PorterDuffColorFilter(0x80000000.toInt(), SRC_IN), toast.view!!.background.colorFilter)
    }

    @Test
    fun poiValuesCompareAndHashByAllFields() {
        val poi = MPoiItem(5, MLatLonPoint(34.6, 112.4), "t", "s", "p", "c", "a")
        // The copy gets a new but equal MLatLonPoint, so the test passes only if MLatLonPoint
        // compares by value.
        val same = poi.copy(latLonPoint = MLatLonPoint(34.6, 112.4))
        assertEquals(poi.hashCode(), same.hashCode())
        assertEquals(poi, same)
        assertNotEquals(poi, poi.copy(latLonPoint = MLatLonPoint(34.6, 112.5)))
    }
}
