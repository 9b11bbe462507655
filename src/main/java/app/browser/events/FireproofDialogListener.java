/*
 * A dialog button handler that passes the domain of a fixed FireproofWebsite to the browser tab
 * view model, which runs a FireproofDomainJob for that domain in its coroutine scope. Only the
 * domain string is used; no other field of the entity is read.
 */
package app.browser.events;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.galtevex.app.browser.BrowserTabFragment;

import fireproof.FireproofWebsite;

public final class FireproofDialogListener implements DialogInterface.OnClickListener {
    public final FireproofWebsite entity;
    public final BrowserTabFragment fragment;

    public FireproofDialogListener(BrowserTabFragment browserTabFragment, FireproofWebsite fireproofWebsite) {
        this.fragment = browserTabFragment;
        this.entity = fireproofWebsite;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index of the pressed button (i) is ignored, so any button wired to this listener
        // starts the job.
        BrowserTabFragment tabFragment = this.fragment;
        FireproofWebsite fireproofWebsite = this.entity;
        int i2 = BrowserTabFragment.COMPANION;
        ve.i_2.f(tabFragment, "this$0");
        ve.i_2.f(fireproofWebsite, "$fireproofWebsite");
        BrowserTabViewModel viewModel = tabFragment.getViewModel();
        String domain = fireproofWebsite.domain;
        viewModel.getClass();
        ve.i_2.f(domain, "domain");
        // Unlike EntityClickListener, no dispatcher is given here: the job starts on the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FireproofDomainJob(viewModel, domain, null));
    }
}
