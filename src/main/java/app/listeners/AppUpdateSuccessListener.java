/*
 * Restores the contact number field's caption whenever the user edits that field.
 */
package app.listeners;

import android.content.IntentSender;

import app.task.OnSuccessListener;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;

public class AppUpdateSuccessListener implements OnSuccessListener {
 

    public final HmActvty activity;

 public AppUpdateSuccessListener(HmActvty MainActivity){
  this.activity=MainActivity; 
 }

 @Override
 public void onSuccess(Object result){
  // The cast assumes the task delivers a k4.a_2. Any other result type throws ClassCastException
  // here.
  k4.a_2 appUpdateInfo=(k4.a_2)result;
  if(appUpdateInfo.a==2&&appUpdateInfo.a(k4.c_2.c())!=null){
   try{
    this.activity.reviewManager.b(appUpdateInfo,this.activity); 
   }
   catch(IntentSender.SendIntentException e){
    // A SendIntentException is only printed, so no retry or fallback follows.
    e.printStackTrace(); 
   } 
  }
 } 
}
