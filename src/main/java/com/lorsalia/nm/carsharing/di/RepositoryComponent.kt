/*
 * Wires the app's data layer by hand. It builds the Room database and a single Retrofit client,
 * then creates one instance of each repository, giving each one the services and DAOs it needs. A
 * ViewModelProvider.Factory hands those same repository instances to view models, either by direct
 * construction, through generated factories fed by constant Providers, or through a generated
 * members injector. loadStartupData refreshes environment settings and then the app dictionary in
 * that order.
 */
package com.lorsalia.nm.carsharing.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.google.gson.GsonBuilder
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.dao.v3.LorsaLiaDatabase
import com.lorsalia.nm.carsharing.environment.v3.account.AccountRepository
import com.lorsalia.nm.carsharing.environment.v3.accountactivities.AccountActivitiesRepository
import com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken.BluetoothTokenRepository
import com.lorsalia.nm.carsharing.environment.v3.carbooking.CarBookingRepository
import com.lorsalia.nm.carsharing.environment.v3.chargepoints.ChargePointsRepository
import com.lorsalia.nm.carsharing.environment.v3.environmentsettings.EnvironmentSettingsRepository
import com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction.OnDemandCarRentalActionRepository
import com.lorsalia.nm.carsharing.environment.v3.parkinglot.ParkingLotRepository
import com.lorsalia.nm.carsharing.repositories.approle.AppRoleRepository
import com.lorsalia.nm.carsharing.views.colonnine.ColonnineViewModel
import com.lorsalia.nm.carsharing.views.details.content.booking.BookingDetailViewModel
import com.lorsalia.nm.carsharing.views.details.content.booking.BookingDetailViewModel_Factory
import com.lorsalia.nm.carsharing.views.home.HomeViewModel
import com.lorsalia.nm.carsharing.views.home.navigation.dashboard.DashboardViewModel
import com.lorsalia.nm.carsharing.views.home.navigation.dashboard.DashboardViewModel_Factory
import com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content.DashboardActivitiesViewModel
import com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content.DashboardActivitiesViewModel_Factory
import com.lorsalia.nm.carsharing.views.home.navigation.viaggi.detail.BookingDetailViewModel_MembersInjector
import javax.inject.Provider
import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import com.lorsalia.nm.carsharing.views.home.navigation.viaggi.detail.BookingDetailViewModel as TripBookingDetailViewModel

/**
 * Builds the database, the backend's services and the repositories once, and the view models
 * with them, through the generated factories and members injector.
 */
class RepositoryComponent(private val application: LorsaLiaApplication, baseUrl: HttpUrl) {
    /**
     * Built eagerly with the component, so each component opens its own handle on the same
     * database file.
     */
    val database = Room.databaseBuilder(application, LorsaLiaDatabase::class.java, "lorsalia.db").build()

    /**
     * The Gson date pattern reads timestamps to the second with an ISO offset suffix such as
     * +02:00 or Z; values in another shape fail to parse and surface as call errors.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()))
        .build()

    /**
     * Each retrofit.create() call infers the service interface from the constructor parameter it
     * fills and returns a new proxy for it.
     */
    val accountRepository = AccountRepository(application, retrofit.create(), database.settingsDao())
    val accountActivitiesRepository = AccountActivitiesRepository(application, retrofit.create())
    val bluetoothTokenRepository = BluetoothTokenRepository(database.bluetoothTokenDao())
    /**
     * Four services are created here, each typed by its parameter position, so reordering the
     * arguments changes which interface each proxy implements.
     */
    val carBookingRepository = CarBookingRepository(
        application, retrofit.create(), database.bookingDao(), retrofit.create(), retrofit.create(),
        database.parkingLotDao(), database.intermediateDestinationDao(), retrofit.create(), database.bluetoothTokenDao()
    )
    val chargePointsRepository = ChargePointsRepository(application, retrofit.create())
    val environmentSettingsRepository = EnvironmentSettingsRepository(application, retrofit.create(), database.settingsDao())
    val onDemandCarRentalActionRepository = OnDemandCarRentalActionRepository()
    val parkingLotRepository = ParkingLotRepository()
    val appRoleRepository = AppRoleRepository()

    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // setApp runs right after construction, before the model is returned to the provider.
            HomeViewModel::class.java -> HomeViewModel(
                accountRepository, chargePointsRepository, bluetoothTokenRepository, accountActivitiesRepository,
                environmentSettingsRepository, carBookingRepository, onDemandCarRentalActionRepository
            ).also { it.setApp(application) }
            // Each Provider returns the one repository built above, so every view model shares the
            // same instances and their LiveData.
            DashboardViewModel::class.java -> DashboardViewModel_Factory.create(
                Provider { accountActivitiesRepository }, Provider { carBookingRepository }, Provider { onDemandCarRentalActionRepository },
                Provider { chargePointsRepository }, Provider { parkingLotRepository }
            ).get()
            DashboardActivitiesViewModel::class.java -> DashboardActivitiesViewModel_Factory.create(
                Provider { accountActivitiesRepository }, Provider { carBookingRepository }, Provider { onDemandCarRentalActionRepository },
                Provider { parkingLotRepository }, Provider { appRoleRepository }
            ).get()
            // This is the booking detail model from the details screen; the viaggi one is imported
            // under the alias TripBookingDetailViewModel so the two same-named classes stay apart.
            BookingDetailViewModel::class.java -> BookingDetailViewModel_Factory.create(
                Provider { carBookingRepository }, Provider { environmentSettingsRepository }, Provider { bluetoothTokenRepository },
                Provider { chargePointsRepository }
            ).get()
            // Built with its no-argument constructor, then given its repositories through inject
            // before it is returned.
            TripBookingDetailViewModel::class.java -> TripBookingDetailViewModel().also { inject(it) }
            else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
        } as T
    }

    /**
     * The Providers must follow the order of the generated injector's create parameters, or
     * repositories land in the wrong fields.
     */
    fun inject(viewModel: TripBookingDetailViewModel) = BookingDetailViewModel_MembersInjector.create(
        Provider { accountActivitiesRepository }, Provider { environmentSettingsRepository }, Provider { carBookingRepository },
        Provider { bluetoothTokenRepository }, Provider { chargePointsRepository }, Provider { onDemandCarRentalActionRepository }
    ).injectMembers(viewModel)

    /** ColonnineViewModel has no injected members: its state comes from the sheet's arguments. */
    fun inject(viewModel: ColonnineViewModel) = Unit

    /**
     * Runs the two refreshes one after the other. A dictionary the backend fails to return is not
     * stored, and the caller is not told.
     */
    suspend fun loadStartupData() {
        environmentSettingsRepository.refreshEnvironmentSettings()
        accountRepository.refreshAppDictionary()
    }
}
