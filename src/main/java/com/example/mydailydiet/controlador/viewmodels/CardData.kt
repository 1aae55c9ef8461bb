/*
 * Immutable value holding a card's title, subtitle, description and integer image.
 */
package com.example.mydailydiet.controlador.viewmodels

data class CardData(val title: String, val subtitle: String, val description: String, val image: Int) {

}
