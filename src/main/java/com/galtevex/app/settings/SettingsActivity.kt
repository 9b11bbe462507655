package com.galtevex.app.settings

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.browser.DefaultBrowserInfo
import app.defaultbrowser.DefaultBrowserDialog
import app.proxy.ProxyPreferences
import base.BaseActivity
import com.galtevex.app.search_engine.SearchEngine
import com.galtevex.app.search_engine.SearchEngineResponse
import com.google.gson.Gson
import com.techlastudio.bfbrowser.R
import ea.ParentFragment
import ea.SettingsFragment
import ea.ThemeFragment
import settings.ClearWhatOption
import settings.ClearWhenOption
import settings.SettingsDataStore

/**
 * The settings screen, opened by the browser's menu: one row per setting, showing its current value.
 * The search engine is picked from those the splash stored (ParentFragment), the default-browser
 * prompt shows as a dialog (DefaultBrowserDialog), what and when the app clears by itself are chosen
 * in SettingsFragment and the theme in ThemeFragment; this screen is the listener those dialogs call.
 */
class SettingsActivity : BaseActivity(), ParentFragment.Listener, SettingsFragment.Listener, ThemeFragment.Listener {

    /** Set by the component when setupActivity injects. */
    lateinit var settingsDataStore: SettingsDataStore

    /** Set by the component when setupActivity injects. */
    lateinit var defaultBrowserDetector: DefaultBrowserInfo

    private val gson = Gson()

    /** The engines the splash stored; none before it has. */
    private val searchEngines: List<SearchEngine>
        get() = ProxyPreferences.getSearchEngines()?.let { gson.fromJson(it, SearchEngineResponse::class.java)?.searchEngines }.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialogs, shown now or restored with the screen, call this screen.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is ParentFragment -> fragment.listener = this
                is SettingsFragment -> fragment.listener = this
                is ThemeFragment -> fragment.listener = this
            }
        }
        setupActivity(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setupToolbar(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.settingsSearchEngine).setOnClickListener {
            ParentFragment.newInstance(getString(R.string.settingsSearchEngine), searchEngines.map { it.name.orEmpty() }.toTypedArray())
                .show(supportFragmentManager, SEARCH_ENGINE_TAG)
        }
        findViewById<TextView>(R.id.setAsDefaultBrowserSetting).setOnClickListener {
            DefaultBrowserDialog().show(supportFragmentManager, DEFAULT_BROWSER_TAG)
        }
        findViewById<TextView>(R.id.automaticallyClearWhatSetting).setOnClickListener {
            SettingsFragment.newInstance(getString(R.string.settingsClearWhat), resources.getStringArray(R.array.settingsClearWhatOptions),
                settingsDataStore.automaticallyClearWhatOption.ordinal).show(supportFragmentManager, CLEAR_WHAT_TAG)
        }
        findViewById<TextView>(R.id.automaticallyClearWhenSetting).setOnClickListener {
            SettingsFragment.newInstance(getString(R.string.settingsClearWhen), resources.getStringArray(R.array.settingsClearWhenOptions),
                settingsDataStore.automaticallyClearWhenOption.ordinal).show(supportFragmentManager, CLEAR_WHEN_TAG)
        }
        findViewById<TextView>(R.id.lightThemeToggle).setOnClickListener {
            ThemeFragment.newInstance(NIGHT_MODES.indexOf(settingsDataStore.nightMode)).show(supportFragmentManager, THEME_TAG)
        }
    }

    /** Also back from the system's browser choice, which the default-browser row shows. */
    override fun onResume() {
        super.onResume()
        showValues()
    }

    private fun showValues() {
        val searchEngine = ProxyPreferences.getSearchEngineChoice()?.let { gson.fromJson(it, SearchEngine::class.java) }
        showValue(R.id.settingsSearchEngine, R.string.settingsSearchEngine, searchEngine?.name.orEmpty())
        showValue(R.id.setAsDefaultBrowserSetting, R.string.defaultBrowserTitle,
            getString(if (defaultBrowserDetector.isDefaultBrowser()) R.string.settingsDefaultBrowserSet else R.string.settingsDefaultBrowserNotSet))
        showValue(R.id.automaticallyClearWhatSetting, R.string.settingsClearWhat,
            resources.getStringArray(R.array.settingsClearWhatOptions)[settingsDataStore.automaticallyClearWhatOption.ordinal])
        showValue(R.id.automaticallyClearWhenSetting, R.string.settingsClearWhen,
            resources.getStringArray(R.array.settingsClearWhenOptions)[settingsDataStore.automaticallyClearWhenOption.ordinal])
        showValue(R.id.lightThemeToggle, R.string.themeTitle, resources.getStringArray(R.array.themes)[NIGHT_MODES.indexOf(settingsDataStore.nightMode)])
    }

    private fun showValue(rowId: Int, titleId: Int, value: String) {
        findViewById<TextView>(rowId).text = getString(R.string.settingsRow, getString(titleId), value)
    }

    /** The search engine picked: stored as the splash stores its default, for the tab's searches. */
    override fun onItemSelected(selectedId: Int) {
        ProxyPreferences.setSearchEngineChoice(gson.toJson(searchEngines[selectedId]))
        showValues()
    }

    /** What or when the app clears by itself, whichever dialog is open, confirmed. */
    override fun onConfirm(selectedId: Int) {
        if (supportFragmentManager.findFragmentByTag(CLEAR_WHAT_TAG) != null) {
            settingsDataStore.automaticallyClearWhatOption = ClearWhatOption.values()[selectedId]
        } else {
            settingsDataStore.automaticallyClearWhenOption = ClearWhenOption.values()[selectedId]
        }
        showValues()
    }

    /** A checked option counts once it is confirmed. */
    override fun onChange(selectedId: Int) = Unit

    /** A picked theme counts once it is confirmed. */
    override fun onSelect(selectedId: Int) = Unit

    /** The theme confirmed: stored, and applied to the app's screens. */
    override fun onConfirmed(context: Context?) {
        val theme = supportFragmentManager.findFragmentByTag(THEME_TAG) as ThemeFragment
        settingsDataStore.nightMode = NIGHT_MODES[theme.selectedId]
        showValues()
        AppCompatDelegate.setDefaultNightMode(settingsDataStore.nightMode)
    }

    companion object {
        private const val SEARCH_ENGINE_TAG = "searchEngine"
        private const val DEFAULT_BROWSER_TAG = "defaultBrowser"
        private const val CLEAR_WHAT_TAG = "clearWhat"
        private const val CLEAR_WHEN_TAG = "clearWhen"
        private const val THEME_TAG = "theme"

        /** The night modes of the themes' options (R.array.themes), in their order. */
        private val NIGHT_MODES = listOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
