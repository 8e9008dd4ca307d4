/*
 * Stand-in for the maker's UI library title bar (com.appmysite.baselibrary), which can't be had:
 * just the button kinds the app names.
 */
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.widget.LinearLayout

class AMSTitleBar(context: Context) : LinearLayout(context) {
    /** What the title bar's left button does: open the menu, go back, or nothing. */
    enum class LeftButton { MENU, BACK, NONE }
}
