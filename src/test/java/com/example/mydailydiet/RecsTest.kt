/*
 * Tests the recommendation screens end to end under Robolectric, against the in-memory Firebase
 * replacements that startStandIns empties before each test. Each test signs up a fresh
 * nutritionist, seeds Recs documents directly or through the app's forms, and opens HomeActivity
 * through its pickers. It then runs the main looper until toasts, cards or stored documents show
 * the outcome. Cards appear in the order their documents were written. Activities started by a tap
 * are caught as intents and, where a test needs them, built from those intents.
 */
package com.example.mydailydiet

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.controlador.DetailsRecActivity
import com.example.mydailydiet.controlador.EditRecActivity
import com.example.mydailydiet.controlador.HomeActivity
import com.example.mydailydiet.controlador.SearchRecFragment
import com.example.mydailydiet.model.domain.Recommendation
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Recommendations: search, details, create, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class RecsTest {
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun signUp() {
        startStandIns()
        // The fourth counter is numRecommendations, so the account starts with one recommendation:
        // creating makes it 2, editing keeps it at 1 and deleting brings it to 0.
        uid = signedUpUser("eva@mail.com", "Eva", "Ruiz", "Nutritionist", listOf(0, 0, 0, 1, 0))
    }

    private fun cards(a: Activity): RecyclerView = a.findViewById(R.id.cardRecsRecyclerView)

    /**
     * One idle pass lays the list out first, because findViewHolderForAdapterPosition gives null
     * for a position not yet bound and the !! would then throw.
     */
    private fun card(a: Activity, pos: Int): View { waitUntil { true }; return cards(a).findViewHolderForAdapterPosition(pos)!!.itemView }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Writes straight to Recs/{id}, bypassing the form; the fixed calorie, fat, carbohydrate and
     * protein pairs and the description are what detailsShowTheRangesAndCreator reads back.
     */
    private fun rec(id: String, creator: String, name: String, minAge: Int, maxAge: Int, image: String = "") =
        db.collection("Recs").document(id).set(Recommendation(id, creator, name, "Balanced meals", image,
            minAge, maxAge, 1200, 1600, 40, 60, 150, 200, 30, 50, Date()))

    /** Another user's rec first, then mine; the search opened through the search picker. */
    private fun searchRecs(image: String = ""): HomeActivity {
        // Written first, so it is card 0 and belongs to another user; r2 is card 1 and is the
        // signed-in user's.
        rec("r1", "other", "Teen rec", 12, 17)
        rec("r2", uid, "Kid rec", 6, 6, image)
        val home = openHome("Nutritionist")
        answerPicker(home, R.id.search, 3)
        // Listener events are posted to the main looper, so the list fills only while waitUntil
        // runs it.
        waitUntil { cards(home).adapter?.itemCount == 2 }
        return home
    }

    /**
     * The Storage path where the tests expect a recommendation's image, named after the
     * recommendation; a file already here makes that name count as taken.
     */
    private fun stored(name: String) = FirebaseStorage.getInstance().getReference("Users/$uid/rec/$name.png")

    /**
     * Same order as goodRanges and as the fields compared after saving, so fill can pair fields
     * and values by position.
     */
    private val rangeFields = listOf(R.id.minAgeEditText, R.id.maxAgeEditText, R.id.minCaloriesEditText,
        R.id.maxCaloriesEditText, R.id.minFatsEditText, R.id.maxFatsEditText, R.id.minCarbohydratesEditText,
        R.id.maxCarbohydratesEditText, R.id.minProteinsEditText, R.id.maxProteinsEditText)

    private fun fill(a: Activity, name: String, ranges: List<Int>) {
        a.findViewById<EditText>(R.id.menuNameEditText).setText(name)
        a.findViewById<EditText>(R.id.recDescriptionEditText).setText("Balanced meals")
        // zip stops at the shorter list, so fewer values would leave the later fields unchanged.
        rangeFields.zip(ranges).forEach { (id, v) -> a.findViewById<EditText>(id).setText("$v") }
    }

    private fun error(a: Activity, id: Int) = a.findViewById<EditText>(id).error?.toString()
    /**
     * result can be read at once because the Firestore replacement returns completed tasks.
     */
    private fun doc(id: String) = db.collection("Recs").document(id).get().result
    /**
     * Comes back as a Long, hence the 2L, 1L and 0L comparisons.
     */
    private fun numRecs() = db.collection("Users").document(uid).get().result.data!!["numRecommendations"]
    /**
     * single() throws unless Recs holds exactly one document, so this also checks that nothing
     * else was saved.
     */
    private fun onlyRec() = db.collection("Recs").get().result.documents.single().toObject(Recommendation::class.java)!!
    /**
     * Every minimum is above 0 and below its maximum (ages 3 to 5, calories 1000 to 1400), so all
     * the range checks pass.
     */
    private val goodRanges = listOf(3, 5, 1000, 1400, 30, 50, 120, 180, 20, 40)

    @Test
    fun searchShowsMatchingRecsWithTheirAgesAndOpensTheTappedOne() {
        val home = searchRecs()
        // Ages 12 to 17 give the range sentence, and the two spaces before 17 are part of the
        // expected text.
        assertEquals("This recommendation is for children between 12 and  17.", text(card(home, 0), R.id.descDishTextView))
        // A minAge equal to maxAge (6 and 6) gives the single-age sentence instead.
        assertEquals("This recommendation is for children that have 6.", text(card(home, 1), R.id.descDishTextView))
        // Delete is shown only on the card whose creator is the signed-in user.
        assertEquals(View.GONE, card(home, 0).findViewById<View>(R.id.deleteDishImage).visibility)
        assertEquals(View.VISIBLE, card(home, 1).findViewById<View>(R.id.deleteDishImage).visibility)
        // Passing true submits the query; only Kid rec matches, so it becomes card 0.
        home.findViewById<SearchView>(R.id.recSearchView).setQuery("Kid", true)
        waitUntil { cards(home).adapter?.itemCount == 1 }
        card(home, 0).performClick()
        // nextStartedActivity takes the intent off the queue, so the later call gets the edit
        // screen's intent.
        var started = shadowOf(home).nextStartedActivity
        assertEquals(DetailsRecActivity::class.java.name, started.component!!.className)
        assertEquals("Kid rec", started.getParcelableExtra<Recommendation>("obj")!!.name)
        card(home, 0).findViewById<View>(R.id.editDishImage).performClick()
        started = shadowOf(home).nextStartedActivity
        assertEquals(EditRecActivity::class.java.name, started.component!!.className)
        assertEquals("Kid rec", started.getParcelableExtra<Recommendation>("edit")!!.name)
    }

    @Test
    fun detailsShowTheRangesAndCreator() {
        val home = searchRecs()
        card(home, 1).performClick()
        val details = Robolectric.buildActivity(DetailsRecActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val root = details.window.decorView
        // The creator's name and lastname from sign-up are waited for, and the other fields are
        // checked once they show.
        waitUntil { text(root, R.id.creatorTextView) == "Eva Ruiz" }
        assertEquals("Kid rec", text(root, R.id.recTitleTextView))
        assertEquals("Balanced meals", text(root, R.id.descTextView))
        assertEquals("Minimum age: 6", text(root, R.id.minAgeEditText))
        assertEquals("Maximum age: 6", text(root, R.id.maxAgeEditText))
        assertEquals("Energy: 1200 kcal - 1600 kcal", text(root, R.id.caloriesTextView))
        assertEquals("Fats: 40 g - 60 g", text(root, R.id.fatsTextView))
        assertEquals("Carbohydrates: 150 g - 200 g", text(root, R.id.carbohydratesTextView))
        assertEquals("Proteins: 30 g - 50 g", text(root, R.id.proteinsTextView))
        assert(text(root, R.id.dateTextView).startsWith("Created in "))
    }

    @Test
    fun createRecSavesItCountsItAndListsIt() {
        val home = openHome("Nutritionist")
        // The add picker answers under categoryPositionAdd, and the form then sits in HomeActivity
        // itself.
        answerPicker(home, R.id.add, 3)
        fill(home, "Toddler rec", goodRanges)
        home.findViewById<View>(R.id.uploadRecImageView).performClick()
        // A PNG 3 pixels wide comes back through a content: Uri, as it would from a gallery.
        answerGalleryPick(home, 3)
        home.findViewById<View>(R.id.addRecButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your recommendation was saved" }
        // After saving, the frame shows the search list, with the new rec as its only card.
        assert(home.supportFragmentManager.findFragmentById(R.id.frameLayout) is SearchRecFragment)
        assertEquals("Toddler rec", text(card(home, 0), R.id.titleDishTextView))
        val saved = onlyRec()
        assertEquals(goodRanges, listOf(saved.minAge, saved.maxAge, saved.minCalories, saved.maxCalories, saved.minFats,
            saved.maxFats, saved.minCarbohydrates, saved.maxCarbohydrates, saved.minProteins, saved.maxProteins))
        assertEquals(uid, saved.idCreator)
        // The image field holds the download URL of the file stored under the rec's name.
        assertEquals(stored("Toddler rec").downloadUrl.result.toString(), saved.image)
        assertEquals(2L, numRecs())
    }

    @Test
    fun createRecChecksTheFieldsTheRangesAndTheImageName() {
        val home = openHome("Nutritionist")
        answerPicker(home, R.id.add, 3)
        home.findViewById<View>(R.id.addRecButton).performClick()
        assertEquals("Complete fields", ShadowToast.getTextOfLatestToast())

        // minAge 0 and maxProteins 0 are not above 0, and minCalories 1000 exceeds maxCalories
        // 900, while maxAge 5 raises no error.
        fill(home, "Toddler rec", listOf(0, 5, 1000, 900, 30, 50, 120, 180, 20, 0))
        home.findViewById<View>(R.id.addRecButton).performClick()
        assertEquals("Check errors", ShadowToast.getTextOfLatestToast())
        assertEquals("Enter the minimum age, it has to be greater than 0", error(home, R.id.minAgeEditText))
        assertEquals("The minimum calories has to be less than the maximum calories", error(home, R.id.minCaloriesEditText))
        assertEquals("Enter the maximum proteins, it has to be greater than 0", error(home, R.id.maxProteinsEditText))
        assertEquals(null, error(home, R.id.maxAgeEditText))

        // A file already at this name's path makes the save refuse the name, and nothing is
        // stored.
        stored("Toddler rec").putFile(Uri.fromFile(png(1)))
        fill(home, "Toddler rec", goodRanges)
        home.findViewById<View>(R.id.addRecButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Change the name of rec, please" }
        assertEquals(0, db.collection("Recs").get().result.size())

        home.findViewById<EditText>(R.id.menuNameEditText).setText("Baby rec")
        home.findViewById<View>(R.id.uploadRecImageView).performClick()
        answerGalleryPick(home, 3)
        // Removing the picked image before saving leaves the image field empty and uploads
        // nothing.
        home.findViewById<View>(R.id.deleteRecImageView).performClick()
        home.findViewById<View>(R.id.addRecButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your recommendation was saved" }
        assertEquals("", onlyRec().image)
        // Fetching metadata fails when no file is at the path, so this shows that nothing was
        // uploaded.
        assertFalse(stored("Baby rec").metadata.isSuccessful)
    }

    @Test
    fun editRecChecksAndSavesTheRangesKeepingImageAndCount() {
        // The image is stored first so that its URL can be seeded on r2 and checked after the
        // edit.
        stored("Kid rec").putFile(Uri.fromFile(png(1)))
        val url = stored("Kid rec").downloadUrl.result.toString()
        val home = searchRecs(url)
        card(home, 1).findViewById<View>(R.id.editDishImage).performClick()
        val edit = Robolectric.buildActivity(EditRecActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // 4 is below r2's minAge of 6.
        edit.findViewById<EditText>(R.id.maxAgeEditText).setText("4")
        edit.findViewById<View>(R.id.editRecButton).performClick()
        assertEquals("Check errors", ShadowToast.getTextOfLatestToast())
        assertEquals("Enter the maximum age, it has to be greater than the minimum age", error(edit, R.id.maxAgeEditText))

        edit.findViewById<EditText>(R.id.maxAgeEditText).setText("8")
        edit.findViewById<EditText>(R.id.recDescriptionEditText).setText("More greens")
        edit.findViewById<View>(R.id.editRecButton).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("Your recommendation was saved", ShadowToast.getTextOfLatestToast())
        val saved = doc("r2").toObject(Recommendation::class.java)!!
        assertEquals("More greens", saved.description)
        assertEquals(8, saved.maxAge)
        assertEquals(url, saved.image)
        assertEquals(1L, numRecs())
    }

    @Test
    fun deleteTheLastRecRemovesCardDocumentImageAndCount() {
        stored("Kid rec").putFile(Uri.fromFile(png(1)))
        // Only the user's own rec exists, so its card is 0 and shows delete.
        rec("r2", uid, "Kid rec", 6, 6)
        val home = openHome("Nutritionist")
        answerPicker(home, R.id.search, 3)
        searchAgain(home, 3)
        card(home, 0).findViewById<View>(R.id.deleteDishImage).performClick()
        // The card is removed at once, before the document delete and counter change that are
        // waited for below.
        assertEquals(0, cards(home).adapter!!.itemCount)
        waitUntil { !doc("r2").exists() && numRecs() == 0L }
        assertEquals("No results found", ShadowToast.getTextOfLatestToast())
        assertFalse(stored("Kid rec").metadata.isSuccessful)
    }
}
