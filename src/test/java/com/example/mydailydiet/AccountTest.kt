/*
 * Robolectric tests of sign-up and log-in that drive the real activities. Each test fills form
 * views, taps the button, and then checks Firebase Auth, the Users collection in Firestore, error
 * texts, toasts and the next started activity. signUp and logIn build a fresh activity for every
 * attempt, so attempts in one test never share form state. account creates a user and signs out,
 * so a log-in starts with no session.
 */
package com.example.mydailydiet

import android.widget.Button
import android.widget.EditText
import com.example.mydailydiet.controlador.HomeActivity
import com.example.mydailydiet.controlador.LogInActivity
import com.example.mydailydiet.controlador.SignUpActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun setUp() = startStandIns()

    /**
     * Only the last name is fixed; the test varies the other fields one rule at a time.
     */
    private fun signUp(name: String, email: String, password: String, password2: String, role: Int?): SignUpActivity {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.nameEditText).setText(name)
        activity.findViewById<EditText>(R.id.lastNameEditText).setText("Pérez")
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<EditText>(R.id.passwordEditText2).setText(password2)
        // role is a radio button's view ID, or null; null leaves the role group untouched, which
        // the no-role case relies on.
        role?.let { activity.findViewById<Button>(it).performClick() }
        activity.findViewById<Button>(R.id.signUpBtn).performClick()
        waitUntil { true }
        return activity
    }

    /**
     * error is a CharSequence; toString makes it comparable with a String, and ?. keeps null when
     * the box shows no error.
     */
    private fun passwordError(activity: SignUpActivity) =
        activity.findViewById<EditText>(R.id.passwordEditText).error?.toString()

    @Test
    fun signUpCreatesTheAccountAndProfileThenOpensLogIn() {
        // Abc12# has a digit, lower and upper case letters, a special character, no whitespace and
        // six characters, so it passes every password rule.
        val activity = signUp("Ana", "ana@example.com", "Abc12#", "Abc12#", R.id.radio_cocinero)

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = FirebaseFirestore.getInstance().collection("Users").document(uid).get().result.data!!
        // The button is radio_cocinero, but the stored role is "Cook", so the Firestore value is
        // not the ID's name.
        assertEquals("Cook", user["role"])
        assertEquals("Ana", user["name"])
        assertEquals("", user["image"])
        // Firestore returns whole numbers as Long, so the expected values are 0L; an Int 0 would
        // not equal them.
        assertEquals(0L, user["numDishes"])
        assertEquals(0L, user["numEvaluations"])
        // Sign-up ends by starting LogInActivity, which is read from Robolectric's record of
        // started intents.
        assertEquals(LogInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signUpChecksCreateNoAccount() {
        // All fields are empty and no role is chosen; the name box gets its error, and a toast
        // covers the rest.
        val empty = signUp("", "", "", "", null)
        assertEquals("Enter your name", empty.findViewById<EditText>(R.id.nameEditText).error)
        assertEquals(true, ShadowToast.showedToast("Complete the fields"))

        // Each password breaks exactly one rule, so each case shows which error text that rule
        // produces. Abcde# lacks only a digit.
        assertEquals("A digit must occur at least once", passwordError(signUp("Ana", "ana@example.com", "Abcde#", "Abcde#", R.id.radio_otro)))
        assertEquals("A lower case letter must occur at least once", passwordError(signUp("Ana", "ana@example.com", "ABC12#", "ABC12#", R.id.radio_otro)))
        assertEquals("A upper case letter must occur at least once", passwordError(signUp("Ana", "ana@example.com", "abc12#", "abc12#", R.id.radio_otro)))
        // Only the start is compared; the rest of this message is not fixed by the test.
        assertEquals(true, passwordError(signUp("Ana", "ana@example.com", "Abc123", "Abc123", R.id.radio_otro))!!.startsWith("A special character"))
        assertEquals(true, passwordError(signUp("Ana", "ana@example.com", "Abc 12#", "Abc 12#", R.id.radio_otro))!!.startsWith("No whitespace"))
        // Ab1# meets every other rule but has four characters, two short of six, so only the
        // length error shows.
        assertEquals("Password must have at least 6 characters", passwordError(signUp("Ana", "ana@example.com", "Ab1#", "Ab1#", R.id.radio_otro)))
        // The two entries differ only in their last character, and the error lands on the repeat
        // box.
        val differ = signUp("Ana", "ana@example.com", "Abc12#", "Abc12$", R.id.radio_otro)
        assertEquals("Passwords not matched", differ.findViewById<EditText>(R.id.passwordEditText2).error)
        // A malformed address gets the same text as an empty one.
        val malformed = signUp("Ana", "not-an-email", "Abc12#", "Abc12#", R.id.radio_otro)
        assertEquals("Enter your email", malformed.findViewById<EditText>(R.id.emailEditText).error)
        // A complete form with no role chosen is refused too.
        signUp("Ana", "ana@example.com", "Abc12#", "Abc12#", null)
        assertEquals("Complete the fields", ShadowToast.getTextOfLatestToast())

        // The first test shows a successful sign-up leaves a user signed in; after all these
        // refusals no one is, so none of the attempts created an account.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun logIn(email: String, password: String): LogInActivity {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<Button>(R.id.logInBtn).performClick()
        waitUntil { true }
        return activity
    }

    /**
     * Signing out after creation keeps the account but drops the session, so logIn has to sign in
     * for real.
     */
    private fun account(role: String) {
        signedUpUser("ana@example.com", role = role)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun logInOpensHomeWithTheStoredRole() {
        account("Nutritionist")

        val started = shadowOf(logIn("ana@example.com", "Abc12#")).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals("ana@example.com", started.getStringExtra("email"))
        // The role comes from the Users document that account wrote, not from anything on the
        // log-in form.
        assertEquals("Nutritionist", started.getStringExtra("role"))
        assertEquals("BASIC", started.getStringExtra("provider"))
    }

    @Test
    fun logInRefusesEmptyFieldsAndAWrongPasswordAndLinksToSignUp() {
        account("Other")

        val empty = logIn("", "")
        assertEquals("Enter your email", empty.findViewById<EditText>(R.id.emailEditText).error)
        // nextStartedActivity is null when nothing was started, so the empty form stopped before
        // any sign-in.
        assertNull(shadowOf(empty).nextStartedActivity)

        // The previous test signs in with Abc12#; here only the last character differs, and the
        // sign-in is refused.
        val wrong = logIn("ana@example.com", "Abc12$")
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(wrong).nextStartedActivity)

        // The sign-up link still works after a failed attempt.
        wrong.findViewById<android.view.View>(R.id.signUpTextview).performClick()
        assertEquals(SignUpActivity::class.java.name, shadowOf(wrong).nextStartedActivity.component!!.className)
    }
}
