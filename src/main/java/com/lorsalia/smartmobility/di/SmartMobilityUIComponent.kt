/*
 * Wires the MyCar screens' dependencies by hand. One API client feeds every endpoint, each
 * endpoint feeds a repository, and the repositories feed use cases that share one clock. A
 * fragment fetches the component through smartMobilityUIComponent, and the view model factory
 * builds its view models from the component's use cases.
 */
package com.lorsalia.smartmobility.di

import androidx.fragment.app.Fragment
import com.lorsalia.carsharing.api.APIClient
import com.lorsalia.carsharing.core.Expiring
import com.lorsalia.carsharing.core.LRUCache
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourEndpoint
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourRepository
import com.lorsalia.carsharing.core.mycar.driving.behaviour.DrivingBehaviourUseCases
import com.lorsalia.carsharing.core.mycar.status.StatusEndpoint
import com.lorsalia.carsharing.core.mycar.status.StatusRepository
import com.lorsalia.carsharing.core.mycar.trips.TripsEndpoint
import com.lorsalia.carsharing.core.mycar.trips.TripsRepository
import com.lorsalia.carsharing.core.mycar.trips.TripsUseCases
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesEndpoint
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesRepository
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehiclesUseCases
import com.lorsalia.smartmobility.ui.R
import com.lorsalia.smartmobility.ui.mycar.screens.dashboard.DashboardFragment
import kotlinx.datetime.Clock
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Builds the core's repositories and use cases once, over one API client, and hands them to the
 * MyCar screens.
 */
class SmartMobilityUIComponent(baseURL: HttpUrl, clock: Clock = Clock.System) {
    private val apiClient = APIClient(baseURL)

    /**
     * The same instance also goes into the owned-vehicles use cases, so both read through one
     * repository.
     */
    val statusRepository = StatusRepository(StatusEndpoint(apiClient))

    val ownedVehiclesUseCases = OwnedVehiclesUseCases(
        OwnedVehiclesRepository(clock, LRUCache<String, Expiring<*>>(16), OwnedVehiclesEndpoint(apiClient)),
        statusRepository
    )

    val tripsUseCases = TripsUseCases(clock, TripsRepository(TripsEndpoint(apiClient)))

    val drivingBehaviourUseCases = DrivingBehaviourUseCases(clock, DrivingBehaviourRepository(DrivingBehaviourEndpoint(apiClient)))

    /**
     * Receives the component while it is still being built. The factory reads the use cases only
     * when a view model is created, after construction has finished.
     */
    val viewModelFactory = ViewModelFactory(this)

    internal fun inject(fragment: DashboardFragment) {
        // Sets the fragment's factory field, so it must run before the fragment asks for a view
        // model.
        fragment.viewModelFactory = viewModelFactory
    }
}

/** The one component of the process, built on first use with the base URL setting. */
internal var smartMobilityComponent: SmartMobilityUIComponent? = null

fun Fragment.smartMobilityUIComponent(): SmartMobilityUIComponent = smartMobilityComponent
    ?: SmartMobilityUIComponent(getString(R.string.backend_base_url).toHttpUrl()).also { smartMobilityComponent = it }
