/*
 * Retrofit API with one GET request that yields a list of ProxyItem.
 */
package com.galtevex.app.proxy

import app.proxy2.ProxyItem
import retrofit2.Call
import retrofit2.http.GET

interface ProxyService {

    @GET("proxies?id=4")
    fun getProxies(): Call<List<ProxyItem>>

}
