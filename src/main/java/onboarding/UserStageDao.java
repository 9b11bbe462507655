package onboarding;

/**
 * DAO over the userStage table.
 */
public interface UserStageDao {
}
