package statistics;

/**
 * The Dagger module of the pixels (the pixel sender's factory checks it is there); it holds nothing.
 */
public final class PixelModule {
}
