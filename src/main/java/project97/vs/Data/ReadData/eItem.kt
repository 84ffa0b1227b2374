/*
 * Gives each constant a fixed column index, 0 through 7, read via no.
 */
package project97.vs.Data.ReadData

enum class eItem (val no: Int){

    ADRESS(0),
    JAPANESE1(1),
    JAPANESE2(2),
    ENGLISH1(3),
    ENGLISH2(4),
    FLING_POW(5),
    NATURAL_GIFT_TYPE(6),
    NATURAL_GIFT_POW(7),


}
