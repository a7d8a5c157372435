/*
 * Paints pose-recognition overlays and rectangles on top of other content. Callers hand in
 * recognitions or corner pairs, which are stored in fields, and then call invalidate so that
 * onDraw repaints. On its first pass onDraw builds its paints. It then draws the stored
 * rectangles, each pose's skeleton lines and keypoints, optional per-person boxes, and last the
 * red rectangles from standPointF. Each call replaces the earlier data rather than adding to it,
 * so only the latest set is shown.
 */
package com.pridadex.trainai.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.hz.ai.InferenceResult

@SuppressLint("ViewConstructor")
class DrawPoseView68 : View {

    var poseList: MutableList<InferenceResult.Recognition>? = null

    private var peoplesRect: MutableList<RectF>? = null

    /**
     * Each inner list is read as two corners, index 0 as top-left and index 1 as bottom-right, so
     * onDraw needs at least two points in every list.
     */
    var standPointF: MutableList<MutableList<PointF>>? = null
    private var drawPeopleRect = false
    private var positionRect: MutableList<RectF>? = null
    private var paintLines: Paint? = null
    private var paintPeoples: Paint? = null
    private var paintPosition: Paint? = null
    var show = true
    private var paintPoints: Paint? = null
    private var paintStand: Paint? = null
    /**
     * Captured from width only while still 0; if the view has not been measured yet, width is 0
     * and a later call tries again.
     */
    private var realWidth = 0f
    private var scale = 1f
    var edit = false
    /**
     * Keypoint index pairs joined by a line. Each keypoint takes four floats with x and y first,
     * so the highest index, 16, needs previewPoints to hold at least 66 floats.
     */
    private val posePointIndex = arrayOf(
        intArrayOf(0, 1),
        intArrayOf(0, 2),
        intArrayOf(1, 3),
        intArrayOf(2, 4),
        intArrayOf(5, 6),
        intArrayOf(5, 7),
        intArrayOf(6, 8),
        intArrayOf(7, 9),
        intArrayOf(8, 10),
        intArrayOf(5, 11),
        intArrayOf(6, 12),
        intArrayOf(11, 12),
        intArrayOf(11, 13),
        intArrayOf(12, 14),
        intArrayOf(13, 15),
        intArrayOf(14, 16)
    )
    private val standPointIndex = arrayOf(
        intArrayOf(0, 1),
        intArrayOf(0, 2),
        intArrayOf(1, 3),
        intArrayOf(2, 3)
    )
    private var statusBarHeight: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    )

    init {
        // Runs after the super constructor, so resources is already available.
        statusBarHeight = getStatusBarHeight()
    }


    fun dissmissView() {
        this.show = false
        this.visibility = View.GONE
    }

    fun drawPose(poseList: MutableList<InferenceResult.Recognition>, scale: Float? = 1f) {
        // Cleared so that boxes requested by an earlier drawPoseAndPeoplesRect call are not drawn
        // again.
        drawPeopleRect = false
        this.poseList = poseList
        // A null scale throws here, while drawPoseAndPeoplesRect falls back to 1f.
        this.scale = scale!!
        if (realWidth == 0f) {
            realWidth = this.width.toFloat()
        }
        invalidate()
    }

    fun drawStand(standPointF: MutableList<MutableList<PointF>>) {
        this.standPointF = standPointF
        invalidate()
    }

    fun drawPoseAndPeoplesRect(poseList: MutableList<InferenceResult.Recognition>, scale: Float? = 1f) {
        // Once dissmissView has cleared show, this call does nothing, but drawPose and drawStand
        // still store new data.
        if (!show) {
            return
        }
        drawPeopleRect = true
        this.poseList = poseList
        this.scale = scale?: 1f
        if (realWidth == 0f) {
            realWidth = this.width.toFloat()
        }
        invalidate()
    }
    private fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name at runtime; an id of 0 means it was not found,
        // and the height then defaults to 0.
        val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paints are created on the first draw and reused by every later frame.
        if (paintLines == null) {
            paintLines = Paint()
            paintLines!!.color = Color.BLUE
            paintLines!!.strokeWidth = 2f
        }

        if (paintPeoples == null) {
            paintPeoples = Paint()
            paintPeoples!!.color = Color.GREEN
            paintPeoples!!.strokeWidth = 2f
            paintPeoples!!.style = Paint.Style.STROKE
        }

        if (paintPosition == null) {
            paintPosition = Paint()
            paintPosition!!.color = Color.YELLOW
            paintPosition!!.strokeWidth = 2f
            paintPeoples!!.style = Paint.Style.STROKE
        }

        if (paintPoints == null) {
            paintPoints = Paint()
            paintPoints!!.color = Color.YELLOW
            paintPoints!!.strokeWidth = 4f
        }

        if (paintStand == null) {
            paintStand = Paint()
            paintStand!!.color = Color.RED
            paintStand!!.strokeWidth = 2f
        }

        // Later layers paint over earlier ones: position rects, then people rects, then poses,
        // then stand rectangles.
        positionRect?.let { rectList ->
            for (rect in rectList) {
                canvas?.drawRect(rect, paintPosition!!)
            }
        }

        peoplesRect?.let { rectList ->
            for (rect in rectList) {
                canvas?.drawRect(rect, paintPeoples!!)
            }
        }

        poseList?.let { poses ->
            for (pose in poses) {
                // The skeleton and keypoints are drawn only when the pose has at least 68 points,
                // while its box below is drawn either way.
                if (pose.points.size >= 68) {
                    // 16 segments times 4 floats gives 64, because drawLines reads x0, y0, x1, y1
                    // for each segment.
                    val floatArray = FloatArray(this.posePointIndex.size * 4)
                    // One x,y pair per four-float keypoint; for example, 68 floats give 17
                    // keypoints and so 34 floats.
                    val points = FloatArray(pose.previewPoints.size / 4 * 2)
                    var position = 0
                    for ((position0, position1) in posePointIndex) {
                        floatArray[position++] = pose.previewPoints[position0 * 4]
                        floatArray[position++] = pose.previewPoints[position0 * 4 + 1]
                        floatArray[position++] = pose.previewPoints[position1 * 4]
                        floatArray[position++] = pose.previewPoints[position1 * 4 + 1]
                    }

                    // last is the start of the final four-float group; for example, size 68 gives
                    // 64, and an empty array gives -1 so the loop is skipped.
                    var last = (0..pose.previewPoints.size - 1 step 4).lastOrNull() ?: -1
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            // Halving i maps a group start to its pair slot; for example, i=4
                            // writes points[2] and points[3].
                            points[i / 2] = pose.previewPoints[i]
                            points[i / 2 + 1] = pose.previewPoints[i + 1]
                            if (i == last) {
                                break
                            }
                            i += 4
                        }
                    }
                    canvas?.drawLines(floatArray, paintLines!!)
                    canvas?.drawPoints(points, paintPoints!!)
                }

                if (drawPeopleRect) {
                    canvas?.drawRect(pose.previewLocation, paintPeoples!!)
                }
            }
        }

        standPointF?.let { points ->
            for (pointList1 in points) {
                // Expands the two corners into four segments: the top edge, left edge, right edge
                // and bottom edge.
                var pointArray = floatArrayOf(
                    pointList1[0].x,        // topLeft.x
                    pointList1[0].y,        // topleft.y
                    pointList1[1].x,        // bottomRight.x
                    pointList1[0].y,        // topRight.y

                    pointList1[0].x,        // topleft.x
                    pointList1[0].y,        // topleft.y
                    pointList1[0].x,        // topleft.x
                    pointList1[1].y,        // bottomleft.y

                    pointList1[1].x,        // bottomRight.x
                    pointList1[0].y,        // topRight.y
                    pointList1[1].x,        // bottomRight.x
                    pointList1[1].y,        // bottomRight.y

                    pointList1[0].x,        // bottomleft.x
                    pointList1[1].y,        // bottomleft.y
                    pointList1[1].x,        // bottomRight.x
                    pointList1[1].y,        // bottomRight.y
                )
                canvas?.drawLines(pointArray, paintStand!!)

                // In edit mode both corners are also drawn as dots with the point paint.
                if (edit) {
                    pointArray = floatArrayOf(
                        pointList1[0].x,        // topLeft.x
                        pointList1[0].y,        // topleft.y
                        pointList1[1].x,        // bottomRight.x
                        pointList1[1].y,        // bottomRight.y
                    )
                    canvas?.drawPoints(pointArray, paintPoints!!)
                }
            }
        }
    }
}
