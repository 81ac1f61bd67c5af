/*
 * Adapts BiddingDataCallback to a blocking queue. Each outcome, success or failure, becomes one
 * b2_2 built from dataProvider.d(), dataProvider.c() and t3_2.a(tokenFactory), and is added to
 * resultQueue for whoever drains it.
 */
package app.callbacks;

import com.ironsource.b2_2;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.ironsource.t3_2;
import com.ironsource.x1_2;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public final class BiddingResultCallback implements BiddingDataCallback {

    public final x1_2 dataProvider;
    public final t3_2 tokenFactory;
    public final BlockingQueue resultQueue;

    public BiddingResultCallback(x1_2 dataProvider, t3_2 tokenFactory,
                                 ArrayBlockingQueue resultQueue) {
        this.dataProvider = dataProvider;
        this.tokenFactory = tokenFactory;
        this.resultQueue = resultQueue;
    }

    @Override
    public void onFailure(String errorMessage) {
        // A failure carries null bidding data plus the error message; onSuccess fills the opposite
        // two slots.
        b2_2 result = new b2_2(dataProvider.d(), dataProvider.c(),
                null, t3_2.a(tokenFactory), errorMessage);
        // On an ArrayBlockingQueue, add() throws IllegalStateException when the queue is full, so
        // its capacity must leave room for this result.
        resultQueue.add(result);
    }

    @Override
    public void onSuccess(Map<String, Object> biddingData) {
        b2_2 result = new b2_2(dataProvider.d(), dataProvider.c(),
                biddingData, t3_2.a(tokenFactory), null);
        resultQueue.add(result);
    }
}
