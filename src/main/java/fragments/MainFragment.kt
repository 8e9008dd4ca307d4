/*
 * Both the first load and a retry go through load, which takes a suspend block returning the
 * default data result. load shows the progress indicator, runs the block on the view's lifecycle
 * scope and then decides between the main screen and the error panel. errorView is created in
 * onCreateView and must exist before load runs, because load hides and shows it.
 */
package fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.symenex.android.R
import app.symenex.android.base.BaseActivity
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.defaultData.DefaultData
import app.symenex.android.ui.activities.MainActivity
import base.ViewModelFactory
import i6.ApiInterface
import kotlinx.coroutines.launch
import l6.DefaultErrorRepository
import network.ServiceFactory
import viewmodel.DefaultErrorViewModel
import viewmodel.SplashViewModel
import viewmodel.asyncDashboardErrorCoroutine
import viewmodel.asyncDashboardSplashCoroutine
import viewmodel.defaultDataV1SplashCoroutine
import viewmodel.defaultDataV2ErrorCoroutine
import viewmodel.defaultDataV2SplashCoroutine
import viewmodel.settingsErrorCoroutine
import java.util.Locale

/**
 * The start: loads the default data (a second time when the first load fails) and the dashboard,
 * stores them through ApiData, then has the activity show the main screen. When both loads fail
 * it shows the error with a retry, which reloads the default data, the settings and the dashboard.
 */
class MainFragment : Fragment() {
    private lateinit var errorView: LinearLayout

    /**
     * A new factory is built on each call, but ViewModelProvider only uses it the first time it
     * creates a given view model class for this fragment.
     */
    private fun factory() = ViewModelFactory(
        DefaultErrorRepository(ServiceFactory.create(ApiInterface::class.java)),
        requireActivity().application
    )

    /**
     * The fragment's only view is the error panel, and it stays hidden until a load fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        errorView = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            visibility = View.GONE
            addView(TextView(context).apply { setText(R.string.loading_failed) })
            addView(Button(context).apply { setText(R.string.retry); setOnClickListener { retry() } })
        }
        return errorView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, factory())[SplashViewModel::class.java]
        load {
            // Tries the V1 default data first, then reads the result that the view model holds.
            defaultDataV1SplashCoroutine(viewModel, LANGUAGE)
            var defaultData = viewModel.defaultDataV1.value
            // Any result other than a success, including null, falls back to V2, and the V2 result
            // replaces the V1 result.
            if (defaultData !is ApiResult.ApiResultSuccess) {
                defaultDataV2SplashCoroutine(viewModel, LANGUAGE)
                defaultData = viewModel.defaultDataV2.value
            }
            // The dashboard is requested whatever the default data result was. Whether it loaded
            // is judged later, in load, through ApiData.
            asyncDashboardSplashCoroutine(viewModel, DASHBOARD)
            defaultData
        }
    }

    /**
     * Uses DefaultErrorViewModel, a separate instance from the splash one, and goes straight to V2
     * plus the settings.
     */
    private fun retry() {
        val viewModel = ViewModelProvider(this, factory())[DefaultErrorViewModel::class.java]
        load {
            defaultDataV2ErrorCoroutine(viewModel, LANGUAGE)
            settingsErrorCoroutine(viewModel, LANGUAGE)
            asyncDashboardErrorCoroutine(viewModel, DASHBOARD)
            viewModel.defaultDataV2.value
        }
    }

    private fun load(defaultData: suspend () -> ApiResult<DefaultData?>?) {
        errorView.visibility = View.GONE
        (activity as? MainActivity)?.setProgressVisible(true)
        // The view lifecycle scope cancels the load if the view is destroyed before it ends.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = defaultData()
            (activity as? MainActivity)?.setProgressVisible(false)
            val data = (result as? ApiResult.ApiResultSuccess)?.data
            // The main screen is shown only when the default data is non-null and
            // loadDashboardData returns non-null; any other outcome shows the error panel with its
            // retry button.
            if (data != null && ApiData.instance?.loadDashboardData(requireContext()) != null) {
                // The default data is saved only after both checks pass.
                ApiData.instance!!.saveDefaultData(requireContext(), data)
                (requireActivity() as BaseActivity).showMainFragment()
            } else {
                errorView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * A getter, so each load reads the current locale, for example "en".
         */
        private val LANGUAGE: String get() = Locale.getDefault().language
        private const val DASHBOARD = "app/dashboard"
    }
}
