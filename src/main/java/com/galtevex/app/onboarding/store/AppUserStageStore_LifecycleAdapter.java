/*
 * Routes lifecycle events to an AppUserStageStore: callMethods ignores the any-event pass and
 * every event except ON_RESUME, for which it calls onAppResumed on the store.
 */
package com.galtevex.app.onboarding.store;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;

public class AppUserStageStore_LifecycleAdapter implements GeneratedAdapter {
  public final AppUserStageStore store;

  public AppUserStageStore_LifecycleAdapter(AppUserStageStore appUserStageStore) {
    this.store = appUserStageStore;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event != Lifecycle.Event.ON_RESUME) {
      return;
    }
    // A logger, when present, can refuse the call, so a method already recorded as run for this
    // event is not run twice.
    if (hasLogger && !logger.approveCall("onAppResumed", 1)) {
      return;
    }
    this.store.onAppResumed();
  }
}
