/*
 * Declares the Retrofit request for ad settings; callers run the returned Call to fetch them.
 */
package com.galtevex.ad

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET

@Keep
interface AdService {
    @GET("/app/ad-settings-live.json")
    fun getAdSettings(): Call<AdSettingResponse>
}
