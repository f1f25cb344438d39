/*
 * Wraps per-permission grant outcomes; each derived property is recomputed from the list on every
 * access.
 */
package io.bridge

data class PermissionResult(
    val permissions: List<Result>
) {
    data class Result(
        val name: String,
        val isGranted: Boolean,
    )
    val name: String
        get() = permissions.joinToString(",") { it.name }
    /**
     * True for an empty list, since all() holds vacuously.
     */
    val isAllGranted: Boolean
        get() = permissions.all { it.isGranted }
    val deniedPermissions: List<Result>
        get() = permissions.filter { !it.isGranted }
    val grantedPermissions: List<Result>
        get() = permissions.filter { it.isGranted }
}
