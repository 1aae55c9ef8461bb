/*
 * Gson-mapped links holder that reads the "next" entry into a NextRecipeResponse.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class LinkFoodResponse (
    @SerializedName("next")
    var next: NextRecipeResponse
)
