/*
 * Declares header and footer view creation, plus Row markers: each subclass has one shared
 * instance, told apart by type in the layout manager.
 */
package app.pages;

import app.defaultbrowser.FooterView;
import app.defaultbrowser.HeaderView;

public interface ViewFactory {
    HeaderView createHeaderView();

    FooterView createFooterView();

    abstract class Row {

        public static final class HeaderRow extends Row {
            public static final HeaderRow instance = new HeaderRow();
        }

        public static final class FooterRow extends Row {
            public static final FooterRow instance = new FooterRow();
        }
    }
}
