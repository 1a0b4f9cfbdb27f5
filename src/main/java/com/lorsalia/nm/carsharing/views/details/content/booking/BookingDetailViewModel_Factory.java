/*
 * Builds BookingDetailViewModel objects for Dagger by taking one repository from each of four
 * providers and passing them to the view model's constructor. The providers are stored once,
 * through the public constructor or create. Each later get call then asks every provider again and
 * builds a new view model. newInstance is the shared construction step, and it can be used
 * directly when the four repositories are already at hand.
 */
package com.lorsalia.nm.carsharing.views.details.content.booking;

import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenRepository;
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository;
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository;
import com.lorsalia.nm.carsharing.environment.v3.environmentsettings.EnvironmentSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDetailViewModel_Factory implements Factory<BookingDetailViewModel> {
  /**
   * Providers are kept instead of resolved values, so each repository is fetched when get runs
   * rather than when the factory is built.
   */
  private final Provider<CarBookingRepository> carBookingRepositoryProvider;

  private final Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider;

  private final Provider<BluetoothTokenRepository> bluetoothTokenRepositoryProvider;

  private final Provider<ChargePointsRepository> chargePointsRepositoryProvider;

  public BookingDetailViewModel_Factory(
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider,
      Provider<BluetoothTokenRepository> bluetoothTokenRepositoryProvider,
      Provider<ChargePointsRepository> chargePointsRepositoryProvider) {
    this.carBookingRepositoryProvider = carBookingRepositoryProvider;
    this.environmentSettingsRepositoryProvider = environmentSettingsRepositoryProvider;
    this.bluetoothTokenRepositoryProvider = bluetoothTokenRepositoryProvider;
    this.chargePointsRepositoryProvider = chargePointsRepositoryProvider;
  }

  @Override
  public BookingDetailViewModel get() {
    // Java evaluates arguments left to right, so car booking is resolved first and charge points
    // last; if any provider throws, no view model is created.
    return newInstance(carBookingRepositoryProvider.get(), environmentSettingsRepositoryProvider.get(), bluetoothTokenRepositoryProvider.get(), chargePointsRepositoryProvider.get());
  }

  public static BookingDetailViewModel_Factory create(
      Provider<CarBookingRepository> carBookingRepositoryProvider,
      Provider<EnvironmentSettingsRepository> environmentSettingsRepositoryProvider,
      Provider<BluetoothTokenRepository> bluetoothTokenRepositoryProvider,
      Provider<ChargePointsRepository> chargePointsRepositoryProvider) {
    // Takes the same four providers in the same order as the constructor and only wraps them;
    // nothing is resolved yet.
    return new BookingDetailViewModel_Factory(carBookingRepositoryProvider, environmentSettingsRepositoryProvider, bluetoothTokenRepositoryProvider, chargePointsRepositoryProvider);
  }

  public static BookingDetailViewModel newInstance(CarBookingRepository carBookingRepository,
      EnvironmentSettingsRepository environmentSettingsRepository,
      BluetoothTokenRepository bluetoothTokenRepository,
      ChargePointsRepository chargePointsRepository) {
    // Every call runs the constructor, so two calls give two distinct view models, even when they
    // are handed the same repository objects.
    return new BookingDetailViewModel(carBookingRepository, environmentSettingsRepository, bluetoothTokenRepository, chargePointsRepository);
  }
}
