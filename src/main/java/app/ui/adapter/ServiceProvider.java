/*
 * Supplies one of six dependency-injection bindings, chosen by an index fixed at construction: a
 * variant store, an app-enjoyment creation observer, a configured Retrofit instance, an app file
 * cleaner, the WorkManager instance, or a history view-model factory. Each call to get pulls its
 * inputs from the two dependency providers, casts them to the types its case expects, rejects
 * nulls, and builds or fetches the result; nothing is cached in this class. The four-argument
 * constructor pairs an index with a module object, while the three-argument one fixes the history
 * binding and keeps a third provider in the module field.
 */
package app.ui.adapter;

import com.squareup.moshi.Moshi;

import android.content.Context;

import modules.AppEnjoymentModule;
import com.galtevex.app.global.rating.AppEnjoymentAppCreationObserver;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import modules.AppModule;

import prompt.AppEnjoymentPromptEmitter;
import prompt.PromptTypeDecider;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import results.ResultConverterFactory;

import app.file.FileDeleter;

import cleanup.AppFileCleaner;

import androidx.work.WorkerFactory;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import network.NetworkModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import variantstore.VariantStore;

import variants.VariantManager;

import history.HistoryViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements Factory {
    /**
     * Any value other than 0 to 4 reaches the default branch, which needs module to be a Provider.
     */
    public final int providerIndex;
    /**
     * Holds a module object for indices 0 to 4, or a third Provider for index 5.
     */
    public final Object module;
    public final Provider firstDependency;
    public final Provider secondDependency;

    /**
     * The index, module and providers must match the casts in that case, or get throws
     * ClassCastException.
     */
    public ServiceProvider(Object obj, Provider provider, Provider provider2, int i) {
        this.providerIndex = i;
        this.module = obj;
        this.firstDependency = provider;
        this.secondDependency = provider2;
    }

    @Override // factory.Supplier
    public final Object get() {
        // The index chosen at construction selects which binding this instance provides.
        switch (this.providerIndex) {
            // The context comes from the first provider and the variant manager from the second.
            case 0:
                Object obj = this.module;
                Object obj2 = this.firstDependency.get();
                VariantManager variantManager = (VariantManager) this.secondDependency.get();
                AppModule appModule = (AppModule) obj;
                // getClass throws NullPointerException on a null module, so a missing module fails
                // here.
                appModule.getClass();
                Context context = (Context) obj2;
                // Throws with the named parameter if the provider returned null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(variantManager, "variantManager");
                return new VariantStore(context, variantManager);
            // The emitter comes from the first provider and the decider from the second.
            case 1:
                Object obj3 = this.module;
                Object obj4 = this.firstDependency.get();
                AppEnjoymentPromptEmitter appEnjoymentPromptEmitter = (AppEnjoymentPromptEmitter) obj4;
                Object obj5 = this.secondDependency.get();
                PromptTypeDecider promptTypeDecider = (PromptTypeDecider) obj5;
                AppEnjoymentModule appEnjoymentModule = (AppEnjoymentModule) obj3;
                appEnjoymentModule.getClass();
                Intrinsics.checkNotNullParameter(appEnjoymentPromptEmitter, "appEnjoymentPromptEmitter");
                Intrinsics.checkNotNullParameter(promptTypeDecider, "promptTypeDecider");
                return new AppEnjoymentAppCreationObserver(appEnjoymentPromptEmitter, promptTypeDecider);
            case 2:
                Object obj6 = this.module;
                Object obj7 = this.firstDependency.get();
                OkHttpClient okHttpClient = (OkHttpClient) obj7;
                Object obj8 = this.secondDependency.get();
                Moshi moshi = (Moshi) obj8;
                NetworkModule networkModule = (NetworkModule) obj6;
                networkModule.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                // Each call builds a new Retrofit instance around the shared client and Moshi.
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://www.google.com/");
                builder.client(okHttpClient);
                // Converter factories are tried in the order added, so later ones see only the
                // types that earlier ones decline.
                builder.addConverterFactory(ScalarsConverterFactory.create());
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                builder.addConverterFactory(MoshiConverterFactory.create(moshi));
                builder.addConverterFactory(ResultConverterFactory.create());
                return builder.build();
            // The context comes from the first provider and the file deleter from the second.
            case 3:
                Object obj9 = this.module;
                Object obj10 = this.firstDependency.get();
                FileDeleter fileDeleter = (FileDeleter) this.secondDependency.get();
                AppModule appModule2 = (AppModule) obj9;
                appModule2.getClass();
                Context context2 = (Context) obj10;
                Intrinsics.checkNotNullParameter(context2, "context");
                Intrinsics.checkNotNullParameter(fileDeleter, "fileDeleter");
                return new AppFileCleaner(context2, fileDeleter);
            case 4:
                Object obj11 = this.module;
                Object obj12 = this.firstDependency.get();
                WorkerFactory workerFactory = (WorkerFactory) this.secondDependency.get();
                AppModule appModule3 = (AppModule) obj11;
                appModule3.getClass();
                Context context3 = (Context) obj12;
                Intrinsics.checkNotNullParameter(context3, "context");
                Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
                new Configuration.Builder().build();
                // Returns the process-wide WorkManager for this context rather than a new object.
                WorkManager workManager = WorkManager.getInstance(context3);
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
                return workManager;
            default:
                Provider provider = this.secondDependency;
                // Method references are passed instead of resolved values, so each dependency is
                // fetched only when the factory asks for it; with the three-argument constructor
                // the second one is a DoubleCheck and yields one shared instance.
                return new HistoryViewModelFactory((je.a_2) this.firstDependency::get, (je.a_2) provider::get, (je.a_2) ((Provider) this.module)::get);
        }
    }

    /**
     * Fixes index 5 for the history binding; get casts the module field back to a Provider.
     */
    public ServiceProvider(Provider provider, DoubleCheck lazyProvider, Provider provider2) {
        this.providerIndex = 5;
        this.firstDependency = provider;
        this.secondDependency = lazyProvider;
        this.module = provider2;
    }
}
