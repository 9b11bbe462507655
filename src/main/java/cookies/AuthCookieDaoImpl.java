/*
 * Keeps the Room database behind AuthCookieDao; it adds no queries of its own.
 */
package cookies;

import androidx.room.RoomDatabase;

public final class AuthCookieDaoImpl implements AuthCookieDao {
  public final RoomDatabase database;

  public AuthCookieDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
