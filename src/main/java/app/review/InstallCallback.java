package app.review;

import e.p_2;

import q4.d;
import app.task.n_2;

public final class InstallCallback extends d{
	public final p_2 logger;
	public final n_2 callback;
	public final ReviewManager manager;

	public InstallCallback(ReviewManager manager,n_2 callback){
		super();
		// Each instance makes its own p_2 tagged OnRequestInstallCallback.
		this.logger=new p_2("OnRequestInstallCallback");
		this.manager=manager;
		this.callback=callback;
	} 
}
