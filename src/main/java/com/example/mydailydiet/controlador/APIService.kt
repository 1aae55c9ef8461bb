/*
 * Declares Retrofit calls for the food parser, the recipe search and the nutrients lookup. Each
 * method returns a Retrofit Call, which does nothing until the caller runs it with execute or
 * enqueue. Every method passes the credentials as query parameters itself, so the interface also
 * works with a Retrofit that has no interceptor adding them.
 */
package com.example.mydailydiet.controlador

import com.example.mydailydiet.model.requests.IngredientRequest
import com.example.mydailydiet.model.responses.FoodResponse
import com.example.mydailydiet.model.responses.NutrientsFullFoodResponse
import com.example.mydailydiet.model.responses.RecipeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Edamam's Food Database (parser and nutrients) and Recipe Search endpoints, relative to the
 * Retrofit base URL.
 */
interface APIService {

    @GET("api/food-database/v2/parser")
    fun getFood(
        @Query("app_id") appId: String,
        @Query("app_key") appKey: String,
        @Query("ingr") ingredient: String,
        @Query("categoryLabel") categoryLabel: String
    ): Call<FoodResponse>

    /**
     * The caller supplies type and the credentials here. A Retrofit built by RetrofitInstance
     * already appends those parameters, so a request sent through it would carry each of them
     * twice.
     */
    @GET("api/recipes/v2")
    fun getRecipe(
        @Query("type") type: String,
        @Query("app_id") apiID: String,
        @Query("app_key") apiKey: String,
        @Query("q") query: String
    ): Call<RecipeResponse>

    /**
     * The IngredientRequest is written as the request body by the Retrofit instance's converter,
     * while the credentials stay in the query string.
     */
    @POST("api/food-database/v2/nutrients")
    fun postNutrients(
        @Query("app_id") appId: String,
        @Query("app_key") appKey: String,
        @Body body: IngredientRequest
    ): Call<NutrientsFullFoodResponse>
}
