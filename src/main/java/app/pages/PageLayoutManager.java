/*
 * Indexed list of page holders that callers rebuild, count and fetch by position.
 */
package app.pages;

import app.defaultbrowser.ViewHolder;

public interface PageLayoutManager {
    void rebuild();

    int getItemCount();

    ViewHolder getHolder(int index);
}
