/*
 * Builds the two centered labels of this popup and fills them with text in the user's chosen
 * language. makeVSText creates each label through the base class and stores its creation index in
 * the matching POtherModifier_TextEnum constant, and setLanguage later finds each label by that
 * stored number. initBase must therefore run before setLanguage, or both constants still hold
 * their initial 0 and point at the same label.
 */
package project97.vs.Popup.OtherModifier

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

///////////
//POPUP
//aETName	VSTextName
class POtherModifier_Text : ButtonTextBase()
{

    //------------------------------------------------------------------------------------------------------------------------
    //VSText関連
    //------------------------------------------------------------------------------------------------------------------------

    private fun makeVSText(aC: Context,
                           aETName: POtherModifier_TextEnum,
                           w: Int, x: Int, h: Int, y: Int)
    {
        // Combining the two centering flags with or centers the text both horizontally and
        // vertically.
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)

        //名前と番号を紐づけ
        aETName.no = vsTextCount++
    }

    //------------------------------------------------------------------------------------------------------------------------
    //基本処理
    //------------------------------------------------------------------------------------------------------------------------

    override fun initBase( aFrameLayout: FrameLayout,
                           aG: Globals,
                           aC: Context, aD: String)
    {

        super.initBase(aFrameLayout, aG, aC, aD)

        //-----------------
        //文字

        makeVSText(aC, POtherModifier_TextEnum.NOT_CHANGE_BY,
                p.xSizes[2],
                p.xs[4][1],
                p.ySizes[13], p.ys[13][6])

        //上の1つ
        makeVSText(aC, POtherModifier_TextEnum.ABOUT_HP_MODIFIER,
                p.xSizes[1],
                p.xs[1][0],
                p.ySizes[13], p.ys[13][11])

        addLayout(aFrameLayout)
    }

    //------------------------------------------------------------------------------------------------------------------------
    //日本語・英語処理
    //------------------------------------------------------------------------------------------------------------------------

    override fun setLanguage(aG: Globals)
    {
        super.setLanguage(aG)

        // The language setting is read once and passed to every getTextString call below, so it
        // decides which string each label receives.
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        // Both lookups depend on the numbers that initBase stored.
        setTextsText(POtherModifier_TextEnum.NOT_CHANGE_BY.no, getTextString(eText.NOT_CHANGE_BY, language))
        setTextsText(POtherModifier_TextEnum.ABOUT_HP_MODIFIER.no, getTextString(eText.ABOUT_HP_MODIFIER, language))
    }
}
