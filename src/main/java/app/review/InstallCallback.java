/*
 * Holds what a review request's callback carries: the manager that issued the request, the
 * completion source passed in with it, and a logger of its own.
 */
package app.review;

import e.Logger;

import q4.d;
import app.task.TaskCompletionSource;

public final class InstallCallback extends d{
	public final Logger logger;
	public final TaskCompletionSource callback;
	public final ReviewManager manager;

	public InstallCallback(ReviewManager manager,TaskCompletionSource callback){
		super();
		// Each instance makes its own Logger tagged OnRequestInstallCallback.
		this.logger=new Logger("OnRequestInstallCallback");
		this.manager=manager;
		this.callback=callback;
	} 
}
