/*
 * Draws seven rounded, colored bars stacked in one column on a shared layout grid. setDesign picks
 * a fill color for each bar's paint and then invalidates the view, so the next onDraw uses the new
 * colors. Each bar's bounds come from makeRectF, which reads the column and row edges from the
 * position object p.
 */
package project97.vs.Dialog.Weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import project97.vs.Activity.CanvasBase
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt

class DWeather_Canvas(context: Context) : CanvasBase(context) {

    private val dSunnyDay = Paint()
    private val dRainDance = Paint()
    private val dSandstorm = Paint()
    private val dHail = Paint()
    private val dDesolateLand = Paint()
    private val dPrimordialSea = Paint()
    private val dDeltaStream = Paint()

    /**
     * Two pairs of bars share a color: bars 1 and 5 both use FIRE, and bars 2 and 6 both use
     * WATER.
     */
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
        dSunnyDay.color = getColorInt(eColor.FIRE, design)
        dRainDance.color = getColorInt(eColor.WATER, design)
        dSandstorm.color = getColorInt(eColor.ROCK, design)
        dHail.color = getColorInt(eColor.ICE, design)
        dDesolateLand.color = getColorInt(eColor.FIRE, design)
        dPrimordialSea.color = getColorInt(eColor.WATER, design)
        dDeltaStream.color = getColorInt(eColor.FLYING, design)
        super.invalidate()
    }

    /**
     * Rows 1 to 7 are drawn, and row 0 of the grid is left empty.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(makeRectF(1), p.button_radius_Bg, p.button_radius_Bg, dSunnyDay)
        canvas.drawRoundRect(makeRectF(2), p.button_radius_Bg, p.button_radius_Bg, dRainDance)
        canvas.drawRoundRect(makeRectF(3), p.button_radius_Bg, p.button_radius_Bg, dSandstorm)
        canvas.drawRoundRect(makeRectF(4), p.button_radius_Bg, p.button_radius_Bg, dHail)
        canvas.drawRoundRect(makeRectF(5), p.button_radius_Bg, p.button_radius_Bg, dDesolateLand)
        canvas.drawRoundRect(makeRectF(6), p.button_radius_Bg, p.button_radius_Bg, dPrimordialSea)
        canvas.drawRoundRect(makeRectF(7), p.button_radius_Bg, p.button_radius_Bg, dDeltaStream)
    }

    /**
     * The bar spans from the left edge of column 1 to the right edge of column 2, and from row aY
     * to row aY + 1 of row set 13, inset by button_padding on every side. For example, aY = 7
     * reads ys_no_adheight[13][7] and [8], so that row set needs at least nine entries.
     */
    fun makeRectF(aY: Int): RectF {
        return RectF(
            (p.xs[1][0] + p.button_padding)
                .toFloat(),
            (p.ys_no_adheight[13][aY] + p.button_padding)
                .toFloat(),
            (p.xs[2][1] - p.button_padding)
                .toFloat(),
            (p.ys_no_adheight[13][aY + 1] - p.button_padding)
                .toFloat()
        )
    }
}
