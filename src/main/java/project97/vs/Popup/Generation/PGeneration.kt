/*
 * Generation picker: each button saves one eGeneration value to the GENERATION user data, and the
 * popup closes after any click.
 */
package project97.vs.Popup.Generation

import android.os.Bundle

import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Popup.PopupBase

//世代選択画面
class PGeneration : PopupBase()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        //ボタンなどの基本設定
        initPopup(PGeneration_Button(), null, false)
    }

    override fun clickEnd(aEBName: String)
    {
        super.clickEnd(aEBName)

        when(aEBName)
        {
            "SCARKET_VIOLET" -> g.setUserData(eUserData.GENERATION.string, eGeneration.SV.string)
            "SWORDSHIELD" -> g.setUserData(eUserData.GENERATION.string, eGeneration.SWSH.string)
            "SUNMOON" -> g.setUserData(eUserData.GENERATION.string, eGeneration.USUM.string)
        }
        // The popup closes whatever the button name, so an unmatched click leaves the setting
        // unchanged.
        finish()
    }
}
