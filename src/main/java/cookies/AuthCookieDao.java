package cookies;

/**
 * DAO over the auth_cookies_allowed_domains table.
 */
public interface AuthCookieDao {
}
