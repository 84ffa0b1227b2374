/*
 * Enum with no entries; its mutable no holds a label index.
 */
package project97.vs.Popup.Probability

enum class PProbability_TextEnum(var no: Int) {
}
