/*
 * Pairs a measure string and numeric amount with a FoodInfoResponse.
 */
package com.example.mydailydiet.model.domain

import com.example.mydailydiet.model.responses.FoodInfoResponse

data class Ingredient (
    var measure: String,
    var amount: Double,
    var data: FoodInfoResponse
)
