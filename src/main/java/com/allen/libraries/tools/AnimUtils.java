/*
 * Static helpers that set an Activity's enter and exit transition, either from caller-supplied
 * animation resources or from the library's fixed left or right push pairs.
 */
package com.allen.libraries.tools;

import android.app.Activity;
import android.content.Context;

import com.allen.libraries.R;

public class AnimUtils {
	/**
	 * The context must be an Activity, otherwise the cast throws ClassCastException.
	 */
	public static void overridePendingTransition_Default(Context context,int enterAnim,int exitAnim){
		((Activity) context).overridePendingTransition(enterAnim,exitAnim);
	}
	public static void overridePendingTransition_Right(Context context){
		((Activity) context).overridePendingTransition(R.anim.push_right_in,
	            R.anim.push_right_out);

	}
	
	
	public static void overridePendingTransition_Left(Context context){
		((Activity) context).overridePendingTransition(R.anim.push_left_in,
	            R.anim.push_left_out);

	}
}
