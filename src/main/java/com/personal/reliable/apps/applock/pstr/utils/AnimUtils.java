/*
 * Fades a view in or out over DURATION milliseconds using its ViewPropertyAnimator.
 */
package com.personal.reliable.apps.applock.pstr.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Short fade animations that show or hide a view.
 */
public class AnimUtils {

    private static final long DURATION = 200;

    public static void show(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // Clearing the listener stops a pending hide's end callback from setting GONE after this
        // fade-in starts.
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    public static void hide(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only at the end, so the view keeps its space while fading and GONE then frees
                // the layout.
                view.setVisibility(View.GONE);
            }
        });
    }
}
