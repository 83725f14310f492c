/*
 * Captures the app's package name. Only when q4.p_2.b(context) returns true does it create a
 * connector, bound through an intent aimed at the in-app review service in com.android.vending.
 */
package app.review;

import a5.j_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import e.Logger;

import q4.m_2;

@SuppressLint("RestrictedApi")
public final class ReviewManager{
    /**
     * One static logger tagged ReviewService is shared by every instance and by RequestReviewTask.
     */
    public static final Logger LOGGER=new Logger("ReviewService");
	public m_2 connector;
	public final String packageName;

	public ReviewManager(Context context){
    this.packageName=context.getPackageName();
    // When this check fails, connector stays null, so any caller must check it before use.
    if(q4.p_2.b(context)){
     this.connector=new m_2(context,LOGGER,"com.google.android.finsky.inappreviewservice.InAppReviewService",new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),j_2.f);
    }
   } 
}
