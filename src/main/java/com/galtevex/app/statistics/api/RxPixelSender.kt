package com.galtevex.app.statistics.api

import eb.AppInfo
import io.reactivex.Completable
import org.json.JSONObject
import statsdb.PendingPixelDao
import statsdb.PendingPixelEntity
import statsdb.StatisticsDataStore
import variants.VariantManager

/**
 * Sends pixels: each is first stored in the pixel_store table, then sent through [pixelService] and
 * removed once the server took it; one not sent stays for the next submission.
 */
class RxPixelSender(
    private val deviceInfo: AppInfo,
    private val variantManager: VariantManager,
    private val pixelService: PixelService,
    private val pendingPixelDao: PendingPixelDao,
    private val statisticsDataStore: StatisticsDataStore,
) {

    /** Stores the pixel, with the app's version among its parameters. */
    fun enqueuePixel(pixelName: String, parameters: Map<String, String>, encodedParameters: Map<String, String>): Completable =
        Completable.fromAction {
            val withVersion = parameters + (PARAM_APP_VERSION to deviceInfo.versionCode.toString())
            pendingPixelDao.insert(
                PendingPixelEntity(pixelName, statisticsDataStore.atb ?: "", JSONObject(withVersion).toString(),
                    JSONObject(encodedParameters).toString(), 0)
            )
        }

    /** Sends the stored pixels in turn, oldest first, removing each one sent; stops at the first failure. */
    fun submitUnsentPixels(): Completable = Completable.defer {
        Completable.concat(pendingPixelDao.pixels().map { pixel ->
            pixelService.fire(pixel.pixelName, pixel.atb, map(pixel.additionalQueryParams), map(pixel.encodedQueryParams))
                .andThen(Completable.fromAction { pendingPixelDao.delete(pixel) })
        })
    }

    private fun map(json: String): Map<String, String> {
        val objects = JSONObject(json)
        return objects.keys().asSequence().associateWith { objects.getString(it) }
    }

    private companion object {
        const val PARAM_APP_VERSION = "appVersion"
    }
}
