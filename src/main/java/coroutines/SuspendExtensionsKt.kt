package coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(e: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // Instead of throwing directly, resume the caller with the exception from Dispatchers.Default
        Dispatchers.Default.dispatch(continuation.context) {
            // intercepted() routes the resume through the caller's own dispatcher.
            continuation.intercepted().resumeWithException(e)
        }
        // Returning COROUTINE_SUSPENDED tells the caller to wait; the exception is delivered only
        // when the dispatched block runs.
        COROUTINE_SUSPENDED
    }
}
