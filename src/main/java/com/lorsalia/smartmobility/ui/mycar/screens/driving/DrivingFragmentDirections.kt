/*
 * Builds the navigation requests from the driving screen to the behaviour and trips screens. Each
 * private action carries the vehicle in a bundle under the shared key. The companion's factories
 * return these actions typed only as NavDirections.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable

class DrivingFragmentDirections private constructor() {
  private data class ActionDrivingFragmentToDrivingBehaviourFragment(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_drivingFragment_to_drivingBehaviourFragment

    /**
     * A new bundle is built on every call, so changes to one returned bundle do not reach the
     * next.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  private data class ActionDrivingFragmentToTripsFragment(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_drivingFragment_to_tripsFragment

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  companion object {
    fun actionDrivingFragmentToDrivingBehaviourFragment(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionDrivingFragmentToDrivingBehaviourFragment(ownedVehicle)

    fun actionDrivingFragmentToTripsFragment(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionDrivingFragmentToTripsFragment(ownedVehicle)
  }
}
