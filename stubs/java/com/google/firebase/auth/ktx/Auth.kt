// Part of a plain stand-in for Firebase Auth, the hosted sign-in service, which can't be had
// here: the Kotlin shorthand Firebase.auth.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
