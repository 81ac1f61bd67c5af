/*
 * Grades from worst to best; parcels carry them by name, so renaming an entry breaks reading them
 * back.
 */
package app.quiz

import com.seltavia.aitranslator.R

/** The result of a finished sentence, shown on the result sheet. */
enum class ResultGrade(val iconRes: Int, val textRes: Int) {
    Bad(R.drawable.ic_grade_bad, R.string.grade_bad),
    Good(R.drawable.ic_grade_good, R.string.grade_good),
    Great(R.drawable.ic_grade_great, R.string.grade_great),
}
