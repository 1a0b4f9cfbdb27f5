/*
 * Builds the navigation requests that leave the dashboard for each subsection screen. Each private
 * action pairs a navigation action id with a bundle holding the chosen vehicle. Callers get these
 * actions only as NavDirections through the companion's factories, since the outer class cannot be
 * instantiated. Every action stores the vehicle under the same key, which the destination screens
 * read back.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable

class DashboardFragmentDirections private constructor() {
  /**
   * As data classes, two actions for equal vehicles compare equal, and the bundle is rebuilt on
   * every getArguments call.
   */
  private data class ActionMycarDashboardToFragmentStatus(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mycarDashboard_to_fragmentStatus

    /**
     * The key must match the one DrivingFragmentArgs.fromBundle and Fragment.ownedVehicleArgument
     * read, or the destination throws when it reads its vehicle.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  private data class ActionMycarDashboardToFragmentEmergency(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mycarDashboard_to_fragmentEmergency

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  private data class ActionMycarDashboardToFragmentProtection(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mycarDashboard_to_fragmentProtection

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  private data class ActionMycarDashboardToFragmentDriving(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mycarDashboard_to_fragmentDriving

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  /**
   * This action and the next use the dashboard's shorter action-id prefix, but their target
   * screens read the same vehicle key.
   */
  private data class ActionDashboardToDrivingBehaviourFragment(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_dashboard_to_drivingBehaviourFragment

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  private data class ActionDashboardToTripsFragment(
    val ownedVehicle: OwnedVehicleParcelable
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_dashboard_to_tripsFragment

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }
  }

  /**
   * Each factory takes the vehicle to carry and returns a fresh action; the NavDirections return
   * type hides which concrete action class it is.
   */
  companion object {
    fun actionMycarDashboardToFragmentStatus(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionMycarDashboardToFragmentStatus(ownedVehicle)

    fun actionMycarDashboardToFragmentEmergency(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionMycarDashboardToFragmentEmergency(ownedVehicle)

    fun actionMycarDashboardToFragmentProtection(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionMycarDashboardToFragmentProtection(ownedVehicle)

    fun actionMycarDashboardToFragmentDriving(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionMycarDashboardToFragmentDriving(ownedVehicle)

    fun actionDashboardToDrivingBehaviourFragment(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionDashboardToDrivingBehaviourFragment(ownedVehicle)

    fun actionDashboardToTripsFragment(ownedVehicle: OwnedVehicleParcelable): NavDirections =
        ActionDashboardToTripsFragment(ownedVehicle)
  }
}
