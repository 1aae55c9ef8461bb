/*
 * Drives the evaluation screens through HomeActivity under Robolectric: the search list and its
 * filter, the details screen, the add form and its private evaluateMenu scoring. Each test first
 * stores menus, recommendations or evaluations in Firestore, then opens a screen and polls with
 * waitUntil until asynchronous loads settle before asserting. The menu and rec helpers write
 * documents and return the id-name pairs that the form's autocomplete fields should hold once
 * picked, so stored evaluations can be compared against them. setUp must run first, because every
 * helper uses the uid of the signed-up Nutritionist.
 */
package com.example.mydailydiet

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.controlador.AddEvalFragment
import com.example.mydailydiet.controlador.DetailsEvalActivity
import com.example.mydailydiet.controlador.HomeActivity
import com.example.mydailydiet.controlador.SearchEvalFragment
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import com.example.mydailydiet.model.domain.Evaluation
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.domain.Recommendation
import com.example.mydailydiet.model.responses.NutrientsDataResponse
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EvaluationsTest {
    /**
     * A getter rather than a stored value, so each use asks for the instance again after
     * startStandIns has run in setUp.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Set in setUp from signedUpUser; every stored menu, recommendation and evaluation uses it as
     * its creator id.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        startStandIns()
        // The first and last names here are what the details screen must later show as the
        // creator, "Ana Pérez".
        uid = signedUpUser("ana@example.com", "Ana", "Pérez", "Nutritionist")
    }

    /** A menu as AddMenuFragment stores it, with its totals (kcal, and g of fat, carbohydrates, protein). */
    private fun menu(name: String, kcal: Double, fat: Double, carbs: Double, protein: Double): RecipeDataForPlans {
        // document() makes a fresh reference with an automatic id, which is written both as the
        // document key and as the Menu's own id field.
        val ref = db.collection("Menus").document()
        ref.set(Menu(ref.id, uid, name, "", "", RecipeData(), RecipeData(), RecipeData(), NutrientsResponse(
            calories = NutrientsDataResponse("Energy", kcal, "kcal"), proteins = NutrientsDataResponse("Protein", protein, "g"),
            fat = NutrientsDataResponse("Fat", fat, "g"), carbs = NutrientsDataResponse("Carbs", carbs, "g")), Date()))
        // Only the id and name are returned, matching the pair the add form keeps for a picked
        // menu.
        return RecipeDataForPlans(ref.id, name)
    }

    /** A recommendation as AddRecFragment stores it: kcal 500-800, fats 200-400, carbohydrates 800-1200, proteins 300-500. */
    private fun rec(): RecipeDataForPlans {
        val ref = db.collection("Recs").document()
        ref.set(Recommendation(ref.id, uid, "Adult day", "", "", 18, 65, 500, 800, 200, 400, 800, 1200, 300, 500, Date()))
        return RecipeDataForPlans(ref.id, "Adult day")
    }

    /** Picks Evaluations (4) in the picker that the bottom navigation item opens. */
    private fun open(home: HomeActivity, item: Int): Fragment {
        // The picker row index 4 is Evaluations, so item R.id.add leads to AddEvalFragment and
        // R.id.search to SearchEvalFragment.
        answerPicker(home, item, 4)
        return home.supportFragmentManager.findFragmentById(R.id.frameLayout)!!
    }

    private fun pick(field: AutoCompleteTextView, typed: String) {
        field.setText(typed)
        // Suggestions come from the stored documents asynchronously, so committing before the
        // popup shows would have nothing to pick.
        waitUntil { field.isPopupShowing }
        field.onCommitCompletion(CompletionInfo(0, 0, null)) // the first suggestion
    }

    /**
     * Task.result throws if the query task has not completed, so this relies on the read finishing
     * by the time it is called.
     */
    private fun evaluations() = db.collection("Evaluations").get().result.map { it.toObject(Evaluation::class.java) }

    /**
     * The menu and recommendation ids "r" and "m" point at no stored document; only their names
     * are read back by the details screen.
     */
    private fun evaluation(name: String) = Evaluation("", uid, name, "Is it balanced?", "",
        RecipeDataForPlans("r", "Adult day"), RecipeDataForPlans("m", "Balanced lunch"),
        "Highly recommended", "Recommended", "No recommended", "Highly recommended", "Check each nutrients result", Date(0))

    @Test
    fun searchShowsMatchingEvaluationsAndOpensTheTappedOne() {
        // Only one of the three names contains "Dinner", so the filtered list must shrink from 3
        // to 1.
        for (name in listOf("Lunch check", "Dinner check", "Lunch again")) db.collection("Evaluations").document().set(evaluation(name))
        val home = openHome("Nutritionist")
        val search = open(home, R.id.search) as SearchEvalFragment
        val list = search.requireView().findViewById<RecyclerView>(R.id.cardEvalsRecyclerView)
        waitUntil { list.adapter!!.itemCount == 3 }

        search.requireView().findViewById<SearchView>(R.id.evalSearchView).setQuery("Dinner", true)
        // Both counts are awaited because the adapter's count changes before layout creates the
        // matching child view that is read next.
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        val card = list.getChildAt(0)
        assertEquals("Dinner check", card.findViewById<TextView>(R.id.titleDishTextView).text)
        // The evaluation has no image, so the card falls back to the empty_eval placeholder
        // drawable.
        assertEquals(R.drawable.empty_eval, shadowOf(card.findViewById<ImageView>(R.id.dishImageView).drawable).createdFromResId)
        card.performClick()
        // The card click starts the details screen through the hosting HomeActivity, and the
        // Evaluation travels as the "obj" parcelable extra.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(DetailsEvalActivity::class.java.name, started.component!!.className)
        assertEquals("Dinner check", started.getParcelableExtra<Evaluation>("obj")!!.name)
    }

    @Test
    fun detailsShowTheEvaluationWithColouredVerdictsAndItsCreator() {
        val details = Robolectric.buildActivity(DetailsEvalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailsEvalActivity::class.java).putExtra("obj", evaluation("Lunch check"))
        ).setup().get()
        fun text(id: Int) = details.findViewById<TextView>(id)
        // The creator name is loaded by looking up the creator's user, so this waits for that
        // lookup before checking the other fields.
        waitUntil { text(R.id.creatorTextView).text == "Ana Pérez" }
        assertEquals("Lunch check", text(R.id.evalTitleTextView).text)
        assertEquals("Menú evaluado: Balanced lunch - Recomendación empleada: Adult day", text(R.id.menuRecTextView).text)
        assertEquals("Check each nutrients result", text(R.id.resultsTextView).text)
        // The expected colours follow the order of the four result views in the map, so reordering
        // either list changes what is checked.
        assertEquals(listOf(Color.GREEN, Color.YELLOW, Color.RED, Color.GREEN),
            listOf(R.id.resultCalories, R.id.resultCarbohydrates, R.id.resultProteins, R.id.resultFats).map { text(it).currentTextColor })
        assertEquals(R.drawable.empty_eval, shadowOf(details.findViewById<ImageView>(R.id.imageEvalDetails).drawable).createdFromResId)
        details.findViewById<View>(R.id.arrowImageView).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun evaluatingAMenuStoresTheVerdictsCountsItAndListsIt() {
        // The totals fall inside every range of rec(): 600 kcal in 500-800, fat 30×9=270 in
        // 200-400, carbohydrates 250×4=1000 in 800-1200, protein 100×4=400 in 300-500.
        val menu = menu("Balanced lunch", 600.0, 30.0, 250.0, 100.0)
        val rec = rec()
        val home = openHome("Nutritionist")
        val form = open(home, R.id.add).requireView()
        form.findViewById<EditText>(R.id.recNameEditText).setText("Lunch")
        form.findViewById<EditText>(R.id.recDescriptionEditText).setText("Is it balanced?")
        pick(form.findViewById(R.id.menuEvaluateTextView), "bal")
        pick(form.findViewById(R.id.recAutoTextView), "adu")
        form.findViewById<View>(R.id.uploadEvalImageView).performClick()
        val image = answerGalleryPick(home)
        form.findViewById<View>(R.id.addEvalButton).performClick()

        // A successful save replaces the form with the evaluation search, so this waits for that
        // switch before reading the store.
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.frameLayout) is SearchEvalFragment }
        assertEquals("Your evaluation was done", ShadowToast.getTextOfLatestToast())
        val eval = evaluations().single()
        // idMenu and idRec are compared with the pairs the helpers returned, proving the picked
        // suggestions were stored.
        assertEquals(listOf("Lunch", uid, menu, rec), listOf(eval.name, eval.idCreator, eval.idMenu, eval.idRec))
        assertEquals(List(4) { "Highly recommended" } + "The menu perfectly meets the recommendation.", listOf(
            eval.caloriesResult, eval.carbohydratesResult, eval.fatsResult, eval.proteinsResult, eval.result))
        // The stored image is a URI whose file holds the same bytes as the picked gallery file.
        assertArrayEquals(image.readBytes(), File(Uri.parse(eval.image).path!!).readBytes())
        // Firestore hands numbers back as Long, hence 1L; the user's counter rises by one per
        // saved evaluation.
        assertEquals(1L, db.collection("Users").document(uid).get().result.data!!["numEvaluations"])
        val search = home.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView()
        waitUntil { search.findViewById<RecyclerView>(R.id.cardEvalsRecyclerView).adapter!!.itemCount == 1 }
    }

    @Test
    fun evaluateMenuGivesVerdictsForMenusInsideNearAndOutsideTheRecommendation() {
        val rec = rec()
        val form = open(openHome("Nutritionist"), R.id.add)
        // evaluateMenu is private, so it is reached by reflection; its callback parameter is
        // looked up as Function1.
        val evaluateMenu = AddEvalFragment::class.java.getDeclaredMethod("evaluateMenu",
            RecipeDataForPlans::class.java, RecipeDataForPlans::class.java, Function1::class.java).apply { isAccessible = true }
        fun verdicts(kcal: Double, fat: Double, carbs: Double, protein: Double): List<String> {
            var done: Evaluation? = null
            // Each call stores a new menu with the given totals and captures the Evaluation the
            // callback delivers.
            evaluateMenu.invoke(form, menu("Menu", kcal, fat, carbs, protein), rec, { it: Evaluation -> done = it })
            waitUntil { done != null }
            return done!!.run { listOf(caloriesResult, fatsResult, carbohydratesResult, proteinsResult, result) }
        }
        val check = "Check each nutrients result, something doesn't meet the recommendation."
        // Fats, carbohydrates and proteins are scaled by 9, 4 and 4 before being compared with the
        // ranges, as the menu helper's first test case shows.
        assertEquals(List(4) { "Highly recommended" } + "The menu perfectly meets the recommendation.",
            verdicts(600.0, 30.0, 250.0, 100.0))
        // One nutrient near: 11 points.
        assertEquals(listOf("Recommended") + List(3) { "Highly recommended" } + "The menu meets the recommendation but it could be better.",
            verdicts(470.0, 30.0, 250.0, 100.0))
        // Within 50 above the max (kcal, proteins x4) or below the min (fats x9, carbohydrates x4).
        assertEquals(List(4) { "Recommended" } + check, verdicts(830.0, 20.0, 190.0, 130.0))
        // All far outside: 100 kcal is 400 below 500, fat 5×9=45 is 155 below 200, carbohydrates
        // 50×4=200 are 600 below 800, protein 200×4=800 is 300 above 500.
        assertEquals(List(4) { "No recommended" } + check, verdicts(100.0, 5.0, 50.0, 200.0))
    }

    @Test
    fun theFormRefusesEmptyOrUnpickedFieldsAndUploadsNoDeletedImage() {
        menu("Balanced lunch", 600.0, 30.0, 250.0, 100.0)
        rec()
        val home = openHome("Nutritionist")
        val form = open(home, R.id.add).requireView()
        val name = form.findViewById<EditText>(R.id.recNameEditText)
        val description = form.findViewById<EditText>(R.id.recDescriptionEditText)
        val menuField = form.findViewById<AutoCompleteTextView>(R.id.menuEvaluateTextView)
        val recField = form.findViewById<AutoCompleteTextView>(R.id.recAutoTextView)
        // Submitting the untouched form sets an error on each of the four fields and shows a
        // toast.
        form.findViewById<View>(R.id.addEvalButton).performClick()
        assertEquals("Complete the fields", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Enter the name", "Enter the description", "Enter the first menu", "Enter the recommendation"),
            listOf(name, description, menuField, recField).map { it.error?.toString() })

        // Text that was never picked from the suggestions is refused too.
        name.setText("Lunch")
        description.setText("Is it balanced?")
        menuField.setText("Nothing")
        recField.setText("Nobody")
        form.findViewById<View>(R.id.addEvalButton).performClick()
        // waitUntil { true } only lets pending work run once, so any save the click had started
        // would show up in the count below.
        waitUntil { true }
        assertEquals(0, evaluations().size)

        pick(menuField, "bal")
        pick(recField, "adu")
        form.findViewById<View>(R.id.uploadEvalImageView).performClick()
        answerGalleryPick(home)
        form.findViewById<View>(R.id.deleteEvalImageView).performClick()
        // Drawables are compared by constantState because the shown drawable is a different
        // instance from the one loaded here.
        assertEquals(home.getDrawable(R.drawable.empty_eval)!!.constantState, form.findViewById<ImageView>(R.id.evalImageView).drawable.constantState)
        form.findViewById<View>(R.id.addEvalButton).performClick()
        waitUntil { evaluations().size == 1 }
        assertEquals("", evaluations().single().image)
    }
}
