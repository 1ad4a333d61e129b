package com.drabenor.sport.util

import android.view.View
import android.webkit.JavascriptInterface
import com.drabenor.sport.activity.MainActivity

/** Registered on the web view as "android"; pages call it back through window.android. */
class JSInterFace(private val activity: MainActivity) {
    /** Reached from onPageFinished while the error panel shows: the page has answered, so the web view comes back. */
    @JavascriptInterface
    fun processHTML(html: String) {
        // JavascriptInterface methods are called on a WebView thread, not the main one, so the
        // views are changed only through runOnUiThread.
        activity.runOnUiThread {
            activity.binding.llNetError.visibility = View.GONE
            activity.binding.webContent.visibility = View.VISIBLE
        }
    }
}
