/*
 * Draws the probability popup's chart: a bar for each damage index between the result's minimum
 * and maximum, shaded by whether it reaches nowHP. It also draws row lines for the eight-per-row
 * value list and a circle marking where nowHP falls in that list. onDraw reads what setDamage and
 * setDesign store, and setDesign triggers a redraw.
 */
package project97.vs.Popup.Probability

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.DamageFunc.MakeAdd_Min_Max
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor

class PProbability_Canvas : CanvasBase {
    var nowHP = 0
    var damageValues = ArrayList<String>()
    var pbribilityValues = ArrayList<String>()
    var count999 = DoubleArray(0)

    // Draw
    private val pBorder = Paint()
    private val p_ButtonON = Paint()
    private val p_Defeat = Paint()

    var makeAdd = MakeAdd_Min_Max()

    // region Base
    constructor(context: Context) : super(context)

    fun setDamage(aDamageValues : ArrayList<String>, aPbribilityValues : ArrayList<String>, aCount999 : DoubleArray, aNowHP : Double){
        damageValues = aDamageValues
        pbribilityValues = aPbribilityValues
        count999 = aCount999
        // HP is truncated toward zero before being compared with damage indexes; for example, 45.9
        // becomes 45.
        nowHP = aNowHP.toInt()
    }

    override fun setDesign(aG : Globals){
        super.setDesign(aG)
        pBorder.color = getColorInt(eColor.BUTTON_BORDER, design)
        p_ButtonON.color = getColorInt(eColor.INPUT_ON, design)
        p_Defeat.color = getColorInt(eColor.DEFEAT_DAMAGE, design)
        invalidate()
    }
    // endregion

    override fun onDraw(canvas: Canvas) {
        // region 10 50%
        // 枠
        canvas.drawRect(
            (p.xs[10][0] + p.button_padding).toFloat(),
            (p.ys[13][4] + p.ySizes[13] * 0 - p.button_border * 1).toFloat(),
            (p.xs[10][10] - p.button_padding).toFloat(),
            (p.ys[13][4] + p.ySizes[13] * 0 + p.button_border * 0).toFloat(),
            pBorder
        )
        // Draws (size-1)/8 + 2 lines around the rows of eight; 17 values give lines i = 0..3
        // around three rows.
        for (i in 0..(damageValues.size - 1) / 8 + 1) {
            // 枠
            canvas.drawRect(
                (p.xs[10][1] + p.button_padding).toFloat(),
                (p.ys[13][5] + p.ySizes[13] * i - p.button_border * 1).toFloat(),
                (p.xs[10][9] - p.button_padding).toFloat(),
                (p.ys[13][5] + p.ySizes[13] * i + p.button_border * 0).toFloat(),
                pBorder
            )
        }

        // Both are y positions: top is the X axis baseline and left is where the Y axis ends above
        // it, so a full-height bar spans top to left.
        val left = p.ys[13][1] + p.ySizes[26]
        val top = p.ys[13][3] + p.ySizes[26]

        // X軸
        canvas.drawRect(
            (p.xs[10][1] - p.button_border * 1).toFloat(),
            (top - p.button_border * 0).toFloat(),
            p.xs[10][9].toFloat(),
            (top + p.button_border * 1).toFloat(),
            pBorder
        )

        // Y軸
        canvas.drawRect(
            (p.xs[10][1] - p.button_border * 1).toFloat(),
            left.toFloat(),
            (p.xs[10][1] + p.button_border * 0).toFloat(),
            top.toFloat(),
            pBorder
        )

        val minValue = makeAdd.getMin(count999)

        var maxValue = makeAdd.getMax(count999)
        // Gives the number of damage indexes in range. For example, min 40 and max 49 give 10, and
        // a chart 800 wide then gives bars 80 wide.
        val intervalInt = maxValue - minValue + 1
        val barWidth = (p.xs[10][9] - p.xs[10][1]).toDouble() / intervalInt
        // With one index or fewer, a single bar fills the whole chart area.
        if (intervalInt <= 1) {
            canvas.drawRect(
                (p.xs[10][1] + 0).toFloat(),
                top.toFloat(),
                (p.xs[10][9]).toFloat(),
                (left).toFloat(),
                if (maxValue >= nowHP) p_Defeat else p_ButtonON
            )
        } else {
            // 0-1なら初期値になる
            var max: Double = 0.0
            for (i in minValue..maxValue) {
                if (max < count999[i]) max = count999[i]
            }

            // Bar i starts (i - minValue) bar widths right of the axis; with the numbers above, i
            // = 43 spans 240 to 320. Its height is its share of the largest count in range.
            for (i in minValue..maxValue) {
                val buttonBar: Float = (count999[i] / max).toFloat()
                canvas.drawRect(
                    (p.xs[10][1].toDouble() + (i - minValue + 0) * barWidth).toFloat(),
                    top.toFloat(),
                    (p.xs[10][1].toDouble() + (i - minValue + 1) * barWidth).toFloat(),
                    (top + buttonBar * (left - top)).toFloat(),
                    if (i >= nowHP) p_Defeat else p_ButtonON
                )
            }
        } // if ボタンバー

        // nowHP の位置に印
        if (minValue <= nowHP && nowHP <= maxValue) {
            // i becomes the cell position in the value list, which runs from the highest damage
            // down and skips zero weights; the cell sits at column i % 8, row i / 8. No marker is
            // drawn when nowHP is above maxValue.
            var i: Int = 0
            // Counts nonzero entries from maxValue down to nowHP inclusive, then subtracts one.
            // With nonzero entries at 50, 48, 45 and 40 and nowHP 45, i ends at 2.
            if (count999[nowHP] != 0.0) {
                for (j in maxValue downTo minValue) {
                    if (count999[j] != 0.0) i++
                    if (j == nowHP) break
                }
                i--
            } else {
                // nowHP has no cell, so the marker goes on the lowest listed value above it. With
                // the entries above and nowHP 46, 50 and 48 are counted, then 45 takes one back,
                // leaving i = 1 on 48.
                for (j in maxValue downTo minValue) {
                    if (count999[j] != 0.0) {
                        if (j < nowHP) {
                            i--
                            break
                        }
                        i++
                    }
                }
            }
            // The circle's diameter is ySizes[13] minus twice the padding, centred across the cell
            // width; i = 10 lands in column 2 of row 1.
            canvas.drawArc(
                RectF( // セル中央に x+width/2-height/2
                    (p.xs[10][1] + p.xSizes[10] * (i % 8) + p.button_padding + p.xSizes[10] / 2 - p.ySizes[13] / 2).toFloat(),
                    (p.ys[13][5] + p.ySizes[13] * (i / 8 + 0) + p.button_padding).toFloat(),
                    (p.xs[10][1] + p.xSizes[10] * (i % 8 + 1) - p.button_padding - p.xSizes[10] / 2 + p.ySizes[13] / 2).toFloat(),
                    (p.ys[13][5] + p.ySizes[13] * (i / 8 + 1) - p.button_padding).toFloat()
                ), 0F, 360F, true, p_Defeat
            )
        } else if(nowHP < minValue){
            // Every listed value reaches nowHP, so the marker goes on the last cell. The j ==
            // maxValue step cancels maxValue's own count, so four nonzero entries including
            // maxValue give i = 3.
            var i: Int = 0
            for (j in maxValue downTo minValue) {
                if (count999[j] != 0.0) i++
                if (j == maxValue) i--
                if (j == minValue) break
            }
            canvas.drawArc(
                RectF( // セル中央に x+width/2-height/2
                    (p.xs[10][1] + p.xSizes[10] * (i % 8) + p.button_padding + p.xSizes[10] / 2 - p.ySizes[13] / 2).toFloat(),
                    (p.ys[13][5] + p.ySizes[13] * (i / 8 + 0) + p.button_padding).toFloat(),
                    (p.xs[10][1] + p.xSizes[10] * (i % 8 + 1) - p.button_padding - p.xSizes[10] / 2 + p.ySizes[13] / 2).toFloat(),
                    (p.ys[13][5] + p.ySizes[13] * (i / 8 + 1) - p.button_padding).toFloat()
                ), 0F, 360F, true, p_Defeat
            )
        }
        // endregion
    }
}
