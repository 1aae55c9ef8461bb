/*
 * Gson model that reads the JSON "totalNutrients" object into a NutrientsResponse.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class NutrientsFullFoodResponse(
    @SerializedName("totalNutrients")
    var totalNutrients: NutrientsResponse
)
