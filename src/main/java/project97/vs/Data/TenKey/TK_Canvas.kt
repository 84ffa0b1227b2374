/*
 * Draws the ten-key status overlay, but only while tK_hidden is false: a rounded outline, a thin
 * solid bar, an optional base highlight and a choice highlight placed by choiceNo0_3. setDesign
 * sets the paint colours and the outline stroke from the design, then redraws. setHidden and
 * setType_MoveNo store new state and call invalidate, so onDraw reads that state on the next pass.
 */
package project97.vs.Data.TenKey

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import project97.vs.Activity.CanvasBase
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt
import project97.vs.Data.TenKey.eTenKeyStatus.*
import project97.vs.Data.TenKey.eTenKeyType.*

class TK_Canvas(context: Context) : CanvasBase(context) {
    private var pETenKeyType       = BV
    private var pETenKeyStatus     = L
    // Selects the span xs[8][choiceNo0_3 + 4] to xs[8][choiceNo0_3 + 5]; for example, 1 gives
    // xs[8][5]..xs[8][6], and values 0..3 stay within xs[8][4]..xs[8][8].
    private var choiceNo0_3 = 1
    // Starts true, so nothing is drawn until the overlay is shown.
    var tK_hidden = true

    private val pStatusRect  = Paint()
    private val pStatusBorder= Paint()
    private val p_Choice     = Paint()
    private val p_ChoiceBase = Paint()

    override fun setDesign(aG:Globals) {
        super.setDesign(aG)
        pStatusRect  .color =getColorInt(eColor.BUTTON_BORDER, design)
        pStatusBorder.color =getColorInt(eColor.BUTTON_BORDER, design)

        p_Choice.color      =getColorInt(eColor.CHOICE,design)
        p_ChoiceBase.color  =getColorInt(eColor.CHOICE_BASE,design)

        // Only pStatusRect is switched to STROKE; pStatusBorder keeps Paint's default fill, so the
        // bar drawn below is solid.
        pStatusRect.strokeWidth =p.button_border.toFloat()
        pStatusRect.style       =Paint.Style.STROKE
        super.invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        if(!tK_hidden) {
            pStatusRect.isAntiAlias = true
            // The outline spans xs[4][0]..xs[8][8] by ys[13][8]..ys[13][13], inset by
            // button_border on every side.
            canvas.drawRoundRect(
                    RectF(  p.xs[4][0].toFloat() + p.button_border, p.ys[13][8].toFloat() + p.button_border,
                             p.xs[8][8].toFloat() - p.button_border, p.ys[13][13].toFloat() - p.button_border),
                    p.button_radius_Bg, p.button_radius_Bg, pStatusRect)

            // The bar's top and bottom differ by exactly one button_border, so its thickness
            // equals the border width.
            canvas.drawRect(
                   p.xs[8][0].toFloat()  + p.button_padding,
                   p.ys[13][9].toFloat() - p.button_padding + p.button_border * 1,
                   p.xs[8][8].toFloat()  - p.button_padding,
                   p.ys[13][9].toFloat() - p.button_padding + p.button_border * 2, pStatusBorder)

            var fThisBottom = p.xs[8][5].toFloat()
            // The base highlight appears only for these cases and always starts at xs[8][4]; its
            // end is xs[8][5] for MOVE_1, [6] for TWO_SV with H, [7] for MOVE_3 and [8] for
            // MOVE_4.
            if (pETenKeyType == MOVE_1 || pETenKeyType == MOVE_3 || pETenKeyType == MOVE_4 || (pETenKeyType == TWO_SV && pETenKeyStatus == H)) {
                if (pETenKeyType == MOVE_1) fThisBottom = p.xs[8][5].toFloat()
                if (pETenKeyType == TWO_SV && pETenKeyStatus == H) fThisBottom = p.xs[8][6].toFloat()
                if (pETenKeyType == MOVE_3) fThisBottom = p.xs[8][7].toFloat()
                if (pETenKeyType == MOVE_4) fThisBottom = p.xs[8][8].toFloat()
                makeRadius(canvas, p.xs[8][4].toInt(), fThisBottom, p.ys[13][8].toInt(), p_ChoiceBase)
            }

            // Drawn after the base highlight, so it sits on top of it; drawn on every visible
            // pass.
            makeRadius(canvas, p.xs[8][choiceNo0_3 + 4].toInt(), p.xs[8][choiceNo0_3 + 5].toFloat(), p.ys[13][8].toInt(), p_Choice)
        }
    }
    fun setHidden(hidden:Boolean) {
        tK_hidden = hidden
        invalidate()
    }
    fun  setType_MoveNo(aETenKeyType:eTenKeyType, aETenKeyStatus: eTenKeyStatus, aChoiceNo0_3: Int) {
        pETenKeyType    = aETenKeyType
        pETenKeyStatus  = aETenKeyStatus
        choiceNo0_3     = aChoiceNo0_3
        invalidate()
    }
}
