package app.model

/** How a word chip was answered; ChipAdapter styles by ordinal: plain, red, green. */
enum class AnswerState { Idle, Incorrect, Correct }
