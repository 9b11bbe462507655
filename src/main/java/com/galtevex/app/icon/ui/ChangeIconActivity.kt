/*
 * Shows the app icons in a four-column grid, marks the icon saved in preferences as selected, and
 * reports taps to the view model. In onCreate the grid is set up and observers are attached to
 * state and events. An analytics event is recorded, and the state is then seeded with one IconItem
 * per AppIcon value. A tap on an icon goes through the adapter lambda into the events LiveData,
 * where EventObserver receives it.
 */
package com.galtevex.app.icon.ui

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appicon.AppIconAdapter
import appicon.ChangeIconViewModel
import appicon.IconItemDecoration
import base.BaseActivity
import com.galtevex.app.browser.`R$id` as id
import com.techlastudio.bfbrowser.R
import events.EventObserver
import icons.AppIcon
import observers.StateObserver

class ChangeIconActivity : BaseActivity() {

    /**
     * Holds views found by resource id. Only non-null results are stored, so an id that is missing
     * is searched for again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Created on first access, which happens either in onCreate or on the first icon tap.
     */
    val viewModel: ChangeIconViewModel by lazy {
        ViewModelProvider(this, viewModelFactory()).get(ChangeIconViewModel::class.java)
    }

    /**
     * Each tap sets the events LiveData directly, so it must happen on the main thread.
     */
    val adapter = AppIconAdapter { icon ->
        viewModel.events.value = ChangeIconViewModel.Event.SelectIcon(icon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, true)
        setContentView(R.layout.activity_app_icons)
        val toolbar = findViewByIdCached(id.toolbar) as Toolbar
        setupToolbar(toolbar)

        (findViewByIdCached(id.appIconsList) as RecyclerView?)!!.layoutManager = GridLayoutManager(this, 4)
        (findViewByIdCached(id.appIconsList) as RecyclerView?)!!.addItemDecoration(IconItemDecoration(this))
        (findViewByIdCached(id.appIconsList) as RecyclerView?)!!.adapter = adapter

        viewModel.state.observe(this, StateObserver(this, 3))
        viewModel.events.observe(this, EventObserver(this, 2))

        viewModel.analytics.track(AnalyticsEvent.CHANGE_APP_ICON_OPENED)

        val selected = viewModel.preferences.selectedAppIcon()
        val liveData = viewModel.state

        // If the stored key matches the third enum value, only the item at index 2 is flagged
        // true. If no key matches, every item is false.
        val items = AppIcon.values().map {
            if (it.key == selected.key) {
                ChangeIconViewModel.IconItem(it, true)
            } else {
                ChangeIconViewModel.IconItem(it, false)
            }
        }
        // The observers are already attached at this point, so StateObserver gets this list right
        // away.
        liveData.value = ChangeIconViewModel.ViewState(items)
    }

    fun findViewByIdCached(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            view?.also { viewCache[resId] = it }
        }
        return view
    }
}
