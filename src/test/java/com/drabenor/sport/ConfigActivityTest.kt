/*
 * Drives the settings screen: three switches saved in a SharedPreferences file, a back icon, and a
 * TV row whose visibility and target come from the jpushKey setting. Each test launches a fresh
 * ConfigActivity, so a second launch shows what the first one stored.
 */
package com.drabenor.sport

import android.content.Context
import android.view.View
import com.drabenor.sport.activity.ConfigActivity
import com.drabenor.sport.databinding.ActivityLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ConfigActivityTest : AppTest() {
    private fun launchConfig(): ConfigActivity = Robolectric.buildActivity(ConfigActivity::class.java).setup().get()

    @Test
    fun switchesStartOnAndKeepWhatIsToggled() {
        val first = launchConfig()
        val b = first.binding
        // On a first launch with empty preferences every switch starts checked and labelled ON.
        for ((switch, tips) in listOf(b.swNotify to b.tipsNotify, b.swGg to b.tipsGg, b.swUpdate to b.tipsUpdate)) {
            assertTrue(switch.isChecked)
            assertEquals("ON", tips.text.toString())
        }
        val stored = first.getSharedPreferences("setting_race_sport", Context.MODE_PRIVATE)
        b.swGg.isChecked = false
        // Unchecking stores 2 and checking stores 1, so the default 0 would mean nothing was
        // written.
        assertEquals(2, stored.getInt("notify_race_sport_gg", 0))
        assertEquals("OFF", b.tipsGg.text.toString())

        // A new instance reads the stored 2 and starts with that switch off while the others stay
        // on.
        val again = launchConfig().binding
        assertFalse(again.swGg.isChecked)
        assertEquals("OFF", again.tipsGg.text.toString())
        assertTrue(again.swNotify.isChecked)
        again.swGg.isChecked = true
        assertEquals(1, stored.getInt("notify_race_sport_gg", 0))
        assertEquals("ON", again.tipsGg.text.toString())
    }

    @Test
    fun backIconClosesTheScreen() {
        val config = launchConfig()
        tap(config.binding.ivBack)
        assertTrue(config.isFinishing)
    }

    @Test
    fun tvButtonLoadsTheTvUrlInTheMainScreen() {
        // The main screen goes first because the TV button loads its URL into that WebView before
        // closing settings.
        val main = launchMain()
        settings("jpushKey" to """{"tv_enable":true,"tv_url":"https://tv.example.com/live"}""")
        val config = launchConfig()
        assertEquals(View.VISIBLE, config.binding.rlvTv.visibility)
        config.binding.btnTv.performClick()
        idle()
        assertTrue(config.isFinishing)
        assertEquals("https://tv.example.com/live", main.web.lastLoadedUrl)
    }

    @Test
    fun tvRowStaysHiddenWithoutAUsableKey() {
        // Empty text, broken JSON, no tv_enable, tv_enable false and an empty tv_url each hide the
        // row; the key is the assertion message, so a failure names its case.
        for (key in listOf("", "{bad", """{"tv_url":"u"}""", """{"tv_enable":false,"tv_url":"u"}""", """{"tv_enable":true,"tv_url":""}""")) {
            settings("jpushKey" to key)
            assertEquals(key, View.GONE, launchConfig().binding.rlvTv.visibility)
        }
    }

    @Test
    fun loadingLayoutInflatesWithItsArt() {
        // Inflated with the settings screen's inflater only to check that the loading layout's
        // images and label resolve.
        val loading = ActivityLoadingBinding.inflate(launchConfig().layoutInflater)
        assertNotNull(loading.ivLanuchBg.drawable)
        assertNotNull(loading.ivNodata.drawable)
        assertEquals("건너뛰기", loading.tvSkipBtn.text.toString())
    }
}
