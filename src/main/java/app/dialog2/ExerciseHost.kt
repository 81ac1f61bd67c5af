package app.dialog2

/** A screen that hosts the exercise result sheet (ExerciseDialogFragment). */
interface ExerciseHost
