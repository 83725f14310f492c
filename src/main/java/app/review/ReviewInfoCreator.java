/*
 * Rebuilds review info objects from a Parcel by reading a PendingIntent and then an int, which is
 * treated as true when non-zero.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoCreator implements Parcelable.Creator{
   @Override
   public final Object createFromParcel(Parcel parcel){
    // The reads must follow the order in which the fields were written: the intent first, then the
    // flag.
    return new ReviewInfoImpl(((PendingIntent)parcel.readParcelable(ReviewInfo.class.getClassLoader())),parcel.readInt()!=0); 
   } 

   @Override
   public final Object[] newArray(int i){
    return new ReviewInfo[i]; 
   } 
}
