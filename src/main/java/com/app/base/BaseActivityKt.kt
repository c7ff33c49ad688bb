/*
 * Request codes shared across screens, reachable from Java through BaseActivityKt.
 */
@file:JvmName("BaseActivityKt")

package com.app.base

const val REQUEST_CODE_LOCATION_STORAGE: Int = 1000

const val REQUEST_CODE_PHOTO: Int = 3000
const val REQUEST_CODE_PHOTO1: Int = 3001
const val REQUEST_CODE_PHOTO2: Int = 3002
