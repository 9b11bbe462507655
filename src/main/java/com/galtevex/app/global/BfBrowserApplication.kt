package com.galtevex.app.global

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.di.AppComponent
import com.galtevex.app.utils.AppOpenManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The application: creates the app's component, applies the chosen theme, creates the app-open ads
 * and the process-lifecycle observers, and gives WorkManager the worker factory that runs the
 * injector plugins.
 */
class BfBrowserApplication : Application(), HasAndroidInjector, Configuration.Provider {

    lateinit var component: AppComponent

    lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = AppComponent(this)
        AppCompatDelegate.setDefaultNightMode(component.settingsDataStore().nightMode)
        appOpenManager = AppOpenManager(this)
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(component.appUserStageStore())
        lifecycle.addObserver(component.appDaysUsedRecorder())
        lifecycle.addObserver(component.tabsDbSanitizer())
        lifecycle.addObserver(component.appConfigurationSyncer())
        lifecycle.addObserver(component.notificationScheduler())
        lifecycle.addObserver(component.automaticDataClearer())
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()

    companion object {
        private lateinit var instance: BfBrowserApplication

        /**
         * The application context, for code that has no context of its own.
         */
        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
