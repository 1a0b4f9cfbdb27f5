/*
 * A Room row per vehicle; bluetoothEnabled defaults to false when the constructor omits it.
 */
package com.lorsalia.nm.carsharing.beans.v3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vehicles")
data class VehicleOutput(
    @PrimaryKey val vehicleId: Long,
    val name: String?,
    val model: String?,
    val plate: String?,
    val qrCode: String?,
    val fuelSupply: String?,
    val chargingState: String?,
    val bluetoothEnabled: Boolean = false,
) {
    /** The three lines of the vehicle's card: name, model, plate. */
    val firstLine get() = name
    /**
     * These getters have no backing fields, so Room stores no column for them.
     */
    val secondLine get() = model
    val thirdLine get() = plate
}
