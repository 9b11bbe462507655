/*
 * Fetches a list of apps through a Retrofit MarketService call and shows them through
 * MarketAdapter. The callback receives this activity. Tapping an app opens its store page by
 * adding the package name to a link taken from a string resource. Views are bound by hand in
 * onCreate. The adapter is built lazily and shared by the property and by onCreate. Closing the
 * screen plays a slide-and-fade transition.
 */
package com.galtevex.app.market

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.techlastudio.bfbrowser.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import store.AppsCallback
import ec.MarketAdapter

class MarketActivity : BaseActivity() , MarketAdapter.OnAppClickListener {

    lateinit var toolbar: Toolbar
    lateinit var appRecycler: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var shine: View
    lateinit var rootAppCard: CardView
    lateinit var btnInstall: LinearLayout
    lateinit var appName: TextView
    lateinit var developer: TextView
    lateinit var size: TextView
    lateinit var rating: TextView
    lateinit var icon: ImageView
    lateinit var featuredGraphic: ImageView

    /**
     * Lazy, so the property getter and onCreate both get the same single instance.
     */
    private val adapterLazy = lazy {
        MarketAdapter()
    }

    /** The list's adapter, which AppsCallback fills and attaches. */
    val adapter: MarketAdapter
        get() = adapterLazy.value

    companion object {
        /** The request code the browser starts this screen with. */
        const val REQUEST_CODE = 1002
    }


    override fun finish() {
        super.finish()
        // Called after super.finish so that this exit animation replaces the default one.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.tab_anim_fade_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, true)
        setContentView(R.layout.activity_market)

        toolbar = findViewById(R.id.toolbar) as Toolbar
        progressBar = findViewById(R.id.progressbar) as ProgressBar
        appRecycler = findViewById(R.id.appRecycler) as RecyclerView

        shine = findViewById(R.id.shine) as View

        // app card
        rootAppCard = findViewById(R.id.rootAppCard) as CardView
        btnInstall = findViewById(R.id.btnInstall) as LinearLayout
        appName = findViewById(R.id.app_name) as TextView
        developer = findViewById(R.id.developer) as TextView
        size = findViewById(R.id.size) as TextView
        rating = findViewById(R.id.rating) as TextView
        icon = findViewById(R.id.icon) as ImageView
        featuredGraphic = findViewById(R.id.featuredGraphic) as ImageView


        setupToolbar(toolbar)

        val adapter = adapterLazy.value
        // Without this listener, taps never reach onAppSelected.
        adapter.listener = this

        // API CALL
        val service = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create())
            baseUrl("https://store.example")
        }.build().create(MarketService::class.java)
        // The call runs asynchronously, and AppsCallback handles the result or the failure.
        service.getApps().enqueue(AppsCallback(this))

    }

    fun openAppInStore(appPackageName: String?) {
        // Kotlin string concatenation turns a null package name into the text "null".
        val uri = Uri.parse(applicationContext.resources.getString(R.string.app_google_play_store_link) + appPackageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK starts the store view in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


    override fun onAppSelected(market: AppMarket) {
        openAppInStore(market.packageName)
    }


}
