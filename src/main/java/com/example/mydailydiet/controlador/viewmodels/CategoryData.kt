/*
 * Immutable pair of a category name and an integer icon value.
 */
package com.example.mydailydiet.controlador.viewmodels

data class CategoryData(val name: String, val icon: Int)
