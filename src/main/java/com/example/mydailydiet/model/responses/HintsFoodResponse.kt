/*
 * Wraps one FoodInfoResponse under the JSON key "food" for Gson.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class HintsFoodResponse (
    @SerializedName("food")
    var food: FoodInfoResponse
)
