package statsdb;

/**
 * DAO over the pixel_store table.
 */
public interface PendingPixelDao {
}
