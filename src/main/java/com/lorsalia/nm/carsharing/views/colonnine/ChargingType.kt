/*
 * A charging type enum with a single constant, CARSHARING.
 */
package com.lorsalia.nm.carsharing.views.colonnine

enum class ChargingType { CARSHARING }
