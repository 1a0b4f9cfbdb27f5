/*
 * Declares an empty service interface and an injectable repository with no members.
 */
package com.lorsalia.nm.carsharing.environment.v3.parkinglot

import javax.inject.Inject

interface ParkingLotService

class ParkingLotRepository @Inject constructor()
