package com.galtevex.app.search_engine

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET

/**
 * A search engine offered to the user; [default] marks the one chosen when the user has none.
 */
@Keep
data class SearchEngine(val name: String?, val url: String?, val default: Boolean?)

@Keep
data class SearchEngineResponse(val searchEngines: List<SearchEngine>)

interface SearchEngineService {

    /**
     * Resolved against the base URL, like the proxy list beside it.
     */
    @GET("search-engines.json")
    fun getSearchEngines(): Call<SearchEngineResponse>
}
