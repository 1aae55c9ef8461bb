/*
 * Top-level search response that Gson maps from JSON: the paging range, total count, links and the
 * array of hits. It is not Parcelable.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class RecipeResponse(
    @SerializedName("from") var from: Int,
    @SerializedName("to") var to: Int,
    @SerializedName("count") var count: Int,
    @SerializedName("_links") var links: LinkRecipeResponse,
    @SerializedName("hits" ) var hits: Array<HitsRecipeResponse>
    )
