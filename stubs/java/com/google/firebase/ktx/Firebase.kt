// Part of the stand-ins for Firebase, whose hosted services can't be had here: the object that
// the Kotlin shorthands (such as Firebase.auth) extend.
package com.google.firebase.ktx

object Firebase
