/*
 * Serves the owned-vehicle list from a shared cache under one fixed key, falling back to the
 * endpoint and storing its result with an expiry.
 */
package com.lorsalia.carsharing.core.owned.vehicles

import com.lorsalia.carsharing.core.Expiring
import com.lorsalia.carsharing.core.LRUCache
import com.lorsalia.carsharing.core.RepositoryCache
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

open class OwnedVehiclesRepository(private val clock: Clock, private val repositoryCache: RepositoryCache, private val ownedVehiclesEndpoint: OwnedVehiclesEndpoint) {
    @Suppress("UNCHECKED_CAST")
    open suspend fun fetchVehicles(): List<OwnedVehicle> {
        // This unchecked cast needs the shared cache to hold Expiring values under string keys.
        val cache = repositoryCache as LRUCache<String, Expiring<*>>
        // Cached entries stay valid for 600 seconds
        val validUntil = clock.now().plus(600L, DateTimeUnit.SECOND)

        // A missing entry, a null from validOrNull or a non-list value leads to a fresh fetch.
        val cached = cache.get("fetchVehicles")?.validOrNull() as? List<OwnedVehicle>
        if (cached != null) {
            return cached
        }

        val vehicles = ownedVehiclesEndpoint.fetchVehicles()
        cache.put("fetchVehicles", Expiring(vehicles, validUntil, clock))
        return vehicles
    }
}
