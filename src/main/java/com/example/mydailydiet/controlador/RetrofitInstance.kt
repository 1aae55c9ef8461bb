/*
 * Builds a Retrofit for the recipe search. An OkHttp interceptor adds type, the credentials and a
 * user header to every request. A Gson with a custom deserializer reads each RecipeData. Each call
 * builds a new client and Retrofit, so a caller that keeps the result avoids rebuilding them.
 */
package com.example.mydailydiet.controlador

import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * Every request carries type=public, the credentials and the Edamam-Account-User header, so
     * the service methods take only the query. Each hit's recipe is read into a RecipeData: the id
     * after "edamam.owl#" in its uri, its label as title, its yield and its totalNutrients.
     */
    fun getRetrofit(appId: String, appKey: String, user: String): Retrofit {
        // newBuilder keeps the request's own parameters, such as q, and appends these after them.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url().newBuilder()
                .addQueryParameter("type", "public")
                .addQueryParameter("app_id", appId)
                .addQueryParameter("app_key", appKey)
                .build()
            chain.proceed(chain.request().newBuilder().url(url).header("Edamam-Account-User", user).build())
        }.build()
        val recipeDeserializer = JsonDeserializer { json, _, context ->
            val recipe = json.asJsonObject
            // For a uri ending in "edamam.owl#recipe_abc", the id becomes "recipe_abc".
            // substringAfter returns the whole uri when the marker is missing. If uri, label or
            // yield is absent, get returns null and the call on it throws.
            RecipeData(
                recipe.get("uri").asString.substringAfter("edamam.owl#"),
                recipe.get("label").asString,
                "api",
                recipe.get("yield").asInt,
                context.deserialize<NutrientsResponse>(recipe.get("totalNutrients"), NutrientsResponse::class.java)
            )
        }
        // Only RecipeData uses the custom deserializer; every other type, RecipesResponse and
        // RecipeHit included, is read by Gson's default reflection.
        val gson = GsonBuilder().registerTypeAdapter(RecipeData::class.java, recipeDeserializer).create()
        return Retrofit.Builder()
            .baseUrl(RetrofitHelper.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
