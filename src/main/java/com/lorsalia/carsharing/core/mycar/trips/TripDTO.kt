/*
 * Wire format for one trip, decoded by kotlinx.serialization and turned into a Trip by toTrip.
 */
package com.lorsalia.carsharing.core.mycar.trips

import com.lorsalia.carsharing.api.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Both timestamps are decoded through InstantSerializer; measurementSystem becomes the mileage's
 * unit label.
 */
@Serializable
data class TripDTO(
    val formattedAddressBegin: String,
    val formattedAddressEnd: String,
    @Serializable(with = InstantSerializer::class) val dateBegin: Instant,
    @Serializable(with = InstantSerializer::class) val dateEnd: Instant,
    val drivingMileage: Float,
    val meanDrivingSpeed: Float,
    val measurementSystem: String,
)
