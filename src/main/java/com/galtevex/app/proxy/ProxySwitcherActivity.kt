/*
 * Lets the user pick a proxy from a list fetched over HTTP and hands it back to the caller as an
 * activity result. onCreate builds a Retrofit client with a Gson converter and enqueues getProxies
 * with a ProxyListCallback given this activity. It also sets this activity as the adapter's click
 * listener. A click puts the chosen item under the key "proxy", sets RESULT_OK and finishes.
 */
package com.galtevex.app.proxy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.techlastudio.bfbrowser.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.proxy2.ProxyAdapter
import app.proxy2.ProxyItem
import app.proxy2.ProxyListCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProxySwitcherActivity: BaseActivity(), CoroutineScope, ProxyAdapter.ProxyClickListener {

    lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    /**
     * Built lazily on first access through AdapterSupplier.
     */
    val adapter by lazy(AdapterSupplier::invoke)

    private val job = Job()

    /**
     * Coroutines in this scope run on the main thread and are cancelled when job is cancelled in
     * onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onProxyClicked(proxy: ProxyItem) {
        val bundle = Bundle()
        // Serialized into the result bundle, so the caller reads it back under this same key.
        bundle.putSerializable("proxy", proxy)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun finish() {
        super.finish()
        // Applied after every finish, whether after a pick or otherwise, so each close uses this
        // slide and fade.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.tab_anim_fade_out);
    }

    private object AdapterSupplier: kotlin.jvm.functions.Function0<ProxyAdapter> {
        override operator fun invoke(): ProxyAdapter =
            ProxyAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, true)
        setContentView(R.layout.activity_proxy_switcher)
        recyclerView = findViewById(R.id.proxyRecycler)
        toolbar = findViewById(R.id.toolbar)

        adapter.listener = this
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://repo.example/")
            .build()
        val service = retrofit.create(ProxyService::class.java)
        val call = service.getProxies()
        call.enqueue(ProxyListCallback(this))
        setupToolbar(toolbar)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
