package com.example.mydailydiet.model

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage

class ImageManager {

    companion object{

        /**
         * Only plan, menu, dish, rec and eval each map to a drawable named empty_<tipo>; any other
         * tipo leaves the image unchanged.
         */
        fun deleteImage(imageView: ImageView, tipo:String, context: Context){
            var drawableImage = 0
            when(tipo){
                "plan" -> {
                    drawableImage = context.resources.getIdentifier("@drawable/empty_plan", null, context.packageName)
                }
                "menu" -> {
                    drawableImage = context.resources.getIdentifier("@drawable/empty_menu", null, context.packageName)
                }
                "dish" -> {
                    drawableImage = context.resources.getIdentifier("@drawable/empty_dish", null, context.packageName)
                }
                "rec" -> {
                    drawableImage = context.resources.getIdentifier("@drawable/empty_rec", null, context.packageName)
                }
                "eval" -> {
                    drawableImage = context.resources.getIdentifier("@drawable/empty_eval", null, context.packageName)
                }
                else -> return
            }
            imageView.setImageDrawable(context.resources.getDrawable(drawableImage))

        }

        /**
         * Uploads only when nothing exists yet at Users/<uid>/<type>/<name>.png. For example, name
         * "Salad" and type "dish" give Users/<uid>/dish/Salad.png. An empty name, an existing
         * file or a failed upload only shows a toast, and onCompleted is never called.
         */
        fun uploadImage(name: String, context: Context, imageUri: Uri?,
                        type: String, onCompleted: (destinationUri: Uri?)->Unit) {
            val auth = FirebaseAuth.getInstance()
            val currentUser = auth.currentUser
            val uid = currentUser?.uid
            if(name.isEmpty()){
                Toast.makeText(context, "Complete the name", Toast.LENGTH_SHORT).show()
            } else {
                val storage =
                    FirebaseStorage.getInstance().getReference("Users/" + uid + "/" + type + "/" + name + ".png")
                // Reading the metadata succeeds only if the path is already taken. The upload runs
                // in the failure branch.
                storage.metadata.addOnSuccessListener {
                    //If the metadata exists, we advise to the user change the name
                    Toast.makeText(context, "Change the name of $type, please", Toast.LENGTH_SHORT)
                        .show()
                }.addOnFailureListener {
                    // Doesn't exist the file, so we upload it to Firebase Storage
                    if (imageUri != null) {
                        val uploadTask = storage.putFile(imageUri)
                        uploadTask.addOnSuccessListener {
                            // The download URL is read only after putFile succeeds. If the upload
                            // fails, the user is told and onCompleted is not called.
                            storage.downloadUrl.addOnSuccessListener { uri ->
                                onCompleted(uri)
                            }
                        }.addOnFailureListener {
                            Toast.makeText(context, "Error uploading the image", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // A null imageUri means no picture was chosen, so the caller is told to
                        // continue with null.
                        onCompleted(null)
                    }
                }
            }
        }

        /**
         * Uses the same path as uploadImage but with no name or existence check, so it overwrites
         * the stored image.
         */
        fun uploadImageEdit(name: String, context: Context, imageUri: Uri?, type: String,
                            onCompleted: (destinationUri: Uri?)->Unit) {

            val auth = FirebaseAuth.getInstance()
            val currentUser = auth.currentUser
            val uid = currentUser?.uid

                val storage =
                    FirebaseStorage.getInstance().getReference("Users/" + uid + "/" + type + "/" + name + ".png")
                // Upload the image, replacing any existing file, and return its download URL; a
                // failed upload is told to the user
                if (imageUri != null) {
                    val uploadTask = storage.putFile(imageUri)
                    uploadTask.addOnSuccessListener {
                        storage.downloadUrl.addOnSuccessListener { uri ->
                            onCompleted(uri)
                        }
                    }.addOnFailureListener {
                        Toast.makeText(context, "Error uploading the image", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    onCompleted(null)
                }

        }

    }


}
