package com.example.mydailydiet.model

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {

    companion object {
        /**
         * A new Retrofit is built on each call. The trailing slash lets relative endpoint paths
         * resolve.
         */
        fun getRetrofit(): Retrofit{
            return Retrofit.Builder()
                .baseUrl("https://api.edamam.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
