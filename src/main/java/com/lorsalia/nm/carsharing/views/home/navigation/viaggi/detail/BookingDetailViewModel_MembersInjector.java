/*
 * Fills six repository fields of an already constructed BookingDetailViewModel from the
 * viaggi.detail package by field injection instead of through a constructor. create stores the
 * providers. injectMembers later resolves each provider once and hands the value to a static
 * injector that writes one field directly. The fields therefore have to be reachable from this
 * package, and each static injector can also be called by itself to set a single field. Calling
 * injectMembers again on the same instance overwrites all six fields with freshly resolved values.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.viaggi.detail;

import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository;
import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenRepository;
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository;
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository;
import com.lorsalia.nm.carsharing.environment.v3.environmentsettings.EnvironmentSettingsRepository;
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingDetailViewModel_MembersInjector implements MembersInjector<BookingDetailViewModel> {
  /**
   * Holds an AccountActivitiesRepository and feeds the view model's activitiesRepository field;
   * the shorter name does not match the type name.
   */
  private final Provider<AccountActivitiesRepository> activitiesRepositoryProvider;

  private final Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider;

  private final Provider<CarBookingRepository> carBookingRepositoryProvider;

  private final Provider<BluetoothTokenRepository> bluetoothTokenRepositoryProvider;

  private final Provider<ChargePointsRepository> chargePointsRepositoryProvider;

  private final Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider;

  public BookingDetailViewModel_MembersInjector(
      Provider<AccountActivitiesRepository> activitiesRepositoryProvider,
      Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider,
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<BluetoothTokenRepository> bluetoothTokenRepositoryProvider,
      Provider<ChargePointsRepository> chargePointsRepositoryProvider,
      Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider) {
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
    this.environmentSettingsRepositoryProvider = environmentSettingsRepositoryProvider;
    this.carBookingRepositoryProvider = carBookingRepositoryProvider;
    this.bluetoothTokenRepositoryProvider = bluetoothTokenRepositoryProvider;
    this.chargePointsRepositoryProvider = chargePointsRepositoryProvider;
    this.onDemandCarRentalActionRepositoryProvider = onDemandCarRentalActionRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers see only injectMembers and not the concrete
   * class.
   */
  public static MembersInjector<BookingDetailViewModel> create(
      Provider<AccountActivitiesRepository> activitiesRepositoryProvider,
      Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider,
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<BluetoothTokenRepository> bluetoothTokenRepositoryProvider,
      Provider<ChargePointsRepository> chargePointsRepositoryProvider,
      Provider<OnDemandCarRentalActionRepository> onDemandCarRentalActionRepositoryProvider) {
    return new BookingDetailViewModel_MembersInjector(activitiesRepositoryProvider, environmentSettingsRepositoryProvider, carBookingRepositoryProvider, bluetoothTokenRepositoryProvider, chargePointsRepositoryProvider, onDemandCarRentalActionRepositoryProvider);
  }

  @Override
  public void injectMembers(BookingDetailViewModel instance) {
    // Fields are set one after another in this order. If a provider throws partway through, the
    // fields before it are already set, and the ones after keep whatever value they held before.
    injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
    injectEnvironmentSettingsRepository(instance, environmentSettingsRepositoryProvider.get());
    injectCarBookingRepository(instance, carBookingRepositoryProvider.get());
    injectBluetoothTokenRepository(instance, bluetoothTokenRepositoryProvider.get());
    injectChargePointsRepository(instance, chargePointsRepositoryProvider.get());
    // The on-demand rental action repository is written last, so code that runs after
    // injectMembers returns sees all six fields set.
    injectOnDemandCarRentalActionRepository(instance, onDemandCarRentalActionRepositoryProvider.get());
  }

  /**
   * Each static injector does a plain field write with no checks, so passing null leaves that
   * field null.
   */
  public static void injectActivitiesRepository(BookingDetailViewModel instance,
      AccountActivitiesRepository activitiesRepository) {
    // The direct write depends on activitiesRepository not being private in
    // BookingDetailViewModel; making it private would stop this line compiling.
    instance.activitiesRepository = activitiesRepository;
  }

  public static void injectEnvironmentSettingsRepository(BookingDetailViewModel instance,
      EnvironmentSettingsRepository environmentSettingsRepository) {
    instance.environmentSettingsRepository = environmentSettingsRepository;
  }

  public static void injectCarBookingRepository(BookingDetailViewModel instance,
      CarBookingRepository carBookingRepository) {
    // Replaces any car booking repository already held by the instance; the old one is not
    // released or notified.
    instance.carBookingRepository = carBookingRepository;
  }

  public static void injectBluetoothTokenRepository(BookingDetailViewModel instance,
      BluetoothTokenRepository bluetoothTokenRepository) {
    // Sets only the Bluetooth token field and leaves the other five untouched, so it can be used
    // to swap one dependency, for example in a test.
    instance.bluetoothTokenRepository = bluetoothTokenRepository;
  }

  public static void injectChargePointsRepository(BookingDetailViewModel instance,
      ChargePointsRepository chargePointsRepository) {
    // Like the other injectors, this runs on the caller's thread and does not synchronise with
    // readers of the field.
    instance.chargePointsRepository = chargePointsRepository;
  }

  public static void injectOnDemandCarRentalActionRepository(BookingDetailViewModel instance,
      OnDemandCarRentalActionRepository onDemandCarRentalActionRepository) {
    // The last field set by injectMembers; it is typed OnDemandCarRentalActionRepository, the same
    // type DashboardViewModel receives through its constructor.
    instance.onDemandCarRentalActionRepository = onDemandCarRentalActionRepository;
  }
}
