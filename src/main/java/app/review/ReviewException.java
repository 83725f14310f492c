package app.review;

import java.util.HashMap;
import java.util.Locale;

import app.task.TaskException;

public final class ReviewException extends TaskException{
   public ReviewException(){
    // Always reports code -1, and the text after the colon comes from the lookup below, so it is
    // empty when -1 has no entry.
    super(String.format(Locale.getDefault(),"Review Error(%d): %s",-1,getStatusMessage(-1)));
   } 

   // Known codes get their message followed by a link to the code's documentation; unknown codes get an empty text
   private static String getStatusMessage(int errorCode){
    HashMap<Integer,String> messages=t4.a_2.a;
    // The int is boxed to Integer for the lookup, so the map's keys must be Integer to match.
    if(!messages.containsKey(errorCode))
        return "";
    String message=messages.get(errorCode);
    String codeName=t4.a_2.b.get(errorCode);
    return message+" (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"+codeName+")";
   }
}
