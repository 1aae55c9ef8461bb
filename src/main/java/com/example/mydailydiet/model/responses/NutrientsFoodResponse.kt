/*
 * Gson model that maps the ENERC_KCAL, PROCNT, CHOCDF and FIBTG keys to calories, proteins,
 * Carbohydrates and fiber as Doubles.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class NutrientsFoodResponse(
        @SerializedName("ENERC_KCAL")
        var calories: Double,
        @SerializedName("PROCNT")
        var proteins: Double,
        @SerializedName("CHOCDF")
        var Carbohydrates: Double,
        @SerializedName("FIBTG")
        var fiber: Double
)
