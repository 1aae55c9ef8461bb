/*
 * Robolectric tests that drive the dish screens through HomeActivity and the detail and edit
 * activities, against Firestore, Storage and EdamamServer. setUp signs up two users and clears
 * auxiliarListIngredients, a shared list that would otherwise keep foods from an earlier test.
 * Tests write dishes straight to Firestore with dish and food, then drive the screens by taps and
 * typed text. Results are read back from Firestore, Storage, the card list and toasts, and each
 * step that depends on asynchronous work waits with waitUntil on a visible condition.
 */
package com.example.mydailydiet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.controlador.AddDishFragment
import com.example.mydailydiet.controlador.CardDishAdapter
import com.example.mydailydiet.controlador.DetailsApiDishActivity
import com.example.mydailydiet.controlador.DetailsDishActivity
import com.example.mydailydiet.controlador.EditDishActivity
import com.example.mydailydiet.controlador.HomeActivity
import com.example.mydailydiet.controlador.IngredientsRVAdapter
import com.example.mydailydiet.controlador.SearchDishFragment
import com.example.mydailydiet.controlador.auxiliarListIngredients
import com.example.mydailydiet.model.domain.DataIngredient
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.domain.IngredientDish
import com.example.mydailydiet.model.responses.NutrientsDataResponse
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import edamam.EdamamServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/** Dishes searched, viewed, created, edited and deleted through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class DishesTest {
    /**
     * A getter, so each use calls FirebaseFirestore.getInstance() again rather than holding an
     * instance from before setUp.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var other: String
    private lateinit var uid: String

    @Before
    fun setUp() {
        startStandIns()
        // editMyDish and the edit checks wait for this list to contain Rice, so foods left from
        // another test would end those waits too early.
        auxiliarListIngredients.clear()
        // Bob owns the dishes that the signed-in user must see but not edit or delete.
        other = signedUpUser("bob@mail.com", "Bob")
        uid = signedUpUser("ana@mail.com")
    }

    @Test
    fun searchShowsRecipesAndUsersDishesWithEditAndDeleteOnMineOnly() {
        dish("Rice bowl")
        dish("Rice pudding", other)
        dish("Apple pie")
        val home = searchDishes()
        // Stored dishes come first, in creation order and from both users, followed by the three
        // recipes returned for the empty search.
        assertEquals(listOf("Rice bowl", "Rice pudding", "Apple pie", "Greek Salad", "Chicken Avocado Salad", "Fruit Salad"), titles(home))
        home.findViewById<SearchView>(R.id.dishSearchView).setQuery("Rice", true)
        // Five titles: the two stored dishes whose names contain Rice, then three recipes for
        // "Rice".
        waitUntil { titles(home).size == 5 }
        assertEquals(listOf("Rice bowl", "Rice pudding", "Chicken Fried Rice", "Rice and Black Beans", "Tofu Stir Fry with Rice"), titles(home))
        // Only card 0, Ana's own dish, shows edit and delete; Bob's dish and the recipe show
        // neither.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { card(home, it).editBtn.visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { card(home, it).deleteBtn.visibility })
    }

    @Test
    fun recipeDetailsShowWhatTheApiGave() {
        val home = searchDishes()
        // With no stored dishes, card 0 is the first recipe, and tapping it opens the recipe
        // details.
        card(home, 0).itemView.performClick()
        val details = opened(home, DetailsApiDishActivity::class.java)
        assertEquals("Greek Salad", text(details, R.id.dishTitleDetailsApiTextView))
        // The time is formatted from a decimal value, hence 15.0.
        assertEquals("Time: 15.0 min", text(details, R.id.timeTextView))
        assertEquals("Resource: Home Kitchen", text(details, R.id.sourceTextView))
        assertEquals("Information for 2 serves", text(details, R.id.descTextView))
        assertEquals("200 g tomato", rows(details, R.id.ingredientsDishApiRecyclerView)[0])
        assertEquals(6, rows(details, R.id.ingredientsDishApiRecyclerView).size)
        assertEquals("Energy: 611 kcal", rows(details, R.id.nutInfoDishRecyclerView)[0])
        assertEquals(listOf("mediterranean"), rows(details, R.id.recyclerViewTags))
    }

    @Test
    fun myDishDetailsShowItsIngredientsTotalsAndCreator() {
        // The last ingredient has no food data; it is listed and adds nothing to the totals.
        dish("Rice bowl", ingredients = listOf(food("Gram", 150.0, "Rice", 547.5, 120.0), food("Milliliter", 100.0, "Tomato", 18.0, 3.9),
            IngredientDish("Gram", 10.0, null)))
        val home = searchDishes()
        card(home, 0).itemView.performClick()
        val details = opened(home, DetailsDishActivity::class.java)
        assertEquals("Rice bowl", text(details, R.id.dishTitleTextView))
        assertEquals("Tasty Rice bowl", text(details, R.id.descTextView))
        assertEquals("Elaboration time: 20 min", text(details, R.id.timeTextView))
        assertTrue(text(details, R.id.dateTextView).startsWith("Created in "))
        // Each row shows amount, measure in lower case and label, with a trailing space. take(2)
        // leaves out the row that has no food data.
        assertEquals(listOf("150.0 gram Rice ", "100.0 milliliter Tomato "), rows(details, R.id.ingredientsDishRecyclerView).take(2))
        val totals = rows(details, R.id.nutInfoDishRecyclerView)
        // Energy is 547.5 + 18.0 = 565.5 kcal, and carbs are 120.0 + 3.9 = 123.9 g; the third
        // ingredient adds nothing.
        assertEquals("Energy 565.5 kcal", totals[0])
        assertTrue(totals.toString(), "Carbs 123.9 g" in totals)
        // The creator line shows the profile name of the dish's creator, not an ID.
        assertEquals("Ana Diaz", text(details, R.id.creatorTextView))
    }

    @Test
    fun createADishFromTheAddPicker() {
        val home = addDish()
        home.findViewById<EditText>(R.id.dishNameEditText).setText("Rice bowl")
        home.findViewById<EditText>(R.id.dishDescriptionEditText).setText("Rice with tomato")
        home.findViewById<EditText>(R.id.timeDishEditText2).setText("25")
        val rv = home.findViewById<RecyclerView>(R.id.ingredientsRecyclerView)
        fill(rv, 0, "Ric", "Rice", "150")
        home.findViewById<View>(R.id.addIngredient).performClick()
        fill(rv, 1, "Tomat", "Tomato", "100")
        // Spinner position 1 is saved as Milliliter, as the expected ingredients below show.
        row(rv, 1).measureSpinner.setSelection(1)
        pickImage(home, R.id.uploadImageView)
        home.findViewById<View>(R.id.addDishButton).performClick()
        // Four titles means the new dish plus the three recipes.
        waitUntil { current(home) is SearchDishFragment && titles(home).size == 4 }
        val saved = dishes().single()
        assertEquals(listOf("Rice bowl", "Rice with tomato", "25", uid), listOf(saved.name, saved.description, saved.time, saved.idCreator))
        // Calories scale with the amount: 150 gram of Rice is 547.5, that is 3.65 per unit, and
        // 100 milliliter of Tomato is 18.0.
        assertEquals(listOf("Gram 150.0 Rice 547.5", "Milliliter 100.0 Tomato 18.0"), ingredients(saved))
        // The picture is stored under Users/{uid}/dish/ with the dish name as file name, and image
        // is non-empty.
        assertTrue(saved.image!!.isNotEmpty() && stored("Users/$uid/dish/Rice bowl.png"))
        // Adding raises the user's numDishes from 0 to 1.
        assertEquals(1L, counter())
        assertEquals("Rice bowl", titles(home)[0])
    }

    @Test
    fun editMyDish() {
        dish("Rice bowl", ingredients = listOf(food("Gram", 150.0, "Rice", 547.5, 120.0)))
        // dish writes only the Dishes document, so the counter is set to match by hand.
        setCounter(1)
        val home = searchDishes()
        card(home, 0).editBtn.performClick()
        val edit = opened(home, EditDishActivity::class.java)
        // Rows are filled only after the dish's foods have reached auxiliarListIngredients.
        waitUntil { auxiliarListIngredients.any { it.label == "Rice" } }
        val rv = edit.findViewById<RecyclerView>(R.id.ingredientsRecyclerView)
        // The first row becomes 80 of Tomato (its measure left as stored), and Rice moves to a new row.
        fill(rv, 0, "Tomat", "Tomato", "80")
        edit.findViewById<View>(R.id.addIngredient).performClick()
        fill(rv, 1, "Ric", "Rice", "150")
        edit.findViewById<EditText>(R.id.editDescriptionEditText).setText("Now with tomato")
        edit.findViewById<EditText>(R.id.timeEditEditText2).setText("30")
        pickImage(edit, R.id.uploadEditImageView)
        edit.findViewById<View>(R.id.editDishButton).performClick()
        // isFinishing becoming true shows the activity closed itself after saving.
        waitUntil { edit.isFinishing }
        val saved = dishes().single()
        assertEquals(listOf("Now with tomato", "30"), listOf(saved.description, saved.time))
        // Tomato at 80 gives 14.4, the same 0.18 per unit as 18.0 for 100 in the add test; Rice
        // keeps 547.5 for 150.
        assertEquals(listOf("Gram 80.0 Tomato 14.4", "Gram 150.0 Rice 547.5"), ingredients(saved))
        assertTrue(saved.image!!.isNotEmpty() && stored("Users/$uid/dish/Rice bowl.png"))
        // Editing leaves numDishes unchanged at 1.
        assertEquals(1L, counter())
    }

    @Test
    fun deleteMyDish() {
        dish("Rice bowl")
        // The picture is put in Storage directly, so the test can see the delete remove it.
        FirebaseStorage.getInstance().getReference("Users/$uid/dish/Rice bowl.png").putFile(Uri.fromFile(png()))
        setCounter(1)
        val home = searchDishes()
        card(home, 0).deleteBtn.performClick()
        // Deleting removes the Dishes document and the stored picture, and it drops numDishes from
        // 1 to 0.
        waitUntil { dishes().isEmpty() && !stored("Users/$uid/dish/Rice bowl.png") }
        assertEquals(0L, counter())
        assertEquals(listOf("Greek Salad", "Chicken Avocado Salad", "Fruit Salad"), titles(home))
        // A dish removed elsewhere while its card still shows
        val gone = dish("Apple pie")
        waitUntil { titles(home)[0] == "Apple pie" }
        val shown = card(home, 0)
        // The document is removed directly in Firestore while its card still shows; tapping delete
        // on that card must still end with the list without it.
        db.collection("Dishes").document(gone.idDish).delete()
        shown.deleteBtn.performClick()
        waitUntil { titles(home) == listOf("Greek Salad", "Chicken Avocado Salad", "Fruit Salad") }
    }

    @Test
    fun filteredCardsOpenTheTappedDishAndClearingTheBoxShowsAllAgain() {
        dish("Apple pie")
        dish("Rice bowl")
        val home = searchDishes()
        val box = home.findViewById<SearchView>(R.id.dishSearchView)
        box.setQuery("Rice", true)
        waitUntil { titles(home).take(2) == listOf("Rice bowl", "Chicken Fried Rice") }
        card(home, 0).itemView.performClick()
        // The tapped card 0 of the filtered list opens Rice bowl, so positions follow the filtered
        // list, not the full one. Details receive the dish under "obj" and edit receives it under
        // "edit".
        assertEquals("Rice bowl", shadowOf(home).nextStartedActivity.getParcelableExtra<Dish>("obj")!!.name)
        card(home, 0).editBtn.performClick()
        assertEquals("Rice bowl", shadowOf(home).nextStartedActivity.getParcelableExtra<Dish>("edit")!!.name)
        // Clearing the box without submitting brings back the full list.
        box.setQuery("", false)
        waitUntil { titles(home).take(2) == listOf("Apple pie", "Rice bowl") }
    }

    @Test
    fun addChecksEachFieldRefusesATakenNameTellsOfFailedSavesAndDropsADeletedImage() {
        // The only Rice bowl present is this stored picture, with no Dishes document, yet the add
        // below refuses that name.
        FirebaseStorage.getInstance().getReference("Users/$uid/dish/Rice bowl.png").putFile(Uri.fromFile(png()))
        val home = addDish()
        val name = home.findViewById<EditText>(R.id.dishNameEditText)
        val time = home.findViewById<EditText>(R.id.timeDishEditText2)
        val description = home.findViewById<EditText>(R.id.dishDescriptionEditText)
        val add = home.findViewById<View>(R.id.addDishButton)
        add.performClick()
        // Each tap fixes the previous complaint, so the errors show the order of the checks: name,
        // ingredients, amount, time, description.
        assertEquals("Enter the name", name.error)
        name.setText("Rice bowl")
        add.performClick()
        assertEquals("Complete the ingredients", ShadowToast.getTextOfLatestToast())
        val rv = home.findViewById<RecyclerView>(R.id.ingredientsRecyclerView)
        fill(rv, 0, "Ric", "Rice", "150")
        // "." is not a number, so the row counts as incomplete.
        row(rv, 0).amountEditText.setText(".")
        // Reset so the toast must be shown again by this tap, not left over from the last one.
        ShadowToast.reset()
        add.performClick()
        assertEquals("Complete the ingredients", ShadowToast.getTextOfLatestToast())
        row(rv, 0).amountEditText.setText("150")
        // 0 is refused; the smallest accepted time is 1.
        time.setText("0")
        add.performClick()
        assertEquals("You can't use a preparation's time that is less than 1", time.error)
        time.setText("10")
        add.performClick()
        assertEquals("Enter the description of dish", description.error)
        description.setText("Plain rice")
        offline { add.performClick() }
        // Back online, the add gets as far as the name check and is refused there.
        add.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Change the name of dish, please" }
        assertTrue(dishes().isEmpty())
        name.setText("Rice plate")
        pickGoneImage(home, R.id.uploadImageView)
        add.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error uploading the image" }
        assertTrue(dishes().isEmpty())
        pickImage(home, R.id.uploadImageView)
        // Removing the picked picture before saving stores image as "" and uploads nothing under
        // the new name.
        home.findViewById<View>(R.id.deleteImageView).performClick()
        add.performClick()
        waitUntil { dishes().isNotEmpty() }
        assertEquals("", dishes().single().image)
        assertFalse(stored("Users/$uid/dish/Rice plate.png"))
    }

    @Test
    fun editRefusesRepeatedOrUnknownIngredientsAndEmptyFieldsAndTellsOfFailedSaves() {
        // Two rows hold the same food, Rice.
        val dish = dish("Rice bowl", ingredients = listOf(food("Gram", 150.0, "Rice", 547.5, 120.0), food("Gram", 50.0, "Rice", 182.5, 40.0)))
        val edit = Robolectric.buildActivity(EditDishActivity::class.java, Intent().putExtra("edit", dish)).setup().get()
        val rv = edit.findViewById<RecyclerView>(R.id.ingredientsRecyclerView)
        waitUntil { auxiliarListIngredients.any { it.label == "Rice" } }
        val save = edit.findViewById<View>(R.id.editDishButton)
        // A repeated food gives the same toast as an incomplete row.
        save.performClick()
        assertEquals("Complete the ingredients", ShadowToast.getTextOfLatestToast())
        // A name the food search never offered is refused the same way.
        row(rv, 1).ingredientsAutoTextView.setText("Rice pudding")
        ShadowToast.reset()
        save.performClick()
        assertEquals("Complete the ingredients", ShadowToast.getTextOfLatestToast())
        // Deleting row 1 leaves one Rice row, so the later taps reach the time and description
        // checks.
        row(rv, 1).deleteImageView.performClick()
        val time = edit.findViewById<EditText>(R.id.timeEditEditText2)
        // An empty time gives "Enter preparation's time", unlike the add screen's check on 0.
        time.setText("")
        save.performClick()
        assertEquals("Enter preparation's time", time.error)
        time.setText("20")
        edit.findViewById<EditText>(R.id.editDescriptionEditText).setText("")
        save.performClick()
        assertEquals("Enter the description of dish", edit.findViewById<EditText>(R.id.editDescriptionEditText).error)
        edit.findViewById<EditText>(R.id.editDescriptionEditText).setText("Plain rice")
        offline { save.performClick() }
        pickGoneImage(edit, R.id.uploadEditImageView)
        save.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error uploading the image" }
        // After the upload error the activity stays open, and the stored dish keeps its two
        // ingredients, so nothing was saved.
        assertFalse(edit.isFinishing)
        assertEquals(2, dishes().single().ingredients.size)
    }

    private fun dish(name: String, creator: String = uid, ingredients: List<IngredientDish> = emptyList()): Dish {
        val ref = db.collection("Dishes").document()
        // The document's own ID becomes idDish, so the dish and its path agree. The write is
        // started, not awaited; callers wait on what the screens show.
        return Dish(ref.id, creator, name, "Tasty $name", "", "20", ingredients, Date()).also { ref.set(it) }
    }

    /**
     * The food ID is "food_" plus the lowercased label, such as food_rice; only calories and carbs
     * are filled in.
     */
    private fun food(measure: String, amount: Double, label: String, kcal: Double, carbs: Double) =
        IngredientDish(measure, amount, DataIngredient("food_" + label.lowercase(), label,
            NutrientsResponse(calories = NutrientsDataResponse("Energy", kcal, "kcal"), carbs = NutrientsDataResponse("Carbs", carbs, "g")), ""))

    /**
     * result is read at once, so this relies on the query task having already completed.
     */
    private fun dishes() = db.collection("Dishes").get().result.map { it.toObject(Dish::class.java) }

    private fun ingredients(dish: Dish) =
        dish.ingredients.map { "${it.measure} ${it.amount} ${it.data!!.label} ${it.data!!.nutrients.calories!!.quantity}" }

    /**
     * Firestore gives the count as Long, hence the 1L and 0L comparisons.
     */
    private fun counter() = db.collection("Users").document(uid).get().result.data!!["numDishes"]

    private fun setCounter(n: Int) = db.collection("Users").document(uid).update("numDishes", n)

    /**
     * A path counts as stored when its metadata task has succeeded; isSuccessful is read without
     * waiting.
     */
    private fun stored(path: String) = FirebaseStorage.getInstance().getReference(path).metadata.isSuccessful

    /** HomeActivity as LogInActivity starts it, showing the dishes search from its home card 0. */
    private fun searchDishes(): HomeActivity {
        val home = openHome("Cook").also { waitUntil { true } }
        home.findViewById<RecyclerView>(R.id.cardRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The wait ends when the list shows more titles than there are stored dishes, that is,
        // once recipes follow them.
        waitUntil { current(home) is SearchDishFragment && titles(home).size > db.collection("Dishes").get().result.size() }
        return home
    }

    /** HomeActivity's add picker answered with Dishes. */
    private fun addDish(): HomeActivity {
        val home = openHome("Cook").also { waitUntil { true } }
        answerPicker(home, R.id.add, 0)
        waitUntil { current(home) is AddDishFragment }
        return home
    }

    private fun current(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /** The card at position i, scrolled to and laid out. */
    private fun card(home: HomeActivity, i: Int): CardDishAdapter.ViewHolder {
        val rv = home.findViewById<RecyclerView>(R.id.cardDishesRecyclerView)
        // Scrolling first makes RecyclerView lay out the card, which may have no holder until
        // then.
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i) as CardDishAdapter.ViewHolder
    }

    /** The cards' titles, each bound as the list binds it. */
    private fun titles(home: HomeActivity): List<String> {
        val rv = home.findViewById<RecyclerView>(R.id.cardDishesRecyclerView) ?: return emptyList()
        val adapter = rv.adapter as CardDishAdapter
        // Binding a new holder for each position reads titles even for off-screen cards, where
        // findViewHolderForAdapterPosition would return null.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.titleTextView.text.toString()
        }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun rows(activity: Activity, id: Int): List<String> {
        val rv = activity.findViewById<RecyclerView>(id)
        // childCount counts the rows that are laid out, not all items, so rows outside the visible
        // area are not read.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.itemListTextView).text.toString() }
    }

    /** The activity that the screen started, its intent passed through a Parcel as between processes. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val sent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, sent.component!!.className)
        // Writing the intent to a Parcel and reading it back checks that extras such as Dish
        // survive parceling.
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // setExtrasClassLoader lets the app's Parcelable classes be found when the extras are
        // read.
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(type.classLoader) }
        return Robolectric.buildActivity(type, intent).setup().get().also { waitUntil { true } }
    }

    private fun row(rv: RecyclerView, i: Int): IngredientsRVAdapter.ViewHolder {
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i) as IngredientsRVAdapter.ViewHolder
    }

    /** Types the start of a food's name, picks the food from the dropdown the food search fills, and types the amount. */
    private fun fill(rv: RecyclerView, i: Int, typed: String, label: String, amount: String) {
        val box = row(rv, i).ingredientsAutoTextView
        box.setText(typed)
        // Waits until the popup shows and offers label, because the food search fills the adapter
        // later.
        waitUntil { box.isPopupShowing && (0 until box.adapter.count).any { box.adapter.getItem(it) == label } }
        // Setting listSelection and then calling performCompletion picks that entry as a tap would
        // and puts its text in the box.
        box.listSelection = (0 until box.adapter.count).first { box.adapter.getItem(it) == label }
        box.performCompletion()
        assertEquals(label, box.text.toString())
        row(rv, i).amountEditText.setText(amount)
    }

    /** With the food database out of reach, the save tells of it and stores nothing. */
    private fun offline(save: () -> Unit) {
        System.setProperty("edamam.baseUrl", "http://127.0.0.1:1/")
        ShadowToast.reset()
        save()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error getting the nutrients" }
        EdamamServer.start()
    }

    /** Taps the upload button and answers the gallery pick with a picture that can no longer be read. */
    private fun pickGoneImage(activity: Activity, button: Int) {
        activity.findViewById<View>(button).performClick()
        // The file under /gone does not exist, so the picked URI cannot be read when the save
        // uploads it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File("/gone/picked.png"))))
    }

    /** Taps the upload button and answers the gallery pick. */
    private fun pickImage(activity: Activity, button: Int) {
        activity.findViewById<View>(button).performClick()
        answerGalleryPick(activity)
        waitUntil { true }
    }}
