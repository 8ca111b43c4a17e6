/*
 * Defines an integer generator whose companion object is itself a Random that forwards both calls
 * to a generator fetched once from the platform support.
 */
package random

import java.io.Serializable
import platform.PlatformSupport

abstract class Random {
    abstract fun nextInt(): Int

    abstract fun nextInt(until: Int): Int

    // Delegates every call to the platform's default generator.
    companion object Default : Random(), Serializable {
        private val defaultRandom: Random = PlatformSupport.IMPLEMENTATIONS.defaultPlatformRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)
    }
}
