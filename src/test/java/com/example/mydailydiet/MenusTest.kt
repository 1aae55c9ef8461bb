/*
 * Robolectric tests drive the menu screens of HomeActivity, DetailsMenuActivity and
 * EditMenuActivity, then read back the Menus documents, ana's numMenus counter and Storage to
 * check what the UI wrote. saveMenu and saveDish write fixtures straight to Firestore. The UI
 * helpers reach screens through the home card list or the add picker. They wait on asynchronous
 * results with waitUntil instead of fixed delays. Every test depends on setUp having run first, so
 * uid and bob exist before any document names a creator.
 */
package com.example.mydailydiet

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.controlador.DetailsMenuActivity
import com.example.mydailydiet.controlador.EditMenuActivity
import com.example.mydailydiet.controlador.HomeActivity
import com.example.mydailydiet.controlador.SearchMenuFragment
import com.example.mydailydiet.controlador.AddMenuFragment
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.model.CalculatorNutrients
import com.example.mydailydiet.model.domain.DataIngredient
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.domain.IngredientDish
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.responses.NutrientsDataResponse
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MenusTest {
    /**
     * A getter rather than a stored value, so the instance is fetched at each use instead of when
     * the test object is built, which happens before setUp runs.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String
    /**
     * A second user whose menu must show without edit controls in ana's list.
     */
    private lateinit var bob: String

    @Before
    fun setUp() {
        startStandIns()
        bob = signedUpUser("bob@example.com", "bob")
        // ana is signed up last, and the assertions expect her as the creator of whatever the UI
        // saves. The second counter is the menus count, as ProfileTest's counters show. It starts
        // at 1, so creating one menu makes it 2 and deleting the only one makes it 0.
        uid = signedUpUser("ana@example.com", "ana", "Cook", counters = listOf(0, 1, 0, 0, 0))
    }

    /**
     * Nutrients with only calories set to q kcal; every other nutrient field keeps its default.
     */
    private fun kcal(q: Double) = NutrientsResponse(calories = NutrientsDataResponse("Energy", q, "kcal"))

    /**
     * A recipe course of type "api" whose id and title are both the title. yield is the servings
     * the totals divide by, so course("A", 800.0, 2) adds 400 kcal.
     */
    private fun course(title: String, q: Double, yield: Int) = RecipeData(title, title, "api", yield, kcal(q))

    /** 800/2 + 900/3 + 400/4 = 800 kcal a serving. */
    private fun saveMenu(name: String, creator: String = uid, image: String? = ""): Menu {
        // document() makes a fresh id, stored as idMenu, so the opened intent and the edited
        // document can be compared by id.
        val ref = db.collection("Menus").document()
        // The stored total kcal(800.0) matches the per-yield course sum, so assertTotals holds for
        // fixtures as well as for menus the app saves.
        val menu = Menu(ref.id, creator, name, "Light and fresh", image, course("Greek Salad", 800.0, 2),
            course("Lentil Soup", 900.0, 3), course("Fruit Salad", 400.0, 4), kcal(800.0), Date())
        ref.set(menu)
        return menu
    }

    /**
     * Saves one of ana's own dishes with a single 100 g ingredient of q kcal. The course searches
     * offer it by name, and its course keeps q kcal unchanged with type "user".
     */
    private fun saveDish(name: String, q: Double) {
        val ref = db.collection("Dishes").document()
        ref.set(Dish(ref.id, uid, name, "Mine", "", "10",
            listOf(IngredientDish("g", 100.0, DataIngredient("food_x", "X", kcal(q), ""))), Date()))
    }

    /**
     * Reading .result needs the get() task to be complete already; the assertions rely on that.
     */
    private fun menus() = db.collection("Menus").get().result.map { it.toObject(Menu::class.java) }

    /**
     * Parsed from text so that the counter compares as an Int whether the document holds it as
     * Long or Int.
     */
    private fun numMenus() = db.collection("Users").document(uid).get().result.data!!["numMenus"].toString().toInt()

    /** A menu's total is each course's nutrients divided by its yield. */
    private fun assertTotals(m: Menu) = assertEquals(m.nutrients!!.calories!!.quantity,
        listOf(m.firstCourse, m.secondCourse, m.dessert).sumOf { it.nutrients!!.calories!!.quantity / it.yield }, 0.01)

    /** The menus search, through the home screen's menus card. */
    private fun searchMenus(home: HomeActivity): RecyclerView {
        // Position 1 of the home card list opens the menus search. The click only starts the
        // fragment swap, so the wait below is needed before the menu list exists.
        card(home.findViewById(R.id.cardRecyclerView), 1).itemView.performClick()
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.frameLayout) is SearchMenuFragment }
        return home.findViewById(R.id.cardMenusRecyclerView)
    }

    private fun card(list: RecyclerView, i: Int): RecyclerView.ViewHolder {
        // Holders exist only after layout, which can lag behind adapter updates, so it waits
        // before reading one.
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!
    }

    private fun title(list: RecyclerView, i: Int) = card(list, i).itemView.findViewById<TextView>(R.id.titleDishTextView).text.toString()

    /** Types the query and taps the title in the dropdown that the searches fill. */
    private fun pick(field: AutoCompleteTextView, query: String, title: String) {
        field.setText(query)
        // Kept as a lambda so the index is recomputed on every poll while search results refill
        // the adapter; it is -1 until the title is offered.
        val index = { (0 until (field.adapter?.count ?: 0)).indexOfFirst { field.adapter.getItem(it) == title } }
        // The anchor check makes sure the latest popup belongs to this field, since an earlier
        // field's dropdown may still be the latest one shown.
        waitUntil { field.isPopupShowing && index() >= 0 && ShadowListPopupWindow.getLatestListPopupWindow().anchorView == field }
        // Clicking the entry by index puts the title into the field, which the next line checks.
        ShadowListPopupWindow.getLatestListPopupWindow().listView!!.performItemClick(null, index(), 0)
        assertEquals(title, field.text.toString())
    }

    /** The add picker's "Menus", answered as AddActivity does. */
    private fun addMenu(home: HomeActivity) {
        // Index 1 of the add picker is menus; the fragment swap is asynchronous.
        answerPicker(home, R.id.add, 1)
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.frameLayout) is AddMenuFragment }
    }

    @Test
    fun searchListsMenusByNameAndOpensThem() {
        val home = openHome("Cook")
        val list = searchMenus(home)
        // With no menus saved yet, the search reports the empty result by toast.
        assertEquals("No results found", ShadowToast.getTextOfLatestToast())
        val mine = saveMenu("Veggie lunch")
        saveMenu("Sunday roast", creator = bob)
        // Both users' menus are listed, so the search is not filtered by creator.
        waitUntil { list.adapter!!.itemCount == 2 }
        home.findViewById<SearchView>(R.id.menuSearchView).setQuery("Sunday", true)
        waitUntil { list.adapter!!.itemCount == 1 && title(list, 0) == "Sunday roast" }
        // bob's menu hides the edit control; ana's own card shows the delete control below.
        assertFalse(card(list, 0).itemView.findViewById<View>(R.id.editDishImage).isShown)
        home.findViewById<SearchView>(R.id.menuSearchView).setQuery("Veg", true)
        waitUntil { list.adapter!!.itemCount == 1 && title(list, 0) == "Veggie lunch" }
        assertTrue(card(list, 0).itemView.findViewById<View>(R.id.deleteDishImage).isShown)
        // The card description lists the courses, each prefixed with "- ".
        assertTrue(card(list, 0).itemView.findViewById<TextView>(R.id.descDishTextView).text.contains("- Lentil Soup"))
        card(list, 0).itemView.performClick()
        // The tap starts DetailsMenuActivity with the menu as the "obj" parcelable, which is
        // matched by id.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DetailsMenuActivity::class.java.name, opened.component!!.className)
        assertEquals(mine.idMenu, opened.getParcelableExtra<Menu>("obj")!!.idMenu)
    }

    @Test
    fun detailsShowTheMenu() {
        val menu = saveMenu("Veggie lunch")
        // Built directly with the intent a card tap sends. The creator line is filled
        // asynchronously from the Users document, so the wait comes before the other checks.
        val details = Robolectric.buildActivity(DetailsMenuActivity::class.java,
            Intent().putExtra("obj", menu)).setup().get()
        waitUntil { details.findViewById<TextView>(R.id.creatorTextView).text == "ana Cook" }
        assertEquals("Veggie lunch", details.findViewById<TextView>(R.id.menuTitleTextView).text)
        assertEquals("Light and fresh", details.findViewById<TextView>(R.id.descTextView).text)
        assertTrue(details.findViewById<TextView>(R.id.dateTextView).text.startsWith("Created in "))
        assertEquals("Lentil Soup", details.findViewById<TextView>(R.id.secondDishTextView).text)
        assertEquals("Fruit Salad", details.findViewById<TextView>(R.id.thirdDishTextView).text)
        val nutrients = details.findViewById<RecyclerView>(R.id.nutInfoDishRecyclerView)
        // The nutrient list shows the name, the quantity without decimals and the unit: 800.0
        // becomes "Energy: 800 kcal".
        assertEquals("Energy: 800 kcal", card(nutrients, 0).itemView.findViewById<TextView>(R.id.itemListTextView).text)
    }

    @Test
    fun createMenuFromRecipesAndOwnDishes() {
        saveDish("Pesto Pasta", 500.0)
        val home = openHome("Cook")
        addMenu(home)
        home.findViewById<EditText>(R.id.menuNameEditText).setText("Veggie lunch")
        home.findViewById<EditText>(R.id.menuDescriptionEditText).setText("Light and fresh")
        // Each course is picked from its dropdown: the first is an own dish, the other two are
        // recipes from the search.
        pick(home.findViewById(R.id.firstDishAutoTextView), "Pesto", "Pesto Pasta")
        pick(home.findViewById(R.id.secondDishAutoTextView), "salmon", "Baked Salmon with Broccoli")
        pick(home.findViewById(R.id.thirdDishAutoTextView), "fruit", "Fruit Salad")
        home.findViewById<View>(R.id.uploadMenuImageView).performClick()
        answerGalleryPick(home)
        home.findViewById<View>(R.id.addMenuButton).performClick()
        // Saving returns to the menus search, whose first card is checked at the end.
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.frameLayout) is SearchMenuFragment }
        val menu = menus().single()
        assertEquals(listOf("Veggie lunch", "Light and fresh", uid), listOf(menu.name, menu.description, menu.idCreator))
        // tipo records where each course came from: "user" for own dishes, "api" for recipes.
        assertEquals(listOf("user", "api", "api"), listOf(menu.firstCourse.tipo, menu.secondCourse.tipo, menu.dessert.tipo))
        assertEquals("recipe_fruit_salad", menu.dessert.recipeId)
        // The own dish keeps its 500 kcal as course nutrients; assertTotals then checks the stored
        // total against the per-yield sum.
        assertEquals(500.0, menu.firstCourse.nutrients!!.calories!!.quantity, 0.01)
        assertTotals(menu)
        // The picked image is stored under Users/<uid>/menu/<menu name>.png.
        assertTrue(FirebaseStorage.getInstance().getReference("Users/$uid/menu/Veggie lunch.png").metadata.isSuccessful)
        // The counter started at 1 in setUp.
        assertEquals(2, numMenus())
        assertEquals("Veggie lunch", title(home.findViewById(R.id.cardMenusRecyclerView), 0))
    }

    @Test
    fun addMenuChecksTheFormAndResolvesCourses() {
        val home = openHome("Cook")
        addMenu(home)
        // An empty submit marks the name and description fields, shows a toast and writes nothing.
        home.findViewById<View>(R.id.addMenuButton).performClick()
        assertEquals("Complete the fields", ShadowToast.getTextOfLatestToast())
        assertEquals("Enter the name", home.findViewById<EditText>(R.id.menuNameEditText).error)
        assertEquals("Enter the description", home.findViewById<EditText>(R.id.menuDescriptionEditText).error)
        home.findViewById<EditText>(R.id.menuNameEditText).setText("Veggie lunch")
        home.findViewById<EditText>(R.id.menuDescriptionEditText).setText("Light and fresh")
        pick(home.findViewById(R.id.firstDishAutoTextView), "Greek", "Greek Salad")
        pick(home.findViewById(R.id.secondDishAutoTextView), "lentil", "Lentil Soup")
        // Typed, not picked: a title that its search offered resolves, other text does not.
        val third = home.findViewById<AutoCompleteTextView>(R.id.thirdDishAutoTextView)
        third.setText("Fruit")
        // The popup shows what the search offered, but the text "Fruit" is none of those titles,
        // so the third field gets an error and no menu is saved.
        waitUntil { third.isPopupShowing }
        home.findViewById<View>(R.id.addMenuButton).performClick()
        assertEquals("Enter the third dish", third.error)
        assertTrue(menus().isEmpty())
        // The full title the search offered resolves even without a pick, and the dessert takes
        // that recipe's id.
        third.setText("Fruit Salad")
        home.findViewById<View>(R.id.addMenuButton).performClick()
        waitUntil { menus().isNotEmpty() }
        assertEquals("recipe_fruit_salad", menus().single().dessert.recipeId)
    }

    @Test
    fun editMenuChangesDescriptionAndCourses() {
        saveDish("Honey Yogurt", 200.0)
        // This image string must come back unchanged after the edit.
        val menu = saveMenu("Veggie lunch", image = "file:///menu.png")
        val home = openHome("Cook")
        // The edit control of ana's own card starts EditMenuActivity, which is then built from
        // that exact intent.
        card(searchMenus(home), 0).itemView.findViewById<View>(R.id.editDishImage).performClick()
        val edit = Robolectric.buildActivity(EditMenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.menuDescriptionEditText).setText("Hearty")
        pick(edit.findViewById(R.id.secondDishAutoTextView), "rice", "Chicken Fried Rice")
        pick(edit.findViewById(R.id.thirdDishAutoTextView), "Honey", "Honey Yogurt")
        edit.findViewById<View>(R.id.editMenuButton).performClick()
        // The activity finishes once the save has completed.
        waitUntil { edit.isFinishing }
        assertEquals("Your menu was saved", ShadowToast.getTextOfLatestToast())
        val saved = menus().single()
        // The edit keeps the id and the image and updates the same document instead of adding one,
        // so numMenus stays 1.
        assertEquals(listOf(menu.idMenu, "Hearty", "file:///menu.png"), listOf(saved.idMenu, saved.description, saved.image))
        assertEquals(listOf("Greek Salad", "Chicken Fried Rice", "Honey Yogurt"),
            listOf(saved.firstCourse.title, saved.secondCourse.title, saved.dessert.title))
        assertEquals("user", saved.dessert.tipo)
        // The untouched first course keeps its 800 kcal.
        assertEquals(800.0, saved.firstCourse.nutrients!!.calories!!.quantity, 0.01)
        assertTotals(saved)
        assertEquals(1, numMenus())
    }

    @Test
    fun editMenuChecksDescriptionAndCourses() {
        // The menu is passed as the "edit" extra, the same key that a card's edit tap uses.
        val edit = Robolectric.buildActivity(EditMenuActivity::class.java,
            Intent().putExtra("edit", saveMenu("Veggie lunch"))).setup().get()
        edit.findViewById<EditText>(R.id.menuDescriptionEditText).setText("")
        edit.findViewById<View>(R.id.editMenuButton).performClick()
        assertEquals("Enter the description", edit.findViewById<EditText>(R.id.menuDescriptionEditText).error)
        edit.findViewById<EditText>(R.id.menuDescriptionEditText).setText("Hearty")
        // No search offered this text, so the course cannot resolve and the save is refused.
        edit.findViewById<AutoCompleteTextView>(R.id.firstDishAutoTextView).setText("Cake")
        edit.findViewById<View>(R.id.editMenuButton).performClick()
        assertEquals("Complete the fields", ShadowToast.getTextOfLatestToast())
        // Lets pending work run before checking that nothing finished and nothing was written.
        waitUntil { true }
        assertFalse(edit.isFinishing)
        assertEquals("Light and fresh", menus().single().description)
    }

    @Test
    fun deleteTheLastMenuRemovesCardDocumentAndImage() {
        val image = FirebaseStorage.getInstance().getReference("Users/$uid/menu/Veggie lunch.png")
        // The uploaded file's download URL becomes the menu image, tying the document to the
        // stored object that the delete must remove.
        image.putFile(Uri.fromFile(png()))
        saveMenu("Veggie lunch", image = image.downloadUrl.result.toString())
        val home = openHome("Cook")
        searchMenus(home)
        searchAgain(home, 1)
        val list = home.findViewById<RecyclerView>(R.id.cardMenusRecyclerView)
        card(list, 0).itemView.findViewById<View>(R.id.deleteDishImage).performClick()
        // One tap removes the document and the card; the counter and the stored image are checked
        // below.
        waitUntil { menus().isEmpty() && list.adapter!!.itemCount == 0 }
        assertEquals(0, numMenus())
        assertFalse(image.metadata.isSuccessful)
    }

    @Test
    fun nutrientTotalsLeaveTheirInputsAlone() {
        // 800/2 + 300/3 = 500. The input still reads 800 afterwards, so the totals are not written
        // back into the courses.
        val courses = mutableListOf(course("A", 800.0, 2), course("B", 300.0, 3))
        assertEquals(500.0, CalculatorNutrients.calcularTotalNutrientsMenu(courses)!!.calories!!.quantity, 0.01)
        assertEquals(800.0, courses[0].nutrients!!.calories!!.quantity, 0.01)
        // Dish totals add ingredient nutrients as given, without scaling by quantity: 100 g of 120
        // kcal plus 50 g of 30 kcal gives 150.
        val ingredients = listOf(IngredientDish("g", 100.0, DataIngredient("a", "A", kcal(120.0), "")),
            IngredientDish("g", 50.0, DataIngredient("b", "B", kcal(30.0), "")))
        assertEquals(150.0, CalculatorNutrients.calculateDishNutrients(ingredients)!!.calories!!.quantity, 0.01)
        assertEquals(120.0, ingredients[0].data!!.nutrients!!.calories!!.quantity, 0.01)
        // What the first element lacks is summed from the others.
        val carbs = NutrientsResponse(carbs = NutrientsDataResponse("Carbs", 7.0, "g"))
        // The first ingredient has no data, yet calories 120 and carbs 7 still come through from
        // the others.
        val partial = CalculatorNutrients.calculateDishNutrients(listOf(IngredientDish("g", 10.0, null),
            IngredientDish("g", 100.0, DataIngredient("a", "A", kcal(120.0), "")), IngredientDish("g", 5.0, DataIngredient("c", "C", carbs, ""))))!!
        assertEquals(listOf(120.0, 7.0), listOf(partial.calories!!.quantity, partial.carbs!!.quantity))
        // A course without nutrients adds nothing, so only 800/2 = 400 remains.
        assertEquals(400.0, CalculatorNutrients.calcularTotalNutrientsMenu(mutableListOf(RecipeData(nutrients = null),
            course("A", 800.0, 2)))!!.calories!!.quantity, 0.01)
    }

    @Test
    fun courseSearchesWithoutTheRecipeApiStillOfferOwnDishes() {
        saveDish("Pesto Pasta", 500.0)
        // Collects exceptions from any thread, including background request callbacks that JUnit
        // would not otherwise see.
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The recipe API's base URL system property is pointed at a local port so its searches
        // fail; own dishes must still be offered.
        System.setProperty("edamam.baseUrl", "http://127.0.0.1:1/")
        try {
            val home = openHome("Cook")
            addMenu(home)
            // Both the add form and, below, the edit screen must still list the own dish.
            pick(home.findViewById(R.id.firstDishAutoTextView), "Pesto", "Pesto Pasta")
            val edit = Robolectric.buildActivity(EditMenuActivity::class.java,
                Intent().putExtra("edit", saveMenu("Veggie lunch"))).setup().get()
            pick(edit.findViewById(R.id.firstDishAutoTextView), "Pesto", "Pesto Pasta")
            // Gives the failing recipe requests time to return and throw before crashes is
            // checked.
            Thread.sleep(1500)
            waitUntil { true }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restores the handler so later tests in the same JVM keep normal crash reporting.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun theImageDeleteButtonDropsTheMenuImage() {
        val image = FirebaseStorage.getInstance().getReference("Users/$uid/menu/Veggie lunch.png")
        // A 1-pixel-wide picture is stored first; the edit picks a 3-wide one and then drops it.
        image.putFile(Uri.fromFile(png(1)))
        val edit = Robolectric.buildActivity(EditMenuActivity::class.java,
            Intent().putExtra("edit", saveMenu("Veggie lunch", image = image.downloadUrl.result.toString()))).setup().get()
        edit.findViewById<View>(R.id.uploadMenuImageView).performClick()
        answerGalleryPick(edit, 3)
        edit.findViewById<View>(R.id.deleteMenuImageView).performClick()
        edit.findViewById<View>(R.id.editMenuButton).performClick()
        waitUntil { edit.isFinishing }
        // Dropping the picture empties the document's image field.
        assertEquals("", menus().single().image)
        // The stored file still holds the 1-wide picture, so the picked image was never uploaded.
        assertEquals(1, javax.imageio.ImageIO.read(java.io.File(image.downloadUrl.result.path!!)).width)
    }
}
