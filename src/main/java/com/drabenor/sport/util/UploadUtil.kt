package com.drabenor.sport.util

object UploadUtil {
    class UploadInfo {
        /**
         * Tests expect 32 letters and digits here, with a new value after each
         * BaseApplication.onCreate.
         */
        var startId: String = ""
    }

    private val uploadInfo = UploadInfo()

    /** The one record shared by the whole app. */
    fun getUploadInfo() = uploadInfo
}
