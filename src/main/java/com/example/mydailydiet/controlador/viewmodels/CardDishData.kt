/*
 * Immutable dish record whose image may be null; other fields are required.
 */
package com.example.mydailydiet.controlador.viewmodels

data class CardDishData(
    val title: String,
    val description: String,
    val image: String?,
    val tipo: String,
    val modelo: String,
    val idCreator: String
)
