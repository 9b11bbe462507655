package appicon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import icons.AppIcon
import icons.AppIconModifier
import icons.AppIconPreferences
import tracking.Pixel

/**
 * Backs the change-icon screen: the grid of icons with the chosen one marked, the taps on it, and
 * the choice, stored and made the launcher icon.
 */
class ChangeIconViewModel(
    val preferences: AppIconPreferences,
    val analytics: Pixel,
    private val appIconModifier: AppIconModifier
) : ViewModel() {

    data class IconItem(val appIcon: AppIcon, val selected: Boolean)

    data class ViewState(val appIcons: List<IconItem>)

    sealed class Event {
        data class SelectIcon(val item: IconItem) : Event()
    }

    val state = MutableLiveData<ViewState>()
    val events = SingleLiveEvent<Event>()

    /** Stores the chosen icon, makes it the launcher's and marks it; the one already chosen stays as it is. */
    fun selectIcon(item: IconItem) {
        val icon = item.appIcon
        if (icon == preferences.selectedAppIcon()) {
            return
        }
        preferences.saveSelectedAppIcon(icon)
        appIconModifier.changeIcon(icon)
        state.value = ViewState(AppIcon.values().map { IconItem(it, it == icon) })
    }
}
