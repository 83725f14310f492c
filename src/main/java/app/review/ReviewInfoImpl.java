/*
 * Immutable review info that holds a PendingIntent and a no-op flag, exposes them through d() and
 * k(), and compares by value over both.
 */
package app.review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoImpl extends ReviewInfo{
   public final PendingIntent pendingIntent;
   public final boolean noOp;

   public ReviewInfoImpl(PendingIntent pendingIntent,boolean noOp){
    // A null intent is rejected at construction, which lets equals, hashCode and toString use it
    // without null checks.
    if(pendingIntent==null)
        throw new NullPointerException("Null pendingIntent"); 
    this.pendingIntent=pendingIntent;
    this.noOp=noOp;
    }

   @Override 
   public final PendingIntent d(){
    return pendingIntent;
   } 

   @Override 
   public final boolean equals(Object obj){
    if(obj==this)
        return true; 
    // The comparison goes through d() and k(), so any ReviewInfo with the same intent and flag
    // counts as equal, not only this class.
    if(obj instanceof ReviewInfo){
        ReviewInfo reviewInfo=(ReviewInfo)obj;
        return pendingIntent.equals(reviewInfo.d())&&noOp==reviewInfo.k();
    }
    return false; 
   } 

   @Override 
   public final int hashCode(){
    // Both fields feed the hash, so equal objects hash alike. A true flag contributes 1231 and a
    // false flag 1237.
    return((pendingIntent.hashCode()^1000003)*1000003)^Boolean.hashCode(noOp); 
   } 

   @Override 
   public final boolean k(){
    return noOp; 
   } 

   @Override 
   public final String toString(){
    return "ReviewInfo{pendingIntent="+pendingIntent.toString()+", isNoOp="+noOp+"}"; 
   } 
}
