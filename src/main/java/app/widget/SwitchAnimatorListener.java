/*
 * Updates a SwitchButton's fields when its animation ends, keyed on the integer W. If W is 1, it
 * becomes 2, and T's phase is reset to 0 with its position set to v. If W is 3, 4 or 5, it returns
 * to 0, and 5 also flips c0. Each handled case requests a redraw; 4 and 5 then call a(). Any other
 * W is left unchanged, and start, cancel and repeat events are ignored.
 */
package app.widget;

import android.animation.Animator;

import com.suke.widget.SwitchButton;

public final class SwitchAnimatorListener implements Animator.AnimatorListener {
    public final SwitchButton switchButton;

    public SwitchAnimatorListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SwitchButton switchButton = this.switchButton;
        int state = switchButton.W;
        if (state != 1) {
            if (state != 3) {
                if (state != 4) {
                    if (state == 5) {
                        // XOR with true toggles the boolean c0.
                        switchButton.c0 ^= true;
                        switchButton.W = 0;
                        switchButton.postInvalidate();
                        switchButton.a();
                    }
                } else {
                    switchButton.W = 0;
                    switchButton.postInvalidate();
                    switchButton.a();
                }
            } else {
                switchButton.W = 0;
                switchButton.postInvalidate();
            }
        } else {
            switchButton.W = 2;
            SwitchState switchState = switchButton.T;
            switchState.phase = 0;
            switchState.position = switchButton.v;
            switchButton.postInvalidate();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
