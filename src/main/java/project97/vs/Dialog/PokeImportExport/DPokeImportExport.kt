/*
 * Builds the import/export dialog: initDialog gets a new button set, then the caption helper is
 * built on the same frameLayout and given its design and language, so the caption and the buttons
 * share one layout.
 */
package project97.vs.Dialog.PokeImportExport

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle

import project97.vs.Dialog.DialogBase

// PokeBox: import / export: アクティビティの上にダイアログを表示させる場合

class DPokeImportExport : DialogBase()
{
    var dPokeImportExport_Text: DPokeImportExport_Text = DPokeImportExport_Text()

    @SuppressLint("WrongConstant", "SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val d = initDialog(DPokeImportExport_Button())
        dPokeImportExport_Text.initBase(frameLayout, g, mainActivity, userDesign)
        dPokeImportExport_Text.setDesign(g)
        dPokeImportExport_Text.setLanguage(g)

        return d
    }

    override fun clickEnd(aEBName: String)
    {
        super.clickEnd(aEBName)
    }
}
