/*
 * Immutable value holder for one file path, defaulting to empty.
 */
package com.app.base.data.bean.commom

data class FileData
    /**
     * 文件
     */
    @JvmOverloads constructor(
        val path: String = ""
    )
