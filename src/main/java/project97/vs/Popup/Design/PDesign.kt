/*
 * Design picker: WHITE or BLACK is saved to the DESIGN user data, and the popup closes after any
 * click.
 */
package project97.vs.Popup.Design

import android.os.Bundle

import project97.vs.Data.SaveData.eDesign
import project97.vs.Data.SaveData.eUserData
import project97.vs.Popup.PopupBase

//デザイン（白黒）選択画面
class PDesign : PopupBase()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        //ボタンなどの基本設定
        initPopup(PDesign_Button(), null, false)
    }

    override fun clickEnd(aEBName: String)
    {
        super.clickEnd(aEBName)

        when(aEBName)
        {
            "WHITE" -> g.setUserData(eUserData.DESIGN.string, eDesign.WHITE.string)
            "BLACK" -> g.setUserData(eUserData.DESIGN.string, eDesign.BLACK.string)
        }
        // The popup closes after any click, even one whose name matches neither branch.
        finish()
    }
}
