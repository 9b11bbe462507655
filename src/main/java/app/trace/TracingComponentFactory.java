/*
 * Wraps another Firebase component's factory so that creating its instance shows up as a named
 * section in a system trace.
 */
package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates the wrapped component's instance inside a trace section named after the component.
 */
public final class TracingComponentFactory implements ComponentFactory {

    public final String traceName;
    public final Component delegate;

    public TracingComponentFactory(final String traceName, final Component delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        try {
            Trace.beginSection(traceName);
            // The finally block ends the section even when the delegate's factory throws, keeping
            // begin and end paired on this thread.
            return delegate.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
