/*
 * Holds only a CheckAirLock instance and defines no methods.
 */
package project97.vs.Activity.Damage.Check

//クォークチャージ判定
class CheckQuarkDrive{
    var checkAirLock = CheckAirLock()
}
