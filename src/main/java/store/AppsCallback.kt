package store

import android.view.View
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.galtevex.app.market.AppMarket
import com.galtevex.app.market.MarketActivity
import com.techlastudio.bfbrowser.R
import ec.InstallClickListener
import ec.ShineAnimationListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The market list's answer: the apps go into the activity's adapter, which is attached to the
 * list, the progress bar goes, and the first app fills the featured card (its Install button opens
 * the app in the store, and the card's shine runs in a loop). A failure is only logged.
 */
class AppsCallback(private val activity: MarketActivity) : Callback<List<AppMarket>> {
    override fun onResponse(call: Call<List<AppMarket>>, response: Response<List<AppMarket>>) {
        val apps = response.body().orEmpty()
        val adapter = activity.adapter
        adapter.apps = apps
        activity.appRecycler.adapter = adapter
        adapter.notifyDataSetChanged()
        activity.progressBar.visibility = View.GONE

        val app = apps.firstOrNull() ?: return
        activity.appName.text = app.name
        activity.developer.text = app.developer
        activity.size.text = app.size
        activity.rating.text = activity.getString(R.string.rate_star, app.rating)
        Glide.with(activity).load(app.icon).into(activity.icon)
        Glide.with(activity).load(app.featureGraphic).into(activity.featuredGraphic)
        activity.btnInstall.setOnClickListener(InstallClickListener(activity, app))
        activity.rootAppCard.visibility = View.VISIBLE
        val shine = AnimationUtils.loadAnimation(activity, R.anim.market_shine)
        shine.setAnimationListener(ShineAnimationListener(activity, shine))
        activity.shine.startAnimation(shine)
    }

    override fun onFailure(call: Call<List<AppMarket>>, t: Throwable) {
        Timber.d(t)
    }
}
