/*
 * Draws the analysis popup's choice panel on top of CanvasBase from the fields of an
 * AnalysisParameter. onDraw first lays thin border strips along rows of p.ys[13]. Then, for each
 * choice group, it draws a base shape with p_ChoiceBase and over it a highlight with p_Choice,
 * whose columns are chosen from the group's current enum value. It finishes with one Pokémon
 * button per side, drawn with the final types stored in the parameter. setDesign loads the three
 * paint colours and asks for a redraw, while setAnalysis only swaps the parameter object that
 * later draws read.
 */
package project97.vs.Popup.Analysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import project97.vs.Activity.CanvasBase
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.eType
import project97.vs.Data.getColorInt

class PAnalysis_Canvas : CanvasBase {

    constructor(context: Context) : super(context)

    /**
     * Starts as a default instance of its own until setAnalysis supplies another. onDraw reads its
     * fields on every pass.
     */
    var aP = AnalysisParameter()
    private val pBorder = Paint()
    private val p_ChoiceBase = Paint()
    private val p_Choice = Paint()

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
        //ボタン選択肢枠線色
        this.pBorder.setColor(getColorInt(eColor.BUTTON_BORDER, this.design))
        //選択肢の色
        this.p_Choice.setColor(getColorInt(eColor.CHOICE, this.design))
        //選択肢の選択肢の色
        this.p_ChoiceBase.setColor(getColorInt(eColor.CHOICE_BASE, this.design))
        // Only the base paint is set to filled and anti-aliased; the other two keep the Paint
        // defaults.
        this.p_ChoiceBase.setStyle(Paint.Style.FILL)
        this.p_ChoiceBase.setAntiAlias(true)
        // Requests a redraw so that the new colours appear.
        this.invalidate()
    }

    /**
     * Replaces the reference only and does not invalidate, so the change shows on the next draw.
     */
    fun setAnalysis(aAp: AnalysisParameter) {
        this.aP = aAp
    }

    override fun onDraw(canvas: Canvas) {

        //選択肢の枠線の描画
        for (i in arrayListOf(1, 2, 3, 4, 5, 6, 7)) {
            // Each strip is button_border high, with its bottom on row y p.ys[13][i]; the
            // button_border * 0 term adds nothing. It spans p.xs[8][0] to p.xs[8][8], inset by
            // button_padding on both sides.
            canvas.drawRect(
                    this.p.xs.get(8).get(0).toFloat()
                            + this.p.button_padding,
                    -this.p.button_border
                            + this.p.ys.get(13).get(i).toFloat(),
                    this.p.xs.get(8).get(8).toFloat()
                            - this.p.button_padding,
                    +this.p.button_border * 0
                            + this.p.ys.get(13).get(i).toFloat(), this.pBorder
            );
        }
        // The next two strips have the same shape, moved below row 7 by three and four times
        // ySize_status.
        canvas.drawRect(//自分の仕様ポケモン枠線
                this.p.xs.get(8).get(0).toFloat()
                        + this.p.button_padding,
                -this.p.button_border
                        + this.p.ys.get(13).get(7).toFloat()
                        + this.p.ySize_status * 3,
                this.p.xs.get(8).get(8).toFloat()
                        - this.p.button_padding,
                +this.p.button_border * 0
                        + this.p.ys.get(13).get(7).toFloat() + this.p.ySize_status * 3, this.pBorder
        );
        canvas.drawRect(//相手の使用ポケモン枠線
                this.p.xs.get(8).get(0).toFloat()
                        + this.p.button_padding,
                -this.p.button_border
                        + this.p.ys.get(13).get(7).toFloat() + this.p.ySize_status * 4,
                this.p.xs.get(8).get(8).toFloat()
                        - this.p.button_padding,
                +this.p.button_border * 0 + this.p.ys.get(13).get(7).toFloat() + this.p.ySize_status * 4, this.pBorder
        );
        //選択肢の選択肢の描画
        run {
            // Each group draws its base first and its highlight second, so the highlight lands on
            // top. Because index is 0 for the base call, its span is fixed at p.xs[4][1] to
            // p.xs[4][4].
            var index = 0
            makeRadius(canvas, this.p.xs.get(4).get(1+index).toFloat(),//対象選択肢
                    this.p.xs.get(4).get(4+index).toFloat(),
                    this.p.ys.get(13).get(0+index).toFloat(), this.p_ChoiceBase)
            index = 0
            // MY_SAME picks slot 2, VS_SAME slot 3, and any other subject slot 1. The highlight
            // spans p.xs[4][index] to p.xs[4][index + 1], so the three slots together cover the
            // base span.
            index = if (this.aP.subject == eSubjectAnalysis.MY_SAME) 2 else if (this.aP.subject == eSubjectAnalysis.VS_SAME) 3 else index + 1
            makeRadius(canvas, this.p.xs.get(4).get(index).toFloat(),//対象選択肢
                    this.p.xs.get(4).get(index + 1).toFloat(),
                    this.p.ys.get(13).get(0).toFloat(), this.p_Choice)
        }
        run {
            var index = 0
            makeRadius(canvas, this.p.xs.get(8).get(1).toFloat(),//自分の選択肢
                    this.p.xs.get(8).get(4).toFloat(),
                    this.p.ys.get(13).get(1).toFloat(), this.p_ChoiceBase)
            index = 0
            // CHOICE maps to slot 2, STARTING to slot 3, and any other value to slot 1, using
            // p.xs[8] columns 1 to 4 on row 1.
            index = if (this.aP.mySame == eSameAnalysis.CHOICE) 2 else if (this.aP.mySame == eSameAnalysis.STARTING) 3 else index + 1
            makeRadius(canvas, this.p.xs.get(8).get(index).toFloat(),//自分の選択肢
                    this.p.xs.get(8).get(index + 1).toFloat(),
                    this.p.ys.get(13).get(1).toFloat(), this.p_Choice)
        }
        run {
            var index = 0
            makeRadius(canvas, this.p.xs.get(8).get(1).toFloat(),//相手の選択肢
                    this.p.xs.get(8).get(4).toFloat(),
                    this.p.ys.get(13).get(2).toFloat(), this.p_ChoiceBase)
            index = 0
            // Same mapping as mySame, drawn on row 2.
            index = if (this.aP.vsSame == eSameAnalysis.CHOICE) 2 else if (this.aP.vsSame == eSameAnalysis.STARTING) 3 else index + 1
            makeRadius(canvas, this.p.xs.get(8).get(index).toFloat(),//相手の選択肢
                    this.p.xs.get(8).get(index + 1).toFloat(),
                    this.p.ys.get(13).get(2).toFloat(), this.p_Choice)
        }
        run {
            var index = 0
            makeRadius(canvas, this.p.xs.get(4).get(1+index).toFloat(),//ルール選択肢
                    this.p.xs.get(4).get(4+index).toFloat(),
                    this.p.ys.get(13).get(3+index).toFloat(), this.p_ChoiceBase)
            index = 0
            // SINGLE is slot 2, DOUBLE slot 3, and anything else, such as ALL, slot 1.
            index = if (this.aP.rule == eRuleAnalysis.SINGLE) 2 else if (this.aP.rule == eRuleAnalysis.DOUBLE) 3 else index + 1
            makeRadius(canvas, this.p.xs.get(4).get(index).toFloat(),//ルール選択肢
                    this.p.xs.get(4).get(index + 1).toFloat(),
                    this.p.ys.get(13).get(3).toFloat(), this.p_Choice)
        }
        run {
            var index = 0
            makeRadius(canvas, this.p.xs.get(16).get(4+index).toFloat(),//パーティナンバー選択肢
                    this.p.xs.get(16).get(16+index).toFloat(),
                    this.p.ys.get(13).get(4+index).toFloat(), this.p_ChoiceBase)
            index = 0
            // TEAM_1 to TEAM_6 give 1 to 6 and any other value gives 0, so ALL sits at the start
            // of the row.
            index = if (this.aP.team == eTeamNoAnalysis.TEAM_1) 1 else if (this.aP.team == eTeamNoAnalysis.TEAM_2) 2 else if (this.aP.team == eTeamNoAnalysis.TEAM_3) 3 else if (this.aP.team == eTeamNoAnalysis.TEAM_4) 4 else if (this.aP.team == eTeamNoAnalysis.TEAM_5) 5 else if (this.aP.team == eTeamNoAnalysis.TEAM_6) 6 else index + 0
            // The highlight starts at p.xs[4][1] and moves one step per team number. A step is one
            // sixth of p.xs[8][7] minus p.xs[8][2], and the highlight is p.xSizes[8] wide. For
            // example, TEAM_3 starts three steps along.
            makeRadius(canvas,
                    this.p.xs.get(4).get(1).toFloat() + index * ((this.p.xs.get(8).get(7) - this.p.xs.get(8).get(2)) / 6), //選択肢
                    this.p.xs.get(4).get(1).toFloat() + index * ((this.p.xs.get(8).get(7) - this.p.xs.get(8).get(2)) / 6) + this.p.xSizes.get(8),
                    this.p.ys.get(13).get(4).toFloat(), this.p_Choice)
        }
        run {
            var index = 0
            makeRadius(canvas, this.p.xs.get(16).get(4+index).toFloat(),//勝敗選択肢
                    this.p.xs.get(16).get(16+index).toFloat(),
                    this.p.ys.get(13).get(5+index).toFloat(), this.p_ChoiceBase)
            index = 0
            // WIN is 2, DRAW 3, LOSE 4 and anything else 1. Each slot covers three p.xs[16]
            // columns, from 1 + 3*index to 4 + 3*index. So ALL gives columns 4 to 7, and LOSE
            // gives 13 to 16, whose right edge meets the base's right edge at p.xs[16][16].
            index = if (this.aP.winDrawLose == eWinDrawLoseAnalysis.WIN) 2 else if (this.aP.winDrawLose == eWinDrawLoseAnalysis.DRAW) 3 else if (this.aP.winDrawLose == eWinDrawLoseAnalysis.LOSE) 4 else index + 1
            makeRadius(canvas, this.p.xs.get(16).get(1 + index * 3).toFloat(),//勝敗選択肢
                    this.p.xs.get(16).get(4 + index * 3).toFloat(),
                    this.p.ys.get(13).get(5).toFloat(), this.p_Choice)
        }
        run {
            var index = 0
            // Draws at p.xs[4][2] on row 1 with the own side's two final types. These stay NONE
            // until setType_1_2_Final has run for the current address.
            makePokemonButton(canvas, this.p.xs.get(4).get(2+index).toFloat(), this.p.ys.get(13).get(1+index).toFloat(), this.aP.myType_1_2_Final[0], this.aP.myType_1_2_Final[1], eType.NONE)
        }
        run {
            var index = 0
            // Same button for the opponent, drawn on row 2.
            makePokemonButton(canvas, this.p.xs.get(4).get(2+index).toFloat(), this.p.ys.get(13).get(2+index).toFloat(), this.aP.vsType_1_2_Final[0], this.aP.vsType_1_2_Final[1], eType.NONE)
        }
    }

}
