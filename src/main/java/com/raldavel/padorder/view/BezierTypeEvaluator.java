/*
 * Computes points on a quadratic Bézier curve through a fixed control point, so a PointF animation
 * can move along a curve between its start and end values.
 */
package com.raldavel.padorder.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线，加入购物车动画的路径
 */
public class BezierTypeEvaluator implements TypeEvaluator<PointF> {
    private PointF mControlPoint;

    public BezierTypeEvaluator(PointF controlPoint) {
        mControlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // A new PointF is made for each frame, so the start, end and control points passed in are
        // not changed.
        PointF pointF = new PointF();
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25; with start x 0, control x 100 and end x
        // 200, x comes out as 100.
        pointF.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * mControlPoint.x + t * t * endValue.x;
        pointF.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * mControlPoint.y + t * t * endValue.y;
        return pointF;
    }
}
