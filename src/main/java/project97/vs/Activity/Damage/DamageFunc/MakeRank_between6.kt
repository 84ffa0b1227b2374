/*
 * Clamps a rank to the range −6 to 6. inDamageCalculate also zeroes an attacker's negative rank or
 * a defender's positive rank on a critical hit.
 */
package project97.vs.Activity.Damage.DamageFunc

class MakeRank_between6
{
    fun inDamageCalculate(aNowRank :Double, aRankPlus :Double, aCritical :Boolean, aAtkFlag :Boolean) :Double
    {
        val rank = get(aNowRank, aRankPlus)
        val minus = (aAtkFlag && aCritical && rank < 0.0)
        val plus = (!aAtkFlag && aCritical && rank > 0.0)
        return if(minus) 0.0 else if(plus) 0.0 else rank
    }


    fun get(aNowRank :Double, aChange :Double) :Double
    {
        val rank = aNowRank + aChange
        return if(rank > 6.0) 6.0 else if(rank < -6.0) -6.0 else rank
    }


}
