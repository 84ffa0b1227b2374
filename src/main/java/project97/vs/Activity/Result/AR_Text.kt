/*
 * Builds the result screen's two text views and fills them with text in the chosen language.
 * initBase creates the texts in order, and each makeVSText call stores the text's index in its
 * AR_TextEnum entry before the views are added to the frame. setLanguage writes strings by those
 * indices, so initBase must run first.
 */
package project97.vs.Activity.Result

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

// 結果画面の文字パーツ
class AR_Text : ButtonTextBase() {

    // VS
    private fun makeVSText(
        aC: Context, aETName: AR_TextEnum, w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSText( aC, w, x, h, y, Gravity.CENTER )
        // The enum field is shared, mutable state: each entry takes the current vsTextCount, so
        // TEAM_VS, created first, gets the lower index and TERA_TYPE_INFO the next one.
        aETName.no = vsTextCount
        vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String ) {

        super.initBase( aFrameLayout, aG, aC, aD )
        // vs文字
        makeVSText(
            aC,AR_TextEnum.TEAM_VS,
            p.xSizes[4].toInt(),
            p.xs[8][5].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][2].toInt()
        )
        // テラスタイプ説明
        makeVSText(
            aC,AR_TextEnum.TERA_TYPE_INFO,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][9].toInt() + p.ySizes[26].toInt() / 2
        )

        addLayout( aFrameLayout )
    }

    override fun setLanguage( aG: Globals ){

        super.setLanguage(aG)

        val language = aG.getUserData( eUserData.LANGUAGE.string )

        // VS
        setTextsText( AR_TextEnum.TEAM_VS.no, getTextString( eText.AR_TEAM_VS, language ) )

        // The tera type hint only appears for generation SV; any other generation gets the
        // eText.NONE string.
        if( aG.getUserData( eUserData.GENERATION.string ) != eGeneration.SV.string ){
            // テラスタイプ説明
            setTextsText( AR_TextEnum.TERA_TYPE_INFO.no, getTextString( eText.NONE, language ) )
        } else {
            // テラスタイプ説明
            setTextsText(AR_TextEnum.TERA_TYPE_INFO.no, getTextString(eText.AR_TERA_TYPE_INFO, language))
        }
    }
}
