package page

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

/** The welcome page's view model: the commands its button sends. */
class PageViewModel : ViewModel() {
    @JvmField
    val commands = SingleLiveEvent<PageCommand>()
}
