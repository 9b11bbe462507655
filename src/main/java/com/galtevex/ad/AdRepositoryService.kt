/*
 * Builds a Retrofit client whose Gson converter turns the ad-settings JSON into AdSettingResponse
 * objects for AdService.
 */
package com.galtevex.ad

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AdRepositoryService {
    fun create(): AdService =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://ads-config.example")
            .build()
            .create(AdService::class.java)
}
