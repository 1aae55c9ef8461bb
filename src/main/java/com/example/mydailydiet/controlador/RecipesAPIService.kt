/*
 * Declares the suspend recipe search and the shape Gson reads its response into: a list of hits,
 * each holding one RecipeData.
 */
package com.example.mydailydiet.controlador

import com.example.mydailydiet.controlador.viewmodels.RecipeData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Edamam's Recipe Search; RetrofitInstance adds the type and the credentials to each request.
 */
interface RecipesAPIService {
    /**
     * As a suspend function, Retrofit returns the decoded body or throws, so callers need a
     * coroutine and must handle the error.
     */
    @GET("api/recipes/v2")
    suspend fun getRecipes(@Query("q") query: String): RecipesResponse
}

/**
 * Every level is nullable because Gson leaves a field null when the JSON lacks it, whatever the
 * Kotlin type says.
 */
data class RecipesResponse(val hits: List<RecipeHit?>?)

data class RecipeHit(val recipe: RecipeData?)
