/*
 * Wraps a suspend block with a receiver in a continuation that carries the given context. The
 * first resume starts the block, with this object as its continuation. If the block suspends, its
 * later resume with the block's outcome reaches label 1 and is passed on to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Like [createUninterceptedCoroutine], but the continuation runs with the given [context].
 */
fun <R, T> createCoroutineInContext(
    context: CoroutineContext,
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    object : ContinuationImpl(completion as Continuation<Any?>, context) {
        // Steps through 0, 1, then 2; any further resume fails.
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? =
            when (label) {
                0 -> {
                    label = 1
                    result.getOrThrow()
                    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                }
                1 -> {
                    label = 2
                    result.getOrThrow()
                }
                else -> error("This coroutine had already completed")
            }
    }
