/*
 * Holds the charge point the sheet works on, and builds from it a directions link and the start or
 * stop arguments.
 */
package com.lorsalia.nm.carsharing.views.colonnine

import androidx.lifecycle.ViewModel
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.beans.v3.ChargingSessionOutput
import com.lorsalia.nm.carsharing.beans.v3.ColonninaArguments

/** The charge point of the sheet, and the user's charging session on it, if any. */
class ColonnineViewModel : ViewModel() {
    /**
     * Must be assigned before any getter or function here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colonninaSelected: ChargePointsOutput
    var sessionResult: ChargingSessionOutput? = null
    var personalSessionID: Long? = null

    /** A maps link that routes to the charge point. */
    val chargingStationAddress: String
        get() = "https://www.google.com/maps/dir/?api=1&destination=${colonninaSelected.locationLatitude},${colonninaSelected.locationLongitude}"

    /**
     * Both builders pass the same point as the selection and as a one-element list; this one uses
     * START and the next uses STOP. For the link, latitude 45.0 and longitude 9.0 give
     * destination=45.0,9.0.
     */
    fun createColonninaArguments() = ColonninaArguments(StatoRicarica.START, colonninaSelected, listOf(colonninaSelected))

    fun createStopChargingArguments() = ColonninaArguments(StatoRicarica.STOP, colonninaSelected, listOf(colonninaSelected))
}
