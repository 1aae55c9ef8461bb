/*
 * Gson-mapped search result holding the query text, two arrays that share the HintsFoodResponse
 * shape, and the "_links" object read into links.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class FoodResponse (
    @SerializedName("text")
    var text: String,
    @SerializedName("parsed")
    var parsed: Array<HintsFoodResponse>,
    @SerializedName("hints")
    var hints: Array<HintsFoodResponse>,
    @SerializedName("_links")
    var links: LinkFoodResponse
)
