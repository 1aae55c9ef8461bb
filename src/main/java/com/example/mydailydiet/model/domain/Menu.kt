/*
 * Holds one menu of three recipes (first course, second course, dessert) with creator, name,
 * description, optional image, optional nutrients and a date, as a data class that @Parcelize
 * makes Parcelable.
 */
package com.example.mydailydiet.model.domain

import android.os.Parcelable
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.model.responses.NutrientsResponse
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Menu(
    var idMenu: String,
    var idCreator: String,
    var name: String,
    var description: String,
    var image: String?,
    var firstCourse: RecipeData,
    var secondCourse: RecipeData,
    var dessert: RecipeData,
    var nutrients: NutrientsResponse?,
    var date: Date
) : Parcelable {
    /**
     * No-argument constructor: strings become empty, image is "" rather than null, each course
     * gets a new RecipeData, nutrients a new NutrientsResponse, and date the current time.
     */
    constructor() : this("","", "", "", "", RecipeData(), RecipeData(), RecipeData(), NutrientsResponse(),
        Date())
}
