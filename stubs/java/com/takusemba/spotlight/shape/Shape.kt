package com.takusemba.spotlight.shape

// Part of the com.takusemba:spotlight replacement (see ../Spotlight.kt).

import android.graphics.Canvas
import android.graphics.Paint

interface Shape {
    /** Draws the shape centred on (x, y) with the given paint. */
    fun draw(canvas: Canvas, x: Float, y: Float, paint: Paint)
}
