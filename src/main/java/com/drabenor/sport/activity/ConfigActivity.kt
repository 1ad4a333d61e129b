/*
 * Shows three notification switches saved in the private setting_race_sport preferences, plus an
 * optional TV row driven by JSON in ConfigUtil.jpushKey. onCreate inflates the binding and calls
 * initData first, which loads each stored value into its switch and ON/OFF label. Only then does
 * initListener attach the change handlers, which write back through changeSetting. The TV button
 * closes this screen and hands tv_url to the main activity's web view.
 */
package com.drabenor.sport.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drabenor.sport.BaseApplication
import com.drabenor.sport.databinding.ActivityConfigBinding
import com.drabenor.sport.util.ConfigUtil
import org.json.JSONObject

class ConfigActivity : AppCompatActivity() {
    lateinit var binding: ActivityConfigBinding
    /**
     * Both are filled by initData from ConfigUtil.jpushKey; tv_url stays empty unless tv_enable is
     * true.
     */
    var tv_enable = false
    var tv_url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
    }

    private fun initData() {
        initSetting("notify_race_sport_switch", binding.swNotify, binding.tipsNotify)
        initSetting("notify_race_sport_gg", binding.swGg, binding.tipsGg)
        initSetting("notify_race_sport_update", binding.swUpdate, binding.tipsUpdate)
        // With no JSON, rlvTv keeps whatever visibility the layout gives it.
        if (TextUtils.isEmpty(ConfigUtil.jpushKey)) {
            tv_enable = false
        } else {
            try {
                // Malformed JSON or a missing tv_enable or tv_url key throws and lands in the
                // catch, which hides the row.
                val tvConfig = JSONObject(ConfigUtil.jpushKey)
                tv_enable = tvConfig.getBoolean("tv_enable")
                if (tv_enable) {
                    tv_url = tvConfig.getString("tv_url")
                    if (!TextUtils.isEmpty(tv_url)) {
                        binding.rlvTv.visibility = View.VISIBLE
                    } else {
                        binding.rlvTv.visibility = View.GONE
                    }
                } else {
                    binding.rlvTv.visibility = View.GONE
                }
            } catch (e: Exception) {
                tv_enable = false
                binding.rlvTv.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化设置
     */
    private fun initSetting(name: String, swView: Switch, tipsView: TextView) {
        val sharedPreferences = getSharedPreferences("setting_race_sport", Context.MODE_PRIVATE)
        var status = 1
        // Stored codes are 0 when the key was never written, 1 for on and 2 for off; a first visit
        // stores 1, so every switch defaults to ON.
        if (sharedPreferences.getInt(name, 0) == 0) {
            sharedPreferences.edit().putInt(name, 1).apply()
            status = 1
        } else {
            status = sharedPreferences.getInt(name, 0)
        }
        swView.isChecked = status == 1
        tipsView.text = if (status == 1) "ON" else "OFF"
    }

    private fun changeSetting(isOn: Boolean, name: String, tips: TextView) {
        val sharedPreferences = getSharedPreferences("setting_race_sport", Context.MODE_PRIVATE)
        // Off is stored as 2, not 0, because initSetting would treat 0 as unset and turn it back
        // to 1.
        if (isOn) {
            sharedPreferences.edit().putInt(name, 1).apply()
        } else {
            sharedPreferences.edit().putInt(name, 2).apply()
        }
        tips.text = if (isOn) "ON" else "OFF"
    }

    private fun initListener() {
        // Returns true to consume every event; the back icon dims on press, and ACTION_UP restores
        // it and closes the screen.
        binding.ivBack.setOnTouchListener { _, event ->
            binding.ivBack.performClick()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.ivBack.alpha = 0.2f
                }

                MotionEvent.ACTION_UP -> {
                    binding.ivBack.alpha = 1.0f
                    finish()
                }
            }
            true
        }

        // Attached after initData, so setting isChecked there does not write the preferences
        // again.
        binding.swNotify.setOnCheckedChangeListener { buttonView, isChecked ->
            changeSetting(isChecked, "notify_race_sport_switch", binding.tipsNotify)
        }

        binding.swGg.setOnCheckedChangeListener { buttonView, isChecked ->
            changeSetting(isChecked, "notify_race_sport_gg", binding.tipsGg)
        }

        binding.swUpdate.setOnCheckedChangeListener { buttonView, isChecked ->
            changeSetting(isChecked, "notify_race_sport_update", binding.tipsUpdate)
        }

        binding.btnTv.setOnClickListener {
            // The URL is loaded on the main activity's UI thread; when no main activity is
            // registered, the button only finishes this screen.
            finish()
            if (BaseApplication.mainActivity != null){
                BaseApplication.mainActivity!!.runOnUiThread {
                    BaseApplication.mainActivity!!.binding.webContent.loadUrl(tv_url)
                }
            }
        }
    }

}
