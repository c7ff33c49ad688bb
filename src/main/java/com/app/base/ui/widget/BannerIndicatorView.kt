package com.app.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.app.base.R

/**
 * A row of dots, one per page, with the current page's dot drawn in the primary color.
 */
class BannerIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRadius = 3 * resources.displayMetrics.density
    private val mGap = 6 * resources.displayMetrics.density

    /** Number of dots. */
    var count = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /** Index of the marked dot. */
    var current = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight +
                (count * 2 * mRadius + (count - 1).coerceAtLeast(0) * mGap).toInt()
        val height = paddingTop + paddingBottom + (2 * mRadius).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The row is centred in the view.
        val rowWidth = count * 2 * mRadius + (count - 1).coerceAtLeast(0) * mGap
        var cx = (width - rowWidth) / 2 + mRadius
        val cy = height / 2f
        for (i in 0 until count) {
            mPaint.color = if (i == current) context.getColor(R.color.colorPrimary) else Color.LTGRAY
            canvas.drawCircle(cx, cy, mRadius, mPaint)
            cx += 2 * mRadius + mGap
        }
    }
}
