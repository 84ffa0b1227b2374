/*
 * Computes ability and item modifiers on a 4096-based scale (4096 is x1.0, 8192 x2, 6144 x1.5,
 * 2048 x0.5) from state that callers load through the setters beforehand. Both getters read only
 * the stored fields, so the setters must run before a chain value is requested. Each getter checks
 * its cases in a fixed order and returns on the first match, so earlier branches win.
 */
package project97.vs.Data

import project97.vs.Activity.Damage.Check.CheckAirLock
import project97.vs.Activity.Damage.Check.CheckQuarkDrive
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.eWeather

class MakeSpdChain {
    var checkAirLock = CheckAirLock()
    var makeHighestStatus = MakeHighestStatus()
    var checkQuarkDrive = CheckQuarkDrive()
    val round = Round()


    private var mAbility: String = ""
    fun setAbility(aAbility: String) {
        mAbility = aAbility
    }

    private var mItem: String = ""
    fun setItem(aItem: String) {
        mItem = aItem
        // Item code 180 also sets the flag that skips the sun and rain checks in getAbilityChain.
        if (aItem == "180") mUtilityUmbrellaFlag = true
    }

    private var mDexNo: String = ""
    fun setDexNo(aDexNo: String) {
        mDexNo = aDexNo
    }

    private var mDAIMAX: Boolean = false
    fun setDAIMAX(aDAIMAX: Boolean) {
        mDAIMAX = aDAIMAX
    }

    private var mNeutralizingGasFlag: Boolean = false
    fun setNeutralizingGas(aNeutraizingGas: Boolean) {
        mNeutralizingGasFlag = aNeutraizingGas
    }

    private var mUtilityUmbrellaFlag: Boolean = false
    private var mAirLockFlag: Boolean = false
    fun setAirLock(aAirLock: Boolean) {
        mAirLockFlag = aAirLock
    }



    // 4096 is the neutral modifier (x1.0)
    fun getAbilityChain(aDp: DamageParameter, aEMyOrVs: eMyOrVs): Double {
        // The neutralizing gas flag overrides every other case.
        if (mNeutralizingGasFlag) return 4096.0
        // With the air lock flag set, all four weather checks are skipped; the terrain, item and
        // fixed-factor checks below still run.
        if (!mAirLockFlag) {
            // The umbrella flag blocks only the sun and rain cases. Example: ability 80 under
            // RAIN_DANCE with neither flag set returns 8192.
            if (!mUtilityUmbrellaFlag) {
                if (mAbility == "222") {
                    if (mWeather == eWeather.SUNNY_DAY
                        || mWeather == eWeather.DESOLATE_LAND
                    ) return 8192.0
                }
                if (mAbility == "80") {
                    if (mWeather == eWeather.RAIN_DANCE
                        || mWeather == eWeather.PRIMORDIAL_SEA
                    ) return 8192.0
                }
            }
            if (mAbility == "87") {
                if (mWeather == eWeather.SANDSTORM) return 8192.0
            }
            if (mAbility == "219") {
                if (mWeather == eWeather.HAIL) return 8192.0
            }
        }
        if (mAbility == "61") {
            if (mTerrain == eTerrain.ELECTRIC_TERRAIN) return 8192.0
        }
        if (mAbility == "39") {
            if (mItem == "0") return 8192.0
        }

        // These fixed-factor abilities ignore weather and both weather flags.
        if (mAbility == "146") {
            return 6144.0
        }
        if (mAbility == eUseAbil.QUARK_DRIVE_S.adress.toString()
            || mAbility == eUseAbil.PROTOSYNTHESIS_S.adress.toString()
        ) {
            return 6144.0
        }

        if (mAbility == "92") {
            return 2048.0
        }
        return 4096.0
    }


    private var mWeather: eWeather = eWeather.NONE
    fun setWeather(aEWeather: eWeather) {
        mWeather = aEWeather
    }

    private var mTerrain: eTerrain = eTerrain.NONE
    fun setTerrain(aETerrain: eTerrain) {
        mTerrain = aETerrain
    }

    /**
     * Ability 177 disables every item case. Otherwise a listed item halves (2048), dex 132 holding
     * item 403 doubles (8192), and item 107 gives 6144 only when mDAIMAX is false.
     */
    fun getItemChain(): Double {
        if (mAbility != "177") {
            if (mItem == "112"
                || mItem == "114"
                || mItem == "115"
                || mItem == "116"
                || mItem == "117"
                || mItem == "118"
                || mItem == "119"
                || mItem == "2"
            ) return 2048.0
            if (mDexNo == "132"
                && mItem == "403"
            ) return 8192.0
            if (!mDAIMAX
                && mItem == "107"
            ) return 6144.0
        }
        return 4096.0
    }
}
