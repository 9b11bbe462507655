package com.galtevex.app.surrogates.api;

/**
 * The service of the resource surrogate list (ResourceSurrogateDependencies holds one); nothing
 * calls it yet.
 */
public final class ResourceSurrogateListService {
}
