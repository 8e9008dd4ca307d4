package adapters;

import android.view.View;

import app.symenex.android.network.models.asyncDashboard.Value;

/**
 * Both kinds pass the stored value to the callback unchanged. kind only changes the label string
 * handed to ug.l_2.g.
 */
public final class BlogClickListener implements View.OnClickListener {
    public final Value blog;
    public final int kind;
    public final tg.l_2 onSelected;

    public BlogClickListener(tg.l_2 onSelected, Value blog, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.blog = blog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                tg.l_2 onBlogSelected = this.onSelected;
                ug.l_2.g(onBlogSelected, "$onBlogSelected");
                Value blog = this.blog;
                ug.l_2.g(blog, "$blog");
                onBlogSelected.invoke(blog);
                return;
            default:
                tg.l_2 onRecentBlogSelected = this.onSelected;
                ug.l_2.g(onRecentBlogSelected, "$onBlogSelected");
                Value recentBlog = this.blog;
                ug.l_2.g(recentBlog, "$recentBlog");
                onRecentBlogSelected.invoke(recentBlog);
                return;
        }
    }
}
