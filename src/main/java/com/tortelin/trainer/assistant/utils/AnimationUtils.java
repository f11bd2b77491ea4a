/*
 * Fades a view between full and 20% opacity with linear alpha animations: an endless blink, a
 * short blink that ends in a callback, and a stop that clears any animation on the view.
 */
package com.tortelin.trainer.assistant.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.tortelin.trainer.assistant.callback.CallBack;

public class AnimationUtils {

	/**
	 * Each one-second fade reverses forever until stopFlick or another animation replaces it.
	 */
	public static void startFlick(View view) {  
		if (null == view) {  
			return;
		}
		Animation alphaAnimation = new AlphaAnimation(1, (float) 0.2); 
		alphaAnimation.setDuration(1000);  
		alphaAnimation.setInterpolator(new LinearInterpolator());
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(alphaAnimation); 
	}  

	/**
	 * A repeat count of 3 gives four 400 ms passes, out, in, out, in, about 1.6 s in all, ending
	 * fully opaque before cb.finish(""). cb must be non-null.
	 */
	public static void startFlick2(View view, final CallBack cb) {  
		if (null == view) {  
			return;
		}
		Animation alphaAnimation = new AlphaAnimation(1, (float) 0.2); 
		alphaAnimation.setDuration(400);  
		alphaAnimation.setInterpolator(new LinearInterpolator());
		alphaAnimation.setRepeatCount(3);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				cb.finish("");
			}
		});
		view.startAnimation(alphaAnimation); 
	}  


	public static void stopFlick(View view) {  
		if (null == view) {  
			return;
		}
		view.clearAnimation();
	} 

}
