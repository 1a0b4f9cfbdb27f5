/*
 * Checks where each dashboard section leads: Status, Emergency and Protection open with the
 * selected vehicle, and Driving opens a screen chosen by the vehicle's roles.
 */
package com.lorsalia.smartmobility

import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.parcelers.OwnedVehicleParcelable
import org.junit.Assert.assertEquals
import org.junit.Test

class SectionNavigationTest : MyCarTest() {
    /**
     * Each call launches afresh, with a new component and activity, so one test can try several
     * role sets.
     */
    private fun destinationAfterOpening(section: String, vararg roles: String): Int {
        launch(vehicle("v1", "Panda", *roles))
        openSection(section)
        return navController.currentDestination!!.id
    }

    @Test
    fun statusEmergencyAndProtectionOpenWithTheSelectedVehicle() {
        launch(vehicle("v1", "Panda"))
        for ((section, destination) in listOf("Status" to R.id.fragmentStatus, "Emergency" to R.id.fragmentEmergency, "Protection" to R.id.fragmentProtection)) {
            openSection(section)
            assertEquals(destination, navController.currentDestination!!.id)
            assertEquals("Panda", navController.currentBackStackEntry!!.arguments!!.getParcelable<OwnedVehicleParcelable>("ownedVehicle")!!.wrapped.name)
            // Goes back to the dashboard before the next section; openSection waits for its list.
            navController.popBackStack()
        }
    }

    @Test
    fun drivingOpensTheScreenThatTheRolesAllow() {
        assertEquals(R.id.fragmentDriving, destinationAfterOpening("Driving", "DRIVING_BEHAVIOUR", "TRIPS"))
        assertEquals(R.id.drivingBehaviourFragment, destinationAfterOpening("Driving", "DRIVING_BEHAVIOUR"))
        assertEquals(R.id.tripsFragment, destinationAfterOpening("Driving", "TRIPS"))
        // With neither role, Driving leaves the dashboard showing.
        assertEquals(R.id.mycarDashboard, destinationAfterOpening("Driving"))
    }
}
