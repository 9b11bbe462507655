package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import d8.b_2;
import d8.f_2;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements f_2 {

    @Override
    public final List<b_2<?>> a(final ComponentRegistrar registrar) {
        // The result keeps the registrar's order, one entry per component.
        final ArrayList<b_2<?>> list = new ArrayList<>();
        for (b_2<?> component : registrar.getComponents()) {
            String name = component.a;
            // Only named components get their factory wrapped for tracing
            if (name != null) {
                TracingComponent factory2 = new TracingComponent(name, component);
                // Rebuilds the component with every field copied except f, which becomes the
                // tracing wrapper; the wrapper keeps the original component.
                component = new b_2<>(name, component.b,
                        component.c, component.d,
                        component.e, factory2,
                        component.g);
            }
            // Unnamed components are added unchanged.
            list.add(component);
        }
        return list;
    }
}
