package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.task.n_2;

public final class ReviewResultReceiver extends ResultReceiver{
   public final n_2 callback;

   public ReviewResultReceiver(Handler handler,n_2 callback){
    super(handler);
    this.callback=callback;
   } 

   @Override
   public final void onReceiveResult(int i, Bundle bundle){
    // Completes the callback with null, ignoring the result code and bundle.
    callback.c(null); 
   } 
}
