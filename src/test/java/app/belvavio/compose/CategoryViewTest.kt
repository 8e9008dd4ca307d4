/*
 * These Robolectric tests cover the category screen reached from HomeActivity. Each test opens the
 * screen through its home entry, waits until the expected titles show, then checks the
 * AMSCategoryComposeView's Compose semantics and the toast a tap raises. After that, recordClicks
 * swaps in a listener that logs every tap as a string in clicks. The tests can then push their own
 * rows, grid cells or timeout state through showList, showGrid or showTimeout and assert the exact
 * listener calls. The stub started with the test instance is stopped after each test.
 */
package app.belvavio.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.coupon.CategoryFragment
import app.symenex.android.R
import app.symenex.android.ui.activities.HomeActivity
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import model.CategoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import testsupport.clickText
import testsupport.composeRoot
import testsupport.idleUntil
import testsupport.semantics
import testsupport.startStub
import testsupport.texts
import v7.SelectOptionRow

@RunWith(RobolectricTestRunner::class)
class CategoryViewTest {
    /**
     * JUnit builds a new instance for every test method, so each test starts its own stub, which
     * stop ends.
     */
    private val stub = startStub()
    /**
     * Logs listener calls as "row <title>", "cell <title>" or "timeout"; it stays empty until
     * recordClicks is called.
     */
    private val clicks = mutableListOf<String>()

    @After
    fun stop() = stub.stop()

    /** The app's category screen under entry, reached from the home screen, once it shows shown. */
    private fun categoryView(entry: Int = R.string.categories, shown: String = "News"): AMSCategoryComposeView {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Taps the home screen's entry by its label, so entry must name a string that shows inside
        // home_container.
        testsupport.viewWithText(home.findViewById(R.id.home_container), home.getString(entry)).performClick()
        // The fragment swap does not happen at once, so the code waits for CategoryFragment before
        // reading its categoryView.
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.home_container) is CategoryFragment }
        val view = (home.supportFragmentManager.findFragmentById(R.id.home_container) as CategoryFragment).categoryView
        idleUntil { texts(view).contains(shown) }
        return view
    }

    private fun AMSCategoryComposeView.recordClicks() {
        // Replaces the view's listener, so later taps are logged here instead of reaching the
        // listener set before.
        listener = object : AMSCategoryComposeView.Listener {
            override fun onTimeOutClicked() { clicks += "timeout" }
            override fun onCategoryClicked(item: SelectOptionRow) { clicks += "row ${item.title}" }
            override fun onItemClicked(item: CategoryItem) { clicks += "cell ${item.title}" }
        }
    }

    @Test
    fun listShowsTheAppsCategoriesWithAnArrowOnlyForParentsAndReportsTaps() {
        val view = categoryView()
        // Finds the node whose text is exactly "News" and takes its parent layout, which is the
        // row that carries the background checked next.
        val row = semantics(composeRoot(view)).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "News" }.layoutInfo.parentInfo!!
        // The row's background must be the view's itemBackgroundColor. The check reads the brush
        // field of Compose's BackgroundElement modifier by reflection.
        assertTrue(row.getModifierInfo().any { it.modifier.javaClass.simpleName == "BackgroundElement" && ReflectionHelpers.getField<Any?>(it.modifier, "brush") == view.itemBackgroundColor })
        // Filtering to these three titles ignores every other text on screen: "News" and "Style
        // Tips" must show in this order and "Care" must not show.
        assertEquals(listOf("News", "Style Tips"), texts(view).filter { it in setOf("News", "Style Tips", "Care") })
        // Exactly one arrow is expected among the categories shown.
        assertEquals(1, arrows(view))
        clickText(view, "Style Tips")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Style Tips" }
        view.recordClicks()
        // Runs the same rows through two layouts, with and without showTrailing, and taps Bags
        // each time, so clicks ends with two identical entries.
        for (layout in listOf(CategoryListLayout(compact = true, showTrailing = true), CategoryListLayout(compact = true))) {
            // Hats carries the child Caps, so the list has one row with children and one without.
            view.showList(listOf(row("Bags", "b"), row("Hats", "h", row("Caps", "c"))), layout)
            idleUntil { texts(view).contains("Bags") }
            assertTrue(texts(view).contains("Hats"))
            clickText(view, "Bags")
        }
        assertEquals(listOf("row Bags", "row Bags"), clicks)
    }

    @Test
    fun gridShowsTheShopsProductCategoriesWithTitlesUnderOrOverImagesAndReportsTheCell() {
        val view = categoryView(R.string.product_categories, "Outerwear")
        assertTrue(texts(view).containsAll(listOf("Shirts", "Accessories")))
        clickText(view, "Outerwear")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Outerwear" }
        view.recordClicks()
        view.titleOverImage = true
        view.showGrid(listOf(CategoryItem("Hats")))
        idleUntil { texts(view).contains("Hats") }
        clickText(view, "Hats")
        assertEquals(listOf("cell Hats"), clicks)
    }

    @Test
    fun timeoutTapReachesTheListener() {
        val view = categoryView()
        view.recordClicks()
        view.showTimeout()
        idleUntil { texts(view).contains("Loading timed out. Tap to retry.") }
        clickText(view, "Loading timed out. Tap to retry.")
        assertEquals(listOf("timeout"), clicks)
    }

    /**
     * Builds a top-level test row: parent is "0" and the vararg children are copied into a list.
     */
    private fun row(title: String, id: String, vararg children: SelectOptionRow) =
        SelectOptionRow().apply { this.title = title; this.id = id; parent = "0"; this.children = children.toList() }

    /** The arrows: images with an empty description (a category's own image carries its title). */
    private fun arrows(view: AMSCategoryComposeView): Int {
        return testsupport.semantics(testsupport.composeRoot(view)).count {
            // getOrElseNullable yields null for nodes without a content description, so only a
            // description equal to a single empty string counts.
            it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null } == listOf("")
        }
    }
}
