/*
 * Checks how HomeActivity routes the user: the five home cards each open a search fragment, the
 * search and add bottom-bar items launch picker activities whose results replace the shown
 * fragment, and a role gate refuses some add forms with a toast. Pickers are started for result,
 * so the tests build the started intent into a real activity, tap a row, and feed its result code
 * and intent back to HomeActivity by hand. The searches list fixes one index order shared by the
 * home cards, the picker rows and the add forms.
 */
package com.example.mydailydiet

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.controlador.*
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/**
 * Toast text expected whenever a role may not open the chosen add form.
 */
private const val GATE = "You need a role with more permissions"
/**
 * Index i is the same entity in the home cards, the picker rows and the add forms below, so the
 * order must match theirs.
 */
private val searches = listOf(SearchDishFragment::class, SearchMenuFragment::class, SearchPlanFragment::class,
    SearchRecFragment::class, SearchEvalFragment::class)

/** HomeActivity as LogInActivity opens it, its cards, the two pickers and the role gate. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() {
        startStandIns()
        signedUpUser("ana@mail.com")
    }

    private fun HomeActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.frameLayout)

    private fun HomeActivity.checked(item: Int) =
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(item).isChecked

    /** Taps row i and returns its first text. */
    private fun RecyclerView.tap(i: Int): CharSequence {
        // Scrolling first makes sure a view holder exists for row i before it is looked up.
        scrollToPosition(i)
        waitUntil { true }
        val row = findViewHolderForAdapterPosition(i)!!.itemView
        // Home cards use titleTextView while picker rows use categoryTextView, chosen by the
        // adapter type.
        val text = row.findViewById<TextView>(if (adapter is CardAdapter) R.id.titleTextView else R.id.categoryTextView).text
        row.performClick()
        waitUntil { true }
        return text
    }

    /** Taps a bottom-bar item that opens a picker, and returns the picker started from its intent. */
    private fun <T : Activity> HomeActivity.openPicker(item: Int, picker: Class<T>): Pair<Intent, T> {
        findViewById<View>(item).performClick()
        // HomeActivity launches the picker for a result, so the intent is taken from the
        // started-for-result queue and its target class checked.
        val intent = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(picker.name, intent.component!!.className)
        return intent to Robolectric.buildActivity(picker, intent).setup().get()
    }

    /** Taps the picker's row i and hands its result back to HomeActivity. */
    private fun HomeActivity.pick(item: Int, picker: Class<out Activity>, i: Int) {
        val (intent, activity) = openPicker(item, picker)
        activity.findViewById<RecyclerView>(R.id.categoryRecyclerView).tap(i)
        assertTrue(activity.isFinishing)
        // Nothing hands the picker's result back on its own, so its result code and intent are
        // delivered to HomeActivity explicitly.
        shadowOf(this).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        waitUntil { true }
    }

    @Test
    fun homeCardsOpenTheirSearch() {
        val home = openHome("Cook")
        val titles = listOf("Dishes", "Menus", "Plans", "Recommendations", "Evaluations")
        for (i in 0..4) {
            // Returning to home each round makes the card list visible again before tapping the
            // next card.
            home.findViewById<View>(R.id.home).performClick()
            waitUntil { true }
            assertTrue(home.shown() is HomeFragment)
            val cards = home.findViewById<RecyclerView>(R.id.cardRecyclerView)
            assertEquals(5, cards.adapter!!.itemCount)
            assertEquals(titles[i], cards.tap(i))
            assertEquals(searches[i], home.shown()!!::class)
        }
    }

    @Test
    fun searchPickerOpensTheSearchOrCloses() {
        val home = openHome("Other")
        // The background touch closes the picker with no result: home stays.
        val (intent, picker) = home.openPicker(R.id.search, SearchActivity::class.java)
        val t = SystemClock.uptimeMillis()
        // An ACTION_DOWN at (1, 1) on the background view is enough to close the picker without
        // choosing a row.
        picker.findViewById<View>(R.id.background)
            .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null)
        assertTrue(home.shown() is HomeFragment)

        // Row 2 is Plans, matching searches[2].
        home.pick(R.id.search, SearchActivity::class.java, 2)
        assertTrue(home.shown() is SearchPlanFragment)
        assertTrue(home.checked(R.id.search))
        // Even the Other role reaches a search with no gate toast.
        assertFalse(ShadowToast.showedToast(GATE))
    }

    @Test
    fun addPickerOpensTheAddFormThatLeadsToItsSearch() {
        val home = openHome("Nutritionist")
        val forms = listOf(AddDishFragment::class, AddMenuFragment::class, AddPlanFragment::class,
            AddRecFragment::class, AddEvalFragment::class)
        for (i in 0..4) {
            home.pick(R.id.add, AddActivity::class.java, i)
            val form = home.shown()!!
            assertEquals(forms[i], form::class)
            assertTrue(home.checked(R.id.add))
            @Suppress("UNCHECKED_CAST")
            (form.javaClass.getDeclaredField("onAddCompleted").apply { isAccessible = true }.get(form) as () -> Unit)()
            waitUntil { true }
            assertEquals(searches[i], home.shown()!!::class)
        }
        assertFalse(ShadowToast.showedToast(GATE))
    }

    @Test
    fun roleGateRefusesOtherAndACooksRecommendation() {
        // Each pair is a role and an add row it must be refused: Other for dishes (0) and
        // evaluations (4), Cook for recommendations (3).
        for ((role, i) in listOf("Other" to 0, "Other" to 4, "Cook" to 3)) {
            ShadowToast.reset()
            val home = openHome(role)
            home.pick(R.id.add, AddActivity::class.java, i)
            assertTrue(ShadowToast.showedToast(GATE))
            // A refused pick leaves home shown with its item still checked.
            assertTrue(home.shown() is HomeFragment)
            assertTrue(home.checked(R.id.home))
        }
        val cook = openHome("Cook")
        // The same Cook role is allowed the dishes form, so the gate depends on the row as well as
        // the role.
        cook.pick(R.id.add, AddActivity::class.java, 0)
        assertTrue(cook.shown() is AddDishFragment)
    }
}
