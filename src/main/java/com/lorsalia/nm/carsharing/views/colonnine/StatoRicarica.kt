/*
 * Two states, START and STOP, that pick which charging arguments the view model builds.
 */
package com.lorsalia.nm.carsharing.views.colonnine

enum class StatoRicarica { START, STOP }
