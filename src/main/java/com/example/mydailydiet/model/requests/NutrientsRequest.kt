/*
 * One requested item for Gson: a numeric quantity plus a measure URI and a food id, each under its
 * own JSON key.
 */
package com.example.mydailydiet.model.requests

import com.google.gson.annotations.SerializedName

data class NutrientsRequest(
    @SerializedName("quantity")
    var quantity: Double,
    @SerializedName("measureURI")
    var measureURI: String,
    @SerializedName("foodId")
    var foodId: String
)
