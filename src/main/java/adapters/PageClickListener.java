/*
 * Passes the captured page Value to its selection callback when clicked.
 */
package adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.symenex.android.network.models.asyncDashboard.Value;

public final class PageClickListener implements View.OnClickListener {
    public final Function1<Object, Object> onSelected;
    public final Value page;

    public PageClickListener(Value page, Function1<Object, Object> onSelected) {
        this.onSelected = onSelected;
        this.page = page;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1<Object, Object> onPageSelected = this.onSelected;
        // Both captured values are checked before invoke, so a null callback or page throws here.
        Intrinsics.checkNotNullParameter(onPageSelected, "$onPageSelected");
        Value page = this.page;
        Intrinsics.checkNotNullParameter(page, "$page");
        onPageSelected.invoke(page);
    }
}
