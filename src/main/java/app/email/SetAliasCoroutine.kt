package app.email

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that publishes [alias] as the current alias. */
fun EncryptedEmailStore.setAlias(alias: String): suspend CoroutineScope.() -> Unit = {
    aliasState.emit(alias)
}
