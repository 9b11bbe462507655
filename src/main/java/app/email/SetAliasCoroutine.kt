package app.email

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that publishes [alias] as the current alias. */
fun EmailEncryptedSharedPreferences.setAlias(alias: String): suspend CoroutineScope.() -> Unit = {
    aliasState.emit(alias)
}
