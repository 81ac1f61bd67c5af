package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats epoch milliseconds as a day, month and year. */
fun Long.convertTime(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))
