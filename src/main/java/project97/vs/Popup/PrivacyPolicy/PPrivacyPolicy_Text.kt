/*
 * Builds the four left-aligned text blocks of the privacy policy popup and fills them with
 * localized text. makeVSText creates each block through the base class and stores its creation
 * index in the matching PPrivacyPolicy_TextEnum constant. setLanguage uses that index to address
 * the block, so initBase must run first. The blocks share one width and x position and are stacked
 * by row index into p.ys[13].
 */
package project97.vs.Popup.PrivacyPolicy

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

//文字

class PPrivacyPolicy_Text : ButtonTextBase()
{

    //------------------------------------------------------------------------------------------------------------------------
    //VSText関連
    //------------------------------------------------------------------------------------------------------------------------

    private fun makeVSText(aC: Context,
                   aETName: PPrivacyPolicy_TextEnum,
                   w: Int, x: Int, h: Int, y: Int)
    {
        // Gravity.LEFT aligns each block's text to its left edge.
        super.makeVSText(aC, w, x, h, y, Gravity.LEFT)

        //名前と番号を紐づけ
        aETName.no = vsTextCount++
    }

    //------------------------------------------------------------------------------------------------------------------------
    //基本処理
    //------------------------------------------------------------------------------------------------------------------------

    override fun initBase(aFrameLayout: FrameLayout,
                           aG: Globals, aC: Context, aD: String)
    {

        super.initBase(aFrameLayout, aG, aC, aD)

        makeVSText(aC, PPrivacyPolicy_TextEnum.APPDATA,
                p.xSizes[1] * 7/8, p.xs[8][1], p.ySizes[13] * 1, p.ys[13][1])

        makeVSText(aC, PPrivacyPolicy_TextEnum.ANALYSIS,
                p.xSizes[1] * 7/8, p.xs[8][1], p.ySizes[13] * 1, p.ys[13][3])

        // AD is a third taller than the other blocks. With ySizes[13] = 90, 90 * 4 = 360 and 360 /
        // 3 = 120. Its start at row 5 leaves a wider gap before DEVELOPER at row 8, while the
        // earlier blocks are two rows apart.
        makeVSText(aC, PPrivacyPolicy_TextEnum.AD,
                p.xSizes[1] * 7/8, p.xs[8][1], p.ySizes[13] * 4/3, p.ys[13][5])

        makeVSText(aC, PPrivacyPolicy_TextEnum.DEVELOPER,
                p.xSizes[1] * 7/8, p.xs[8][1], p.ySizes[13] * 1, p.ys[13][8])

        //------------------------------------------------------------------------------------------------------------------------

        addLayout(aFrameLayout)
    }

    //------------------------------------------------------------------------------------------------------------------------
    //日本語・英語処理
    //------------------------------------------------------------------------------------------------------------------------

    override fun setLanguage(aG: Globals)
    {
        super.setLanguage(aG)

        // The language setting is read once and shared by the four lookups below.
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        // The stored number of each block picks which text receives which localized string.
        setTextsText(PPrivacyPolicy_TextEnum.APPDATA.no, getTextString(eText.PPRIVACYPOLICY_APP, language))
        setTextsText(PPrivacyPolicy_TextEnum.ANALYSIS.no, getTextString(eText.PPRIVACYPOLICY_ANALYSIS, language))
        setTextsText(PPrivacyPolicy_TextEnum.AD.no, getTextString(eText.PPRIVACYPOLICY_AD, language))
        setTextsText(PPrivacyPolicy_TextEnum.DEVELOPER.no, getTextString(eText.PPRIVACYPOLICY_DEVELOPER, language))
    }
}
