/*
 * Creates the dialog's five stacked rectangular buttons and labels them in the user's language.
 * Each button is made through a private overload that saves its creation index in its enum
 * constant. setLanguage then finds each button by that index, so initBase must run before
 * setLanguage.
 */
package project97.vs.Dialog.PokeImportExport

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class DPokeImportExport_Button : ButtonTextBase()
{
	private fun makeVSButton(aC: Context, aD: String, aEBName: DPokeImportExport_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int)
	{
		super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
		// The index is the counter's value before the increment, so the order of creation sets the
		// numbers: IMPORT_POKE_TEXT gets the first one and CANCEL the last. Running initBase again
		// overwrites these shared enum values.
		aEBName.no = vsButtonCount++
	}

	override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String)
	{
		super.initBase(aFrameLayout, aG, aC, aD)
		// Every button has the same width and x. Rows 1 to 5 of layout group 13 stack the buttons
		// below row 0, which holds the caption text.
		makeVSButton(aC, aD, DPokeImportExport_ButtonEnum.IMPORT_POKE_TEXT, eBType.RECT,
				p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys_no_adheight[13][1])
		makeVSButton(aC, aD, DPokeImportExport_ButtonEnum.EXPORT_POKE_TEXT, eBType.RECT,
				p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys_no_adheight[13][2])
		makeVSButton(aC, aD, DPokeImportExport_ButtonEnum.EXPORT_NOW_TEAM_TEXT, eBType.RECT,
				p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys_no_adheight[13][3])
		makeVSButton(aC, aD, DPokeImportExport_ButtonEnum.ALL_POKE_DELETE, eBType.RECT,
				p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys_no_adheight[13][4])
		makeVSButton(aC, aD, DPokeImportExport_ButtonEnum.CANCEL, eBType.RECT,
				p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys_no_adheight[13][5])
		addLayout(aFrameLayout)

		buttonSetListener()
	}

	override fun setDesign(aG: Globals) { super.setDesign(aG) }

	override fun setLanguage(aG: Globals)
	{
		super.setLanguage(aG)
		val lang = aG.getUserData(eUserData.LANGUAGE.string)
		setButtonsTouchArea(DPokeImportExport_ButtonEnum.IMPORT_POKE_TEXT.no, getTextString(eText.PBIE_IMPORT, lang))
		setButtonsTouchArea(DPokeImportExport_ButtonEnum.EXPORT_POKE_TEXT.no, getTextString(eText.PBIE_EXPORT, lang))
		setButtonsTouchArea(DPokeImportExport_ButtonEnum.EXPORT_NOW_TEAM_TEXT.no, getTextString(eText.PBIE_EXPORT_TEAM, lang))
		setButtonsTouchArea(DPokeImportExport_ButtonEnum.ALL_POKE_DELETE.no, getTextString(eText.PBIE_DELETE_ALL, lang))
		setButtonsTouchArea(DPokeImportExport_ButtonEnum.CANCEL.no, getTextString(eText.CANCEL, lang))
	}
}
