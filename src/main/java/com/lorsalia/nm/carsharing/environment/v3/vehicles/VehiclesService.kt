/*
 * An interface with no members; nothing can be called through it.
 */
package com.lorsalia.nm.carsharing.environment.v3.vehicles

interface VehiclesService
