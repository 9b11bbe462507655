package fireproof;

/**
 * DAO over the fireproofWebsites table.
 */
public interface FireproofWebsiteDao {
}
