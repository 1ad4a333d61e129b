/*
 * Hosts one WebView that loads a configured start URL and surrounds it with native controls: a
 * loading overlay, a progress bar, and a bottom toolbar for back, forward, home, refresh and a
 * pop-up panel for clearing the cache and opening settings. Settings are read from ConfigUtil each
 * time they are needed. When a forced update is configured, onCreate shows only the update dialog
 * and never sets up the web view. Page starts, intercepted links, load errors and toolbar actions
 * call checkTheBtn, which reads the WebView history into isCanBack and isCanForward and then has
 * dealColor re-tint the toolbar icons from those flags. Outside R mode, the start URL and any http
 * links the app follows carry uuid and uuid_app query parameters.
 */
package com.drabenor.sport.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.drabenor.sport.BaseApplication
import com.drabenor.sport.BuildConfig
import com.drabenor.sport.databinding.ActivityMainBinding
import com.drabenor.sport.util.ConfigUtil
import com.drabenor.sport.util.ContentUtil
import com.drabenor.sport.util.JSInterFace
import com.drabenor.sport.util.ToastUtil
import kotlin.system.exitProcess

/**
 * Holds the binding and the two history flags as shared state. The flags are only current right
 * after checkTheBtn has run.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Set only by checkTheBtn from canGoBack. dealColor reads it to pick the back icon tint, and
     * the back icon's touch handler reads it to decide whether to dim on press.
     */
    var isCanBack: Boolean = false
    var isCanForward: Boolean = false
    /**
     * Read once from ContentUtil when the activity is constructed and sent as the uuid query
     * parameter.
     */
    var uuid: String = ContentUtil.UUID
    /**
     * Built as uuid, an underscore, BuildConfig.APPID, an underscore and 1. For a uuid of abc the
     * value starts with abc_ and ends with _1.
     */
    var uuidApp: String = "${uuid}_${BuildConfig.APPID}_1"

    @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Publishes this instance on BaseApplication so any code holding that field can reach the
        // activity.
        BaseApplication.mainActivity = this

        // The update check runs first. When the forced flag is set, the dialog is the only UI:
        // view, listener and WebView setup are skipped, so no page is loaded.
        checkUpdate()
        if (!ConfigUtil.getUpdateForceEnabled()) {
            initView()
            initListener()
            initWebkit()
        }
    }

    /**
     * 版本更新
     */
    private fun checkUpdate() {
        if (ConfigUtil.getUpdateForceEnabled()) {
            // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it.
            // Confirming hands the update URL to an external handler through ACTION_VIEW and then
            // finishes this activity.
            AlertDialog.Builder(this).setMessage(ConfigUtil.getUpdateMessage()).setTitle("업데이트 알림")
                    .setPositiveButton("확인") { dialog, _ ->
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConfigUtil.getUpdateVersionUrl())))
                        dialog?.dismiss()
                        finish()
                    }.setCancelable(false).show()
        }
    }

    private fun initView() {
        // 配置文件
        if (ConfigUtil.getLoadingEnabled() && ConfigUtil.getLoadingText().isNotEmpty()) binding.tvTips.text = ConfigUtil.getLoadingText()
        // 底部工具栏
        if (ConfigUtil.getBottomTabEnable()) {
            binding.inBottom.root.visibility = View.VISIBLE
        } else {
            binding.inBottom.root.visibility = View.GONE
        }
        // At this point isCanBack and isCanForward are still false, so the back and forward icons
        // get the fixed unavailable color until checkTheBtn runs. A night mode that is neither NO
        // nor YES applies no tint at all.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> dealColor(ConfigUtil.getTinColor(), false)
            Configuration.UI_MODE_NIGHT_YES -> dealColor(ConfigUtil.getTinColorDark(), true)
        }
    }

    /**
     * Expects color in the form rgba(r, g, b, alpha), with integer channels and alpha from 0 to 1.
     * After the wrapper and spaces are stripped, rgba(255, 0, 0, 0.5) becomes 255,0,0,0.5, which
     * gives a = (0.5 * 255).toInt() = 127, r = 255, g = 0 and b = 0. Any parse or index failure is
     * caught and ends the method, so icons not yet reached keep their previous tint.
     */
    private fun dealColor(color: String, isNight: Boolean) {
        try {
            // An empty configured color returns before the toolbar background is changed, so the
            // layout's own colors stay.
            if (color.isEmpty()) return
            if (isNight) {
                binding.inBottom.bottomBg.setBackgroundColor(Color.parseColor("#000000"))
                binding.inBottom.line.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.inBottom.bottomBg.setBackgroundColor(Color.parseColor("#F8F8FF"))
                binding.inBottom.line.setBackgroundColor(Color.parseColor("#000000"))
            }
            val arrStr: String = color.replace("rgba(", "").replace(")", "").replace(" ", "")
            val arr = arrStr.split(",")
            val a = (arr[3].toFloat() * 255).toInt()
            val b = arr[2].toInt()
            val g = arr[1].toInt()
            val r = arr[0].toInt()
            // SRC_IN recolors each icon's opaque pixels with the filter color. Back and forward
            // use the configured color only when that history step exists; otherwise a fixed
            // opaque color marks them as unavailable.
            if (isCanBack) {
                binding.inBottom.ivBefore.setColorFilter(PorterDuffColorFilter(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_IN))
            } else {
                binding.inBottom.ivBefore.setColorFilter(PorterDuffColorFilter(Color.argb(0xFF, 0xBF, 0xBF, 0xBF), PorterDuff.Mode.SRC_IN))
            }
            if (isCanForward) {
                binding.inBottom.ivGo.setColorFilter(PorterDuffColorFilter(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_IN))
            } else {
                binding.inBottom.ivGo.setColorFilter(PorterDuffColorFilter(Color.argb(0xFF, 0xBF, 0xBF, 0xBF), PorterDuff.Mode.SRC_IN))
            }
            // Home, more and retry always take the configured color because they do not depend on
            // history.
            binding.inBottom.ivIndex.setColorFilter(PorterDuffColorFilter(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_IN))
            binding.inBottom.ivMore.setColorFilter(PorterDuffColorFilter(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_IN))
            binding.inBottom.ivRetry.setColorFilter(PorterDuffColorFilter(Color.argb(a, r, g, b), PorterDuff.Mode.SRC_IN))
        } catch (e: Exception) {
        }
    }

    @SuppressLint("KeyEvent")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the WebView has history, the back key steps back through it. Otherwise a confirm
        // dialog asks first, and confirming calls exitProcess(0), which ends the whole process
        // rather than just this activity. In both cases the back key never reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webContent.canGoBack()) {
                webViewBack()
            } else {
                AlertDialog.Builder(this).setNegativeButton("취소") { dialog, _ ->
                    dialog?.dismiss()
                }.setMessage("종료하시겠습니까?").setCancelable(false).setPositiveButton("확인") { dialog, _ ->
                    dialog?.dismiss()
                    exitProcess(0)
                }.create().show()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each semicolon-separated piece of the configured script runs separately as a javascript: URL
     * wrapped in void(...), so the expression's value does not replace the page. It runs only when
     * text selection is disabled in config. It is called on every progress tick, page start, page
     * finish and intercepted link, so it reaches each newly loaded document.
     */
    fun setTextDisable() {
        if (!ConfigUtil.getSelectTextEnable()) {
            val arrJS: List<String> = ConfigUtil.getSelectTextJs().split(";")
            if (arrJS.isNotEmpty()) {
                for (js in arrJS) {
                    binding.webContent.loadUrl("javascript:void($js);")
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun initWebkit() {
        // The settings, both clients and the JavaScript interface are all set before the first
        // loadUrl at the end, so the very first page already goes through them.
        val webSetting: WebSettings = binding.webContent.settings
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.useWideViewPort = true    // 是否使用 wide viewport
        webSetting.loadWithOverviewMode = true // 是否加载概览模式（缩小模式）
        // Fixed at 100 percent so the system font size setting does not scale page text.
        webSetting.textZoom = 100
        webSetting.setSupportZoom(false) // 支持缩放图片（缩放按钮）
        webSetting.domStorageEnabled = true
        webSetting.defaultTextEncodingName = "utf-8"
        webSetting.builtInZoomControls = false // 设置内置的缩放控件
        // Lets pages start media playback without a user tap.
        webSetting.mediaPlaybackRequiresUserGesture = false
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        @Suppress("DEPRECATION")
        binding.webContent.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                setTextDisable()
                if (ConfigUtil.getProcessBarEnable()) binding.progressBar.progress = newProgress
                // The overlay and progress bar are hidden only at exactly 100 and shown again for
                // any lower value, so a new navigation brings them back.
                if (newProgress == 100) {
                    if (ConfigUtil.getLoadingEnabled()) binding.rlvLoading.visibility = View.GONE
                    if (ConfigUtil.getProcessBarEnable()) binding.progressBar.visibility = View.GONE
                } else {
                    if (ConfigUtil.getLoadingEnabled()) binding.rlvLoading.visibility = View.VISIBLE
                    if (ConfigUtil.getProcessBarEnable()) binding.progressBar.visibility = View.VISIBLE
                }
            }

            // Returning true tells WebView that the dialog is handled here. The page's script
            // waits until one of the buttons calls confirm or cancel on result.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                AlertDialog.Builder(this@MainActivity).setNegativeButton("취소") { _, _ ->
                    result?.cancel()
                }.setMessage(message).setCancelable(false).setPositiveButton("확인") { _, _ ->
                    result?.confirm()
                }.create().show()

                return true
            }

            // Same pattern as onJsConfirm, with a single button that always confirms.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                AlertDialog.Builder(this@MainActivity).setMessage(message).setPositiveButton("확인") { _, _ ->
                    result?.confirm()
                }.setCancelable(false).create().show()

                return true
            }
        }
        binding.webContent.webViewClient = object : WebViewClient() {
            // Only main-frame failures switch to the error panel, so a failing image or script
            // inside a page is ignored, and ERROR_UNKNOWN is ignored too. Clearing history keeps
            // back navigation from returning to the failed page, and checkTheBtn then re-tints the
            // toolbar for the emptied history.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request?.isForMainFrame == true && error?.errorCode != WebViewClient.ERROR_UNKNOWN) {
                        binding.llNetError.visibility = View.VISIBLE
                        binding.webContent.visibility = View.GONE
                        binding.webContent.clearHistory()
                        checkTheBtn()
                    }
                }
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (errorCode != WebViewClient.ERROR_UNKNOWN) {
                    binding.llNetError.visibility = View.VISIBLE
                    binding.webContent.visibility = View.GONE
                    binding.webContent.clearHistory()
                    checkTheBtn()
                }
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                setTextDisable()
                // Only while the error panel is showing, calls processHTML on the object
                // registered under the name android at the end of initWebkit.
                if (binding.llNetError.visibility == View.VISIBLE) {
                    view.loadUrl("javascript:android.processHTML('7801');")
                }
            }

            // In R mode every URL is loaded again as given. Otherwise only URLs containing http
            // are handled: one without ? gets uuid and uuid_app appended, and one with ? gets them
            // only if uuid does not already appear in it, else it loads unchanged. For example, a
            // URL with no query becomes url?uuid=<uuid>&uuid_app=<uuidApp>. The method returns
            // true whenever it loaded the URL itself, so WebView does not also load the original.
            // A non-http URL outside R mode returns false, and WebView handles it.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                setTextDisable()
                checkTheBtn()
                if (!ConfigUtil.getTypeR()) {
                    if (request.url.toString().contains("http")) {
                        if (request.url.toString().contains("?")) {
                            if (!request.url.toString().contains("uuid")) {
                                val url = request.url.buildUpon().appendQueryParameter("uuid", uuid).appendQueryParameter("uuid_app", uuidApp).build().toString()
                                view?.loadUrl(url)
                            } else {
                                view?.loadUrl(request.url.toString())
                            }
                        } else {
                            val url = request.url.buildUpon().appendQueryParameter("uuid", uuid).appendQueryParameter("uuid_app", uuidApp).build().toString()
                            view?.loadUrl(url)
                        }
                    }
                } else {
                    view?.loadUrl(request.url.toString())
                }
                return ConfigUtil.getTypeR() || request.url.toString().contains("http")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setTextDisable()
                checkTheBtn()
            }
        }
        // Registered under the name android, which both the page and onPageFinished use to reach
        // JSInterFace.
        binding.webContent.addJavascriptInterface(JSInterFace(this), "android")
        binding.webContent.isVerticalScrollBarEnabled = ConfigUtil.getVerticalScrollEnable()
        if (ConfigUtil.getTypeR()) {
            binding.webContent.loadUrl(ConfigUtil.getUrlR())
        } else {
            // The query is added by plain string concatenation, the same form webViewIndex uses
            // for the home button.
            binding.webContent.loadUrl(ConfigUtil.getUrlB() + "?uuid=$uuid&uuid_app=$uuidApp")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initListener() {
        // Each toolbar touch listener dims its icon to alpha 0.2 on ACTION_DOWN, then restores
        // full alpha and runs its action on ACTION_UP. Returning true consumes the whole gesture.
        // Forward and back dim only when that history step exists, so an unavailable button gives
        // no press feedback.
        binding.inBottom.ivGo.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inBottom.ivGo.alpha = 1.0f
                    webViewForward()
                }

                MotionEvent.ACTION_DOWN -> {
                    if (isCanForward) binding.inBottom.ivGo.alpha = 0.2f
                }
            }
            true
        }

        binding.inBottom.ivBefore.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inBottom.ivBefore.alpha = 1.0f
                    webViewBack()
                }

                MotionEvent.ACTION_DOWN -> {
                    if (isCanBack) binding.inBottom.ivBefore.alpha = 0.2f
                }
            }
            true
        }

        binding.rlvLoading.setOnClickListener {
            // Swallows clicks so they don't reach the page under the loading overlay
        }

        binding.inBottom.ivIndex.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inBottom.ivIndex.alpha = 1.0f
                    webViewIndex()
                }

                MotionEvent.ACTION_DOWN -> {
                    binding.inBottom.ivIndex.alpha = 0.2f
                }
            }
            true
        }

        binding.inMore.ivRemove.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inMore.ivRemove.alpha = 1.0f
                    clearMyCache()
                }

                MotionEvent.ACTION_DOWN -> {
                    binding.inMore.ivRemove.alpha = 0.2f
                }
            }
            true
        }


        binding.inMore.ivSetting.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inMore.ivSetting.alpha = 1.0f
                    gotoSetting()
                }

                MotionEvent.ACTION_DOWN -> {
                    binding.inMore.ivSetting.alpha = 0.2f
                }
            }
            true
        }
        binding.inBottom.ivRetry.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inBottom.ivRetry.alpha = 1.0f
                    webViewRefresh()
                }
                MotionEvent.ACTION_DOWN -> {
                    binding.inBottom.ivRetry.alpha = 0.2f
                }
            }
            true
        }
        // Toggles the more panel between visible and gone. gotoSetting and clearMyCache hide it
        // again after use.
        binding.inBottom.ivMore.setOnTouchListener { it, event ->
            it.performClick()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    binding.inBottom.ivMore.alpha = 1.0f
                    if (binding.inMore.root.visibility == View.VISIBLE) {
                        binding.inMore.root.visibility = View.GONE
                    } else {
                        binding.inMore.root.visibility = View.VISIBLE
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    binding.inBottom.ivMore.alpha = 0.2f
                }
            }
            true
        }
        // The error panel's retry button shares webViewRefresh with the toolbar's retry icon.
        binding.btnRetry.setOnClickListener { webViewRefresh() }
    }

    private fun gotoSetting() {
        binding.inMore.root.visibility = View.GONE
        startActivity(Intent(this@MainActivity, ConfigActivity::class.java))
    }

    /**
     * checkTheBtn runs first so isCanBack reflects the current history rather than a value left
     * from an earlier page. It runs again after goBack to re-tint the icons.
     */
    private fun webViewBack() {
        checkTheBtn()
        if (isCanBack) {
            binding.webContent.goBack()
            checkTheBtn()
        }
    }

    private fun webViewForward() {
        checkTheBtn()
        if (isCanForward) {
            binding.webContent.goForward()
            checkTheBtn()
        }
    }

    /**
     * Returns to the configured start URL, built the same way initWebkit builds it for the first
     * load.
     */
    private fun webViewIndex() {
        checkTheBtn()
        if (ConfigUtil.getTypeR()) {
            binding.webContent.loadUrl(ConfigUtil.getUrlR())
        } else {
            binding.webContent.loadUrl(ConfigUtil.getUrlB() + "?uuid=$uuid&uuid_app=$uuidApp")
        }
        checkTheBtn()
    }

    private fun webViewRefresh() {
        checkTheBtn()
        // While the error panel shows, history has already been cleared by the failure, so the
        // start URL is loaded instead of reloading the failed page.
        if (binding.llNetError.visibility == View.VISIBLE) {
            webViewIndex()
        } else {
            binding.webContent.reload()
        }
        checkTheBtn()
    }

    /**
     * The toast and the panel hiding sit in finally, so they happen even when deleting the
     * databases or clearing the cache throws.
     */
    private fun clearMyCache() {
        try {
            deleteDatabase("webviewCache.db")
            deleteDatabase("webview.db")
            binding.webContent.clearCache(true)
        } catch (e: Exception) {

        } finally {
            ToastUtil.show("성공적으로 삭제됨")
            binding.inMore.root.visibility = View.GONE
        }
    }

    /**
     * Both history flags must be read before dealColor runs, because dealColor uses them to choose
     * the back and forward tint.
     */
    fun checkTheBtn() {
        isCanForward = binding.webContent.canGoForward()
        isCanBack = binding.webContent.canGoBack()
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> dealColor(ConfigUtil.getTinColor(), false)
            Configuration.UI_MODE_NIGHT_YES -> dealColor(ConfigUtil.getTinColorDark(), true)
        }
    }
}
