/*
 * Reads the ad settings from the default shared preferences, parsing the JSON stored under
 * AD_SETTINGS with Gson on every call.
 */
package com.galtevex.ad

import android.preference.PreferenceManager
import androidx.annotation.Keep
import com.google.gson.Gson
import com.galtevex.app.global.BfBrowserApplication

@Keep
object AdRepository {
    fun getAd(): AdSetting {
        val response = PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.Companion.getContext())
        // Expects that key to have been stored before.
        val adSettings = Gson().fromJson(response.getString("AD_SETTINGS", null), AdSettingResponse::class.java)
        return adSettings.adSetting
    }
}
