/*
 * A ButtonTextBase subclass that declares no members of its own.
 */
package project97.vs.Activity.Settings

import project97.vs.Activity.ButtonTextBase

class AS_Text : ButtonTextBase() {



}
