/*
 * Checks the app's dependency component in three ways. The ViewModel factory must hand each
 * ViewModel the same repository instances that the component holds. Start-up loading must store
 * the backend's settings and dictionary. ViewModelFactoryLambda must return an activity's default
 * factory. assertSame compares identity, so a factory that built fresh repositories would fail;
 * the list comparisons depend on each repository's equals.
 */
package com.lorsalia.nm.carsharing

import androidx.activity.ComponentActivity
import com.lorsalia.nm.carsharing.views.carpooling.ViewModelFactoryLambda
import com.lorsalia.nm.carsharing.views.details.content.booking.BookingDetailViewModel
import com.lorsalia.nm.carsharing.views.home.navigation.dashboard.DashboardViewModel
import com.lorsalia.nm.carsharing.views.home.navigation.dashboard.content.DashboardActivitiesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import com.lorsalia.nm.carsharing.views.home.navigation.viaggi.detail.BookingDetailViewModel as TripBookingDetailViewModel

class ComponentTest : CarsharingTest() {
    @Test
    fun theFactoryBuildsTheViewModelsWithTheComponentsRepositories() {
        val factory = component.viewModelFactory
        val dashboard = factory.create(DashboardViewModel::class.java)
        assertSame(component.chargePointsRepository, dashboard.chargingRepository)
        assertSame(component.parkingLotRepository, dashboard.parkingLotRepository)
        assertSame(component.appRoleRepository, factory.create(DashboardActivitiesViewModel::class.java).appRoleRepository)
        val detail = factory.create(BookingDetailViewModel::class.java)
        assertEquals(listOf(component.carBookingRepository, component.environmentSettingsRepository, component.bluetoothTokenRepository, component.chargePointsRepository),
            listOf(detail.carBookingRepository, detail.environmentSettingsRepository, detail.bluetoothTokenRepository, detail.chargePointsRepository))

        // This BookingDetailViewModel is a different class that shares its simple name, hence the
        // import alias.
        val trip = factory.create(TripBookingDetailViewModel::class.java)
        assertEquals(
            listOf(component.accountActivitiesRepository, component.environmentSettingsRepository, component.carBookingRepository,
                component.bluetoothTokenRepository, component.chargePointsRepository, component.onDemandCarRentalActionRepository),
            listOf(trip.activitiesRepository, trip.environmentSettingsRepository, trip.carBookingRepository,
                trip.bluetoothTokenRepository, trip.chargePointsRepository, trip.onDemandCarRentalActionRepository)
        )
    }

    @Test
    fun theStartLoadsTheBackendsSettingsAndDictionary() {
        // The dictionary answer is queued before settings() runs the start-up load, because that
        // single load is expected to fetch both.
        answer("GET /api/v3/app/dictionary", """{"language":"it","version":4}""")
        settings(bluetooth = true, policy = "REQUIRED")
        // Reading back from the database shows the settings were stored, not only fetched.
        assertEquals("REQUIRED", io { component.environmentSettingsRepository.getEnvironmentSettingsFromDb() }!!.actions!!.dropoff!!.pluggedInPolicy)
        assertEquals(4, io { component.accountRepository.getAppDictionaryFromDB() }!!.version)
    }

    @Test
    fun viewModelFactoryLambdaReturnsTheActivitysCurrentFactory() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Invoking the lambda must yield the very factory object the activity exposes.
        assertSame(activity.defaultViewModelProviderFactory, ViewModelFactoryLambda(activity)())
    }
}
