/*
 * Argument holders: BookingRentalArguments for a booking or rental screen, RentalBookingBean
 * pairing a rental with its state, and ActiveChargingSessionBean, the only one that is
 * Java-serializable. In BookingRentalArguments, parameters without defaults follow defaulted ones,
 * so skipping a default needs named arguments.
 */
package com.lorsalia.nm.carsharing.beans

import com.lorsalia.nm.carsharing.beans.v3.CarPickupInput
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.beans.v3.ColonninaArguments
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalPickupInput
import com.lorsalia.nm.carsharing.beans.v3.UnpluggedReason
import com.lorsalia.nm.carsharing.beans.viewmodelconnection.CarSharingType
import com.lorsalia.nm.carsharing.beans.viewmodelconnection.VehicleState
import java.io.Serializable

/** What the pick-up and drop-off screens of a booking or rental are opened with. */
data class BookingRentalArguments(
    val state: VehicleState,
    val carSharingType: CarSharingType,
    val bookingId: Long? = null,
    val rentalId: Long? = null,
    val car: OnDemandCarRentalOutput? = null,
    val pickUpRequest: CarPickupInput? = null,
    val dropOffRequest: OnDemandCarRentalPickupInput? = null,
    val vehicleFuelSupply: String?,
    val vehicleBluetoothEnabled: Boolean?,
    val bluetoothToken: BluetoothToken?,
    val chargingState: String?,
    val chargingStatePresent: Boolean,
    val pluggedInPlciy: String?,
    val activeState: VehicleState? = null,
    val chargingSessionRequestCode: Int,
    val notPluggedRequestCode: Int,
) {
    /**
     * This is a body property, so equals and copy ignore it, and a copied instance starts with
     * null.
     */
    var notPluggedInMotivation: UnpluggedReason? = null
}

data class RentalBookingBean(val state: VehicleState, val rental: OnDemandCarRentalOutput, val rentalInProgress: Boolean)

/**
 * Java serialization also writes the list and the station objects, so ChargePointsOutput and
 * ColonninaArguments must stay Serializable, as they are declared.
 */
data class ActiveChargingSessionBean(
    val sessionId: Int?,
    val chargePointsList: List<ChargePointsOutput>?,
    val connectorCode: String?,
    val chargingStationSelected: ColonninaArguments?,
) : Serializable
