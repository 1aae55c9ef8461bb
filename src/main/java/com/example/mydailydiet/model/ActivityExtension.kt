/*
 * Extension functions on activities and fragments launch the system picker for gallery images,
 * both using request code 1000.
 */
package com.example.mydailydiet.model

import android.content.Intent
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.openGallery() {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    // The chosen image comes back through onActivityResult with request code 1000, so callers must
    // check that code.
    startActivityForResult(intent, 1000)
}

fun Fragment.openGallery() {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    startActivityForResult(intent, 1000)
}
