/*
 * Tracks spike layers from none to three, so each string code is the layer count plus one.
 */
package project97.vs.Activity.Damage.Parameter.Enum

enum class eSpikes(val no:String){
   //まきびし
    NONE("1"),X1("2"), X2("3"), X3("4"),

}
