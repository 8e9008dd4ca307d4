/*
 * Routes a click to one of four behaviours chosen by the kind number given at construction. owner
 * and payload are untyped, and each branch casts them to the types its kind expects, so a wrong
 * pairing fails with a ClassCastException at click time. Kind 0 hands a blog Value to a callback.
 * Kind 1 checks a coupon code typed into ApplyCouponFragment and submits it through
 * CouponViewModel. Kind 2 builds arguments for a sale-products ProductListFragment and opens it
 * from DashboardFragment. Any other kind sends a cart item to CartItemAdapter's expand callback or
 * to its listener.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import app.symenex.android.R;
import app.symenex.android.network.ApiData;
import app.symenex.android.network.models.asyncDashboard.DashboardDataItem;
import app.symenex.android.network.models.asyncDashboard.Value;
import app.symenex.android.network.models.cart.CouponModelElement;
import app.symenex.android.network.models.defaultData.ApiAmsWcGetCoupon;
import app.symenex.android.network.models.defaultData.ApiAmsWcGetProductAttributesAndTerms;
import app.symenex.android.network.models.defaultData.ApiAmsWcGetSearchProducts;
import app.symenex.android.network.models.defaultData.ApiVersionInfo;
import app.symenex.android.network.models.defaultData.DefaultData;

import bindings.CouponFragmentBinding;

import cartlist.CartItemAdapter;
import cartlist.CartItemListener;

import cartmodels.CartItem;

import com.appmysite.baselibrary.button.AMSButtonComposeView;

import app.coupon.ApplyCouponFragment;
import app.coupon.CouponAlreadyAppliedHandler;
import app.coupon.CouponEmptyHandler;
import app.coupon.DashboardFragment;
import app.coupon.ProductListFragment;

import java.util.ArrayList;
import java.util.Collection;

import helpers.SortOrderUtils;

import viewmodel.ApplyCouponAction;
import viewmodel.CouponViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value takes
     * the cart-item branch.
     */
    public final int kind;
    /**
     * The object whose callbacks or views the branch uses; its expected type depends on kind.
     */
    public final Object owner;
    /**
     * The data the branch acts on, cast per kind together with owner.
     */
    public final Object payload;

    public ActionClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1<Object, Object> onBlogSelected = (Function1<Object, Object>) this.owner;
                Value blog = (Value) this.payload;
                // These checks throw if the captured callback or blog is null, so nothing is
                // invoked with a missing value.
                Intrinsics.checkNotNullParameter(onBlogSelected, "$onBlogSelected");
                Intrinsics.checkNotNullParameter(blog, "$blog");
                onBlogSelected.invoke(blog);
                return;
            }
            case 1: {
                ApplyCouponFragment fragment = (ApplyCouponFragment) this.owner;
                AMSButtonComposeView button = (AMSButtonComposeView) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                // canApply works as a gate: it is cleared and the button disabled before any
                // checks, so later taps return at once while canApply stays false.
                if (fragment.canApply) {
                    button.setEnabled(false);
                    fragment.canApply = false;
                    View progressBar = ((CouponFragmentBinding) fragment.getBinding()).progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    progressBar.setVisibility(View.VISIBLE);
                    // Whitespace-only input has a length above 0 and passes this check; trimming
                    // happens only when the URL is built. On empty input the translated add-coupon
                    // text goes to CouponEmptyHandler, which is given the fragment.
                    if (!(String.valueOf(((CouponFragmentBinding) fragment.getBinding()).couponCodeInput.getText()).length() > 0)) {
                        String string = fragment.getString(R.string.add_coupon);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_coupon)");
                        utils.TextTranslator.translate(string, new CouponEmptyHandler(fragment));
                        return;
                    }
                    // Compares the raw, untrimmed input with each applied coupon's code by exact
                    // equality, so " SAVE10" does not match an applied "SAVE10", even though the
                    // request below would send the trimmed code.
                    ArrayList<CouponModelElement> appliedCoupons = fragment.getViewModel().appliedCoupons;
                    ArrayList matching = new ArrayList();
                    for (Object coupon : appliedCoupons) {
                        if (Intrinsics.areEqual(((CouponModelElement) coupon).getCode(), String.valueOf(((CouponFragmentBinding) fragment.getBinding()).couponCodeInput.getText()))) {
                            matching.add(coupon);
                        }
                    }
                    // Any match stops here, and the translated duplicate message goes to
                    // CouponAlreadyAppliedHandler.
                    if (!matching.isEmpty()) {
                        utils.TextTranslator.translate("Coupon Already Applied", new CouponAlreadyAppliedHandler(fragment));
                        return;
                    }
                    CouponViewModel couponViewModel = (CouponViewModel) fragment.getFragmentViewModel();
                    StringBuilder urlBuilder = new StringBuilder();
                    DefaultData defaultData = ApiData.defaultData;
                    ApiVersionInfo api_version_info = defaultData != null ? defaultData.getApi_version_info() : null;
                    ApiAmsWcGetCoupon api_ams_wc_get_coupon = api_version_info != null ? api_version_info.getApi_ams_wc_get_coupon() : null;
                    String apiUrl = api_ams_wc_get_coupon != null ? api_ams_wc_get_coupon.getApiUrl() : null;
                    // The coupon endpoint must exist in ApiData.defaultData; a null anywhere in
                    // that chain leaves apiUrl null, and this check throws.
                    Intrinsics.checkNotNull(apiUrl);
                    urlBuilder.append(apiUrl);
                    urlBuilder.append('/');
                    // The URL is apiUrl + "/" + the trimmed code; for example, base ".../coupon"
                    // with input " SAVE10 " gives ".../coupon/SAVE10".
                    urlBuilder.append(StringsKt.trim(String.valueOf(((CouponFragmentBinding) fragment.getBinding()).couponCodeInput.getText())).toString());
                    String url = urlBuilder.toString();
                    Intrinsics.checkNotNullParameter(url, "url");
                    // Starts ApplyCouponAction in the view model's scope, so the request runs for
                    // as long as the CouponViewModel lives rather than the click; its result is
                    // not handled here.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(couponViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyCouponAction(couponViewModel, url, null));
                    return;
                }
                return;
            }
            case 2: {
                DashboardFragment fragment = (DashboardFragment) this.owner;
                DashboardDataItem dashboardData = (DashboardDataItem) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dashboardData, "$dashboardData");
                ProductListFragment productListFragment = new ProductListFragment();
                // Creates the shared ApiData singleton lazily, so the stored sort option can be
                // read.
                if (ApiData.instance == null) {
                    ApiData.instance = new ApiData();
                }
                Intrinsics.checkNotNull(ApiData.instance);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // parseSortOrder splits the stored sort option into a pair: the first part goes
                // into the bundle as order_by and the second as order.
                Pair<String, String> sortOrder = SortOrderUtils.parseSortOrder(ApiData.instance.getSortOption(context));
                String orderBy = sortOrder.getFirst();
                String order = sortOrder.getSecond();
                Bundle bundle = new Bundle();
                String label = dashboardData.getLabel();
                if (label == null) {
                    label = "";
                }
                // A null label becomes an empty title, and Html.fromHtml in legacy mode turns
                // markup and entities in the label into plain text.
                bundle.putString("postTitle", Html.fromHtml(label, Html.FROM_HTML_MODE_LEGACY).toString());
                StringBuilder productUrlBuilder = new StringBuilder();
                DefaultData defaultData = fragment.defaultData;
                // Reading defaultData before it is set throws UninitializedPropertyAccessException
                // instead of continuing with null.
                if (defaultData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultData");
                    throw null;
                }
                ApiVersionInfo versionInfo = defaultData.getApi_version_info();
                ApiAmsWcGetSearchProducts api_ams_wc_get_search_products;
                // If the search-products endpoint is missing, StringBuilder.append(null) writes
                // the text "null", so the argument becomes "null?on_sale=1" rather than the call
                // failing.
                bundle.putString("product_url", productUrlBuilder.append((versionInfo == null || (api_ams_wc_get_search_products = versionInfo.getApi_ams_wc_get_search_products()) == null) ? null : api_ams_wc_get_search_products.getApiUrl()).append("?on_sale=1").toString());
                bundle.putString("order", order);
                bundle.putString("order_by", orderBy);
                StringBuilder filterUrlBuilder = new StringBuilder();
                DefaultData filterDefaultData = fragment.defaultData;
                if (filterDefaultData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultData");
                    throw null;
                }
                ApiVersionInfo filterVersionInfo = filterDefaultData.getApi_version_info();
                ApiAmsWcGetProductAttributesAndTerms api_ams_wc_get_product_attributes_and_terms;
                // The same pattern applies to the attributes-and-terms endpoint: defaultData is
                // read again with its own uninitialized check, and ?on_sale=1 is appended.
                bundle.putString("filter_url", filterUrlBuilder.append((filterVersionInfo == null || (api_ams_wc_get_product_attributes_and_terms = filterVersionInfo.getApi_ams_wc_get_product_attributes_and_terms()) == null) ? null : api_ams_wc_get_product_attributes_and_terms.getApiUrl()).append("?on_sale=1").toString());
                bundle.putString("productListTitle", "Sale Products");
                bundle.putBoolean("is_sticky", true);
                productListFragment.setArguments(bundle);
                fragment.openFragment(productListFragment);
                return;
            }
            default: {
                CartItemAdapter adapter = (CartItemAdapter) this.owner;
                CartItem item = (CartItem) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Haptic feedback fires before the try, so it happens even when the adapter has no
                // listener.
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                try {
                    // With no listener, nothing more happens. An item that is not expanded and has
                    // a non-empty children collection is expanded through onExpand. An expanded
                    // item, or one whose children are null or empty, goes to onItemClick.
                    if (adapter.listener != null) {
                        if (!item.expanded) {
                            Collection<?> children = item.children;
                            if (!(children == null || children.isEmpty())) {
                                adapter.onExpand.invoke(item);
                                return;
                            }
                        }
                        CartItemListener cartItemListener = adapter.listener;
                        Intrinsics.checkNotNull(cartItemListener);
                        cartItemListener.onItemClick(item);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
