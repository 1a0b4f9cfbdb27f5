/*
 * Enums for screen state, carried by BookingRentalArguments and RentalBookingBean.
 */
package com.lorsalia.nm.carsharing.beans.viewmodelconnection

enum class CarSharingType { Booking, FreeFloating }

enum class VehicleState { PICKUP, DROPOFF, CLOSED }
