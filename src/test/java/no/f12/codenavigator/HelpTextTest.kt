/*
 * Checks that in each Parameters block of the help text, the -P lines place (required) or
 * (optional) at one shared column.
 */
package no.f12.codenavigator

import org.junit.Assert.assertEquals
import org.junit.Test

class HelpTextTest {
    @Test
    fun `parameter descriptions start in one column within each Parameters block`() {
        val lines = HelpText.generate().lines()
        lines.withIndex().filter { it.value == "    Parameters:" }.forEach { (start, _) ->
            val block = lines.drop(start + 1).takeWhile { it.startsWith("      -P") }
            // The !! fails the test if a -P line has neither marker.
            val columns = block.map { Regex("\\((required|optional)\\)").find(it)!!.range.first }
            assertEquals(block.joinToString("\n"), 1, columns.distinct().size)
        }
    }
}
