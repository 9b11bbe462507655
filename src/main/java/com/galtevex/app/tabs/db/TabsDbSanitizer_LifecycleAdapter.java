package com.galtevex.app.tabs.db;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.m_2;

public class TabsDbSanitizer_LifecycleAdapter implements m_2 {
  public final TabsDbSanitizer sanitizer;

  public TabsDbSanitizer_LifecycleAdapter(TabsDbSanitizer tabsDbSanitizer) {
    this.sanitizer = tabsDbSanitizer;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, f0_2 logger) {
    boolean hasLogger = logger != null;
    // Only ON_START reaches the sanitizer; ON_ANY dispatch is ignored, and a logger check can
    // still skip the call.
    if (onAny) {
      return;
    }
    if (event != Lifecycle.Event.ON_START) {
      return;
    }
    if (hasLogger && !logger.e("purgeTabsDatabase")) {
      return;
    }
    this.sanitizer.purgeTabsDatabase();
  }
}
