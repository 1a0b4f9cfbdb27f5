/*
 * Shows the protection screen as a single text view holding the vehicle's name.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.protection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.parcelers.ownedVehicleArgument

/** The protection screen: the vehicle it is about. */
class ProtectionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.text_only_view_holder, container, false) as TextView).apply {
            // The name comes from the navigation argument, so a missing argument throws here.
            text = ownedVehicleArgument.name
        }
}
