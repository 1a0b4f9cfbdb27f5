/*
 * A load's outcome: a value on success, or a message otherwise.
 */
package com.lorsalia.smartmobility.ui.foundation

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val message: String) : Resource<Nothing>()
}
