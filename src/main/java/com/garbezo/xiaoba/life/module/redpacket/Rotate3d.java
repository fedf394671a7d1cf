package com.garbezo.xiaoba.life.module.redpacket;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through (centerX, centerY), from fromDegrees to toDegrees,
 * while pushing it depthZ away from the viewer: towards depthZ when reverse is true, back from
 * depthZ when it is false. Used for the two halves of the red packet flip.
 */
public class Rotate3d extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;

    public Rotate3d(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        float z = reverse ? depthZ * interpolatedTime : depthZ * (1.0f - interpolatedTime);

        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0f, 0.0f, z);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Rotate about the given centre rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
