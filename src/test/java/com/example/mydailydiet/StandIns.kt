/*
 * Helpers that stand in for the device, the user and the backend in the Robolectric tests.
 * startStandIns must run first in each test, because it empties the Firebase replacements that
 * signedUpUser, openHome and the tests then fill. Robolectric's paused main looper runs posted
 * work only when a test idles it, so waitUntil is what lets the app's results arrive. answerPicker
 * and answerGalleryPick reply to activities the app starts for a result, so each must follow the
 * tap that started one.
 */
package com.example.mydailydiet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.example.mydailydiet.controlador.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.PicassoProvider
import edamam.EdamamServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * What the host does before the app runs: the Edamam replacement is started (the app reads its
 * address from the "edamam.baseUrl" setting), the Firebase replacements start empty, and
 * Picasso's provider, which Robolectric does not start from the manifest, is set up. Retrofit
 * answers on the main thread as on a device: it takes Android's way when it sees a Dalvik VM the
 * first time it is used.
 */
fun startStandIns() {
    val vm = System.getProperty("java.vm.name")
    // The name is changed only while retrofit2.Platform loads, since Retrofit checks it then;
    // finally restores the real name even if loading fails.
    System.setProperty("java.vm.name", "Dalvik")
    try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    EdamamServer.start()
    // Tests start without accounts, documents or listeners left from earlier tests.
    FirebaseAuth.reset()
    FirebaseFirestore.reset()
    FirebaseStorage.reset()
    Robolectric.setupContentProvider(PicassoProvider::class.java)
}

/**
 * Runs the main looper, its clock moving (layout passes, Picasso), until the condition holds; the
 * app's network, timer and coroutine work runs on other threads and posts back to it.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Advances the looper clock by 100 ms, running every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The condition is checked only after an idle, so waitUntil { true } is a single 100 ms
        // pass.
        if (condition()) return
        // Throws IllegalStateException once the timeout has passed.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Gives the other threads time to post their results.
        Thread.sleep(20)
    }
}

/**
 * Signs up an account as SignUpActivity does: its Users/{uid} document, with the counters numDishes,
 * numMenus, numPlans, numRecommendations and numEvaluations. Leaves it signed in; returns its uid.
 */
fun signedUpUser(email: String, name: String = "Ana", lastname: String = "Diaz", role: String = "Cook",
                 counters: List<Int> = List(5) { 0 }): String {
    // The 6-character password is the shortest the auth replacement accepts. result can be read at
    // once because its task is already complete, and a taken email makes this line throw.
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Abc12#").result.user!!.uid
    // zip pairs the counter names with the values in order, so listOf(0, 0, 0, 1, 0) gives
    // numRecommendations 1; a shorter list leaves the later counters out.
    FirebaseFirestore.getInstance().collection("Users").document(uid).set(mapOf("uid" to uid, "name" to name,
        "lastname" to lastname, "image" to "", "email" to email, "role" to role) +
        listOf("numDishes", "numMenus", "numPlans", "numRecommendations", "numEvaluations").zip(counters))
    return uid
}

/** HomeActivity as LogInActivity starts it for the signed-in account. */
fun openHome(role: String, email: String = FirebaseAuth.getInstance().currentUser!!.email!!): HomeActivity =
    Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        .putExtra("email", email).putExtra("provider", "BASIC").putExtra("role", role)).setup().get()

/** Taps the bottom bar's search or add item and answers its picker with the category's position. */
fun answerPicker(home: HomeActivity, item: Int, position: Int) {
    // Setting the selected item calls the bar's listener, as a tap does.
    home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
    // Replies to the latest activity started for a result; the add picker's answer goes under a
    // different key from the search picker's.
    shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK,
        Intent().putExtra(if (item == R.id.add) "categoryPositionAdd" else "categoryPosition", position))
    waitUntil { true }
}

/** Goes Home through the bottom bar, then opens the category's search again through the search picker. */
fun searchAgain(home: HomeActivity, position: Int) {
    home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home
    answerPicker(home, R.id.search, position)
}

/** A small PNG file of the given width. */
fun png(width: Int = 4): File =
    File.createTempFile("picked", ".png").also { ImageIO.write(BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "png", it) }

/**
 * Answers the gallery pick that the activity (or one of its fragments) started with a small PNG of
 * the given width, as a device's gallery does: through a content: Uri. Returns the picture's file.
 */
fun answerGalleryPick(activity: Activity, width: Int = 4): File {
    val png = png(width)
    val picked = Uri.parse("content://gallery/${png.name}")
    // The app's ContentResolver reads the PNG's bytes when it opens this Uri.
    shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { png.inputStream() }
    val pick = shadowOf(activity).nextStartedActivityForResult.intent
    // Fails unless the last activity started for a result was a pick.
    check(pick.action == Intent.ACTION_PICK)
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
    return png
}
