package app.bus

import android.webkit.WebResourceRequest
import android.webkit.WebView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What a browser tab's WebView does, for whoever listens on the bus. */
sealed class BrowserEvent {
    class PageStarted(val webView: WebView) : BrowserEvent()

    class ResourceRequested(val webView: WebView, val request: WebResourceRequest) : BrowserEvent()
}

/**
 * The app's event bus: publish hands an event to every current collector of [events]; with none,
 * the event is dropped.
 */
class EventBus {
    private val flow = MutableSharedFlow<BrowserEvent>(extraBufferCapacity = 64)

    val events: SharedFlow<BrowserEvent> = flow

    fun publish(event: BrowserEvent) {
        flow.tryEmit(event)
    }
}
