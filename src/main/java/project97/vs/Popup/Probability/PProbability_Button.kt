/*
 * Builds the popup's two back buttons, one at the top and one below the damage rows, and labels
 * both with the back text in the user's language. Each created button's index is written into its
 * enum constant, which setLanguage later uses to find it.
 */
package project97.vs.Popup.Probability

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class PProbability_Button : ButtonTextBase() {
    var damageValues = ArrayList<String>()

    // region Base
    private fun makeVSButton(aC: Context, aD: String, aEBName : PProbability_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        aEBName.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout : FrameLayout, aG : Globals, aC: Context, aD : String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        makeVSButton(aC, aD
            , PProbability_ButtonEnum.BACK
            , eBType.RECT
            , p.xSizes[1]
            , p.xs[1][0]
            , p.ySizes[13]
            , p.ys[13][0])

        // Counts the rows beyond the first, at eight values per row: 17 values give 16/8 = 2 extra
        // row heights under ys[13][6]. An empty list gives 0 because integer division truncates
        // toward zero.
        val yHeight = (damageValues.size - 1) / 8
        makeVSButton(aC, aD
            , PProbability_ButtonEnum.BACK_UNDER
            , eBType.RECT
            , p.xSizes[1]
            , p.xs[1][0]
            , p.ySizes[13]
            , p.ys[13][6] + p.ySizes[26] + p.ySizes[13] * yHeight
            )
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    /**
     * Must be called before initBase, which reads this list to place BACK_UNDER.
     */
    fun setDamage(aDamageValues : ArrayList<String>){
        damageValues = aDamageValues
    }

    override fun setDesign(aG : Globals) {
        super.setDesign(aG)
    }
    override fun setLanguage(aG : Globals){
        super.setLanguage(aG)
        val lang = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(PProbability_ButtonEnum.BACK.no, getTextString(eText.BACK, lang))
        setButtonsTouchArea(PProbability_ButtonEnum.BACK_UNDER.no, getTextString(eText.BACK, lang))
    }
    // endregion
}
