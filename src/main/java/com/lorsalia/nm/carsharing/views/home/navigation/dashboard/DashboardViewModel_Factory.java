/*
 * Supplies DashboardViewModel objects to Dagger by resolving five repositories and handing them to
 * the view model's constructor in a fixed order: account activities, car booking, on-demand rental
 * action, charge points, parking lot. create or the constructor captures the providers. get
 * resolves all five on each call and builds a fresh view model through newInstance. The charge
 * points dependency is named chargingRepository throughout this file even though its type is
 * ChargePointsRepository.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.dashboard;

import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository;
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository;
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository;
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository;
import com.lorsalia.nm.carsharing.environment.v3.parkinglot.ParkingLotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<AccountActivitiesRepository> accountActivitiesRepositoryProvider;

  private final Provider<CarBookingRepository> carBookingRepositoryProvider;

  private final Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider;

  /**
   * Typed ChargePointsRepository despite the charging name; it fills the fourth constructor slot.
   */
  private final Provider<ChargePointsRepository> chargingRepositoryProvider;

  private final Provider<ParkingLotRepository> parkingLotRepositoryProvider;

  public DashboardViewModel_Factory(
      Provider<AccountActivitiesRepository> accountActivitiesRepositoryProvider,
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider,
      Provider<ChargePointsRepository> chargingRepositoryProvider,
      Provider<ParkingLotRepository> parkingLotRepositoryProvider) {
    this.accountActivitiesRepositoryProvider = accountActivitiesRepositoryProvider;
    this.carBookingRepositoryProvider = carBookingRepositoryProvider;
    this.onDemandCarRentalActionRepositoryProvider = onDemandCarRentalActionRepositoryProvider;
    // Assignment order has no effect on behaviour; only the argument order in get and newInstance
    // must match the view model constructor.
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.parkingLotRepositoryProvider = parkingLotRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Providers are queried left to right on every call. With five arguments, a failure in the
    // fourth, charging, leaves the first three resolved values unused and returns nothing.
    return newInstance(accountActivitiesRepositoryProvider.get(), carBookingRepositoryProvider.get(), onDemandCarRentalActionRepositoryProvider.get(), chargingRepositoryProvider.get(), parkingLotRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<AccountActivitiesRepository> accountActivitiesRepositoryProvider,
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider,
      Provider<ChargePointsRepository> chargingRepositoryProvider,
      Provider<ParkingLotRepository> parkingLotRepositoryProvider) {
    // Only wraps the providers; no provider is queried until get is called.
    return new DashboardViewModel_Factory(accountActivitiesRepositoryProvider, carBookingRepositoryProvider, onDemandCarRentalActionRepositoryProvider, chargingRepositoryProvider, parkingLotRepositoryProvider);
  }

  public static DashboardViewModel newInstance(
      AccountActivitiesRepository accountActivitiesRepository,
      CarBookingRepository carBookingRepository,
      OnDemandCarRentalActionRepository onDemandCarRentalActionRepository,
      ChargePointsRepository chargingRepository, ParkingLotRepository parkingLotRepository) {
    // Passes chargingRepository as the view model's fourth argument, between the on-demand rental
    // action and parking lot repositories, and keeps no reference to the result.
    return new DashboardViewModel(accountActivitiesRepository, carBookingRepository, onDemandCarRentalActionRepository, chargingRepository, parkingLotRepository);
  }
}
