/*
 * Completes its task source with a null result as soon as any result arrives, ignoring the result
 * code and bundle. Delivery runs on the handler given to the constructor.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.task.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver{
   public final TaskCompletionSource callback;

   public ReviewResultReceiver(Handler handler,TaskCompletionSource callback){
    super(handler);
    this.callback=callback;
   } 

   @Override
   public final void onReceiveResult(int i, Bundle bundle){
    callback.setResult(null); 
   } 
}
