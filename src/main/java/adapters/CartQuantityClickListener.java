/*
 * Handles two unrelated clicks, selected by kind: kind 0 reports a coupon from CouponListAdapter
 * as selected, and any other kind acts as the decrement button of ProductDetailFragment's quantity
 * field. The decrement path reads and rewrites quantityInput and keeps fragment.quantity in step
 * with it. It then asks the fragment to update the cart with a quantity taken from ApiData's
 * stored cart products. When the count reaches zero, or the field is empty, it shows the
 * add-to-cart button again with a fresh cart summary and hides the cart-count row.
 */
package adapters;

import android.content.Context;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.symenex.android.network.ApiData;
import app.symenex.android.network.models.asyncDashboard.Value;
import app.symenex.android.network.models.cart.CartProductItem;
import app.symenex.android.network.models.cart.CouponModelElement;

import bindings.ProductDetailBinding;

import cart.CartRepository;

import cartmodels.CartSummary;

import app.coupon.ProductDetailFragment;

import java.util.ArrayList;

import keyboard.KeyboardUtils;

import viewmodel.ProductDetailsViewModel;

public final class CartQuantityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CartQuantityClickListener(int kind, Object owner, Object payload) {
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
                // The Boolean is passed as false for this tap; its meaning belongs to the
                // onCouponSelected callback.
                adapter.onCouponSelected.invoke(item, Boolean.FALSE);
                return;
            }
            default: {
                ProductDetailFragment fragment = (ProductDetailFragment) this.owner;
                Value details = (Value) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");
                // Hides the keyboard and moves the cursor to the end of the text before the value
                // is read.
                KeyboardUtils.hideKeyboard(fragment);
                ((ProductDetailBinding) fragment.getBinding()).quantityInput.setSelection(((ProductDetailBinding) fragment.getBinding()).quantityInput.getText().toString().length());
                // Text that is not empty must parse as an int; Integer.parseInt throws
                // NumberFormatException otherwise.
                if (((ProductDetailBinding) fragment.getBinding()).quantityInput.getText().toString().length() > 0) {
                    int parseInt = Integer.parseInt(((ProductDetailBinding) fragment.getBinding()).quantityInput.getText().toString());
                    // Only positive values are decremented. For example, "3" becomes 2 and updates
                    // the cart; "1" becomes 0, updates the cart and then also takes the zero
                    // branch below; "0" goes straight to that branch.
                    if (parseInt > 0) {
                        parseInt--;
                        ((ProductDetailBinding) fragment.getBinding()).quantityInput.setText(String.valueOf(parseInt));
                        fragment.quantity = parseInt;
                        if (ApiData.instance == null) {
                            ApiData.instance = new ApiData();
                        }
                        Intrinsics.checkNotNull(ApiData.instance);
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Iterable cartItems = ApiData.instance.getCartProducts(context);
                        // Simple products match cart entries by numeric id; other types match by
                        // variationId, compared as a string with the viewed product's id.
                        if (Intrinsics.areEqual(details.getType(), "simple")) {
                            ArrayList matching = new ArrayList();
                            for (Object cartItem : cartItems) {
                                if (((CartProductItem) cartItem).getId() == ((ProductDetailsViewModel) fragment.getFragmentViewModel()).getProduct().getId()) {
                                    matching.add(cartItem);
                                }
                            }
                            // If the product is already in the cart, the new quantity is the first
                            // matching entry's stored quantity minus one (a stored "5" gives 4)
                            // whatever the field shows; otherwise the decremented field value is
                            // used.
                            fragment.updateCartQuantity(details, matching.isEmpty() ? fragment.quantity : Integer.parseInt(((CartProductItem) CollectionsKt.first(matching)).getQuantity()) - 1);
                        } else {
                            ArrayList matching = new ArrayList();
                            for (Object cartItem : cartItems) {
                                if (Intrinsics.areEqual(((CartProductItem) cartItem).getVariationId(), String.valueOf(((ProductDetailsViewModel) fragment.getFragmentViewModel()).getProduct().getId()))) {
                                    matching.add(cartItem);
                                }
                            }
                            fragment.updateCartQuantity(details, matching.isEmpty() ? fragment.quantity : Integer.parseInt(((CartProductItem) CollectionsKt.first(matching)).getQuantity()) - 1);
                        }
                    }
                    // Reached when the field held 1 (now 0) or 0; a negative value returns here
                    // with no further changes.
                    if (parseInt == 0) {
                        CartSummary summary = CartRepository.summarize(CartRepository.current());
                        // When add-to-cart is disabled, the summary and button are left alone, but
                        // the count row is still hidden.
                        if (!fragment.addToCartDisabled) {
                            ((ProductDetailBinding) fragment.getBinding()).cartSummaryView.bind(summary);
                            View btnAddCart = ((ProductDetailBinding) fragment.getBinding()).btnAddCart;
                            Intrinsics.checkNotNullExpressionValue(btnAddCart, "binding.btnAddCart");
                            btnAddCart.setVisibility(View.VISIBLE);
                        }
                        View rlCartCount = ((ProductDetailBinding) fragment.getBinding()).rlCartCount;
                        Intrinsics.checkNotNullExpressionValue(rlCartCount, "binding.rlCartCount");
                        rlCartCount.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Empty field: resets to 0, shows add-to-cart unless it is disabled, hides the
                // count row, and then sends the quantity ApiData stores for this product id.
                fragment.quantity = 0;
                ((ProductDetailBinding) fragment.getBinding()).quantityInput.setText("0");
                KeyboardUtils.hideKeyboard(fragment);
                CartSummary summary = CartRepository.summarize(CartRepository.current());
                if (!fragment.addToCartDisabled) {
                    ((ProductDetailBinding) fragment.getBinding()).cartSummaryView.bind(summary);
                    View btnAddCart = ((ProductDetailBinding) fragment.getBinding()).btnAddCart;
                    Intrinsics.checkNotNullExpressionValue(btnAddCart, "binding.btnAddCart");
                    btnAddCart.setVisibility(View.VISIBLE);
                }
                View rlCartCount = ((ProductDetailBinding) fragment.getBinding()).rlCartCount;
                Intrinsics.checkNotNullExpressionValue(rlCartCount, "binding.rlCartCount");
                rlCartCount.setVisibility(View.GONE);
                if (ApiData.instance == null) {
                    ApiData.instance = new ApiData();
                }
                Intrinsics.checkNotNull(ApiData.instance);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Unlike the decrement path, this passes the stored cart quantity unchanged.
                fragment.updateCartQuantity(details, ApiData.instance.getCartQuantity(((ProductDetailsViewModel) fragment.getFragmentViewModel()).getProduct().getId(), context));
                return;
            }
        }
    }
}
