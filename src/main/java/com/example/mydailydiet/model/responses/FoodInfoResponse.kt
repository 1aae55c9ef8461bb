/*
 * Food record mapped by Gson from JSON; image is the only field typed nullable, and all the others
 * are declared non-null.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class FoodInfoResponse(
    @SerializedName("foodId")
    var foodId: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("nutrients")
    var nutrients: NutrientsFoodResponse,
    @SerializedName("image")
    var image: String?
)
