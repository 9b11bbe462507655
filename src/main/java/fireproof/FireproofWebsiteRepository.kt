package fireproof

/**
 * The fireproof websites, over the fireproofWebsites table: the sites whose data clearing keeps. The
 * reads run on the caller's thread, which must not be the main one.
 */
class FireproofWebsiteRepository(private val dao: FireproofWebsiteDao) {

    /** The domains of every fireproof website. */
    fun fireproofDomains(): Set<String> = dao.fireproofWebsitesSync().mapTo(HashSet()) { it.domain }
}
