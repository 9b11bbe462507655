package modules;

/**
 * The tabs part of the object graph; the repository takes it as a value only.
 */
public final class TabsModule {
}
