package com.example.mydailydiet.controlador

import android.text.TextWatcher

/**
 * File-private, so identically named keys in sibling files never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

//Global vars
val dishesTextChangedListeners: MutableList<TextWatcher> = mutableListOf()
