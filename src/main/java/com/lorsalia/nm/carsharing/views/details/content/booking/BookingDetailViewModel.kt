/*
 * Gives a booking detail screen its four repositories through constructor injection and exposes
 * them as public properties. The class has no behaviour of its own.
 */
package com.lorsalia.nm.carsharing.views.details.content.booking

import androidx.lifecycle.ViewModel
import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenRepository
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository
import com.lorsalia.nm.carsharing.environment.v3.environmentsettings.EnvironmentSettingsRepository
import javax.inject.Inject

/**
 * A class of the same name in the trip detail package takes its repositories by field injection
 * instead.
 */
class BookingDetailViewModel @Inject constructor(
    val carBookingRepository: CarBookingRepository,
    val environmentSettingsRepository: EnvironmentSettingsRepository,
    val bluetoothTokenRepository: BluetoothTokenRepository,
    val chargePointsRepository: ChargePointsRepository,
) : ViewModel()
