/*
 * Holds each back button's index, which is set when the button is made.
 */
package project97.vs.Popup.Probability

enum class PProbability_ButtonEnum(var no : Int){
    BACK(0),BACK_UNDER(0)
}
