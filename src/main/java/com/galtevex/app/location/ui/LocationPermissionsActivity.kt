/*
 * Lists the location permissions of each site, with the site favicons, and passes permission
 * changes from the list rows on to the view model. onCreate builds the toolbar and the recycler,
 * then observes the site permissions and the dialog events. It also stores in the view model state
 * whether fine location permission is granted. Any dialog that is showing is dismissed when the
 * activity is destroyed.
 */
package com.galtevex.app.location.ui

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.galtevex.app.browser.`R$id` as id
import com.techlastudio.bfbrowser.R
import events.DialogEventObserver
import favicon.FaviconManager
import observers.PermissionsObserver
import permissions.LocationPermissionsAdapter
import permissions.LocationPermissionsViewModel
import permissions.PermissionViewHolder
import sitepermissions.SitePermission

class LocationPermissionsActivity : BaseActivity(), PermissionViewHolder.Listener {

    /**
     * This must be set before onCreate reaches the adapter construction, or the lateinit access
     * throws.
     */
    lateinit var faviconManager: FaviconManager
    lateinit var adapter: LocationPermissionsAdapter
    /**
     * Dismissed in onDestroy so that a showing dialog does not outlive the activity.
     */
    var dialog: AlertDialog? = null
    private val viewCache = mutableMapOf<Int, View?>()
    val viewModel: LocationPermissionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory()).get(LocationPermissionsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, true)
        setContentView(R.layout.activity_location_permissions)
        val toolbar = findViewByIdCached(id.toolbar) as Toolbar
        setupToolbar(toolbar)

        // The adapter gets the view model, this activity as the row listener, and the favicon
        // manager.
        adapter = LocationPermissionsAdapter(viewModel, this, faviconManager)
        val recycler = findViewByIdCached(id.recycler) as RecyclerView
        recycler.adapter = adapter

        viewModel.sitePermissions.observe(this, PermissionsObserver(this, 4))
        viewModel.events.observe(this, DialogEventObserver(this, 2))

        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // If the state has no value yet, the safe call keeps it null and the granted flag is
        // dropped.
        viewModel.state.value = viewModel.state.value?.copy(isDeviceLocationEnabled = granted)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Only non-null views are cached, so an id that is missing is looked up again every time.
     */
    fun findViewByIdCached(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            view?.also { viewCache[resId] = it }
        }
        return view
    }

    /**
     * Called from the permission rows through PermissionViewHolder.Listener.
     */
    override fun onPermissionChanged(origin: String, permission: SitePermission) {
        viewModel.onPermissionChanged(origin, permission)
    }

}
