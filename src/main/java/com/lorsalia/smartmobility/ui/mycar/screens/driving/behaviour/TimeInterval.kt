/*
 * The statistics windows the driving-behaviour screen offers: seven or thirty days.
 */
package com.lorsalia.smartmobility.ui.mycar.screens.driving.behaviour

enum class TimeInterval {
    LAST_7_DAYS,
    LAST_30_DAYS
}
