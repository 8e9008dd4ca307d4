package app.coupon

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.symenex.android.R

class HeartIconUpdater(
    private val heartIcon: ImageView,
    private val fragment: DashboardFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isLiked: Boolean) {
        // A liked item shows the red heart, any other the plain one.
        // requireContext throws when the fragment is detached.
        if (isLiked) {
            //red
            heartIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_heart_red
                )
            )
        } else {
            heartIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_heart))
        }
    }
}
