/*
 * Toggles the dashboard's failure text from the failure flag, using GONE rather than INVISIBLE so
 * the hidden text takes no layout space.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.dashboard

import android.view.View
import androidx.lifecycle.Observer
import com.lorsalia.smartmobility.ui.databinding.DashboardFragmentBinding

/** Shows the dashboard's failure message while the last load has failed. */
class HasFailedObserver(private val binding: DashboardFragmentBinding) : Observer<Boolean> {
    override fun onChanged(hasFailed: Boolean) {
        binding.failureTextView.visibility = if (hasFailed) View.VISIBLE else View.GONE
    }
}
