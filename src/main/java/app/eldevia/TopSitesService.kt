package app.eldevia

import retrofit2.Call
import retrofit2.http.GET

/**
 * The top sites the new-tab page offers, served beside the search engines and the proxy list.
 */
interface TopSitesService {

    @GET("top-sites.json")
    fun getTopSites(): Call<List<EldeVia>>

    companion object {
        const val BASE_URL = "https://repo.webapp.example/"
    }
}
