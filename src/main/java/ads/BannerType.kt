package ads

/** The size of a banner: adaptive to the screen width, or the fixed standard banner. */
enum class BannerType { ADAPTIVE, STANDARD }
