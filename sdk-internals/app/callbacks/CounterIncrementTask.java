/*
 * Advances holder.f by one and wraps through the modulo: 2147483646 becomes 0, so counting from
 * zero stays non-negative.
 */
package app.callbacks;

import com.ironsource.a_2;

public final class CounterIncrementTask implements Runnable {

    public final a_2 holder;

    public CounterIncrementTask(a_2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.f = (holder.f + 1) % Integer.MAX_VALUE;
    }
}
