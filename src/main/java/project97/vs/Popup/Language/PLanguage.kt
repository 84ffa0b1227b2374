/*
 * Language picker: ENGLISH or JAPANESE is saved to the LANGUAGE user data, and the popup closes
 * after any click.
 */
package project97.vs.Popup.Language

import android.os.Bundle

import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Popup.PopupBase

//言語選択画面
class PLanguage : PopupBase()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        //ボタンなどの基本設定
        initPopup(PLanguage_Button(), null, false)
    }

    override fun clickEnd(aEBName: String)
    {
        super.clickEnd(aEBName)

        when(aEBName)
        {
            "ENGLISH" -> g.setUserData(eUserData.LANGUAGE.string, eLanguage.ENGLISH.string)
            "JAPANESE" -> g.setUserData(eUserData.LANGUAGE.string, eLanguage.JAPANESE.string)
        }
        // The popup closes after any button, whether or not it changed the saved language.
        finish()
    }
}
