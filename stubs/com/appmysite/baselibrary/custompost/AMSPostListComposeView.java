/*
 * Stand-in for the maker's UI library post list (com.appmysite.baselibrary), which can't be had: a
 * pull-to-refresh layout over a status line; a pull goes to the app's DelegatingCallback, which
 * reloads the list or shows it unavailable.
 */
package com.appmysite.baselibrary.custompost;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.maps.listeners.DelegatingCallback;
import postlist.PostListCallback;

public class AMSPostListComposeView extends LinearLayout {
    public final Context context;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public PostListCallback postListCallback;
    private final TextView status;

    public AMSPostListComposeView(Context context) {
        super(context);
        this.context = context;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        status = new TextView(context);
        swipeRefreshLayout.addView(status);
        swipeRefreshLayout.setOnRefreshListener(new DelegatingCallback(this));
        addView(swipeRefreshLayout);
    }

    public void reload() {
        status.setText("Loading posts");
    }

    public void showUnavailable() {
        status.setText("Posts are unavailable");
    }
}
