/*
 * Classifies moves as physical, special or status, coded as the strings "1" to "3".
 */
package project97.vs.Activity.Damage.Parameter.Enum

//技の種類
enum class ePSS(val no: String) {
    PHYSICAL("1"),
    SPECIAL("2"),
    STATUS("3")

}
