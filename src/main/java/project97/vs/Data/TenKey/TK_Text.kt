/*
 * Creates three texts on the ten-key panel (move name, title, slash) and fills them according to
 * the current status and type. initBase creates them in a fixed order, and makeVSText records each
 * one's index in its TenKey_TextEnum entry. setLanguage uses those indexes to set the strings.
 * startTenKey stores the status, type and move number and unhides everything, but it does not
 * rebuild the strings; setLanguage reads the stored state whenever it runs.
 */
package project97.vs.Data.TenKey

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.Data.TenKey.eTenKeyStatus.*
import project97.vs.Data.TenKey.eTenKeyType.*

class TK_Text : ButtonTextBase() {
       var mETenKeyStatus = L
       var mETenKeyType = LV
    // Used only when the status is M, as the key passed to getMoveName.
    private var moveNo = "0"

    private fun makeVSText(aG:Globals, aC: Context, aETName:TenKey_TextEnum, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSText(aC, w, x, h, y, 17)
        // the text keeps the index it was created at, then the counter advances
        aETName.no = vsTextCount++
    }
    // The call order fixes each text's index: MOVE_NAME, then TITLE, then SLASH. addLayout runs
    // only after all three exist.
    override fun initBase(aFrameLayout: FrameLayout, aG:Globals, aC: Context, aD:String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        makeVSText(aG, aC, TenKey_TextEnum.MOVE_NAME ,p.xSizes[2].toInt(), p.xs[20][1].toInt() * -1, p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSText(aG, aC, TenKey_TextEnum.TITLE, p.xSizes[8].toInt(), p.xs[8][3].toInt(), p.ySizes[13].toInt(), p.ys[13][8].toInt())
        makeVSText(aG, aC, TenKey_TextEnum.SLASH,  p.xSizes[8].toInt(), p.xs[16][9].toInt(), p.ySizes[13].toInt(),    p.ys[13][8].toInt())
        addLayout(aFrameLayout)
    }
    override fun setLanguage(aG:Globals) {
        super.setLanguage(aG)
        val pLanguage = aG.getUserData(eUserData.LANGUAGE.string)
        var sTitle = ""
        var sMoveName = ""
        val sEmpty = ""
        // Every status except M sets a label followed by a space and clears the move name. M shows
        // only the move name. Any other status leaves both strings empty.
        when (mETenKeyStatus) {
            L -> {
                sTitle = getTextString(eText.LEVEL, pLanguage) + " "
                sMoveName = sEmpty
            }
            M -> {
                sMoveName = aG.getMoveName(pLanguage, moveNo)
                sTitle = sEmpty
            }
            H -> {
                sTitle = getTextString(eText.HP, pLanguage) + " "
                sMoveName = sEmpty
            }
            A -> {
                sTitle = getTextString(eText.ATK, pLanguage) + " "
                sMoveName = sEmpty
            }
            B -> {
                sTitle = getTextString(eText.DEF, pLanguage) + " "
                sMoveName = sEmpty
            }
            C -> {
                sTitle = getTextString(eText.SPATK, pLanguage) + " "
                sMoveName = sEmpty
            }
            D -> {
                sTitle = getTextString(eText.SPDEF, pLanguage) + " "
                sMoveName = sEmpty
            }
            S -> {
                sTitle = getTextString(eText.SPEED, pLanguage) + " "
                sMoveName = sEmpty
            }
            else -> {}
        }
        // The MOVE types append POW on the same line, the value types append their label after a
        // line break, and LV appends the NONE text. For example, H with BV gives the HP text, a
        // space, a newline, then the BV text.
        when (mETenKeyType) {
            MOVE_1 -> sTitle += getTextString(eText.POW, pLanguage)
            MOVE_3 -> sTitle += getTextString(eText.POW, pLanguage)
            MOVE_4 -> sTitle += getTextString(eText.POW, pLanguage)
            BV -> sTitle += "\n" + getTextString(eText.BV, pLanguage)
            IV -> sTitle += "\n" + getTextString(eText.IV, pLanguage)
            EV -> sTitle += "\n" + getTextString(eText.EV, pLanguage)
            SV -> sTitle += "\n" + getTextString(eText.SV, pLanguage)
            TWO_SV -> sTitle += "\n" + getTextString(eText.SV, pLanguage)
            LV -> sTitle += getTextString(eText.NONE, pLanguage)
            else -> {}
        }
        var sSlash = ""
        // The slash shows only for TWO_SV; every other type writes an empty string, which clears
        // any earlier slash.
        if (mETenKeyType == TWO_SV) sSlash = "/"

        // Relies on initBase having run first, so that each .no points at a created text.
        setTextsText(TenKey_TextEnum.MOVE_NAME.no, sMoveName)
        setTextsText(TenKey_TextEnum.TITLE.no, sTitle)
        setTextsText(TenKey_TextEnum.SLASH.no, sSlash)
    }

    // Only stores state and unhides; setLanguage must run afterward for the texts to match the new
    // status and type.
    fun startTenKey(aETenKeyStatus:eTenKeyStatus, aETenKeyType:eTenKeyType, aMoveNo:String) {
        mETenKeyStatus= aETenKeyStatus
        mETenKeyType  = aETenKeyType
        moveNo = aMoveNo
        setAllButtonsTextsHidden(false)
    }
}
