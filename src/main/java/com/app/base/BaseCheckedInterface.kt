/*
 * Click callback passing the view, its item T and a checked value R.
 */
package com.app.base

import android.view.View

interface BaseCheckedInterface<T, R> {
    fun onClick(v: View, data: T, checked: R)
}
