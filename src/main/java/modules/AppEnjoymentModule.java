package com.google.gson.internal;

/**
 * The app's app-enjoyment module (not Gson's), under the name the generated code calls it by:
 * ServiceProvider's id 1 takes it as a value only.
 */
public final class g_2 {
}
