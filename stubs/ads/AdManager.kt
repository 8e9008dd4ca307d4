/*
 * Stand-in for the app's ad manager, an ad service that is not rebuilt: it shows no ads and leaves
 * the ad slots empty.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout
import app.symenex.android.network.models.defaultData.DefaultData

class AdManager(activity: Activity) {
    fun loadAds(activity: Activity, defaultData: DefaultData, screen: String, topView: LinearLayout, bottomView: LinearLayout) {
        topView.removeAllViews()
        bottomView.removeAllViews()
    }
}
