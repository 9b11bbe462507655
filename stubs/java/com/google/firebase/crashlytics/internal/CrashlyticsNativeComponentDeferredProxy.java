// Plain stand-in for an internal class of Firebase Crashlytics (not served): the proxy that the
// R8-merged library branch of app/compat/AdCallbackAdapter hands the native component's provider
// once it is available. It keeps the provider; nothing here uses it further.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public Provider provider;

    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.provider = provider;
    }
}
