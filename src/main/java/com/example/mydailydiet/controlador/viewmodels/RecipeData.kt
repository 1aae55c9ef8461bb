/*
 * Carries a recipe's id, title, type, yield and optional nutrients across Android components as a
 * hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order, so a change to one requires the same change to the other.
 */
package com.example.mydailydiet.controlador.viewmodels

import android.os.Parcel
import android.os.Parcelable

import com.example.mydailydiet.model.responses.NutrientsResponse

data class RecipeData(var recipeId: String = "", var title: String = "", var tipo: String = "",
                      var yield: Int = 1, var nutrients: NutrientsResponse? = NutrientsResponse()) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipeId)
        parcel.writeString(title)
        parcel.writeString(tipo)
        parcel.writeInt(yield)
        // A leading flag marks whether the nutrients follow
        val nutrients = this.nutrients
        if (nutrients == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nutrients.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecipeData> {
        override fun createFromParcel(parcel: Parcel): RecipeData {
            // Each string read is asserted non-null, so a null string in the parcel throws, and a
            // zero flag yields null nutrients.
            return RecipeData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else NutrientsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RecipeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeData> = Creator()
    }
}
