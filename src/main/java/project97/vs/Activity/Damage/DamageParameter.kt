/*
 * Holds the two-sided state of a damage calculation, with each per-side list indexed by
 * eMyOrVs.no: species and registration rows, stats, ranks, move powers, HP values and modifier
 * objects. Each species and registration row has a working copy and a _Reset baseline. The setters
 * fill both copies, later edits change only the working copy, and the reset routines copy selected
 * entries back from the baseline. resetAD is the central entry point: an eDamageReset scope
 * chooses which modifiers, flags, ranks and rows are restored, and then setLHABCDS recomputes
 * stats, speed parameters and weight for the affected sides.
 */
package project97.vs.Activity.Damage

import android.util.Log

import project97.vs.Activity.Damage.Check.CheckAbilityOff
import project97.vs.Activity.Damage.Parameter.Enum.eDamageReset
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.HPModifier
import project97.vs.Activity.Damage.Parameter.MakeHP_Plus
import project97.vs.Activity.Damage.Parameter.MakeHeavy
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Activity.Damage.Parameter.OtherModifier
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.MakePokeRegi_0_Array
import project97.vs.Activity.MakeType
import project97.vs.Data.Globals
import project97.vs.Data.MakeStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType
import project97.vs.Popup.SpeedComparison.SpdCompParameter

class DamageParameter {
    /**
     * Filled only by setBeforeMegaAbility_AbilityOFF with the ability entry as it stands after the
     * optional zeroing there, so it holds empty strings until that method has run for a side.
     */
    private var beforeMegaAbilitys = arrayListOf("","")
    fun getBeforeMegaAbility(aEMyOrVs: eMyOrVs):String{
        return this.beforeMegaAbilitys[aEMyOrVs.no]
    }

    /**
     * Changed only by changeTimerOnOff; outside code reads it through timerIsOn and cannot set it
     * directly.
     */
    private var timerOnFlag = false
    val timerIsOn get() = this.timerOnFlag

    var airLockFlag = false
    /**
     * Each two-element list below has slot 0 or 1 chosen by eMyOrVs.no, so the MY and VS sides
     * never share an entry.
     */
    var atkDefChangeFlag = arrayListOf(false,false)
    var critical = false
    var doubleBattle = false
    var neutralizingGasFlag = false
    var zMoveFlag = false
    var myOrVs = eMyOrVs.MY
    var weather = eWeather.NONE
    var terrain = eTerrain.NONE
    /**
     * The outer index is the side and the inner two slots hold the final first and second type;
     * setType_1_2_Final overwrites the inner lists in place rather than replacing them.
     */
    var type_1_2_Finals = arrayListOf(
        arrayListOf(eType.NONE,eType.NONE),
        arrayListOf(eType.NONE,eType.NONE)
    )
    var dynamaxFlag = arrayListOf(false,false)
    var terastal = arrayListOf(eType.NONE,eType.NONE)
    var teraTypeUseAble = arrayListOf(false,false)
    var gMaxFlag = arrayListOf(false,false)
    var groundTouchFlag = arrayListOf(false,false)
    /**
     * Seven rank values per side, written by eLHABCDS number; resetAD zeroes a side for
     * RANK_RESET, for that side's POKE_ scope and for ALL_RESET, but not for STATUS_RESET.
     */
    var rankDoubles = arrayListOf(
        arrayListOf(0.0,0.0,0.0,0.0,0.0,0.0,0.0),
        arrayListOf(0.0,0.0,0.0,0.0,0.0,0.0,0.0)
    )
    var glave_rush_after_flag = arrayListOf(false,false)

    /**
     * The working rows are edited during use, while the _Reset rows are the baseline that
     * resetPoke and resetLV_BV_IV_EV copy from; init gives each side its own separate list in
     * every slot.
     */
    var pokeDexs = ArrayList<ArrayList<String>>()
    var pokeDexs_Reset = ArrayList<ArrayList<String>>()
    var pokeRegis = ArrayList<ArrayList<String>>()
    var pokeRegis_Reset = ArrayList<ArrayList<String>>()

    /**
     * This class only reads om_Reset: resetOtherModifier copies fields from it into om, and
     * otherModifierChangeFlag compares the two.
     */
    var om = OtherModifier()
    var om_Reset = OtherModifier()

    var hm = HPModifier()
    /**
     * The init path, status resets and setNewPokeDpReset set a side's value to 0.0;
     * makeSpikesStealthRockSteelSurge lowers it by hazard damage and then clamps it.
     */
    var tkAbleSHP = arrayListOf(0.0,0.0)
    /**
     * setNewPokeDpReset sets a side's entry to true when hm reports a change, and nothing in this
     * class clears it again; makeSpikesStealthRockSteelSurge reads only the VS entry to choose the
     * side.
     */
    var pokeChangeDamage = arrayListOf(false,false)
    var afterModifiersHP  =arrayListOf(0.0,0.0)

    /**
     * Twelve flags per side, one for each move slot MOVE00 to MOVE11; cleared whenever that side's
     * move powers are reinitialised.
     */
    var tkAbleMove_InputFlags = arrayListOf(
        arrayListOf(false,false,false,false,false,false,false,false,false,false,false,false),
        arrayListOf(false,false,false,false,false,false,false,false,false,false,false,false)
    )
    /**
     * For each side, twelve move slots, each holding the four-value list returned by
     * makeMovePow.initPow1_4; a slot's whole list is replaced, never edited element by element.
     */
    var tkAbleMovePows = arrayListOf(
        arrayListOf(
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0)
        ),
        arrayListOf(
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0),
            arrayListOf(0.0,0.0,0.0,0.0)
        )
    )

    var makeStatus:MakeStatus = MakeStatus()
    /**
     * Placeholder values until setLHABCDS runs: 50.0 in the first slot and 100.0 in the other six.
     * setLHABCDS replaces a side's whole list with the result of getStatusHABCDS.
     */
    var statusLHABCDSs = arrayListOf(
        arrayListOf(
            50.0,
            100.0,
            100.0,
            100.0,
            100.0,
            100.0,
            100.0
        ),
        arrayListOf(
            50.0,
            100.0,
            100.0,
            100.0,
            100.0,
            100.0,
            100.0
        )
    )
    /**
     * setLHABCDS drives each side's entry through setInitValue, setStatus and makeFinalSpd, in
     * that order.
     */
    var scPs:ArrayList<SpdCompParameter> = arrayListOf(SpdCompParameter(),SpdCompParameter())
    var heavys = arrayListOf(0.0,0.0)
    var makeType = MakeType()
    var makeHP_Plus = MakeHP_Plus()
    var makeHeavy = MakeHeavy()
    var checkAbilityOff = CheckAbilityOff()

    /**
     * Builds four separate rows of "0" strings for species data and four for registration data, so
     * that editing a working row can never alter its reset row through a shared list.
     */
    init {
        val tempDex0 = ArrayList<String>()
        val tempDex1 = ArrayList<String>()
        val tempDexReset0 = ArrayList<String>()
        val tempDexReset1 = ArrayList<String>()
        // The range is inclusive, so each row gets ITEM05.no + 1 entries; if ITEM05.no were 20,
        // indices 0 to 20 would be valid. The registration loop below is sized the same way, up to
        // MOVE11.no.
        for(i in 0..ePokeDex.ITEM05.no){
            tempDex0.add("0")
            tempDex1.add("0")
            tempDexReset0.add("0")
            tempDexReset1.add("0")
        }
        this.pokeDexs.add(tempDex0)
        this.pokeDexs.add(tempDex1)
        this.pokeDexs_Reset.add(tempDexReset0)
        this.pokeDexs_Reset.add(tempDexReset1)

        val tempRegi0 = ArrayList<String>()
        val tempRegi1 = ArrayList<String>()
        val tempRegiReset0 = ArrayList<String>()
        val tempRegiReset1 = ArrayList<String>()
        for(i in 0..ePokeRegi.MOVE11.no){
            tempRegi0.add("0")
            tempRegi1.add("0")
            tempRegiReset0.add("0")
            tempRegiReset1.add("0")
        }
        this.pokeRegis.add(tempRegi0)
        this.pokeRegis.add(tempRegi1)
        this.pokeRegis_Reset.add(tempRegiReset0)
        this.pokeRegis_Reset.add(tempRegiReset1)
    }

    /**
     * The lookup runs twice, once for each slot, so the working row and the reset row are each
     * assigned from their own call.
     */
    fun setPokeDex_andReset_byAdress(aG:Globals,aAdress:String,aEMyOrVs: eMyOrVs){
        this.pokeDexs[aEMyOrVs.no] = aG.getPokeDex_byAdress(aAdress)
        this.pokeDexs_Reset[aEMyOrVs.no] = aG.getPokeDex_byAdress(aAdress)
    }
    fun setPokeRegi_andReset_Zero(aG:Globals,aAdress:String,aEMyOrVs: eMyOrVs,aPokeDex:ArrayList<String>){
        // The zero row is built twice from aPokeDex, once for the working slot and once for the
        // reset slot.
        val makeZeroRegi = MakePokeRegi_0_Array()
        this.pokeRegis[aEMyOrVs.no] = makeZeroRegi.make(aG,aPokeDex)
        this.pokeRegis_Reset[aEMyOrVs.no] = makeZeroRegi.make(aG,aPokeDex)
    }
    fun setPokeRegi_andReset_byAdress(aG:Globals,aAdress:String,aEMyOrVs:eMyOrVs){
        // The two lookups pass different caller tags, which tell the log entries of the two calls
        // apart.
        this.pokeRegis[aEMyOrVs.no] = aG.getPokeRegi_byAdress(aAdress,"DamageParameter setPokeRegi 1")
        this.pokeRegis_Reset[aEMyOrVs.no] = aG.getPokeRegi_byAdress(aAdress,"DamageParameter setPokeRegi 2")
    }
    /**
     * Copies element by element into the rows that already exist instead of replacing them.
     * aPokeDex and aPokeRegi must have an entry at every enum number, or set and get throw
     * IndexOutOfBoundsException.
     */
    fun setPokeDex_Regi_andReset_byTeamInput(aPokeDex:ArrayList<String>,aPokeRegi:ArrayList<String>,aEMyOrVs: eMyOrVs){
        for(dex in ePokeDex.values()){
            this.pokeDexs[aEMyOrVs.no].set(dex.no,aPokeDex[dex.no])
            this.pokeDexs_Reset[aEMyOrVs.no].set(dex.no,aPokeDex[dex.no])
        }
        for(regi in ePokeRegi.values()){
            this.pokeRegis[aEMyOrVs.no].set(regi.no,aPokeRegi[regi.no])
            this.pokeRegis_Reset[aEMyOrVs.no].set(regi.no,aPokeRegi[regi.no])
        }
    }
    /**
     * Writes every entry of aPokeRegi into the working row, but only POKEDEX_ADRESS and ABIL into
     * the reset row. A later resetPoke therefore keeps the new ability while restoring item,
     * nature and moves from the earlier baseline. Working entries beyond aPokeRegi.size are left
     * unchanged.
     */
    fun setPokeRegi_andReset_Mega(aPokeRegi:ArrayList<String>,aEMyOrVs: eMyOrVs){
        for(i in 0..aPokeRegi.size-1){
            this.pokeRegis[aEMyOrVs.no].set(i,aPokeRegi[i])
            if(i == ePokeRegi.POKEDEX_ADRESS.no || i == ePokeRegi.ABIL.no){
                this.pokeRegis_Reset[aEMyOrVs.no].set(i,aPokeRegi[i])
            }
        }
    }

    /**
     * Restores only ability, item, nature and the twelve move slots; level, IVs and EVs are
     * restored separately by resetLV_BV_IV_EV.
     */
    fun resetPoke(aEMyOrVs: eMyOrVs){
        val tempArray = arrayListOf(
            ePokeRegi.ABIL.no,
            ePokeRegi.ITEM.no,
            ePokeRegi.NATURE.no,
            ePokeRegi.MOVE00.no,
            ePokeRegi.MOVE01.no,
            ePokeRegi.MOVE02.no,
            ePokeRegi.MOVE03.no,
            ePokeRegi.MOVE04.no,
            ePokeRegi.MOVE05.no,
            ePokeRegi.MOVE06.no,
            ePokeRegi.MOVE07.no,
            ePokeRegi.MOVE08.no,
            ePokeRegi.MOVE09.no,
            ePokeRegi.MOVE10.no,
            ePokeRegi.MOVE11.no
        )
        for(i in 0..tempArray.size-1){
            this.pokeRegis[aEMyOrVs.no].set(tempArray[i], this.pokeRegis_Reset[aEMyOrVs.no][tempArray[i]])
        }
    }
    /**
     * The two loops rely on HP..SPEED and IV_HP..EV_SPEED being consecutive numbers in their
     * enums, since every number in each inclusive range is copied.
     */
    fun resetLV_BV_IV_EV(aEMyOrVs: eMyOrVs){
        this.pokeRegis[aEMyOrVs.no].set(ePokeRegi.LEVEL.no, this.pokeRegis_Reset[aEMyOrVs.no][ePokeRegi.LEVEL.no])
        for(i in ePokeDex.HP.no..ePokeDex.SPEED.no){
            this.pokeDexs[aEMyOrVs.no].set(i, this.pokeDexs_Reset[aEMyOrVs.no][i])
        }
        for(i in ePokeRegi.IV_HP.no..ePokeRegi.EV_SPEED.no){
            this.pokeRegis[aEMyOrVs.no].set(i, this.pokeRegis_Reset[aEMyOrVs.no][i])
        }
    }

    /**
     * Recomputes one side. The stats are stored before makeHeavy.get receives this instance, so
     * the weight call sees the updated statusLHABCDSs. An argument other than MY or VS matches
     * neither branch and changes nothing.
     */
    fun setLHABCDS(aG:Globals,aEMyOrVs: eMyOrVs){
        if(aEMyOrVs == eMyOrVs.MY){
            this.statusLHABCDSs[eMyOrVs.MY.no] = makeStatus.getStatusHABCDS(aG,this.pokeDexs[eMyOrVs.MY.no],this.pokeRegis[eMyOrVs.MY.no],true)
            this.scPs[eMyOrVs.MY.no].setInitValue(aG,eMyOrVs.MY)
            this.scPs[eMyOrVs.MY.no].setStatus(aG)
            this.scPs[eMyOrVs.MY.no].makeFinalSpd()
            this.heavys[eMyOrVs.MY.no] = makeHeavy.get(this, eMyOrVs.MY)
        }
        if(aEMyOrVs == eMyOrVs.VS){
            this.statusLHABCDSs[eMyOrVs.VS.no] = makeStatus.getStatusHABCDS(aG,this.pokeDexs[eMyOrVs.VS.no],this.pokeRegis[eMyOrVs.VS.no],true)
            this.scPs[eMyOrVs.VS.no].setInitValue(aG,eMyOrVs.VS)
            this.scPs[eMyOrVs.VS.no].setStatus(aG)
            this.scPs[eMyOrVs.VS.no].makeFinalSpd()
            this.heavys[eMyOrVs.VS.no] = makeHeavy.get(this, eMyOrVs.VS)
        }
    }

    /**
     * Recomputes both sides from the current weather, terrain and om type overrides, so it must be
     * called again after any of them changes; the seventh argument is always true here.
     */
    fun setType_1_2_Final(){
        val TEMPtype_1_2_Final0 = makeType.getType_1_2_Finals(
            this.pokeDexs[eMyOrVs.MY.no],
            this.pokeRegis[eMyOrVs.MY.no],
            this.weather,
            this.terrain,
            this.om.type_1_2_Changes[eMyOrVs.MY.no][0],
            this.om.type_1_2_Changes[eMyOrVs.MY.no][1],
            true
        )
        this.type_1_2_Finals[eMyOrVs.MY.no].set(0, TEMPtype_1_2_Final0[0])
        this.type_1_2_Finals[eMyOrVs.MY.no].set(1, TEMPtype_1_2_Final0[1])
        val TEMPtype_1_2_Final1 = makeType.getType_1_2_Finals(
            this.pokeDexs[eMyOrVs.VS.no],
            this.pokeRegis[eMyOrVs.VS.no],
            this.weather,
            this.terrain,
            this.om.type_1_2_Changes[eMyOrVs.VS.no][0],
            this.om.type_1_2_Changes[eMyOrVs.VS.no][1],
            true
        )
        this.type_1_2_Finals[eMyOrVs.VS.no].set(0, TEMPtype_1_2_Final1[0])
        this.type_1_2_Finals[eMyOrVs.VS.no].set(1, TEMPtype_1_2_Final1[1])
    }

    /**
     * Handles a new entry on one side: HP goes to zero, all twelve move powers are rebuilt, the
     * ability may be switched off, the HP-change mark may be set, and then resetAD runs with that
     * side's POKE_ scope, which restores rows, recomputes stats and zeroes ranks.
     */
    fun setNewPokeDpReset(aEMyOrVs: eMyOrVs,aG: Globals,makeMovePow: MakeMovePow){
        this.tkAbleSHP[aEMyOrVs.no] = 0.0
        for(i in 0 until 12){
            // Slot i reads registration entry MOVE00.no + i, so MOVE00 to MOVE11 must be
            // consecutive enum numbers.
            this.tkAbleMovePows[aEMyOrVs.no][i] = makeMovePow.initPow1_4(aG,this,this.pokeRegis[aEMyOrVs.no][ePokeRegi.MOVE00.no+i])
            this.tkAbleMove_InputFlags[aEMyOrVs.no][i] = false
        }
        this.setBeforeMegaAbility_AbilityOFF(aEMyOrVs)

        if(this.hm.changedFlag(aEMyOrVs)){
            this.pokeChangeDamage[aEMyOrVs.no] = true
        }
        if(aEMyOrVs == eMyOrVs.MY){
            this.resetAD(aG,makeMovePow,eDamageReset.POKE_MY)
        }else{
            this.resetAD(aG,makeMovePow,eDamageReset.POKE_VS)
        }
    }
    /**
     * The ability is set to "0" only when changeOff is true and getON is false. Both rows are
     * zeroed because resetAD, called right after from setNewPokeDpReset, restores ABIL from the
     * reset row through resetPoke; zeroing only the working row would be undone.
     */
    fun setBeforeMegaAbility_AbilityOFF(aEMyOrVs: eMyOrVs){
        if(this.checkAbilityOff.changeOff(this.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]) == true){
            if(this.checkAbilityOff.getON(this.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]) == false){
                this.pokeRegis[aEMyOrVs.no].set(ePokeRegi.ABIL.no,"0")
                this.pokeRegis_Reset[aEMyOrVs.no].set(ePokeRegi.ABIL.no,"0")
            }
        }
        this.beforeMegaAbilitys.set(aEMyOrVs.no,this.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no])
    }

    /**
     * Uses VS when the VS entry of pokeChangeDamage is true, and otherwise uses MY, even when MY's
     * own entry is false. Example: an HP value of 100 with hazard damages of 12, 25 and 0 passes
     * 63 to under999, and that result goes to upper1.
     */
    fun makeSpikesStealthRockSteelSurge(){
        var temp = eMyOrVs.MY
        if(this.pokeChangeDamage[eMyOrVs.VS.no] == true){
            temp = eMyOrVs.VS
        }
        var spikesDamage = this.makeHP_Plus.getSpikesDamage(this,temp)
        var stealthRockDamage = this.makeHP_Plus.getStealthRockDamage(this,temp)
        var steelSurgeDamage = this.makeHP_Plus.getSteelSurgeDamage(this,temp)
        this.tkAbleSHP[temp.no] =
            this.makeHP_Plus.upper1(
                this.makeHP_Plus.under999(this.tkAbleSHP[temp.no]-(spikesDamage+stealthRockDamage+steelSurgeDamage))
            )
    }

    /**
     * Flips the flag; a Boolean is always either false or true, so exactly one branch runs.
     */
    fun changeTimerOnOff(){
        if(this.timerOnFlag == false){
            this.timerOnFlag = true
        }else if(this.timerOnFlag == true){
            this.timerOnFlag = false
        }
    }

    /**
     * Scopes: ALL_RESET touches everything, POKE_MY and POKE_VS touch one side, STATUS_RESET
     * recomputes stats for both sides, RANK_RESET zeroes both sides' ranks, and
     * OTHER_MODIFIER_RESET affects only om. The modifiers are restored first so that the later
     * stat recomputation sees them.
     */
    fun resetAD(aG:Globals,makeMovePow: MakeMovePow,aEDReset:eDamageReset){
        this.resetOtherModifier(aEDReset)

        if(aEDReset == eDamageReset.ALL_RESET){
            this.hm.resetHPModifier(eMyOrVs.MY)
            this.hm.resetHPModifier(eMyOrVs.VS)
        }
        if(aEDReset == eDamageReset.POKE_MY || aEDReset == eDamageReset.ALL_RESET){
            this.dynamaxFlag[eMyOrVs.MY.no] = false
            this.terastal[eMyOrVs.MY.no] = eType.NONE
            this.resetPoke(eMyOrVs.MY)
            this.atkDefChangeFlag[eMyOrVs.MY.no] = false

            // defMyOrVs() is MY exactly when myOrVs is VS, so both added values are cleared when
            // the side being reset is the defending side.
            if(this.myOrVs == eMyOrVs.VS){
                aG.resetAddD12Values(0)
                aG.resetAddD12Values(1)
            }

            this.initTeraTypeUseAble(eMyOrVs.MY)
        }
        if(aEDReset == eDamageReset.POKE_VS || aEDReset == eDamageReset.ALL_RESET){
            this.dynamaxFlag[eMyOrVs.VS.no] = false
            this.terastal[eMyOrVs.VS.no] = eType.NONE
            this.resetPoke(eMyOrVs.VS)
            this.atkDefChangeFlag[eMyOrVs.VS.no] = false

            // This mirrors the MY branch: the values are cleared here when VS is the defender,
            // that is, when myOrVs is MY.
            if(this.myOrVs == eMyOrVs.MY){
                aG.resetAddD12Values(0)
                aG.resetAddD12Values(1)
            }

            this.initTeraTypeUseAble(eMyOrVs.VS)
        }


        // Rebuilds moves for myOrVs and for defMyOrVs(), which are always the two different sides,
        // so every slot on both sides is refreshed.
        if(aEDReset == eDamageReset.ALL_RESET){
            this.critical = false
            this.doubleBattle = false
            this.terrain = eTerrain.NONE
            this.weather = eWeather.NONE
            this.zMoveFlag = false
            for(i in 0 until 12){
                this.tkAbleMovePows[this.myOrVs.no][i] = makeMovePow.initPow1_4(aG,this,this.pokeRegis[this.myOrVs.no][ePokeRegi.MOVE00.no+i])
                this.tkAbleMovePows[this.defMyOrVs().no][i] = makeMovePow.initPow1_4(aG,this,this.pokeRegis[this.defMyOrVs().no][ePokeRegi.MOVE00.no+i])
                this.tkAbleMove_InputFlags[this.myOrVs.no][i] = false
                this.tkAbleMove_InputFlags[this.defMyOrVs().no][i] = false
            }

            // Under ALL_RESET the added values are cleared regardless of which side is the
            // attacker.
            aG.resetAddD12Values(0)
            aG.resetAddD12Values(1)

            //メタモンの姿が固定されないように
            if(this.pokeDexs[eMyOrVs.MY.no][ePokeDex.JAPANESE1.no] == "メタモン"){
                // Only the DEX_NO entry of the working row is rewritten; the reset row and the
                // other species fields are left as they are.
                this.pokeDexs[eMyOrVs.MY.no].set(
                    ePokeDex.DEX_NO.no,
                    "132"
                )
            }
            if(this.pokeDexs[eMyOrVs.VS.no][ePokeDex.JAPANESE1.no] == "メタモン"){
                this.pokeDexs[eMyOrVs.VS.no].set(
                    ePokeDex.DEX_NO.no,
                    "132"
                )
            }
        }
        // This runs after resetPoke in the same call, so setLHABCDS computes stats from the
        // restored ability, item, nature, level, IVs and EVs.
        if(aEDReset == eDamageReset.POKE_MY || aEDReset == eDamageReset.STATUS_RESET || aEDReset == eDamageReset.ALL_RESET){
            this.resetLV_BV_IV_EV(eMyOrVs.MY)
            this.setLHABCDS(aG,eMyOrVs.MY)
            this.tkAbleSHP[eMyOrVs.MY.no] = 0.0
        }
        if(aEDReset == eDamageReset.POKE_VS || aEDReset == eDamageReset.STATUS_RESET || aEDReset ==eDamageReset.ALL_RESET){
            this.resetLV_BV_IV_EV(eMyOrVs.VS)
            this.setLHABCDS(aG,eMyOrVs.VS)
            this.tkAbleSHP[eMyOrVs.VS.no] = 0.0
        }
        // STATUS_RESET is not in this condition, so recomputing stats leaves the ranks as they
        // are.
        if(aEDReset == eDamageReset.RANK_RESET || aEDReset == eDamageReset.POKE_MY || aEDReset == eDamageReset.ALL_RESET){
            for(lhabcds in eLHABCDS.values()){
                this.rankDoubles[eMyOrVs.MY.no].set(lhabcds.no,0.0)
            }
        }
        if(aEDReset == eDamageReset.RANK_RESET || aEDReset == eDamageReset.POKE_VS || aEDReset == eDamageReset.ALL_RESET){
            for(lhabcds in eLHABCDS.values()){
                this.rankDoubles[eMyOrVs.VS.no].set(lhabcds.no,0.0)
            }
        }

    }
    /**
     * OTHER_MODIFIER_RESET and ALL_RESET restore aura, gravity and ion_doluge. The POKE_ scopes
     * and ALL_RESET restore water_sport, mud_sport and wonder_room. The changeHPs list then
     * collects sides: MY for POKE_MY, VS for POKE_VS, and both for OTHER_MODIFIER_RESET or
     * ALL_RESET; RANK_RESET and STATUS_RESET collect none.
     */
    fun resetOtherModifier(aEDReset:eDamageReset){
        if(
            aEDReset == eDamageReset.ALL_RESET
            || aEDReset == eDamageReset.OTHER_MODIFIER_RESET
        ){
            this.om.aura = this.om_Reset.aura //flag
            this.om.gravity = this.om_Reset.gravity
            this.om.ion_doluge = this.om_Reset.ion_doluge
        }
        if(
            aEDReset == eDamageReset.POKE_MY
            || aEDReset == eDamageReset.POKE_VS
            || aEDReset == eDamageReset.ALL_RESET
        ){
            this.om.water_sport = this.om_Reset.water_sport//flag
            this.om.mud_sport = this.om_Reset.mud_sport//flag
            this.om.wonder_room = this.om_Reset.wonder_room//flag
        }
        val changeHPs = ArrayList<Int>()
        if(
            aEDReset == eDamageReset.POKE_MY
            || aEDReset == eDamageReset.OTHER_MODIFIER_RESET
            || aEDReset == eDamageReset.ALL_RESET
        ){
            changeHPs.add(eMyOrVs.MY.no)
        }
        if(
            aEDReset == eDamageReset.POKE_VS
            || aEDReset == eDamageReset.OTHER_MODIFIER_RESET
            || aEDReset == eDamageReset.ALL_RESET
        ){
            changeHPs.add(eMyOrVs.VS.no)
        }
        for(i in changeHPs){
            // Copies per-side values one index at a time, so a POKE_ scope leaves the other side's
            // entries untouched.
            this.om.trick_or_treat[i] = this.om_Reset.trick_or_treat[i]
            this.om.forests_curse[i] = this.om_Reset.forests_curse[i]
            this.om.tar_shot[i] = this.om_Reset.tar_shot[i]
            this.om.type_1_2_Changes[i][0] = this.om_Reset.type_1_2_Changes[i][0]
            this.om.type_1_2_Changes[i][1] = this.om_Reset.type_1_2_Changes[i][1]

            this.om.helping_hand[i] = this.om_Reset.helping_hand[i]
            this.om.charge[i] = this.om_Reset.charge[i]
            this.om.ruinAbility[i] = this.om_Reset.ruinAbility[i]


            this.om.protect[i] = this.om_Reset.protect[i]

            this.om.statusAliment[i] = this.om_Reset.statusAliment[i]
            // Screens, tailwind and the other fields below survive a one-side POKE_ reset and
            // return to the baseline only on a modifier reset or a full reset.
            if(
                aEDReset == eDamageReset.OTHER_MODIFIER_RESET
                || aEDReset == eDamageReset.ALL_RESET
            ){
                this.om.steely_spirit[i] = this.om_Reset.steely_spirit[i]
                this.om.flower_gift[i] = this.om_Reset.flower_gift[i]
                this.om.friend_guard[i] = this.om_Reset.friend_guard[i]
                this.om.reflect[i] = this.om_Reset.reflect[i]
                this.om.lightScreen[i] = this.om_Reset.lightScreen[i]
                this.om.power_spot[i] = this.om_Reset.power_spot[i]
                this.om.tailwind[i] = this.om_Reset.tailwind[i]
                this.om.marsh[i] = this.om_Reset.marsh[i]
            }
        }
    }

    /**
     * Example: a CIRCLE entry equal to eType.NONE.noString sets the flag to false; any other
     * string, including "0" if that differs from the NONE string, sets it to true.
     */
    fun initTeraTypeUseAble(aEMyOrVs:eMyOrVs){
        if(this.pokeRegis[aEMyOrVs.no][ePokeRegi.CIRCLE.no] != eType.NONE.noString){
            this.teraTypeUseAble[aEMyOrVs.no] = true
        }else{
            this.teraTypeUseAble[aEMyOrVs.no] = false
        }
    }


    /**
     * Recomputed on every read: it is true as soon as any listed om field differs from its
     * om_Reset counterpart under Kotlin's != (equals), and false only when every listed field
     * matches.
     */
    val otherModifierChangeFlag:Boolean get(){
        if(
            this.om.trick_or_treat != this.om_Reset.trick_or_treat
            ||this.om.forests_curse != this.om_Reset.forests_curse
            ||this.om.tar_shot != this.om_Reset.tar_shot
            ||this.om.type_1_2_Changes != this.om_Reset.type_1_2_Changes
            ||this.om.helping_hand != this.om_Reset.helping_hand
            ||this.om.charge != this.om_Reset.charge
            ||this.om.ruinAbility != this.om_Reset.ruinAbility

            ||this.om.water_sport != this.om_Reset.water_sport //flag
            ||this.om.protect != this.om_Reset.protect
            ||this.om.wonder_room != this.om_Reset.wonder_room//flag
            ||this.om.mud_sport != this.om_Reset.mud_sport//flag

            ||this.om.statusAliment != this.om_Reset.statusAliment
            ||this.om.steely_spirit != this.om_Reset.steely_spirit

            ||this.om.flower_gift != this.om_Reset.flower_gift
            ||this.om.friend_guard != this.om_Reset.friend_guard
            ||this.om.aura != this.om_Reset.aura
            ||this.om.reflect != this.om_Reset.reflect
            ||this.om.lightScreen != this.om_Reset.lightScreen
            ||this.om.gravity != this.om_Reset.gravity//flag
            ||this.om.power_spot != this.om_Reset.power_spot
            ||this.om.ion_doluge != this.om_Reset.ion_doluge//flag
            ||this.om.tailwind != this.om_Reset.tailwind
            ||this.om.marsh != this.om_Reset.marsh
        ){
            return true
        }else{
            return false
        }
    }
    /**
     * Returns the side opposite myOrVs; resetAD uses it to address the defending side's moves.
     */
    fun defMyOrVs():eMyOrVs{
        if(this.myOrVs == eMyOrVs.MY){
            return eMyOrVs.VS
        }else{
            return eMyOrVs.MY
        }
    }

    /**
     * Writes a debug-level entry under the tag "D97D", prefixed with the runtime class's simple
     * name.
     */
    fun Log(aText:String){
        Log.d("D97D",this.javaClass.simpleName+":"+aText)
    }
}
