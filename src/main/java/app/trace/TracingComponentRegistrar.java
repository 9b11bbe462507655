package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(final ComponentRegistrar registrar) {
        // The result keeps the registrar's order, one entry per component.
        final ArrayList<Component<?>> list = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();
            // Only named components get their factory wrapped for tracing
            if (name != null) {
                TracingComponentFactory tracingFactory = new TracingComponentFactory(name, component);
                // Rebuilds the component with every field copied except factory, which becomes the
                // tracing wrapper; the wrapper keeps the original component.
                component = component.withFactory(tracingFactory);
            }
            // Unnamed components are added unchanged.
            list.add(component);
        }
        return list;
    }
}
