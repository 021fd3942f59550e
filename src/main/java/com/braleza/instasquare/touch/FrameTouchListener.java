package com.braleza.instasquare.touch;

import android.view.MotionEvent;
import android.view.View;

/** One finger drags the framed photo, two fingers pinch-zoom it. */
public class FrameTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpread;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpread = spread(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spread = spread(event);
                    if (lastSpread > 0) {
                        view.setScaleX(view.getScaleX() * spread / lastSpread);
                        view.setScaleY(view.getScaleY() * spread / lastSpread);
                    }
                    lastSpread = spread;
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        return true;
    }

    private static float spread(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
