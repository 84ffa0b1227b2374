/*
 * Gives each move field its column index in a split move row.
 */
package project97.vs.Data

enum class eMove (val no:Int){
    ADRESS(0),
    NOT_SEARCH(1),
    JAPANESE(2),
    ENGLISH(3),
    POW(4),
    TYPE(5),
    PSS(6),
    MULTI(7),
    DIRECT(8),
    JP_INDEX(9),
    EN_INDEX(10)
}
