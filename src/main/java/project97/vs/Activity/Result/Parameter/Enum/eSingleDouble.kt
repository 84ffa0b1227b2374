/*
 * Two enum constants, single and double, each holding a fixed label string.
 */
package project97.vs.Activity.Result.Parameter.Enum

enum class eSingleDouble (val string: String){

    SINGLE("Single"),
    DOUBLE("Double"),

}
