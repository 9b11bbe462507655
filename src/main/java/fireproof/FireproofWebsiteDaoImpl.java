package fireproof;

import androidx.room.RoomDatabase;

public final class FireproofWebsiteDaoImpl implements FireproofWebsiteDao {
  public final RoomDatabase database;

  public FireproofWebsiteDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
