/*
 * Forwards a click on a blog entry to its selection callback, passing the captured Value.
 */
package adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.symenex.android.network.models.asyncDashboard.Value;

/**
 * Both kinds pass the stored value to the callback unchanged. kind only changes the label string
 * handed to Intrinsics.checkNotNullParameter.
 */
public final class BlogClickListener implements View.OnClickListener {
    public final Value blog;
    /**
     * 0 selects the first case, and every other value selects the default.
     */
    public final int kind;
    /**
     * Receives the blog Value on click; its return value is ignored.
     */
    public final Function1<Object, Object> onSelected;

    public BlogClickListener(Function1<Object, Object> onSelected, Value blog, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.blog = blog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1<Object, Object> onBlogSelected = this.onSelected;
                Intrinsics.checkNotNullParameter(onBlogSelected, "$onBlogSelected");
                Value blog = this.blog;
                // Both captured values are checked before invoke, so a null callback or blog
                // throws before the callback runs.
                Intrinsics.checkNotNullParameter(blog, "$blog");
                onBlogSelected.invoke(blog);
                return;
            default:
                Function1<Object, Object> onRecentBlogSelected = this.onSelected;
                Intrinsics.checkNotNullParameter(onRecentBlogSelected, "$onBlogSelected");
                Value recentBlog = this.blog;
                Intrinsics.checkNotNullParameter(recentBlog, "$recentBlog");
                onRecentBlogSelected.invoke(recentBlog);
                return;
        }
    }
}
