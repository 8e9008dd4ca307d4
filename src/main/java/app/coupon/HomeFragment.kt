package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.ui.activities.HomeActivity

/** The home screen: the way to the categories, and the dashboard's sections with their items. */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val sections = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(padding, padding, padding, padding) }
        sections.addView(TextView(context).apply {
            setText(R.string.categories)
            textSize = 18f
            setOnClickListener { (requireActivity() as HomeActivity).replaceFragment(CategoryFragment(), true) }
        })
        if (ApiData.instance == null) ApiData.instance = ApiData()
        ApiData.instance!!.loadDashboardData(context)?.forEach { section ->
            sections.addView(TextView(context).apply { text = section.label; textSize = 20f })
            section.value.forEach { item -> sections.addView(TextView(context).apply { text = "${item.name}  ${item.price.orEmpty()}" }) }
        }
        return ScrollView(context).apply { addView(sections) }
    }
}
