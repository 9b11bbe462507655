package onboarding;

import androidx.room.RoomDatabase;

public final class UserStageDaoImpl implements UserStageDao {
  public final RoomDatabase database;

  public UserStageDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
