/*
 * Routes lifecycle events to a TabsDbSanitizer: callMethods ignores the any-event pass and every
 * event except ON_START, for which it calls purgeTabsDatabase on the sanitizer.
 */
package com.galtevex.app.tabs.db;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TabsDbSanitizer_LifecycleAdapter implements GeneratedAdapter {
  public final TabsDbSanitizer sanitizer;

  public TabsDbSanitizer_LifecycleAdapter(TabsDbSanitizer tabsDbSanitizer) {
    this.sanitizer = tabsDbSanitizer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event != Lifecycle.Event.ON_START) {
      return;
    }
    // A logger, when present, can refuse the call, so a method already recorded as run for this
    // event is not run twice.
    if (hasLogger && !logger.approveCall("purgeTabsDatabase", 1)) {
      return;
    }
    this.sanitizer.purgeTabsDatabase();
  }
}
