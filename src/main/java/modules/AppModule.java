package modules;

/**
 * The app part of the object graph; ServiceProvider's ids 0, 3 and 4 take it as a value only.
 */
public final class AppModule {
}
