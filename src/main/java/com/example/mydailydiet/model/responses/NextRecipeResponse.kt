/*
 * Gson model holding a "title" and "href" pair, with no Parcelable support.
 */
package com.example.mydailydiet.model.responses

import com.google.gson.annotations.SerializedName

data class NextRecipeResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("href")
    var href: String
)
