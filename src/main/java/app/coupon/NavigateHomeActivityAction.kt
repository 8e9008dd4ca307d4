/*
 * When invoked, puts a new ProductsPageFragment into the HomeActivity that hosts the fragment,
 * passing true to replaceFragment.
 */
package app.coupon

import app.symenex.android.ui.activities.HomeActivity

internal class NavigateHomeActivityAction(
    private val fragment: HomeFragment
) : Function0<Unit> {

    override fun invoke() {

        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // is a HomeActivity.
        val homeActivity = fragment.requireActivity() as HomeActivity
        val productPage = ProductsPageFragment()

        val mode = HomeActivity.MODE

        homeActivity.replaceFragment(productPage, true)
    }
}
