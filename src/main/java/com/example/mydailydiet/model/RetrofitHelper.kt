package com.example.mydailydiet.model

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {

    companion object {
        /**
         * Edamam's address; the system property "edamam.baseUrl" points the app at another host.
         */
        val baseUrl: String
            get() = System.getProperty("edamam.baseUrl", "https://api.edamam.com/")

        /**
         * A new Retrofit is built on each call. The trailing slash lets relative endpoint paths
         * resolve.
         */
        fun getRetrofit(): Retrofit{
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
