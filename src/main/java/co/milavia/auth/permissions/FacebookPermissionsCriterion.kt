package co.`milavia`.auth.permissions

/**
 * Which optional Facebook read permissions are asked for at login.
 */
interface FacebookPermissionsCriterion {
    val isUserAgeRangePermissionEnabled: Boolean
    val isUserLikesPermissionEnabled: Boolean
    val isUserGenderPermissionEnabled: Boolean
    val isUserLocationPermissionEnabled: Boolean
    val isUserHometownPermissionEnabled: Boolean
}
