/*
 * Immutable role record; equality compares both id and role name.
 */
package com.app.base.data.bean.user

data class RoleInfo(
    val id:String,
    val roleName:String,
)
