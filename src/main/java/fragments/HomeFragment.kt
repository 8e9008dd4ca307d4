package fragments

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.symenex.android.ui.activities.HomeActivity

/** The hand-over from the start to the app's screens: opens HomeActivity in place of the start. */
class HomeFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        requireActivity().finish()
    }
}
