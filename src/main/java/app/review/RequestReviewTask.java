package app.review;

import android.os.RemoteException;

import q4.e_2;
import app.task.n_2;

public final class RequestReviewTask extends e_2{
	public final ReviewManager manager;
	public final n_2 callback;

    @Override
    public final void a(){
		n_2 callback=this.callback;
		ReviewManager review=this.manager;
		try{
			((q4.c_2)review.connector.n).l(review.packageName,n4.b_2.a("review"),new InstallCallback(review,callback));
			return;
		}
		catch(RemoteException e){
			// A remote failure does not propagate; it is logged and passed to the callback wrapped
			// in a RuntimeException.
			ReviewManager.LOGGER.c(e,"error requesting in-app review for %s",(Object[])new Object[]{review.packageName});
			callback.b(new RuntimeException(e));
			return;
		}
    }

 	public RequestReviewTask(ReviewManager manager,n_2 taskCompletionSource,n_2 reviewCallback){
 		super(taskCompletionSource);
 		this.manager=manager;
 		this.callback=reviewCallback;
 	}	
}
