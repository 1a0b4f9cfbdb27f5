/*
 * Fetches the vehicle's status notices and shows them in a list, with a shimmer while loading and
 * an icon and text when there are none. The view starts in the loading state. Once the fetch
 * returns or fails, showLoading clears that state, and the result alone decides between the list
 * and the empty views. Notices are plain strings, bound one per text row.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.carsharing.api.APIClientException
import com.lorsalia.smartmobility.di.smartMobilityUIComponent
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.databinding.StatusFragmentBinding
import com.lorsalia.smartmobility.ui.parcelers.ownedVehicleArgument
import kotlinx.coroutines.launch

/** The vehicle's status notices, or the empty-list views when it has none. */
class StatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StatusFragmentBinding.inflate(inflater, container, false)
        val adapter = NoticeListAdapter()
        binding.noticeListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.noticeListRecyclerView.adapter = adapter
        // Entering the loading state before the fetch starts hides the list and the empty views
        // until a result is known.
        showLoading(binding, true)

        viewLifecycleOwner.lifecycleScope.launch {
            val notices = try {
                smartMobilityUIComponent().statusRepository.fetchStatus(ownedVehicleArgument).notices
            } catch (e: APIClientException) {
                // The empty-list text is replaced by the exception's message, and the empty result
                // then brings up the empty views.
                binding.emptyListText.text = e.message
                emptyList()
            }
            showLoading(binding, false)
            adapter.submitList(notices)
            // A non-empty result shows only the list; an empty one, whether fetched or failed,
            // shows only the icon and text.
            binding.noticeListRecyclerView.visibility = if (notices.isEmpty()) View.GONE else View.VISIBLE
            binding.emptyListIcon.visibility = if (notices.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyListText.visibility = binding.emptyListIcon.visibility
        }
        return binding.root
    }

    private fun showLoading(binding: StatusFragmentBinding, isLoading: Boolean) {
        if (isLoading) binding.shimmer.startShimmer() else binding.shimmer.stopShimmer()
        // Ending the load only stops and hides the shimmer; the caller then sets the other views
        // itself.
        binding.noticeListShimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.noticeListRecyclerView.visibility = View.GONE
            binding.emptyListIcon.visibility = View.GONE
            binding.emptyListText.visibility = View.GONE
        }
    }

    private class NoticeListAdapter : ListAdapter<String, NoticeListAdapter.ViewHolder>(NoticeDiffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_only_view_holder, parent, false) as TextView)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = getItem(position)
        }

        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }

    private object NoticeDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A notice string is its own identity, so identical notices count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
