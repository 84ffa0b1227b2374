/*
 * Draws the HP dialog's background: two horizontal border bars and round highlight marks for
 * hazards set on the side opposite dP.myOrVs. setDesign swaps in the DamageParameter held by
 * Globals, sets both paint colors and calls invalidate so the view redraws. onDraw reads dP.hm
 * each time it runs. Until setDesign has run, it reads a freshly built DamageParameter and uses
 * paints with default colors.
 */
package project97.vs.Dialog.HP

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eSpikes
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor

class DHP_Canvas (
    context: Context
): CanvasBase(context) {
    /**
     * Replaced in setDesign by aG.damageParameter, so the marks follow whatever that object holds
     * when the view draws.
     */
    var dP: DamageParameter = DamageParameter()
    private val pBorder = Paint()
    private val p_ButtonON = Paint()

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)

        dP = aG.damageParameter

        pBorder.color = getColorInt(
            eColor.BUTTON_BORDER,
            design
        )
        p_ButtonON.color = getColorInt(
            eColor.INPUT_ON,
            design
        )

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        // Bar centred on row 7, inset by button_padding at both ends; with integer halving, a
        // border of 5 spans y-2 to y+3.
        canvas.drawRect(
            (p.xs[8][0]+p.button_padding).toFloat(),
            (p.ys_no_adheight[13][7] - p.button_border/2).toFloat(),
            (p.xs[8][8]-p.button_padding).toFloat(),
            (p.ys_no_adheight[13][7] - p.button_border/2 + p.button_border).toFloat(),
            pBorder
        )

        canvas.drawRect(
            (p.xs[8][0]+p.button_padding).toFloat(),
            (p.ys_no_adheight[13][10] - p.button_border/2).toFloat(),
            (p.xs[8][8]-p.button_padding).toFloat(),
            (p.ys_no_adheight[13][10] - p.button_border/2 + p.button_border).toFloat(),
            pBorder
        )

        // the opponent's side relative to the current one
        val vS = eMyOrVs.VS
        val vsMY = if(dP.myOrVs == eMyOrVs.MY) vS else eMyOrVs.MY

        // Each hazard array is indexed by the side's no. Any spikes value other than NONE lights
        // the mark. Spikes and steelsurge share column xs[2][0..1] on rows 8 and 9, and stealth
        // rock sits beside spikes at xs[2][1..2].
        if(dP.hm.spikes[vsMY.no] != eSpikes.NONE){
            makeRadius(
                canvas,
                p.xs[2][0],
                p.xs[2][1],
                p.ys_no_adheight[13][8],
                p_ButtonON
            )
        }
        if(dP.hm.stealth_rock[vsMY.no] == true){
            makeRadius(
                canvas,
                p.xs[2][1],
                p.xs[2][2],
                p.ys_no_adheight[13][8],
                p_ButtonON
            )
        }
        if(dP.hm.steelsurge[vsMY.no] == true){
            makeRadius(
                canvas,
                p.xs[2][0],
                p.xs[2][1],
                p.ys_no_adheight[13][9],
                p_ButtonON
            )
        }
    }

}
