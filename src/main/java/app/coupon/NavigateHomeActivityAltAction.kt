/*
 * When invoked, puts a new CheckoutFragment into the HomeActivity that hosts the fragment, passing
 * true to replaceFragment.
 */
package app.coupon

import app.symenex.android.ui.activities.HomeActivity

internal class NavigateHomeActivityAltAction(
    private val fragment: HomeFragment
) : Function0<Unit> {

    override fun invoke() {

        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // is a HomeActivity.
        val homeActivity = fragment.requireActivity() as HomeActivity
        val checkout = CheckoutFragment()

        val mode = HomeActivity.MODE

        homeActivity.replaceFragment(checkout, true)
    }
}
