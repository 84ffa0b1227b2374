/*
 * Custom view that paints the coloured grid behind the type buttons: four columns by five rows on
 * the layout tables p.xs[4] and p.ys_no_adheight[13]. setDesign loads the colours for the user's
 * design and requests a redraw. onDraw turns each grid cell into a pixel box with makeRectF and
 * fills it with makeTypePaint. Cell (1,0) is the stellar cell, drawn as a fill with an image on
 * top, and cell (0,0) is left empty.
 */
package project97.vs.Dialog.ChangeType_1_2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import project97.vs.Activity.CanvasBase
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.eType
import project97.vs.R

class DChangeType_1_2_Canvas(context: Context) : CanvasBase(context) {
    private val dElectricTerrain = Paint()
    private val dPsychicTerrain = Paint()
    private val dGrassyTerrain = Paint()
    private val dMistyTerrain = Paint()



    override fun setDesign(aG: Globals) {
        super    .setDesign(aG)

        dElectricTerrain.color = getColorInt(eColor.ELECTRIC, design)
        dPsychicTerrain.color = getColorInt(eColor.PSYCHIC, design)
        dGrassyTerrain.color = getColorInt(eColor.GRASS, design)
        dMistyTerrain.color = getColorInt(eColor.FAIRY, design)

        // Requests a redraw so the new colours appear.
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {

        // Fills the stellar cell with the STELLAR colour first, so the image drawn next sits on
        // top of it.
        canvas.drawRoundRect(this.makeRectF(1,0), p.button_radius, p.button_radius, this.makeTypePaint(eType.STELLAR))

        // The image is inset by button_border inside column 1 and row 0, using the raw grid edges
        // rather than makeRectF's padding.
        makeStellarRect(canvas,(p.xs[4][1] + p.button_border).toFloat(),(p.xs[4][2] - p.button_border),(p.ys_no_adheight[13][0] + p.button_border).toFloat(),(p.ys_no_adheight[13][1] - p.button_border), R.drawable.image_stellar_wcb)


        // Each remaining type fills one cell: NORMAL and FIRE finish row 0, then rows 1 to 4 hold
        // four types each, from WATER through FAIRY.
        canvas.drawRoundRect(this.makeRectF(2,0), p.button_radius, p.button_radius, this.makeTypePaint(eType.NORMAL))
        canvas.drawRoundRect(this.makeRectF(3,0), p.button_radius, p.button_radius, this.makeTypePaint(eType.FIRE))
        canvas.drawRoundRect(this.makeRectF(0,1), p.button_radius, p.button_radius, this.makeTypePaint(eType.WATER))
        canvas.drawRoundRect(this.makeRectF(1,1), p.button_radius, p.button_radius, this.makeTypePaint(eType.ELECTRIC))
        canvas.drawRoundRect(this.makeRectF(2,1), p.button_radius, p.button_radius, this.makeTypePaint(eType.GRASS))
        canvas.drawRoundRect(this.makeRectF(3,1), p.button_radius, p.button_radius, this.makeTypePaint(eType.ICE))
        canvas.drawRoundRect(this.makeRectF(0,2), p.button_radius, p.button_radius, this.makeTypePaint(eType.FIGHTING))
        canvas.drawRoundRect(this.makeRectF(1,2), p.button_radius, p.button_radius, this.makeTypePaint(eType.POISON))
        canvas.drawRoundRect(this.makeRectF(2,2), p.button_radius, p.button_radius, this.makeTypePaint(eType.GROUND))
        canvas.drawRoundRect(this.makeRectF(3,2), p.button_radius, p.button_radius, this.makeTypePaint(eType.FLYING))
        canvas.drawRoundRect(this.makeRectF(0,3), p.button_radius, p.button_radius, this.makeTypePaint(eType.PSYCHIC))
        canvas.drawRoundRect(this.makeRectF(1,3), p.button_radius, p.button_radius, this.makeTypePaint(eType.BUG))
        canvas.drawRoundRect(this.makeRectF(2,3), p.button_radius, p.button_radius, this.makeTypePaint(eType.ROCK))
        canvas.drawRoundRect(this.makeRectF(3,3), p.button_radius, p.button_radius, this.makeTypePaint(eType.GHOST))
        canvas.drawRoundRect(this.makeRectF(0,4), p.button_radius, p.button_radius, this.makeTypePaint(eType.DRAGON))
        canvas.drawRoundRect(this.makeRectF(1,4), p.button_radius, p.button_radius, this.makeTypePaint(eType.DARK))
        canvas.drawRoundRect(this.makeRectF(2,4), p.button_radius, p.button_radius, this.makeTypePaint(eType.STEEL))
        canvas.drawRoundRect(this.makeRectF(3,4), p.button_radius, p.button_radius, this.makeTypePaint(eType.FAIRY))



    }



    /**
     * Cell (aX, aY) spans grid lines aX..aX+1 and aY..aY+1, inset by button_padding+1 on every
     * side. Example: with xs[4][1]=100, xs[4][2]=200 and padding 4, left is 105 and right is 195.
     * aX may be at most 3 and aY at most 4, so that index aX+1 or aY+1 stays inside the tables.
     */
    fun makeRectF(aX: Int, aY: Int): RectF =
        android.graphics.RectF(
            (p.xs[4][aX] + p.button_padding + 1).toFloat(),
            (p.ys_no_adheight[13][aY] + p.button_padding + 1).toFloat(),
            (p.xs[4][aX+1] - p.button_padding - 1).toFloat(),
            (p.ys_no_adheight[13][aY+1] - p.button_padding - 1).toFloat()
        )

    /**
     * Returns a new Paint in the type's own colour, resolved through the inherited design field.
     */
    fun makeTypePaint(aEType: eType): Paint{
        val paint = Paint()
        paint.color = getColorInt(aEType.color, design)
        return paint
    }


}
