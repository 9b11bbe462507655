package pixels;

/**
 * Handed to the tab repository for the tabs' usage pixels; the repository sends none yet.
 */
public final class TabPixelSender {
}
