/*
 * Multiplies x by itself y times; y of zero or below yields 1.0.
 */
package project97.vs.Data

class Pow {
    fun get(x: Double,y: Int): Double {
        if (y == 0) {
            return 1.0
        }
        var z: Double = 1.0
        for (i in 1..y) z *= x
        return z
    }
}
