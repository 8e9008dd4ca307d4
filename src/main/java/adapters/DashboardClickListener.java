/*
 * Dispatches clicks for four roles chosen by kind: selecting a coupon row, opening the first
 * product of a dashboard item, opening the original product behind a cart entry with its
 * attributes, and forwarding a custom page to its view's listener. For kind 2 the owner/payload
 * order is reversed: owner is the cart product and payload is the fragment.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.symenex.android.network.models.asyncDashboard.DashboardDataItem;
import app.symenex.android.network.models.asyncDashboard.Value;
import app.symenex.android.network.models.cart.CartProductItem;
import app.symenex.android.network.models.cart.CouponModelElement;

import com.appmysite.baselibrary.custompages.AMSCustomPageView;

import custompage.CustomPage;
import custompage.CustomPageListener;

import app.coupon.DashboardFragment;

public final class DashboardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DashboardClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CouponListAdapter adapter = (CouponListAdapter) this.owner;
                CouponModelElement item = (CouponModelElement) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Same selection call as the coupon branch of CartQuantityClickListener, with the
                // flag false.
                adapter.onCouponSelected.invoke(item, Boolean.FALSE);
                return;
            }
            case 1: {
                DashboardFragment fragment = (DashboardFragment) this.owner;
                DashboardDataItem dashboardData = (DashboardDataItem) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dashboardData, "$dashboardData");
                // Opens only element 0 of the item's values, with empty attributes; an empty value
                // list makes get(0) throw IndexOutOfBoundsException.
                fragment.openProduct((Value) dashboardData.getValue().get(0), "");
                return;
            }
            case 2: {
                CartProductItem product = (CartProductItem) this.owner;
                DashboardFragment fragment = (DashboardFragment) this.payload;
                Intrinsics.checkNotNullParameter(product, "$product");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A cart entry with no original product ignores the tap.
                if (product.getOriginalProduct() != null) {
                    Value originalProduct = product.getOriginalProduct();
                    Intrinsics.checkNotNull(originalProduct);
                    String attributes = product.getAttributes();
                    fragment.openProduct(originalProduct, attributes);
                    return;
                }
                return;
            }
            default: {
                AMSCustomPageView pageView = (AMSCustomPageView) this.owner;
                CustomPage custPage = (CustomPage) this.payload;
                Intrinsics.checkNotNullParameter(pageView, "this$0");
                Intrinsics.checkNotNullParameter(custPage, "$custPage");
                // If no listener is attached, the click is dropped.
                CustomPageListener customPageListener = pageView.listener;
                if (customPageListener != null) {
                    customPageListener.onCustomPageClick(custPage);
                    return;
                }
                return;
            }
        }
    }
}
