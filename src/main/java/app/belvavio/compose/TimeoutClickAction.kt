/*
 * Click handler for the timeout action: if the view has a listener, it logs the click and calls
 * onTimeOutClicked; otherwise it does nothing.
 */
package app.belvavio.compose

import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import utils.Logger

class TimeoutClickAction(
    private val view: AMSCategoryComposeView
) : () -> Unit {
    override fun invoke() {
        if (view.listener != null) {
            Logger.log("Base Library", "On Time Out clicked")
            view.listener!!.onTimeOutClicked()
        }
    }
}
