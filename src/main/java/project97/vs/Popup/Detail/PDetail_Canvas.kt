/*
 * Draws the popup's horizontal divider lines. setDesign takes the border colour from the current
 * design and requests a redraw, and onDraw paints the lines from the shared layout tables in p.
 */
package project97.vs.Popup.Detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import project97.vs.Activity.CanvasBase
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor

class PDetail_Canvas(context: Context) : CanvasBase(context)
{
    private val pBorder = Paint()

    override fun setDesign(aG: Globals)
    {
        super.setDesign(aG)

        pBorder.color = getColorInt(eColor.BUTTON_BORDER, design)
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas)
    {
        // horizontal border lines
        for (i in arrayListOf(1, 2, 3, 4, 5, 6))
        {
            // Each strip ends exactly at row i's y and is button_border thick. For example, a
            // border of 2 at y=300 fills 298 to 300, inset by button_padding at both ends.
            canvas.drawRect((p.xs[8][0]+ p.button_padding).toFloat(),
                    (p.ys[13][i]- p.button_border * 1).toFloat(),
                    (p.xs[8][8]- p.button_padding).toFloat(),
                    (p.ys[13][i]+ p.button_border * 0).toFloat(), pBorder)
        }
    }
}
