package com.drabenor.sport

import com.drabenor.sport.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start. Robolectric, this app's host here, creates BaseApplication from the manifest and
 * launches MainActivity with the shipped settings file; this prints the URL given to its WebView.
 * README's start command runs it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // setup() runs create, start, resume and visible, so the first load has been issued before
        // the print.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Start URL: " + shadowOf(main.binding.webContent).lastLoadedUrl)
    }
}
