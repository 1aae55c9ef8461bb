/*
 * Signs a user in with email and password and then opens HomeActivity. The login button first
 * checks both fields locally and then calls FirebaseAuth. Only after a successful sign-in does it
 * read the user's Firestore document, and HomeActivity starts only when that read succeeds,
 * carrying the email, a fixed provider and the role as extras. A failed sign-in shows a toast; a
 * failed read is only logged, and the screen stays as it was.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/**
 * The launcher. After signing in it reads the user's role from Users/{uid} and hands it to
 * HomeActivity, which allows the add screens by it.
 */
class LogInActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "LOG IN"
    }

    private lateinit var auth: FirebaseAuth
    private lateinit var dbFirestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        auth = Firebase.auth
        dbFirestore = FirebaseFirestore.getInstance()
        val emailEditText = findViewById<EditText>(R.id.emailEditText)
        val passwordEditText = findViewById<EditText>(R.id.passwordEditText)

        findViewById<View>(R.id.signUpTextview).setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }

        findViewById<View>(R.id.logInBtn).setOnClickListener {
            val email = emailEditText.text.toString()
            val password = passwordEditText.text.toString()
            // Both fields are checked in one pass, so a form with both empty shows both errors
            // before returning.
            if (email.isEmpty() || password.isEmpty()) {
                if (email.isEmpty()) emailEditText.error = "Enter your email"
                if (password.isEmpty()) passwordEditText.error = "Enter your password"
                Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Passing the activity makes Firebase drop the completion listener once the activity
            // stops.
            auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this) {
                    if (it.isSuccessful) {
                        // After a successful sign-in, currentUser is set, which the !! relies on.
                        // If the document or its role field is absent, toString on the null gives
                        // the text "null", and HomeActivity receives that as the role.
                        dbFirestore.collection("Users").document(auth.currentUser!!.uid).get()
                            .addOnSuccessListener { document ->
                                openHomeActivity(email, document.data?.get("role").toString())
                            }
                            .addOnFailureListener { e ->
                                Log.w(TAG, "Error in get user", e)
                            }
                    } else {
                        Log.w(TAG, "signInWithEmail:failure", it.exception)
                        Toast.makeText(baseContext, "Authentication failed.",
                            Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    /**
     * provider is always "BASIC" here, because this screen signs in only with email and password.
     */
    private fun openHomeActivity(email: String, role: String) {
        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtra("email", email)
            putExtra("provider", "BASIC")
            putExtra("role", role)
        }
        startActivity(intent)
    }
}
