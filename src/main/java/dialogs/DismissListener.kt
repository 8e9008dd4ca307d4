package dialogs

import android.app.Activity

/** Closes the app when the sheet it listens to is dismissed. */
class DismissListener {
    fun onDismiss(activity: Activity) {
        activity.finishAffinity()
    }
}
