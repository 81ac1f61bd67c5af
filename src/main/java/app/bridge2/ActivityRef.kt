package app.bridge2

import androidx.appcompat.app.AppCompatActivity

/** The AppCompatActivity every screen of the app extends (through BaseAdActivity). */
abstract class ActivityRef : AppCompatActivity()
