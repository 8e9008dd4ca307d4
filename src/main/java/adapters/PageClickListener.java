package adapters;

import android.view.View;

import app.symenex.android.network.models.asyncDashboard.Value;

/**
 * Holds one page value and hands it to the selection callback on click; it does nothing else.
 */
public final class PageClickListener implements View.OnClickListener {
    public final tg.l_2 onSelected;
    public final Value page;

    public PageClickListener(Value page, tg.l_2 onSelected) {
        this.onSelected = onSelected;
        this.page = page;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        tg.l_2 onPageSelected = this.onSelected;
        ug.l_2.g(onPageSelected, "$onPageSelected");
        Value page = this.page;
        ug.l_2.g(page, "$page");
        onPageSelected.invoke(page);
    }
}
