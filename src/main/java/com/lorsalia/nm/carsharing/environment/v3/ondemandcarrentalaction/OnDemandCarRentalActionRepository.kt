/*
 * An injectable class with no state or methods; injection only creates the instance.
 */
package com.lorsalia.nm.carsharing.environment.v3.ondemandcarrentalaction

import javax.inject.Inject

class OnDemandCarRentalActionRepository @Inject constructor()
