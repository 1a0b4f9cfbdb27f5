/*
 * Looks up stored Bluetooth tokens through the local DAO only; no network call is made.
 */
package com.lorsalia.nm.carsharing.environment.v3.bluetoothtoken

import com.lorsalia.nm.carsharing.beans.BluetoothToken
import com.lorsalia.nm.carsharing.dao.v3.BluetoothTokenDao
import javax.inject.Inject

/**
 * Declares no members, so nothing can be called through it.
 */
interface BluetoothTokenService

/**
 * A null id returns null without querying the DAO.
 */
class BluetoothTokenRepository @Inject constructor(private val bluetoothTokenDao: BluetoothTokenDao) {
    /** The token stored for a booking or rental id, if any. */
    fun getBookingBluetoothToken(id: Long?): BluetoothToken? = id?.let { bluetoothTokenDao.getTokenByID(it) }
}
