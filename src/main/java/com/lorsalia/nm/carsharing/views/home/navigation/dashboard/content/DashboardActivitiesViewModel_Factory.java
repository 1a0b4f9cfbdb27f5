/*
 * Creates DashboardActivitiesViewModel objects for Dagger from five repositories: account
 * activities, car booking, on-demand rental action, parking lot and app role, passed to the
 * constructor in that order. The providers are captured once through create or the constructor.
 * Every get call resolves all five and runs newInstance, which yields a new view model per call.
 * Unlike DashboardViewModel's factory, this one has no charge points dependency and adds an
 * AppRoleRepository, the only dependency imported from the repositories package rather than
 * environment.v3.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content;

import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository;
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository;
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository;
import com.lorsalia.nm.carsharing.environment.v3.parkinglot.ParkingLotRepository;
import com.lorsalia.nm.carsharing.repositories.approle.AppRoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardActivitiesViewModel_Factory implements Factory<DashboardActivitiesViewModel> {
  private final Provider<AccountActivitiesRepository> accountActivitiesRepositoryProvider;

  private final Provider<CarBookingRepository> carBookingRepositoryProvider;

  private final Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider;

  private final Provider<ParkingLotRepository> parkingLotRepositoryProvider;

  /**
   * Comes from the repositories.approle package, not environment.v3, and is the last constructor
   * argument.
   */
  private final Provider<AppRoleRepository> appRoleRepositoryProvider;

  public DashboardActivitiesViewModel_Factory(
      Provider<AccountActivitiesRepository> accountActivitiesRepositoryProvider,
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider,
      Provider<ParkingLotRepository> parkingLotRepositoryProvider,
      Provider<AppRoleRepository> appRoleRepositoryProvider) {
    this.accountActivitiesRepositoryProvider = accountActivitiesRepositoryProvider;
    this.carBookingRepositoryProvider = carBookingRepositoryProvider;
    this.onDemandCarRentalActionRepositoryProvider = onDemandCarRentalActionRepositoryProvider;
    this.parkingLotRepositoryProvider = parkingLotRepositoryProvider;
    this.appRoleRepositoryProvider = appRoleRepositoryProvider;
  }

  @Override
  public DashboardActivitiesViewModel get() {
    // Arguments are evaluated left to right, so the app role provider is queried last; an
    // exception from any earlier provider means it is never asked.
    return newInstance(accountActivitiesRepositoryProvider.get(), carBookingRepositoryProvider.get(), onDemandCarRentalActionRepositoryProvider.get(), parkingLotRepositoryProvider.get(), appRoleRepositoryProvider.get());
  }

  public static DashboardActivitiesViewModel_Factory create(
      Provider<AccountActivitiesRepository> accountActivitiesRepositoryProvider,
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider,
      Provider<ParkingLotRepository> parkingLotRepositoryProvider,
      Provider<AppRoleRepository> appRoleRepositoryProvider) {
    // Keeps the same five-provider order as the constructor; building the factory resolves
    // nothing.
    return new DashboardActivitiesViewModel_Factory(accountActivitiesRepositoryProvider, carBookingRepositoryProvider, onDemandCarRentalActionRepositoryProvider, parkingLotRepositoryProvider, appRoleRepositoryProvider);
  }

  public static DashboardActivitiesViewModel newInstance(
      AccountActivitiesRepository accountActivitiesRepository,
      CarBookingRepository carBookingRepository,
      OnDemandCarRentalActionRepository onDemandCarRentalActionRepository,
      ParkingLotRepository parkingLotRepository, AppRoleRepository appRoleRepository) {
    // Each call builds a separate view model, so state held inside one is not seen by views that
    // got another from a different get call.
    return new DashboardActivitiesViewModel(accountActivitiesRepository, carBookingRepository, onDemandCarRentalActionRepository, parkingLotRepository, appRoleRepository);
  }
}
