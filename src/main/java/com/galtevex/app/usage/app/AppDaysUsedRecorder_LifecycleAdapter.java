/*
 * Routes lifecycle events to an AppDaysUsedRecorder: callMethods ignores the any-event pass and
 * every event except ON_START, for which it calls onAppStart on the recorder.
 */
package com.galtevex.app.usage.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;

public class AppDaysUsedRecorder_LifecycleAdapter implements GeneratedAdapter {
  public final AppDaysUsedRecorder recorder;

  public AppDaysUsedRecorder_LifecycleAdapter(AppDaysUsedRecorder appDaysUsedRecorder) {
    this.recorder = appDaysUsedRecorder;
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
    // A logger, when present, can refuse the call, so a method already recorded as run for this
    // event is not run twice.
    if (hasLogger && !logger.approveCall("onAppStart", 1)) {
      return;
    }
    this.recorder.onAppStart();
  }
}
