package com.galtevex.app.market

import com.google.gson.annotations.SerializedName

/**
 * One app of the market list (MarketService) or the single-app answer (SingleAppService), read
 * from JSON by Gson; each property maps to the key named on it.
 */
class AppMarket(
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("developer") val developer: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("featuredGraphic") val featureGraphic: String? = null
)
