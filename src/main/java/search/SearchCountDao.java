package search;

/**
 * DAO over the search_count table.
 */
public interface SearchCountDao {
}
