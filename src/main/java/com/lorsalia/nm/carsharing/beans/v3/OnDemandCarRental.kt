/*
 * The rental entity and the request bodies for picking up and dropping off cars. The companion
 * factories turn a MapPosition into a Float Position and fill in fixed fields.
 */
package com.lorsalia.nm.carsharing.beans.v3

import androidx.room.Entity
import androidx.room.PrimaryKey
import it.lynx.connect.utils.TimeUtils
import it.lynx.maps_core.bean.MapPosition
import java.util.Date

/** A free-floating rental; stored as the rental action of a booking. */
@Entity(tableName = "rental_actions")
data class OnDemandCarRentalOutput(
    @PrimaryKey val rentalId: Long,
    val rentalState: String?,
    val pickupDate: Date?,
)

/**
 * A rental with its vehicle and pick-up lot, either of which may be absent.
 */
data class RentalBookingData(
    val car: OnDemandCarRentalOutput,
    val vehicle: VehicleOutput?,
    val pickUpParkingLot: ParkingLotOutput?,
)

enum class ActionSource { MOBILE_APP_TARGA }

enum class UnpluggedReason

data class Position(val latitude: Float, val longitude: Float, val accuracy: Int)

/**
 * Coordinates are narrowed to Float. Near 45 degrees a Float step is about 3.8e-6 degrees, roughly
 * 0.4 m. A missing accuracy is sent as 0.
 */
fun MapPosition.toPosition() = Position(latitude.toFloat(), longitude.toFloat(), accuracy?.toInt() ?: 0)

data class CarPickupInput(val plate: String?, val position: Position?) {
    companion object {
        /**
         * A null position stays null instead of becoming a zero Position.
         */
        fun create(plate: String?, position: MapPosition?) = CarPickupInput(plate, position?.toPosition())
    }
}

data class OnDemandCarRentalPickupInput(
    val plate: String?,
    val qrCode: String?,
    val position: Position?,
    val source: ActionSource,
    val requestTime: String?,
) {
    companion object {
        /**
         * Always sets source to MOBILE_APP_TARGA, and stamps requestTime from the device clock at
         * call time, formatted by TimeUtils with this pattern.
         */
        fun createDropOffRentalInput(position: MapPosition?, plate: String?, qrCode: String?) = OnDemandCarRentalPickupInput(
            plate, qrCode, position?.toPosition(), ActionSource.MOBILE_APP_TARGA,
            TimeUtils.dateToString(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)
        )
    }
}
