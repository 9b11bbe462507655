/*
 * Retrofit endpoint that fetches one AppMarket by package name. A null name leaves the query
 * parameter out.
 */
package com.galtevex.app.market

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SingleAppService {

    @GET("/browser/play/app.php")
    fun getApps(@Query("packageName") packageName: String?): Call<AppMarket>

}
