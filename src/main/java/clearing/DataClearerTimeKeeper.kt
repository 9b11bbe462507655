package clearing

import java.util.concurrent.TimeUnit

/** Whether the app has been left long enough for its data to be cleared. */
class DataClearerTimeKeeper {
    fun hasEnoughTimeElapsed(backgroundedTimestamp: Long, delaySeconds: Long, now: Long = System.currentTimeMillis()): Boolean =
        backgroundedTimestamp > 0 && now - backgroundedTimestamp >= TimeUnit.SECONDS.toMillis(delaySeconds)
}
