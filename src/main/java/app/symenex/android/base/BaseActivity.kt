package app.symenex.android.base

import androidx.appcompat.app.AppCompatActivity

/** The start activity's base: it shows the main screen once the app is ready. */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun refreshIfReady()

    abstract fun showMainFragment()
}
