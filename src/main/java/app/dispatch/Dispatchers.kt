package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the app's code runs its coroutines on; the component binds DefaultDispatchers.
 */
interface Dispatchers {
    fun io(): CoroutineDispatcher
}

/** The dispatchers of kotlinx.coroutines. */
class DefaultDispatchers : Dispatchers {
    override fun io(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
