package app.trace;

import android.os.Trace;

import d8.b_2;
import d8.e_2;
import d8.s_2;

/**
 * Creates the wrapped component's instance inside a trace section named after the component.
 */
public final class TracingComponent implements e_2 {

    public final String traceName;
    public final b_2 delegate;

    public TracingComponent(final String traceName, final b_2 delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object b(final s_2 componentContainer) {
        final String traceName = this.traceName;
        final b_2 delegate = this.delegate;
        try {
            Trace.beginSection(traceName);
            return delegate.f.b(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
