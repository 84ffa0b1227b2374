/*
 * Scales aChain by aModifier/4096: SISYA_GONYU rounds up at a fraction of .5 or more,
 * GOSYA_GOTYOUNYUU only above .5, other modes truncate.
 */
package project97.vs.Data

class Round {
    fun make(aERound: eRound, aChain: Int, aModifier: Int): Double {
        // Example: 101 * 6144 / 4096 = 151.5 gives 152 here but 151 below.
        if (aERound == eRound.SISYA_GONYU                        //四捨五入
            && (aChain.toDouble() * aModifier * 10.0 / 4096) % 10.0 >= 5.0
        ) return ((aChain * aModifier) / 4096 + 1).toDouble()
        if (aERound == eRound.GOSYA_GOTYOUNYUU               //5捨5超入
            && (aChain.toDouble() * aModifier * 10.0 / 4096) % 10.0 > 5.0
        ) return ((aChain * aModifier) / 4096 + 1).toDouble()
        return (aChain.toDouble() * aModifier / 4096).toInt().toDouble()
    }
}
