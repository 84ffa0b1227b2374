/*
 * Draws a Pokémon status panel onto a canvas. setDesign takes the shared PokeManeParameter from
 * Globals, colours the paints from the current design and then requests a redraw. onDraw places
 * every shape on the grid coordinates held in p (xs, ys, ySizes) and reads the entry's fields from
 * pP.pokeRegi. The numeric ADRESS field picks which of two extra shapes is drawn. A tera-type box
 * appears only when the user's generation setting is SV.
 */
package project97.vs.Activity.PokeMane

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import project97.vs.Activity.CanvasBase
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getString_To_eType
import project97.vs.Data.eColor
import project97.vs.Data.eType
import project97.vs.R

class AP_Canvas(context: Context) : CanvasBase(context) {
    private var pokeDex = ArrayList<String>()
    private var pokeRegi = ArrayList<String>()
    /**
     * Replaced in setDesign by the instance held in Globals, so onDraw sees the same data as the
     * rest of the screen.
     */
    var pP: PokeManeParameter = PokeManeParameter()
    private val pStatusRect = Paint()
    private val pStatusBorder = Paint()
    private val p_ChoiceBase = Paint()
    private val pPokeType1 = Paint()
    private val pPokeType2 = Paint()
    private val pTeraType = Paint()
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
        pP = aG.pokeManeParameter
        pokeDex = pP.pokeDex
        pokeRegi = pP.pokeRegi

        // ************************************************************************************************ //
        // ******************************* Paint for Stroke ******************************* //
        // ************************************************************************************************ //
        pStatusRect.color = getColorInt(eColor.BUTTON_BORDER, design)
        // pStatusBorder keeps the default FILL style, so its thin rectangles below render as solid
        // bars exactly button_border high.
        pStatusBorder.color = getColorInt(eColor.BUTTON_BORDER, design)
        // Matches the inset used in onDraw, so the outline stays inside the view.
        pStatusRect.strokeWidth = p.button_border.toFloat()
        pStatusRect.style = Paint.Style.STROKE
        p_ChoiceBase.color = getColorInt(eColor.CHOICE_BASE, design)
        p_ChoiceBase.style = Paint.Style.FILL
        p_ChoiceBase.isAntiAlias = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        pStatusRect.isAntiAlias = true

        // Outer frame runs from column xs[4][0] to the full width and from row ys[13][4] to
        // ys[13][8], inset by one border width on every side.
        canvas.drawRoundRect(
            RectF(
                p.xs[4][0].toFloat() + p.button_border,
                p.ys[13][4].toFloat() + p.button_border,
                p.allWidth.toFloat() - p.button_border,
                p.ys[13][8].toFloat() - p.button_border
            ),
            p.button_radius_Bg, p.button_radius_Bg, pStatusRect
        )

        // Horizontal divider whose top is padding above ys[13][5] and whose height is one border
        // width.
        canvas.drawRect(
            p.xs[8][2].toFloat() + p.button_padding,
            p.ys[13][5].toFloat() - p.button_padding,
            p.xs[8][8].toFloat() - p.button_padding,
            p.ys[13][5].toFloat() - p.button_padding + p.button_border,
            pStatusBorder
        )
        // ADRESS is parsed with toInt, so a non-numeric value throws NumberFormatException. For
        // "1001" this line is drawn and the choice box below is skipped. For "1000" the reverse
        // happens.
        if (pP.pokeRegi[ePokeRegi.ADRESS.no].toInt() > 1000) {
            canvas.drawRect(
                p.xs[8][0].toFloat() + p.button_padding,
                p.ys[13][1].toFloat() + p.ySize_status * 3 / 4 - p.button_padding,
                p.xs[8][8].toFloat() - p.button_padding,
                p.ys[13][1].toFloat() + p.ySize_status * 3 / 4 - p.button_padding + p.button_border,
                pStatusBorder
            )
        }


        // ********************************* 名前と画像 ********************************** //
        makePokemonButton(
            canvas,
            p.xs[4][0].toFloat(),
            (p.ys[13][2] - p.ySizes[26] / 2).toFloat(),
            pP.type_1_2_Final[0],
            pP.type_1_2_Final[1],
            getString_To_eType(pP.pokeRegi[ePokeRegi.CIRCLE.no])
        )

        // Complement of the check above, so each draw adds exactly one of the two extras.
        if (pP.pokeRegi[ePokeRegi.ADRESS.no].toInt() <= 1000) {
            canvas.drawRect(
                (p.xs[4][3] + p.button_padding).toFloat(),
                (p.ys[13][2] + p.ySizes[26] / 2 - p.ySizes[14] / 2 + p.button_padding).toFloat(),
                (p.xs[4][4] - p.button_padding).toFloat(),
                (p.ys[13][2] + p.ySizes[26] / 2 + p.ySizes[14] / 2 - p.button_padding).toFloat(),
                p_ChoiceBase
            )
            // Underline along the bottom edge of the choice box, drawn after the fill so it sits
            // on top.
            canvas.drawRect(
                (p.xs[4][3] + p.button_padding).toFloat(),
                (p.ys[13][2] + p.ySizes[26] / 2 + p.ySizes[14] / 2 - p.button_padding - p.button_border).toFloat(),
                (p.xs[4][4] - p.button_padding).toFloat(),
                (p.ys[13][2] + p.ySizes[26] / 2 + p.ySizes[14] / 2 - p.button_padding).toFloat(),
                pStatusBorder
            )
        }
        // ********************************** テラタイプ *********************************** //
        val userData = g.getUserData(eUserData.GENERATION.string)
        // The colour comes from the type named in the CIRCLE field. It is set on every draw, even
        // when the generation check below skips the box.
        pTeraType.color = getColorInt(getString_To_eType(pP.pokeRegi[ePokeRegi.CIRCLE.no]).color, design)
        if (userData == eGeneration.SV.string) {
            makeRectInput(
                canvas,
                p.xs[8][0].toFloat(),
                p.xs[8][1],
                (p.ys[13][3] - p.ySizes[26] / 2).toFloat(),
                p.ys[13][4] - p.ySizes[26] / 2,
                pTeraType
            )
            // The stellar image covers the same rectangle as the tera box, so it must be drawn
            // after makeRectInput to stay visible.
            if (pP.pokeRegi[ePokeRegi.CIRCLE.no] == eType.STELLAR.noString) {
                makeStellarRect(
                    canvas,
                    p.xs[8][0].toFloat(),
                    p.xs[8][1],
                    (p.ys[13][3] - p.ySizes[26] / 2).toFloat(),
                    p.ys[13][4] - p.ySizes[26] / 2,
                    R.drawable.image_stellar_small_wcb
                )
            }
        }
    }
}
