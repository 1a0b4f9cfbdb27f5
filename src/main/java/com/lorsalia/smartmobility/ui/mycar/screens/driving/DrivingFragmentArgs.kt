/*
 * Reads and writes the driving screen's vehicle argument, under the same key the navigation
 * actions use.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable

data class DrivingFragmentArgs(
  val ownedVehicle: OwnedVehicleParcelable
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply { putParcelable("ownedVehicle", ownedVehicle) }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrivingFragmentArgs {
      // Sets the class loader so the app's parcelable class can be resolved when the bundle is
      // unparcelled; a missing vehicle throws IllegalArgumentException.
      bundle.setClassLoader(DrivingFragmentArgs::class.java.classLoader)
      val ownedVehicle = bundle.getParcelable<OwnedVehicleParcelable>("ownedVehicle")
          ?: throw IllegalArgumentException("Required argument \"ownedVehicle\" is missing and does not have an android:defaultValue")
      return DrivingFragmentArgs(ownedVehicle)
    }
  }
}
