package com.example.mydailydiet.controlador

/**
 * Shows each nutrient line, such as "Energy: 120.0 kcal", as one ingredient_item_details row.
 */
class NutrientsDishAdapter(dataSet: List<String>) : IngDishAdapter(dataSet)
