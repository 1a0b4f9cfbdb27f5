/*
 * Hands a dashboard screen five repositories through constructor injection and exposes them as
 * public properties. It adds no logic of its own.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.dashboard

import androidx.lifecycle.ViewModel
import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository
import com.lorsalia.nm.carsharing.environment.v3.parkinglot.ParkingLotRepository
import javax.inject.Inject

/**
 * Two of them, OnDemandCarRentalActionRepository and ParkingLotRepository, declare no members.
 */
class DashboardViewModel @Inject constructor(
    val accountActivitiesRepository: AccountActivitiesRepository,
    val carBookingRepository: CarBookingRepository,
    val onDemandCarRentalActionRepository: OnDemandCarRentalActionRepository,
    val chargingRepository: ChargePointsRepository,
    val parkingLotRepository: ParkingLotRepository,
) : ViewModel()
