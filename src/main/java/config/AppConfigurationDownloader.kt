package config

import android.content.Context
import io.reactivex.Completable

/** Downloads the configuration from [service] and stores it as it came, in the app's preferences. */
class AppConfigurationDownloader(
    private val service: AppConfigurationService,
    private val context: Context,
) : ConfigurationDownloader {

    override fun downloadTask(): Completable = service.appConfiguration()
        .doOnSuccess { body ->
            val configuration = body.use { it.string() }
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CONFIGURATION, configuration).commit()
        }
        .ignoreElement()

    companion object {
        const val PREFS = "com.galtevex.app.configuration"
        const val KEY_CONFIGURATION = "CONFIGURATION"
    }
}
