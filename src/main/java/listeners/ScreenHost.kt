package listeners

import android.app.Application

/** A screen that can name the application it runs in. */
interface ScreenHost {
    fun getHostApplication(): Application
}
