package core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.symenex.android.ui.activities.HomeActivity
import base.ApiHelper
import base.ViewModelFactory
import i6.ApiService

/**
 * A screen of HomeActivity: builds its binding and its view model (through ViewModelFactory with
 * the repository it names) and opens the screens that follow it.
 */
abstract class BaseFragment : Fragment() {
    lateinit var binding: ViewBinding
    lateinit var fragmentViewModel: ViewModel

    /** The API the screen's repository talks to. */
    val apiProvider: Class<ApiService> = ApiService::class.java

    abstract fun getViewModelClass(): Class<out ViewModel>

    abstract fun createViewModelFactory(): ApiHelper

    /** The screen's views; a plain vertical page unless the screen has its own binding. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ViewBinding { page }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        fragmentViewModel = ViewModelProvider(this, ViewModelFactory(createViewModelFactory(), requireActivity().application))[getViewModelClass()]
        return binding.root
    }

    /** Whether the device has a network connection, for a fragment that is added. */
    fun isOnline(context: Context, fragment: Fragment): Boolean = fragment.isAdded && hasInternet(context)

    fun openFragment(fragment: Fragment) = (requireActivity() as HomeActivity).replaceFragment(fragment, true)

    companion object {
        /** Whether the device has a network connection to the internet. */
        @JvmStatic
        fun hasInternet(context: Context): Boolean {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
