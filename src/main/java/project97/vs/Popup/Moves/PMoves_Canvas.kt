/*
 * Draws the moves popup's background for twelve rows. Each row gets a gray damage bar with a
 * minimum-damage fill and a maximum-damage fill, scaled by ratios taken from damageResult12s. When
 * additional values are present, a highlight is also drawn behind non-status moves. setDesign
 * loads the paint colours from the current design and calls invalidate, so the next onDraw uses
 * them. onDraw reads g again on every pass, so the bars always follow the latest results.
 */
package project97.vs.Popup.Moves

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt

class PMoves_Canvas(context:Context) : CanvasBase(context) {

    /**
     * These paints get their colours only in setDesign, so drawing before setDesign uses each
     * Paint's default colour.
     */
    private val pDamageGray      = Paint()
    private val pDamageGreen     = Paint()
    private val pDamageYellow    = Paint()
    private val pDamageOrange    = Paint()
    private val p_ButtonON       = Paint()
    /**
     * Recomputed on every onDraw, so any value set from outside lasts only until the next draw.
     */
    var add_none_Flag            = true



    override fun setDesign(aG: Globals) {
        super.setDesign(aG);

        pDamageGray.color    = getColorInt(eColor.DAMAGE_GRAY  , design)
        pDamageGreen.color   = getColorInt(eColor.DAMAGE_GREEN , design)
        pDamageYellow.color  = getColorInt(eColor.DAMAGE_YELLOW, design)
        pDamageOrange.color  = getColorInt(eColor.DAMAGE_ORANGE, design)

        p_ButtonON.color     = getColorInt(eColor.INPUT_ON, design);
        super.invalidate();
    }



    override fun onDraw(canvas: Canvas) {
        val damageResult12 = g.damageResult12s;                                    // DamageResult12 * 12
        var j = 0;

        // The flag is true only when getAddD12Value_Count0 returns true for both index 0 and index
        // 1. If either returns false, the highlights below are drawn.
        add_none_Flag = (g.getAddD12Value_Count0(0) && g.getAddD12Value_Count0(1))

        /*
         *  input move Button  ON背景
         */
        if(add_none_Flag == false){
            for (i in 0..11) {
                // Empty slots (no_Init equal to the string "0") and status moves get no highlight.
                if(damageResult12[i].move.no_Init != "0" && damageResult12[i].move.pSS !== ePSS.STATUS){
                    // The highlight's bottom edge is pulled up by xSize_4_standard / 20. With a
                    // value of 400, for example, each row's highlight ends 20 units early, leaving
                    // a gap before the next row.
                    makeRectInput(
                                    canvas,
                                     p.xs [8]  [0]         .toFloat   () ,
                                    (p.xSize_move + p.xSizes  [8]
                                        + p.xSize_detail).toFloat()      ,
                                     p.ys [13] [i]         .toFloat   () ,
                                    ((p.ySizes [13]
                                        + p.ys [13][i])
                                        - p.xSize_4_standard / 20).toFloat()        ,
                                    p_ButtonON
                    );
                }
            }
        }
        /*
         *  Max Par Green        最大乱数 最大ダメージバー
         *  Min Par Yellow       最小乱数 最小ダメージバー
         */
        val damageGreenPars  = arrayOf(
            damageResult12[0].value.maxPar_Green_Float   ,
            damageResult12[1].value.maxPar_Green_Float   ,
            damageResult12[2].value.maxPar_Green_Float   ,
            damageResult12[3].value.maxPar_Green_Float   ,
            damageResult12[4].value.maxPar_Green_Float   ,
            damageResult12[5].value.maxPar_Green_Float   ,
            damageResult12[6].value.maxPar_Green_Float   ,
            damageResult12[7].value.maxPar_Green_Float   ,
            damageResult12[8].value.maxPar_Green_Float   ,
            damageResult12[9].value.maxPar_Green_Float   ,
            damageResult12[10].value.maxPar_Green_Float  ,
            damageResult12[11].value.maxPar_Green_Float
        )
        val damageYellowPars = arrayOf(
            damageResult12[0].value.minPar_Yellow_Float  ,
            damageResult12[1].value.minPar_Yellow_Float  ,
            damageResult12[2].value.minPar_Yellow_Float  ,
            damageResult12[3].value.minPar_Yellow_Float  ,
            damageResult12[4].value.minPar_Yellow_Float  ,
            damageResult12[5].value.minPar_Yellow_Float  ,
            damageResult12[6].value.minPar_Yellow_Float  ,
            damageResult12[7].value.minPar_Yellow_Float  ,
            damageResult12[8].value.minPar_Yellow_Float  ,
            damageResult12[9].value.minPar_Yellow_Float  ,
            damageResult12[10].value.minPar_Yellow_Float ,
            damageResult12[11].value.minPar_Yellow_Float
        )
        // Chosen separately for each row, because the minimum-damage fill colour depends on that
        // row's critical flag.
        var use_p_yellow: Paint;
        // Every rectangle starts at damage_bar_x_begin, and later ones cover earlier ones where
        // they overlap. With a width of 200, a yellow ratio of 0.3 and a green ratio of 0.5, gray
        // fills 200, yellow 60, then green 100 on top of it.
        while (j < 12) {
            canvas.drawRect(                                                                // ダメージバー背景(グレー)
                p.damage_bar_x_begin                                ,
                p.damage_bar_y_begin                + p.ys [13][j] .toFloat(),
                p.damage_bar_x_begin + p.damage_bar_width     ,
                p.damage_bar_y_begin + p.ys [13][j] .toFloat() + p.damage_bar_height,
                pDamageGray
            );
            // A critical move swaps the yellow fill for orange.
            if(damageResult12[j].move.critical){               // 急所の場合急所マークダメージバーに変更
                use_p_yellow = pDamageOrange
            }else{
                use_p_yellow = pDamageYellow
            }
            canvas.drawRect(                                                                // 最小乱数ダメージバー         ダメージ範囲(黄色)
                p.damage_bar_x_begin                                ,
                p.damage_bar_y_begin                + p.ys [13][j] .toFloat(),
                p.damage_bar_x_begin + p.damage_bar_width * damageYellowPars[j],
                p.damage_bar_y_begin + p.ys [13][j] .toFloat() + p.damage_bar_height,
                use_p_yellow
            );
            canvas.drawRect(                                                                // 最大乱数ダメージバー         ダメージ範囲(明るい緑)
                p.damage_bar_x_begin                                ,
                p.damage_bar_y_begin                + p.ys [13][j] .toFloat(),
                p.damage_bar_x_begin + p.damage_bar_width * damageGreenPars[j] ,
                p.damage_bar_y_begin + p.ys [13][j] .toFloat() + p.damage_bar_height,
                pDamageGreen
            );

            j++
        }
        // Called after the bars, so whatever it draws appears on top of them; it is passed the row
        // count of 12 and true.
        makeMoveColor0_11(
            canvas,
            damageResult12,
            12,
                true
        );
    }
}
