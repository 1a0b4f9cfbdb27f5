/*
 * Lets a vehicle travel in navigation bundles by writing it to a parcel as one JSON string and
 * decoding it back.
 */
package com.lorsalia.smartmobility.ui.parcelers

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lorsalia.carsharing.core.owned.vehicles.OwnedVehicle
import kotlinx.serialization.json.Json

/** Carries an OwnedVehicle through bundles and parcels, as its JSON. */
data class OwnedVehicleParcelable(val wrapped: OwnedVehicle) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Json.encodeToString(OwnedVehicle.serializer(), wrapped))
    }

    companion object CREATOR : Parcelable.Creator<OwnedVehicleParcelable> {
        override fun createFromParcel(parcel: Parcel) =
            OwnedVehicleParcelable(Json.decodeFromString(OwnedVehicle.serializer(), parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<OwnedVehicleParcelable>(size)
    }
}

/** The vehicle a MyCar screen was opened with: the graph's `ownedVehicle` argument. */
internal val Fragment.ownedVehicleArgument: OwnedVehicle
    get() = requireArguments().getParcelable<OwnedVehicleParcelable>("ownedVehicle")!!.wrapped
