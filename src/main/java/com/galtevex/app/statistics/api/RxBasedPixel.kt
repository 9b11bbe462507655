package com.galtevex.app.statistics.api

import analytics.AnalyticsEvent
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.Executors
import timber.log.Timber
import tracking.Pixel

/**
 * The app's Pixel: each event is stored and sent by [pixelSender] under its name in lower case, one
 * at a time on a thread of its own.
 */
class RxBasedPixel(private val pixelSender: RxPixelSender) : Pixel {

    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun fire(event: AnalyticsEvent, parameters: Map<String, String>, encodedParameters: Map<String, String>) {
        val pixelName = event.name.lowercase(Locale.ROOT)
        pixelSender.enqueuePixel(pixelName, parameters, encodedParameters)
            .andThen(pixelSender.submitUnsentPixels())
            .subscribeOn(scheduler)
            .subscribe({ Timber.v("Pixel sent: %s", pixelName) }, { Timber.w(it, "Pixel not sent yet: %s", pixelName) })
    }
}
