package config

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET

/** The app's configuration, as the app's server publishes it. */
interface AppConfigurationService {
    @GET("https://repo.webapp.example/app-configuration.json")
    fun appConfiguration(): Single<ResponseBody>
}
