package app.symenex.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.core.os.bundleOf
import app.coupon.BlogPostFragment
import app.coupon.HomeFragment
import app.coupon.PageFragment
import app.coupon.ProductDetailFragment
import app.symenex.android.network.models.asyncDashboard.Value
import helpers.SortOrderUtils
import app.symenex.android.R
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import utils.TextTranslator

/** Hosts the app's screens, starting with the home screen, or with the item a notification points at over it. */
class HomeActivity : AppCompatActivity() {

    companion object {
        const val MODE = "home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) replaceFragment(HomeFragment(), false)
        if (savedInstanceState == null && SortOrderUtils.isFromNotification) openNotification()
    }

    /** Opens the item of the notification that started the app, once: a product, a post or a page. */
    private fun openNotification() {
        SortOrderUtils.isFromNotification = false
        val item = SortOrderUtils.pendingNotification ?: return
        val id = item.item_id.toIntOrNull() ?: 0
        val screen = when (item.item_type) {
            "product" -> ProductDetailFragment.of(Value(id, item.item_title))
            "post" -> BlogPostFragment.of(item.item_title, id)
            "page" -> PageFragment().apply { arguments = bundleOf("pageId" to item.item_id, "pageTitle" to item.item_title) }
            else -> return
        }
        replaceFragment(screen, true)
    }

    /** Puts fragment in place of the current screen. */
    fun replaceFragment(fragment: Fragment, isAddToStack: Boolean) {
        supportFragmentManager.commit {
            replace(R.id.home_container, fragment)
            if (isAddToStack) addToBackStack(null)
        }
    }

    /** Shows fragment over the current screen, which keeps its state underneath. */
    fun showFragment(fragment: Fragment, isAddToStack: Boolean) {
        supportFragmentManager.commit {
            add(R.id.home_container, fragment)
            if (isAddToStack) addToBackStack(null)
        }
    }

    /** The menu button shows on the first screen; deeper screens go back instead. */
    fun showsMenu(): Boolean = supportFragmentManager.backStackEntryCount == 0

    fun handleTitleBarAction(action: AMSTitleBar.LeftButton, fragment: Fragment) {
        if (action == AMSTitleBar.LeftButton.BACK && fragment.isAdded) onBackPressedDispatcher.onBackPressed()
    }

    /** Shows a message to the user, in the app's language. */
    fun showMessage(message: String) = TextTranslator.translate(message, HomeToastLambda(this))

    /** Shows an error to the user, in the app's language. */
    fun showError(message: String) = TextTranslator.translate(message, HomeErrorToastLambda(this))
}
