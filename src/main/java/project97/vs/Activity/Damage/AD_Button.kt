/*
 * Builds and refreshes the damage screen's button panel, which has an attacker (MY) side and a
 * defender (VS) side. initBase creates every button once, in a fixed order. It numbers each
 * AD_ButtonEnum entry by that order, then adds the buttons to the layout and attaches listeners.
 * setLanguage later writes each button's text from the shared damage parameters and user settings.
 * It also chooses which of several overlapping buttons in a slot is visible. tenKeyHidden shows
 * one side's stat columns, or hides them all, depending on the MY/VS mode and the ten-key state.
 */
package project97.vs.Activity.Damage

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Check.CheckAbilityOff
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.MakeFormMega
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.TypeText
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText
import project97.vs.Data.eType
import project97.vs.Data.getTextString

/**
 * Every button is addressed through the no value that initBase stores on its AD_ButtonEnum entry.
 * Within this class, the helper objects below are read by setLanguage and tenKeyHidden, so both
 * methods assume initBase has already assigned those numbers.
 */
@Suppress("NAME_SHADOWING")
class AD_Button : ButtonTextBase(){

    //ボタン番号ｼﾞｬﾝﾌﾟ時に必要な情報
    var pokeButtonNo_My = 0
    /**
     * Both numbers stay 0 until initBase captures nowButtonsArrayNo right after the matching name
     * button is made. getPokeButtonNoMy and getPokeButtonNoVs return them unchanged.
     */
    var pokeButtonNo_Vs = 0

    //タイプ＋テラスタイプ状態テキスト状況
    var typeText = TypeText()

    //フォルメ＋ﾒｶﾞｼﾝｶ状態
    var mekeFormMega : MakeFormMega = MakeFormMega()

    //技の使い方/使用時のアイテム状態
    var makeUse = MakeUse()
    //技威力/振り方
    var makeMovePow = MakeMovePow()

    //確認済の特性が効かないかどうか
    var checkAbilityOff = CheckAbilityOff()

    //プラスした特性か？
    var plusAbilityText = PlusAbilityText()

    // VSボタンの作成（採番前のカウントをボタン番号にする）
    private fun makeVSButton(context:Context
                             , text:String
                             , ebName:AD_ButtonEnum
                             , ebType: eBType
                             , width:Int, posX:Int, height:Int,posY:Int){
        // The button is registered under the entry's toString name, so the entry name doubles as
        // the button's string key. The numeric id is assigned only after the base call returns.
        super.makeVSButton(context,text,ebName.toString(),ebType,width,posX,height,posY)
        // This is a post-increment, so the entry receives the counter value before it is bumped: a
        // count of 5 gives the entry no 5 and leaves the counter at 6. Because the number is
        // stored on the entry, reordering the calls in initBase renumbers every button created
        // after the moved one.
        ebName.no = this.vsButtonCount++
    }

    /**
     * The base call comes first, ahead of every makeVSButton call that reads p and vsButtonCount.
     * Each button below is then created exactly once, in the order that fixes its number.
     */
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        //技0-3
        makeVSButton(aC, aD, AD_ButtonEnum.MOVE0, eBType.DAMAGE_RECT, p.xSize_move, p.xs[8][0], p.ySizes[13], p.ys[13][0])
        // The move rows share column xs[8][0] and width xSize_move. Only the ys[13] row index
        // changes, 0 through 3, which matches the move index i used by setLanguage and
        // tenKeyHidden.
        makeVSButton(aC, aD, AD_ButtonEnum.MOVE1, eBType.DAMAGE_RECT, p.xSize_move, p.xs[8][0], p.ySizes[13], p.ys[13][1])
        makeVSButton(aC, aD, AD_ButtonEnum.MOVE2, eBType.DAMAGE_RECT, p.xSize_move, p.xs[8][0], p.ySizes[13], p.ys[13][2])
        makeVSButton(aC, aD, AD_ButtonEnum.MOVE3, eBType.DAMAGE_RECT, p.xSize_move, p.xs[8][0], p.ySizes[13], p.ys[13][3])
        //威力0-3
        makeVSButton(aC, aD, AD_ButtonEnum.POW0, eBType.DAMAGE_RECT, p.xSizes[8], p.xs[16][7], p.ySizes[13], p.ys[13][0])
        // POW0 to POW3 are created back to back, so their numbers are consecutive. tenKeyHidden
        // relies on this through POW0.no + i: if POW0 gets 4, then i = 2 reaches POW2 at 6.
        // Inserting another button between them would make that sum land on the wrong button.
        makeVSButton(aC, aD, AD_ButtonEnum.POW1, eBType.DAMAGE_RECT, p.xSizes[8], p.xs[16][7], p.ySizes[13], p.ys[13][1])
        makeVSButton(aC, aD, AD_ButtonEnum.POW2, eBType.DAMAGE_RECT, p.xSizes[8], p.xs[16][7], p.ySizes[13], p.ys[13][2])
        makeVSButton(aC, aD, AD_ButtonEnum.POW3, eBType.DAMAGE_RECT, p.xSizes[8], p.xs[16][7], p.ySizes[13], p.ys[13][3])
        //詳細0-3
        makeVSButton(aC, aD, AD_ButtonEnum.DETAIL0, eBType.DAMAGE_RECT, p.xSize_detail, p.xSize_move + p.xSizes[8], p.ySizes[13], p.ys[13][0])
        // DETAIL and USE for the same row start at different x positions. setLanguage never leaves
        // both visible for one row; each row ends with detail only, use only, or neither.
        makeVSButton(aC, aD, AD_ButtonEnum.DETAIL1, eBType.DAMAGE_RECT, p.xSize_detail, p.xSize_move + p.xSizes[8], p.ySizes[13], p.ys[13][1])
        makeVSButton(aC, aD, AD_ButtonEnum.DETAIL2, eBType.DAMAGE_RECT, p.xSize_detail, p.xSize_move + p.xSizes[8], p.ySizes[13], p.ys[13][2])
        makeVSButton(aC, aD, AD_ButtonEnum.DETAIL3, eBType.DAMAGE_RECT, p.xSize_detail, p.xSize_move + p.xSizes[8], p.ySizes[13], p.ys[13][3])
        //使用0-3（詳細と同じ場所）
        makeVSButton(aC, aD, AD_ButtonEnum.USE0, eBType.DAMAGE_RECT, p.xSizes[8] * 7 / 2, p.xs[16][9], p.ySizes[13], p.ys[13][0])
        // The USE width is seven halves of xSizes[8], and integer division truncates. For example,
        // 30 * 7 / 2 = 105, and 31 * 7 / 2 = 217 / 2 = 108.
        makeVSButton(aC, aD, AD_ButtonEnum.USE1, eBType.DAMAGE_RECT, p.xSizes[8] * 7 / 2, p.xs[16][9], p.ySizes[13], p.ys[13][1])
        makeVSButton(aC, aD, AD_ButtonEnum.USE2, eBType.DAMAGE_RECT, p.xSizes[8] * 7 / 2, p.xs[16][9], p.ySizes[13], p.ys[13][2])
        makeVSButton(aC, aD, AD_ButtonEnum.USE3, eBType.DAMAGE_RECT, p.xSizes[8] * 7 / 2, p.xs[16][9], p.ySizes[13], p.ys[13][3])
        //ポケモンの行
        makeVSButton(aC, aD, AD_ButtonEnum.GLAIVE_RUSH_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][4])
        // GLAIVE_RUSH_MY, COMMANDER_MY, GMAX_MY and FORM_MY all occupy the same slot at xs[8][0]
        // in row 4. They overlap, and setLanguage decides from the registered dex address and
        // settings which of them is shown.
        makeVSButton(aC, aD, AD_ButtonEnum.COMMANDER_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.GMAX_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.FORM_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.POKE_MY, eBType.RADIUS, p.xSizes[4], p.xs[8][1], p.ySizes[13], p.ys[13][4])
        // This runs immediately after POKE_MY is made, so it records whatever nowButtonsArrayNo
        // the base reports at that moment. Moving this line past another makeVSButton call would
        // record a different value.
        pokeButtonNo_My = nowButtonsArrayNo
        // In row 4, the MY-side DYNAMAX, TERASTAL and TERA_TYPE_USE buttons share column xs[8][3],
        // and ZMOVE is placed there too. The VS counterparts share xs[8][4]. setLanguage picks
        // among them by the generation setting.
        makeVSButton(aC, aD, AD_ButtonEnum.DYNAMAX_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][3], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.DYNAMAX_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][4], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.TERASTAL_MY, eBType.RECT, p.xSizes[8], p.xs[8][3], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.TERASTAL_VS, eBType.RECT, p.xSizes[8], p.xs[8][4], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.TERA_TYPE_USE_MY, eBType.RECT, p.xSizes[8], p.xs[8][3], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.TERA_TYPE_USE_VS, eBType.RECT, p.xSizes[8], p.xs[8][4], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.POKE_VS, eBType.RADIUS, p.xSizes[4], p.xs[8][5], p.ySizes[13], p.ys[13][4])
        // This is the same capture as for the MY side, taken right after POKE_VS.
        pokeButtonNo_Vs = nowButtonsArrayNo
        // This mirrors the left slot: FORM_VS, GMAX_VS, COMMANDER_VS and GLAIVE_RUSH_VS overlap at
        // xs[8][7].
        makeVSButton(aC, aD, AD_ButtonEnum.FORM_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.GMAX_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.COMMANDER_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.GLAIVE_RUSH_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][4])
        //特性の行
        makeVSButton(aC, aD, AD_ButtonEnum.AUSE_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][5])
        // ATYPE_MY shares the AUSE_MY slot. setLanguage sets each one's visibility from its own
        // makeUse check.
        makeVSButton(aC, aD, AD_ButtonEnum.ATYPE_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][5])
        makeVSButton(aC, aD, AD_ButtonEnum.ABIL_MY, eBType.RECT, p.xSizes[4], p.xs[8][1], p.ySizes[13], p.ys[13][5])
        // MY_OR_VS sits in row 5 of the centre column. The next call places ZMOVE in row 4, even
        // though it is created within the ability-row group.
        makeVSButton(aC, aD, AD_ButtonEnum.MY_OR_VS, eBType.RADIUS, p.xSizes[4], p.xs[8][3], p.ySizes[13], p.ys[13][5])
        makeVSButton(aC, aD, AD_ButtonEnum.ZMOVE, eBType.RADIUS, p.xSizes[4], p.xs[8][3], p.ySizes[13], p.ys[13][4])
        makeVSButton(aC, aD, AD_ButtonEnum.AUSE_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][5])
        makeVSButton(aC, aD, AD_ButtonEnum.ATYPE_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][5])
        makeVSButton(aC, aD, AD_ButtonEnum.ABIL_VS, eBType.RECT, p.xSizes[4], p.xs[8][5], p.ySizes[13], p.ys[13][5])
        //持ち物の行
        makeVSButton(aC, aD, AD_ButtonEnum.IUSE_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][6])
        // Item row layout: the item names take the wide columns 1 and 5, MOVES and MODIFIERS take
        // centre columns 3 and 4, and the IUSE buttons sit on the outer edges.
        makeVSButton(aC, aD, AD_ButtonEnum.ITEM_MY, eBType.RECT, p.xSizes[4], p.xs[8][1], p.ySizes[13], p.ys[13][6])
        makeVSButton(aC, aD, AD_ButtonEnum.MOVES, eBType.RECT, p.xSizes[8], p.xs[8][3], p.ySizes[13], p.ys[13][6])
        makeVSButton(aC, aD, AD_ButtonEnum.MODIFIERS, eBType.RECT, p.xSizes[8], p.xs[8][4], p.ySizes[13], p.ys[13][6])
        makeVSButton(aC, aD, AD_ButtonEnum.ITEM_VS, eBType.RECT, p.xSizes[4], p.xs[8][5], p.ySizes[13], p.ys[13][6])
        makeVSButton(aC, aD, AD_ButtonEnum.IUSE_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][6])
        //性格・天候・フィールドの行
        makeVSButton(aC, aD, AD_ButtonEnum.NATU_MY, eBType.RECT, p.xSize_nature_AD, p.xs[8][0], p.ySizes[13], p.ys[13][7])
        // The bottom control row mixes x sources. TERRAIN starts one xSizes[8] past xs[5][3].
        // CRITICAL ends exactly where RESET begins, at xs[5][2]. WEATHER starts right after the
        // nature width, and NATU_VS ends at xs[8][8]. Changing xSize_nature_AD therefore shifts
        // WEATHER and NATU_VS as well.
        makeVSButton(aC, aD, AD_ButtonEnum.TERRAIN, eBType.RECT, p.xSize_slim, p.xs[5][3] + p.xSizes[8], p.ySizes[13], p.ys[13][7])
        makeVSButton(aC, aD, AD_ButtonEnum.CRITICAL, eBType.RADIUS, p.xSizes[8], p.xs[5][2] - p.xSizes[8], p.ySizes[13], p.ys[13][7])
        makeVSButton(aC, aD, AD_ButtonEnum.RESET, eBType.RECT, p.xSizes[5], p.xs[5][2], p.ySizes[13], p.ys[13][7])
        makeVSButton(aC, aD, AD_ButtonEnum.MULTI, eBType.RADIUS, p.xSizes[8], p.xs[5][3], p.ySizes[13], p.ys[13][7])
        makeVSButton(aC, aD, AD_ButtonEnum.WEATHER, eBType.RECT, p.xSize_slim, p.xSize_nature_AD, p.ySizes[13], p.ys[13][7])
        makeVSButton(aC, aD, AD_ButtonEnum.NATU_VS, eBType.RECT, p.xSize_nature_AD, p.xs[8][8] - p.xSize_nature_AD, p.ySizes[13], p.ys[13][7])
        //レベル・タイマー（中央の列）
        makeVSButton(aC, aD, AD_ButtonEnum.LEVEL, eBType.STATUS_RECT, p.xSizes[4], p.xs[8][3], p.ySizes[13], p.ys[13][8])
        // TIMER_ON_OFF is three status rows tall, starting at ys[13][9], so it fills the centre
        // column beside the base, IV and EV rows. STATUS_RESET sits directly below it.
        makeVSButton(aC, aD, AD_ButtonEnum.TIMER_ON_OFF, eBType.CHOICE, p.xSizes[4], p.xs[8][3], p.ySize_status * 3, p.ys[13][9])
        //能力の見出し
        makeVSButton(aC, aD, AD_ButtonEnum.ATK_MY, eBType.STATUS_RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][8])
        // Headers come in pairs that share one slot per column: ATK/DEF, SPATK/SPDEF and SPD/HP.
        // When both atkDefChangeFlag entries are true or false, tenKeyHidden shows at most one
        // button of each pair.
        makeVSButton(aC, aD, AD_ButtonEnum.DEF_MY, eBType.STATUS_RADIUS, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.SPATK_MY, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][1], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.SPDEF_MY, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][1], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.SPD_MY, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.HP_MY, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.ATK_VS, eBType.STATUS_RADIUS, p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.DEF_VS, eBType.STATUS_RADIUS, p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.SPATK_VS, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.SPDEF_VS, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.SPD_VS, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][8])
        makeVSButton(aC, aD, AD_ButtonEnum.HP_VS, eBType.STATUS_RECT, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][8])
        //種族値
        makeVSButton(aC, aD, AD_ButtonEnum.BATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9])
        // The base stat row sits at ys[13][9]. The IV, EV and actual-stat rows below it add one,
        // two and three ySize_status steps; with ySize_status 40, the EV row sits 80 pixels lower.
        makeVSButton(aC, aD, AD_ButtonEnum.BDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BSPATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BSPDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BSPD_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BHP_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BSPATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BSPDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BSPD_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9])
        makeVSButton(aC, aD, AD_ButtonEnum.BHP_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9])
        //個体値
        makeVSButton(aC, aD, AD_ButtonEnum.IATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.IDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.ISPATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.ISPDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.ISPD_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.IHP_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.IATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.IDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.ISPATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.ISPDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.ISPD_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        makeVSButton(aC, aD, AD_ButtonEnum.IHP_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9] + p.ySize_status * 1)
        //努力値
        makeVSButton(aC, aD, AD_ButtonEnum.EATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.EDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.ESPATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.ESPDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.ESPD_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.EHP_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.EATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.EDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.ESPATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.ESPDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.ESPD_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        makeVSButton(aC, aD, AD_ButtonEnum.EHP_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9] + p.ySize_status * 2)
        //実数値
        makeVSButton(aC, aD, AD_ButtonEnum.SATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        // Actual stats use the same overlapping column pairs as the headers, so one stat of each
        // pair is visible per column.
        makeVSButton(aC, aD, AD_ButtonEnum.SDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SSPATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SSPDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SSPD_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SHP_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SSPATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SSPDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SSPD_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        makeVSButton(aC, aD, AD_ButtonEnum.SHP_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        // STATUS_RESET takes the centre column of the actual-stat row, right below the timer's
        // three-row block.
        makeVSButton(aC, aD, AD_ButtonEnum.STATUS_RESET, eBType.RECT, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][9] + p.ySize_status * 3)
        //ランク
        makeVSButton(aC, aD, AD_ButtonEnum.RATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][12])
        // The rank row is at ys[13][12]. RHP_MY and RHP_VS are created and labelled, but
        // tenKeyHidden hides them in every mode.
        makeVSButton(aC, aD, AD_ButtonEnum.RDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RSPATK_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RSPDEF_MY, eBType.RECT, p.xSizes[8], p.xs[8][1], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RSPD_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RHP_MY, eBType.RECT, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RSPATK_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RSPDEF_VS, eBType.RECT, p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RSPD_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RHP_VS, eBType.RECT, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][12])
        makeVSButton(aC, aD, AD_ButtonEnum.RANK_RESET, eBType.RECT, p.xSizes[4], p.xs[8][3], p.ySizes[13], p.ys[13][12])

        // These run only after the final makeVSButton, so both calls see the full set of buttons.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    /**
     * Rewrites button texts for the current language and refreshes visibility from
     * aG.damageParameter, aG.damageResult12s and the user settings. Most texts are written even on
     * buttons hidden here, so a later visibility change shows up-to-date text. Each block touches
     * its own buttons, except that the SV branch of the generation block overrides the TERASTAL
     * texts set just before it.
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)

        // The language is read once as a string and compared against eLanguage strings. Only
        // JAPANESE and ENGLISH get the special wrapping and ON formatting below; any other value
        // leaves texts unwrapped.
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        val dP = aG.damageParameter
        val dr12s = aG.damageResult12s


        // These two lists are index-aligned with dr12s: entry i of each list is the button for
        // move i.
        val buttonsDetail = arrayListOf(
            AD_ButtonEnum.DETAIL0,
            AD_ButtonEnum.DETAIL1,
            AD_ButtonEnum.DETAIL2,
            AD_ButtonEnum.DETAIL3
        )
        val buttonsUse = arrayListOf(
            AD_ButtonEnum.USE0,
            AD_ButtonEnum.USE1,
            AD_ButtonEnum.USE2,
            AD_ButtonEnum.USE3
        )
        // dr12s must have at least four entries, or indexing throws an out-of-bounds exception.
        // Each row ends in one of three states. An empty slot hides both buttons. A status move
        // shows USE only when makeUse allows it, and otherwise shows nothing. Any other move shows
        // DETAIL only.
        for (i in 0..3) {
            // A final move number of 0 marks an empty slot. Visibility 8 is View.GONE and 0 is
            // View.VISIBLE.
            if (dr12s[i].move.no_Final.toInt() == 0) {
                setButtonsHidden(buttonsDetail[i].no, 8)
                setButtonsHidden(buttonsUse[i].no, 8)
                continue
            }

            if (dr12s[i].move.pSS == ePSS.STATUS) {
                // The check receives the whole damage parameter as well as the move number, so
                // whether USE appears can depend on the current battle settings, not on the move
                // alone.
                if (makeUse.checkUseFlag_Move(dP, dr12s[i].move.no_Final.toInt())) {
                    setButtonsHidden(buttonsDetail[i].no, 8)
                    setButtonsHidden(buttonsUse[i].no, 0)
                    continue
                }
                setButtonsHidden(buttonsDetail[i].no, 8)
                setButtonsHidden(buttonsUse[i].no, 8)
                continue
            }
            // This is reached only for moves with a nonzero number whose pSS is not ePSS.STATUS.
            setButtonsHidden(buttonsDetail[i].no, 0)
            setButtonsHidden(buttonsUse[i].no, 8)
        }

        // フォーム変更ボタン表示
        val mekeFormButtonStringMy = mekeFormMega.buttonString(aG, dP.pokeDexs[eMyOrVs.MY.no])
        // An empty string from buttonString hides the button. The same string is still written as
        // the button's text, so a hidden form button carries an empty label.
        if (mekeFormButtonStringMy == "") {
            setButtonsHidden(AD_ButtonEnum.FORM_MY.no, 8)
        } else {
            setButtonsHidden(AD_ButtonEnum.FORM_MY.no, 0)
        }
        setButtonsTouchArea(AD_ButtonEnum.FORM_MY.no, mekeFormButtonStringMy)
        // フォーム変更ボタン表示
        val mekeFormButtonStringVs = mekeFormMega.buttonString(aG, dP.pokeDexs[eMyOrVs.VS.no])
        if (mekeFormButtonStringVs == "") {
            setButtonsHidden(AD_ButtonEnum.FORM_VS.no, 8)
        } else {
            setButtonsHidden(AD_ButtonEnum.FORM_VS.no, 0)
        }
        setButtonsTouchArea(AD_ButtonEnum.FORM_VS.no, mekeFormButtonStringVs)





        // ---------------------------------グレイブラッシュ-------------------------------------
        // グレイブラッシュ アタッカー
        val glaiveRushString =
            getTextString(
                eText.GLAIVE_RUSH_USE_BEFORE,
                language
            )
        // The before-use text is the default; only a flag equal to true switches the MY side to
        // the after-use text.
        val glaiveRushString1 = if (dP.glave_rush_after_flag[eMyOrVs.MY.no] == true) {
            getTextString(
                eText.GLAIVE_RUSH_USE_AFTER,
                language
            )
        } else {
            glaiveRushString
        }
        // The text is written before visibility is decided, and it is written regardless of the
        // outcome. The following check is an exact string comparison on the registered dex
        // address, so a value padded with spaces or leading zeros does not match.
        setButtonsTouchArea(AD_ButtonEnum.GLAIVE_RUSH_MY.no, glaiveRushString1)
        // 図鑑アドレス1143のときのみ表示
        if (dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no] == "1143") {
            setButtonsHidden(AD_ButtonEnum.GLAIVE_RUSH_MY.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.GLAIVE_RUSH_MY.no, 8)
        }

        // グレイブラッシュ ディフェンダー
        val glaiveRushVsString = getTextString(
            eText.GLAIVE_RUSH_USE_BEFORE,
            language
        )
        // The VS side follows the same rule, using the VS flag and the VS dex address.
        val glaiveRushVsString1 = if (dP.glave_rush_after_flag[eMyOrVs.VS.no] == true) {
            getTextString(
                eText.GLAIVE_RUSH_USE_AFTER,
                language
            )
        } else {
            glaiveRushVsString
        }
        setButtonsTouchArea(AD_ButtonEnum.GLAIVE_RUSH_VS.no, glaiveRushVsString1)

        // 図鑑アドレス1143のときのみ表示
        if (dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no] == "1143") {
            setButtonsHidden(AD_ButtonEnum.GLAIVE_RUSH_VS.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.GLAIVE_RUSH_VS.no, 8)
        }
       // ---------------------------------グレイブラッシュ-------------------------------------

        // ---------------------------------コマンダー-------------------------------------
        // アタッカー
        var commanderString = getTextString(
            eText.COMMANDER_USE,
            language
        )
        // The commander label is fixed and depends on no flag; only its visibility varies, by
        // exact match of the dex address.
        setButtonsTouchArea(AD_ButtonEnum.COMMANDER_MY.no, commanderString)

        // 図鑑アドレス1127のときのみ表示
        if (dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no] == "1127") {
            setButtonsHidden(AD_ButtonEnum.COMMANDER_MY.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.COMMANDER_MY.no, 8)
        }

        // ディフェンダー
        commanderString = getTextString(
            eText.COMMANDER_USE,
            language
        )
        setButtonsTouchArea(AD_ButtonEnum.COMMANDER_VS.no, commanderString)

        // 図鑑アドレス1127のときのみ表示
        if (dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no] == "1127") {
            setButtonsHidden(AD_ButtonEnum.COMMANDER_VS.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.COMMANDER_VS.no, 8)
        }
        // ---------------------------------コマンダー-------------------------------------

        // ---------------------------------キョダイカ技-------------------------------------
        // アタッカー
        var gmaxMy = when (dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no]) {
            "943" -> {
                getTextString(eText.FIREBALL, language)
            }
            "946" -> {
                getTextString(eText.HYDROSNIPE, language)
            }
            "940" -> {
                getTextString(eText.DRUM_SOLO, language)
            }
            else -> {
                ""
            }
        }
        // The button is hidden when no move text applies or when the generation setting is USUM or
        // SV, and shown when it is SWSH. For any other generation string, the earlier visibility
        // is kept. For example, address "946" under SWSH shows the HYDROSNIPE text, while the same
        // address under SV hides it.
        if (gmaxMy == "" || aG.getUserData(eUserData.GENERATION.string) == eGeneration.USUM.string || aG.getUserData(
                eUserData.GENERATION.string
            ) == eGeneration.SV.string) {
            setButtonsHidden(AD_ButtonEnum.GMAX_MY.no, 8)
        } else if (aG.getUserData(eUserData.GENERATION.string) == eGeneration.SWSH.string) {
            setButtonsHidden(AD_ButtonEnum.GMAX_MY.no, 0)
        }
        // The text is written after the visibility decision and independently of it, so a hidden
        // button may still carry a move name.
        setButtonsTouchArea(AD_ButtonEnum.GMAX_MY.no, gmaxMy)

        // ディフェンダー
        var gmaxVs = when (dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no]) {
            "943" -> {
                getTextString(eText.FIREBALL, language)
            }
            "946" -> {
                getTextString(eText.HYDROSNIPE, language)
            }
            "940" -> {
                getTextString(eText.DRUM_SOLO, language)
            }
            else -> {
                ""
            }
        }
        // The VS side uses the same rules, applied to the VS dex address.
        if (gmaxVs == "" || aG.getUserData(eUserData.GENERATION.string) == eGeneration.USUM.string || aG.getUserData(
                eUserData.GENERATION.string
            ) == eGeneration.SV.string) {
            setButtonsHidden(AD_ButtonEnum.GMAX_VS.no, 8)
        } else if (aG.getUserData(eUserData.GENERATION.string) == eGeneration.SWSH.string) {
            setButtonsHidden(AD_ButtonEnum.GMAX_VS.no, 0)
        }
        setButtonsTouchArea(AD_ButtonEnum.GMAX_VS.no, gmaxVs)
        // ---------------------------------キョダイカ技-------------------------------------

        // ポケモン名
        setButtonsTouchArea(
            AD_ButtonEnum.POKE_MY.no,
            aG.getPokeDexName12(
                language,
                dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no]
            )
        )
        setButtonsTouchArea(
            AD_ButtonEnum.POKE_VS.no,
            aG.getPokeDexName12(
                language,
                dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no]
            )
        )

        // ダイマックス
        val dynamaxMy = if (dP.dynamaxFlag[eMyOrVs.MY.no] == true) {
            getTextString(
                eText.DYNAMAX_ON,
                language
            )
        } else {
            getTextString(
                eText.DYNAMAX,
                language
            )
        }
        val dynamaxVs = if (dP.dynamaxFlag[eMyOrVs.VS.no] == true) {
            getTextString(
                eText.DYNAMAX_ON,
                language
            )
        } else {
            getTextString(
                eText.DYNAMAX,
                language
            )
        }
        // Dynamax labels are written for every generation setting; the generation block further
        // down decides whether these buttons are visible.
        setButtonsTouchArea(AD_ButtonEnum.DYNAMAX_MY.no, dynamaxMy)
        setButtonsTouchArea(AD_ButtonEnum.DYNAMAX_VS.no, dynamaxVs)


        // ---------------------------------テラスタル-------------------------------------
        setButtonsTouchArea(
            AD_ButtonEnum.TERASTAL_MY.no,
            getTextString(
                eText.TERASTAL,
                language
            )
        )
        // These TERASTAL labels are the defaults for all generations. Under SV, the block below
        // replaces the TERASTAL_MY and TERASTAL_VS texts, while both TERA_TYPE_USE buttons keep
        // this text.
        setButtonsTouchArea(
            AD_ButtonEnum.TERASTAL_VS.no,
            getTextString(
                eText.TERASTAL,
                language
            )
        )
        setButtonsTouchArea(
            AD_ButtonEnum.TERA_TYPE_USE_MY.no,
            getTextString(
                eText.TERASTAL,
                language
            )
        )
        setButtonsTouchArea(
            AD_ButtonEnum.TERA_TYPE_USE_VS.no,
            getTextString(
                eText.TERASTAL,
                language
            )
        )
        // ---------------------------------テラスタルおよびZ技-------------------------------------
        // Zワザ
        val zString = if (dP.zMoveFlag) {
            // The ON suffix goes on its own line for every language, unlike MODIFIERS, whose
            // separator depends on the language.
            getTextString(
                eText.ZMOVE,
                language
            ) + "\nON"
        } else {
            getTextString(
                eText.ZMOVE,
                language
            )
        }
        setButtonsTouchArea(AD_ButtonEnum.ZMOVE.no, zString)

        // The generation setting picks which special-mechanic buttons appear. USUM shows only
        // ZMOVE, SWSH only the two DYNAMAX buttons, and SV chooses per side between TERASTAL and
        // TERA_TYPE_USE. Other generation strings change none of these seven buttons here.
        if (aG.getUserData(eUserData.GENERATION.string) == eGeneration.USUM.string) {
            setButtonsHidden(AD_ButtonEnum.ZMOVE.no, 0)
            setButtonsHidden(AD_ButtonEnum.DYNAMAX_MY.no, 8)
            setButtonsHidden(AD_ButtonEnum.DYNAMAX_VS.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERASTAL_MY.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERASTAL_VS.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_MY.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_VS.no, 8)
        } else if (aG.getUserData(eUserData.GENERATION.string) == eGeneration.SWSH.string) {
            setButtonsHidden(AD_ButtonEnum.ZMOVE.no, 8)
            setButtonsHidden(AD_ButtonEnum.DYNAMAX_MY.no, 0)
            setButtonsHidden(AD_ButtonEnum.DYNAMAX_VS.no, 0)
            setButtonsHidden(AD_ButtonEnum.TERASTAL_MY.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERASTAL_VS.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_MY.no, 8)
            setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_VS.no, 8)
        } else if (aG.getUserData(eUserData.GENERATION.string) == eGeneration.SV.string) {
            setButtonsHidden(AD_ButtonEnum.ZMOVE.no, 8)
            setButtonsHidden(AD_ButtonEnum.DYNAMAX_MY.no, 8)
            setButtonsHidden(AD_ButtonEnum.DYNAMAX_VS.no, 8)
            // A teraTypeUseAble entry equal to false shows TERASTAL; any other value shows
            // TERA_TYPE_USE instead. Exactly one of the two is therefore visible on each side.
            if (dP.teraTypeUseAble[eMyOrVs.MY.no] == false) {
                setButtonsHidden(AD_ButtonEnum.TERASTAL_MY.no, 0)
                setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_MY.no, 8)
            } else {
                setButtonsHidden(AD_ButtonEnum.TERASTAL_MY.no, 8)
                setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_MY.no, 0)
            }
            if (dP.teraTypeUseAble[eMyOrVs.VS.no] == false) {
                setButtonsHidden(AD_ButtonEnum.TERASTAL_VS.no, 0)
                setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_VS.no, 8)
            } else {
                setButtonsHidden(AD_ButtonEnum.TERASTAL_VS.no, 8)
                setButtonsHidden(AD_ButtonEnum.TERA_TYPE_USE_VS.no, 0)
            }

            // 未テラスの場合はテラスタル表記
            if (dP.terastal[eMyOrVs.MY.no] != eType.NONE) {
                // A set tera type, meaning anything other than eType.NONE, becomes the label after
                // wrapping by makeNewLine_3_6. Otherwise the plain TERASTAL label is written
                // again. This block runs only under the SV setting.
                setButtonsTouchArea(
                    AD_ButtonEnum.TERASTAL_MY.no, makeNewLine_3_6(
                        aG,
                        typeText.getTypeText(
                            aG,
                            dP.terastal[eMyOrVs.MY.no]
                        )
                    )
                )
            } else {
                setButtonsTouchArea(
                    AD_ButtonEnum.TERASTAL_MY.no,
                    getTextString(
                        eText.TERASTAL,
                        language
                    )
                )
            }
            // 未テラスの場合はテラスタル表記
            if (dP.terastal[eMyOrVs.VS.no] != eType.NONE) {
                setButtonsTouchArea(
                    AD_ButtonEnum.TERASTAL_VS.no,
                    makeNewLine_3_6(
                        aG,
                        typeText.getTypeText(
                            aG,
                            dP.terastal[eMyOrVs.VS.no]
                        )
                    )
                )
            } else {
                setButtonsTouchArea(
                    AD_ButtonEnum.TERASTAL_VS.no,
                    getTextString(
                        eText.TERASTAL,
                        language
                    )
                )
            }
        }
        // ---------------------------------テラスタルおよびZ技-------------------------------------

        // 味方と敵の選択肢
        if (dP.myOrVs == eMyOrVs.MY) {
            // When myOrVs is MY, the button shows the MY_OR_VS_MY text; every other value shows
            // the VS text.
            setButtonsTouchArea(
                AD_ButtonEnum.MY_OR_VS.no, getTextString(
                    eText.MY_OR_VS_MY,
                    language
                )
            )
        } else {
            setButtonsTouchArea(
                AD_ButtonEnum.MY_OR_VS.no, getTextString(
                    eText.MY_OR_VS_VS,
                    language
                )
            )
        }


        // 長い特性名は途中で改行する
        var abilMy = aG.getAbilName(language, dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no])
        // changeOff receives the raw ability id string. When it returns true, the name gets a
        // second line with the ACTIVE text and is not wrapped at the widths below.
        abilMy = if (checkAbilityOff.changeOff(dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no])) {
            abilMy + "\n" + getTextString(eText.ACTIVE, language)
        } else {
            // The wrap point is 7 characters for Japanese and 14 for English, and only one break
            // is inserted. A 10-character Japanese name becomes 7 characters, a newline and the
            // last 3. A 30-character English name splits into 14 and 16 characters.
            if (language == eLanguage.JAPANESE.string && abilMy.length > 7) {
                val ge7My = abilMy.substring(0, 7)
                val mi6My = abilMy.substring(7, abilMy.length)
                ge7My + "\n" + mi6My
            } else if (language == eLanguage.ENGLISH.string && abilMy.length > 14) {
                val ge7My = abilMy.substring(0, 14)
                val mi9My = abilMy.substring(14, abilMy.length)
                ge7My + "\n" + mi9My
            } else {
                abilMy
            }
        }
        setButtonsTouchArea(AD_ButtonEnum.ABIL_MY.no, abilMy)

        // The VS ability uses the same ACTIVE and wrap rules.
        var abilVs = aG.getAbilName(language, dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no])
        abilVs = if (checkAbilityOff.changeOff(dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no])) {
            abilVs + "\n" + getTextString(eText.ACTIVE, language)
        } else {
            if (language == eLanguage.JAPANESE.string && abilVs.length > 7) {
                val ge7Vs = abilVs.substring(0, 7)
                val mi6Vs = abilVs.substring(7, abilVs.length)
                ge7Vs + "\n" + mi6Vs
            } else if (language == eLanguage.ENGLISH.string && abilVs.length > 14) {
                val ge7Vs = abilVs.substring(0, 14)
                val mi9Vs = abilVs.substring(14, abilVs.length)
                ge7Vs + "\n" + mi9Vs
            } else {
                abilVs
            }
        }
        setButtonsTouchArea(AD_ButtonEnum.ABIL_VS.no, abilVs)

        // USE and TYPE are fixed labels; whether these four buttons appear is decided further down
        // from the ability ids.
        setButtonsTouchArea(AD_ButtonEnum.AUSE_MY.no, getTextString(eText.USE, language))
        setButtonsTouchArea(AD_ButtonEnum.AUSE_VS.no, getTextString(eText.USE, language))
        setButtonsTouchArea(AD_ButtonEnum.ATYPE_MY.no, getTextString(eText.TYPE, language))
        setButtonsTouchArea(AD_ButtonEnum.ATYPE_VS.no, getTextString(eText.TYPE, language))


        // Each listed eWeather value maps to its own text. The else branch writes nothing, so any
        // unlisted value leaves the previous WEATHER label in place.
        when (dP.weather) {
            eWeather.NONE -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_NONE, language)
            )
            eWeather.SUNNY_DAY -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_SUNNY_DAY, language)
            )
            eWeather.RAIN_DANCE -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_RAIN_DANCE, language)
            )
            eWeather.SANDSTORM -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_SANDSTORM, language)
            )
            eWeather.HAIL -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_HAIL, language)
            )
            eWeather.DESOLATE_LAND -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_DESOLATE_LAND, language)
            )
            eWeather.PRIMORDIAL_SEA -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_PRIMORDIAL_SEA, language)
            )
            eWeather.DELTA_STREAM -> setButtonsTouchArea(
                AD_ButtonEnum.WEATHER.no,
                getTextString(eText.AD_WEATHER_DELTA_STREAM, language)
            )
            else -> {}
        }

        // Terrain follows the same pattern: each listed eTerrain value gets its text, and anything
        // else keeps the previous label.
        when (dP.terrain) {
            eTerrain.NONE -> setButtonsTouchArea(
                AD_ButtonEnum.TERRAIN.no,
                getTextString(eText.AD_TERRAIN_NONE, language)
            )
            eTerrain.ELECTRIC_TERRAIN -> setButtonsTouchArea(
                AD_ButtonEnum.TERRAIN.no,
                getTextString(eText.AD_TERRAIN_ELECTRIC_TERRAIN, language)
            )
            eTerrain.PSYCHIC_TERRAIN -> setButtonsTouchArea(
                AD_ButtonEnum.TERRAIN.no,
                getTextString(eText.AD_TERRAIN_PSYCHIC_TERRAIN, language)
            )
            eTerrain.GRASSY_TERRAIN -> setButtonsTouchArea(
                AD_ButtonEnum.TERRAIN.no,
                getTextString(eText.AD_TERRAIN_GRASSY_TERRAIN, language)
            )
            eTerrain.MISTY_TERRAIN -> setButtonsTouchArea(
                AD_ButtonEnum.TERRAIN.no,
                getTextString(eText.AD_TERRAIN_MISTY_TERRAIN, language)
            )
            else -> {}
        }






        // Item names are looked up from the raw item id strings in pokeRegis.
        setButtonsTouchArea(
            AD_ButtonEnum.ITEM_MY.no,
            aG.getItemName(language, dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no])
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ITEM_VS.no,
            aG.getItemName(language, dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no])
        )
        setButtonsTouchArea(AD_ButtonEnum.IUSE_MY.no, getTextString(eText.USE, language))
        setButtonsTouchArea(AD_ButtonEnum.IUSE_VS.no, getTextString(eText.USE, language))



        // The item check takes both the item id and the ability id as integers. String.toInt
        // throws NumberFormatException if either registry entry is not a plain integer, so these
        // fields must hold numeric strings.
        if (makeUse.checkUseFlag_Item(dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no].toInt(),dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no].toInt())) {
            setButtonsHidden(AD_ButtonEnum.IUSE_MY.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.IUSE_MY.no, 8)
        }
        if (makeUse.checkUseFlag_Item(dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no].toInt(),dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no].toInt())) {
            setButtonsHidden(AD_ButtonEnum.IUSE_VS.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.IUSE_VS.no, 8)
        }

        // The ability USE and ability TYPE buttons share a slot but are driven by separate checks.
        // Both checks look at the ability id alone and are applied to each side independently.
        if (makeUse.checkUseFlag_Abil(dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no].toInt())) {
            setButtonsHidden(AD_ButtonEnum.AUSE_MY.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.AUSE_MY.no, 8)
        }
        if (makeUse.checkUseFlag_Abil(dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no].toInt())) {
            setButtonsHidden(AD_ButtonEnum.AUSE_VS.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.AUSE_VS.no, 8)
        }

        if (makeUse.checkAbilTypeFlag(dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no].toInt())) {
            setButtonsHidden(AD_ButtonEnum.ATYPE_MY.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.ATYPE_MY.no, 8)
        }
        if (makeUse.checkAbilTypeFlag(dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no].toInt())) {
            setButtonsHidden(AD_ButtonEnum.ATYPE_VS.no, 0)
        } else {
            setButtonsHidden(AD_ButtonEnum.ATYPE_VS.no, 8)
        }

        setButtonsTouchArea(AD_ButtonEnum.MOVES.no, getTextString(eText.MOVES, language))
        // A flag equal to false gives the bare label. Any other value appends ON: on a new line
        // for Japanese, and after a space for every other language.
        if (dP.otherModifierChangeFlag == false) {
            setButtonsTouchArea(
                AD_ButtonEnum.MODIFIERS.no, getTextString(
                    eText.MODIFIERS,
                    language
                )
            )
        } else {
            if (language == eLanguage.JAPANESE.string) {
                setButtonsTouchArea(
                    AD_ButtonEnum.MODIFIERS.no, getTextString(
                        eText.MODIFIERS,
                        language
                    ) + "\nON"
                )
            } else {
                setButtonsTouchArea(
                    AD_ButtonEnum.MODIFIERS.no, getTextString(
                        eText.MODIFIERS,
                        language
                    ) + " ON"
                )
            }
        }
        // Nature names come from the raw nature id strings for each side.
        val natuMy = aG.getNatureName(language, dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.NATURE.no])
        val natuVs = aG.getNatureName(language, dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.NATURE.no])
        setButtonsTouchArea(AD_ButtonEnum.NATU_MY.no, natuMy)
        setButtonsTouchArea(AD_ButtonEnum.NATU_VS.no, natuVs)

        // CRITICAL gets ON on a new line only when the flag is exactly true.
        val criticalBtMenu = if (dP.critical == true) {
            getTextString(
                eText.CRITICAL,
                language
            ) + "\nON"
        } else {
            getTextString(
                eText.CRITICAL,
                language
            )
        }
        setButtonsTouchArea(AD_ButtonEnum.CRITICAL.no, criticalBtMenu)
        setButtonsTouchArea(AD_ButtonEnum.RESET.no, getTextString(eText.ALL_RESET, language))

        // Only a doubleBattle value equal to false shows the single-battle text; any other value
        // shows the double-battle text.
        val doubleBtMenu = if (dP.doubleBattle == false) {
            getTextString(
                eText.SINGLE_1VS1,
                language
            )
        } else {
            getTextString(
                eText.DOUBLE_2VS2,
                language
            )
        }
        setButtonsTouchArea(AD_ButtonEnum.MULTI.no, doubleBtMenu)

        setButtonsTouchArea(AD_ButtonEnum.ATK_MY.no, (getTextString(eText.ATK, language)))
        setButtonsTouchArea(AD_ButtonEnum.DEF_MY.no, (getTextString(eText.DEF, language)))
        setButtonsTouchArea(AD_ButtonEnum.SPATK_MY.no, (getTextString(eText.SPATK, language)))
        setButtonsTouchArea(AD_ButtonEnum.SPDEF_MY.no, (getTextString(eText.SPDEF, language)))
        setButtonsTouchArea(AD_ButtonEnum.SPD_MY.no, (getTextString(eText.SPEED, language)))
        setButtonsTouchArea(AD_ButtonEnum.HP_MY.no, (getTextString(eText.HP, language)))
        // The level label comes from the LEVEL_MODE user setting string, passed through
        // getLevelName together with the language.
        val levelMode = aG.getUserData(eUserData.LEVEL_MODE.string)
        setButtonsTouchArea(AD_ButtonEnum.LEVEL.no, aG.getLevelName(levelMode, language))
        setButtonsTouchArea(AD_ButtonEnum.ATK_VS.no, (getTextString(eText.ATK, language)))
        setButtonsTouchArea(AD_ButtonEnum.DEF_VS.no, (getTextString(eText.DEF, language)))
        setButtonsTouchArea(AD_ButtonEnum.SPATK_VS.no, (getTextString(eText.SPATK, language)))
        setButtonsTouchArea(AD_ButtonEnum.SPDEF_VS.no, (getTextString(eText.SPDEF, language)))
        setButtonsTouchArea(AD_ButtonEnum.SPD_VS.no, (getTextString(eText.SPEED, language)))
        setButtonsTouchArea(AD_ButtonEnum.HP_VS.no, (getTextString(eText.HP, language)))

        // Base stat texts are the pokeDexs strings, written as they are with no number formatting.
        setButtonsTouchArea(
            AD_ButtonEnum.BATK_MY.no,
            dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BDEF_MY.no,
            dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BSPATK_MY.no,
            dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.SP_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BSPDEF_MY.no,
            dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.SP_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BSPD_MY.no,
            dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.SPEED.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BHP_MY.no,
            dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.HP.no]
        )


        // The VS fields are set in a different order than the MY fields. Each call writes only its
        // own button, so the order has no effect.
        setButtonsTouchArea(
            AD_ButtonEnum.BDEF_VS.no,
            dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BATK_VS.no,
            dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BSPDEF_VS.no,
            dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.SP_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BSPATK_VS.no,
            dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.SP_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BHP_VS.no,
            dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.HP.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.BSPD_VS.no,
            dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.SPEED.no]
        )


        // IV texts are the raw pokeRegis strings, likewise unformatted.
        setButtonsTouchArea(
            AD_ButtonEnum.IATK_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.IDEF_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ISPATK_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_SP_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ISPDEF_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_SP_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ISPD_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_SPEED.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.IHP_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_HP.no]
        )

        setButtonsTouchArea(
            AD_ButtonEnum.IDEF_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.IATK_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ISPDEF_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_SP_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ISPATK_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_SP_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.IHP_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_HP.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ISPD_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_SPEED.no]
        )

        // EV texts are also the raw pokeRegis strings.
        setButtonsTouchArea(
            AD_ButtonEnum.EATK_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.EDEF_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ESPATK_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_SP_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ESPDEF_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_SP_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ESPD_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_SPEED.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.EHP_MY.no,
            dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_HP.no]
        )

        setButtonsTouchArea(
            AD_ButtonEnum.EDEF_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.EATK_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ESPDEF_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_SP_DEF.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ESPATK_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_SP_ATK.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.EHP_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_HP.no]
        )
        setButtonsTouchArea(
            AD_ButtonEnum.ESPD_VS.no,
            dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_SPEED.no]
        )

        // HP shows the remaining value over the maximum. tkAbleSHP and the H status entry are each
        // converted with toInt, so 120 and 175 display as "120/175".
        val sHP =
            "${dP.tkAbleSHP[eMyOrVs.MY.no].toInt()}/${dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.H.no].toInt()}"
        // The other actual stats show each statusLHABCDSs entry converted to Int, so a value such
        // as 152.0 is displayed as 152.
        setButtonsTouchArea(
            AD_ButtonEnum.SATK_MY.no,
            dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.A.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SDEF_MY.no,
            dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.B.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SSPATK_MY.no,
            dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.C.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SSPDEF_MY.no,
            dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.D.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SSPD_MY.no,
            dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.S.no].toInt().toString()
        )
        setButtonsTouchArea(AD_ButtonEnum.SHP_MY.no, sHP)
        setButtonsTouchArea(
            AD_ButtonEnum.STATUS_RESET.no,
            (getTextString(eText.STATUS_RESET, language))
        )

        val sHPVs =
            "${dP.tkAbleSHP[eMyOrVs.VS.no].toInt()}/${dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.H.no].toInt()}"
        setButtonsTouchArea(
            AD_ButtonEnum.SDEF_VS.no,
            dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.B.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SATK_VS.no,
            dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.A.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SSPDEF_VS.no,
            dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.D.no].toInt().toString()
        )
        setButtonsTouchArea(
            AD_ButtonEnum.SSPATK_VS.no,
            dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.C.no].toInt().toString()
        )
        setButtonsTouchArea(AD_ButtonEnum.SHP_VS.no, sHPVs)
        setButtonsTouchArea(
            AD_ButtonEnum.SSPD_VS.no,
            dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.S.no].toInt().toString()
        )

        // Rank texts come from getRankText on each rankDoubles entry converted to Double. RHP is
        // filled too, even though tenKeyHidden always hides it.
        setButtonsTouchArea(
            AD_ButtonEnum.RATK_MY.no,
            getRankText(dP.rankDoubles[eMyOrVs.MY.no][eLHABCDS.A.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RDEF_MY.no,
            getRankText(dP.rankDoubles[eMyOrVs.MY.no][eLHABCDS.B.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RSPATK_MY.no,
            getRankText(dP.rankDoubles[eMyOrVs.MY.no][eLHABCDS.C.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RSPDEF_MY.no,
            getRankText(dP.rankDoubles[eMyOrVs.MY.no][eLHABCDS.D.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RSPD_MY.no,
            getRankText(dP.rankDoubles[eMyOrVs.MY.no][eLHABCDS.S.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RHP_MY.no,
            getRankText(dP.rankDoubles[eMyOrVs.MY.no][eLHABCDS.H.no].toDouble())
        )
        setButtonsTouchArea(AD_ButtonEnum.RANK_RESET.no, getTextString(eText.RANK_RESET, language))

        setButtonsTouchArea(
            AD_ButtonEnum.RDEF_VS.no,
            getRankText(dP.rankDoubles[eMyOrVs.VS.no][eLHABCDS.B.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RATK_VS.no,
            getRankText(dP.rankDoubles[eMyOrVs.VS.no][eLHABCDS.A.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RSPDEF_VS.no,
            getRankText(dP.rankDoubles[eMyOrVs.VS.no][eLHABCDS.D.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RSPATK_VS.no,
            getRankText(dP.rankDoubles[eMyOrVs.VS.no][eLHABCDS.C.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RHP_VS.no,
            getRankText(dP.rankDoubles[eMyOrVs.VS.no][eLHABCDS.H.no].toDouble())
        )
        setButtonsTouchArea(
            AD_ButtonEnum.RSPD_VS.no,
            getRankText(dP.rankDoubles[eMyOrVs.VS.no][eLHABCDS.S.no].toDouble())
        )
    }

   /**
    * This only forwards to the base implementation; this class adds nothing to the ten-key start.
    */
   override fun startTenKey(aButtonName: String) {
      super.startTenKey(aButtonName)
   }

   //自分と相手の能力の数値の表示、非表示を決める
   fun tenKeyHidden(aDp: DamageParameter, aD12s: ArrayList<DamageResult12>, aTenKeyHidden: Boolean){
      // Three groups each get one visibility: myTenKey, vsTenKey and the timer group. In VS mode,
      // vsTenKey is visible and myTenKey is gone. Every other myOrVs value gives the reverse.
      var myVisibility: Int
      var vsVisibility: Int
      if(aDp.myOrVs == eMyOrVs.VS){
         myVisibility = View.GONE
         vsVisibility = View.VISIBLE
      }else{
         myVisibility = View.VISIBLE
         vsVisibility = View.GONE
      }

      // テンキーを隠さないときは、すべての能力ボタンとタイマー側のボタンを消す
      val timerVisibility: Int
      // When aTenKeyHidden is false, both stat groups and the timer group are forced to GONE
      // whatever the mode. For example, VS mode with aTenKeyHidden false shows no stat buttons at
      // all.
      if(aTenKeyHidden){
         timerVisibility = View.VISIBLE
         setButtonsHidden(AD_ButtonEnum.TIMER_ON_OFF.no, View.VISIBLE)
      }else{
         timerVisibility = View.GONE
         myVisibility = View.GONE
         vsVisibility = View.GONE
         setButtonsHidden(AD_ButtonEnum.TIMER_ON_OFF.no, View.GONE)
      }

      // The lists hold button numbers, so they are only meaningful after initBase has assigned
      // each entry's no.
      val vsTenKey = ArrayList<Int>()
      val myTenKey = ArrayList<Int>()
      val timerTenKey = arrayListOf(AD_ButtonEnum.LEVEL.no, AD_ButtonEnum.STATUS_RESET.no, AD_ButtonEnum.RANK_RESET.no)

      // A side's ATK and DEF chains swap lists according to atkDefChangeFlag. false puts the MY
      // attack buttons in myTenKey and the MY defense buttons in vsTenKey; true swaps them. If the
      // entry is neither true nor false, neither chain is added, and those buttons keep their
      // earlier visibility.
      if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == false){
         myTenKey.add(AD_ButtonEnum.ATK_MY.no)
         myTenKey.add(AD_ButtonEnum.BATK_MY.no)
         myTenKey.add(AD_ButtonEnum.IATK_MY.no)
         myTenKey.add(AD_ButtonEnum.EATK_MY.no)
         myTenKey.add(AD_ButtonEnum.SATK_MY.no)
         myTenKey.add(AD_ButtonEnum.RATK_MY.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == true){
         myTenKey.add(AD_ButtonEnum.DEF_MY.no)
         myTenKey.add(AD_ButtonEnum.BDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.IDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.EDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.SDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.RDEF_MY.no)
      }
      // The MY special-attack column leaves out its SPATK_MY header, which is hidden below. The
      // speed column includes its SPD_MY header.
      myTenKey.add(AD_ButtonEnum.BSPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.ISPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.ESPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.SSPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.RSPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.SPD_MY.no)
      myTenKey.add(AD_ButtonEnum.BSPD_MY.no)
      myTenKey.add(AD_ButtonEnum.ISPD_MY.no)
      myTenKey.add(AD_ButtonEnum.ESPD_MY.no)
      myTenKey.add(AD_ButtonEnum.SSPD_MY.no)
      myTenKey.add(AD_ButtonEnum.RSPD_MY.no)

      // myTenKey also gathers the VS side's defensive buttons. It takes the DEF_VS chain when the
      // VS flag is false and the ATK_VS chain when it is true, followed by the SPDEF rows and the
      // HP column without RHP_VS.
      if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == false){
         myTenKey.add(AD_ButtonEnum.DEF_VS.no)
         myTenKey.add(AD_ButtonEnum.BDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.IDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.EDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.SDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.RDEF_VS.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == true){
         myTenKey.add(AD_ButtonEnum.ATK_VS.no)
         myTenKey.add(AD_ButtonEnum.BATK_VS.no)
         myTenKey.add(AD_ButtonEnum.IATK_VS.no)
         myTenKey.add(AD_ButtonEnum.EATK_VS.no)
         myTenKey.add(AD_ButtonEnum.SATK_VS.no)
         myTenKey.add(AD_ButtonEnum.RATK_VS.no)
      }
      myTenKey.add(AD_ButtonEnum.BSPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.ISPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.ESPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.SSPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.RSPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.HP_VS.no)
      myTenKey.add(AD_ButtonEnum.BHP_VS.no)
      myTenKey.add(AD_ButtonEnum.IHP_VS.no)
      myTenKey.add(AD_ButtonEnum.EHP_VS.no)
      myTenKey.add(AD_ButtonEnum.SHP_VS.no)

      // vsTenKey is the mirror image. It holds the MY defensive buttons (DEF chain, HP column and
      // SPDEF rows) and the VS offensive buttons (ATK chain, SPATK rows and SPD column). Each
      // chain is again swapped by its own side's atkDefChangeFlag.
      if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == false){
         vsTenKey.add(AD_ButtonEnum.DEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.BDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.IDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.EDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.SDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.RDEF_MY.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == true){
         vsTenKey.add(AD_ButtonEnum.ATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.BATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.IATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.EATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.SATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.RATK_MY.no)
      }
      vsTenKey.add(AD_ButtonEnum.HP_MY.no)
      vsTenKey.add(AD_ButtonEnum.BHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.IHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.EHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.SHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.BSPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.ISPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.ESPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.SSPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.RSPDEF_MY.no)
      if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == false){
         vsTenKey.add(AD_ButtonEnum.ATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.BATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.IATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.EATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.SATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.RATK_VS.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == true){
         vsTenKey.add(AD_ButtonEnum.DEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.BDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.IDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.EDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.SDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.RDEF_VS.no)
      }
      vsTenKey.add(AD_ButtonEnum.BSPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.ISPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.ESPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.SSPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.RSPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.SPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.BSPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.ISPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.ESPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.SSPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.RSPD_VS.no)

      // When both flags are true or false, each button number appears in exactly one of the two
      // lists, so the order of these loops does not affect the result.
      for(k in myTenKey.indices){
         setButtonsHidden(myTenKey[k], myVisibility)
      }
      for(k in vsTenKey.indices){
         setButtonsHidden(vsTenKey[k], vsVisibility)
      }
      // LEVEL, STATUS_RESET and RANK_RESET follow the timer: they are visible only while the
      // ten-key is hidden.
      for(k in timerTenKey.indices) {
         setButtonsHidden(timerTenKey[k], timerVisibility)
      }

      //常に消す
      setButtonsHidden(AD_ButtonEnum.SPDEF_MY.no, View.GONE)
      // This group runs after the loops, so its settings win. The SPATK and SPDEF headers and both
      // RHP buttons stay GONE in every mode.
      setButtonsHidden(AD_ButtonEnum.SPATK_VS.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.SPATK_MY.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.SPDEF_VS.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.RHP_MY.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.RHP_VS.no, View.GONE)

      //ボタンの表示を変える
      for(i in 0 until 4) {
         // Each power button is shown only when check_tkAbke_ad_Button_Pow allows it for move i.
         // This runs whatever aTenKeyHidden is, and POW0.no + i relies on POW0 to POW3 having
         // consecutive numbers.
         if (!makeMovePow.check_tkAbke_ad_Button_Pow(aDp, aD12s, i)){
            setButtonsHidden(AD_ButtonEnum.POW0.no + i, View.GONE)
         }else{
            setButtonsHidden(AD_ButtonEnum.POW0.no + i, View.VISIBLE)
         }
      }
   }
   /**
    * These return the numbers captured in initBase; both are 0 if initBase has not run.
    */
   fun getPokeButtonNoMy():Int{
      return pokeButtonNo_My
   }
   fun getPokeButtonNoVs():Int{
      return pokeButtonNo_Vs
   }

   /**
    * Inserts one line break into a label. Japanese text longer than 3 characters breaks after the
    * third, and English text longer than 6 breaks after the sixth; other languages and shorter
    * text come back unchanged. An 8-character English label ABCDEFGH returns ABCDEF, a newline,
    * then GH. Only one break is ever added, so a 15-character English label ends with a
    * 9-character second line.
    */
   fun makeNewLine_3_6(aG: Globals, aText: String) : String{
      var text = aText
      val userData = aG.getUserData(eUserData.LANGUAGE.string)
      // The language is read from user data here rather than passed in, so it is the same setting
      // that setLanguage reads.
      if(userData == eLanguage.JAPANESE.string && text.length > 3){
         val text1 = text.substring(0, 3)
         val text2 = text.substring(3, text.length)
         text = text1 + "\n" + text2


      }else if(userData == eLanguage.ENGLISH.string && text.length > 6){
         val text1 = text.substring(0, 6)
         val text2 = text.substring(6, text.length)
         text = text1 + "\n" + text2
      }
      return text
   }

   /**
    * This only forwards to the base design; this class adds no styling of its own.
    */
   override fun setDesign(aG: Globals){
      super.setDesign(aG)
   }
}
