/*
 * Stand-in for the maker's UI library button (com.appmysite.baselibrary), which can't be had: a
 * plain button.
 */
package com.appmysite.baselibrary.button

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

class AMSButtonComposeView(context: Context) : AppCompatButton(context)
