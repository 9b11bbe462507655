package homescreen

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

/** Whether the launcher takes shortcuts pinned by the app. */
class AddToHomeCapabilityDetector(private val context: Context) {
    fun isAddToHomeSupported(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
}
