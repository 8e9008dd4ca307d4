/*
 * On click, removes one recent search from RecentSearchAdapter's list. It saves the shortened list
 * through the ApiData singleton, in the store that matches the adapter's type, and then refreshes
 * the whole adapter.
 */
package adapters;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.symenex.android.network.ApiData;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final RecentSearchAdapter owner;
    /**
     * The index passed to remove(int) on adapter.items; it is fixed when the listener is created.
     */
    public final int position;

    public RemoveItemClickListener(RecentSearchAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecentSearchAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // remove(int) takes an index, not a value, and throws IndexOutOfBoundsException when the
        // index is out of range.
        adapter.items.remove(this.position);
        String type = adapter.type;
        // Each hash match is confirmed with equals, so a different string with the same hash falls
        // through to the default save.
        int hashCode = type.hashCode();
        Context context = adapter.context;
        // Save the remaining items under the list for "product", "page" or "post", else under the default list
        if (hashCode != -309474065) {
            if (hashCode != 3433103) {
                if (hashCode == 3446944 && type.equals("post")) {
                    if (ApiData.instance == null) {
                        ApiData.instance = new ApiData();
                    }
                    Intrinsics.checkNotNull(ApiData.instance);
                    ApiData.instance.savePostSearches(context, adapter.items);
                    // Each branch saves before notifying and then returns, so exactly one store is
                    // written per click.
                    adapter.notifyDataSetChanged();
                    return;
                }
            } else if (type.equals("page")) {
                if (ApiData.instance == null) {
                    ApiData.instance = new ApiData();
                }
                Intrinsics.checkNotNull(ApiData.instance);
                ApiData.instance.savePageSearches(context, adapter.items);
                adapter.notifyDataSetChanged();
                return;
            }
        } else if (type.equals("product")) {
            if (ApiData.instance == null) {
                ApiData.instance = new ApiData();
            }
            Intrinsics.checkNotNull(ApiData.instance);
            ApiData.instance.saveProductSearches(context, adapter.items);
            adapter.notifyDataSetChanged();
            return;
        }
        // Any other type, including one whose hash matches but whose text does not, is saved with
        // saveSearches.
        if (ApiData.instance == null) {
            ApiData.instance = new ApiData();
        }
        Intrinsics.checkNotNull(ApiData.instance);
        ApiData.instance.saveSearches(context, adapter.items);
        adapter.notifyDataSetChanged();
    }
}
