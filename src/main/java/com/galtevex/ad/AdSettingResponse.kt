package com.galtevex.ad

import androidx.annotation.Keep

/**
 * The ad settings document served at /app/ad-settings-live.json; stored whole under AD_SETTINGS.
 */
@Keep
data class AdSettingResponse(val adSetting: AdSetting)

/**
 * One section per screen that shows ads.
 */
@Keep
data class AdSetting(
    val splash: AdSection,
    val bookmark: AdSection,
    val history: AdSection,
    val tab: AdSection,
    val proxy: AdSection,
    val exit: AdSection,
)

/**
 * The placements of a section; each section fills the ones its screen reads.
 */
@Keep
data class AdSection(
    val interstitial_: AdPlacement,
    val native: AdPlacement,
    val native_: AdPlacement,
)

/**
 * Whether a placement is on, whether it goes through mediation (MAX, mediatorId) or AdMob (id).
 */
@Keep
data class AdPlacement(
    val isEnable: Boolean,
    val isMediation: Boolean,
    val id: String,
    val mediatorId: String,
)
