/*
 * Totals nutrient quantities across the ingredients of a dish, or across the recipes of a menu
 * with each recipe first divided by its yield. Both public functions follow the same three steps.
 * They add up every nutrient's quantity, treating a missing value as 0.0. They then build a fresh
 * NutrientsResponse through copyOfFirstPresent. Finally they overwrite each entry's quantity with
 * its total. The functions share no state, so they can be called in any order and from anywhere
 * without an instance.
 */
package com.example.mydailydiet.model

import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.model.domain.IngredientDish
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Has no fields and no instance members, so all of its work lives in the companion object.
 */
class CalculatorNutrients {

    /**
     * Each function keeps its own local totals, so one call never affects another.
     */
    companion object {
        /**
         * Sums each nutrient quantity over all ingredients and returns the totals in a
         * NutrientsResponse, or null when no ingredient has nutrients.
         */
        fun calculateDishNutrients(ingredients:List<IngredientDish>): NutrientsResponse? {
            // Formato para almacenar 3 decimales
            val df = DecimalFormat("#.###")
            df.roundingMode = RoundingMode.CEILING
            // Variables para almacenar números
            var totalCalories = 0.0
            // Every total starts at 0.0. With an empty list the totals stay 0.0, but the result is
            // still null because copyOfFirstPresent gets no object to copy.
            var totalProteins = 0.0
            var totalFat = 0.0
            var totalFasat = 0.0
            var totalFatrn = 0.0
            var totalFams = 0.0
            var totalFapu = 0.0
            var totalCarbs = 0.0
            var totalFiber = 0.0
            var totalSugar = 0.0
            var totalCholesterol = 0.0
            var totalNa = 0.0
            var totalCa = 0.0
            var totalMg = 0.0
            var totalPotassium = 0.0
            var totalIron = 0.0
            var totalZinc = 0.0
            var totalVitA = 0.0
            var totalVitC = 0.0
            var totalVitB6 = 0.0
            var totalVitB12 = 0.0
            var totalVitD = 0.0
            var totalVitE = 0.0
            var totalVitK = 0.0
            var totalWater = 0.0

            // Reassigned on each pass, so it only ever holds the current ingredient's nutrients.
            // When the ingredient's data or nutrients is null, every line below adds 0.0.
            var nutrients: NutrientsResponse? = null

            // The order of ingredients does not change the sums, but it does decide which
            // ingredient's entry copyOfFirstPresent copies for each nutrient.
            for (ingredient in ingredients) {
                nutrients = ingredient.data?.nutrients
                // Example: ingredients with 120.5 and 80 calories, plus one with no calories
                // entry, give 120.5 + 80 + 0.0 = 200.5.
                totalCalories += nutrients?.calories?.quantity ?: 0.0
                totalProteins += nutrients?.proteins?.quantity ?: 0.0
                totalFat += nutrients?.fat?.quantity ?: 0.0
                totalFasat += nutrients?.fasat?.quantity ?: 0.0
                totalFatrn += nutrients?.fatrn?.quantity ?: 0.0
                totalFams += nutrients?.fams?.quantity ?: 0.0
                totalFapu += nutrients?.fapu?.quantity ?: 0.0
                totalCarbs += nutrients?.carbs?.quantity ?: 0.0
                totalFiber += nutrients?.fiber?.quantity ?: 0.0
                totalSugar += nutrients?.sugar?.quantity ?: 0.0
                totalCholesterol += nutrients?.cholesterol?.quantity ?: 0.0
                totalNa += nutrients?.na?.quantity ?: 0.0
                totalCa += nutrients?.ca?.quantity ?: 0.0
                totalMg += nutrients?.mg?.quantity ?: 0.0
                totalPotassium += nutrients?.potassium?.quantity ?: 0.0
                totalIron += nutrients?.iron?.quantity ?: 0.0
                totalZinc += nutrients?.zinc?.quantity ?: 0.0
                totalVitA += nutrients?.vit_a?.quantity ?: 0.0
                totalVitC += nutrients?.vit_c?.quantity ?: 0.0
                totalVitB6 += nutrients?.vit_b6?.quantity ?: 0.0
                totalVitB12 += nutrients?.vit_b12?.quantity ?: 0.0
                totalVitD += nutrients?.vit_d?.quantity ?: 0.0
                totalVitE += nutrients?.vit_e?.quantity ?: 0.0
                totalVitK += nutrients?.vit_k?.quantity ?: 0.0
                totalWater += nutrients?.water?.quantity ?: 0.0
            }
            // The totals are written into a copy that takes each nutrient from the first
            // ingredient having it, so the ingredients keep their own quantities.
            val nutrientsDish = copyOfFirstPresent(ingredients.map { it.data?.nutrients })

            // Cambiar los valores equivalentes de los objetos dentro de nutrientsDish
            nutrientsDish?.calories?.quantity = totalCalories
            // A nutrient that no ingredient has stays null, and the "?." skips its write.
            nutrientsDish?.proteins?.quantity = totalProteins
            // Example: if ingredient A has fat and ingredient B alone has fiber, the fat entry is
            // copied from A and the fiber entry from B. Each then receives the summed quantity,
            // while any other fields of the entry stay as they were in the copied source.
            nutrientsDish?.fat?.quantity = totalFat
            nutrientsDish?.fasat?.quantity = totalFasat
            nutrientsDish?.fatrn?.quantity = totalFatrn
            nutrientsDish?.fams?.quantity = totalFams
            nutrientsDish?.fapu?.quantity = totalFapu
            nutrientsDish?.carbs?.quantity = totalCarbs
            nutrientsDish?.fiber?.quantity = totalFiber
            nutrientsDish?.sugar?.quantity = totalSugar
            nutrientsDish?.cholesterol?.quantity = totalCholesterol
            nutrientsDish?.na?.quantity = totalNa
            nutrientsDish?.ca?.quantity = totalCa
            nutrientsDish?.mg?.quantity = totalMg
            nutrientsDish?.potassium?.quantity = totalPotassium
            nutrientsDish?.iron?.quantity = totalIron
            nutrientsDish?.zinc?.quantity = totalZinc
            nutrientsDish?.vit_a?.quantity = totalVitA
            nutrientsDish?.vit_c?.quantity = totalVitC
            nutrientsDish?.vit_b6?.quantity = totalVitB6
            nutrientsDish?.vit_b12?.quantity = totalVitB12
            nutrientsDish?.vit_d?.quantity = totalVitD
            nutrientsDish?.vit_e?.quantity = totalVitE
            nutrientsDish?.vit_k?.quantity = totalVitK
            nutrientsDish?.water?.quantity = totalWater

            // This is a newly built object. It is null when the list is empty or when no
            // ingredient has nutrients.
            return nutrientsDish
        }

        /**
         * Adds each recipe's nutrient quantities divided by its yield; null when no recipe has
         * nutrients.
         */
        fun calcularTotalNutrientsMenu(dataRecipe:MutableList<RecipeData>): NutrientsResponse? {
            // Variables para almacenar números
            var totalCalories = 0.0
            // These are per-recipe sums divided by yield, starting at 0.0, and they are separate
            // from the dish totals above.
            var totalProteins = 0.0
            var totalFat = 0.0
            var totalFasat = 0.0
            var totalFatrn = 0.0
            var totalFams = 0.0
            var totalFapu = 0.0
            var totalCarbs = 0.0
            var totalFiber = 0.0
            var totalSugar = 0.0
            var totalCholesterol = 0.0
            var totalNa = 0.0
            var totalCa = 0.0
            var totalMg = 0.0
            var totalPotassium = 0.0
            var totalIron = 0.0
            var totalZinc = 0.0
            var totalVitA = 0.0
            var totalVitC = 0.0
            var totalVitB6 = 0.0
            var totalVitB12 = 0.0
            var totalVitD = 0.0
            var totalVitE = 0.0
            var totalVitK = 0.0
            var totalWater = 0.0

            // Holds only the current recipe's nutrients. A null value makes each quantity 0.0
            // before the division.
            var nutrients: NutrientsResponse? = null

            // The order of recipes only decides which recipe's entry supplies the non-quantity
            // fields of each nutrient in the result.
            for (data in dataRecipe) {
                nutrients = data.nutrients
                // The division below is done in Double. A yield of 0 therefore gives Infinity, or
                // NaN when the quantity is also 0, instead of throwing.
                val yield = data.yield.toDouble()
                // Example: recipes with 600 calories and yield 3, and 400 calories and yield 2,
                // give 600/3 + 400/2 = 200 + 200 = 400.
                totalCalories += (nutrients?.calories?.quantity ?: 0.0) / yield
                totalProteins += (nutrients?.proteins?.quantity ?: 0.0) / yield
                totalFat += (nutrients?.fat?.quantity ?: 0.0) / yield
                totalFasat += (nutrients?.fasat?.quantity ?: 0.0) / yield
                totalFatrn += (nutrients?.fatrn?.quantity ?: 0.0) / yield
                totalFams += (nutrients?.fams?.quantity ?: 0.0) / yield
                totalFapu += (nutrients?.fapu?.quantity ?: 0.0) / yield
                totalCarbs += (nutrients?.carbs?.quantity ?: 0.0) / yield
                totalFiber += (nutrients?.fiber?.quantity ?: 0.0) / yield
                totalSugar += (nutrients?.sugar?.quantity ?: 0.0) / yield
                totalCholesterol += (nutrients?.cholesterol?.quantity ?: 0.0) / yield
                totalNa += (nutrients?.na?.quantity ?: 0.0) / yield
                totalCa += (nutrients?.ca?.quantity ?: 0.0) / yield
                totalMg += (nutrients?.mg?.quantity ?: 0.0) / yield
                totalPotassium += (nutrients?.potassium?.quantity ?: 0.0) / yield
                totalIron += (nutrients?.iron?.quantity ?: 0.0) / yield
                totalZinc += (nutrients?.zinc?.quantity ?: 0.0) / yield
                totalVitA += (nutrients?.vit_a?.quantity ?: 0.0) / yield
                totalVitC += (nutrients?.vit_c?.quantity ?: 0.0) / yield
                totalVitB6 += (nutrients?.vit_b6?.quantity ?: 0.0) / yield
                totalVitB12 += (nutrients?.vit_b12?.quantity ?: 0.0) / yield
                totalVitD += (nutrients?.vit_d?.quantity ?: 0.0) / yield
                totalVitE += (nutrients?.vit_e?.quantity ?: 0.0) / yield
                totalVitK += (nutrients?.vit_k?.quantity ?: 0.0) / yield
                totalWater += (nutrients?.water?.quantity ?: 0.0) / yield
            }
            // The totals are written into a copy that takes each nutrient from the first recipe
            // having it, so the recipes keep their own quantities.
            val totalNutrient = copyOfFirstPresent(dataRecipe.map { it.nutrients })

            // Cambiar los valores equivalentes de los objetos dentro de totalNutrient
            totalNutrient?.calories?.quantity = totalCalories
            // A nutrient that no recipe has stays null, and the "?." skips its write.
            totalNutrient?.proteins?.quantity = totalProteins
            // Only the quantity is overwritten. Any other field of each entry comes from the first
            // recipe that has that nutrient.
            totalNutrient?.fat?.quantity = totalFat
            totalNutrient?.fasat?.quantity = totalFasat
            totalNutrient?.fatrn?.quantity = totalFatrn
            totalNutrient?.fams?.quantity = totalFams
            totalNutrient?.fapu?.quantity = totalFapu
            totalNutrient?.carbs?.quantity = totalCarbs
            totalNutrient?.fiber?.quantity = totalFiber
            totalNutrient?.sugar?.quantity = totalSugar
            totalNutrient?.cholesterol?.quantity = totalCholesterol
            totalNutrient?.na?.quantity = totalNa
            totalNutrient?.ca?.quantity = totalCa
            totalNutrient?.mg?.quantity = totalMg
            totalNutrient?.potassium?.quantity = totalPotassium
            totalNutrient?.iron?.quantity = totalIron
            totalNutrient?.zinc?.quantity = totalZinc
            totalNutrient?.vit_a?.quantity = totalVitA
            totalNutrient?.vit_c?.quantity = totalVitC
            totalNutrient?.vit_b6?.quantity = totalVitB6
            totalNutrient?.vit_b12?.quantity = totalVitB12
            totalNutrient?.vit_d?.quantity = totalVitD
            totalNutrient?.vit_e?.quantity = totalVitE
            totalNutrient?.vit_k?.quantity = totalVitK
            totalNutrient?.water?.quantity = totalWater

            // The result is null when dataRecipe is empty or every recipe's nutrients is null.
            return totalNutrient
        }

        /**
         * A new object holding, for each nutrient, a copy of the entry of the first object that
         * has it; null when every object is null.
         */
        private fun copyOfFirstPresent(all: List<NutrientsResponse?>): NutrientsResponse? {
            // Builds up entries keyed by their JSON property names. Later objects can only add
            // keys that are still missing.
            val merged = JsonObject()
            // Null objects are dropped, and list order is kept, so an earlier position takes
            // priority.
            for (nutrients in all.filterNotNull()) {
                // By default Gson leaves out null fields when building the tree. A nutrient that
                // is absent here therefore does not take a key, and a later object can still
                // supply it.
                for ((code, value) in Gson().toJsonTree(nutrients).asJsonObject.entrySet()) {
                    // The first object to provide a key wins, and later duplicates are ignored.
                    if (!merged.has(code)) merged.add(code, value)
                }
            }
            // fromJson builds brand-new nested objects, so the callers' writes to quantity do not
            // reach the input objects. The check on all is true exactly when at least one object
            // was copied.
            return if (all.any { it != null }) Gson().fromJson(merged, NutrientsResponse::class.java) else null
        }
    }
}
