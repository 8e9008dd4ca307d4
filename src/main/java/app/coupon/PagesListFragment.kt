/*
 * Shows the pages list screen, fed either from pages saved through ApiData or from a paged network
 * fetch. onViewCreated loads default data, sets up ads, builds listStyle from the CMS color and
 * layout settings, and configures the title bar from the arguments. When open_more_pages is set,
 * saved pages fill both the view and the pages list. Otherwise loadPageData configures the
 * PagesViewModel and launches fetchPages, while Compose content collects pagingFlow. The pages
 * list serves as the lookup table in onPageClicked, which opens either a web view or a native page
 * fragment.
 */
package app.coupon

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.AdManager
import i6.ApiService
import app.symenex.android.R
import app.symenex.android.network.ApiData
import app.symenex.android.network.models.defaultData.DefaultData
import app.symenex.android.network.models.pagesData.PagesData
import app.symenex.android.ui.activities.HomeActivity
import colors.ColorItem
import colors.colorSwatch
import config.AppConfig
import com.appmysite.baselibrary.custompages.AMSPageListComposeView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import base.ApiHelper
import core.BaseFragment
import databinding.PageListBinding
import kotlinx.coroutines.launch
import listeners.ScreenHost
import network.ServiceFactory
import pagelist.ListStyle
import pagelist.PageItem
import pagelist.PagesListener
import paging.collectPagingItems
import l6.PagesRepository
import viewmodel.PagesViewModel

class PagesListFragment : BaseFragment(), PagesListener, ScreenHost {

    /**
     * Assigned in onViewCreated and read later by onPageClicked and loadPageData, so those must
     * not run before it.
     */
    lateinit var defaultData: DefaultData
    lateinit var adTopView: LinearLayout
    lateinit var adBottomView: LinearLayout
    /**
     * Chooses the source for the list: saved pages when true, the network paging flow when false.
     */
    private var openMorePages: Boolean = false
    /**
     * Lookup table for onPageClicked, filled from saved pages or through addPages. Entries are
     * appended and never removed or deduplicated.
     */
    private val pages = ArrayList<app.symenex.android.network.models.pagesData.PagesDataItem>()
    private var searchQuery: String = ""
    /**
     * Filled from the CMS settings in onViewCreated and handed to the styled paging view and to
     * applyListStyle.
     */
    private val listStyle = ListStyle()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ApiData.instance is created on demand before every use in this class, because each use
        // dereferences it with !!.
        if (ApiData.instance == null) {
            ApiData.instance = ApiData()
        }

        defaultData = ApiData.instance!!.loadDefaultData(requireContext())
        /*Ad View Setup*/
        adTopView = (binding as PageListBinding).pageListView.topAdView
        adBottomView = (binding as PageListBinding).pageListView.bottomAdView

        // A non-empty implementation_version other than "1" uses AdManager with the "page_list"
        // placement. Empty, null or "1" falls through to the legacy toggle settings.
        if (!defaultData.theme?.app_monetization?.implementation_version.isNullOrEmpty() && defaultData.theme?.app_monetization?.implementation_version != "1") {
            val adManager = AdManager(requireActivity())
            adManager.loadAds(
                requireActivity(),
                defaultData,
                "page_list",
                adTopView,
                adBottomView
            )
        } else {
            // The legacy path runs only when page_lists_toggle parses to 1, and it reads just the
            // first entry of page_lists_ads.
            if (defaultData.theme?.app_monetization?.android?.page_lists_toggle?.toInt() == 1) {
                val tempAds =
                    defaultData.theme?.app_monetization?.android?.page_lists_ads?.get(0)
                if (tempAds != null) {
                    // The page list shows no native ad; the ad slots and placement are only read.
                    val topView = (binding as PageListBinding).pageListView.topAdView
                    val bottomView = (binding as PageListBinding).pageListView.bottomAdView
                    requireActivity()
                    tempAds.ad_unit_id
                    tempAds.ad_position
                }
            }
        }

        if (ApiData.instance == null) {
            ApiData.instance = ApiData()
        }
        // app_settings comes from a second loadDefaultData call rather than from the defaultData
        // field.
        val appSettings = ApiData.instance!!.loadDefaultData(requireContext()).theme?.app_settings
        val cmsSettings = appSettings?.cms_settings
        val tileBackgroundColorObject = cmsSettings?.tile_background_color_object_on_pages_listing_page
        // A missing color object passes null to colorSwatch.
        val tileBackgroundColorSwatch = colorSwatch(tileBackgroundColorObject?.app_data)
        listStyle.tileBackgroundColor = tileBackgroundColorSwatch

        val backgroundColorObject = cmsSettings?.background_color_object_on_pages_listing_page
        val backgroundColorSwatch =  colorSwatch(backgroundColorObject?.app_data)
        listStyle.backgroundColor = backgroundColorSwatch

        val textColorObject = cmsSettings?.text_color_object_on_pages_listing_page
        val textColorSwatch = colorSwatch(textColorObject?.app_data)
        // The text color is the first item of its swatch. A missing swatch, items list or first
        // item falls back to a new ColorItem().
        listStyle.textColor = textColorSwatch?.items?.get(0) ?: ColorItem()

        // The CMS value "layout-1" maps to style layout "2", and any other value, including null,
        // maps to "1".
        if( cmsSettings?.pages_layout == "layout-1") {
            listStyle.layout="2"
        }
        else {
            listStyle.layout="1"
        }

        // An absent "searchValue" argument leaves the query empty, so loadPageData sends no search
        // parameter.
        searchQuery = arguments?.getString("searchValue", "") ?: ""


        /*UPDATE TITLE BAR*/
        try {
            (binding as PageListBinding).pageListView.setTitleHeading("Pages")
            // With no arguments, arguments!! throws and the outer catch absorbs it. The heading
            // stays "Pages" and the left button is not set.
            if (arguments!!.getBoolean("fromBottom")) {
                if ((requireActivity() as HomeActivity).showsMenu()) {
                    (binding as PageListBinding).pageListView.setLeftButton(AMSTitleBar.LeftButton.MENU)
                } else {
                    (binding as PageListBinding).pageListView.setLeftButton(AMSTitleBar.LeftButton.NONE)
                }
            }
            /*Heading*/
            try {
                // A "postTitle" argument replaces the default "Pages" heading, but only when its
                // value is non-null.
                if (arguments!!.containsKey("postTitle")) {
                    val postTitle = arguments!!.getString("postTitle")
                    if (postTitle != null) {
                        (binding as PageListBinding).pageListView.setTitleHeading(
                            postTitle
                        )
                    }
                }
            } catch (ee: Exception) {
                ee.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        (binding as PageListBinding).pageListView.setPageListener(this)

        val args = arguments
        if (args != null) {
            // The flag defaults to false, and it stays false when the fragment has no arguments at
            // all.
            openMorePages = args.getBoolean("open_more_pages", false)
        }

        if (openMorePages) {
            if (ApiData.instance == null) {
                ApiData.instance = ApiData()
            }
            val internalSavedPages =
                ApiData.instance!!.loadValues(requireContext())

            // Each saved page becomes a PageItem for the view, with id and parent as strings, and
            // a PagesDataItem in pages so clicks can find its link. page.title!! throws for a page
            // without a title.
            if (internalSavedPages.isNotEmpty()) {
                val parents = ArrayList<PageItem>()
                for (page in internalSavedPages) {
                    val item = PageItem()
                    item.title = page.title!!.rendered
                    item.id = page.id.toString()
                    item.parentId = page.parent.toString()
                    parents.add(item)


                    pages.add(
                        app.symenex.android.network.models.pagesData.PagesDataItem(
                            id = page.id,
                            link = page.link,
                            title = app.symenex.android.network.models.commonModel.Title(
                                page.title.rendered
                            ),
                            parent = page.parent
                        )
                    )
                }
                (binding as PageListBinding).pageListView.setPageItems(parents)
            }
        } else {
            // Offline without AppConfig.assumeOnline shows the no-network view and never observes pagesLiveData or
            // starts paging.
            if (!isOnline(requireContext(), this) && !AppConfig.assumeOnline) {
                (binding as PageListBinding).pageListView.showNoNetwork(
                    true
                )
            } else {
                (fragmentViewModel as PagesViewModel).pagesLiveData.observe(
                    viewLifecycleOwner, PagesObserver(
                        this
                    )
                )

                ( binding as PageListBinding ).customAllPageView.setContent {

                        ((binding as PageListBinding).pageListView).showStyledPagingItems(
                            (fragmentViewModel as PagesViewModel).pagingFlow.collectPagingItems(),
                            listStyle
                        )

                }

                // loadPageData checks connectivity again before it sets the view model and starts
                // the fetch.
                loadPageData()

            }

        }

    }

    /**
     * Both retry and refresh only reset the view and trigger no fetch themselves.
     */
    override fun onRetry() {
        (binding as PageListBinding).pageListView.resetView()
    }

    /**
     * Appends each item of pageData to the lookup list, so later clicks on those pages can
     * resolve.
     */
    override fun addPages(pageData: PagesData) {
        this.pages.addAll(pageData)
    }

    override fun onRefresh() {
        (binding as PageListBinding).pageListView.resetView()
    }


    override fun getHostApplication(): Application {
        return requireActivity().application
    }

    override fun onRightIconClick() {

    }

    override fun onTitleClick() {

    }

    /**
     * Cancels the view's paging items when they exist; it does nothing when pagingItems is null.
     */
    override fun cancelRequests() {
        (binding as PageListBinding).pageListView.pagingItems?.cancel()

    }


    override fun onTitleBarAction(action: AMSTitleBar.LeftButton) {
        (requireActivity() as HomeActivity).handleTitleBarAction(action, this)
    }


    override fun onPositionSelected(positionItem: PageItem) {
        TODO("Not yet implemented")
    }

    /*ACTION*/
    override fun onPageClicked(page: PageItem?) {
        // page!! and page.id!!.toInt() throw for a null page, a null id or a non-numeric id. An id
        // of "42" matches the stored item with id 42.
        val pageId = page!!.id
        val selectedPage = pages.filter { it.id == page.id!!.toInt() }
        // A click on a page that is not in pages is ignored.
        if (selectedPage.isNotEmpty()) {
            val enableWebView =
                defaultData.theme?.app_settings?.cms_settings?.enable_web_view_interface_bool?.toInt()!!
            val fragment: Fragment
            val args = Bundle()
            if (enableWebView == 1) {
                fragment = WebPageFragment()
                args.putString("url", selectedPage[0].link)
                args.putString("pageId", pageId)
                args.putString("pageTitle", selectedPage[0].title?.rendered)
            } else {
                fragment = PageFragment()
                args.putString("pageId", pageId)
                args.putString("pageTitle", selectedPage[0].title?.rendered)
            }
            // Both branches pass pageId and pageTitle. Only the web view also gets "url", taken
            // from the matched item's link.
            fragment.arguments = args
            (requireActivity() as HomeActivity).showFragment(
                fragment,
                isAddToStack = true,
            )
        }
    }

    /**
     * Same open_more_pages load as onViewCreated, appending to pages again. The online branch uses
     * showPagingItems without listStyle; offline without AppConfig.assumeOnline does nothing
     * here.
     */
    override fun loadPages() {
        if (openMorePages) {
            if (ApiData.instance == null) {
                ApiData.instance = ApiData()
            }
            val internalSavedPages =
                ApiData.instance!!.loadValues(requireContext())
            if (internalSavedPages.isNotEmpty()) {
                val parents = ArrayList<PageItem>()
                for (page in internalSavedPages) {
                    val item = PageItem()
                    item.title = page.title!!.rendered
                    item.id = page.id.toString()
                    item.parentId = page.parent.toString()
                    parents.add(item)

                    pages.add(
                        app.symenex.android.network.models.pagesData.PagesDataItem(
                            id = page.id,
                            link = page.link,
                            title = app.symenex.android.network.models.commonModel.Title(
                                page.title.rendered
                            ),
                            parent = page.parent
                        )
                    )
                }
                (binding as PageListBinding).pageListView.setPageItems(parents)
            }
        } else {
            // The check is the inverse of the one in onViewCreated, so being offline without
            // assumeOnline skips both the content and the fetch.
            if (isOnline(requireContext(), this) || AppConfig.assumeOnline) {

                ( binding as PageListBinding ).customAllPageView.setContent {
                    ((binding as PageListBinding).pageListView).showPagingItems(
                        (fragmentViewModel as PagesViewModel).pagingFlow.collectPagingItems()
                    )
                }
                loadPageData()

            }
        }

    }

    override fun showError() {
        (binding as PageListBinding).pageListView.showErrorView()
    }

    override fun getViewModelClass(): Class<PagesViewModel> {
        return PagesViewModel::class.java
    }

    /**
     * The repository wraps a service built from apiProvider and serves as the factory that
     * supplies PagesViewModel.
     */
    override fun createViewModelFactory(): ApiHelper {
        return PagesRepository(
            ServiceFactory.create(apiProvider)
        )
    }

    /**
     * The layout is inflated without attaching it to the container, because the base fragment is
     * expected to handle attachment.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_page_list_compose, container, false)

        // Both views are mandatory. A missing one throws a NullPointerException that names the
        // resource, rather than returning a half-built binding.
        val amsPageListView = view.findViewById<AMSPageListComposeView>(R.id.ams_page_list_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ams_page_list_view)}")

        val composeView = view.findViewById<ComposeView>(R.id.custAllPageView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.custAllPageView)}")

        // The root view is cast to ConstraintLayout, so the layout root must be one.
        return PageListBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            amsPageListView,
            composeView
        )
    }

    /**
     * Offline without assumeOnline, this resets the view and shows the no-network state. Otherwise
     * it styles the list, registers this fragment as the view model's pageListener and sets the
     * request URL before starting fetchPages.
     */
    fun loadPageData() {
        if (!isOnline(requireContext(), this) && !AppConfig.assumeOnline) {
            (binding as PageListBinding).pageListView.resetView()
            (binding as PageListBinding).pageListView.showNoNetwork(true)
        } else {
            (binding as PageListBinding).pageListView.applyListStyle(listStyle)
            (fragmentViewModel as PagesViewModel).pageListener = this
            (fragmentViewModel as PagesViewModel).apiUrl =
                defaultData.api_version_info?.api_ams_wc_get_pages?.apiUrl!!
            // A fresh map is built on each call, e.g. the query "sale" gives {"search": "sale"}
            // and an empty query gives an empty map.
            val params = HashMap<String, Any>()
            if (searchQuery.isNotEmpty()) {
                params["search"] = searchQuery
            }
            (fragmentViewModel as PagesViewModel).queryParams = params
            // fetchPages runs in the fragment's lifecycleScope, so the coroutine is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch {
                (fragmentViewModel as PagesViewModel).fetchPages()
            }
        }
    }

}
