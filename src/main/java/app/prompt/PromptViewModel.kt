package app.prompt

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

/** The prompt's view model: the events its action button sends. */
class PromptViewModel : ViewModel() {
    @JvmField
    val events = SingleLiveEvent<PromptEvent>()
}
