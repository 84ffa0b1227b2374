/*
 * Privacy policy popup screen: onCreate sets up its button and text layers, and clickEnd reacts to
 * taps by button name, either opening a web page through a view intent or closing the screen.
 */
package project97.vs.Popup.PrivacyPolicy

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import project97.vs.Popup.PopupBase

//プライバシーポリシー画面
class PPrivacyPolicy : PopupBase()
{
    //------------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        //ボタンなどの基本設定
        initPopup(PPrivacyPolicy_Button(), PPrivacyPolicy_Text(), false)
    }

    override fun clickEnd(aEBName: String)
    {
        super.clickEnd(aEBName)

        // These strings must match the PPrivacyPolicy_ButtonEnum constant names, because the
        // button layer registers each button under its constant's toString(). Any other name does
        // nothing here.
        when(aEBName)
        {
            "GO_GOOGLE" -> goWeb("https://policies.google.com/privacy")
            "GO_OZY" -> goWeb("https://social.example/dev_account")
            "BACK" -> finish()
        }
    }

    fun goWeb(url: String)
    {
        val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse(url))
        startActivity(intent)
    }
}
