/*
 * Runs a screen for editing one registry entry held in pP: on first view creation it loads the
 * entry at registry address "1002", then clickEnd routes each button to a direct edit, a popup
 * activity or dialog, or the ten-key pad. Popup answers come back through onActivityResult, dialog
 * answers through setDiaLogResult or setDiaLogResultTypeChange, and pad input through tenKeyAction
 * and reflectTKInput. Many edit paths end with changeManual, which may set the renew flag, and
 * pokeManeCalculate, which recomputes values, refreshes texts and design and stores pP back into
 * g.pokeManeParameter. The fields beforeMegaAbility and beforeMegaPokeAdress are captured again
 * each time a different entry is loaded, and a hidden EditText covers the nickname button while a
 * nickname is typed.
 */
package project97.vs.Activity.PokeMane

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import project97.vs.Activity.FragmentBase
import project97.vs.Data.MakeFormMega
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eDesign
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.TenKey.TenKey_SV_BackCalculate
import project97.vs.Data.TenKey.eTenKeyStatus
import project97.vs.Data.TenKey.eTenKeyType
import project97.vs.Data.getColorInt
import project97.vs.Data.getTextString
import project97.vs.Data.eColor
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText
import project97.vs.Data.eType
import project97.vs.Dialog.AP_DELETE.DAP_Delete
import project97.vs.Dialog.ChangeType_1_2.DChangeType_1_2
import project97.vs.Dialog.DialogEnum
import project97.vs.Dialog.Nature.DNature
import project97.vs.Dialog.Nature.DNature_ButtonEnum
import project97.vs.EditTextBase
import project97.vs.EditTextBaseEnum
import project97.vs.MainActivity
import project97.vs.Popup.Memo.PMemo
import project97.vs.Popup.Search.PSearch

/**
 * Subclass of FragmentBase; the members g, tK, scrollView, frameLayout, userDesign, userLang,
 * buttonClass, textClass and canvasClass are read here but never declared in this class.
 */
class AP: FragmentBase() {
    /**
     * Assigned only inside the first-run block of onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aP_Canvas: AP_Canvas
    /**
     * After onCreateView this is the same object as g.pokeManeParameter, and pokeManeCalculate
     * assigns it back there, so both names keep pointing at one object even when methods replace
     * its pokeRegi or pokeDex lists.
     */
    lateinit var pP: PokeManeParameter
    var aP_Button = AP_Button()
    var aP_Text = AP_Text()
    /**
     * Index that reflectTKInput writes LV, IV and EV input into; IV_ATK is only the starting
     * value, and every startTenKeyAP call overwrites it, so the pad must be opened through
     * startTenKeyAP for the write to land in the right field.
     */
    var tkInputArrayNo = ePokeRegi.IV_ATK.no
    /**
     * Created in onCreateView; every later !! on it assumes that setup has already run.
     */
    var editText: EditText ?= null
    var makeEditText = EditTextBase()
    var makeFormMega = MakeFormMega()
    /**
     * Used only for SV input, where the entered value is turned into a whole new pokeRegi list
     * rather than one stored field.
     */
    var tenKey_SV_BackCalculate = TenKey_SV_BackCalculate()
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Setup runs only while scrollView is null, so a later call returns the existing view with
        // its listeners and the loaded entry kept, instead of reloading address "1002".
        if (scrollView == null) {
            mainActivity = (activity as MainActivity)
            aP_Canvas = AP_Canvas(mainActivity as Context)
            initFragment(aP_Button,aP_Text,aP_Canvas)
            pP = g.pokeManeParameter
            // Loads the entry at registry address "1002" before anything below reads pokeRegi or
            // pokeDex.
            pP.setPokeRegi_PokeDex(g, "1002")
            // Both values are captured right after the load: changeFormMega and register receive
            // beforeMegaAbility, register also receives beforeMegaPokeAdress, and later form
            // changes may replace the live ABIL and POKEDEX_ADRESS fields.
            pP.beforeMegaAbility = pP.pokeRegi[ePokeRegi.ABIL.no]
            pP.beforeMegaPokeAdress = pP.pokeRegi[ePokeRegi.POKEDEX_ADRESS.no]
            editText = makeEditText.make(EditTextBaseEnum.NICKNAME, mainActivity!!, "", g)
            frameLayout.addView(editText)
            // The field starts hidden and only appears while a nickname is typed;
            // finishFocusAndKeyBoard and focus loss hide it again.
            editText!!.visibility = View.GONE
            editText!!.setOnKeyListener { _, keyCode, event ->
                var returnFlag = false
                // Consumes only the release of Enter, which ends the edit; the Enter press itself
                // and every other key return false and pass on to default handling.
                if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    returnFlag = true
                    finishFocusAndKeyBoard()
                }
                returnFlag
            }

            editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // Copies each change into pP.nickName, so the nickname is kept as typed
                    // without waiting for Enter; the equality check skips the write when setText
                    // puts back the same value, as startNickName and the focus listener do.
                    if (s.toString() != pP.nickName) {
                        pP.nickName = s.toString()
                    }
                }
            })
            editText!!.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // On focus loss the text is reset to pP.nickName, which the watcher already
                    // keeps equal to it, then the field is hidden and the nickname button shown
                    // again; gaining focus does nothing here.
                    editText!!.setText(pP.nickName, TextView.BufferType.NORMAL)
                    editText!!.visibility = View.GONE
                    finishFocusAndKeyBoard()
                }
            }
        }
        return scrollView
    }

    /**
     * Needs editText from onCreateView; the field is made visible and focused before its text is
     * filled, so the later showSoftInput call finds it as the activity's current focus.
     */
    fun startNickName() {
        editText!!.isFocusableInTouchMode = true
        editText!!.isCursorVisible = true
        editText!!.visibility = View.VISIBLE
        editText!!.requestFocus()
        editText!!.setText(pP.nickName)
        // Any userDesign other than BLACK falls back to the WHITE font colour.
        if (userDesign == eDesign.BLACK.string) {
            editText!!.setTextColor(getColorInt(eColor.BUTTON_FONT, eDesign.BLACK.string))
        } else {
            editText!!.setTextColor(getColorInt(eColor.BUTTON_FONT, eDesign.WHITE.string))
        }

        // Hides the nickname button while the edit field covers it; finishFocusAndKeyBoard shows
        // it again with the current nickname.
        aP_Button.setNicknameButtonHidden(g, View.GONE, pP.nickName)
        val currentActivity = activity as MainActivity
        val inputMethodManager =
                currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Relies on requestFocus above having made editText the activity's current focus.
        inputMethodManager.showSoftInput(currentActivity.currentFocus, 0)
    }

    /**
     * Reverses startNickName: shows the nickname button with the current pP.nickName, hides the
     * field and closes the keyboard using this fragment's window token; requireView throws if the
     * fragment has no view at that moment.
     */
    private fun finishFocusAndKeyBoard() {
        aP_Button.setNicknameButtonHidden(g, View.VISIBLE, pP.nickName)
        editText!!.isCursorVisible = true
        editText!!.visibility = View.GONE
        (mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

    /**
     * Dispatches on the button name after the base handling has run; a name not listed here gets
     * only that base handling.
     */
    override fun clickEnd(aEBName:String) {
        super.clickEnd(aEBName = aEBName)
        when (aEBName) {
            "GENDER"      -> {
                changeGender()
            }
            "AUTO_MANUAL" -> {
                changeAuto_Or_Manual()
            }
            "FORM"        -> {
                changeFormMega()
            }
            "NICKNAME"    -> {
                startNickName()
            }
            "MEMO"        -> {
                // The memo popup is seeded with the current memo; its answer returns in
                // onActivityResult under the MEMO button number and replaces pP.pokeMemo.
                startPopup(
                        packageContext = context,
                        cls = PMemo::class.java,
                        popupNo = PopupCode().AP_MEMO,
                        dexMoveNo = pP.pokeMemo,
                        buttonNo = AP_ButtonEnum.MEMO.no
                )
            }
            "POKE"        -> {
                // The POKE search passes "0" instead of a dex address; its answer is handed to
                // setPokemonData_byPopup.
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_POKE,
                        dexMoveNo = "0",
                        buttonNo = AP_ButtonEnum.POKE.no
                )
            }
            "ITEM"        -> {
                // ITEM, ABILITY and the twelve MOVE buttons all pass the current pokeDex address;
                // the MOVE buttons share the AP_MOVE popup code and differ only by buttonNo, which
                // onActivityResult matches to choose among MOVE00 to MOVE11.
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_ITEM,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.ITEM.no
                )
            }
            "ABILITY"     -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_ABIL,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.ABILITY.no
                )
            }
            "MOVE1"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE1.no
                )
            }
            "MOVE2"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE2.no
                )
            }
            "MOVE3"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE3.no
                )
            }
            "MOVE4"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE4.no
                )
            }
            "MOVE5"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE5.no
                )
            }
            "MOVE6"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE6.no
                )
            }
            "MOVE7"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE7.no
                )
            }
            "MOVE8"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE8.no
                )
            }
            "MOVE9"       -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE9.no
                )
            }
            "MOVE10"      -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE10.no
                )
            }
            "MOVE11"      -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE11.no
                )
            }
            "MOVE12"      -> {
                startPopup(
                        packageContext = context,
                        cls = PSearch::class.java,
                        popupNo = PopupCode().AP_MOVE,
                        dexMoveNo = pP.pokeDex[ePokeDex.ADRESS.no],
                        buttonNo = AP_ButtonEnum.MOVE12.no
                )
            }
            "TERA_TYPE"   -> {
                // The chosen type returns through setDiaLogResultTypeChange with the
                // TERA_TYPE_TERASTAL number as request code.
                startDialogTypeChange(aDialog = DChangeType_1_2(), aDialogEnum = DialogEnum.TERA_TYPE_TERASTAL)
            }
            "NATURE"      -> {
                // The selected button name is matched against DNature_ButtonEnum in
                // setDiaLogResult.
                startDialog(
                        aDialog = DNature(),
                        aRequestCode = DialogEnum.NATURE_AP.no
                )
            }
            "REGISTER"    -> {
                register()
            }
            "DELETE"      -> {
                // Deletion only happens when setDiaLogResult receives "DELETE" with the AP_DELETE
                // request code.
                startDialog(
                        aDialog = DAP_Delete(),
                        aRequestCode = DialogEnum.AP_DELETE.no
                )
            }
            "LEVEL"       -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.LEVEL.no,
                        aETenKeyStatus = eTenKeyStatus.L,
                        aETenKeyType = eTenKeyType.LV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.LEVEL.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "SV_HP"       -> {
                // For SV buttons arrayNo is an eLHABCDS index into statusLHABCDS, not a pokeRegi
                // index; reflectTKInput does not use tkInputArrayNo for SV and rebuilds pokeRegi
                // instead, so this index is never used to write pokeRegi.
                startTenKeyAP(
                        arrayNo = eLHABCDS.H.no,
                        aETenKeyStatus = eTenKeyStatus.H,
                        aETenKeyType = eTenKeyType.SV,
                        aInputValueInt = pP.statusLHABCDS[eLHABCDS.H.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "SV_ATK"      -> {
                startTenKeyAP(
                        arrayNo = eLHABCDS.A.no,
                        aETenKeyStatus = eTenKeyStatus.A,
                        aETenKeyType = eTenKeyType.SV,
                        aInputValueInt = pP.statusLHABCDS[eLHABCDS.A.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "SV_DEF"      -> {
                startTenKeyAP(
                        arrayNo = eLHABCDS.B.no,
                        aETenKeyStatus = eTenKeyStatus.B,
                        aETenKeyType = eTenKeyType.SV,
                        aInputValueInt = pP.statusLHABCDS[eLHABCDS.B.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "SV_SPATK"    -> {
                startTenKeyAP(
                        arrayNo = eLHABCDS.C.no,
                        aETenKeyStatus = eTenKeyStatus.C,
                        aETenKeyType = eTenKeyType.SV,
                        aInputValueInt = pP.statusLHABCDS[eLHABCDS.C.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "SV_SPDEF"    -> {
                startTenKeyAP(
                        arrayNo = eLHABCDS.D.no,
                        aETenKeyStatus = eTenKeyStatus.D,
                        aETenKeyType = eTenKeyType.SV,
                        aInputValueInt = pP.statusLHABCDS[eLHABCDS.D.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "SV_SPEED"    -> {
                startTenKeyAP(
                        arrayNo = eLHABCDS.S.no,
                        aETenKeyStatus = eTenKeyStatus.S,
                        aETenKeyType = eTenKeyType.SV,
                        aInputValueInt = pP.statusLHABCDS[eLHABCDS.S.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "IV_HP"       -> {
                // IV and EV buttons pass the pokeRegi index itself, into which reflectTKInput
                // later writes the entered number; for example IV_HP stores the first pad value at
                // ePokeRegi.IV_HP.no.
                startTenKeyAP(
                        arrayNo = ePokeRegi.IV_HP.no,
                        aETenKeyStatus = eTenKeyStatus.H,
                        aETenKeyType = eTenKeyType.IV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.IV_HP.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "IV_ATK"      -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.IV_ATK.no,
                        aETenKeyStatus = eTenKeyStatus.A,
                        aETenKeyType = eTenKeyType.IV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.IV_ATK.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "IV_DEF"      -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.IV_DEF.no,
                        aETenKeyStatus = eTenKeyStatus.B,
                        aETenKeyType = eTenKeyType.IV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.IV_DEF.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "IV_SPATK"    -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.IV_SP_ATK.no,
                        aETenKeyStatus = eTenKeyStatus.C,
                        aETenKeyType = eTenKeyType.IV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.IV_SP_ATK.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "IV_SPDEF"    -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.IV_SP_DEF.no,
                        aETenKeyStatus = eTenKeyStatus.D,
                        aETenKeyType = eTenKeyType.IV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.IV_SP_DEF.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )

            }
            "IV_SPEED"    -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.IV_SPEED.no,
                        aETenKeyStatus = eTenKeyStatus.S,
                        aETenKeyType = eTenKeyType.IV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.IV_SPEED.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "EV_HP"       -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.EV_HP.no,
                        aETenKeyStatus = eTenKeyStatus.H,
                        aETenKeyType = eTenKeyType.EV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.EV_HP.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )

            }
            "EV_ATK"      -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.EV_ATK.no,
                        aETenKeyStatus = eTenKeyStatus.A,
                        aETenKeyType = eTenKeyType.EV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.EV_ATK.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "EV_DEF"      -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.EV_DEF.no,
                        aETenKeyStatus = eTenKeyStatus.B,
                        aETenKeyType = eTenKeyType.EV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.EV_DEF.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "EV_SPATK"    -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.EV_SP_ATK.no,
                        aETenKeyStatus = eTenKeyStatus.C,
                        aETenKeyType = eTenKeyType.EV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.EV_SP_ATK.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "EV_SPDEF"    -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.EV_SP_DEF.no,
                        aETenKeyStatus = eTenKeyStatus.D,
                        aETenKeyType = eTenKeyType.EV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.EV_SP_DEF.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
            "EV_SPEED"    -> {
                startTenKeyAP(
                        arrayNo = ePokeRegi.EV_SPEED.no,
                        aETenKeyStatus = eTenKeyStatus.S,
                        aETenKeyType = eTenKeyType.EV,
                        aInputValueInt = pP.pokeRegi[ePokeRegi.EV_SPEED.no].toInt(),
                        aPokeDex = pP.pokeDex,
                        aPokeRegi = pP.pokeRegi,
                        aLv = pP.pokeRegi[ePokeRegi.LEVEL.no].toDouble(),
                        aMoveNo = "0"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes on every resume, which also picks up fields changed in onActivityResult,
        // since that handler never calls pokeManeCalculate itself.
        pokeManeCalculate()
        tK.setDesign()
        // The nickname button is shown only for addresses at or below 1000; for example 1000 shows
        // it, while 1001 or the initial 1002 leave its visibility as it was.
        if (pP.pokeRegi[ePokeRegi.ADRESS.no].toInt() <= 1000) {
            aP_Button.setNicknameButtonHidden(
                    aG = g,
                    aHidden = View.VISIBLE,
                    aNName = pP.nickName
            )
        }
    }

    fun changeFormMega() {
        // Replaces pokeRegi with the list returned for the next form, passing the ability captured
        // when the entry was loaded rather than the live ABIL field.
        pP.pokeRegi = makeFormMega.nextPokeRegi(
                aG = g,
                aPokeDex = pP.pokeDex,
                aPokeRegi = pP.pokeRegi,
                beforeMegaAbility = pP.beforeMegaAbility
        )
        // pokeDex must be reloaded from the new list's POKEDEX_ADRESS so the dex row matches the
        // new form before pokeManeCalculate reads both; the renew flag is not touched on this
        // path.
        pP.pokeDex = g.getPokeDex_byAdress(aAdress = pP.pokeRegi[ePokeRegi.POKEDEX_ADRESS.no])
        pokeManeCalculate()
    }

    fun changeGender() {
        // Only a dex GENDER value of "3" allows toggling: "2" becomes "1" and any other stored
        // value becomes "2"; with other dex values the stored gender stays, yet changeManual and
        // the recalculation still run.
        if (pP.pokeDex[ePokeDex.GENDER.no] == "3") {
            pP.pokeRegi[ePokeRegi.GENDER.no] = if (pP.pokeRegi[ePokeRegi.GENDER.no] == "2") {
                "1"
            } else {
                "2"
            }
        }
        changeManual()
        pokeManeCalculate()
    }

    fun changeAuto_Or_Manual() {
        // Only addresses above 1000 have a switchable renew flag: "1" becomes "2" and any other
        // value becomes "1", so address 1002 holding "2" turns to "1"; changeManual is not called
        // here, because it would force "2" straight back.
        if (pP.pokeRegi[ePokeRegi.ADRESS.no].toInt() > 1000) {
            if (pP.pokeRegi[ePokeRegi.RENEW.no] == "1") {
                pP.pokeRegi[ePokeRegi.RENEW.no] = "2"
            } else {
                pP.pokeRegi[ePokeRegi.RENEW.no] = "1"
            }
        }
        pokeManeCalculate()
    }

    fun register() {
        // The toast is shown before g.registerPokeRegi is called, independent of what that call
        // does.
        toastShow(getTextString(eText.REGISTER_TOAST, userLang))
        // Along with the live pokeRegi it passes the ability and dex address captured at load
        // time, plus the nickname and memo, which are held outside pokeRegi.
        g.registerPokeRegi(
                aPokeRegi = pP.pokeRegi,
                aInitAbility = pP.beforeMegaAbility,
                aInitPokeAdress = pP.beforeMegaPokeAdress,
                aNickname = pP.nickName,
                aPokeMemo = pP.pokeMemo
        )
    }

    /**
     * Common final step of the edit paths: calls setLHABCDS and setType_1_2_Final on pP, refreshes
     * language and design, and stores pP in g.pokeManeParameter before updating the tera type
     * button, so that update and anything reading g see the same object.
     */
    fun pokeManeCalculate() {
        pP.setLHABCDS(g)
        pP.setType_1_2_Final()
        buttonClass.setLanguage(g)
        textClass.setLanguage(g)
        canvasClass.setDesign(g)
        g.pokeManeParameter = pP
        aP_Button.setTeraType(
                aG = g,
                aPokeRegi = pP.pokeRegi,
                aNo = aP_Button.pokeButtonNo
        )
    }

    /**
     * Sends the DialogEnum number both as the "DialogEnumNo" argument and as the target request
     * code, so the dialog can report back with the same number.
     */
    fun startDialogTypeChange(aDialog: DialogFragment, aDialogEnum: DialogEnum) {
        val bundle = Bundle()
        bundle.putInt("DialogEnumNo", aDialogEnum.no)
        aDialog.setTargetFragment(this, aDialogEnum.no)
        aDialog.arguments = bundle
        aDialog.show(parentFragmentManager, "TAG")
    }

    fun setDiaLogResultTypeChange(aEType1: eType, requestCode: Int) {
        // Only the TERA_TYPE_TERASTAL request writes the type's noString into the CIRCLE field;
        // any other request code changes nothing there but still runs changeManual and a
        // recalculation.
        if (requestCode == DialogEnum.TERA_TYPE_TERASTAL.no) {
            pP.pokeRegi[ePokeRegi.CIRCLE.no] = aEType1.noString
        }
        changeManual()
        pokeManeCalculate()
    }

    fun setDiaLogResult(aResult: String, requestCode: Int) {
        if (requestCode == DialogEnum.NATURE_AP.no) {
            // Each DNature_ButtonEnum name is compared with aResult and the match's no is stored
            // as text; if no name matches, NATURE keeps its old value.
            for (dNBE in DNature_ButtonEnum.values()) {
                if (dNBE.toString() == aResult) {
                    pP.pokeRegi[ePokeRegi.NATURE.no] = dNBE.no.toString()
                }
            }
        } else if (requestCode == DialogEnum.AP_DELETE.no) {
            // Any answer other than "DELETE" leaves the entry unchanged.
            if (aResult == "DELETE") {
                // After deleting by the current entry's ADRESS, the screen reloads registry
                // address "1002" and captures both values again, the same sequence onCreateView
                // uses.
                g.pokeManeDeletePokeRegi(aAdress = pP.pokeRegi[ePokeRegi.ADRESS.no])
                toastShow(getTextString(eText.DELETE_COMPLETE, userLang))
                pP.setPokeRegi_PokeDex(aG = g, aRegiAdress = "1002")
                pP.beforeMegaAbility = pP.pokeRegi[ePokeRegi.ABIL.no]
                pP.beforeMegaPokeAdress = pP.pokeRegi[ePokeRegi.POKEDEX_ADRESS.no]
            }
        }
        // Runs for every request code, including unknown ones, so the renew rule applies even when
        // nothing was written.
        changeManual()
        pokeManeCalculate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data is handled; a cancelled popup changes nothing.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (data != null) {
                // Each branch reads the RETURN extra through extras!!, so data without extras
                // throws NullPointerException, and a missing key is stored as the text "null"
                // because toString is called on a nullable String; none of these branches
                // recalculates.
                if (requestCode == AP_ButtonEnum.POKE.no) {
                    // POKE loads a different entry, so unlike the other branches it skips
                    // changeManual.
                    setPokemonData_byPopup(data.extras!!.getString(PopupCode().RETURN).toString())
                } else if (requestCode == AP_ButtonEnum.ABILITY.no) {
                    pP.pokeRegi[ePokeRegi.ABIL.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.ITEM.no) {
                    pP.pokeRegi[ePokeRegi.ITEM.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE1.no) {
                    pP.pokeRegi[ePokeRegi.MOVE00.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE2.no) {
                    pP.pokeRegi[ePokeRegi.MOVE01.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE3.no) {
                    pP.pokeRegi[ePokeRegi.MOVE02.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE4.no) {
                    pP.pokeRegi[ePokeRegi.MOVE03.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE5.no) {
                    pP.pokeRegi[ePokeRegi.MOVE04.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE6.no) {
                    pP.pokeRegi[ePokeRegi.MOVE05.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE7.no) {
                    pP.pokeRegi[ePokeRegi.MOVE06.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE8.no) {
                    pP.pokeRegi[ePokeRegi.MOVE07.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE9.no) {
                    pP.pokeRegi[ePokeRegi.MOVE08.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE10.no) {
                    pP.pokeRegi[ePokeRegi.MOVE09.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE11.no) {
                    pP.pokeRegi[ePokeRegi.MOVE10.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MOVE12.no) {
                    pP.pokeRegi[ePokeRegi.MOVE11.no] = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                } else if (requestCode == AP_ButtonEnum.MEMO.no) {
                    pP.pokeMemo = data.extras!!.getString(PopupCode().RETURN).toString()
                    changeManual()
                }
                // Runs after the chain so a newly chosen ability also becomes the captured value
                // that changeFormMega and register use.
                if (requestCode == AP_ButtonEnum.ABILITY.no) {
                    pP.beforeMegaAbility = pP.pokeRegi[ePokeRegi.ABIL.no]
                }
            }
        }
    }

    fun startTenKeyAP(
            arrayNo: Int,
            aETenKeyStatus: eTenKeyStatus,
            aETenKeyType: eTenKeyType,
            aInputValueInt: Int,
            aPokeDex: ArrayList<String>,
            aPokeRegi: ArrayList<String>,
            aLv: Double,
            aMoveNo: String) {
        // Stored before the pad opens, because its answer arrives later through tenKeyAction and
        // reflectTKInput, which only see tkInputArrayNo.
        tkInputArrayNo = arrayNo
        // The single value is wrapped as a four-element list, for example level 50 becomes [50, 0,
        // 0, 0]; reflectTKInput reads back only element 0 for LV, IV and EV, while SV passes the
        // whole list to the back calculation.
        super.startTenKey(
                aG = g,
                aETenKeyStatus = aETenKeyStatus,
                aETenKeyType = aETenKeyType,
                aInputValueInts = arrayListOf(aInputValueInt, 0, 0, 0),
                aPokeDex = aPokeDex,
                aPokeRegi = aPokeRegi,
                aLv = aLv,
                aMoveNo = aMoveNo
        )
        // Hides or shows this screen's buttons to match the pad state that startTenKey left in tK.
        aP_Button.tenKeyHidden(pP, tK.tenKeyHidden)
    }

    fun setPokemonData_byPopup(aPopupResult: String) {
        // Reads the popup result according to the search mode stored in user data; a mode not
        // listed below leaves the entry as it was.
        when (g.getUserData(eUserData.POKEMON_SEARCH_RESULT.string)) {
            ePokemonSearch.BLANK.string      -> {
                // BLANK builds a new entry from the popup result.
                pP.setNewUserPoke(
                        aG = g,
                        aPopupResult = aPopupResult
                )
            }
            ePokemonSearch.REGISTERED.string -> {
                // REGISTERED treats the popup result directly as a registry address.
                pP.setPokeRegi_PokeDex(
                        aG = g,
                        aRegiAdress = aPopupResult
                )
            }
            ePokemonSearch.TEAM.string       -> {
                // TEAM looks up a team array and uses only the second part of the returned pair,
                // loading the entry at that array's ADRESS.
                val (_, regiArray) = g.resultParameter.getTeamPokeArray(aPopupResult = aPopupResult)
                pP.setPokeRegi_PokeDex(
                        aG = g,
                        aRegiAdress = regiArray[ePokeRegi.ADRESS.no]
                )
            }
        }
        // Both values are captured again after every mode, including an unmatched one, where they
        // are simply refreshed from the unchanged entry.
        pP.beforeMegaAbility = pP.pokeRegi[ePokeRegi.ABIL.no]
        pP.beforeMegaPokeAdress = pP.pokeRegi[ePokeRegi.POKEDEX_ADRESS.no]
        // Same address rule as onResume; above 1000 the button visibility is left alone here.
        if (pP.pokeRegi[ePokeRegi.ADRESS.no].toInt() <= 1000) {
            aP_Button.setNicknameButtonHidden(
                    aG = g,
                    aHidden = View.VISIBLE,
                    aNName = pP.nickName
            )
        }
    }

    // Entries with an address above 1000 get their renew flag set to "2" after a manual edit
    fun changeManual() {
        // Setting the same value again changes nothing, so callers may run it more than once; for
        // example address 1000 keeps its flag while 1001 gets "2".
        if (pP.pokeRegi[ePokeRegi.ADRESS.no].toInt() > 1000) {
            pP.pokeRegi[ePokeRegi.RENEW.no] = "2"
        }
    }

    /**
     * Restores the buttons through super, then reapplies the pad's hidden state and the design;
     * tenKeyAction calls this whenever the pad reports hidden.
     */
    override fun setAllButtonsTextsHiddenTrue() {
        super.setAllButtonsTextsHiddenTrue()
        aP_Button.tenKeyHidden(pP, tK.tenKeyHidden)
        setDesign()
    }

    override fun tenKeyAction(aEBName: String) {
        // super runs first so tK reflects the key just pressed; the hidden branch comes before the
        // reflect branch, so when both flags are set the buttons are restored before the value is
        // written and recalculated.
        super.tenKeyAction(aEBName = aEBName)
        if (tK.tenKeyHidden) {
            tK.tenKeyUpdate_Max_Min()
            setAllButtonsTextsHiddenTrue()
        }
        if (tK.reflectFlag) {
            reflectTKInput()
            pokeManeCalculate()
        }
    }

    override fun reflectTKInput() {
        // LV, IV and EV all store the first pad value as text at tkInputArrayNo, so entering 31
        // for IV_SPEED sets that field to "31"; any other pad type writes nothing here but still
        // reaches changeManual.
        if (tK.getETenKeyType() == eTenKeyType.LV) {
            pP.pokeRegi[tkInputArrayNo] = tK.tKInputValueInts[0].toString()
        } else if (tK.getETenKeyType() == eTenKeyType.IV) {
            pP.pokeRegi[tkInputArrayNo] = tK.tKInputValueInts[0].toString()
        } else if (tK.getETenKeyType() == eTenKeyType.EV) {
            pP.pokeRegi[tkInputArrayNo] = tK.tKInputValueInts[0].toString()
        } else if (tK.getETenKeyType() == eTenKeyType.SV) {
            // SV replaces the whole pokeRegi with a list rebuilt from the entered values, the
            // pad's max and min and tK.afterModeLv, rather than the level stored in pokeRegi.
            pP.pokeRegi = tenKey_SV_BackCalculate.makePokeRegi(
                    aG = g,
                    aETenKeyStatus = tK.getETenKeyStatus(),
                    aETenKeyType = tK.getETenKeyType(),
                    aMaxInput = tK.maxInput.toInt(),
                    aMinInput = tK.minInput.toInt(),
                    aInputValueInts = tK.tKInputValueInts,
                    aPokeDex = pP.pokeDex,
                    aPokeRegi = pP.pokeRegi,
                    aLv = tK.afterModeLv
            )
        }
        // Every reflected input counts as a manual edit; tenKeyAction calls pokeManeCalculate
        // right after this returns.
        changeManual()
    }
}
