package com.example.mydailydiet.controlador.viewmodels

/**
 * A food found by the ingredient search; label is what the dropdown shows.
 */
data class IngredientSearchedData(val foodId: String, val label: String)
