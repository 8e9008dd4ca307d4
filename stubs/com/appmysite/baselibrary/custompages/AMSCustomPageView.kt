/*
 * Stand-in for the maker's UI library custom page view (com.appmysite.baselibrary), which can't be
 * had: a list of custom pages whose taps go to its listener.
 */
package com.appmysite.baselibrary.custompages

import adapters.DashboardClickListener
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import custompage.CustomPage
import custompage.CustomPageListener

class AMSCustomPageView(context: Context) : LinearLayout(context) {
    @JvmField
    var listener: CustomPageListener? = null

    init {
        orientation = VERTICAL
    }

    fun setPages(pages: List<CustomPage>) {
        removeAllViews()
        pages.forEach { page -> addView(TextView(context).apply { text = page.title; setOnClickListener(DashboardClickListener(3, this@AMSCustomPageView, page)) }) }
    }
}
