package com.app.base.data.api

/**
 * Wrapper for single-value responses. The fields are filled from JSON and any of them may be null,
 * so callers must check each.
 */
data class ApiResponse<T>(var code: String? = null, var message: String? = null, var data: T? = null)
