/*
 * Robolectric tests of the plan screens: the plans search in HomeActivity, DetailsPlanActivity,
 * the add-plan form and EditPlanActivity. setUp signs up ana and writes five menus, m0 to m4, one
 * per weekday name. The plan fixtures and the five menu dropdowns refer to these menus by id and
 * by name. Each test acts through the UI, then reads the Plans collection, ana's numPlans counter
 * and Storage under Users/<uid>/plan. numPlans starts at 1, so creating a plan makes it 2 and
 * deleting the only plan makes it 0.
 */
package com.example.mydailydiet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.controlador.DetailsPlanActivity
import com.example.mydailydiet.controlador.EditPlanActivity
import com.example.mydailydiet.controlador.HomeActivity
import com.example.mydailydiet.controlador.SearchPlanFragment
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.domain.Plan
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
import java.io.File
import java.util.Date

/** Plans: search, details, create, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String
    /**
     * Names of the five fixture menus in day order; index i is stored as document m<i>.
     */
    private val days = listOf("Monday menu", "Tuesday menu", "Wednesday menu", "Thursday menu", "Friday menu")

    @Before
    fun signUp() {
        startStandIns()
        // The third counter, numPlans, starts at 1.
        uid = signedUpUser("ana@mail.com", counters = listOf(0, 0, 1, 0, 0))
        days.forEachIndexed { i, name ->
            db.collection("Menus").document("m$i").set(Menu("m$i", uid, name, "", "", RecipeData(), RecipeData(), RecipeData(), null, Date()))
        }
    }

    private fun cards(a: Activity): RecyclerView = a.findViewById(R.id.cardPlansRecyclerView)

    /**
     * waitUntil { true } lets pending work and layout run once; the !! then fails the test if the
     * card is still missing.
     */
    private fun card(a: Activity, pos: Int): View { waitUntil { true }; return cards(a).findViewHolderForAdapterPosition(pos)!!.itemView }

    /**
     * Writes a plan whose five days are m0 to m4 in order, each RecipeDataForPlans pairing a menu
     * id with its name.
     */
    private fun plan(id: String, creator: String, name: String, image: String = "") =
        db.collection("Plans").document(id).set(Plan(id, creator, name, "Five light days", image,
            RecipeDataForPlans("m0", days[0]), RecipeDataForPlans("m1", days[1]), RecipeDataForPlans("m2", days[2]),
            RecipeDataForPlans("m3", days[3]), RecipeDataForPlans("m4", days[4]), Date()))

    /** Another user's plan first, then mine; the plans search opened from the home card "Plans". */
    private fun searchPlans(image: String = ""): HomeActivity {
        plan("p1", "other", "Lean week")
        plan("p2", uid, "Green week", image)
        val home = openHome("Cook")
        waitUntil { true }
        // Position 2 of the home card list opens the plans search.
        home.findViewById<RecyclerView>(R.id.cardRecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Both plans are listed, whichever user created them.
        waitUntil { cards(home).adapter?.itemCount == 2 }
        return home
    }

    private fun width(file: File) = javax.imageio.ImageIO.read(file).width

    /**
     * Plan pictures are keyed by the plan's name inside the user's folder.
     */
    private fun stored(name: String) = FirebaseStorage.getInstance().getReference("Users/$uid/plan/$name.png")

    /**
     * The download URL's path is read as a local file so the tests can measure the stored picture.
     */
    private fun storedFile(name: String) = File(stored(name).downloadUrl.result.path!!)

    /** Types a menu name and waits for the dropdown search to offer it. */
    private fun menu(a: Activity, field: Int, name: String) {
        val view = a.findViewById<AutoCompleteTextView>(field)
        view.setText(name)
        // Each day name matches exactly one fixture menu, so a single suggestion means the search
        // has finished for this text.
        waitUntil { view.adapter?.count == 1 }
    }

    private val menuFields = listOf(R.id.menu1AutoTextView, R.id.menu2AutoTextView, R.id.menu3AutoTextView,
        R.id.menu4AutoTextView, R.id.menu5AutoTextView)

    private fun addPlanScreen(): HomeActivity {
        val home = openHome("Cook")
        // Index 2 of the add picker opens the add-plan form.
        answerPicker(home, R.id.add, 2)
        return home
    }

    private fun fill(a: Activity, name: String) {
        a.findViewById<EditText>(R.id.planNameEditText).setText(name)
        a.findViewById<EditText>(R.id.planDescriptionEditText).setText("Five light days")
        // Fills the five menu fields with Monday to Friday, in order.
        menuFields.forEachIndexed { i, field -> menu(a, field, days[i]) }
    }

    private fun doc(id: String) = db.collection("Plans").document(id).get().result
    /**
     * Firestore returns whole numbers as Long, hence the 1L, 2L and 0L comparisons.
     */
    private fun numPlans() = db.collection("Users").document(uid).get().result.data!!["numPlans"]
    private fun onlyPlan() = db.collection("Plans").get().result.documents.single().toObject(Plan::class.java)!!

    @Test
    fun searchShowsMatchingPlansAndOpensTheTappedOne() {
        val home = searchPlans()
        // The other user's plan is at position 0 and hides its edit control; ana's plan is at
        // position 1 and shows it.
        assertEquals(View.GONE, card(home, 0).findViewById<View>(R.id.editDishImage).visibility)
        assertEquals(View.VISIBLE, card(home, 1).findViewById<View>(R.id.editDishImage).visibility)
        home.findViewById<SearchView>(R.id.planSearchView).setQuery("Green", true)
        waitUntil { cards(home).adapter?.itemCount == 1 }
        card(home, 0).performClick()
        // A card tap sends the plan as "obj" to DetailsPlanActivity; the edit control sends it as
        // "edit" to EditPlanActivity.
        var started = shadowOf(home).nextStartedActivity
        assertEquals(DetailsPlanActivity::class.java.name, started.component!!.className)
        assertEquals("Green week", started.getParcelableExtra<Plan>("obj")!!.name)
        card(home, 0).findViewById<View>(R.id.editDishImage).performClick()
        started = shadowOf(home).nextStartedActivity
        assertEquals(EditPlanActivity::class.java.name, started.component!!.className)
        assertEquals("Green week", started.getParcelableExtra<Plan>("edit")!!.name)
    }

    @Test
    fun detailsShowThePlanItsDaysAndCreator() {
        val home = searchPlans()
        card(home, 1).performClick()
        val details = Robolectric.buildActivity(DetailsPlanActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The creator line loads asynchronously, so the wait comes first.
        waitUntil { details.findViewById<TextView>(R.id.creatorTextView).text == "Ana Diaz" }
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("Green week", text(R.id.planTitleTextView))
        assertEquals("Five light days", text(R.id.descTextView))
        // Each day line is "Day n: " followed by the menu name.
        assertEquals("Day 1: Monday menu", text(R.id.firstMenuTextView))
        assertEquals("Day 5: Friday menu", text(R.id.fifthMenuTextView))
        assert(text(R.id.dateTextView).startsWith("Created in "))
    }

    @Test
    fun createPlanSavesItCountsItAndListsIt() {
        val home = addPlanScreen()
        fill(home, "Spring week")
        home.findViewById<View>(R.id.uploadMenuImageView).performClick()
        answerGalleryPick(home, 3)
        home.findViewById<View>(R.id.addPlanButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your plan was saved" }
        // The extra wait lets the switch to the search fragment and the list layout settle before
        // they are checked.
        waitUntil { true }
        assert(home.supportFragmentManager.findFragmentById(R.id.frameLayout) is SearchPlanFragment)
        assertEquals("Spring week", card(home, 0).findViewById<TextView>(R.id.titleDishTextView).text)
        val saved = onlyPlan()
        assertEquals(listOf("m0", "m1", "m2", "m3", "m4"), listOf(saved.firstMenu, saved.secondMenu, saved.thirdMenu,
            saved.fourthMenu, saved.fifthMenu).map { it.recipeId })
        // The picked 3-wide picture is uploaded under the plan's name, and its download URL is
        // saved as the image.
        assertEquals(3, width(storedFile("Spring week")))
        assertEquals(stored("Spring week").downloadUrl.result.toString(), saved.image)
        assertEquals(2L, numPlans())
    }

    @Test
    fun createPlanChecksTheFieldsAndTheImageName() {
        val home = addPlanScreen()
        home.findViewById<View>(R.id.addPlanButton).performClick()
        assertEquals("Complete the fields", ShadowToast.getTextOfLatestToast())
        assertEquals("Enter the name", home.findViewById<EditText>(R.id.planNameEditText).error)
        assertEquals("Enter the description", home.findViewById<EditText>(R.id.planDescriptionEditText).error)
        assertEquals("Enter the first menu", home.findViewById<EditText>(R.id.menu1AutoTextView).error)
        assertEquals("Enter the fifth menu", home.findViewById<EditText>(R.id.menu5AutoTextView).error)

        // Storing an object under "Taken" first makes that name unavailable: the save is refused
        // with a toast, no plan is written and the counter stays 1.
        stored("Taken").putFile(Uri.fromFile(png(1)))
        fill(home, "Taken")
        home.findViewById<View>(R.id.addPlanButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Change the name of plan, please" }
        assertEquals(0, db.collection("Plans").get().result.size())
        assertEquals(1L, numPlans())
    }

    @Test
    fun editPlanSavesDescriptionAndMenusAndKeepsTheImage() {
        stored("Green week").putFile(Uri.fromFile(png(1)))
        val url = stored("Green week").downloadUrl.result.toString()
        val home = searchPlans(url)
        card(home, 1).findViewById<View>(R.id.editDishImage).performClick()
        val edit = Robolectric.buildActivity(EditPlanActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.planDescriptionEditText).setText("Lighter days")
        // thirdEmptyTextView is tapped before the third menu is retyped; the new choice is stored
        // as the menu's id and name.
        edit.findViewById<View>(R.id.thirdEmptyTextView).performClick()
        menu(edit, R.id.menu3AutoTextView, "Friday menu")
        edit.findViewById<View>(R.id.editPlanButton).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("Your plan was saved", ShadowToast.getTextOfLatestToast())
        val saved = doc("p2").toObject(Plan::class.java)!!
        assertEquals("Lighter days", saved.description)
        assertEquals(RecipeDataForPlans("m4", "Friday menu"), saved.thirdMenu)
        // With no new picture, the image URL stays as it was.
        assertEquals(url, saved.image)
        assertEquals(1L, numPlans())
    }

    @Test
    fun theImageDeleteButtonDropsThePickedImage() {
        val home = addPlanScreen()
        fill(home, "Plain week")
        home.findViewById<View>(R.id.uploadMenuImageView).performClick()
        answerGalleryPick(home, 3)
        // Dropping the picked picture saves an empty image and uploads nothing.
        home.findViewById<View>(R.id.deleteMenuImageView).performClick()
        home.findViewById<View>(R.id.addPlanButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your plan was saved" }
        assertEquals("", onlyPlan().image)
        assertFalse(stored("Plain week").metadata.isSuccessful)

        stored("Plain week").putFile(Uri.fromFile(png(1)))
        // A stored picture is set on the plan before editing, so the second half checks the edit
        // screen when a prior image exists.
        val plan = onlyPlan().apply { image = stored("Plain week").downloadUrl.result.toString() }
        val edit = Robolectric.buildActivity(EditPlanActivity::class.java,
            Intent(home, EditPlanActivity::class.java).putExtra("edit", plan)).setup().get()
        edit.findViewById<View>(R.id.uploadMenuImageView).performClick()
        answerGalleryPick(edit, 3)
        edit.findViewById<View>(R.id.deleteMenuImageView).performClick()
        edit.findViewById<View>(R.id.editPlanButton).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("", onlyPlan().image)
        // Dropping the newly picked picture empties image and leaves the 1-wide stored file as it
        // was.
        assertEquals(1, width(storedFile("Plain week")))
    }

    @Test
    fun deleteTheLastPlanRemovesCardDocumentImageAndCount() {
        stored("Green week").putFile(Uri.fromFile(png(1)))
        plan("p2", uid, "Green week")
        val home = openHome("Cook")
        // This time the plans search is opened from the search picker at index 2, not from the
        // home card.
        answerPicker(home, R.id.search, 2)
        searchAgain(home, 2)
        card(home, 0).findViewById<View>(R.id.deleteDishImage).performClick()
        // The card goes at once; the document and the counter follow asynchronously, hence the
        // wait.
        assertEquals(0, cards(home).adapter!!.itemCount)
        waitUntil { !doc("p2").exists() && numPlans() == 0L }
        // Emptying the list reports that there are no results.
        assertEquals("No results found", ShadowToast.getTextOfLatestToast())
        assertFalse(stored("Green week").metadata.isSuccessful)
    }
}
