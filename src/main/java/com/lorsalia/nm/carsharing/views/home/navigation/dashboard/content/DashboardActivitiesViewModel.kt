/*
 * Collects five repositories for the dashboard activities content through constructor injection
 * and exposes them unchanged. No logic lives here.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content

import androidx.lifecycle.ViewModel
import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository
import com.lorsalia.nm.carsharing.environment.v3.parkinglot.ParkingLotRepository
import com.lorsalia.nm.carsharing.repositories.approle.AppRoleRepository
import javax.inject.Inject

/**
 * OnDemandCarRentalActionRepository, ParkingLotRepository and AppRoleRepository declare no
 * members, so injecting them yields empty instances.
 */
class DashboardActivitiesViewModel @Inject constructor(
    val accountActivitiesRepository: AccountActivitiesRepository,
    val carBookingRepository: CarBookingRepository,
    val onDemandCarRentalActionRepository: OnDemandCarRentalActionRepository,
    val parkingLotRepository: ParkingLotRepository,
    val appRoleRepository: AppRoleRepository,
) : ViewModel()
