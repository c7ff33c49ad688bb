/*
 * Callback for a click on a view that carries one data item.
 */
package com.app.base

import android.view.View

interface OnItemClickListener<T> {
    fun onClick(view: View, data: T)
}
