/*
 * Gson body that sends an array of NutrientsRequest items under the "ingredients" key.
 */
package com.example.mydailydiet.model.requests

import com.google.gson.annotations.SerializedName

data class IngredientRequest(
    @SerializedName("ingredients")
    var ingredients: Array<NutrientsRequest>
)
