/*
 * Holds one side's speed inputs for a speed-comparison popup, lets the user adjust them, and
 * computes a final speed. setInitValue copies the side's values out of the shared DamageParameter
 * and snapshots the editable ones into the _Reset fields. resetAll restores those snapshots,
 * returns tailwind, marsh and paralysis to neutral, then recomputes. setStatus must run before
 * makeFinalSpd, because makeFinalSpd reads the stat that setStatus stores. Modifiers are kept as
 * 4096-based multipliers, so 4096 is neutral.
 */
package project97.vs.Popup.SpeedComparison

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.Globals
import project97.vs.Data.MakeSpdChain
import project97.vs.Data.MakeStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eRound

/**
 * One instance per side; everything except round and the two helper objects is mutable and is read
 * or written through the accessors below.
 */
class SpdCompParameter {
    /**
     * Holds "1" until setInitValue runs, and is passed to makeStatus.getABCDS when the stat is
     * computed.
     */
    var mPokeAdress: String
    private var mPokeName: String
    private var mBv: String
    private var mIv: String
    private var mEv: String
    private var mLevel: Double
    private var mNature: String
    private var mRank: Double
    /**
     * The stat produced by setStatus, which is the base that makeFinalSpd scales.
     */
    private var mStatus: Double
    /**
     * makeFinalSpd only acts on 8192, 6144 or 2048 here and for mItemChain, so the initial 1.0 or
     * any other value adds no modifier.
     */
    private var mAbilityChain: Double
    private var mItemChain: Double
    /**
     * Only 8192 counts for tailwind, only 1024 for marsh and only 2048 for paralysis; any other
     * value is ignored by makeFinalSpd.
     */
    private var mTailwind: Double
    private var mMarsh: Double
    private var mParalysis: Double
    private var mFinalSpd: Double
    val round: Round

    /**
     * Snapshot of the editable values taken at the end of setInitValue, which resetAll restores.
     */
    private var mIv_Reset: String
    private var mEv_Reset: String
    private var mNature_Reset: String
    private var mRank_Reset: Double
    private var mAbilityChain_Reset: Double
    private var mItemChain_Reset: Double

    var makeStatus: MakeStatus
    var makeSpdChain: MakeSpdChain

    init {
        mPokeAdress = "1"
        mPokeName = ""
        mBv = ""
        mIv = ""
        mEv = ""
        mLevel = 0.0
        mNature = ""
        mRank = 0.0
        mRank_Reset = 0.0
        mStatus = 0.0
        mAbilityChain = 1.0
        mItemChain = 1.0
        mTailwind = 1.0
        mMarsh = 1.0
        mParalysis = 1.0

        mFinalSpd = 0.0

        makeStatus = MakeStatus()
        makeSpdChain = MakeSpdChain()

        round = Round()

        mIv_Reset = ""
        mEv_Reset = ""
        mNature_Reset = ""
        mAbilityChain_Reset = 1.0
        mItemChain_Reset = 1.0
    }

    /**
     * Every table is indexed by aEMyOrVs.no, so the same code loads either side. Level and rank
     * are cast through Number, which accepts either an Int or a Double stored in the table.
     */
    fun setInitValue(aG: Globals, aEMyOrVs: eMyOrVs) {
        val dp: DamageParameter = aG.damageParameter
        val lan = aG.getUserData(eUserData.LANGUAGE.string)

        mPokeAdress = dp.pokeRegis[aEMyOrVs.no][ePokeRegi.POKEDEX_ADRESS.no]
        mPokeName = aG.getPokeDexName12(lan, dp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no])
        setBv(dp.pokeDexs[aEMyOrVs.no][ePokeDex.SPEED.no])
        setIv(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.IV_SPEED.no])
        setEv(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.EV_SPEED.no])
        mLevel = (dp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.L_AFTER_MODE.no] as Number).toDouble()
        setNatureX(aG.getNatureSpd(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.NATURE.no]))
        setRank((dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] as Number).toDouble())

        makeSpdChain.let {
            it.setWeather(dp.weather)
            it.setTerrain(dp.terrain)
            it.setAbility(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no])
            it.setItem(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no])
            it.setDexNo(dp.pokeDexs[aEMyOrVs.no][ePokeDex.DEX_NO.no])
            it.setDAIMAX(dp.dynamaxFlag[aEMyOrVs.no])
            it.setNeutralizingGas(dp.neutralizingGasFlag)
            it.setAirLock(dp.airLockFlag)
        }

        mAbilityChain = makeSpdChain.getAbilityChain(dp, aEMyOrVs)
        mItemChain = makeSpdChain.getItemChain()
        // Relative to 4096, 8192 doubles the speed, 1024 quarters it and 2048 halves it.
        mTailwind = VALUE_4096; if(dp.om.tailwind[aEMyOrVs.no] == true) {mTailwind = VALUE_8192}
        mMarsh = VALUE_4096;    if(dp.om.marsh[aEMyOrVs.no] == true) {mMarsh = VALUE_1024}
        mParalysis = VALUE_4096;if(dp.om.statusAliment[aEMyOrVs.no] == eStatusAilment.PARALYSIS) {mParalysis = VALUE_2048}

        // Tailwind, marsh and paralysis are not snapshotted, so resetAll sets them to neutral even
        // when they were loaded as active.
        mIv_Reset = mIv
        mEv_Reset = mEv
        mNature_Reset = mNature
        mRank_Reset = mRank
        mAbilityChain_Reset = mAbilityChain
        mItemChain_Reset = mItemChain
    }

    fun resetAll(aG: Globals) {
        mIv = mIv_Reset
        mEv = mEv_Reset
        mRank = mRank_Reset
        mNature = mNature_Reset
        mAbilityChain = mAbilityChain_Reset
        mItemChain = mItemChain_Reset
        mTailwind = VALUE_4096
        mMarsh = VALUE_4096
        mParalysis = VALUE_4096
        // Recomputes the stat from the restored IV, EV and nature before makeFinalSpd uses it.
        setStatus(aG)
        makeFinalSpd()
    }

    val pokeName: String get() {
        return mPokeName
    }

    fun setBv(aBv: String) {
        mBv = aBv
    }

    val bv: String get() {
        return mBv
    }

    fun setIv(aIv: String) {
        mIv = aIv
    }

    val iv: String get() {
        return mIv
    }

    /**
     * Clamped to 31. toInt throws NumberFormatException if the stored IV string is not an integer.
     */
    fun plusIv() {
        mIv = maxLimit(31, mIv.toInt() + 1).toString()
    }

    fun minusIv() {
        mIv = minLimit(0, mIv.toInt() - 1).toString()
    }

    fun setEv(aEv: String) {
        mEv = aEv
    }

    val ev: String get() {
        return mEv
    }

    /**
     * Steps by 8 and caps at 252: 248 goes to 252, not 256. minusEv from 4 gives 0.
     */
    fun plusEv() {
        mEv = maxLimit(252, mEv.toInt() + 8).toString()
    }

    fun minusEv() {
        mEv = minLimit(0, mEv.toInt() - 8).toString()
    }

    fun setNatureX(aNature: String) {
        mNature = aNature
    }

    val natureX: String get() {
        return mNature
    }

    fun setRank(aRank: Double) {
        mRank = aRank
    }

    val rank: Double get() {
        return mRank
    }

    /**
     * Clamped to the range -6..+6; any fractional rank is truncated by toInt.
     */
    fun plusRank() {
        mRank = maxLimit(6, (mRank + 1).toInt()).toDouble()
    }

    fun minusRank() {
        mRank = minLimit(-6, (mRank - 1).toInt()).toDouble()
    }

    /**
     * Uses the current base value, IV, EV, level and nature; mBv must already be set.
     */
    fun setStatus(aG: Globals) {
        mStatus = makeStatus.getABCDS(aG, mPokeAdress, mBv, mIv, mEv, mLevel,  mNature)
    }

    val status: Double get() {
        return mStatus
    }

    fun setAbilityChain(aAbility: Double) {
        mAbilityChain = aAbility
    }

    val abilityChain: Double get() {
        return mAbilityChain
    }

    fun setItemChain(aItem: Double) {
        mItemChain = aItem
    }

    val itemChain: Double get() {
        return mItemChain
    }

    fun setTailwind(aTailwind: Double) {
        mTailwind = aTailwind
    }

    val tailwind: Double get() {
        return mTailwind
    }

    fun setMarsh(aMarsh: Double) {
        mMarsh = aMarsh
    }

    val marsh: Double get() {
        return mMarsh
    }

    fun setParalysis(aParalysis: Double) {
        mParalysis = aParalysis
    }

    val paralysis: Double get() {
        return mParalysis
    }

    fun setFinalSpd(aFinalSpd: Double) {
        mFinalSpd = aFinalSpd
    }

    val finalSpd: Double get() {
        return mFinalSpd
    }

    /**
     * Gives the final speed as the stat times the rank factor, truncated, with a single combined
     * modifier then applied.
     */
    fun makeFinalSpd() {
        /* 能力ランク補正 */
        var trainerSpeedRank = 1.0
        // Rank +1 gives 1.5, +6 gives 4.0, -1 gives 2/3, and -6 gives 0.25.
        if(mRank > 0)       {trainerSpeedRank = (mRank + 2.0) / 2.0}
        else if(mRank < 0)  {trainerSpeedRank = 2.0 / (2.0 - mRank)}

        /* モンスターSP補正・アイテム補正 */
        // これらの乗算は自由順だが、そのたびに四捨五入・五捨六入しているので
        // ここで一度に乗算するのは不味い、一つずつやる必要あり
        var chain = VALUE_4096
        // The ability, item, tailwind, marsh and paralysis factors are folded into chain in this
        // fixed sequence, with each step rounded by round.make.
        if(mAbilityChain == VALUE_8192) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),8192)}
        else if(mAbilityChain == VALUE_6144) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),6144)}
        else if(mAbilityChain == VALUE_2048) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),2048)}

        if(mItemChain == VALUE_8192) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),8192)}
        else if(mItemChain == VALUE_6144) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),6144)}
        else if(mItemChain == VALUE_2048) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),2048)}

        if(mTailwind == VALUE_8192) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),8192)}
        if(mMarsh == VALUE_1024) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),1024)}
        if(mParalysis == VALUE_2048) {chain = round.make(eRound.SISYA_GONYU, chain.toInt(),2048)}

        // Example: a stat of 100 at rank -1 gives 66.67, which truncates to 66.
        mFinalSpd = (mStatus * trainerSpeedRank).toInt().toDouble() /* 自由度=推敲の余地あり */
        // The combined 4096-based chain is applied to the rank-adjusted speed with
        // GOSYA_GOTYOUNYUU rounding.
        mFinalSpd = round.make(eRound.GOSYA_GOTYOUNYUU, mFinalSpd.toInt(), chain.toInt())
    }

    /**
     * Caps only the upper end; the argument order is bound first, then value, as is minLimit's.
     */
    fun maxLimit(aMax: Int, aValue: Int) : Int {
        return (if(aValue > aMax) {aMax} else {aValue})
    }
    fun minLimit(aMin: Int, aValue: Int) : Int {
        return (if(aValue < aMin) {aMin} else {aValue})
    }

    /**
     * Relative to the neutral 4096, 8192, 6144, 2048 and 1024 stand for 2x, 1.5x, 0.5x and 0.25x.
     */
    companion object {
        const val VALUE_09: Double = 0.9
        const val VALUE_10: Double = 1.0
        const val VALUE_11: Double = 1.1
        const val VALUE_1024: Double = 1024.0
        const val VALUE_2048: Double = 2048.0
        const val VALUE_4096: Double = 4096.0
        const val VALUE_6144: Double = 6144.0
        const val VALUE_8192: Double = 8192.0
    }
}
