/*
 * Feeds a RecyclerView with cards built from two lists: the user's items first, then the API
 * items, all using one card layout for dishes, menus, plans, recommendations and evaluations.
 * onBindViewHolder maps each adapter position onto the right list and fills in the title,
 * description and image. It also picks which callback a tap fires, and whether the edit and delete
 * buttons show, from tipo, modelo and whether idCreator equals auth's current uid. The callbacks
 * come from setAPIdishes and setUserdishes, and a card's callback must be set before that card is
 * tapped. Tapping delete removes the item from the user list at once, then in Firestore lowers the
 * user's counter for that model, deletes the stored image, and deletes the matching document in
 * the model's collection.
 */
package com.example.mydailydiet.controlador

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso

/**
 * dataSetUser is mutable because the delete button removes items from it in place, while dataSet
 * is only read here or replaced whole by setAPIdishes.
 */
class CardDishAdapter(
    private var dataSet: List<CardDishData>,  //Lista de platos/menus de la API
    private var dataSetUser:MutableList<CardDishData> //Lista de platos/menus del usuario
) : RecyclerView.Adapter<CardDishAdapter.ViewHolder>() {
    /**
     * These are lateinit, so reading one before its setter has run throws
     * UninitializedPropertyAccessException. The click lambdas read them when a card is tapped, not
     * when it is bound.
     */
    lateinit var apiAction: ((Int) -> Unit)
    lateinit var userAction: ((Int) -> Unit)
    lateinit var userEditAction: ((Int) -> Unit)
    /**
     * Reassigned from the default FirebaseStorage instance on every bind. The delete callbacks
     * read it later to build image paths.
     */
    lateinit var storageReference: StorageReference
    /**
     * Assigned inside the delete listener just before the Firestore calls that use it.
     */
    lateinit var dbFirestore: FirebaseFirestore

    /* Clase que extiende de ViewHolder. Definimos el contenido de la tarjeta */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView
        val subtitleTextView: TextView
        var imageView: ImageView
        val deleteBtn: ImageView
        val editBtn: ImageView

        /**
         * Looks up the card's views once per holder, so rebinding only changes their content and
         * listeners.
         */
        init {
            titleTextView = view.findViewById(R.id.titleDishTextView)
            subtitleTextView = view.findViewById(R.id.descDishTextView)
            imageView = view.findViewById(R.id.dishImageView)
            deleteBtn = view.findViewById(R.id.deleteDishImage)
            editBtn = view.findViewById(R.id.editDishImage)
        }
    }

    /**
     * viewType is ignored, so every card uses card_dish_layout. It is inflated with attachToRoot
     * false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.card_dish_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val storage = FirebaseStorage.getInstance()
        this.storageReference = storage.reference

        // With 3 user items and 5 API items, getItemCount gives 8. Position 2 reads
        // dataSetUser[2], and position 4 reads dataSet[4 - 3] = dataSet[1].
        val dish: CardDishData
        //Si la posición está en el rango de dataSetUser, cogemos el plato del usuario; si no, cogemos el de la api
        if (position < dataSetUser.size) {
            dish = dataSetUser[position]
        } else {
            dish = dataSet[position - dataSetUser.size] //indexa a partir de 0 (se resta la longitud del dataSetUser a la posición actual)
        }
        viewHolder.titleTextView.text = dish.title
        viewHolder.subtitleTextView.text = dish.description

        //Si el dish no tiene imagen, cargamos uno vacío, si no se pone la imagen recibida
        if (dish.image.isNullOrEmpty()) {
            //Establecemos el icono vacío dependiendo de qué tipo de modelo es
            var icon: Int = if (dish.modelo == "menu") {
                R.drawable.empty_menu
            }else{
                R.drawable.empty_dish
            }
            // Each later check overrides the first choice. A "plan" item starts as empty_dish and
            // ends as empty_plan, and any modelo not listed keeps empty_dish.
            icon = if(dish.modelo == "plan"){R.drawable.empty_plan } else icon
            icon = if(dish.modelo == "rec"){R.drawable.empty_rec } else icon
            icon = if(dish.modelo == "eval"){R.drawable.empty_eval } else icon
            viewHolder.imageView.setImageResource(icon)
        } else {
            // Picasso loads the image URL in the background and puts the result into the view when
            // it arrives.
            Picasso.get().load(dish.image).into(viewHolder.imageView)
        }

        //Si el plato es una API, el listener es apiAction y sólo se muestra la información
        if(dish.tipo == "api"){
            // API cards hide both buttons. GONE views take no space and get no taps.
            viewHolder.deleteBtn.visibility = View.GONE
            viewHolder.editBtn.visibility = View.GONE
            viewHolder.itemView.setOnClickListener {
                // The lambda captures the bind-time position and passes the index into dataSet,
                // not the adapter position. With 3 user items, position 4 calls apiAction(1).
                apiAction?.let { _ -> apiAction(position - dataSetUser.size) }
            }

            //Si el plato es user y el modelo es eval, el listener es userAction y sólo se muestra la información
        } else if(dish.modelo == "eval"){
            viewHolder.deleteBtn.visibility = View.GONE
            viewHolder.editBtn.visibility = View.GONE
            viewHolder.itemView.setOnClickListener{
                // User items come first, so the adapter position here is also the index into
                // dataSetUser.
                userAction?.let {_ -> userAction(position)}}

            //Si el plato es user y diferente modelo que eval:
        } else {
            //El usuario NO es el creador => listener es userAction y sólo se muestra la informacion
            if(dish.idCreator!=auth.currentUser?.uid.toString()) {
                // With no current user, uid.toString() gives the text "null", so the item takes
                // this read-only path unless idCreator holds that text.
                viewHolder.deleteBtn.visibility = View.GONE
                viewHolder.editBtn.visibility = View.GONE
                viewHolder.itemView.setOnClickListener{
                    userAction?.let {_ -> userAction(position)}}
                //El usuario SI es el creador => listener es userAction y se muestran los botones de editar y borrar
            } else {
                // Visibility is set explicitly in every branch because holders are recycled, and a
                // holder last bound to a creator's card may still have visible buttons.
                viewHolder.deleteBtn.visibility = View.VISIBLE
                viewHolder.editBtn.visibility = View.VISIBLE
                viewHolder.itemView.setOnClickListener{
                    userAction?.let {_ -> userAction(position)}}
                // The edit listener is attached only here. In the other branches the edit button
                // is GONE, so any listener left on it from an earlier bind cannot be tapped.
                viewHolder.editBtn.setOnClickListener{
                    userEditAction?.let {_ -> userEditAction(position)}}
            }
        }

        // This listener is attached for every non-eval card, including API cards and cards the
        // user did not create, but their delete button is GONE.
        if(dish.modelo != "eval"){
            viewHolder.deleteBtn.setOnClickListener {
                // The item is looked up by the holder's position at tap time and read before
                // removeAt, so its title survives for the Firestore search below.
                var deletedDish = dataSetUser[viewHolder.adapterPosition]
                dataSetUser.removeAt(viewHolder.adapterPosition)
                // Rebinding all cards refreshes the positions that the click lambdas captured,
                // since every later item shifts down by one.
                notifyDataSetChanged()

                dbFirestore = FirebaseFirestore.getInstance()
                // Acceder al documento del usuario
                //Modelo dish
                if(dish.modelo=="dish"){
                    // Reads the user document, lowers the counter by one in the callback and
                    // writes it back. The image delete is chained to that write succeeding. For
                    // example, numDishes 4 is written as 3. If the field or the data is missing,
                    // the count starts at 0 and -1 is written.
                    dbFirestore.collection("Users")
                        .document(auth.currentUser!!.uid)
                        .get()
                        .addOnSuccessListener { document ->
                            var numDishes = document.data?.get("numDishes")?.toString()?.toInt() ?: 0
                            numDishes -= 1
                            dbFirestore.collection("Users")
                                .document(auth.currentUser!!.uid)
                                .update("numDishes", numDishes)
                                .addOnSuccessListener {
                                    // Builds the path Users/<uid>/dish/<title>.png from the bound
                                    // dish's title. A failed delete of the file is ignored.
                                    val desertRef =
                                        storageReference.child("Users/" + auth.currentUser!!.uid + "/dish/" + dish.title + ".png")
                                    desertRef.delete().addOnSuccessListener {
                                        // File deleted successfully
                                    }.addOnFailureListener {}
                                }.addOnFailureListener { e ->
                                    Log.w("Dish", "Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("Dish", "Error in get user", e)
                        }
                    // buscar el plato
                    var idDoc = ""
                    // Starts right after the user get is issued, without waiting for it, so the
                    // document delete does not depend on the counter update. It fetches the whole
                    // collection and filters on the device by idCreator and name.
                    dbFirestore.collection("Dishes")
                        .get()
                        .addOnSuccessListener { document ->
                            // Verificar la relación
                            for (e in document) {
                                // Campo en común con el usuario
                                val relCampoDoc1 = e.data["idCreator"]

                                // Verificar la relación
                                if (relCampoDoc1 == auth.currentUser!!.uid && deletedDish.title == e.data["name"]) {
                                    // If several documents share this creator and name, the last
                                    // match found wins, and only that one is deleted.
                                    idDoc = e.id
                                    Log.w("DISH", " DOC " + idDoc)
                                }
                            }
                            // Runs after the loop, inside the same callback, so idDoc holds the
                            // match found by the scan. With no match (the dish is already gone)
                            // there is nothing to delete.
                            if (idDoc.isEmpty()) return@addOnSuccessListener
                            dbFirestore.collection("Dishes")
                                .document(idDoc)
                                .delete()
                                .addOnSuccessListener {
                                    // This log line is the only feedback of a successful delete.
                                    // The list has already changed locally whatever the outcome.
                                    Log.w("DISH", " ELIMINANDO PLATO")
                                }
                                .addOnFailureListener { e ->
                                    Log.w("DISH", " Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("User", "Error updating user info ", e)
                        }
                } else if(dish.modelo=="menu"){
                    //Modelo menu
                    dbFirestore.collection("Users")
                        .document(auth.currentUser!!.uid)
                        .get()
                        .addOnSuccessListener { document ->
                            var numMenus = document.data?.get("numMenus")?.toString()?.toInt() ?: 0
                            numMenus -= 1
                            // Same steps as the dish branch, using numMenus, the Menus collection
                            // and the menu image folder.
                            dbFirestore.collection("Users")
                                .document(auth.currentUser!!.uid)
                                .update("numMenus", numMenus)
                                .addOnSuccessListener {
                                    // Same path pattern under the menu folder:
                                    // Users/<uid>/menu/<title>.png.
                                    val desertRef =
                                        storageReference.child("Users/" + auth.currentUser!!.uid + "/menu/" + dish.title + ".png")
                                    desertRef.delete().addOnSuccessListener {
                                        // File deleted successfully
                                    }.addOnFailureListener {}
                                }.addOnFailureListener { e ->
                                    Log.w("Menu", "Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("Menu", "Error in get user", e)
                        }
                    // buscar el menú
                    var idDoc = ""
                    // Runs alongside the counter chain, as in the dish branch, scanning Menus for
                    // the creator's document whose name equals the removed title.
                    dbFirestore.collection("Menus")
                        .get()
                        .addOnSuccessListener { document ->
                            // Verificar la relación
                            for (e in document) {
                                // Campo en común con el usuario
                                val relCampoDoc1 = e.data["idCreator"]

                                // Verificar la relación
                                if (relCampoDoc1 == auth.currentUser!!.uid && deletedDish.title == e.data["name"]) {
                                    idDoc = e.id
                                    Log.w("DISH", " DOC " + idDoc)
                                }
                            }
                            // With no match, nothing is deleted, and the local removal stays.
                            if (idDoc.isEmpty()) return@addOnSuccessListener
                            dbFirestore.collection("Menus")
                                .document(idDoc)
                                .delete()
                                .addOnSuccessListener {
                                    Log.w("MENU", " ELIMINANDO MENU")
                                }
                                .addOnFailureListener { e ->
                                    Log.w("MENU", " Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("User", "Error updating user info ", e)
                        }
                } else if(dish.modelo=="plan"){
                    //Modelo plan
                    dbFirestore.collection("Users")
                        .document(auth.currentUser!!.uid)
                        .get()
                        .addOnSuccessListener { document ->
                            var numPlans = document.data?.get("numPlans")?.toString()?.toInt() ?: 0
                            numPlans -= 1
                            // Same steps as the dish branch, using numPlans, the Plans collection
                            // and the plan image folder.
                            dbFirestore.collection("Users")
                                .document(auth.currentUser!!.uid)
                                .update("numPlans", numPlans)
                                .addOnSuccessListener {
                                    // Same path pattern under the plan folder:
                                    // Users/<uid>/plan/<title>.png.
                                    val desertRef =
                                        storageReference.child("Users/" + auth.currentUser!!.uid + "/plan/" + dish.title + ".png")
                                    desertRef.delete().addOnSuccessListener {
                                        // File deleted successfully
                                    }.addOnFailureListener {}
                                }.addOnFailureListener { e ->
                                    Log.w("Plan", "Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("Plan", "Error in get user", e)
                        }
                    // buscar el plan
                    var idDoc = ""
                    // Scans all of Plans for the creator's document named like the removed item,
                    // independent of the counter update above.
                    dbFirestore.collection("Plans")
                        .get()
                        .addOnSuccessListener { document ->
                            // Verificar la relación
                            for (e in document) {
                                // Campo en común con el usuario
                                val relCampoDoc1 = e.data["idCreator"]

                                // Verificar la relación
                                if (relCampoDoc1 == auth.currentUser!!.uid && deletedDish.title == e.data["name"]) {
                                    idDoc = e.id
                                    Log.w("PLAN", " DOC " + idDoc)
                                }
                            }
                            // Skips the delete when the scan found no plan.
                            if (idDoc.isEmpty()) return@addOnSuccessListener
                            dbFirestore.collection("Plans")
                                .document(idDoc)
                                .delete()
                                .addOnSuccessListener {
                                    Log.w("PLAN", " ELIMINANDO PLAN")
                                }
                                .addOnFailureListener { e ->
                                    Log.w("PLAN", " Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("User", "Error updating user info ", e)
                        }
                } else if(dish.modelo=="rec"){
                    //Modelo recomendación
                    dbFirestore.collection("Users")
                        .document(auth.currentUser!!.uid)
                        .get()
                        .addOnSuccessListener { document ->
                            var numRec = document.data?.get("numRecommendations")?.toString()?.toInt() ?: 0
                            numRec -= 1
                            // Same steps as the dish branch, using the numRecommendations counter,
                            // the Recs collection and the rec image folder.
                            dbFirestore.collection("Users")
                                .document(auth.currentUser!!.uid)
                                .update("numRecommendations", numRec)
                                .addOnSuccessListener {
                                    // Same path pattern under the rec folder:
                                    // Users/<uid>/rec/<title>.png.
                                    val desertRef =
                                        storageReference.child("Users/" + auth.currentUser!!.uid + "/rec/" + dish.title + ".png")
                                    desertRef.delete().addOnSuccessListener {
                                        // File deleted successfully
                                    }.addOnFailureListener {}
                                }.addOnFailureListener { e ->
                                    Log.w("Recommendation", "Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("Recommendation", "Error in get user", e)
                        }
                    // buscar la recomendación
                    var idDoc = ""
                    // The scan matches on the same idCreator and name fields used for the other
                    // collections.
                    dbFirestore.collection("Recs")
                        .get()
                        .addOnSuccessListener { document ->
                            // Verificar la relación
                            for (e in document) {
                                // Campo en común con el usuario
                                val relCampoDoc1 = e.data["idCreator"]

                                // Verificar la relación
                                if (relCampoDoc1 == auth.currentUser!!.uid && deletedDish.title == e.data["name"]) {
                                    idDoc = e.id
                                    Log.w("RECOMMENDATION", " DOC " + idDoc)
                                }
                            }
                            // Skips the delete when no recommendation matched.
                            if (idDoc.isEmpty()) return@addOnSuccessListener
                            dbFirestore.collection("Recs")
                                .document(idDoc)
                                .delete()
                                .addOnSuccessListener {
                                    Log.w("RECOMMENDATION", " ELIMINANDO RECOMMENDATION")
                                }
                                .addOnFailureListener { e ->
                                    Log.w("RECOMMENDATION", " Error updating user info ", e)
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.w("User", "Error updating user info ", e)
                        }
                }
            }
        }
    }

    /**
     * The count spans both lists, user items first. This order is what the position mapping in
     * onBindViewHolder assumes.
     */
    override fun getItemCount(): Int = dataSet.size + dataSetUser.size

    /**
     * Replaces the API list and its callback, then rebinds every card so the new items and indices
     * show.
     */
    fun setAPIdishes(cardsDishes: List<CardDishData>, action: ((Int) -> Unit)) {
        dataSet = cardsDishes
        apiAction = action
        notifyDataSetChanged()
    }

    /**
     * The adapter keeps the passed list itself rather than a copy, so deletions made here also
     * change the caller's list. All three user callbacks are set together before the rebind.
     */
    fun setUserdishes(cardsDishes: MutableList<CardDishData>, action: ((Int) -> Unit),  editAction: ((Int) -> Unit)) {
        dataSetUser = cardsDishes
        userAction = action
        userEditAction = editAction
        notifyDataSetChanged()
    }
}
