package network;

/**
 * The network part of the object graph; ServiceProvider's id 2 (the main Retrofit) takes it as a
 * value only.
 */
public final class NetworkModule {
}
