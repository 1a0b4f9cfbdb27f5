/*
 * Pairs a driven amount with the unit label it's measured in.
 */
package com.lorsalia.carsharing.core.mycar.trips

data class Distance(val amount: Float, val unit: String)
