/*
 * Fills the proxy switcher's list from a Retrofit call: any response attaches the activity's
 * adapter to its list view and replaces the adapter's items, while a failed call is only logged.
 */
package app.proxy2

import com.galtevex.app.proxy.ProxySwitcherActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ProxyListCallback(private val activity: ProxySwitcherActivity) : Callback<List<ProxyItem>> {
    override fun onResponse(call: Call<List<ProxyItem>>, response: Response<List<ProxyItem>>) {
        activity.recyclerView.adapter = activity.adapter
        val adapter = activity.adapter
        // An error status or an empty body shows an empty list.
        adapter.proxies = response.body().orEmpty()
        // Redraws all rows, as the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    override fun onFailure(call: Call<List<ProxyItem>>, t: Throwable) {
        Timber.d(t)
    }
}
