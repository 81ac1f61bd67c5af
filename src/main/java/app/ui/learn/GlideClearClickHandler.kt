package app.ui.learn

import com.bumptech.glide.d_2

object GlideClearClickHandler : Function1<Any, Unit> {

    /**
     * The clicked item is ignored; the only effect is d_2.z().
     */
    override fun invoke(p1: Any) {
        d_2.z()
    }

}
