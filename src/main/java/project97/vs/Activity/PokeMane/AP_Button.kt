/*
 * Builds the buttons of the PokeMane screen and later fills in their labels and visibility from
 * shared data. initBase creates every button in a fixed order through the private makeVSButton.
 * That helper writes each button's creation number into the matching AP_ButtonEnum entry, and
 * every later call finds its button by that number. setLanguage reads the display language and
 * aG.pokeManeParameter, then sets each button's text and shows or hides the buttons that depend on
 * the data. tenKeyHidden and setNicknameButtonHidden switch groups of buttons afterwards, so
 * initBase must run before any of them.
 */
package project97.vs.Activity.PokeMane

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.MakeFormMega
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText

/*
PokeMane画面のボタン
*/
class AP_Button: ButtonTextBase() {


    /*
    ##### var ##################################################################################
    */
    var mekeFormMega = MakeFormMega()


    /*
    ##### private ##############################################################################
    */
    private var pokeButtonArrayNo = 0


    /* ボタンを作成し、作成順の番号を列挙子に記録する */
    private fun makeVSButton(aC: Context, aD: String, aEBName: AP_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int)
    {
        // The enum name is passed to the base class as the button's string id, so each
        // AP_ButtonEnum entry can be created only once per screen without duplicating its id.
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Post-increment stores the counter's value before it rises. If vsButtonCount is 5 here,
        // this entry's no becomes 5 and the next button gets 6. Enum entries are singletons, so a
        // second AP_Button running initBase overwrites the numbers used by the first.
        aEBName.no = vsButtonCount++
    }


    /*
    ##### init #################################################################################
    */
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String)
    {
        // Base setup runs before any button is made; every size and position below is read from
        // the inherited p tables.
        super.initBase(aFrameLayout, aG, aC, aD)

        /* 色、文字列以外の設定 */
        makeVSButton( aC, aD, AP_ButtonEnum.MEMO, eBType.MEMO,
            p.xSizes[1],
            p.xs[1][0],
            p.ySizes[13] + p.ySizes[26],
            p.ys[13][0]
        )
        // MEMO, just above, is the only button one xSizes[1] column wide, and it is ySizes[26]
        // taller than a normal row. The five top-row buttons from here to NICKNAME all sit at
        // ys[13][2], raised by half of ySizes[26].
        makeVSButton( aC, aD, AP_ButtonEnum.POKE, eBType.RADIUS,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][2] - p.ySizes[26]/2
        )
        // Read right after POKE is created and before FORM, so it keeps the base class's array
        // position for the POKE button; pokeButtonNo returns it.
        pokeButtonArrayNo = nowButtonsArrayNo
        // FORM and GENDER each take one eighth-width column (columns 2 and 3 of the eight-column
        // grid), while POKE and NATURE take quarter-width columns.
        makeVSButton( aC, aD, AP_ButtonEnum.FORM, eBType.RADIUS,
            p.xSizes[8],
            p.xs[8][2],
            p.ySizes[13],
            p.ys[13][2] - p.ySizes[26]/2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.GENDER, eBType.RADIUS,
            p.xSizes[8],
            p.xs[8][3],
            p.ySizes[13],
            p.ys[13][2] - p.ySizes[26]/2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.NATURE, eBType.RECT,
            p.xSizes[4],
            p.xs[4][2],
            p.ySizes[13],
            p.ys[13][2] - p.ySizes[26]/2
        )
        // AUTO_MANUAL and NICKNAME get identical size and position. setLanguage shows AUTO_MANUAL
        // only for registrations whose address is above 1000 and then hides NICKNAME, so the two
        // share the slot.
        makeVSButton( aC, aD, AP_ButtonEnum.AUTO_MANUAL, eBType.RADIUS,
            p.xSizes[4],
            p.xs[4][3],
            p.ySizes[13],
            p.ys[13][2] - p.ySizes[26]/2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.NICKNAME, eBType.CHOICE,
            p.xSizes[4],
            p.xs[4][3],
            p.ySizes[13],
            p.ys[13][2] - p.ySizes[26]/2
        )
        // The second row sits at ys[13][3], raised by half of ySizes[26] like the first row.
        makeVSButton( aC, aD, AP_ButtonEnum.TERA_TYPE, eBType.RECT,
            p.xSizes[8],
            p.xs[8][0],
            p.ySizes[13],
            p.ys[13][3] - p.ySizes[26]/2
        )
        // Width comes from the quarter grid but x from the eighth grid, so ABILITY starts at
        // eighth column 1 and spans two eighths' worth of width. ITEM below does the same from
        // eighth column 3.
        makeVSButton( aC, aD, AP_ButtonEnum.ABILITY, eBType.RECT,
            p.xSizes[4],
            p.xs[8][1],
            p.ySizes[13],
            p.ys[13][3] - p.ySizes[26]/2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.ITEM, eBType.RECT,
            p.xSizes[4],
            p.xs[8][3],
            p.ySizes[13],
            p.ys[13][3] - p.ySizes[26]/2
        )
        // Integer math multiplies before dividing. An xSizes[8] of 100 gives 150, and 101 gives
        // 151, since 303/2 truncates.
        makeVSButton( aC, aD, AP_ButtonEnum.REGISTER, eBType.RADIUS,
            p.xSizes[8] * 3/2,
            p.xs[8][5],
            p.ySizes[13],
            p.ys[13][3] - p.ySizes[26]/2
        )
        // DELETE also starts half an eighth-column to the right of column 6. With xSizes[8] = 100
        // that offset is 50.
        makeVSButton( aC, aD, AP_ButtonEnum.DELETE, eBType.RECT,
            p.xSizes[8] * 3/2,
            p.xs[8][6] + p.xSizes[8]/2,
            p.ySizes[13],
            p.ys[13][3] - p.ySizes[26]/2
        )
        // LEVEL is placed on row ys[13][4] with no half-row raise, unlike the two rows above.
        makeVSButton( aC, aD, AP_ButtonEnum.LEVEL, eBType.RECT,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][4]
        )
        // The stat grid has three rows: IV at ys[13][5] plus one ySize_status, EV plus two, SV
        // plus three. The columns run from eighth column 2 to 7 in the order HP, ATK, DEF, SPATK,
        // SPDEF, SPEED. No button here uses the offset of zero.
        makeVSButton( aC, aD, AP_ButtonEnum.IV_HP, eBType.RECT,
            p.xSizes[8],
            p.xs[8][2],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 1
        )
        makeVSButton( aC, aD, AP_ButtonEnum.IV_ATK, eBType.RECT,
            p.xSizes[8],
            p.xs[8][3],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 1
        )
        makeVSButton( aC, aD, AP_ButtonEnum.IV_DEF, eBType.RECT,
            p.xSizes[8],
            p.xs[8][4],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 1
        )
        makeVSButton( aC, aD, AP_ButtonEnum.IV_SPATK, eBType.RECT,
            p.xSizes[8],
            p.xs[8][5],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 1
        )
        makeVSButton( aC, aD, AP_ButtonEnum.IV_SPDEF, eBType.RECT,
            p.xSizes[8],
            p.xs[8][6],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 1
        )
        makeVSButton( aC, aD, AP_ButtonEnum.IV_SPEED, eBType.RECT,
            p.xSizes[8],
            p.xs[8][7],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 1
        )
        makeVSButton( aC, aD, AP_ButtonEnum.EV_HP, eBType.RECT,
            p.xSizes[8],
            p.xs[8][2],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.EV_ATK, eBType.RECT,
            p.xSizes[8],
            p.xs[8][3],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.EV_DEF, eBType.RECT,
            p.xSizes[8],
            p.xs[8][4],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.EV_SPATK, eBType.RECT,
            p.xSizes[8],
            p.xs[8][5],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.EV_SPDEF, eBType.RECT,
            p.xSizes[8],
            p.xs[8][6],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.EV_SPEED, eBType.RECT,
            p.xSizes[8],
            p.xs[8][7],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 2
        )
        makeVSButton( aC, aD, AP_ButtonEnum.SV_HP, eBType.RECT,
            p.xSizes[8],
            p.xs[8][2],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 3
        )
        makeVSButton( aC, aD, AP_ButtonEnum.SV_ATK, eBType.RECT,
            p.xSizes[8],
            p.xs[8][3],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 3
        )
        makeVSButton( aC, aD, AP_ButtonEnum.SV_DEF, eBType.RECT,
            p.xSizes[8],
            p.xs[8][4],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 3
        )
        makeVSButton( aC, aD, AP_ButtonEnum.SV_SPATK, eBType.RECT,
            p.xSizes[8],
            p.xs[8][5],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 3
        )
        makeVSButton( aC, aD, AP_ButtonEnum.SV_SPDEF, eBType.RECT,
            p.xSizes[8],
            p.xs[8][6],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 3
        )
        makeVSButton( aC, aD, AP_ButtonEnum.SV_SPEED, eBType.RECT,
            p.xSizes[8],
            p.xs[8][7],
            p.ySize_status,
            p.ys[13][5] + p.ySize_status * 3
        )
        // Twelve move buttons form three columns of four, each raised by a full ySizes[26].
        // Numbering runs down each column: MOVE1 to MOVE4 are in column 0, MOVE5 to MOVE8 in
        // column 1, and MOVE9 to MOVE12 in column 2.
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE1, eBType.RECT,
            p.xSizes[3],
            p.xs[3][0],
            p.ySizes[13],
            p.ys[13][9] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE2, eBType.RECT,
            p.xSizes[3],
            p.xs[3][0],
            p.ySizes[13],
            p.ys[13][10] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE3, eBType.RECT,
            p.xSizes[3],
            p.xs[3][0],
            p.ySizes[13],
            p.ys[13][11] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE4, eBType.RECT,
            p.xSizes[3],
            p.xs[3][0],
            p.ySizes[13],
            p.ys[13][12] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE5, eBType.RECT,
            p.xSizes[3],
            p.xs[3][1],
            p.ySizes[13],
            p.ys[13][9] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE6, eBType.RECT,
            p.xSizes[3],
            p.xs[3][1],
            p.ySizes[13],
            p.ys[13][10] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE7, eBType.RECT,
            p.xSizes[3],
            p.xs[3][1],
            p.ySizes[13],
            p.ys[13][11] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE8, eBType.RECT,
            p.xSizes[3],
            p.xs[3][1],
            p.ySizes[13],
            p.ys[13][12] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE9, eBType.RECT,
            p.xSizes[3],
            p.xs[3][2],
            p.ySizes[13],
            p.ys[13][9] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE10, eBType.RECT,
            p.xSizes[3],
            p.xs[3][2],
            p.ySizes[13],
            p.ys[13][10] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE11, eBType.RECT,
            p.xSizes[3],
            p.xs[3][2],
            p.ySizes[13],
            p.ys[13][11] - p.ySizes[26]
        )
        makeVSButton( aC, aD, AP_ButtonEnum.MOVE12, eBType.RECT,
            p.xSizes[3],
            p.xs[3][2],
            p.ySizes[13],
            p.ys[13][12] - p.ySizes[26]
        )

        // The views are added only after all buttons exist.
        addLayout(aFrameLayout)

        // Listeners are attached last, once every button has been created and laid out.
        buttonSetListener()

    }

    /**
     * Refreshes every label and the visibility that depends on the data from the current language
     * and aG.pokeManeParameter. It must run after initBase, because it relies on the enum numbers
     * recorded there.
     */
    override fun setLanguage(aG: Globals)
    {
        super.setLanguage(aG)

        // Despite its name, pUserData holds the language setting, and every text lookup below
        // receives it.
        val pUserData = aG.getUserData(eUserData.LANGUAGE.string)
        val pPp = aG.pokeManeParameter

        // Any non-empty memo replaces the default memo label; an empty memo keeps the localized
        // default.
        var textString = getTextString(eText.POKE_MEMO, pUserData)
        if (pPp.pokeMemo != "")
            textString = pPp.pokeMemo
        setButtonsTouchArea(
            AP_ButtonEnum.MEMO.no,
            textString
        )
        // The POKE label is looked up from the pokeDex entry at index ADRESS.
        setButtonsTouchArea(
            AP_ButtonEnum.POKE.no,
            aG.getPokeDexName12(pUserData, pPp.pokeDex[ePokeDex.ADRESS.no])
        )
        // An empty form string hides FORM entirely (GONE, so it takes no space). The empty text is
        // still written to the button.
        textString = mekeFormMega.buttonString( aG, pPp.pokeDex )
        if (textString == "")
            setButtonsHidden(AP_ButtonEnum.FORM.no, View.GONE)
        else
            setButtonsHidden(AP_ButtonEnum.FORM.no, View.VISIBLE)
        setButtonsTouchArea(AP_ButtonEnum.FORM.no, textString)
        // Reset before the gender choice; each branch below overwrites it.
        textString = ""
        // Gender code "1" gives the male label and "2" the female label. Any other value,
        // including "", falls back to the generic gender label.
        if (pPp.pokeRegi[ePokeRegi.GENDER.no] == "1")
            textString = getTextString(eText.MALE, pUserData)
        else if (pPp.pokeRegi[ePokeRegi.GENDER.no] == "2")
            textString = getTextString(eText.FAMALE, pUserData)
        else
            textString = getTextString(eText.GENDER, pUserData)
        setButtonsTouchArea(AP_ButtonEnum.GENDER.no, textString)
        // NATURE shows the name looked up from the stored nature entry.
        setButtonsTouchArea(
            AP_ButtonEnum.NATURE.no,
            aG.getNatureName(pUserData, pPp.pokeRegi[ePokeRegi.NATURE.no])
        )
        // The address string is parsed with toInt(), which throws on a non-numeric value. "1001"
        // takes the first branch and "1000" takes the else.
        if (pPp.pokeRegi[ePokeRegi.ADRESS.no].toInt() > 1000) {
            textString = getTextString(eText.AUTO_UPDATE, pUserData)
            // RENEW "2" selects the manual-edit label; every other value keeps the auto-update
            // label.
            if (pPp.pokeRegi[ePokeRegi.RENEW.no] == "2")
                textString = getTextString(eText.Manual_Edit, pUserData)
            setButtonsHidden(AP_ButtonEnum.AUTO_MANUAL.no, View.VISIBLE)
            setButtonsTouchArea(AP_ButtonEnum.AUTO_MANUAL.no, textString)
            // In this branch NICKNAME, MEMO and DELETE are all hidden, and AUTO_MANUAL takes the
            // shared slot.
            setButtonsHidden(AP_ButtonEnum.NICKNAME.no, View.GONE)
            setButtonsHidden(AP_ButtonEnum.MEMO.no, View.GONE)
            setButtonsHidden(AP_ButtonEnum.DELETE.no, View.GONE)
        } else {
            // This branch never touches NICKNAME; its visibility comes only from
            // setNicknameButtonHidden.
            setButtonsHidden(AP_ButtonEnum.MEMO.no, View.VISIBLE)
            setButtonsHidden(AP_ButtonEnum.AUTO_MANUAL.no, View.GONE)
            setButtonsHidden(AP_ButtonEnum.DELETE.no, View.VISIBLE)
        }

        /* テラスタイプ */
        setButtonsTouchArea(AP_ButtonEnum.TERA_TYPE.no, getTextString(eText.TERA_TYPE, pUserData))
        // The tera label is always set, but the button is visible only when the saved generation
        // equals eGeneration.SV's string.
        if (aG.getUserData(eUserData.GENERATION.string) != eGeneration.SV.string)
            setButtonsHidden( AP_ButtonEnum.TERA_TYPE.no, View.GONE )
        else
            setButtonsHidden( AP_ButtonEnum.TERA_TYPE.no, View.VISIBLE )

        // ABILITY and ITEM below show names looked up from the registration's stored entries.
        setButtonsTouchArea(
            AP_ButtonEnum.ABILITY.no,
            aG.getAbilName(pUserData, pPp.pokeRegi[ePokeRegi.ABIL.no])
        )
        setButtonsTouchArea(
            AP_ButtonEnum.ITEM.no,
            aG.getItemName(pUserData, pPp.pokeRegi[ePokeRegi.ITEM.no])
        )
        // REGISTER and DELETE get fixed localized labels. DELETE's label is set even when the
        // branch above hid it.
        setButtonsTouchArea(
            AP_ButtonEnum.REGISTER.no,
            getTextString(eText.REGISTER, pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.DELETE.no,
            getTextString(eText.DELETE, pUserData)
        )
        // The level value is appended straight after the localized label, with no separator added.
        setButtonsTouchArea(
            AP_ButtonEnum.LEVEL.no,
            getTextString(eText.LEVEL, pUserData) + pPp.pokeRegi[ePokeRegi.LEVEL.no]
        )
        // IV and EV buttons show the stored strings unchanged.
        setButtonsTouchArea(AP_ButtonEnum.IV_HP.no, pPp.pokeRegi[ePokeRegi.IV_HP.no])
        setButtonsTouchArea(AP_ButtonEnum.IV_ATK.no, pPp.pokeRegi[ePokeRegi.IV_ATK.no])
        setButtonsTouchArea(AP_ButtonEnum.IV_DEF.no, pPp.pokeRegi[ePokeRegi.IV_DEF.no])
        setButtonsTouchArea(AP_ButtonEnum.IV_SPATK.no, pPp.pokeRegi[ePokeRegi.IV_SP_ATK.no])
        setButtonsTouchArea(AP_ButtonEnum.IV_SPDEF.no, pPp.pokeRegi[ePokeRegi.IV_SP_DEF.no])
        setButtonsTouchArea(AP_ButtonEnum.IV_SPEED.no, pPp.pokeRegi[ePokeRegi.IV_SPEED.no])
        setButtonsTouchArea(AP_ButtonEnum.EV_HP.no, pPp.pokeRegi[ePokeRegi.EV_HP.no])
        setButtonsTouchArea(AP_ButtonEnum.EV_ATK.no, pPp.pokeRegi[ePokeRegi.EV_ATK.no])
        setButtonsTouchArea(AP_ButtonEnum.EV_DEF.no, pPp.pokeRegi[ePokeRegi.EV_DEF.no])
        setButtonsTouchArea(AP_ButtonEnum.EV_SPATK.no, pPp.pokeRegi[ePokeRegi.EV_SP_ATK.no])
        setButtonsTouchArea(AP_ButtonEnum.EV_SPDEF.no, pPp.pokeRegi[ePokeRegi.EV_SP_DEF.no])
        setButtonsTouchArea(AP_ButtonEnum.EV_SPEED.no, pPp.pokeRegi[ePokeRegi.EV_SPEED.no])
        // SV buttons show computed status values passed through toInt() and back to a string, so
        // each label has an integer form.
        setButtonsTouchArea(AP_ButtonEnum.SV_HP.no, pPp.statusLHABCDS[eLHABCDS.H.no].toInt().toString())
        setButtonsTouchArea(AP_ButtonEnum.SV_ATK.no, pPp.statusLHABCDS[eLHABCDS.A.no].toInt().toString())
        setButtonsTouchArea(AP_ButtonEnum.SV_DEF.no, pPp.statusLHABCDS[eLHABCDS.B.no].toInt().toString())
        setButtonsTouchArea(AP_ButtonEnum.SV_SPATK.no, pPp.statusLHABCDS[eLHABCDS.C.no].toInt().toString())
        setButtonsTouchArea(AP_ButtonEnum.SV_SPDEF.no, pPp.statusLHABCDS[eLHABCDS.D.no].toInt().toString())
        setButtonsTouchArea(AP_ButtonEnum.SV_SPEED.no, pPp.statusLHABCDS[eLHABCDS.S.no].toInt().toString())
        // Stored move slots MOVE00 to MOVE11 map in order to buttons MOVE1 to MOVE12. The second
        // argument is the slot number used in the placeholder text.
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE1.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE00.no], "1", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE2.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE01.no], "2", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE3.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE02.no], "3", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE4.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE03.no], "4", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE5.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE04.no], "5", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE6.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE05.no], "6", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE7.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE06.no], "7", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE8.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE07.no], "8", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE9.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE08.no], "9", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE10.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE09.no], "10", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE11.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE10.no], "11", pUserData)
        )
        setButtonsTouchArea(
            AP_ButtonEnum.MOVE12.no,
            getMoveString(aG, pPp.pokeRegi[ePokeRegi.MOVE11.no], "12", pUserData)
        )

    }

    /**
     * A move value of "0" means an empty slot. It returns the localized move label followed by
     * aButtonNo, for example the label plus "3" for the third slot. Any other value is passed to
     * the name lookup.
     */
    fun getMoveString(aG: Globals, aMoveNo: String, aButtonNo: String, aLanguage: String): String
    {
        if (aMoveNo == "0") {
            return getTextString(eText.MOVE, aLanguage) + aButtonNo
        } else {
            return aG.getMoveName(aLanguage, aMoveNo)
        }
    }
    /**
     * true makes all twelve move buttons VISIBLE and false makes them GONE. No other button is
     * touched.
     */
    fun tenKeyHidden(aPp: PokeManeParameter, aTenKeyHidden: Boolean )
    {
        var hidden = View.GONE
        if (aTenKeyHidden)
            hidden = View.VISIBLE
        for (type in arrayListOf<Int>(
            AP_ButtonEnum.MOVE1.no,
            AP_ButtonEnum.MOVE2.no,
            AP_ButtonEnum.MOVE3.no,
            AP_ButtonEnum.MOVE4.no,
            AP_ButtonEnum.MOVE5.no,
            AP_ButtonEnum.MOVE6.no,
            AP_ButtonEnum.MOVE7.no,
            AP_ButtonEnum.MOVE8.no,
            AP_ButtonEnum.MOVE9.no,
            AP_ButtonEnum.MOVE10.no,
            AP_ButtonEnum.MOVE11.no,
            AP_ButtonEnum.MOVE12.no
        )) {
            setButtonsHidden(type, hidden)
        }
    }

    /**
     * An empty aNName shows the localized nickname placeholder, and any other name is shown as
     * given. aHidden is passed straight through as the visibility value, such as View.GONE or
     * View.VISIBLE.
     */
    fun setNicknameButtonHidden(aG: Globals, aHidden: Int, aNName: String)
    {
        val pUserData = aG.getUserData(eUserData.LANGUAGE.string)
        if (aNName == "") {
            setButtonsTouchArea(AP_ButtonEnum.NICKNAME.no, getTextString(eText.NICKNAME, pUserData))
        }
        else {
            setButtonsTouchArea(AP_ButtonEnum.NICKNAME.no, aNName)
        }
        setButtonsHidden(AP_ButtonEnum.NICKNAME.no, aHidden)
    }

    /**
     * Adds nothing to the base design step.
     */
    override fun setDesign(aG: Globals)
    {
        super.setDesign(aG)
    }

    /*
    ##### get/set ##############################################################################
    */
    val pokeButtonNo: Int get() = pokeButtonArrayNo
}
