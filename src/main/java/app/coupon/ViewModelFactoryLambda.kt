package app.coupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Same as ViewModelStoreLambda but for the activity's default view model factory.
 */
class ViewModelFactoryLambda(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        // The factory comes from the activity, not the fragment. It throws when the fragment is
        // detached.
        return activity.defaultViewModelProviderFactory
    }
}
