/*
 * Holds one permission as an immutable record; as a data class, its equality, hashing and copy use
 * all seventeen fields.
 */
package com.app.base.data.bean.user

data class Permission(
    val api: String,
    val closable: Boolean,
    val code: String,
    val description: String,
    val external: Boolean,
    val hidden: Boolean,
    val icon: String,
    val id: String,
    val label: String,
    val newWindow: Boolean,
    val opened: Boolean,
    val parentId: String,
    val path: String,
    val sort: Int,
    val type: Int,
    val typeName: String,
    val view: String
)
