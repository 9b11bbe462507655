package app.di;

import android.content.Context;

import androidx.work.WorkerFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.inject.InjectorPlugin;
import app.inject.InjectorPluginSet;
import app.inject.InjectorPluginSetFactory;
import app.inject.PluginWorkerFactory;
import com.galtevex.app.onboarding.store.AppUserStageStore;
import com.galtevex.app.usage.app.AppDaysUsedRecorder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

/**
 * The app's object graph, written by hand in the form Dagger generates: it creates the generated
 * factories and providers, keeps the singletons and hands them to the Android components.
 */
public final class AppComponent {
    public final Context context;
    private final Provider<AppUserStageStore> appUserStageStoreProvider;
    private final Provider<AppDaysUsedRecorder> appDaysUsedRecorderProvider;
    private final Provider<InjectorPluginSet> injectorPluginSetProvider;
    private final Provider<WorkerFactory> workerFactoryProvider;

    public AppComponent(Context context) {
        this.context = context;
        Provider<AppUserStageStore> userStageStore = () -> new AppUserStageStore(context);
        this.appUserStageStoreProvider = DoubleCheck.provider(userStageStore);
        Provider<AppDaysUsedRecorder> daysUsedRecorder = () -> new AppDaysUsedRecorder(context);
        this.appDaysUsedRecorderProvider = DoubleCheck.provider(daysUsedRecorder);
        SetFactory<InjectorPlugin> plugins = SetFactory.<InjectorPlugin>builder(0, 0).build();
        this.injectorPluginSetProvider = DoubleCheck.provider(new InjectorPluginSetFactory(plugins));
        Provider<WorkerFactory> workerFactory = () -> new PluginWorkerFactory(injectorPluginSetProvider.get());
        this.workerFactoryProvider = DoubleCheck.provider(workerFactory);
    }

    public AppUserStageStore appUserStageStore() {
        return appUserStageStoreProvider.get();
    }

    public AppDaysUsedRecorder appDaysUsedRecorder() {
        return appDaysUsedRecorderProvider.get();
    }

    public WorkerFactory workerFactory() {
        return workerFactoryProvider.get();
    }

    /**
     * Injects each Activity, Fragment, Service and Worker through the factory bound to its class.
     */
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = Collections.emptyMap();
        return (AndroidInjector<Object>) (AndroidInjector<?>) DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }
}
