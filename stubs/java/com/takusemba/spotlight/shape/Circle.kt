package com.takusemba.spotlight.shape

// Part of the com.takusemba:spotlight replacement (see ../Spotlight.kt): a round hole.

import android.graphics.Canvas
import android.graphics.Paint

class Circle(private val radius: Float) : Shape {
    override fun draw(canvas: Canvas, x: Float, y: Float, paint: Paint) {
        if (radius > 0f) canvas.drawCircle(x, y, radius, paint)
    }
}
