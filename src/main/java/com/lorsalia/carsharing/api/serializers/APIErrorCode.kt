/*
 * The internalCode strings HttpException may carry that the app names.
 */
package com.lorsalia.carsharing.api.serializers

enum class APIErrorCode {
    VEHICLE_STOLEN
}
