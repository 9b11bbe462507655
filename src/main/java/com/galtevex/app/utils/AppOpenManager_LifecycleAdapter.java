package com.galtevex.app.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.m_2;

public class AppOpenManager_LifecycleAdapter implements m_2 {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.manager = appOpenManager;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, f0_2 logger) {
    // Only ON_START reaches the manager; ON_ANY dispatch is ignored, and a logger check can still
    // skip the call.
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event != Lifecycle.Event.ON_START) {
      return;
    }
    if (hasLogger && !logger.e("onStart")) {
      return;
    }
    this.manager.onStart();
  }
}
