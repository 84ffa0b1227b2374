/*
 * Holds one MakeHighestStatus and one CheckQuarkDrive, both created with each instance.
 */
package project97.vs.Activity.Damage

import project97.vs.Activity.Damage.Check.CheckQuarkDrive
import project97.vs.Data.MakeHighestStatus

class PlusAbilityText {
    var makeHighestStatus   = MakeHighestStatus()
    var checkQuarkDrive     = CheckQuarkDrive()
}
