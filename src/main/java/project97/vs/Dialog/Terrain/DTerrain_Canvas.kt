/*
 * Draws the four terrain rows of the dialog as colored rounded rectangles behind the button grid.
 * setDesign must run first: it sets one paint per terrain from the current design and then
 * requests a redraw. onDraw fills rows 1 to 4, using makeRectF to turn a row index into a padded
 * rectangle.
 */
package project97.vs.Dialog.Terrain

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import project97.vs.Activity.CanvasBase
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor

class DTerrain_Canvas(context: Context) : CanvasBase(context) {

    private val dElectricTerrain = Paint()
    private val dPsychicTerrain = Paint()
    private val dGrassyTerrain = Paint()
    private val dMistyTerrain = Paint()

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)

        dElectricTerrain.color = getColorInt(eColor.ELECTRIC, design)
        dPsychicTerrain.color = getColorInt(eColor.PSYCHIC, design)
        dGrassyTerrain.color = getColorInt(eColor.GRASS, design)
        // Misty terrain uses the FAIRY color.
        dMistyTerrain.color = getColorInt(eColor.FAIRY, design)

        // Invalidating makes the view redraw with the new colors.
        super.invalidate()
    }

    /**
     * Rows 0 (NONE) and 5 (CANCEL) are not painted. Rows 1 to 4 match the terrain buttons' y
     * positions.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(makeRectF(1), p.button_radius_Bg, p.button_radius_Bg, dElectricTerrain)
        canvas.drawRoundRect(makeRectF(2), p.button_radius_Bg, p.button_radius_Bg, dPsychicTerrain)
        canvas.drawRoundRect(makeRectF(3), p.button_radius_Bg, p.button_radius_Bg, dGrassyTerrain)
        canvas.drawRoundRect(makeRectF(4), p.button_radius_Bg, p.button_radius_Bg, dMistyTerrain)
    }

    /**
     * The rectangle runs from row aY to row aY+1 and is inset by button_padding on every side. For
     * example, if rows 1 and 2 start at 100 and 200 with padding 5, the top is 105 and the bottom
     * is 195. aY+1 must be a valid index.
     */
    fun makeRectF(aY: Int): RectF {
        return RectF(
                (p.xs[1]!![0] + p.button_padding).toFloat(),
                (p.ys_no_adheight[13]!![aY] + p.button_padding).toFloat(),
                (p.xs[2]!![1] - p.button_padding).toFloat(),
                (p.ys_no_adheight[13]!![aY+1] - p.button_padding).toFloat()
                )
    }
}
