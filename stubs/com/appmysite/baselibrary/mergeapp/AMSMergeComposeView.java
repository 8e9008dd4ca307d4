/* Stand-in for the maker's UI library merge-app view: only the constant the app's listeners read. */
package com.appmysite.baselibrary.mergeapp;

public final class AMSMergeComposeView {
    public static int stable;
}
