/*
 * Holds one recipe that Gson fills from JSON and that can travel through an Android Parcel.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads the fields
 * back in that same order. Nested ingredients and nutrients are written and read by their own
 * Parcelable code. Any change to the field order on one side must be made on the other side too.
 */
package com.example.mydailydiet.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipeRecipeResponse(
    @SerializedName("uri") var uri: String,
    @SerializedName("label") var label: String,
    @SerializedName("image") var image: String,
    @SerializedName("source") var source: String,
    @SerializedName("ingredientLines") var ingredientLines: ArrayList<String>,
    @SerializedName("ingredients") var ingredients: ArrayList<IngredientRecipeResponse>,
    @SerializedName("calories") var calories: Double,
    @SerializedName("totalWeight") var totalWeight: Double,
    @SerializedName("totalTime") var totalTime: Double,
    @SerializedName("cuisineType") var cuisineType: ArrayList<String>,
    @SerializedName("dishType") var dishType: ArrayList<String>,
    @SerializedName("mealType") var mealType: ArrayList<String>,
    @SerializedName("yield") var yield: Int,
    @SerializedName("healthLabels") var healthLabels: ArrayList<String>,
    @SerializedName("totalNutrients") var totalNutrients: NutrientsResponse
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(label)
        parcel.writeString(image)
        parcel.writeString(source)
        parcel.writeStringList(ingredientLines)
        // The count goes before the items so that the repeat loop in createFromParcel knows how
        // many ingredients to read back.
        parcel.writeInt(ingredients.size)
        for(c in ingredients)
            c.writeToParcel(parcel, flags)
        parcel.writeDouble(calories)
        parcel.writeDouble(totalWeight)
        parcel.writeDouble(totalTime)
        parcel.writeStringList(cuisineType)
        parcel.writeStringList(dishType)
        parcel.writeStringList(mealType)
        parcel.writeInt(yield)
        parcel.writeStringList(healthLabels)
        // Nutrients are written last, so they are also read last, as the final constructor
        // argument.
        totalNutrients.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeRecipeResponse> {
        override fun createFromParcel(parcel: Parcel): RecipeRecipeResponse {
            // Arguments are read in constructor-parameter order, which matches the write order.
            // Each !! throws NullPointerException if the parcel holds null at that position.
            return RecipeRecipeResponse(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!,
                ArrayList<IngredientRecipeResponse>().apply {
                    // Reads the size written first. For example, a value of 2 reads two ingredient
                    // records from the current parcel position.
                    repeat(parcel.readInt() ) {
                        add(IngredientRecipeResponse.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.createStringArrayList()!!, parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!, parcel.readInt(), parcel.createStringArrayList()!!,
                NutrientsResponse.CREATOR.createFromParcel(parcel))
        }

        /**
         * The array holds only nulls, which the Parcelable framework fills in later.
         */
        override fun newArray(size: Int): Array<RecipeRecipeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
