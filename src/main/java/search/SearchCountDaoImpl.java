/*
 * Keeps the Room database behind the search_count DAO, whose interface declares no queries.
 */
package search;

import androidx.room.RoomDatabase;

public final class SearchCountDaoImpl implements SearchCountDao {
  public final RoomDatabase database;

  public SearchCountDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
