/*
 * TabSwitcherActivity feeds the adapter from the tab repository: update takes each new tab list,
 * selectedTabId takes the selected tab's id, and either change rebinds every row. Each row reports
 * taps back through Listener, which the activity implements.
 */
package com.galtevex.app.tabs.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.preview.PreviewPersister
import com.techlastudio.bfbrowser.R
import tabs.TabEntity

/**
 * The open tabs, each with its preview and title; a tap selects it, its close button closes it.
 */
class TabSwitcherAdapter(
    private val previewPersister: PreviewPersister,
    private val listener: Listener,
) : RecyclerView.Adapter<TabSwitcherAdapter.TabViewHolder>() {

    interface Listener {
        fun onTabSelected(tab: TabEntity)

        fun onTabClosed(tab: TabEntity)
    }

    var tabs: List<TabEntity> = emptyList()
        private set

    /**
     * Any row may gain or lose the highlight, so a change redraws them all.
     */
    var selectedTabId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun update(tabs: List<TabEntity>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        TabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false))

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        // Falls back from the title to the url, then to the new-tab string.
        holder.title.text = tab.title ?: tab.url ?: holder.itemView.context.getString(R.string.browserNewTab)
        holder.itemView.isSelected = tab.tabId == selectedTabId
        // With no preview file this is null, and so it is when the file cannot be decoded; a null
        // bitmap empties the image view, so no preview from the row's earlier tab stays.
        val preview = tab.tabPreviewFile?.let { BitmapFactory.decodeFile(previewPersister.previewFilePath(tab.tabId, it)) }
        holder.preview.setImageBitmap(preview)
        // Both clicks pass the tab bound here, and a rebind replaces them.
        holder.itemView.setOnClickListener { listener.onTabSelected(tab) }
        holder.close.setOnClickListener { listener.onTabClosed(tab) }
    }

    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.tabPreview)
        val title: TextView = view.findViewById(R.id.title)
        val close: Button = view.findViewById(R.id.close)
    }
}
