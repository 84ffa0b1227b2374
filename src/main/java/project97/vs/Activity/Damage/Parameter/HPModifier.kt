/*
 * Each list has two entries, indexed by eMyOrVs.no. resetHPModifier clears one side, and
 * changedFlag reports whether that side has any hazard set.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.Parameter.Enum.eSpikes

/**
 * 撒きびし、ステルスロック、steelsurgeの状態を、自分側・相手側ごとに持つ。
 */
class HPModifier {

    // memo: 撒きびし（自分側・相手側）
    var spikes = arrayListOf( eSpikes.NONE ,eSpikes.NONE )


    // memo: ステルスロック等
    var stealth_rock = arrayListOf(false , false)
    var steelsurge = arrayListOf(false , false)


    fun resetHPModifier(aEMyOrVs: eMyOrVs){
        spikes[ aEMyOrVs.no ]= eSpikes.NONE
        stealth_rock[ aEMyOrVs.no ] =  false
        steelsurge[ aEMyOrVs.no ] =  false
    }

    /**
     * Returns true at the first field that differs from its default, so a side with only
     * steelsurge set still counts.
     */
    fun changedFlag(aEMyOrVs: eMyOrVs): Boolean{

        if ( spikes[ aEMyOrVs.no ] != eSpikes.NONE) {return true}
        if ( stealth_rock[ aEMyOrVs.no ] != false) {return true}
        if ( steelsurge[ aEMyOrVs.no ] != false) {return true}

        return false
    }
}
