package text;

import android.content.Context;

/**
 * The image getter of HTML text below API 24; it finds images as {@link HtmlImageGetter} does.
 */
public final class LegacyImageGetter extends HtmlImageGetter {

    public LegacyImageGetter(Context context) {
        super(context);
    }
}
