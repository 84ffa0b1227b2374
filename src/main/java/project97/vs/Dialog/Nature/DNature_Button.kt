/*
 * Builds the nature-selection dialog's buttons: a 5×5 grid of 25 natures plus two wide buttons on
 * the row below. Each button's number is taken from a running counter and written into its
 * DNature_ButtonEnum entry. setLanguage then uses that number to look up the label, so initBase
 * must run before setLanguage.
 */
package project97.vs.Dialog.Nature

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData

class DNature_Button : ButtonTextBase() {
    /**
     * This writes into the shared enum entry. The order of calls in initBase therefore fixes every
     * button's number, and the first 25 enum entries must follow the grid order.
     */
    private fun makeVSButton(aC : Context, aD :String, aEBName : DNature_ButtonEnum, aEBType : eBType, w: Int, x: Int, h: Int, y :Int) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x , h , y)
        // ボタン番号 = nature.txtのアドレス
        aEBName.no = vsButtonCount
        vsButtonCount++
    }
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC : Context, aD :String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // 性格25個：5個ずつ下がる能力が同じ（列 = ATK_DOWN～SPEED_DOWN）、その中の順番が上がる能力（行 = ATK_UP～SPEED_UP）
        for (i in 0..24) {
            // Column is i / 5 and row is i % 5 + 1. For example, i = 7 lands in column 1, row 3.
            // Row 6 is left for the two buttons below.
            makeVSButton(aC, aD, DNature_ButtonEnum.values()[i], eBType.RECT, p.xSize_nature_Dialog, p.xSizes[8] + p.xSize_nature_Dialog * (i / 5), p.ySizes[13], p.ys_no_adheight[13][i % 5 + 1])
        }
        makeVSButton(aC, aD, DNature_ButtonEnum.ATK_SPATK, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][6])
        makeVSButton(aC, aD, DNature_ButtonEnum.DEF_SPDEF, eBType.RECT, p.xSizes[2], p.xs[2][1], p.ySizes[13], p.ys_no_adheight[13][6])
        // The layout is added and listeners attached only after all 27 buttons exist.
        addLayout(aFrameLayout)
        buttonSetListener()
    }
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val language: String = aG.getUserData(eUserData.LANGUAGE.string)
        for (e in DNature_ButtonEnum.values()) {
            // e.no is both the button number and the key passed to getNatureName, so every label
            // depends on the numbering from initBase.
            setButtonsTouchArea(e.no, aG.getNatureName(language, e.no.toString()))
        }
    }
}
