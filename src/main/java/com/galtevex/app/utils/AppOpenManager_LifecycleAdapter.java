package com.galtevex.app.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;

/**
 * Routes lifecycle events to an AppOpenManager: callMethods ignores the any-event pass and every
 * event except ON_START, for which it calls onStart, the method the manager marks for ON_START.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.manager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event != Lifecycle.Event.ON_START) {
      return;
    }
    // A logger, when present, can refuse the call, so onStart is not run twice for the same event.
    if (hasLogger && !logger.approveCall("onStart", 1)) {
      return;
    }
    this.manager.onStart();
  }
}
