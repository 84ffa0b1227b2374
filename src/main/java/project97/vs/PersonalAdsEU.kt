/*
 * Holds only a lateinit Globals reference, which must be assigned before it is read.
 */
package project97.vs

import project97.vs.Data.Globals

class PersonalAdsEU {
    lateinit var g: Globals

}
