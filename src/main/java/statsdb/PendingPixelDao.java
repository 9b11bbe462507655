package statsdb;

import java.util.List;

/**
 * DAO over the pixel_store table.
 */
public interface PendingPixelDao {
    /** Stores a pixel to be sent; returns its id. */
    long insert(PendingPixelEntity pixel);

    /** The stored pixels, oldest first. */
    List<PendingPixelEntity> pixels();

    void delete(PendingPixelEntity pixel);
}
