/*
 * Recipe hit mapped by Gson that can also be passed through an Android Parcel. It does not write
 * its own fields; it hands the parcel first to the recipe and then to the links, and reads them
 * back in the same order through each part's CREATOR.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HitsRecipeResponse (
    @SerializedName("recipe")
    var recipe: RecipeRecipeResponse,
    @SerializedName("_links")
    var _links: SelfRecipeResponse
): Parcelable {
    /**
     * Reads the recipe before the links, matching writeToParcel. Reversing either method's order
     * would make each part read the other's bytes.
     */
    constructor(parcel: Parcel) : this(
        RecipeRecipeResponse.CREATOR.createFromParcel(parcel),
        SelfRecipeResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        recipe.writeToParcel(parcel, flags)
        _links.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<HitsRecipeResponse> {
        override fun createFromParcel(parcel: Parcel): HitsRecipeResponse {
            return HitsRecipeResponse(parcel)
        }

        override fun newArray(size: Int): Array<HitsRecipeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
