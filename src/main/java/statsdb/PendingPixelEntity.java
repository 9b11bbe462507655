package statsdb;

/**
 * A row of the pixel_store table: a pixel waiting to be sent, with the atb it was fired under and
 * its query parameters (as JSON objects of name to value).
 */
public final class PendingPixelEntity {
  public final long id;

  public final String pixelName;

  public final String atb;

  public final String additionalQueryParams;

  public final String encodedQueryParams;

  public PendingPixelEntity(String pixelName, String atb, String additionalQueryParams, String encodedQueryParams, long id) {
    this.pixelName = pixelName;
    this.atb = atb;
    this.additionalQueryParams = additionalQueryParams;
    this.encodedQueryParams = encodedQueryParams;
    this.id = id;
  }
}
