/*
 * Builds and labels the buttons of an HP adjustment dialog. initBase creates a fixed set of
 * buttons at positions taken from the layout tables in p. Each button's creation index is stored
 * on its DHP_ButtonEnum entry, and then the buttons are added to the frame and given listeners.
 * setLanguage reads the H stat and ability of the side opposite damageParameter.myOrVs, gets HP
 * amounts and hazard damage from MakeHP_Plus, and writes localized labels that end in "(HP+n)" or
 * "(HP-n)". setLanguage finds buttons through those stored indices, so initBase must run first.
 */
package project97.vs.Dialog.HP

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Parameter.Enum.eSpikes
import project97.vs.Activity.Damage.Parameter.MakeHP_Plus
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.eBType
import project97.vs.Activity.eBType.RADIUS
import project97.vs.Activity.eBType.RECT
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eText
import project97.vs.Dialog.HP.DHP_ButtonEnum.*

class DHP_Button: ButtonTextBase() {
    // Does the HP fraction and hazard damage arithmetic that setLanguage shows on the button
    // labels.
    var makeHP_Plus = MakeHP_Plus()
    var checkKlutz = CheckKlutz()

    // Passes the enum's name to the base class as the button name, then writes the current
    // vsButtonCount into the enum entry's no and increments the count. For example, if the count
    // is 3 when USE_RECOVER is created, USE_RECOVER.no becomes 3 and the next button gets 4. The
    // enum entries are shared constants, so the last initBase call decides the stored indices.
    private fun makeVSButton(context: Context, tag: String, ebName: DHP_ButtonEnum, ebType: eBType, width: Int, x: Int, height: Int, y: Int) {
        super.makeVSButton(context, tag, ebName.toString(), ebType, width, x, height, y)
        ebName.no = vsButtonCount
        vsButtonCount ++
    }

    override fun initBase(frameLayout: FrameLayout, globals: Globals, context: Context, tag: String) {
        super.initBase(frameLayout, globals,context, tag)

        // The same six locals are reassigned for every button, so each line below must set all of
        // them before makeVSButton is called.
        var ebName: DHP_ButtonEnum
        var ebType: eBType
        var width  : Int
        var x    : Int
        var height : Int
        var y    : Int

        // Layout grid: the column width is p.xSizes[2]; p.xs[2][0] is the left column and
        // p.xs[2][1] the right. The rows come from p.ys_no_adheight[13]. Entries 0 to 5 hold the
        // heal buttons on the left and the damage buttons on the right. The casts throw if an
        // entry is not an ArrayList of Numbers.
        ebName = USE_LEFTOVERS; ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 0] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_POISON_HEAL;       ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 1] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_SITRUS_BERRY;      ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 2] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_RESTORE_1_3;       ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 3] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_RECOVER;           ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 4] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_MORNING_SUN_2732_4096; ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 5] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_BURN;              ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 0] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_LIFE_ORB;          ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 1] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_ROUGH_SKIN;        ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 2] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_G_MAX_WILDFIRE;    ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 3] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_AFTER_MATH;        ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 4] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        ebName = USE_STEAL_BEAM;        ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 5] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        // DITTO uses column set 1 (p.xSizes[1], p.xs[1][0]) instead of set 2 and sits alone on row
        // 6.
        ebName = DITTO;                 ebType = RECT;   width = p.xSizes[1].toInt(); x = ((p.xs[1] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 6] as Number).toInt()
        makeVSButton(context,tag, ebName, ebType,width,x,height,y)
        // The three hazard buttons use the RADIUS shape on rows 8 and 9; row 7 of the table is
        // skipped.
        ebName = SPIKES;                ebType = RADIUS; width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 8] as Number).toInt()
        makeVSButton(context, tag,ebName, ebType,width,x,height,y)
        ebName = STEALTH_ROCK;          ebType = RADIUS; width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 8] as Number).toInt()
        makeVSButton(context, tag,ebName, ebType,width,x,height,y)
        ebName = STEELSURGE;            ebType = RADIUS; width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[ 9] as Number).toInt()
        makeVSButton(context, tag,ebName, ebType,width,x,height,y)
        // HP_RESET (right) and DONE (left) share row 10.
        ebName = HP_RESET;              ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 1] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[10] as Number).toInt()
        makeVSButton(context, tag,ebName, ebType,width,x,height,y)
        ebName = DONE;                  ebType = RECT;   width = p.xSizes[2].toInt(); x = ((p.xs[2] as ArrayList<*>)[ 0] as Number).toInt(); height = p.ySizes[13].toInt(); y = ((p.ys_no_adheight[13]as ArrayList<*>)[10] as Number).toInt()
        makeVSButton(context, tag,ebName, ebType,width,x,height,y)

        // Runs only after every button exists, so the layout and the listeners cover the full set.
        addLayout(frameLayout)
        buttonSetListener()
    }

    // Adds nothing to the base design step.
    override fun setDesign(globals: Globals) {
        super.setDesign(globals)
    }

    override fun setLanguage(globals: Globals) {
        super.setLanguage(globals)

        val language = globals.getUserData(eUserData.LANGUAGE.string)
        val damageParameter = globals.damageParameter
        // The values shown belong to the side opposite to the current one
        val bsMyVs: eMyOrVs = if(damageParameter.myOrVs == eMyOrVs.VS)eMyOrVs.MY else eMyOrVs.VS
        // The H entry of the opposite side's stat list is the base for every amount below. The
        // ability is read as a String and throws if the entry is another type.
        val hp = ((damageParameter.statusLHABCDSs[bsMyVs.no] as ArrayList<*>)[eLHABCDS.H.no] as Number).toDouble()
        val ability = (damageParameter.pokeRegis[bsMyVs.no]as ArrayList<*>)[ePokeRegi.ABIL.no] as String
        var txt = ""
        // Several buttons reuse one value: hp_leftovers also labels USE_BURN, hp_poison_heal also
        // labels USE_ROUGH_SKIN, and hp_recover also labels USE_STEAL_BEAM.
        val hp_leftovers = makeHP_Plus.getHP_1_16_Round_Down(hp)
        val hp_life_orb = makeHP_Plus.getHP_1_10_Round_Down(hp)
        val hp_poison_heal = makeHP_Plus.getHP_1_8_Round_Down(hp)
        val hp_gMax_wild_fire_after_math_etc = makeHP_Plus.getHP_1_6_Round_Down(hp)
        val hp_after_math = makeHP_Plus.getHP_1_4_Round_Down(hp)
        // Unlike the plain fractions, the berry and restore amounts also depend on the ability and
        // take a trailing 0.0 argument.
        val hp_sitrus_bery = makeHP_Plus.getHP_SitrusBerry(hp, ability,0.0)
        val hp_restore = makeHP_Plus.getHP_Restore_1_3(hp, ability,0.0)
        val hp_recover = makeHP_Plus.getHP_1_2_Round_Up(hp)
        val hp_morning_sun = makeHP_Plus.getHP_2732_4096_PokeRound(hp)

        // Each amount is cut to an Int before it is shown, so a value of 12.0 gives a label such
        // as "<text> (HP+12)".
        txt = getTextString(eText.USE_LEFTOVERS, language) + " (HP+" + (hp_leftovers).toInt().toString() + ")"
        setButtonsTouchArea(USE_LEFTOVERS.no,txt)
        txt = getTextString(eText.USE_LEFTOVERS, language) + " (HP+" + ( hp_life_orb).toInt().toString() + ")"
        setButtonsTouchArea(USE_LIFE_ORB.no,txt)
        // The remaining heal labels follow the same pattern: a localized name followed by
        // "(HP+n)".
        txt = getTextString(eText.USE_POISON_HEAL, language) + " (HP+" + (hp_poison_heal).toInt().toString() + ")"
        setButtonsTouchArea(USE_POISON_HEAL.no,txt)
        txt = getTextString(eText.USE_SITRUS_BERRY, language) + " (HP+" + (hp_sitrus_bery).toInt().toString() + ")"
        setButtonsTouchArea(USE_SITRUS_BERRY.no,txt)
        txt = getTextString(eText.USE_RESTORE_1_3, language) + " (HP+" + (hp_restore).toInt().toString() + ")"
        setButtonsTouchArea(USE_RESTORE_1_3.no,txt)
        txt = getTextString(eText.USE_RECOVER, language) + " (HP+" + (hp_recover).toInt().toString() + ")"
        setButtonsTouchArea(USE_RECOVER.no,txt)
        txt = getTextString(eText.USE_MORNING_SUN_2732_4096, language) + " (HP+" + (hp_morning_sun).toInt().toString() + ")"
        setButtonsTouchArea(USE_MORNING_SUN_2732_4096.no,txt)

        // The damage labels use the same numbers with a minus sign, for example "(HP-12)" from the
        // value 12.0.
        txt = getTextString(eText.USE_BURN, language) + " (HP-" + (hp_leftovers).toInt().toString() + ")"
        setButtonsTouchArea(USE_BURN.no,txt)
        txt = getTextString(eText.USE_LIFE_ORB, language) + " (HP-" + ( hp_life_orb).toInt().toString() + ")"
        setButtonsTouchArea(USE_LIFE_ORB.no,txt)
        txt = getTextString(eText.USE_ROUGH_SKIN, language) + " (HP-" + ( hp_poison_heal).toInt().toString() + ")"
        setButtonsTouchArea(USE_ROUGH_SKIN.no,txt)
        // Both G-Max Wildfire and Aftermath amounts are computed above from the same H value; only
        // their fractions differ.
        txt = getTextString(eText.USE_G_MAX_WILDFIRE, language) + " (HP-" + ( hp_gMax_wild_fire_after_math_etc).toInt().toString() + ")"
        setButtonsTouchArea(USE_G_MAX_WILDFIRE.no,txt)
        txt = getTextString(eText.USE_AFTER_MATH, language) + " (HP-" + ( hp_after_math).toInt().toString() + ")"
        setButtonsTouchArea(USE_AFTER_MATH.no,txt)
        txt = getTextString(eText.USE_STEAL_BEAM, language) + " (HP-" + ( hp_recover).toInt().toString() + ")"
        setButtonsTouchArea(USE_STEAL_BEAM.no,txt)
        // DITTO and HP_RESET show plain text with no HP amount.
        txt = getTextString(eText.DHP_DITTO, language)
        setButtonsTouchArea(DITTO.no,txt)
        txt = getTextString(eText.DHP_RESET, language)
        setButtonsTouchArea(HP_RESET.no,txt)

        // Spikes damage depends on the whole damage parameter set and the side. It is truncated
        // with toInt for display.
        var spikesDamage = makeHP_Plus.getSpikesDamage(damageParameter, bsMyVs)
        // The label shows the layer count via getSpikesText. A second line "ON" is added for any
        // state other than NONE, so X2 gives "<text> x2 (HP-n)\nON".
        txt = getSpikesText(damageParameter.hm.spikes[bsMyVs.no], language) + " (HP-" + spikesDamage.toInt() + ")"
        txt = if(damageParameter.hm.spikes[bsMyVs.no] != eSpikes.NONE)"$txt\nON" else txt
        setButtonsTouchArea(SPIKES.no, txt)

        // Stealth Rock and Steelsurge use a Boolean flag per side instead of a layer count, so
        // they go through addON_ifTrue.
        var stealthRockDamage = makeHP_Plus.getStealthRockDamage(damageParameter, bsMyVs)
        txt = getTextString(eText.STEALTH_ROCK, language) + " (HP-" + stealthRockDamage.toInt() + ")"
        txt = addON_ifTrue(txt, damageParameter.hm.stealth_rock[bsMyVs.no])
        setButtonsTouchArea(STEALTH_ROCK.no, txt)

        var steelSurgeDamage = makeHP_Plus.getSteelSurgeDamage(damageParameter, bsMyVs)
        txt = getTextString(eText.STEELSURGE, language) + " (HP-" + steelSurgeDamage.toInt() + ")"
        txt = addON_ifTrue(txt, damageParameter.hm.steelsurge[bsMyVs.no])
        setButtonsTouchArea(STEELSURGE.no, txt)

        // DONE only needs its localized caption.
        setButtonsTouchArea(DONE.no, getTextString(eText.DONE, language))


    }

    // The when has no else branch, so the four cases must cover every eSpikes entry; a new entry
    // will not compile until a branch is added here. NONE and X1 differ only by the " x1" suffix.
    fun getSpikesText(spikes: eSpikes, language: String): String {
        return when (spikes) {
            eSpikes.NONE -> getTextString(eText.SPIKES, language)
            eSpikes.X1 -> getTextString(eText.SPIKES, language)+" x1"
            eSpikes.X2 -> getTextString(eText.SPIKES, language)+" x2"
            eSpikes.X3 -> getTextString(eText.SPIKES, language)+" x3"
        }
    }

    // Adds "ON" on its own line when the flag is true and otherwise returns the text unchanged, so
    // an inactive hazard shows only its damage.
    fun addON_ifTrue(text: String, condition: Boolean): String {
        return if (condition) "$text\nON" else text
    }
}
