/*
 * Loads the JSON settings file from assets the first time config is touched and answers every
 * getter from that one JSONObject. Each getter looks its key up again on every call, so a put into
 * config, as the tests make, changes what later calls return. The opt lookups turn a missing key
 * into false or an empty string instead of throwing.
 */
package com.drabenor.sport.util

import com.drabenor.sport.BaseApplication
import org.json.JSONObject

/**
 * The app's settings, read once from the settings file in assets. A key that the file leaves out
 * reads as false or empty.
 */
object ConfigUtil {
    private const val FILE_NAME = "config.json"

    /**
     * Lazy, so the read needs BaseApplication.application already set, and a malformed file fails
     * here on first use.
     */
    val config: JSONObject by lazy {
        JSONObject(BaseApplication.application!!.assets.open(FILE_NAME).bufferedReader().use { it.readText() })
    }

    val jpushKey: String get() = config.optString("jpushKey")

    fun getUpdateForceEnabled() = config.optBoolean("updateForceEnabled")
    fun getUpdateMessage(): String = config.optString("updateMessage")
    fun getUpdateVersionUrl(): String = config.optString("updateVersionUrl")
    fun getLoadingEnabled() = config.optBoolean("loadingEnabled")
    fun getLoadingText(): String = config.optString("loadingText")
    fun getBottomTabEnable() = config.optBoolean("bottomTabEnable")
    fun getTinColor(): String = config.optString("tinColor")
    fun getTinColorDark(): String = config.optString("tinColorDark")
    fun getSelectTextEnable() = config.optBoolean("selectTextEnable")
    fun getSelectTextJs(): String = config.optString("selectTextJs")
    fun getProcessBarEnable() = config.optBoolean("processBarEnable")
    fun getTypeR() = config.optBoolean("typeR")
    fun getUrlR(): String = config.optString("urlR")
    fun getUrlB(): String = config.optString("urlB")
    fun getVerticalScrollEnable() = config.optBoolean("verticalScrollEnable")
}
