package com.galtevex.app.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.techlastudio.bfbrowser.R

/**
 * The browser's main screen.
 */
class BrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
    }
}
