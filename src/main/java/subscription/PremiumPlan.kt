package subscription

/** The subscription plans of the premium screen. */
enum class PremiumPlan { WEEKLY, MONTHLY, YEARLY }
