/*
 * A RelativeLayout that, once startRippleAnimation is called, fades itself and its children
 * between full and 40% opacity without end.
 */
package info.com.alvale_abhigharh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * A layout that pulses once a fix is found.
 */
public class RipplePulseLayout extends RelativeLayout {

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
        // 600 ms each way with REVERSE, so one dim-and-back cycle takes 1.2 s.
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }
}
