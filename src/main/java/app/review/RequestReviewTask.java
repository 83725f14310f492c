/*
 * Runs one review request. Method a calls the manager's connector with the package name, a value
 * built from the text "review" and a new InstallCallback. On RemoteException it logs the error and
 * fails the review callback.
 */
package app.review;

import android.os.RemoteException;

import q4.e_2;
import app.task.TaskCompletionSource;

public final class RequestReviewTask extends e_2{
	public final ReviewManager manager;
	public final TaskCompletionSource callback;

    @Override
    public final void a(){
		try{
			((q4.c_2)manager.connector.n).l(manager.packageName,n4.b_2.a("review"),new InstallCallback(manager,callback));
			return;
		}
		catch(RemoteException e){
			ReviewManager.LOGGER.logError(e,"error requesting in-app review for %s",manager.packageName);
			callback.trySetException(new RuntimeException(e));
			return;
		}
    }

 	/**
 	 * The first source goes to the superclass. The second is the one failed on error and handed to
 	 * InstallCallback.
 	 */
 	public RequestReviewTask(ReviewManager manager,TaskCompletionSource taskCompletionSource,TaskCompletionSource reviewCallback){
 		super(taskCompletionSource);
 		this.manager=manager;
 		this.callback=reviewCallback;
 	}	
}
