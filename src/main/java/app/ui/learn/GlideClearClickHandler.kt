package app.ui.learn

import util.AppUtils

object GlideClearClickHandler : Function1<Any, Unit> {

    /**
     * The clicked item is ignored; the only effect is AppUtils.saveLearningLanguagePreferences().
     */
    override fun invoke(p1: Any) {
        AppUtils.saveLearningLanguagePreferences()
    }

}
