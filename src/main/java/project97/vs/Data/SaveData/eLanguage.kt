/*
 * Language setting values; JAPANESE is stored as the string JAPAN.
 */
package project97.vs.Data.SaveData

enum class eLanguage(val string: String, val no: Int) {

    ENGLISH("ENGLISH",0),
    JAPANESE("JAPAN",1)

}
