package fireproof;

import java.util.List;

/**
 * DAO over the fireproofWebsites table.
 */
public interface FireproofWebsiteDao {
    void insert(FireproofWebsite website);

    void delete(FireproofWebsite website);

    /** Every fireproof website, read now. */
    List<FireproofWebsite> fireproofWebsitesSync();
}
