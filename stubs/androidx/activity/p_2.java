/*
 * Stand-in for the maker's UI library network check, which R8 merged into this class: whether the
 * device has a connection to the internet, as the app's screens check it.
 */
package androidx.activity;

import android.content.Context;

import core.BaseFragment;

public final class p_2 {
    public static boolean k(Context context) {
        return BaseFragment.hasInternet(context);
    }
}
