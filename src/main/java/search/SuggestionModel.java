package search;

import java.util.List;

/** Autocomplete suggestions for a query: bookmark and search results merged into one list. */
public final class SuggestionModel {
    private SuggestionModel() {
    }

    /** One suggestion; suggestions with equal keys are the same entry. */
    public interface Suggestion {
        Object getKey();
    }

    /** The suggestions shown for a query, in order. */
    public static final class Results {
        public final String query;
        public final List suggestions;

        public Results(String query, List suggestions) {
            this.query = query;
            this.suggestions = suggestions;
        }
    }
}
