package app.browser.events

import fireproof.FireproofWebsite
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The tab's coroutine blocks that its listeners launch, each a suspend block of a CoroutineScope
 * (the completion argument is the place a compiled suspend lambda takes its continuation; null here).
 */
class DialogClosedJob(private val viewModel: BrowserTabViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        viewModel.onDialogClosed()
        return Unit
    }
}

/** Fireproofs the domain (the confirm of the fireproof dialog). */
class FireproofDomainJob(
    private val viewModel: BrowserTabViewModel,
    private val domain: String,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { viewModel.fireproofWebsite(domain) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Takes the website off the fireproof list again (the undo). */
class FireproofEntityJob(
    private val viewModel: BrowserTabViewModel,
    private val website: FireproofWebsite,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        viewModel.removeFireproofWebsite(website)
        return Unit
    }
}
