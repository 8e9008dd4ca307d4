package app.coupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Same as ViewModelStoreLambda but for the activity's default creation extras.
 */
class ViewModelCreationExtrasLambda(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Invoke only while the fragment is attached, since requireActivity throws otherwise, as
        // in ViewModelStoreLambda.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
