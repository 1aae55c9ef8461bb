/*
 * Holds a plan of five menu slots, each a RecipeDataForPlans, with creator, name, description,
 * optional image and a date, as a data class that @Parcelize makes Parcelable; unlike Menu it has
 * no nutrients.
 */
package com.example.mydailydiet.model.domain

import android.os.Parcelable
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Plan(
    var idPlan: String,
    var idCreator: String,
    var name: String,
    var description: String,
    var image: String?,
    var firstMenu: RecipeDataForPlans,
    var secondMenu: RecipeDataForPlans,
    var thirdMenu: RecipeDataForPlans,
    var fourthMenu: RecipeDataForPlans,
    var fifthMenu: RecipeDataForPlans,
    var date: Date
): Parcelable {
    /**
     * No-argument constructor: the five strings, image included, become empty, each slot gets a
     * new RecipeDataForPlans, and date the current time.
     */
    constructor() : this("","","","","",
        RecipeDataForPlans(),
        RecipeDataForPlans(),
        RecipeDataForPlans(),
        RecipeDataForPlans(),
        RecipeDataForPlans(), Date())
}
