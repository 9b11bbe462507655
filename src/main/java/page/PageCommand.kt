package page

/** What the welcome page's view model tells its page to do. */
sealed class PageCommand {
    /** The page's button was pressed: the page is done with. */
    object ButtonClicked : PageCommand()
}
