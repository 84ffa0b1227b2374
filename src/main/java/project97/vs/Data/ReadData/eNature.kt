/*
 * Gives each constant a fixed column index, 0 through 7, read via no.
 */
package project97.vs.Data.ReadData

enum class eNature (val no: Int){

    ADRESS(0),
    JAPANESE(1),
    ENGLISH(2),
    ATK(3),
    DEF(4),
    SP_ATK(5),
    SP_DEF(6),
    SPEED(7)

}
