package app.symenex.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.coupon.HomeFragment
import app.symenex.android.R
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import utils.TextTranslator

/** Hosts the app's screens, starting with the home screen. */
class HomeActivity : AppCompatActivity() {

    companion object {
        const val MODE = "home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) replaceFragment(HomeFragment(), false)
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
