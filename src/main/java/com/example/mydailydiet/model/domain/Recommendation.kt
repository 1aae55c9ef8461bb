package com.example.mydailydiet.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The fats range comes before the carbohydrates range, as the callers pass them.
 */
@Parcelize
data class Recommendation(
    var idRec: String,
    var idCreator: String,
    var name: String,
    var description: String,
    var image: String?,
    var minAge: Int,
    var maxAge: Int,
    var minCalories: Int,
    var maxCalories: Int,
    var minFats: Int,
    var maxFats: Int,
    var minCarbohydrates: Int,
    var maxCarbohydrates: Int,
    var minProteins: Int,
    var maxProteins: Int,
    var date: Date
) : Parcelable {
    /**
     * Empty defaults: image is "" rather than null, every range is 0, and date is the construction
     * time.
     */
    constructor() : this("", "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Date())
}
