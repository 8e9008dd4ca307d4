package app.coupon

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.symenex.android.R

class HeartIconUpdater(
    private val heartIcon: ImageView,
    private val fragment: DashboardFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isLiked: Boolean) {
        // Only the liked state changes the icon, and false leaves the current drawable shown.
        // requireContext throws when the fragment is detached.
        if (isLiked) {
            //red
            heartIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_heart_red
                )
            )
        }
    }
}
