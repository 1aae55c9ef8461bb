/*
 * Mutable ingredient record; every field is nullable and defaults to null.
 */
package com.example.mydailydiet.controlador.viewmodels

data class IngredientData(
    var name: String? = null,
    var amount: Double? = null,
    var measure: String? = null
)
