/*
 * validOrNull gives the value strictly before validUntil, and null from that instant on, as judged
 * by clock.
 */
package com.lorsalia.carsharing.core

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class Expiring<T>(private val value: T, private val validUntil: Instant, private val clock: Clock) {
    fun validOrNull(): T? = if (clock.now() < validUntil) value else null
}
