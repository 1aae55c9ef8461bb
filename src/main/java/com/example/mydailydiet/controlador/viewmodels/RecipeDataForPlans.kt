/*
 * Parcelable pair of a recipe id and title, written and read back in that order.
 */
package com.example.mydailydiet.controlador.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class RecipeDataForPlans(val recipeId: String = "", val title: String = "") : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipeId)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecipeDataForPlans> {
        override fun createFromParcel(parcel: Parcel): RecipeDataForPlans {
            // Both reads are asserted non-null, so a parcel holding a null string throws here.
            return RecipeDataForPlans(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RecipeDataForPlans?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeDataForPlans> = Creator()
    }
}
