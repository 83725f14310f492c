/*
 * Splash screen shown at launch. It blocks screenshots with FLAG_SECURE, goes fullscreen and spins
 * the logo with the rotate animation, then creates a RootApp with this activity. After 2.5 seconds
 * it starts HmActvty and finishes itself, so Back from the main screen does not return here.
 */
package paymentreminder.billreminder.trackpayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

public class LanuchActvty extends AppCompatActivity {

	public ImageView splashLogo;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


		setContentView(R.layout.activity_splash);

		TextView libApp = findViewById(R.id.txtAppName);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		splashLogo = findViewById(R.id.imgSplashLogo);

		Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
		// setFillAfter keeps the logo at the animation's final rotation instead of snapping back
		// to its start.
		animRotate.setFillAfter(true);
		splashLogo.startAnimation(animRotate);

		new RootApp(this);

		// The Handler posts to this thread's looper; the delay is 2500 ms.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(LanuchActvty.this, HmActvty.class);
				startActivity(intent);
				finish();
			}

		}, 2500);
	}
}
