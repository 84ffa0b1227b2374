/*
 * Builds the popup's three rectangular buttons, sets their listeners and labels them in the chosen
 * language. makeVSButton registers each button under its enum constant's name, which
 * PPrivacyPolicy.clickEnd matches on. It also stores the creation index in the constant's no for
 * setLanguage to use. initBase therefore has to run before setLanguage.
 */
package project97.vs.Popup.PrivacyPolicy

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

//ボタン
//aEBName	VSButtonName
@Suppress("PropertyName")
class PPrivacyPolicy_Button : ButtonTextBase()
{
    //------------------------------------------------------------------------------------------------------------------------
    //VSButton関連
    //------------------------------------------------------------------------------------------------------------------------

    private fun makeVSButton(aC: Context, aD: String, aEBName: PPrivacyPolicy_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int)
    {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)

        //名前と番号を紐づけ
        aEBName.no = vsButtonCount++
    }

    //------------------------------------------------------------------------------------------------------------------------
    //基本処理
    //------------------------------------------------------------------------------------------------------------------------

    override fun initBase(aFrameLayout: FrameLayout,
                          aG: Globals,
                          aC: Context, aD: String)
    {

        super.initBase(aFrameLayout, aG, aC, aD)

        //------------------------------------------------------------------------------------------------------
        //ボタン

        makeVSButton(aC, aD,
                PPrivacyPolicy_ButtonEnum.GO_GOOGLE, eBType.RECT, p.xSizes[1] * 7/8,
                p.xs[16][1],
                p.ySizes[13], (p.ys[13][6]) + (p.ySizes[26]))

        makeVSButton(aC, aD,
                PPrivacyPolicy_ButtonEnum.GO_OZY, eBType.RECT, p.xSizes[1] * 7/8,
                p.xs[16][1],
                p.ySizes[13], p.ys[13][9])

        //下の奴
        makeVSButton(aC, aD,
                PPrivacyPolicy_ButtonEnum.BACK, eBType.RECT, p.xSizes[1] * 7/8,
                p.xs[16][1],
                p.ySizes[13], (p.ys[13][10]) + (p.ySizes[26]))

        addLayout(aFrameLayout)

        //ボタンにリスナーを設定する
        buttonSetListener()
    }

    /**
     * This override only delegates to the base class.
     */
    override fun setDesign(aG: Globals)
    {
        super.setDesign(aG)
    }

    //------------------------------------------------------------------------------------------------------------------------
    //日本語・英語処理
    //------------------------------------------------------------------------------------------------------------------------

    override fun setLanguage(aG: Globals)
    {
        super.setLanguage(aG)

        //以下ボタン
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        // The no of each constant, set in initBase, selects which button receives which localized
        // string.
        setButtonsTouchArea(PPrivacyPolicy_ButtonEnum.GO_GOOGLE.no, getTextString(eText.PPRIVACYPOLICY_GO_GOOGLE, language))
        setButtonsTouchArea(PPrivacyPolicy_ButtonEnum.GO_OZY.no, getTextString(eText.PPRIVACYPOLICY_GO_OZY, language))
        setButtonsTouchArea(PPrivacyPolicy_ButtonEnum.BACK.no, getTextString(eText.BACK, language))
    }
}
