package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates the wrapped component's instance inside a trace section named after the component.
 */
public final class TracingComponent implements ComponentFactory {

    public final String traceName;
    public final Component delegate;

    public TracingComponent(final String traceName, final Component delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        final String traceName = this.traceName;
        final Component delegate = this.delegate;
        try {
            Trace.beginSection(traceName);
            return delegate.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
