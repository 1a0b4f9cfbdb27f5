/*
 * A callback interface; HomeActivity implements close by removing the sheet fragment.
 */
package com.lorsalia.nm.carsharing.views.home.navigation.prenoto

interface IOnDemandActionListener {
    /** Closes the sheet that reported the action. */
    fun close()
}
