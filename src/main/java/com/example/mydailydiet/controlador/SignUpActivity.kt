/*
 * Registers a new account from the sign-up form. The sign-up button reads the fields, checks that
 * they are filled in and well formed, and runs validatePasswords against a fixed sequence of regex
 * rules. It then creates a Firebase Auth user with the email and password. On success it writes a
 * profile document keyed by the new uid into the Firestore "Users" collection, and it opens the
 * login screen only after that write succeeds. The role comes from radioChecked, which
 * onRadioButtonClicked sets; sign-up cannot proceed while it is null.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivitySignUpBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference

class SignUpActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SIGN UP"
    }

    /**
     * Stays null until a role button reports itself checked, and a null value stops the sign-up
     * button at its first guard.
     */
    private var radioChecked: RadioButton? = null
    private lateinit var auth: FirebaseAuth
    private var storageRef: StorageReference? = null
    private lateinit var dbFirestore : FirebaseFirestore

    /**
     * String.matches must match the whole input, so each presence rule is wrapped in .* on both
     * sides; for example "abc1" passes because the leading .* absorbs "abc".
     */
    private var digitPattern:String = ".*[0-9].*"
    private var lowerPattern:String = ".*[a-z].*"
    private var upperPattern:String = ".*[A-Z].*"
    /**
     * The hyphen is the last character in the class, so it is taken literally rather than as a
     * range.
     */
    private var specialPattern:String = ".*?[#\u00bf?!\u00a1+@\$%^&*-].*"
    private var whitespacePattern:String = ".*\\s.*"
    /**
     * Requires the entire password to be at least six characters long, so the five-character
     * "Ab1#x" fails.
     */
    private var sizePattern:String = ".{6,}"

    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = Firebase.auth
        dbFirestore = FirebaseFirestore.getInstance()


        // Go to LogIn button call to LoginActivity
        binding.signInTextview.setOnClickListener {
            openLogInActivity()
        }

        // Sign Up
        binding.signUpBtn.setOnClickListener {
            val name = binding.nameEditText.text.toString()
            val lastname = binding.lastNameEditText.text.toString()
            val email = binding.emailEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            val password2 = binding.passwordEditText2.text.toString()

            // When any field is blank or no role is chosen, each blank field gets its own error, a
            // toast is shown, and validatePasswords also runs so the password fields get marked in
            // the same pass.
            if (name.isEmpty() || lastname.isEmpty() ||
                email.isEmpty() || password.isEmpty() || password2.isEmpty() || radioChecked == null ){
                if (name.isEmpty()) binding.nameEditText.error = "Enter your name"
                if (lastname.isEmpty() ) binding.lastNameEditText.error = "Enter your lastname"
                // A non-empty but malformed email is flagged here too, although only when some
                // other field is missing.
                if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    binding.emailEditText.error = "Enter your email"
                if (radioChecked?.text.toString().isEmpty() ) radioChecked?.error = "Select your role"
                Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()
                if (!validatePasswords(password, password2) ) Toast.makeText(this, "Check your passwords", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Reached only when every field is filled in; validatePasswords sets its own field
            // errors, so nothing more is shown here.
            if (!validatePasswords(password, password2) ) {
                return@setOnClickListener
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() ) {
                binding.emailEditText.error = "Enter your email"
                return@setOnClickListener
            }
            // The result arrives asynchronously, and the listener is scoped to this activity.
            auth.createUserWithEmailAndPassword(email,password)
                .addOnCompleteListener(this){
                    if(it.isSuccessful){
                        // Sign up success, store the new user's profile
                        Log.d(TAG, "createUserWithEmail:success")

                        // After a successful creation Firebase signs the new user in, which is why
                        // currentUser is read here. All counters start at 0 and the image starts
                        // as an empty string.
                        val userRef = hashMapOf(
                            "uid" to auth.currentUser!!.uid,
                            "name" to name,
                            "lastname" to lastname,
                            "image" to "",
                            "email" to email,
                            "role" to radioChecked?.text.toString(),
                            "numDishes" to 0,
                            "numMenus" to 0,
                            "numPlans" to 0,
                            "numRecommendations" to 0,
                            "numEvaluations" to 0,
                        )
                        // Using the uid as the document id lets the profile be found from the
                        // signed-in user, and set replaces any document that already has that id.
                        dbFirestore.collection("Users").document(auth.currentUser?.uid!!)
                            .set(userRef)
                            .addOnSuccessListener {
                                Log.d(TAG, "DocumentSnapshot added with ID: $it")
                                // Navigation happens only after the profile write succeeds. If the
                                // write fails, the user is told and the screen stays open.
                                openLogInActivity()
                            }
                            .addOnFailureListener { e ->
                                Log.w(TAG, "Error adding document", e)
                                // The Auth account created above stays in place, so only the
                                // profile is missing.
                                Toast.makeText(this, "Your profile could not be saved", Toast.LENGTH_SHORT).show()
                            }
                    }else{
                        // If sign up fails, display a message to the user.
                        Log.w(TAG, "createUserWithEmail:failure", it.exception)
                        Toast.makeText(baseContext, "Authentication failed.",
                            Toast.LENGTH_SHORT).show()
                    }

                }
        }
    }


    /**
     * This activity is not finished, so the back button returns to the sign-up form.
     */
    fun openLogInActivity(){
        val intent = Intent(this, LogInActivity::class.java)
        Log.i("Open_AC", "Redireccion desde LogInActivity a ${LogInActivity::class.java}")
        startActivity(intent)
    }

    /**
     * Only a button that has become checked updates radioChecked, so the stored role is always the
     * last button selected.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val selected = view.isChecked
            when (view.getId()) {
                R.id.radio_cocinero ->
                    if (selected) {
                        radioChecked = binding.radioCocinero
                    }
                R.id.radio_nutricionista ->
                    if (selected) {
                        radioChecked = binding.radioNutricionista
                    }
                R.id.radio_otro ->
                    if (selected) {
                        radioChecked = binding.radioOtro
                    }

            }
        }
    }



    /**
     * Checks run in a fixed order, and only the first failing rule is reported on the first
     * password field. The method returns true only when every rule passes and both entries are
     * equal. For example, "abcdef1" fails the upper-case rule and returns false.
     */
    private fun validatePasswords(pwd:String, pwd2:String):Boolean{

        if( pwd.isEmpty() ){
            binding.passwordEditText.error = "Enter your password"
        }
        else if(pwd2.isEmpty()){
            binding.passwordEditText2.error = "Enter your password for second time"
        }
        else {
            if (!(pwd.matches(digitPattern.toRegex()))) {
                binding.passwordEditText.error = "A digit must occur at least once"
            } else if (!(pwd.matches(lowerPattern.toRegex()))) {
                binding.passwordEditText.error = "A lower case letter must occur at least once"
            } else if (!(pwd.matches(upperPattern.toRegex()))) {
                binding.passwordEditText.error = "A upper case letter must occur at least once"
            } else if (!(pwd.matches(specialPattern.toRegex()))) {
                binding.passwordEditText.error =
                    "A special character like #, \u00bf, ?, \u00a1, !, @, $, %, +, -, ^ or & must occur at least once you can replace with your special characters"
            } else if (pwd.matches(whitespacePattern.toRegex())) {
                binding.passwordEditText.error =
                    "No whitespace allowed in the entire string anything, at least six places though."
            } else if (!(pwd.matches(sizePattern.toRegex()))) {
                binding.passwordEditText.error = "Password must have at least 6 characters"
            } else {
                // Haved validated the password, now check matching of both of them
                if (pwd == pwd2 ) return true

                // A mismatch is reported on the second field, since the first one has already
                // passed every rule.
                binding.passwordEditText2.error = "Passwords not matched"
                Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()
            }
        }
        return false
    }

}
