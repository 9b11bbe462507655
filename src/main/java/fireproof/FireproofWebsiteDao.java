package fireproof;

/**
 * DAO over the fireproofWebsites table.
 */
public interface FireproofWebsiteDao {
    void insert(FireproofWebsite website);

    void delete(FireproofWebsite website);
}
