package app.ads

import com.lutech.ads.nativead.NativeTemplateStyle

/** The app's look for native-ad templates (the library defaults). */
class NativeAdStyles : NativeTemplateStyle()
