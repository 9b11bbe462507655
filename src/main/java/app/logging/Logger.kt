/*
 * Each method passes one message straight to Timber at debug, info, warn or error level.
 */
package app.logging

import timber.log.Timber

/** The browser's log, through Timber. */
object Logger {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)
}
