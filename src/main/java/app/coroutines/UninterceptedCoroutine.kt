@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Wraps [block] in a continuation that calls it with [receiver] on the first resume
 * and hands back the result on the second one.
 */
fun <R, T> createUninterceptedCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
        // 0 unstarted, 1 block started, 2 done; later resumes throw.
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? =
            when (label) {
                0 -> {
                    label = 1
                    // A failed first resume rethrows here, so block never runs.
                    result.getOrThrow()
                    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                }
                1 -> {
                    label = 2
                    // Reached only if block suspended; its value or exception passes on to
                    // completion.
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
    }
