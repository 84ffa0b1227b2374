/*
 * Places ten centred labels for a nature grid: five stat-raise labels down the first column and
 * five stat-lower labels across the top row. initBase creates each label through the base
 * makeVSText and stores its running index in the matching DNature_TextEnum.no. setLanguage later
 * finds the labels by those indices, so it must follow initBase. Positions come from the base p
 * tables, using column set 8 and row set 13.
 */
package project97.vs.Dialog.Nature

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DNature_Text: ButtonTextBase() {
    private fun makeVSText( aC: Context, aETName: DNature_TextEnum, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSText( aC, w, x, h, y, Gravity.CENTER)
        // The post-increment stores the current count and then advances it, so calls in a row get
        // indices in a row, e.g. 0 then 1 if the count starts at 0. Enum entries are shared
        // singletons, so the latest initBase call's indices win.
        aETName.no = vsTextCount ++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase( aFrameLayout, aG, aC, aD)
        // Column counter for the minus labels.
        var i = 0
        //  Plus Texts: one per row, in the first column
        makeVSText( aC, DNature_TextEnum.ATK_UP,             p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys_no_adheight[13][1])
        makeVSText( aC, DNature_TextEnum.DEF_UP,             p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys_no_adheight[13][2])
        makeVSText( aC, DNature_TextEnum.SP_ATK_UP,          p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys_no_adheight[13][3])
        makeVSText( aC, DNature_TextEnum.SP_DEF_UP,          p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys_no_adheight[13][4])
        makeVSText( aC, DNature_TextEnum.SPEED_UP,           p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys_no_adheight[13][5])
        //  Minus Texts: one per column, in the top row
        makeVSText( aC, DNature_TextEnum.ATK_DOWN,           p.xSize_nature_Dialog,          p.xSizes[8] + p.xSize_nature_Dialog * i ++, p.ySizes[13], p.ys_no_adheight[13][0])
        makeVSText( aC, DNature_TextEnum.DEF_DOWN,           p.xSize_nature_Dialog,          p.xSizes[8] + p.xSize_nature_Dialog * i ++, p.ySizes[13], p.ys_no_adheight[13][0])
        makeVSText( aC, DNature_TextEnum.SP_ATK_DOWN,        p.xSize_nature_Dialog,          p.xSizes[8] + p.xSize_nature_Dialog * i ++, p.ySizes[13], p.ys_no_adheight[13][0])
        makeVSText( aC, DNature_TextEnum.SP_DEF_DOWN,        p.xSize_nature_Dialog,          p.xSizes[8] + p.xSize_nature_Dialog * i ++, p.ySizes[13], p.ys_no_adheight[13][0])
        makeVSText( aC, DNature_TextEnum.SPEED_DOWN,         p.xSize_nature_Dialog,          p.xSizes[8] + p.xSize_nature_Dialog * i ++, p.ySizes[13], p.ys_no_adheight[13][0])

        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // ---------------------해당 언어에 맞춰서 텍스트를 변경해야한다.--------------------
        val lLanguage = aG.getUserData(eUserData.LANGUAGE.string)

        // If initBase has not run, every no is still 0, and all ten strings go to the same index.
        setTextsText(DNature_TextEnum.ATK_UP.no,                getTextString(eText.ATK_UP, lLanguage))
        setTextsText(DNature_TextEnum.DEF_UP.no,                getTextString(eText.DEF_UP, lLanguage))
        setTextsText(DNature_TextEnum.SP_ATK_UP.no,             getTextString(eText.SPATK_UP, lLanguage))
        setTextsText(DNature_TextEnum.SP_DEF_UP.no,             getTextString(eText.SPDEF_UP, lLanguage))
        setTextsText(DNature_TextEnum.SPEED_UP.no,              getTextString(eText.SPD_UP, lLanguage))
        setTextsText(DNature_TextEnum.ATK_DOWN.no,              getTextString(eText.ATK_DOWN, lLanguage))
        setTextsText(DNature_TextEnum.DEF_DOWN.no,              getTextString(eText.DEF_DOWN, lLanguage))
        setTextsText(DNature_TextEnum.SP_ATK_DOWN.no,           getTextString(eText.SPATK_DOWN, lLanguage))
        setTextsText(DNature_TextEnum.SP_DEF_DOWN.no,           getTextString(eText.SPDEF_DOWN, lLanguage))
        setTextsText(DNature_TextEnum.SPEED_DOWN.no,            getTextString(eText.SPD_DOWN, lLanguage))
    }
}
