/*
 * Carries a user's token, profile and role and permission lists; only id is in the constructor, so
 * equals, hashCode and copy ignore every other field.
 */
package com.app.base.data.bean.user

data class UserInfo(
    val id: String
){
    /**
     * This field and every one below start null and have private setters, so outside code can only
     * read them.
     */
    var token: String? = null
        private set

    var tenantId :String? =null
        private set
    var account: String? = null
        private set

    var name: String? = null
        private set

    var email: String? = null
        private set

    var mobilePhone: String? = null
        private set

    var expired: String? = null
        private set

    var refreshTokenExpired: String? = null
        private set

    var authentication: String? = null
        private set

    var ip: String? = null
        private set

    var roleInfoList: List<RoleInfo>? = null
        private set

    var permissionList: List<Permission>? = null
        private set
}
