package com.galtevex.app.usage.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.m_2;

public class AppDaysUsedRecorder_LifecycleAdapter implements m_2 {
  public final AppDaysUsedRecorder recorder;

  public AppDaysUsedRecorder_LifecycleAdapter(AppDaysUsedRecorder appDaysUsedRecorder) {
    this.recorder = appDaysUsedRecorder;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, f0_2 logger) {
    boolean hasLogger = logger != null;
    // Only ON_START reaches the recorder; ON_ANY dispatch is ignored, and a logger check can still
    // skip the call.
    if (onAny) {
      return;
    }
    if (event != Lifecycle.Event.ON_START) {
      return;
    }
    if (hasLogger && !logger.e("onAppStart")) {
      return;
    }
    this.recorder.onAppStart();
  }
}
