/*
 * Holds six repositories for the trip booking detail. They are filled in by field injection rather
 * than through the constructor, and the class adds no logic.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.viaggi.detail

import androidx.lifecycle.ViewModel
import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository
import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenRepository
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository
import com.lorsalia.nm.carsharing.environment.v3.environmentsettings.EnvironmentSettingsRepository
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository
import javax.inject.Inject

/** Its repositories are injected into the fields, after construction. */
class BookingDetailViewModel : ViewModel() {
    /**
     * Each lateinit field stays unset until an injector fills it, and nothing in this class
     * triggers that. Reading a field beforehand throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var activitiesRepository: AccountActivitiesRepository
    @Inject lateinit var environmentSettingsRepository: EnvironmentSettingsRepository
    @Inject lateinit var carBookingRepository: CarBookingRepository
    @Inject lateinit var bluetoothTokenRepository: BluetoothTokenRepository
    @Inject lateinit var chargePointsRepository: ChargePointsRepository
    @Inject lateinit var onDemandCarRentalActionRepository: OnDemandCarRentalActionRepository
}
