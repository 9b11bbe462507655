package com.galtevex.app.onboarding.store;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.m_2;

public class AppUserStageStore_LifecycleAdapter implements m_2 {
  public final AppUserStageStore store;

  public AppUserStageStore_LifecycleAdapter(AppUserStageStore appUserStageStore) {
    this.store = appUserStageStore;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, f0_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // Only ON_RESUME reaches the store; ON_ANY dispatch is ignored, and a logger check can still
      // skip the call.
      return;
    }
    if (event != Lifecycle.Event.ON_RESUME) {
      return;
    }
    if (hasLogger && !logger.e("onAppResumed")) {
      return;
    }
    this.store.onAppResumed();
  }
}
