/*
 * Recipe ingredient mapped by Gson that can also travel in an Android Parcel. It writes its eight
 * fields one after another and reads them back in the same fixed order, so the constructor and
 * writeToParcel must always change together. In this order, measure is the only string field that
 * may be null.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class IngredientRecipeResponse (
    @SerializedName("text")
    var text: String,
    @SerializedName("quantity")
    var quantity: Double,
    @SerializedName("measure")
    var measure: String? = "",
    @SerializedName("food")
    var food: String,
    @SerializedName("weight")
    var weight: String,
    @SerializedName("foodCategory")
    var foodCategory: String,
    @SerializedName("foodId")
    var foodId: String,
    @SerializedName("image")
    var _image: String
):Parcelable{
    /**
     * measure is read without !!, so a null written for it comes back as null. Any other string
     * field that reads back null throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,

        parcel.readString()!!
    ) {
    }

    /**
     * The order must match the Parcel constructor: text, quantity, measure, food, weight,
     * foodCategory, foodId, then _image.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(text)
        parcel.writeDouble(quantity)
        // writeString also accepts null, which matches the nullable measure.
        parcel.writeString(measure)
        parcel.writeString(food)
        parcel.writeString(weight)
        parcel.writeString(foodCategory)
        parcel.writeString(foodId)
        parcel.writeString(_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngredientRecipeResponse> {
        override fun createFromParcel(parcel: Parcel): IngredientRecipeResponse {
            return IngredientRecipeResponse(parcel)
        }

        override fun newArray(size: Int): Array<IngredientRecipeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
