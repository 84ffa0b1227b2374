/*
 * Gives each ability field its column index in a split row.
 */
package project97.vs.Data.ReadData

enum class eAbil (val no: Int){

    ADRESS(0),
    JAPANESE(1),
    ENGLISH(2),
    JP_INDEX(3),
    EN_INDEX(4)

}
