/*
 * The adapter holds the current icon list. notifyChanges swaps the list in whole and redraws every
 * cell. Each bind shows the icon's drawable and label from its appIcon, marks it if it is
 * selected, and routes taps to the callback.
 */
package appicon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.techlastudio.bfbrowser.R

/** The grid of app icons, the chosen one marked; a tap on an icon goes to onIconClick. */
class AppIconAdapter(private val onIconClick: (ChangeIconViewModel.IconItem) -> Unit) :
    RecyclerView.Adapter<AppIconAdapter.IconViewHolder>() {

    private var items: List<ChangeIconViewModel.IconItem> = emptyList()

    fun notifyChanges(items: List<ChangeIconViewModel.IconItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder =
        IconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_icon, parent, false))

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.appIcon.icon)
        holder.icon.contentDescription = holder.itemView.context.getString(item.appIcon.label)
        // INVISIBLE rather than GONE keeps the marker's space, so a cell lays out the same whether
        // chosen or not.
        holder.selected.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        // The listener captures this bind's item, so a tap reports the icon as it was when the
        // cell was last bound.
        holder.itemView.setOnClickListener { onIconClick(item) }
    }

    class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val selected: View = itemView.findViewById(R.id.appIconSelected)
    }
}
