package com.galtevex.app.statistics.api

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statistics endpoint: one request per pixel, its parameters in the query. */
interface PixelService {
    @POST("https://repo.webapp.example/t/{pixelName}")
    fun fire(
        @Path("pixelName") pixelName: String,
        @Query("atb") atb: String,
        @QueryMap queryParams: Map<String, String>,
        @QueryMap(encoded = true) encodedQueryParams: Map<String, String>,
    ): Completable
}
