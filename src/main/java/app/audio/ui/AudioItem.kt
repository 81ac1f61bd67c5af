package app.audio.ui

import app.model.TitledItem

/** An audio file of the device, as listed by [app.audio.data.AudioRepository]. */
typealias AudioItem = TitledItem
