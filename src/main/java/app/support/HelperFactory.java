/*
 * Provider that builds a new WorkScheduler on every get. It passes the stored context, the
 * component's storage, and the EventStore looked up in component.services by EventStore.class.
 */
package app.support;

import android.content.Context;

import javax.inject.Provider;

import app.di.AppComponent;
import store.EventStore;
import work.WorkScheduler;

public final class HelperFactory implements Provider {
  public final Context context;
  public final AppComponent component;

  public HelperFactory(AppComponent component, Context context) {
     super();
    this.component = component;
    this.context = context;
  }

  @Override
  public final Object get() {
    // The lookup result is cast, so a non-EventStore entry throws ClassCastException here.
    return new WorkScheduler(this.context, this.component.getStorage(), (EventStore)this.component.services.get(EventStore.class));
  }
}
