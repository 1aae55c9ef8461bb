/*
 * Fetches recipes matching the activity's searchQuery through Retrofit and offers them in one of
 * three dish autocomplete fields, picked by tipo. For that slot it refills the label list, adds
 * RecipeData records to the matching auxiliary list, builds an adapter with the user's dishes
 * ahead of the API ones, and posts a runnable that shows it.
 */
package com.example.mydailydiet.controlador

import android.util.Log
import android.widget.ArrayAdapter
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.model.RetrofitHelper
import retrofit2.awaitResponse
import java.io.IOException

/**
 * Funciones de búsqueda por nombre a la API
 */
suspend fun EditMenuActivity.searchRecipesByName(tipo:String) {
    //Accedemos a la API mediante Retrofit
    val retrofit = RetrofitHelper.getRetrofit()
    val service = retrofit.create(APIService::class.java)
    // A network error logs and returns before any list is touched, so the earlier suggestions
    // stay.
    val result = try {
        service.getRecipe("public", "YOUR_APP_ID", "YOUR_APP_KEY",
            searchQuery
        ).awaitResponse()
    } catch (e: IOException) {
        // Offline or no answer: no recipes are offered this time
        Log.i("Error", "Error", e)
        return
    }

    // A failed response only logs, and a tipo other than the three handled values changes nothing.
    if (result.isSuccessful) {
        //añadimos las recetas de la API a una lista secundaria que será usada posteriormente
        if(tipo=="first"){
            // A null body or no hits leaves the list empty, and the adapter is then left as it
            // was.
            list.clear()
            for (receta in result.body()?.hits.orEmpty()) {
                list.add(receta.recipe.label)
                // The id is the uri text after the marker, so every uri must contain it.
                auxiliarList.add(RecipeData(receta.recipe.uri.split("edamam.owl#")[1],receta.recipe.label,"api",receta.recipe.yield,receta.recipe.totalNutrients))
            }
            if (list.isNotEmpty()) {
                val dishes = mutableListOf<String>()
                dishes.addAll(listUser)
                // User dishes come first: listUser [Tortilla] and list [Paella, Salad] give
                // Tortilla, Paella, Salad.
                dishes.addAll(list)
                firstAdapter =
                    ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, dishes)
                // The adapter is stored on the activity first because the runnable reads it from
                // there on the UI thread.
                runOnUiThread(EditMenuActivitySearchByNameFirstRunnable(this))
            }
        }else if(tipo=="second"){
            // Same steps as the first slot, with list2, auxiliarList2, listUser2 and
            // secondAdapter.
            list2.clear()
            for (receta in result.body()?.hits.orEmpty()){
                list2.add(receta.recipe.label)
                auxiliarList2.add(RecipeData(receta.recipe.uri.split("edamam.owl#")[1],receta.recipe.label,"api",receta.recipe.yield,receta.recipe.totalNutrients))
            }
            if (list2.isNotEmpty()) {
                val dishes = mutableListOf<String>()
                dishes.addAll(listUser2)
                dishes.addAll(list2)
                secondAdapter =
                    ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, dishes)
                runOnUiThread(EditMenuActivitySearchByNameSecondRunnable(this))
            }
        }else if(tipo=="third"){
            // Same steps again for the third slot and its own lists.
            list3.clear()
            for (receta in result.body()?.hits.orEmpty()){
                list3.add(receta.recipe.label)
                auxiliarList3.add(RecipeData(receta.recipe.uri.split("edamam.owl#")[1],receta.recipe.label,"api",receta.recipe.yield,receta.recipe.totalNutrients))
            }
            if (list3.isNotEmpty()) {
                val dishes = mutableListOf<String>()
                dishes.addAll(listUser3)
                dishes.addAll(list3)
                thirdAdapter =
                    ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, dishes)
                runOnUiThread(EditMenuActivitySearchByNameThirdRunnable(this))
            }
        }
    } else {
        Log.i("Error","Error")
    }
}
