package co.telralio.appiconchanger

/**
 * The launcher icons a premium user can choose from.
 */
enum class AppIcon {
    STANDARD,
    FIRST,
    SECOND,
    COMMUNITY,
    VIP,
    LIGHT,
    DARK,
    HYPNOTIC,
    GRAFFITI,
    OLD_SCHOOL,
    TRENDY,
    AQUA
}
