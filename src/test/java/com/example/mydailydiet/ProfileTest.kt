/*
 * Robolectric tests of the profile section of HomeActivity. They check what it shows for ana and
 * how picking and removing a picture changes Storage at Users/<uid>/user/profile.png and the
 * user's image field. They also check that logging out ends the session and the activity. setUp
 * signs up ana with counters 1 to 5, which the profile shows in order as the dishes, menus, plans
 * and last two counts.
 */
package com.example.mydailydiet

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.mydailydiet.controlador.HomeActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile item of HomeActivity, opened as LogInActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        startStandIns()
        uid = signedUpUser("ana@mail.com", lastname = "Ruiz", counters = listOf(1, 2, 3, 4, 5))
    }

    private fun profile(): HomeActivity {
        val home = openHome("Cook")
        home.findViewById<View>(R.id.profile).performClick()
        // Lets the fragment swap and the Firestore read run before the test reads views.
        waitUntil { true }
        return home
    }

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reports which drawable resource the picture came from; the default picture is
     * R.drawable.profile.
     */
    private fun HomeActivity.pictureRes() = shadowOf(findViewById<ImageView>(R.id.profileImageView).drawable).createdFromResId

    private fun user() = FirebaseFirestore.getInstance().collection("Users").document(uid).get().result.data!!

    private fun ref() = FirebaseStorage.getInstance().getReference("Users/$uid/user/profile.png")

    @Test
    fun profileShowsTheUser() {
        val home = profile()
        assertEquals("Ana Ruiz", home.text(R.id.nameTextView))
        assertEquals("ana@mail.com", home.text(R.id.emailTextView))
        assertEquals("Role: Cook", home.text(R.id.rolTextView))
        assertEquals(listOf("1", "2", "3", "4", "5"), listOf(R.id.numDishesTextView, R.id.numMenusTextView,
            R.id.numPlansTextView, R.id.numRecTextView, R.id.numEvalTextView).map { home.text(it) })
        assertEquals(R.drawable.profile, home.pictureRes())
    }

    @Test
    fun pickedPictureIsUploadedAndShownAfterEachChange() {
        val home = profile()
        home.findViewById<View>(R.id.uploadImageView).performClick()
        val png = answerGalleryPick(home)
        // The upload and the field update are asynchronous, so it waits for the image field to
        // change.
        waitUntil { user()["image"] != "" }
        val stored = ref().downloadUrl.result
        // The stored bytes match the picked file exactly, so the picture is uploaded without
        // re-encoding.
        assertTrue(png.readBytes().contentEquals(File(stored.path!!).readBytes()))
        assertEquals(stored.toString(), user()["image"])
        // The profile opened again shows the picture of the latest change.
        fun reopenedShows(width: Int) {
            home.findViewById<View>(R.id.home).performClick()
            home.findViewById<View>(R.id.profile).performClick()
            waitUntil { (home.findViewById<ImageView>(R.id.profileImageView).drawable as? BitmapDrawable)?.bitmap?.width == width }
        }
        // The default pick shows as a 4-pixel-wide bitmap; the second pick, of width 6, must
        // replace it when the profile is reopened.
        reopenedShows(4)
        home.findViewById<View>(R.id.uploadImageView).performClick()
        answerGalleryPick(home, 6)
        waitUntil { user()["image"] != stored.toString() }
        reopenedShows(6)
    }

    @Test
    fun removedPictureIsDeleted() {
        ref().putFile(Uri.fromFile(png(2)))
        FirebaseFirestore.getInstance().collection("Users").document(uid).update("image", ref().downloadUrl.result.toString())
        val home = profile()
        // The stored picture is shown (Picasso delivers once the clock moves).
        waitUntil { (home.findViewById<ImageView>(R.id.profileImageView).drawable as? BitmapDrawable)?.bitmap?.width == 2 }
        // Removing the picture deletes the stored object, clears the image field and brings back
        // the default drawable.
        home.findViewById<View>(R.id.deleteImageView).performClick()
        waitUntil { true }
        assertFalse(ref().metadata.isSuccessful)
        assertEquals("", user()["image"])
        assertEquals(R.drawable.profile, home.pictureRes())
    }

    @Test
    fun logOutSignsOutAndFinishes() {
        val home = profile()
        val previous = System.getSecurityManager()
        // ProfileFragment ends the process; the test JVM stays alive by refusing that exit.
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every other permission keeps the rest of the test running under this
            // manager.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            home.findViewById<View>(R.id.logOutBtn).performClick()
            // Reached only if the click returned without trying to exit; this AssertionError is
            // not caught below.
            throw AssertionError("exitProcess was not called")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // Restored even on failure so that later tests run without the exit refusal.
            System.setSecurityManager(previous)
        }
        // The user is already signed out and the activity finishing, so both happen before the
        // exit attempt that was refused.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(home.isFinishing)
    }
}
