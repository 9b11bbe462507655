package onboarding;

/**
 * DAO over the userStage table, whose one row holds the user's stage. Not on the main thread.
 */
public interface UserStageDao {
    /** The key of the table's one row. */
    int KEY = 1;

    /** The stored stage, or null while none is stored. */
    String appStage();

    /** Stores the stage unless one is stored already. */
    void insertIfAbsent(String appStage);

    /** Stores the stage over the stored one. */
    void update(String appStage);
}
