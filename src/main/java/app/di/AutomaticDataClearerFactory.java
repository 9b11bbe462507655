/*
 * Builds either an AutomaticDataClearer or an RxPixelSender, chosen by the id passed to the
 * constructor: 0 selects the clearer and any other value the pixel sender. The five provider
 * fields are resolved in order on each get() call, and their roles depend on the mode, as does
 * whether module is a StorageModule or a PixelModule. The static createRxPixelSender can also be
 * called directly with dependencies that are already resolved.
 */
package app.di;

import androidx.work.WorkManager;

import com.galtevex.app.fire.AutomaticDataClearer;
import com.galtevex.app.fire.DataClearerForegroundAppRestartPixel;
import com.galtevex.app.statistics.api.PixelService;
import com.galtevex.app.statistics.api.RxPixelSender;

import eb.AppInfo;
import statistics.PixelModule;
import storage.StorageModule;
import cleardata.ClearDataAction;
import clearing.DataClearerTimeKeeper;
import settings.SettingsDataStore;
import variants.VariantManager;
import statsdb.PendingPixelDao;
import statsdb.StatisticsDataStore;

public final class AutomaticDataClearerFactory implements od.c_2 {
    // Chosen by the constructor; selects which of the two objects get() builds.
    public final int id;
    public final je.a_2 clearDataActionProvider;
    public final je.a_2 dataClearerTimeKeeperProvider;
    /**
     * Cast to StorageModule when id is 0 and to PixelModule otherwise; a module of the wrong type
     * for the id gives a ClassCastException in get().
     */
    public final Object module;
    public final je.a_2 pixelProvider;
    public final je.a_2 settingsStoreProvider;
    public final je.a_2 workManagerProvider;

    /**
     * Provider order matters: in mode 0 they supply the work manager, settings store, clear data
     * action, time keeper and restart pixel; otherwise they supply the pixel service, statistics
     * store, variant manager, app info and pending pixel dao.
     */
    public AutomaticDataClearerFactory(Object module, je.a_2 workManagerProvider, je.a_2 settingsStoreProvider, je.a_2 clearDataActionProvider, je.a_2 dataClearerTimeKeeperProvider, je.a_2 pixelProvider, int id) {
        this.id = id;
        this.module = module;
        this.workManagerProvider = workManagerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.clearDataActionProvider = clearDataActionProvider;
        this.dataClearerTimeKeeperProvider = dataClearerTimeKeeperProvider;
        this.pixelProvider = pixelProvider;
    }

    public static RxPixelSender createRxPixelSender(PixelModule module, PixelService pixelService, StatisticsDataStore statisticsDataStore, VariantManager variantManager, AppInfo deviceInfo, PendingPixelDao pendingPixelDao) {
        // Throws NullPointerException for a null module; the module contributes nothing else to
        // the sender.
        module.getClass();
        ve.i_2.f(pixelService, "pixelService");
        ve.i_2.f(statisticsDataStore, "statisticsDataStore");
        ve.i_2.f(variantManager, "variantManager");
        ve.i_2.f(deviceInfo, "deviceInfo");
        ve.i_2.f(pendingPixelDao, "pendingPixelDao");
        // The arguments are reordered here: the sender takes deviceInfo first and pixelService
        // third.
        return new RxPixelSender(deviceInfo, variantManager, pixelService, pendingPixelDao, statisticsDataStore);
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                StorageModule instance = (StorageModule) this.module;
                // Every provider is resolved on each call, and a new clearer is constructed per
                // get(), whatever the providers themselves return.
                WorkManager workManager = (WorkManager) this.workManagerProvider.get();
                SettingsDataStore settingsDataStore = (SettingsDataStore) this.settingsStoreProvider.get();
                ClearDataAction clearDataAction = (ClearDataAction) this.clearDataActionProvider.get();
                DataClearerTimeKeeper dataClearerTimeKeeper = (DataClearerTimeKeeper) this.dataClearerTimeKeeperProvider.get();
                DataClearerForegroundAppRestartPixel dataClearerForegroundAppRestartPixel = (DataClearerForegroundAppRestartPixel) this.pixelProvider.get();
                instance.getClass();
                ve.i_2.f(workManager, "workManager");
                ve.i_2.f(settingsDataStore, "settingsDataStore");
                ve.i_2.f(clearDataAction, "clearDataAction");
                ve.i_2.f(dataClearerTimeKeeper, "dataClearerTimeKeeper");
                ve.i_2.f(dataClearerForegroundAppRestartPixel, "dataClearerForegroundAppRestartPixel");
                return new AutomaticDataClearer(workManager, settingsDataStore, clearDataAction, dataClearerTimeKeeper, dataClearerForegroundAppRestartPixel);
            default:
                return createRxPixelSender((PixelModule) this.module, (PixelService) this.workManagerProvider.get(), (StatisticsDataStore) this.settingsStoreProvider.get(), (VariantManager) this.clearDataActionProvider.get(), (AppInfo) this.dataClearerTimeKeeperProvider.get(), (PendingPixelDao) this.pixelProvider.get());
        }
    }
}
