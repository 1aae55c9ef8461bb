/*
 * Wraps a single "self" link. Its parcel data is exactly the nested NextFoodResponse data with
 * nothing added, so writing and reading simply hand off to that class's Parcelable code.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelfRecipeResponse(
    @SerializedName("self") var self: NextFoodResponse
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        self.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfRecipeResponse> {
        override fun createFromParcel(parcel: Parcel): SelfRecipeResponse {
            // Reads with NextFoodResponse.CREATOR because writeToParcel wrote only that nested
            // object.
            return SelfRecipeResponse(NextFoodResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SelfRecipeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
