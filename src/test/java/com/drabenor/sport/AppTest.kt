/*
 * Base for the Robolectric tests: a test changes settings through settings, drives views with taps
 * and looper idling, and reads dialogs and the start URL through the helpers. keepSettings
 * snapshots config before each test and restoreSettings writes it back afterwards, so one test's
 * changes do not reach the next.
 */
package com.drabenor.sport

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.drabenor.sport.activity.MainActivity
import com.drabenor.sport.util.ConfigUtil
import com.drabenor.sport.util.ContentUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

/** Launches the app as Android does, from the manifest and the shipped settings file, which it puts back after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private lateinit var shipped: JSONObject

    @Before
    fun keepSettings() {
        // Copied through its text so that later puts into config leave the snapshot untouched.
        shipped = JSONObject(ConfigUtil.config.toString())
    }

    @After
    fun restoreSettings() {
        // Only keys in the shipped file are written back; a key a test adds that the file lacks
        // stays in config.
        shipped.keys().forEach { ConfigUtil.config.put(it, shipped.get(it)) }
    }

    fun settings(vararg values: Pair<String, Any>) = values.forEach { (key, value) -> ConfigUtil.config.put(key, value) }

    fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    val MainActivity.web: ShadowWebView get() = shadowOf(binding.webContent)

    /**
     * Expected start URL, built from the stored install id plus the app id.
     */
    fun startUrl() = ContentUtil.UUID.let { "https://www.example.com/?uuid=$it&uuid_app=${it}_${BuildConfig.APPID}_1" }

    fun tap(view: View) {
        // A down then an up at the same point makes the view register a click.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
