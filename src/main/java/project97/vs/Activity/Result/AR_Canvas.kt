/*
 * Draws the result screen: two rounded frames for my team and the opponent, thin divider bars,
 * highlights for the chosen single/double and win/draw/lose options, and a Pokémon button for each
 * filled pick and backup slot of both sides. setDesign copies the ResultParameter from Globals,
 * sets the paint colors and the frame stroke, then invalidates so onDraw runs again with that
 * data. Every position comes from the base class grid tables p.xs and p.ys, and the opponent frame
 * and the backup rows are pushed down by p.ySizes[26].
 */
package project97.vs.Activity.Result

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType
import project97.vs.Data.getColorInt

// 結果画面のキャンバス
class AR_Canvas( context: Context ) : CanvasBase( context ) {

    // 結果パラメータ
    private var rP = ResultParameter()
    // 枠
    private val pAR_Rect = Paint()
    // 線
    private val pAR_Border = Paint()
    // 選択
    private val pAR_Choice = Paint()
    // 選択の下地
    private val p_ChoiceBase = Paint()

    override fun setDesign(aG: Globals) {

        super.setDesign(aG)

        // Until this runs, onDraw reads the ResultParameter created when the field was set up, so
        // setDesign must run before the screen shows real results.
        rP = aG.resultParameter

        // 線の色設定
        pAR_Rect.color      = getColorInt( eColor.BUTTON_BORDER, design )
        // pAR_Border keeps the default FILL style, so the bars drawn with drawRect come out solid,
        // while pAR_Rect is switched to STROKE below.
        pAR_Border.color    = getColorInt( eColor.BUTTON_BORDER, design )
        pAR_Choice.color    = getColorInt( eColor.CHOICE, design )
        p_ChoiceBase.color  = getColorInt( eColor.CHOICE_BASE, design )

        // 線の太さを決定
        // 枠
        pAR_Rect.strokeWidth = p.button_border.toFloat()
        // With STROKE the team frames are outlines only, and onDraw insets each frame edge by
        // button_border so the stroke stays inside its grid box.
        pAR_Rect.style = Paint.Style.STROKE

        // 再描画
        invalidate()
    }

    /**
     * Order matters: each base highlight is drawn before its selected highlight so that the choice
     * paint covers part of the base.
     */
    override fun onDraw(canvas: Canvas) {


        // 枠の描画
        pAR_Rect.isAntiAlias = true
        // 自チーム枠
        canvas.drawRoundRect(
            RectF( (p.xs[8][0].toInt() + p.button_border).toFloat(), (p.ys[13][2].toInt() + p.button_border).toFloat(),
                (p.xs[8][8].toInt() - p.button_border).toFloat(), (p.ys[13][6].toInt() - p.button_border).toFloat() ),
            p.button_radius_Bg, p.button_radius_Bg, pAR_Rect)

        // 相手チーム枠
        canvas.drawRoundRect(
            RectF( (p.xs[8][0].toInt() + p.button_border).toFloat(), (p.ys[13][6].toInt() + p.ySizes[26].toInt() + p.button_border).toFloat(),
                (p.xs[8][8].toInt() - p.button_border).toFloat(), (p.ys[13][9].toInt() + p.ySizes[26].toInt() - p.button_border).toFloat() ),
            p.button_radius_Bg, p.button_radius_Bg, pAR_Rect)

        // 線
        canvas.drawRect(
            (p.xs[2][0].toInt() +  p.button_padding).toFloat(),
            (p.ys[13][3].toInt() +  p.button_border * 1 -  p.button_padding).toFloat(),
            (p.xs[2][1].toInt() -  p.button_padding).toFloat(),
            (p.ys[13][3].toInt() + p.button_border * 2 -  p.button_padding).toFloat(),
            pAR_Border
        )
        // Second upper bar; the split at p.xs[2][1] is padded on both sides, so the two bars are
        // separated by a gap of 2 * button_padding, and each bar is button_border tall.
        canvas.drawRect(
            (p.xs[2][1].toInt() + p.button_padding).toFloat(),
            (p.ys[13][3].toInt() +  p.button_border * 1 -  p.button_padding).toFloat(),
            (p.xs[2][2].toInt() -  p.button_padding).toFloat(),
            (p.ys[13][3].toInt() + p.button_border * 2 -  p.button_padding).toFloat(),
            pAR_Border
        )

        // The lower bars sit under grid row 7, shifted by p.ySizes[26] like the opponent frame,
        // and split at p.xs[5][2] between the two option groups.
        canvas.drawRect(
            (p.xs[5][0].toInt() +  p.button_padding).toFloat(),
            (p.ys[13][7].toInt() + p.ySizes[26].toInt() -  p.button_padding + p.button_border * 3 ).toFloat(),
            (p.xs[5][2].toInt() -  p.button_padding).toFloat(),
            (p.ys[13][7].toInt() + p.ySizes[26].toInt() -  p.button_padding + p.button_border * 4 ).toFloat(),
            pAR_Border
        )
        canvas.drawRect(
            (p.xs[5][2].toInt() +  p.button_padding).toFloat(),
            (p.ys[13][7].toInt() + p.ySizes[26].toInt() -  p.button_padding + p.button_border * 3 ).toFloat(),
            (p.xs[5][5].toInt() -  p.button_padding).toFloat(),
            (p.ys[13][7].toInt() + p.ySizes[26].toInt() -  p.button_padding + p.button_border * 4 ).toFloat(),
            pAR_Border
        )

        // The base covers columns 0 to 2 of the 5-column grid, the single/double group.
        makeRadius( canvas, p.xs[5][0].toInt().toFloat(), p.xs[5][2].toInt().toFloat(),
            p.ys[13][6].toInt() + p.ySizes[26].toInt(), p_ChoiceBase )

        // Any value other than DOUBLE highlights columns 0 to 1, and DOUBLE moves the highlight to
        // columns 1 to 2.
        var sDchoice = 0
        if( rP.singleDouble == eSingleDouble.DOUBLE ){
            sDchoice = 1
        }

        makeRadius( canvas, p.xs[5][sDchoice].toInt().toFloat(), p.xs[5][sDchoice + 1].toInt().toFloat(),
            p.ys[13][6].toInt() + p.ySizes[26].toInt(), pAR_Choice )

        // The base covers columns 2 to 5, the win/draw/lose group.
        makeRadius( canvas, p.xs[5][2].toInt().toFloat(), p.xs[5][5].toInt().toFloat(),
            p.ys[13][6].toInt() + p.ySizes[26].toInt(), p_ChoiceBase )

        // WIN or any other value highlights columns 2 to 3, DRAW 3 to 4 and LOSE 4 to 5; for LOSE
        // the highlight runs from p.xs[5][4] to p.xs[5][5].
        var winDrawLoseChoice = 2
        if( rP.winDrawLose == eWinDrawLose.DRAW ){
            winDrawLoseChoice = 3
        }
        if( rP.winDrawLose == eWinDrawLose.LOSE ){
            winDrawLoseChoice = 4
        }

        makeRadius( canvas, p.xs[5][winDrawLoseChoice].toInt().toFloat(), p.xs[5][winDrawLoseChoice + 1].toInt().toFloat(),
            p.ys[13][6].toInt() + p.ySizes[26].toInt(), pAR_Choice )


        // Slot i maps to two columns per row over rows 3 to 5: slot 3 goes to column 2 and row 4,
        // and for the opponent to column 6 on the same row.
        val myXs = arrayOf(0,2,0,2,0,2)
        val oPXs = arrayOf(4,6,4,6,4,6)
        val myYs = arrayOf(3,3,4,4,5,5)

        // 選出ポケモン
        for(i in 0 .. 5){
            // ポケモン画像と2つタイプを描写
            if( rP.pokeDexs_0_5[eMyOrVs.MY.no][i][ePokeDex.ADRESS.no] != "0"){
                // An address of "0" marks an empty slot, which gets no button; the third type is
                // always eType.NONE here.
                makePokemonButton(
                    canvas,
                    p.xs[8][myXs[i]].toInt().toFloat(),
                    p.ys[13][myYs[i]].toInt().toFloat(),
                    rP.type_1_2_Finals[eMyOrVs.MY.no][i][0],
                    rP.type_1_2_Finals[eMyOrVs.MY.no][i][1],
                    eType.NONE
                )
            }

            // ポケモン画像と2つタイプを描写
            if( rP.pokeDexs_0_5[eMyOrVs.VS.no][i][ePokeDex.ADRESS.no] != "0"){
                makePokemonButton(
                    canvas,
                    p.xs[8][oPXs[i]].toInt().toFloat(),
                    p.ys[13][myYs[i]].toInt().toFloat(),
                    rP.type_1_2_Finals[eMyOrVs.VS.no][i][0],
                    rP.type_1_2_Finals[eMyOrVs.VS.no][i][1],
                    eType.NONE
                )
            }
        }

        // 控えポケモン
        val myFXs = arrayOf(0,2,0,2)
        // Backup slots are laid out the same way but with four slots on rows 7 and 8, moved down
        // by p.ySizes[26] into the opponent frame area.
        val oPFXs = arrayOf(4,6,4,6)
        val myFYs = arrayOf(7,7,8,8)
        for(i in 0 .. 3){
            // ポケモン画像と2つタイプを描写
            if( rP.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][i] != "0"){
                makePokemonButton(
                    canvas,
                    p.xs[8][myFXs[i]].toInt().toFloat(),
                    p.ys[13][myFYs[i]].toInt().toFloat() + p.ySizes[26].toInt(),
                    rP.startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.MY.no][i][0],
                    rP.startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.MY.no][i][1],
                    eType.NONE
                )

            }
            // ポケモン画像と2つタイプを描写
            if( rP.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][i] != "0"){
                makePokemonButton(
                    canvas,
                    p.xs[8][oPFXs[i]].toInt().toFloat(),
                    p.ys[13][myFYs[i]].toInt().toFloat() + p.ySizes[26].toInt(),
                    rP.startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.VS.no][i][0],
                    rP.startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.VS.no][i][1],
                    eType.NONE
                )

            }
        }
    }
}
