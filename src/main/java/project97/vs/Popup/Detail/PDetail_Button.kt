/*
 * Builds and labels the detail popup's six buttons on top of ButtonTextBase. initBase places the
 * buttons and stores each one's index in PDetail_ButtonEnum. setLanguage then finds the buttons by
 * those indices to set their texts, including the copy texts stored by set_D12.
 */
package project97.vs.Popup.Detail

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class PDetail_Button: ButtonTextBase()
{
    /**
     * The post-increment gives each enum entry the count before this button and advances the count
     * for the next one. Enum entries are shared singletons, so a later initBase overwrites these
     * indices.
     */
    private fun makeVSButton(aC: Context, aD: String, aEBName: PDetail_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int)
    {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        aEBName.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String)
    {
        super.initBase(aFrameLayout, aG, aC, aD)

        // ADD1 and ADD2 share row 6 of the 13-row table at columns 1 and 3. PROBABILITY is four
        // column widths wide and two rows tall from row 7. COPY1, COPY2 and BACK take rows 9, 10
        // and 11.
        makeVSButton(aC, aD, PDetail_ButtonEnum.ADD1, eBType.RADIUS,
                p.xSizes[5], p.xs[5][1], p.ySizes[13], p.ys[13][6])
        makeVSButton(aC, aD, PDetail_ButtonEnum.ADD2, eBType.RADIUS,
                p.xSizes[5], p.xs[5][3], p.ySizes[13], p.ys[13][6])
        makeVSButton(aC, aD, PDetail_ButtonEnum.PROBABILITY, eBType.RECT,
                p.xSizes[5] * 4, p.xs[10][1], p.ySizes[13] *2, p.ys[13][7])
        makeVSButton(aC, aD, PDetail_ButtonEnum.COPY1, eBType.RECT,
                p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][9])
        makeVSButton(aC, aD, PDetail_ButtonEnum.COPY2, eBType.RECT,
                p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][10])
        makeVSButton(aC, aD, PDetail_ButtonEnum.BACK, eBType.RECT,
                p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][11])

        // This runs only after all six buttons exist, so every button is added and given a
        // listener.
        this.addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals)
    {
        super.setDesign(aG)
    }

    var copyText1  = ""; var copyText2  = ""
    fun set_D12(aCopyText1: String, aCopyText2: String)
    {
        copyText1 = aCopyText1; copyText2 = aCopyText2
    }

    override fun setLanguage(aG: Globals)
    {
        super.setLanguage(aG)
        val lan = aG.getUserData(eUserData.LANGUAGE.string)

        // Each ADD button shows ADD_DAMAGE when getAddD12Value_Count0 is true for its slot (0 or
        // 1) and ADD_RESET otherwise.
        var resetText = getTextString(eText.ADD_DAMAGE, lan)
        if (!aG.getAddD12Value_Count0(0) ) resetText = getTextString(eText.ADD_RESET, lan)
        setButtonsTouchArea(PDetail_ButtonEnum.ADD1.no, resetText)
        resetText = getTextString(eText.ADD_DAMAGE, lan)
        if (!aG.getAddD12Value_Count0(1) ) resetText = getTextString(eText.ADD_RESET, lan)
        setButtonsTouchArea(PDetail_ButtonEnum.ADD2.no, resetText)

        // The stored text goes on a second line under the caption, so set_D12 must run before this
        // for it to show.
        setButtonsTouchArea(PDetail_ButtonEnum.COPY1.no, getTextString(eText.TEXT_COPY, lan) + "\n" + copyText1)
        setButtonsTouchArea(PDetail_ButtonEnum.COPY2.no, getTextString(eText.TEXT_COPY, lan) + "\n" + copyText2)
        setButtonsTouchArea(PDetail_ButtonEnum.BACK.no, getTextString(eText.BACK, lan))
    }
}
