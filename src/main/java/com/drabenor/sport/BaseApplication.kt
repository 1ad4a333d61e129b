/*
 * Publishes the Application instance globally and seeds the upload info's startId with
 * RandomUtil.getPassWordOne(32) when the process starts.
 */
package com.drabenor.sport

import android.app.Application
import com.drabenor.sport.activity.MainActivity
import com.drabenor.sport.util.RandomUtil
import com.drabenor.sport.util.UploadUtil

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        application = this
        UploadUtil.getUploadInfo().startId = RandomUtil.getPassWordOne(32)
    }

    companion object {
        /**
         * Read by ConfigActivity to reach the main screen's web view.
         */
        var mainActivity: MainActivity? = null
        var application: Application? = null
    }
}
