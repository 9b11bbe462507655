package loader;

/**
 * Loads the resource surrogates (ResourceSurrogateDependencies holds one); nothing calls it yet.
 */
public final class ResourceSurrogateLoader {
}
