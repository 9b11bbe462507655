package app.prompt

/** What the prompt's view model tells the prompt. */
sealed class PromptEvent {
    /** The prompt's action button was pressed. */
    object ActionClicked : PromptEvent()
}
