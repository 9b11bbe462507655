package modules;

/**
 * The app-enjoyment part of the object graph: ServiceProvider's id 1 takes it as a value only.
 */
public final class AppEnjoymentModule {
}
