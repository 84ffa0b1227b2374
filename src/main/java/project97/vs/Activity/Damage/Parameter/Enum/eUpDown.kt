/*
 * Pairs each stat-change kind with a string code and a multiplier for effects that stack.
 */
package project97.vs.Activity.Damage.Parameter.Enum

//とくせき・わざで能力が多重になるものをここにまとめる
enum class eUpDown(val no:String,val weatherDouble:Double){//効果変化種類

    /**
     * The multiplier leaves a value unchanged for NONE, scales it by 1.5 for UP, halves it for
     * DOWN and zeroes it for ZERO.
     */
    NONE ("0",1.0), UP("1",1.5), DOWN("2",0.5), ZERO("3",0.0)


}
