/*
 * A click handler that hands a FireproofWebsite entity to the browser tab view model by starting a
 * FireproofEntityJob for it in the view model's scope. The entity is fixed when the listener is
 * built, so each listener acts on one website.
 */
package app.browser.events;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.galtevex.app.browser.BrowserTabFragment;

import fireproof.FireproofWebsite;

public final class EntityClickListener implements View.OnClickListener {
    public final FireproofWebsite entity;
    public final BrowserTabFragment fragment;

    public EntityClickListener(BrowserTabFragment browserTabFragment, FireproofWebsite fireproofWebsite) {
        this.fragment = browserTabFragment;
        this.entity = fireproofWebsite;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BrowserTabFragment tabFragment = this.fragment;
        FireproofWebsite fireproofWebsite = this.entity;
        int i = BrowserTabFragment.COMPANION;
        ve.i_2.f(tabFragment, "this$0");
        ve.i_2.f(fireproofWebsite, "$entity");
        BrowserTabViewModel viewModel = tabFragment.getViewModel();
        viewModel.getClass();
        // Runs on the dispatcher from viewModel.dispatchers.io() instead of the scope's default
        // one. Like any viewModelScope job, it is cancelled if the view model is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatchers.io(), CoroutineStart.DEFAULT, new FireproofEntityJob(viewModel, fireproofWebsite, null));
    }
}
