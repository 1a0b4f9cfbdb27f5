/*
 * Shows the dashboard's sections as grid cards and lays them out two per row. DashboardAdapter
 * inflates one card per Section and binds its title string resource. DashboardSpanSizeLookup reads
 * the adapter's current item count so that only an odd last card is widened.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.smartmobility.ui.R

/** The dashboard's section cards; a click hands the card's Section to onItemClick. */
class DashboardAdapter(private val onItemClick: (Section) -> Unit) :
    ListAdapter<Section, DashboardAdapter.ViewHolder>(SectionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dashboard_section_view_holder, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = getItem(position)
        holder.title.setText(section.title)
        // The listener captures the Section bound here, so a recycled holder reports whichever
        // section it was last bound to.
        holder.itemView.setOnClickListener { onItemClick(section) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.sectionTitle)!!
    }

    private object SectionDiffCallback : DiffUtil.ItemCallback<Section>() {
        /**
         * A Section is an enum constant, so identity and content are both plain equality.
         */
        override fun areItemsTheSame(oldItem: Section, newItem: Section) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Section, newItem: Section) = oldItem == newItem
    }
}

/** Two cards a row; an odd last card fills its row alone. */
class DashboardSpanSizeLookup(private val adapter: DashboardAdapter) : GridLayoutManager.SpanSizeLookup() {
    /**
     * With five cards, position 4 gets span 2 and positions 0 to 3 get 1; with four cards, every
     * card gets 1.
     */
    override fun getSpanSize(position: Int) =
        if (adapter.itemCount % 2 == 1 && position == adapter.itemCount - 1) 2 else 1
}
