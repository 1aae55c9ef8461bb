/*
 * Turns a Firestore query result of dishes into autocomplete suggestions for one of three dish
 * fields in EditMenuActivity, chosen by tipo. All state lives in the activity: each search empties
 * the three user name lists, then fills the chosen slot's name list and auxiliary RecipeData list
 * with dishes whose names match the typed text. After every match the slot's ArrayAdapter is
 * rebuilt from the user matches followed by the slot's other list, and the update is run on the UI
 * thread.
 */
package com.example.mydailydiet.controlador

import android.widget.ArrayAdapter
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.model.CalculatorNutrients
import com.example.mydailydiet.model.domain.Dish
import com.google.firebase.firestore.QuerySnapshot
import java.util.Locale

/**
 * Used as a plain function of a QuerySnapshot; a tipo other than "first", "second" or "third" only
 * clears the lists.
 */
class SearchUserDishesHandler(private val activity: EditMenuActivity,
                              private val tipo: String
): (QuerySnapshot) -> Unit {
    override fun invoke(it: QuerySnapshot) {
        // All three lists are cleared whatever tipo is, so suggestions from an earlier search in
        // another slot are dropped too.
        activity.listUser.clear()
        activity.listUser2.clear()
        activity.listUser3.clear()
        for (document in it) {
            if (tipo == "first") {
                val dish: Dish = document.toObject(Dish::class.java)!!
                // A dish matches when its name contains the field text, both lowercased in the
                // default locale, and the text is not empty; every name contains "", so without
                // the second test an empty field would match every dish. For example, "SAL"
                // matches "Chicken salad".
                if (dish.name.toString().lowercase(Locale.getDefault()).contains(
                        activity.binding.firstDishAutoTextView.text.toString()
                            .lowercase(Locale.getDefault())
                    )
                    .and(
                        activity.binding.firstDishAutoTextView.text.toString().lowercase(
                            Locale.getDefault()
                        ).isNotEmpty()
                    )
                ) {
                    activity.listUser.add(dish.name)
                    // Nutrients are computed from the dish's ingredients for each matching dish
                    // only.
                    val response = CalculatorNutrients.calculateDishNutrients(dish.ingredients)
                    // Id and name are read from the raw document fields; a missing field becomes
                    // the string "null" through Kotlin's nullable toString.
                    activity.auxiliarList.add(
                        RecipeData(
                            document.data?.get("idDish").toString(),
                            document.data?.get("name").toString(), "user",
                            1, response
                        )
                    )
                    if (activity.listUser.isNotEmpty()) {
                        // User matches come first, then the slot's other list: listUser [A] and
                        // list [B, C] give [A, B, C].
                        val newAdapter = mutableListOf<String>()
                        newAdapter.addAll(activity.listUser)
                        newAdapter.addAll(activity.list)
                        // The adapter is rebuilt after each match, so the last one built holds
                        // every match in this snapshot.
                        activity.firstAdapter =
                            ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                newAdapter
                            )
                        // The new adapter is passed on through UpdateFirstAdapter, run on the UI
                        // thread because it touches views.
                        activity.runOnUiThread(UpdateFirstAdapter(activity))
                    }
                }
            } else if (tipo == "second") {
                val dish: Dish = document.toObject(Dish::class.java)!!
                if (dish.name.toString().lowercase(Locale.getDefault()).contains(
                        activity.binding.secondDishAutoTextView.text.toString()
                            .lowercase(Locale.getDefault())
                    )
                        .and(
                            activity.binding.secondDishAutoTextView.text.toString()
                                .lowercase(
                                    Locale.getDefault()
                                ).isNotEmpty()
                        )
                ) {
                    activity.listUser2.add(dish.name)
                    val response = CalculatorNutrients.calculateDishNutrients(dish.ingredients)
                    activity.auxiliarList2.add(
                        RecipeData(
                            document.data?.get("idDish").toString(),
                            document.data?.get("name").toString(),
                            "user",
                            1,
                            response
                        )
                    )
                    if (activity.listUser2.isNotEmpty()) {
                        val newAdapter = mutableListOf<String>()
                        newAdapter.addAll(activity.listUser2)
                        newAdapter.addAll(activity.list2)
                        activity.secondAdapter =
                            ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                newAdapter
                            )
                        activity.runOnUiThread(UpdateSecondAdapter(activity))
                    }
                }

            } else if (tipo == "third") {
                val dish: Dish = document.toObject(Dish::class.java)!!
                if (dish.name.toString().lowercase(Locale.getDefault()).contains(
                        activity.binding.thirdDishAutoTextView.text.toString()
                            .lowercase(Locale.getDefault())
                    )
                        .and(
                            activity.binding.thirdDishAutoTextView.text.toString().lowercase(
                                Locale.getDefault()
                            ).isNotEmpty()
                        )
                ) {
                    activity.listUser3.add(dish.name)
                    val response = CalculatorNutrients.calculateDishNutrients(dish.ingredients)
                    activity.auxiliarList3.add(
                        RecipeData(
                            document.data?.get("idDish").toString(),
                            document.data?.get("name").toString(), "user",
                            1, response
                        )
                    )
                    if (activity.listUser3.isNotEmpty()) {
                        val newAdapter = mutableListOf<String>()
                        newAdapter.addAll(activity.listUser3)
                        newAdapter.addAll(activity.list3)
                        activity.thirdAdapter =
                            ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                newAdapter
                            )
                        activity.runOnUiThread(UpdateThirdAdapter(activity))
                    }
                }
            }
        }
    }
}
