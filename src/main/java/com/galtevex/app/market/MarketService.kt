/*
 * Retrofit endpoint that fetches the full app list as AppMarket objects.
 */
package com.galtevex.app.market

import retrofit2.Call
import retrofit2.http.GET

interface MarketService {

    @GET("/bfbb/play/index.php")
    fun getApps(): Call<List<AppMarket>>
}
