package app.dialog2

/** A host of [RecordVoiceDialogFragment] whose Finish opens the baby result. */
interface RecordVoiceDialogListener
