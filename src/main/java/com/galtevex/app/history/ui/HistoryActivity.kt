/*
 * Shows the history list and turns the view model's events into navigation, dialogs and snackbars.
 * The view model's viewState LiveData drives render, which refills the adapter and reruns any
 * search in the box. The adapter and its menu popup hand every tap to the view model's events
 * LiveData as ShowItem, EditItem or DeleteItem, and onEvent acts on it, so each tap takes one
 * path: adapter, events, onEvent.
 */
package com.galtevex.app.history.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.galtevex.app.browser.BrowserActivity
import com.google.android.material.snackbar.Snackbar
import com.techlastudio.bfbrowser.R
import favicon.FaviconManager
import history.ActionClickListener
import history.HistoryEditDialog
import history.HistoryMenuPopup
import history.HistorySearchListener
import history.HistoryViewModel
import history.HistoryViewModel.HistoryEvent
import historydb.History

/**
 * The pages visited in the app, newest first, with a native ad: searched by title or url, each
 * opened in the browser by a tap, edited or removed from its menu (a removal's Undo adds the entry
 * back). The browser's menu starts it with a plain Intent.
 */
class HistoryActivity : BaseActivity() {

    /**
     * Lazy, so viewModelFactory is first asked for it in onCreate, after setupActivity has run;
     * the adapter and the edit dialogs share this one instance.
     */
    val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory()).get(HistoryViewModel::class.java)
    }

    private val adapter by lazy { HistoryAdapter(viewModel, viewModel.faviconManager) }
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, true)
        setContentView(R.layout.activity_history)
        setupToolbar(findViewById(R.id.toolbar))
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        searchView = findViewById(R.id.historySearch)
        // An edit dialog that outlived the screen (a configuration change) edits through this one.
        (supportFragmentManager.findFragmentByTag(EDIT_DIALOG_TAG) as? HistoryEditDialog)?.listener = viewModel
        viewModel.viewState.observe(this) { render(it) }
        viewModel.events.observe(this) { onEvent(it) }
    }

    private fun render(state: HistoryViewModel.ViewState) {
        // showHistory only toggles the placeholder; the list is filled from histories either way.
        findViewById<View>(R.id.emptyHistories).visibility = if (state.showHistory) View.GONE else View.VISIBLE
        searchView.visibility = if (state.enableSearch) View.VISIBLE else View.GONE
        adapter.items = state.histories
        // The whole list is swapped, so the adapter is told everything changed rather than which
        // rows did.
        adapter.notifyDataSetChanged()
        // A new listener per render, because it holds the list it filters; the old one would go on
        // searching the list from before this change.
        val search = HistorySearchListener(state.histories, adapter)
        searchView.setOnQueryTextListener(search)
        // A search under way goes on over the changed history.
        val query = searchView.query.toString()
        // An empty box means no filter, so the full list just set stays shown.
        if (query.isNotEmpty()) {
            search.onQueryTextChange(query)
        }
    }

    private fun onEvent(event: HistoryEvent) {
        when (event) {
            is HistoryEvent.ShowItem -> {
                // Opens the url in BrowserActivity by its class, and finish() closes this screen
                // once the page is sent there.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.item.url), this, BrowserActivity::class.java))
                finish()
            }
            is HistoryEvent.EditItem -> HistoryEditDialog.newInstance(event.item)
                .also { it.listener = viewModel }
                .show(supportFragmentManager, EDIT_DIALOG_TAG)
            is HistoryEvent.DeleteItem -> {
                // The entry is deleted before the snackbar shows, not when it times out, so its
                // action has to add the entry back rather than cancel a pending deletion.
                viewModel.delete(event.item)
                Snackbar.make(findViewById(R.id.historyRootView), R.string.history_entry_removed, Snackbar.LENGTH_LONG)
                    .setAction(R.string.history_readd, ActionClickListener(0, this, event.item))
                    .show()
            }
        }
    }

    /** The history entries; a tap opens one, its menu button shows its menu (HistoryMenuPopup). */
    class HistoryAdapter(
        private val viewModel: HistoryViewModel,
        private val faviconManager: FaviconManager
    ) : RecyclerView.Adapter<HistoryAdapter.EntryViewHolder>() {

        /**
         * Replaced wholesale by render; rows index into it directly, so it must not change without
         * notifying the adapter.
         */
        @JvmField
        var items: List<History> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder =
            EntryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false))

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            val history = items[position]
            // An entry without a title shows its url in the title's place.
            holder.title.text = if (history.title.isNullOrBlank()) history.url else history.title
            holder.url.text = history.url
            faviconManager.loadFavicon(history.url, holder.favicon)
            // Taps post to the view model's events LiveData on the main thread, where setting
            // value is allowed; onEvent then acts on them.
            holder.itemView.setOnClickListener { viewModel.events.value = HistoryEvent.ShowItem(history) }
            holder.menu.setOnClickListener { showMenu(it, history) }
        }

        private fun showMenu(anchor: View, history: History) {
            val popup = HistoryMenuPopup(LayoutInflater.from(anchor.context))
            popup.contentView.findViewById<View>(R.id.editHistory).setOnClickListener {
                // Dismissed before posting, so the popup is gone before the dialog or snackbar
                // appears.
                popup.dismiss()
                viewModel.events.value = HistoryEvent.EditItem(history)
            }
            popup.contentView.findViewById<View>(R.id.deleteHistory).setOnClickListener {
                popup.dismiss()
                viewModel.events.value = HistoryEvent.DeleteItem(history)
            }
            popup.showAsDropDown(anchor)
        }

        class EntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val favicon: ImageView = itemView.findViewById(R.id.historyFavicon)
            val title: TextView = itemView.findViewById(R.id.historyTitle)
            val url: TextView = itemView.findViewById(R.id.historyUrl)
            val menu: View = itemView.findViewById(R.id.historyMenu)
        }
    }

    companion object {
        const val STATE_ID = 0
        /**
         * The same tag shows the edit dialog and finds it again in onCreate after the screen is
         * recreated.
         */
        private const val EDIT_DIALOG_TAG = "HISTORY_EDIT_DIALOG"
    }
}
