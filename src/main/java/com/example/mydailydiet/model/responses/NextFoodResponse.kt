/*
 * Gson model for a "title" and "href" pair that can also travel through an Android Parcel;
 * writeToParcel and Creator must keep the same field order.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NextFoodResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("href")
    var href: String
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NextFoodResponse> {
        override fun createFromParcel(parcel: Parcel): NextFoodResponse {
            // Reads title, then href, matching the write order; a null string read from the Parcel
            // throws here.
            return NextFoodResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NextFoodResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static field so Android's Parcelable lookup can find this creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NextFoodResponse> = Creator()
    }
}
