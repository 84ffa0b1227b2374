/*
 * Draws the battle result popup's fixed picture: two rounded frames, divider bars, highlight bars
 * for the rule and win/draw/lose choices, and type buttons for each side's pool and starting
 * members. setDesign sets the paint colors from the design, setResult stores the result row and
 * the per-slot type lists, and onDraw reads them, so setResult must run before the first draw.
 * Every position comes from the grid tables in p, and the lower block is shifted down by
 * p.ySizes[26].
 */
package project97.vs.Popup.BattleResult

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import java.util.ArrayList

import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.eColor
import project97.vs.Data.eType
import project97.vs.Data.getColorInt

class PBattleResult_Canvas(context: Context): CanvasBase(context){
    /**
     * Result row as strings, indexed by eResult; a member slot holding "0" counts as empty.
     */
    var nowResultData = ArrayList<String>()
    /**
     * Types per side, indexed [eMyOrVs][pool slot 0..5][first or second type].
     */
    var type_1_2_Finals = ArrayList<ArrayList<ArrayList<eType>>>()
    /**
     * Same layout for the four starting/back-seat slots, [eMyOrVs][0..3][type].
     */
    var startingBackSeat_type_1_2_Finals_0_3 = ArrayList<ArrayList<ArrayList<eType>>>()

    /**
     * Outline paint for both frames; it is the only paint given a stroke style, so the others
     * fill.
     */
    private val pPB_Rect = Paint()
    private val pPB_Border = Paint()
    private val pPB_Choice = Paint()
    private val p_ChoiceBase = Paint()
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)

        pPB_Rect.color = getColorInt(eColor.BUTTON_BORDER, design)
        pPB_Border.color = getColorInt(eColor.BUTTON_BORDER, design)
        pPB_Choice.color = getColorInt(eColor.CHOICE, design)
        p_ChoiceBase.color = getColorInt(eColor.CHOICE_BASE, design)

        pPB_Rect.strokeWidth = p.button_border.toFloat()
        pPB_Rect.style = Paint.Style.STROKE

        // Redraw so the new colors take effect.
        super.invalidate()
    }
    fun setResult (
        aNowResultData: ArrayList<String>,
        aType_1_2_Finals: ArrayList<ArrayList<ArrayList<eType>>>,
        aStartingBackSeat_type_1_2_Finals_0_3: ArrayList<ArrayList<ArrayList<eType>>>
    ){
        // Stored as given; onDraw indexes into these, so they must have the shapes described on
        // the fields.
        nowResultData = aNowResultData
        type_1_2_Finals = aType_1_2_Finals
        startingBackSeat_type_1_2_Finals_0_3 = aStartingBackSeat_type_1_2_Finals_0_3
    }

    override fun onDraw(canvas: Canvas) {
        // Frame edges are inset by button_border so the outline stays inside its grid cells.
        pPB_Rect.isAntiAlias = true

        //長方形 - my
        canvas.drawRoundRect(
            RectF(
                p.xs[8][0].toFloat() + p.button_border,
                p.ys[13][2].toFloat() + p.button_border,
                p.xs[8][8].toFloat() - p.button_border,
                p.ys[13][6].toFloat() - p.button_border
            ), p.button_radius_Bg.toFloat(), p.button_radius_Bg.toFloat(), pPB_Rect
        )
        //長方形 - vs
        canvas.drawRoundRect(
            RectF(
                p.xs[8][0].toFloat() + p.button_border,
                p.ys[13][6].toFloat() + p.ySizes[26] + p.button_border,
                p.xs[8][8].toFloat() - p.button_border,
                p.ys[13][9].toFloat() + p.ySizes[26] - p.button_border
            ), p.button_radius_Bg.toFloat(), p.button_radius_Bg.toFloat(), pPB_Rect
        )
        //横線
        canvas.drawRect(
            (p.xs[2][0] + p.button_padding).toFloat(),
            (p.ys[13][3] - p.button_padding + p.button_border * 1).toFloat(),
            (p.xs[2][1] - p.button_padding).toFloat(),
            (p.ys[13][3] - p.button_padding + p.button_border * 2).toFloat(),
            pPB_Border
        )
        // Second divider segment on the same band, over columns 1..2 of the two-column grid; each
        // bar is button_border thick, running from one to two borders below ys[13][3] minus
        // padding.
        canvas.drawRect(
            (p.xs[2][1] + p.button_padding).toFloat(),
            (p.ys[13][3] - p.button_padding + p.button_border * 1).toFloat(),
            (p.xs[2][2] - p.button_padding).toFloat(),
            (p.ys[13][3] - p.button_padding + p.button_border * 2).toFloat(),
            pPB_Border
        )

        //横線 1
        canvas.drawRect(
            (p.xs[5][0] + p.button_padding).toFloat(),
            (p.ys[13][7] + p.ySizes[26] - p.button_padding + p.button_border * 1).toFloat(),
            (p.xs[5][2] - p.button_padding).toFloat(),
            (p.ys[13][7] + p.ySizes[26] - p.button_padding + p.button_border * 2).toFloat(),
            pPB_Border
        )
        // Right divider under the win/draw/lose area, spanning xs[5][2]..xs[5][5].
        canvas.drawRect(
            (p.xs[5][2] + p.button_padding).toFloat(),
            (p.ys[13][7] + p.ySizes[26] - p.button_padding + p.button_border * 1).toFloat(),
            (p.xs[5][5] - p.button_padding).toFloat(),
            (p.ys[13][7] + p.ySizes[26] - p.button_padding + p.button_border * 2).toFloat(),
            pPB_Border
        )
        ///--選択--//
        //1-2rule
        this.makeRadius(canvas, p.xs[5][0].toFloat(), p.xs[5][2].toFloat(), p.ys[13][6] + p.ySizes[26], p_ChoiceBase)
        // Rule highlight: 0 for single (any value but DOUBLE), 1 for double; e.g. DOUBLE fills
        // xs[5][1]..xs[5][2] over the base bar.
        var ruleNo = 0
        if (nowResultData[eResult.RULE.no] == eSingleDouble.DOUBLE.string)ruleNo = 1
        this.makeRadius(canvas, p.xs[5][ruleNo].toFloat(), p.xs[5][ruleNo+1].toFloat(),
            p.ys[13][6] + p.ySizes[26],  pPB_Choice)
        //win,dra,lose
        this.makeRadius(canvas, p.xs[5][2].toFloat(), p.xs[5][5].toFloat(), p.ys[13][6] + p.ySizes[26], p_ChoiceBase)
        // Default 2 means win; DRAW gives 3 and LOSE 4, so LOSE highlights xs[5][4]..xs[5][5], the
        // last of the three segments under the base.
        var wdlNo = 2
        if (nowResultData[eResult.WIN_DRAW_LOSE.no] == eWinDrawLose.DRAW.string)wdlNo = 3
        if (nowResultData[eResult.WIN_DRAW_LOSE.no] == eWinDrawLose.LOSE.string)wdlNo = 4
        this.makeRadius(canvas, p.xs[5][wdlNo].toFloat(), p.xs[5][wdlNo+1].toFloat(),
            p.ys[13][6] + p.ySizes[26], pPB_Choice)
        //--池--//
        var battleSideXHalf = arrayOf(0, 2, 0, 2, 0, 2)
        var battleSideXEnd = arrayOf(4, 6, 4, 6, 4, 6)
        var battleSideY = arrayOf(3, 3, 4, 4, 5, 5)
        // Six pool slots, two per row: slot i goes to column 0 or 2 (own side) or 4 or 6
        // (opponent) of the eight-column grid, on rows 3..5; e.g. i=3 draws at xs[8][2] and
        // xs[8][6] on row 4.
        for (i in 0..5){
            // A slot holding "0" is skipped; this relies on MY_POKE1 and VS_POKE1 each starting
            // six consecutive eResult positions.
            if (nowResultData[eResult.MY_POKE1.no +i] != "0")
                makePokemonButton(canvas,
                    p.xs[8][battleSideXHalf[i]].toFloat(),
                    p.ys[13][battleSideY[i]].toFloat(),
                    type_1_2_Finals [eMyOrVs.MY.no][i][0],
                    type_1_2_Finals [eMyOrVs.MY.no][i][1],
                    eType.NONE
                )

            if (nowResultData[eResult.VS_POKE1.no +i] != "0")
                makePokemonButton(canvas,
                    p.xs[8][battleSideXEnd[i]].toFloat(),
                    p.ys[13][battleSideY[i]].toFloat(),
                    type_1_2_Finals [eMyOrVs.VS.no][i][0],
                    type_1_2_Finals [eMyOrVs.VS.no][i][1],
                    eType.NONE
                )
        }
        //--先後--//
        battleSideXHalf = arrayOf(0, 2, 0, 2)
        battleSideXEnd = arrayOf(4, 6, 4, 6)
        battleSideY = arrayOf(7, 7, 8, 8)
        // Four starting slots on rows 7 and 8, shifted by ySizes[26] like the opponent frame, with
        // the same column pattern as the pool.
        for (i in 0..3){
            if (nowResultData[eResult.MY_STARTING1.no +i] != "0")
                makePokemonButton(canvas,
                    p.xs[8][battleSideXHalf[i]].toFloat(),
                    (p.ys[13][battleSideY[i]] + p.ySizes[26]).toFloat(),
                    startingBackSeat_type_1_2_Finals_0_3 [eMyOrVs.MY.no][i][0],
                    startingBackSeat_type_1_2_Finals_0_3 [eMyOrVs.MY.no][i][1],
                    eType.NONE
                )
            if (nowResultData[eResult.VS_STARTING1.no +i] != "0")
                makePokemonButton(canvas,
                    p.xs[8][battleSideXEnd[i]].toFloat(),
                    (p.ys[13][battleSideY[i]] + p.ySizes[26]).toFloat(),
                    startingBackSeat_type_1_2_Finals_0_3 [eMyOrVs.VS.no][i][0],
                    startingBackSeat_type_1_2_Finals_0_3 [eMyOrVs.VS.no][i][1],
                    eType.NONE
                )
        }
    }
}
