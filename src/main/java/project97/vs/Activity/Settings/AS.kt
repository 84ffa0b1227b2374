/*
 * Settings tab. It builds its views once and sends each button to a popup (language, design,
 * generation, result export, privacy policy) or to the import/export dialog. Dialog answers chain
 * into PMemo in an import or export mode, or into a second confirmation dialog before all
 * registered Pokémon are deleted. Whenever any popup returns, the tab redraws so that a new
 * language or design takes effect.
 */
package project97.vs.Activity.Settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import project97.vs.Activity.FragmentBase
import project97.vs.Data.PopupCode
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.Dialog.DeletePokeRegi.DDeletePokeRegi
import project97.vs.Dialog.DialogEnum
import project97.vs.Dialog.PokeImportExport.DPokeImportExport
import project97.vs.MainActivity
import project97.vs.Popup.Design.PDesign
import project97.vs.Popup.Generation.PGeneration
import project97.vs.Popup.Language.PLanguage
import project97.vs.Popup.Memo.PMemo
import project97.vs.Popup.PrivacyPolicy.PPrivacyPolicy

//設定タブ
class AS : FragmentBase() {

    lateinit var aS_Canvas: AS_Canvas
    var aS_Button = AS_Button()
    var aS_Text = AS_Text()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built only on the first call; later calls return the existing scrollView.
        if (scrollView == null) {
            mainActivity = activity as MainActivity
            aS_Canvas = AS_Canvas(mainActivity)
            initFragment(aS_Button, aS_Text, aS_Canvas)
        }
        return scrollView
    }

    //クリック時の動作
    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
        when (aEBName) {
            "LANGUAGE" -> startPopup(context, PLanguage::class.java, PopupCode().AS_LANGUAGE, "0", AS_ButtonEnum.LANGUAGE.no)
            "DESIGN" -> startPopup(context, PDesign::class.java, PopupCode().AS_DESIGN, "0", AS_ButtonEnum.DESIGN.no)
            "GENERATION" -> startPopup(context, PGeneration::class.java, PopupCode().AS_GENERATION, "0", AS_ButtonEnum.GENERATION.no)
            "POKEMON_IMPORT_EXPORT" -> startDialog(DPokeImportExport(), DialogEnum.IMPORTEXPORT_AS.no)
            "RESULT_EXPORT" -> startPopup(context, PMemo::class.java, PopupCode().AS_RESULT_EXPORT, "0", AS_ButtonEnum.RESULT_EXPORT.no)
            "PRIVACYPOLICY" -> startPopup(context, PPrivacyPolicy::class.java, PopupCode().AS_PRIVACYPOLICY, "0", AS_ButtonEnum.PRIVACYPOLICY.no)
        }
    }

    //Dialogからの情報受け取り
    fun setDiaLogResult(aResult: String, requestCode: Int) {
        when (requestCode) {
            DialogEnum.IMPORTEXPORT_AS.no -> {
                // Each answer opens PMemo in a different mode. All of them use the
                // POKEMON_IMPORT_EXPORT button number as request code, so onActivityResult cannot
                // tell them apart and only redraws.
                when (aResult) {
                    "IMPORT_POKE_TEXT" -> startPopup(context, PMemo::class.java, PopupCode().AS_TEXT_POKE_IMPORT, "0", AS_ButtonEnum.POKEMON_IMPORT_EXPORT.no)
                    "EXPORT_POKE_TEXT" -> startPopup(context, PMemo::class.java, PopupCode().AS_TEXT_POKE_EXPORT, "0", AS_ButtonEnum.POKEMON_IMPORT_EXPORT.no)
                    "EXPORT_NOW_TEAM_TEXT" -> startPopup(context, PMemo::class.java, PopupCode().AS_TEXT_TEAM_EXPORT, "0", AS_ButtonEnum.POKEMON_IMPORT_EXPORT.no)
                    "ALL_POKE_DELETE" -> startDialog(DDeletePokeRegi(), DialogEnum.DELETE_POKEREGI_AS.no)
                }
            }
            // This is the second step of deletion. Only "DELETE_OK" deletes and shows the toast;
            // any other answer does nothing.
            DialogEnum.DELETE_POKEREGI_AS.no -> {
                if (aResult == "DELETE_OK") {
                    g.deletePokeRegi_1_1000_AS()
                    toastShow(getTextString(eText.AS_TOAST_DELETE, userLang))
                }
            }
        }
    }

    //Popupからの結果受け取り
    override fun onActivityResult(buttonNo: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(buttonNo, resultCode, intent)
        // The redraw runs whatever the result code, including on cancel, so a saved language or
        // design change shows at once.
        setDesign()
    }
}
