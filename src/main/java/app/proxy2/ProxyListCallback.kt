package app.proxy2

import com.galtevex.app.proxy.ProxyItem
import com.galtevex.app.proxy.ProxySwitcherActivity
import coroutines.b0_2
import coroutines.b_2
import coroutines.d_2

class ProxyListCallback(private val activity: ProxySwitcherActivity) : d_2 {
    override fun b(call: b_2, response: b0_2) {
        activity.proxyRecycler.adapter = activity.adapter
        val adapter = activity.adapter
        adapter.proxies = response.b as List<ProxyItem>
        // The whole list is replaced without per-item change info, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun a(call: b_2, t: Throwable) {
        ug.a_2.b.d(t)
    }
}
