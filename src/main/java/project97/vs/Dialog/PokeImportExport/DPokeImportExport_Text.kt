/*
 * Creates the dialog's single centred caption on row 0 of layout group 13, above the buttons, and
 * fills it with the information text in the user's language.
 */
package project97.vs.Dialog.PokeImportExport

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

// DPokeImportExportのテキスト設定用
class DPokeImportExport_Text : ButtonTextBase()
{
	// 宣言
	private fun makeVSText(aC: Context, aETName: DPokeImportExport_TextEnum, w: Int, x: Int, h: Int, y: Int)
	{
		super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
		// Stores the text counter's value before it is incremented. setLanguage finds the caption
		// by this index, so initBase must run first.
		aETName.no = vsTextCount++
	}

	override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String)
	{
		super.initBase(aFrameLayout, aG, aC, aD)
		makeVSText(aC, DPokeImportExport_TextEnum.INFORMATION,
				p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys_no_adheight[13][0])
		addLayout(aFrameLayout)
	}

	override fun setLanguage(aG: Globals)
	{
		super.setLanguage(aG)
		val lang = aG.getUserData(eUserData.LANGUAGE.string)
		setTextsText(DPokeImportExport_TextEnum.INFORMATION.no, getTextString(eText.PBIE_INFORMATION, lang))
	}
}
