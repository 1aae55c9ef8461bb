package com.example.mydailydiet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.PicassoProvider
import edamam.EdamamServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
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
    System.setProperty("java.vm.name", "Dalvik")
    try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    EdamamServer.start()
    FirebaseAuth.reset()
    FirebaseFirestore.reset()
    FirebaseStorage.reset()
    Robolectric.setupContentProvider(PicassoProvider::class.java)
}

/**
 * Runs the main looper until the condition holds; the app's network, timer and coroutine work runs
 * on other threads and posts back to it.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/**
 * Answers the gallery pick that the activity (or one of its fragments) started with a small PNG of
 * the given width, as a device's gallery does: through a content: Uri. Returns the picture's file.
 */
fun answerGalleryPick(activity: Activity, width: Int = 4): File {
    val png = File.createTempFile("picked", ".png")
    ImageIO.write(BufferedImage(width, 2, BufferedImage.TYPE_INT_RGB), "png", png)
    val picked = Uri.parse("content://gallery/${png.name}")
    shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { png.inputStream() }
    val pick = shadowOf(activity).nextStartedActivityForResult.intent
    check(pick.action == Intent.ACTION_PICK)
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
    return png
}
