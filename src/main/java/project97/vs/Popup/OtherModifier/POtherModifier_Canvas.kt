/*
 * Draws the highlight layer of a popup for miscellaneous damage modifiers. The layer has two thin
 * border rules, two status-ailment choice tracks, and one filled shape for each modifier that is
 * switched on. setDesign stores the shared damage parameters in dP, colours the four paints and
 * asks for a redraw. onDraw then reads dP.om each time the view is drawn. Per-side flags put MY on
 * the left and mirror VS on the right, while single field-wide flags take the middle cell of the
 * row.
 */
package project97.vs.Popup.OtherModifier

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import project97.vs.Activity.CanvasBase
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eAura
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.eColor
import project97.vs.Data.eType

class POtherModifier_Canvas(context: Context) : CanvasBase(context) {
    private val pBorder = Paint()
    private val p_ChoiceBase = Paint()
    private val p_Choice = Paint()
    private val p_ButtonON = Paint()
    /**
     * This is a fresh DamageParameter until setDesign swaps in the object held by Globals, after
     * which changes made through that object show on the next redraw.
     */
    var dP = DamageParameter()

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)

        // This is a reference assignment, not a copy, so dP and aG.damageParameter are the same
        // object.
        dP = aG.damageParameter

        pBorder.color = eColor.BUTTON_BORDER.getColorInt(design)
        p_Choice.color = eColor.CHOICE.getColorInt(design)
        p_ButtonON.color = eColor.INPUT_ON.getColorInt(design)
        p_ChoiceBase.color = eColor.CHOICE_BASE.getColorInt(design)
        // Only p_ChoiceBase is set here; the other paints keep the Paint defaults apart from their
        // colour.
        p_ChoiceBase.style = Paint.Style.FILL
        p_ChoiceBase.isAntiAlias = true

        // Requests a redraw so the new colours and parameters take effect.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        //全体枠
        canvas.drawRect((p.xs[8][0] + p.button_padding).toFloat(), (p.ys[13][6] - p.button_border * 1).toFloat(), (p.xs[8][8] - p.button_padding).toFloat(), (p.ys[13][6] + p.button_border * 0).toFloat(), pBorder)
        // Both rules are button_border tall and inset by button_padding from p.xs[8][0] and
        // p.xs[8][8]. The first ends at p.ys[13][6] and this one at p.ys[13][12]; the "* 0" terms
        // add nothing.
        canvas.drawRect((p.xs[8][0] + p.button_padding).toFloat(), (p.ys[13][12] - p.button_border).toFloat(), (p.xs[8][8] - p.button_padding).toFloat(), (p.ys[13][12] - p.button_border * 0).toFloat(), pBorder)
        //ステータス異常選択部
        makeRadius(canvas, p.xs[10][0], p.xs[10][5], p.ys[13][5], p_ChoiceBase)
        // The two tracks meet at p.xs[10][5]: positions 0 to 5 form the MY track and 5 to 10 the
        // VS track.
        makeRadius(canvas, p.xs[10][5], p.xs[10][10], p.ys[13][5], p_ChoiceBase)
        //ステータス異常選択
        makeRadius(canvas, p.xs[10][4 - dP.om.statusAliment[eMyOrVs.MY.no].no], p.xs[10][5 - dP.om.statusAliment[eMyOrVs.MY.no].no], p.ys[13][5], p_Choice)
        // The selected cell is offset from the split by the ailment's no: MY counts leftward and
        // VS rightward. For example, no = 0 puts MY at p.xs[10][4..5] and VS at [5..6], while no =
        // 4 reaches the outer cells [0..1] and [9..10].
        makeRadius(canvas, p.xs[10][5 + dP.om.statusAliment[eMyOrVs.VS.no].no], p.xs[10][6 + dP.om.statusAliment[eMyOrVs.VS.no].no], p.ys[13][5], p_Choice)
        //チャージ
        if (dP.om.charge[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][1], p_ButtonON) }
        // Charge uses the outer cells of row 1: p.xs[5][0..1] for MY and [4..5] for VS.
        if (dP.om.charge[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][1], p_ButtonON) }
        //わざわい
        if (dP.om.ruinAbility[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][1], p.xs[2][1], p.ys[13][1], p_ButtonON) }
        // Ruin mixes two tables, so the MY and VS shapes meet at p.xs[2][1] and fill the span
        // between the charge cells.
        if (dP.om.ruinAbility[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[2][1], p.xs[5][4], p.ys[13][1], p_ButtonON) }
        //ハロウィン
        if (dP.om.trick_or_treat[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][2], p_ButtonON) }
        if (dP.om.trick_or_treat[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][2], p_ButtonON) }
        //もりののろい
        if (dP.om.forests_curse[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][1], p.xs[5][2], p.ys[13][2], p_ButtonON) }
        // Forest's curse takes the inner cells [1..2] and [3..4], leaving [2..3] for the single
        // wonder_room flag.
        if (dP.om.forests_curse[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][3], p.xs[5][4], p.ys[13][2], p_ButtonON) }
        //ワンダールーム
        if (dP.om.wonder_room) { makeRadius(canvas, p.xs[5][2], p.xs[5][3], p.ys[13][2], p_ButtonON) }
        //タールショット
        if (dP.om.tar_shot[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][3], p_ButtonON) }
        // Row 3 follows the same pattern: tar shot takes the outer cells, type change the inner
        // ones and water sport the middle.
        if (dP.om.tar_shot[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][3], p_ButtonON) }
        //タイプ変化
        if (dP.om.type_1_2_Changes[eMyOrVs.MY.no][0] != eType.NONE) { makeRectInput(canvas, p.xs[5][1].toFloat(), p.xs[5][2], p.ys[13][3].toFloat(), p.ys[13][4], p_ButtonON) }
        // Type change draws with makeRectInput over rows p.ys[13][3] to [4], and its highlight
        // depends on slot 0 alone.
        if (dP.om.type_1_2_Changes[eMyOrVs.VS.no][0] != eType.NONE) { makeRectInput(canvas, p.xs[5][3].toFloat(), p.xs[5][4], p.ys[13][3].toFloat(), p.ys[13][4], p_ButtonON) }
        //みずあそび
        if (dP.om.water_sport) { makeRadius(canvas, p.xs[5][2], p.xs[5][3], p.ys[13][3], p_ButtonON) }
        //まもる
        if (dP.om.protect[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][4], p_ButtonON) }
        if (dP.om.protect[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][4], p_ButtonON) }
        //てだすけ
        if (dP.om.helping_hand[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][1], p.xs[5][2], p.ys[13][4], p_ButtonON) }
        // Row 4 holds protect (outer), helping hand (inner) and mud sport (middle).
        if (dP.om.helping_hand[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][3], p.xs[5][4], p.ys[13][4], p_ButtonON) }
        //どろあそび
        if (dP.om.mud_sport) { makeRadius(canvas, p.xs[5][2], p.xs[5][3], p.ys[13][4], p_ButtonON) }
        //フラワーギフト
        if (dP.om.flower_gift[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][7], p_ButtonON) }
        if (dP.om.flower_gift[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][7], p_ButtonON) }
        // フレンドガード
        if (dP.om.friend_guard[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][1], p.xs[5][2], p.ys[13][7], p_ButtonON) }
        // Row 7 holds flower gift (outer) and friend guard (inner), and the aura check draws a
        // rect in the middle whenever aura is not NONE.
        if (dP.om.friend_guard[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][3], p.xs[5][4], p.ys[13][7], p_ButtonON) }
        //オーラ
        if (dP.om.aura != eAura.NONE) { makeRectInput(canvas, p.xs[5][2].toFloat(), p.xs[5][3], p.ys[13][7].toFloat(), p.ys[13][8], p_ButtonON) }
        //リフレクター
        if (dP.om.reflect[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][8], p_ButtonON) }
        if (dP.om.reflect[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][8], p_ButtonON) }
        //ひかりのかべ
        if (dP.om.lightScreen[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][1], p.xs[5][2], p.ys[13][8], p_ButtonON) }
        // Row 8 holds reflect (outer), light screen (inner) and gravity (middle).
        if (dP.om.lightScreen[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][3], p.xs[5][4], p.ys[13][8], p_ButtonON) }
        //じゅうりょく
        if (dP.om.gravity) { makeRadius(canvas, p.xs[5][2], p.xs[5][3], p.ys[13][8], p_ButtonON) }
        //はがねのせいしん
        if (dP.om.steely_spirit[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][0], p.xs[5][1], p.ys[13][9], p_ButtonON) }
        if (dP.om.steely_spirit[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][4], p.xs[5][5], p.ys[13][9], p_ButtonON) }
        //パワースポット
        if (dP.om.power_spot[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[5][1], p.xs[5][2], p.ys[13][9], p_ButtonON) }
        // Row 9 holds steely spirit (outer), power spot (inner) and the ion_doluge flag (middle).
        if (dP.om.power_spot[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[5][3], p.xs[5][4], p.ys[13][9], p_ButtonON) }
        //プラズマシャワー
        if (dP.om.ion_doluge) { makeRadius(canvas, p.xs[5][2], p.xs[5][3], p.ys[13][9], p_ButtonON) }
        //おいかぜ
        if (dP.om.tailwind[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[4][0], p.xs[4][1], p.ys[13][10], p_ButtonON) }
        // Row 10 switches to the p.xs[4] table: tailwind uses [0..1] for MY and [3..4] for VS.
        if (dP.om.tailwind[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[4][3], p.xs[4][4], p.ys[13][10], p_ButtonON) }
        //しつげん
        if (dP.om.marsh[eMyOrVs.MY.no] == true) { makeRadius(canvas, p.xs[4][1], p.xs[4][2], p.ys[13][10], p_ButtonON) }
        // Marsh takes [1..2] and [2..3], meeting at p.xs[4][2], so row 10 has no middle field-wide
        // cell.
        if (dP.om.marsh[eMyOrVs.VS.no] == true) { makeRadius(canvas, p.xs[4][2], p.xs[4][3], p.ys[13][10], p_ButtonON) }
    }
}
