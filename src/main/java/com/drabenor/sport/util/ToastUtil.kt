/*
 * Shows a short toast through the application context from BaseApplication.
 */
package com.drabenor.sport.util

import android.widget.Toast
import com.drabenor.sport.BaseApplication

object ToastUtil {
    fun show(text: String) {
        Toast.makeText(BaseApplication.application, text, Toast.LENGTH_SHORT).show()
    }
}
