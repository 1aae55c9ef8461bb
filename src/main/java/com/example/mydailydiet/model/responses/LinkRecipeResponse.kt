/*
 * Gson model that reads the JSON "next" object into a NextFoodResponse.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class LinkRecipeResponse(
    @SerializedName("next")
    var next: NextFoodResponse
)
