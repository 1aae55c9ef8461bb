/*
 * Shows the signed-in user's profile and lets them replace or remove their picture. The Users
 * document for the current uid fills the name, email, counters and role. The picture is fetched
 * twice: from Storage at Users/{uid}/user/profile.png and from the image URL in the document, so
 * whichever request finishes last decides what is shown. A picked gallery image is shown at once,
 * then uploaded, and its download URL is written back to the document. Deleting removes the
 * Storage file first and only then clears the URL.
 */
package com.example.mydailydiet.controlador

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.FragmentProfileBinding
import com.example.mydailydiet.model.ImageManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import java.io.File
import kotlin.system.exitProcess

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Package-level handles shared by all code in this package. They are assigned in onCreateView, so
 * onViewCreated and the click handlers depend on that call having run first.
 */
lateinit var auth: FirebaseAuth
internal lateinit var firestore: FirebaseFirestore
internal lateinit var storage: FirebaseStorage
/**
 * Reassigned by both getProfilePic and deleteProfilePic, so it always holds the path of the most
 * recent call.
 */
internal lateinit var storageReference : StorageReference

class ProfileFragment : Fragment() {

    lateinit var binding : FragmentProfileBinding

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        binding = FragmentProfileBinding.inflate(inflater,container,false)
        return binding.root
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a signed-in user; with no current user this throws before any view is filled.
        val user = auth.currentUser!!
        val UID = user.uid


        getProfilePic()


        val docRef = firestore.collection("Users").document(UID)
        docRef.get()
            .addOnSuccessListener { document ->

                if (document.exists()) {
                    // The unchecked casts require name and lastname to be present strings;
                    // otherwise the cast throws inside the success listener.
                    val name = document.data?.get("name") as String
                    val lastname = document.data?.get("lastname") as String

                    binding.nameTextView.text = "$name $lastname"
                    binding.emailTextView.text =document.data?.get("email").toString()

                    // toString on a missing field shows the text "null" rather than leaving the
                    // view blank.
                    binding.numDishesTextView.text = document.data?.get("numDishes").toString()
                    binding.numMenusTextView.text = document.data?.get("numMenus").toString()
                    binding.numPlansTextView.text = document.data?.get("numPlans").toString()
                    binding.numEvalTextView.text = document.data?.get("numEvaluations").toString()
                    binding.numRecTextView.text = document.data?.get("numRecommendations").toString()

                    val rol = "Role: ${document.data?.get("role")}"
                    binding.rolTextView.text = rol

                    val pic = document.data?.get("image").toString()

                    // deleteProfilePic writes an empty image value, and this branch shows the
                    // default drawable for it.
                    if (pic.isEmpty()){
                        binding.profileImageView.setImageResource(R.drawable.profile)
                    } else {
                        Picasso.get().load(document.data?.get("image").toString()).into(binding.profileImageView)
                    }
                }

            }
            .addOnFailureListener {
                Toast.makeText(binding.root.context, "Your profile could not be read", Toast.LENGTH_SHORT).show()
            }

        binding.uploadImageView.setOnClickListener{
            val galleryIntenet = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntenet, -1)
        }

        binding.deleteImageView.setOnClickListener{
            deleteProfilePic()
        }

        binding.logOutBtn.setOnClickListener{
            auth.signOut()
            activity?.finish()
            // Ends the whole process after finishing the activity, so no other screen survives the
            // sign-out.
            exitProcess(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            val uri = data?.data
            // The picked image is shown before the upload finishes, so the view can differ from
            // Storage if the upload fails.
            binding.profileImageView.setImageURI(uri)

            if (uri != null) {
                uploadProfilePic(uri)
            }
        }
    }


    fun getProfilePic(){
        val user = auth.currentUser

        storageReference = FirebaseStorage.getInstance().getReference("Users/${user?.uid}/user/profile.png")

        // The temporary file receives the Storage download; BitmapFactory then decodes it from
        // that path.
        val localFile = File.createTempFile("tempImage", "png")
        storageReference.getFile(localFile)
            .addOnSuccessListener {
                val bitmap = BitmapFactory.decodeFile(localFile.absolutePath)
                binding.profileImageView.setImageBitmap(bitmap)
            }
            .addOnFailureListener {
                // Any download failure, including a user with no stored picture, falls back to the
                // bundled profile drawable.
                binding.profileImageView.setImageURI(Uri.parse("android.resource://com.example.mydailydiet/${R.drawable.profile}"))
            }
    }

    fun deleteProfilePic(){
        val user = auth.currentUser

        storageReference = FirebaseStorage.getInstance().getReference("Users/${user?.uid}/user/profile.png")

        // Firestore is cleared only after the Storage delete succeeds. On failure both stay
        // unchanged and the user is told.
        storageReference.delete()
            .addOnSuccessListener {
                binding.profileImageView.setImageResource(R.drawable.profile)
                // Clearing the field to an empty value makes the next profile load take the
                // default-drawable branch.
                val dataToUpdate = mapOf("image" to "")
                val currentUser = auth.currentUser
                if (currentUser != null) {
                    val userRef = firestore.collection("Users").document(currentUser.uid)
                    // The update result is not observed, so a failed write leaves the old URL in
                    // the document.
                    userRef.update(dataToUpdate)
                }

            }
            .addOnFailureListener {
                Toast.makeText(binding.root.context, "The picture could not be removed", Toast.LENGTH_SHORT).show()
            }
    }

    fun uploadProfilePic(imageUri: Uri) {
        // The callback receives the download URL, which is stored as the image field so that later
        // loads can use Picasso.
        ImageManager.uploadImageEdit("profile", requireContext(), imageUri ,"user") { downloadUrl ->
            val dataToUpdate = mapOf("image" to downloadUrl.toString())
            val currentUser = auth.currentUser
            if (currentUser != null) {
                val userRef = firestore.collection("Users").document(currentUser.uid)
                userRef.update(dataToUpdate)
            }
        }
    }





}
