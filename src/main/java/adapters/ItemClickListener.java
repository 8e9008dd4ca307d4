/*
 * Handles row taps for two adapters, chosen by kind: 0 passes a recent-search string to
 * RecentSearchAdapter's callback, and any other kind forwards a CartItem to CartItemAdapter's
 * listener after haptic feedback.
 */
package adapters;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import cartlist.CartItemAdapter;
import cartlist.CartItemListener;

import cartmodels.CartItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as a plain adapter and cast to the concrete adapter type each branch needs.
     */
    public final RecyclerView.Adapter owner;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RecentSearchAdapter adapter = (RecentSearchAdapter) this.owner;
                String item = (String) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onItemSelected.invoke(item);
                return;
            }
            default: {
                CartItemAdapter adapter = (CartItemAdapter) this.owner;
                CartItem cartItem = (CartItem) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(cartItem, "$item");
                // Unlike the cart branch of ActionClickListener, this never checks children or
                // expansion state; whenever a listener exists, the item goes to onItemClick.
                try {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    CartItemListener cartItemListener = adapter.listener;
                    if (cartItemListener != null) {
                        cartItemListener.onItemClick(cartItem);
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
