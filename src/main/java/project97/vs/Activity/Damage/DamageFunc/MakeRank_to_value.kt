/*
 * Converts a rank to a multiplier: +2 gives 2.0, and −2 gives 0.5.
 */
package project97.vs.Activity.Damage.DamageFunc

class MakeRank_to_value
{
    fun rank_to_Value(aRank :Double):Double
    {
        return if(aRank > 0.0) (aRank + 2) / 2
        else if (aRank < 0.0) 2.toDouble() / (2 - aRank)
        else 1.0
    }


}
