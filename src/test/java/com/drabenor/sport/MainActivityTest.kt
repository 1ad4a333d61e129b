/*
 * Exercises the main screen: the start URL and install id, settings-driven layout, the forced
 * update, icon tints, progress, link rewriting, page dialogs, the error panel and the bottom and
 * more panels. No page actually runs, so the tests call the WebViewClient and WebChromeClient
 * callbacks directly and read results from the ShadowWebView: last loaded URL, history and call
 * counts. Settings changed after launch still count wherever the screen reads them per call, as
 * link rewriting shows.
 */
package com.drabenor.sport

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.drabenor.sport.activity.ConfigActivity
import com.drabenor.sport.activity.MainActivity
import com.drabenor.sport.util.ContentUtil
import com.drabenor.sport.util.JSInterFace
import com.drabenor.sport.util.UploadUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {
    /**
     * Disabled back and forward icons take opaque grey 0xBF, which is 191 on each channel, with
     * SRC_IN.
     */
    private val grey = PorterDuffColorFilter(Color.argb(0xFF, 0xBF, 0xBF, 0xBF), PorterDuff.Mode.SRC_IN)

    /**
     * Expected tint for an opaque colour; assertEquals compares it with the icon's filter.
     */
    private fun tint(r: Int, g: Int, b: Int) = PorterDuffColorFilter(Color.argb(255, r, g, b), PorterDuff.Mode.SRC_IN)

    /**
     * Bare request for the client callbacks; mainFrame false makes it a sub-resource load such as
     * an image.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun startKeepsTheAppAndLoadsTheStartUrlWithALastingUuid() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertSame(app, BaseApplication.application)
        // Read before onCreate runs again, so the two ids compared below come from two separate
        // startups.
        val startId = UploadUtil.getUploadInfo().startId
        app.onCreate()
        // Each startup id is 32 letters or digits; two separate draws from 62 symbols are all but
        // certain to differ.
        for (id in listOf(startId, UploadUtil.getUploadInfo().startId)) assertTrue(id, id.matches(Regex("[A-Za-z0-9]{32}")))
        assertNotEquals(startId, UploadUtil.getUploadInfo().startId)

        val main = launchMain()
        assertSame(main, BaseApplication.mainActivity)
        assertTrue(main.web.getJavascriptInterface("android") is JSInterFace)
        // fromString throws unless the stored id is a UUID, so this line is the check.
        java.util.UUID.fromString(ContentUtil.UUID)
        assertEquals(startUrl(), main.web.lastLoadedUrl)
        // A second launch loads the same URL because the id is kept in SharedPreferences, not made
        // per launch.
        assertEquals(main.web.lastLoadedUrl, launchMain().web.lastLoadedUrl)
    }

    @Test
    fun settingsChangeWhatTheScreenLoadsAndShows() {
        val shipped = launchMain()
        assertEquals("로딩 중...", shipped.binding.tvTips.text.toString())
        assertEquals(View.VISIBLE, shipped.binding.inBottom.root.visibility)

        // typeR true makes the screen load urlR exactly as given, with no uuid added.
        settings("typeR" to true, "urlR" to "https://r.example.com/a?b=1", "loadingText" to "잠시만요", "bottomTabEnable" to false)
        val changed = launchMain()
        assertEquals("https://r.example.com/a?b=1", changed.web.lastLoadedUrl)
        assertEquals("잠시만요", changed.binding.tvTips.text.toString())
        assertEquals(View.GONE, changed.binding.inBottom.root.visibility)
    }

    @Test
    fun forcedUpdateAsksOnlyForTheUpdate() {
        settings("updateForceEnabled" to true)
        val main = launchMain()
        val dialog = latestDialog() as AlertDialog
        assertEquals("업데이트 알림", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("새 버전이 있습니다. 업데이트해 주세요.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Not cancelable and nothing loaded: the forced update holds the page back until the user
        // leaves for the download.
        assertFalse(shadowOf(dialog).isCancelable)
        assertNull(main.web.lastLoadedUrl)

        // The positive button opens the download address with ACTION_VIEW and finishes the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.example.com/download", intent.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun dayTintGoesOnBackAndForwardOnlyWhenTheyCanMove() {
        val main = launchMain()
        val bar = main.binding.inBottom
        // Day mode gives the shipped tint 229/57/53; back and forward stay grey because the fresh
        // WebView has no history.
        for (icon in listOf(bar.ivIndex, bar.ivMore, bar.ivRetry)) assertEquals(tint(229, 57, 53), icon.colorFilter)
        assertEquals(grey, bar.ivBefore.colorFilter)
        assertEquals(grey, bar.ivGo.colorFilter)

        // After three entries and one goBack the current page is b, with a behind and c ahead, so
        // both arrows can move; checkTheBtn is called here to refresh their tints.
        for (page in listOf("a", "b", "c")) main.web.pushEntryToHistory("https://www.example.com/$page")
        main.binding.webContent.goBack()
        main.checkTheBtn()
        assertEquals(tint(229, 57, 53), bar.ivBefore.colorFilter)
        assertEquals(tint(229, 57, 53), bar.ivGo.colorFilter)
    }

    @Test
    fun nightTakesTheDarkTint() {
        // The qualifier applies to activities launched after it; night icons take 255/138/128
        // while a disabled arrow stays grey.
        RuntimeEnvironment.setQualifiers("+night")
        val bar = launchMain().binding.inBottom
        for (icon in listOf(bar.ivIndex, bar.ivMore, bar.ivRetry)) assertEquals(tint(255, 138, 128), icon.colorFilter)
        assertEquals(grey, bar.ivBefore.colorFilter)
    }

    @Test
    fun aColourThatDoesNotParseLeavesTheIcons() {
        // With tinColor "red" the icons are left with no filter at all.
        settings("tinColor" to "red")
        assertNull(launchMain().binding.inBottom.ivIndex.colorFilter)
    }

    @Test
    fun progressShowsWhatTheSettingsEnableUntilDone() {
        val main = launchMain()
        val chrome = main.web.webChromeClient
        // At 50 the bar, set to 50, and the loading layer both show; at 100 both hide.
        chrome.onProgressChanged(main.binding.webContent, 50)
        assertEquals(50, main.binding.progressBar.progress)
        assertEquals(View.VISIBLE, main.binding.progressBar.visibility)
        assertEquals(View.VISIBLE, main.binding.rlvLoading.visibility)
        chrome.onProgressChanged(main.binding.webContent, 100)
        assertEquals(View.GONE, main.binding.progressBar.visibility)
        assertEquals(View.GONE, main.binding.rlvLoading.visibility)

        // With both settings off, progress 50 shows neither.
        settings("loadingEnabled" to false, "processBarEnable" to false)
        val plain = launchMain()
        plain.web.webChromeClient.onProgressChanged(plain.binding.webContent, 50)
        assertEquals(View.GONE, plain.binding.progressBar.visibility)
        assertEquals(View.GONE, plain.binding.rlvLoading.visibility)
    }

    @Test
    fun linksGetTheUuidUnlessTheyHaveOneOrTypeRIsSet() {
        val main = launchMain()
        val ids = "uuid=${main.uuid}&uuid_app=${main.uuidApp}"
        // A link with a query gets the ids after &, a bare path gets them after ?, and a link
        // already carrying uuid= loads unchanged; every case returns true, so the screen loads the
        // link itself.
        for ((link, loaded) in listOf(
            "https://a.example.com/x?id=1" to "https://a.example.com/x?id=1&$ids",
            "https://a.example.com/x" to "https://a.example.com/x?$ids",
            "https://a.example.com/x?uuid=9" to "https://a.example.com/x?uuid=9")) {
            assertTrue(main.web.webViewClient.shouldOverrideUrlLoading(main.binding.webContent, request(link)))
            assertEquals(loaded, main.web.lastLoadedUrl)
        }
        // Set after launch yet obeyed on the next link, since typeR is read on each call.
        settings("typeR" to true)
        assertTrue(main.web.webViewClient.shouldOverrideUrlLoading(main.binding.webContent, request("https://a.example.com/y")))
        assertEquals("https://a.example.com/y", main.web.lastLoadedUrl)
    }

    @Test
    fun pageDialogsShowTheMessageAndAnswerThePage() {
        val main = launchMain()
        val confirmed = mutableListOf<Boolean>()
        val chrome = main.web.webChromeClient
        // The receiver runs when the dialog confirms or cancels and records getResult, so one
        // positive click leaves [true].
        chrome.onJsAlert(main.binding.webContent, "", "경고", JsResult { confirmed.add(it.result) })
        var dialog = latestDialog() as AlertDialog
        assertEquals("경고", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(true), confirmed)

        val confirm = JsResult { confirmed.add(it.result) }
        chrome.onJsConfirm(main.binding.webContent, "", "확실합니까?", confirm)
        dialog = latestDialog() as AlertDialog
        assertEquals("확실합니까?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button cancels the confirm result, which the shadow reports.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(shadowOf(confirm).wasCancelled())
    }

    @Test
    fun networkErrorShowsThePanelUntilAPageAnswers() {
        val main = launchMain()
        val client = main.web.webViewClient
        // Another page is loaded first so the retries below prove they go to the start URL, not
        // the current page.
        main.binding.webContent.loadUrl("https://www.example.com/other")
        val lost = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "lost"
        }
        // A failed sub-resource leaves the panel hidden, and so does code -1 through the
        // deprecated callback; only -2 hides the WebView and shows the panel.
        client.onReceivedError(main.binding.webContent, request("https://www.example.com/a.png", false), lost)
        assertEquals(View.GONE, main.binding.llNetError.visibility)
        @Suppress("DEPRECATION")
        client.onReceivedError(main.binding.webContent, -1, "", "")
        assertEquals(View.GONE, main.binding.llNetError.visibility)
        @Suppress("DEPRECATION")
        client.onReceivedError(main.binding.webContent, -2, "", "")
        assertEquals(View.VISIBLE, main.binding.llNetError.visibility)
        assertEquals(View.GONE, main.binding.webContent.visibility)

        main.binding.btnRetry.performClick()
        idle()
        assertEquals(startUrl(), main.web.lastLoadedUrl)
        main.binding.webContent.loadUrl("https://www.example.com/other")
        // While the panel shows, the bottom retry icon also loads the start URL; with no error it
        // calls reload instead, as the bottom-tab case counts.
        tap(main.binding.inBottom.ivRetry)
        assertEquals(startUrl(), main.web.lastLoadedUrl)

        // Finishing a page while the panel shows injects a javascript: call to
        // android.processHTML; Robolectric runs no script, so the call is made here by hand, which
        // hides the panel and shows the WebView again.
        client.onPageFinished(main.binding.webContent, startUrl())
        assertEquals("javascript:android.processHTML('7801');", main.web.lastLoadedUrl)
        (main.web.getJavascriptInterface("android") as JSInterFace).processHTML("7801")
        idle()
        assertEquals(View.GONE, main.binding.llNetError.visibility)
        assertEquals(View.VISIBLE, main.binding.webContent.visibility)
    }

    @Test
    fun selectTextOffRunsEachStatementOnThePage() {
        settings("selectTextJs" to "a();b()")
        val main = launchMain()
        // lastLoadedUrl keeps only the final load, so with "a();b()" it shows b() wrapped in
        // javascript:void(...).
        main.setTextDisable()
        assertEquals("javascript:void(b());", main.web.lastLoadedUrl)

        settings("selectTextEnable" to true)
        val selectable = launchMain()
        // With selectTextEnable true nothing is injected and the start URL stays the last load.
        selectable.setTextDisable()
        assertEquals(startUrl(), selectable.web.lastLoadedUrl)
    }

    @Test
    fun bottomTabMovesThroughTheWebViewAndOpensMore() {
        val main = launchMain()
        val bar = main.binding.inBottom
        val web = main.binding.webContent
        main.web.pushEntryToHistory("https://www.example.com/a")
        // With a single history entry there is nowhere to go back to, so no goBack is made.
        tap(bar.ivBefore)
        assertEquals(0, main.web.goBackInvocations)
        main.web.pushEntryToHistory("https://www.example.com/b")
        tap(bar.ivBefore)
        assertEquals("https://www.example.com/a", web.url)
        tap(bar.ivGo)
        assertEquals("https://www.example.com/b", web.url)
        // At the newest entry the forward icon does nothing, leaving the one earlier goForward.
        tap(bar.ivGo)
        assertEquals(1, main.web.goForwardInvocations)
        tap(bar.ivIndex)
        assertEquals(startUrl(), main.web.lastLoadedUrl)
        // With no error panel showing, the retry icon reloads the current page once.
        tap(bar.ivRetry)
        assertEquals(1, main.web.reloadInvocations)
        tap(bar.ivMore)
        assertEquals(View.VISIBLE, main.binding.inMore.root.visibility)
        tap(bar.ivMore)
        assertEquals(View.GONE, main.binding.inMore.root.visibility)
    }

    @Test
    fun morePanelClearsTheCacheAndOpensSettings() {
        val main = launchMain()
        tap(main.binding.inBottom.ivMore)
        tap(main.binding.inMore.ivRemove)
        // The cache is cleared with disk files included, a toast confirms it and the panel closes.
        assertTrue(main.web.wasClearCacheCalled() && main.web.didClearCacheIncludeDiskFiles())
        assertEquals("성공적으로 삭제됨", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.binding.inMore.root.visibility)

        tap(main.binding.inBottom.ivMore)
        // The settings item starts ConfigActivity and also closes the panel.
        tap(main.binding.inMore.ivSetting)
        assertEquals(ConfigActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, main.binding.inMore.root.visibility)
    }

    @Test
    fun backKeyGoesBackThenAsksBeforeLeaving() {
        val main: MainActivity = launchMain()
        for (page in listOf("a", "b")) main.web.pushEntryToHistory("https://www.example.com/$page")
        // With history behind, back goes to the previous page instead of asking.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("https://www.example.com/a", main.binding.webContent.url)

        // Back from the first entry asks to leave; the negative button only closes the dialog and
        // the activity keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = latestDialog() as AlertDialog
        assertEquals("종료하시겠습니까?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
