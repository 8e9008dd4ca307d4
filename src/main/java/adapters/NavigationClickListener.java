/*
 * Kind 0 reports an order line item's product id to LineItemsAdapter's onProductClick; any other
 * kind opens a BlogPostFragment from DashboardFragment, titled with the dashboard item's label.
 */
package adapters;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.symenex.android.network.models.asyncDashboard.DashboardDataItem;
import app.symenex.android.network.models.order.LineItem;

import core.BaseFragment;

import app.coupon.BlogPostFragment;
import app.coupon.DashboardFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public NavigationClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LineItemsAdapter adapter = (LineItemsAdapter) this.owner;
                LineItem item = (LineItem) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onProductClick.invoke(item.getProduct_id());
                return;
            }
            default: {
                // The owner is cast to DashboardFragment, so a wrong type fails here, but only
                // BaseFragment's openFragment is used afterwards.
                BaseFragment fragment = (DashboardFragment) this.owner;
                DashboardDataItem dashboardData = (DashboardDataItem) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dashboardData, "$dashboardData");
                BlogPostFragment blogPostFragment = new BlogPostFragment();
                Bundle bundle = new Bundle();
                // A null label gives an empty title; legacy-mode Html.fromHtml turns "Tips &amp;
                // News" into "Tips & News".
                String label = dashboardData.getLabel();
                if (label == null) {
                    label = "";
                }
                bundle.putString("postTitle", Html.fromHtml(label, Html.FROM_HTML_MODE_LEGACY).toString());
                // postTitle is the only argument set here for the new fragment.
                blogPostFragment.setArguments(bundle);
                fragment.openFragment(blogPostFragment);
                return;
            }
        }
    }
}
