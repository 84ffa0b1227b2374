/*
 * Lists the names of the dialog's buttons: nineteen types, then TYPE_NOT_CHANGED and DONE. Every
 * constant has no = 0, so only the names tell them apart.
 */
package project97.vs.Dialog.ChangeType_1_2

enum class DChangeType_1_2_ButtonEnum(var no: Int){
    NORMAL    (0),
    FIRE	  (0),
    WATER	  (0),
    ELECTRIC  (0),
    GRASS	  (0),
    ICE		  (0),
    FIGHTING  (0),
    POISON    (0),
    GROUND    (0),
    FLYING    (0),
    PSYCHIC   (0),
    BUG		  (0),
    ROCK	  (0),
    GHOST	  (0),
    DRAGON    (0),
    DARK	  (0),
    STEEL	  (0),
    FAIRY	  (0),
    STELLAR	  (0),

    TYPE_NOT_CHANGED (0),


    DONE (0);


}
