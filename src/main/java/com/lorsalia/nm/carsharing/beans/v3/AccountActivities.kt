/*
 * Carries the user's current rental and booking and the available ones, each of which may be null;
 * the Output subclass adds rental checks.
 */
package com.lorsalia.nm.carsharing.beans.v3

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user's current activities: at most one of each kind. */
open class AccountActivityData(
    val rental: RentalBookingData?,
    val booking: CarBookingData?,
    val availableRental: RentalBookingData?,
    val availableBooking: CarBookingData?,
)

class AccountActivitiesOutput(
    rental: RentalBookingData?,
    booking: CarBookingData?,
    availableRental: RentalBookingData?,
    availableBooking: CarBookingData?,
) : AccountActivityData(rental, booking, availableRental, availableBooking) {
    fun isRentalInProgress() = rental != null

    /**
     * A null rental makes the left side null, which never equals a Long, so the answer is false.
     */
    fun isRentalInProgress(rentalId: Long) = rental?.car?.rentalId == rentalId
}

enum class UserState { ACTIVATED, DISABLED }

data class SuitabilityOutput(val suitable: Boolean?, val userState: UserState?)

/**
 * One row per language: inserting a language that is already stored replaces its row.
 */
@Entity(tableName = "app_dictionary")
data class AppDictionaryOutput(@PrimaryKey val language: String, val version: Int)
