package models

import androidx.paging.PagingData
import app.symenex.android.network.models.asyncDashboard.Value

/** A page stream of blog posts. */
typealias BlogModel = PagingData<Value>
