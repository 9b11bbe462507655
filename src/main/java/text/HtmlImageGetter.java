package text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for HTML text: an img source names one of the app's drawables,
 * which is shown at its intrinsic size. An unknown name gives null.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    public final Context context;

    public HtmlImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = context.getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
